/*
 * Shows a full-width, wrap-height, focusable popup built from flow_pop_window, with five check
 * boxes plus reset, back and blank-area controls. The constructor stores the activity and a
 * caller-owned button, then initPop inflates the layout, finds the views and wires every listener,
 * so all behaviour is fixed at construction. Back and the caller's button both restore that
 * button's look and close the popup; reset calls the registered OnConfirmClickListener before
 * closing.
 */
package com.bellaza.ole.supermarket.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.adapter.FlowPopListViewAdapter;
import com.bellaza.ole.supermarket.model.FiltrateBean;

import java.util.List;

public class FlowPopWindow extends PopupWindow {
    // 工作上下文(activity)
    private final Activity context;
    private OnConfirmClickListener onConfirmClickListener;
    private TextView tvReset;
    private TextView okBtn;
    private ImageView back;
    private View nullView;
    /**
     * Filled in initPop in layout order all, dg, gd, news, like; only indices 0 and 1 get the
     * mutual-clearing listeners.
     */
    private   CheckBox[] checkboxs = new CheckBox[5];
    private FlowPopListViewAdapter adapter;

    public FlowPopWindow(Activity context, List<FiltrateBean> list, final TextView okBtn) {
        super();

        this.context = context;
        this.okBtn = okBtn;

        initPop();
    }

    private void initPop() {
        View popView = View.inflate(context, R.layout.flow_pop_window, null);

        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);

        tvReset = popView.findViewById(R.id.tv_reset);
        back = popView.findViewById(R.id.back);
        nullView =popView.findViewById(R.id.view_null);
         checkboxs[0]= popView.findViewById(R.id.all);
         checkboxs[1]= popView.findViewById(R.id.dg);
         checkboxs[2]= popView.findViewById(R.id.gd);
         checkboxs[3]= popView.findViewById(R.id.news);
         checkboxs[4]= popView.findViewById(R.id.like);

        // Runs on any change of box 0 and, when box 0 becomes checked, clears boxes 1–4. setChecked
        // only notifies listeners when the state actually changes.
        checkboxs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Clearing the other boxes fires their listeners with false, and returning here
                // stops those calls from clearing anything in turn.
                if (!isChecked) return;
                checkboxs[1].setChecked(false);
                checkboxs[2].setChecked(false);
                checkboxs[3].setChecked(false);
                checkboxs[4].setChecked(false);
            }
        });
        // Checking box 1 clears box 0 and boxes 2–4; box 0's listener then receives false and
        // returns, so the two listeners never loop.
        checkboxs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) return;
                checkboxs[0].setChecked(false);
                checkboxs[2].setChecked(false);
                checkboxs[3].setChecked(false);
                checkboxs[4].setChecked(false);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // okBtn lives outside the popup's layout, so its background and text are reset by
                // hand before dismiss.
                okBtn.setBackgroundResource(R.drawable.btn_sz_normal_small);
                okBtn.setText("");
                dismiss();

            }
        });
        // This replaces any click listener the caller had on okBtn, and a later setOnClickListener
        // elsewhere would replace this one.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okBtn.setBackgroundResource(R.drawable.btn_sz_normal_small);
                okBtn.setText("");
                dismiss();

            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnConfirmClickListener must have been called before a tap here, since the
                // listener is invoked with no null check.
                onConfirmClickListener.onConfirmClick();
                dismiss();
            }
        });

        nullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the blank area only dismisses; unlike back and okBtn it leaves okBtn's
                // background and text as they are.
                dismiss();
            }
        });
    }
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        public void onConfirmClick();
    }

}
