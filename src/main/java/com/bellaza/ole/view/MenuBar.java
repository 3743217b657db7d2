/*
 * Radio button that shows one of two top drawables and text colours depending on whether it is
 * checked, taken from the navigationButton styleable attributes. The two-argument constructor
 * reads the attributes and applies the current state at once. setChecked reapplies the look on
 * each real state change. The one-argument constructor reads no attributes, so both drawables stay
 * null when it is used.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.bellaza.ole.R;
import com.bellaza.sdk.utils.DisplayUtil;

public class MenuBar extends AppCompatRadioButton {
    private Context context;

    public MenuBar(Context context) {
        super(context);
        this.context = context;
    }

    public Drawable defaultDrawable;
    public Drawable checkedDrawable;
    public int defaultCheckedColor;
    public int checkedColor;

    public MenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attribute indices follow the styleable order: 0 is the checked drawable, 1 the checked
        // colour, 2 the default drawable, 3 the default colour.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.navigationButton);

        if (a.hasValue(0)) {
            Drawable drawableBottom = a.getDrawable(0);
            if (drawableBottom != null) {
                // Stores a new Drawable built from the attribute drawable's constant state rather
                // than the drawable itself.
                checkedDrawable = drawableBottom.getConstantState().newDrawable();
            }
        }

        if (a.hasValue(2)) {
            Drawable drawableTop = a.getDrawable(2);
            if (drawableTop != null) {
                defaultDrawable = drawableTop;
            }
        }

        if (a.hasValue(3)) {
            // A colour attribute left unset keeps the field at 0, which is fully transparent,
            // because these defaults apply only after hasValue returns true.
            defaultCheckedColor = a.getColor(3, Color.BLACK);
        }

        if (a.hasValue(1)) {
            checkedColor = a.getColor(1, Color.RED);
        }

        a.recycle();
        // Applies the look for the checked state given in XML right away, before any setChecked
        // call.
        checkedTodo(isChecked());
    }


    @Override
    public void setChecked(boolean checked) {

        // Returns early when the state does not change, so the look is redrawn only on a real
        // change.
        if (isChecked() == checked) {
            return;
        }

        super.setChecked(checked);
        //如果不为空的话才执行
        if (null != checkedDrawable) {
            checkedTodo(checked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
    }


    @Override
    public void setButtonDrawable(@Nullable Drawable d) {
        super.setButtonDrawable(d);
    }

    /**
     * Uses checkedDrawable and checkedColor when checked, else defaultDrawable and
     * defaultCheckedColor, with a 10 dp gap between drawable and text. Bounds are set first
     * because setCompoundDrawables draws each drawable using its own bounds.
     */
    public void checkedTodo(boolean checked) {
        if (checked) {//选择状态改变改变背景
            checkedDrawable.setBounds(0, 0, checkedDrawable.getIntrinsicWidth(), checkedDrawable.getIntrinsicHeight());
            this.setCompoundDrawables(null, checkedDrawable, null, null);
            this.setTextColor(checkedColor);
            this.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 10));
        } else {
            defaultDrawable.setBounds(0, 0, defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight());
            this.setCompoundDrawables(null, defaultDrawable, null, null);
            this.setTextColor(defaultCheckedColor);
            this.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 10));
        }
    }

}
