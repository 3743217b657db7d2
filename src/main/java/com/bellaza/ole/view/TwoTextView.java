/*
 * Builds a horizontal row in code with two 13sp labels. The left label is grey and is filled once
 * from the layout's android:text. The right label is dark, end-aligned, takes all remaining width
 * and is set through setRightTitle. Every constructor calls init, which creates both labels.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行两段文字：左边是标题（取布局里的 android:text），右边是内容，由 setRightTitle 填写
 */
public class TwoTextView extends LinearLayout {

    private TextView leftTitleTv;
    private TextView rightTitleTv;

    public TwoTextView(Context context) {
        super(context);
        init(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        CharSequence leftTitle = null;
        if (attrs != null) {
            // Reads android:text from the layout. The value is null when the attribute is absent,
            // which leaves the left label empty.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            leftTitle = array.getText(0);
            array.recycle();
        }
        // Converts 5dp to pixels. For example, at density 2 this is 10 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

        leftTitleTv = new TextView(context);
        leftTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        leftTitleTv.setTextColor(Color.parseColor("#999999"));
        // The right padding on the left label keeps it apart from the value.
        leftTitleTv.setPadding(0, padding, padding, padding);
        leftTitleTv.setText(leftTitle);
        addView(leftTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightTitleTv = new TextView(context);
        rightTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightTitleTv.setTextColor(Color.parseColor("#333333"));
        rightTitleTv.setPadding(0, padding, 0, padding);
        rightTitleTv.setGravity(Gravity.END);
        // Width 0 with weight 1 gives the right label all leftover width, and END gravity keeps
        // its text against the right edge.
        addView(rightTitleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightTitle(String rightTitle) {
        rightTitleTv.setText(rightTitle);
    }
}
