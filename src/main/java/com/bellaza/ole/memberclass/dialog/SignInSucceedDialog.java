/*
 * A dialog fragment that reads the sign-in day count and the points from its arguments in
 * onAttach, before onCreateView uses them. It shows them as "已连续签到N天" and "恭喜获得M积分" with a close
 * button. onActivityCreated gives the dialog window a transparent background and sets its width
 * from the device width.
 */
package com.bellaza.ole.memberclass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;

/**
 * Shown after a successful daily sign-in: the day of the sign-in cycle ("param0") and the points
 * earned ("param1").
 */
public class SignInSucceedDialog extends AppCompatDialogFragment {
    /**
     * Both stay 0 when there is no arguments bundle or when a key is missing, since getInt returns
     * 0 then.
     */
    private int signDay;
    private int integral;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            signDay = bundle.getInt("param0");
            integral = bundle.getInt("param1");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 70% of the device width, cut to an int, e.g. 1080 px gives 756 px.
        params.width = (int) (BaseApplication.getDeviceWidth() * 0.7);
        params.format = PixelFormat.TRANSPARENT;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign_in_succeed, container);
        ((TextView) view.findViewById(R.id.tv_title)).setText("已连续签到" + signDay + "天");
        ((TextView) view.findViewById(R.id.tv_content)).setText("恭喜获得" + integral + "积分");
        // Closing only dismisses; nothing is sent back to the caller.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
