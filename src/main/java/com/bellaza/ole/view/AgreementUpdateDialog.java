/*
 * Shows a centered agreement-update dialog that the user cannot cancel; its body text has two
 * clickable, colored ranges, and its confirm and cancel buttons report to one
 * OnButtonClickListener. The constructor inflates agreement_update_dialog_layout, binds the views
 * through ButterKnife, sizes the window, and then marks fixed character ranges with TextClick
 * spans. setOnButtonClickListener gives the same listener to the dialog and to both spans, so
 * button presses and link taps reach the caller through one object.
 */
package com.bellaza.ole.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.sdk.utils.ScreenUtil;

public class AgreementUpdateDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * These fields are kept so that setOnButtonClickListener can reach spans that were created
     * during construction.
     */
    private TextClick click1;
    private TextClick click2;

    public AgreementUpdateDialog(@NonNull Context context) {
        super(context, R.style.Dialog2);
        mContext = context;
        // Everything is set up here, before a listener can be attached.
        initView();
    }

    /**
     * These fields are package-private so that the binding class in the same package can assign
     * them.
     */
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancle)
    TextView cancle;

    private OnButtonClickListener onButtonClickListener;
    /**
     * This value is handed to onButtonClick on confirm; no code in this class changes it.
     */
    private String currentType = "ole";

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.agreement_update_dialog_layout, null);
        setContentView(view);
        // Binding must come first, because the listener and span code below dereference the bound
        // views.
        ButterKnife.bind(this, view);
        confirm.setOnClickListener(this);
        cancle.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is four fifths of the screen width with integer division; for example, a
        // 720-pixel screen gives 720 * 4 / 5 = 576.
        lp.width = ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1f;
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        // The dialog ignores outside touches and the back key, so the caller controls when it
        // closes.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initContentClick();
    }

    private void initContentClick() {
        // The offsets are fixed, so the layout text must be at least 51 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder(content.getText().toString());
        // The TextView needs this movement method to send taps to the ClickableSpan objects.
        content.setMovementMethod(LinkMovementMethod.getInstance());


        click1 = new TextClick(1);
        // The end index is exclusive, so characters 17 to 30 make up the first link, and
        // characters 32 to 50 make up the second; the click span and the color span cover the same
        // characters.
        style.setSpan(click1, 17, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Spanable代表所要把点击事件添加在哪一个字符区间上，后面一个参数表示包装模式
        style.setSpan(getColor(), 17, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变字体颜色

        click2 = new TextClick(2);
        style.setSpan(click2, 32, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Spanable代表所要把点击事件添加在哪一个字符区间上，后面一个参数表示包装模式
        style.setSpan(getColor(), 32, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变字体颜色

        content.setText(style);
        content.setHighlightColor(mContext.getResources().getColor(R.color.white));//背景色，设置点击后的高亮背景色小时
    }


    /**
     * A fresh span is needed for each range, because attaching the same span object a second time
     * moves it instead of adding it.
     */
    private ForegroundColorSpan getColor() {
        return new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_DF4041));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm notifies the listener and then dismisses the dialog, while cancel only notifies
        // it and leaves the dialog on screen.
        if (id == R.id.confirm) {
           if (onButtonClickListener != null) {
               onButtonClickListener.onButtonClick(currentType);
           }
           this.dismiss();
        } else if (id == R.id.cancle) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancelClick();
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
        // Both spans share the dialog's listener, so a later call or a null argument affects
        // buttons and links together.
        click1.setListener(listener);
        click2.setListener(listener);
    }

    public interface OnButtonClickListener {
        void onButtonClick(String type);
        void onCancelClick();
        void proClick(String serviceTitle);
    }

    private class TextClick extends ClickableSpan {

        private OnButtonClickListener listener;
        private int index;

        public TextClick(int index) {
            this.index = index;
        }

        public void setListener(OnButtonClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Here index 1, the range from 17 to 31, sends the user service agreement title, and
            // any other index sends the privacy statement title, the reverse of the mapping in
            // AgreementDialog.
            if (index == 1) {
                if (listener != null) {
                    listener.proClick("示例线上平台用户服务协议");
                }
            } else {
                if (listener != null) {
                    listener.proClick("Sample Shop隐私声明");
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The default link styling is applied first, and then its underline is removed.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);// 去掉超链接下划线
        }
    }
}
