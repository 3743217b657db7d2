/*
 * Dialog fragment that shows a rule title and an HTML body taken from its arguments, with a close
 * button. Arguments are read on attach. Once the activity exists, the window is given a
 * transparent background and sized from the device dimensions. Views are filled in onCreateView,
 * and the ButterKnife binding is released in onDestroy.
 */
package com.bellaza.ole.memberclass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;

public class SignInRuleDescriptionDialog extends AppCompatDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String title;
    private String content;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initVariables();
    }

    /**
     * Keys "param0" and "param1" hold the title and the content. Without arguments both stay null
     * and the layout's own text is kept.
     */
    private void initVariables() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("param0");
            content = bundle.getString("param1");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Half the device height and 70% of its width, truncated to int. For example, 1920 × 1080
        // gives 960 × 756.
        params.height = (int) (BaseApplication.getDeviceHeight() * 0.5);
        params.width = (int) (BaseApplication.getDeviceWidth() * 0.7);
        params.format = PixelFormat.TRANSPARENT;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rule_description, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            getDialog().dismiss();
        }
    }

    /**
     * Runs after initVariables, since onAttach comes before onCreateView. Empty strings are
     * skipped like null ones, and the content is parsed as HTML.
     */
    private void initView() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
