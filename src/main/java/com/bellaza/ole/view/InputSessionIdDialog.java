/*
 * Shows a centered, non-cancelable dialog with a text field and confirm and cancel buttons, and
 * passes the trimmed text to a listener the caller sets. The constructor inflates the layout and
 * binds the three views through ButterKnife before it attaches click handlers. It then sizes the
 * window. Confirm forwards only non-blank text and then dismisses the dialog. Cancel only notifies
 * the listener and leaves the dialog open.
 */
package com.bellaza.ole.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.sdk.utils.ScreenUtil;
import com.bellaza.sdk.utils.StringUtils;

public class InputSessionIdDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancle)
    TextView cancle;

    private Context mContext;
    private String currentType = "ole";

    public InputSessionIdDialog(@NonNull Context context) {
        super(context, R.style.Dialog2);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root's layout params, so the window width and
        // height set below decide the size instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_session_layout, null);
        setContentView(view);

        // Binding must run before the listeners are set, because the three fields stay null until
        // then.
        ButterKnife.bind(this, view);
        confirm.setOnClickListener(this);
        cancle.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is four fifths of the screen width with integer division, e.g. 1080 px gives 4320
        // / 5 = 864 px.
        lp.width = ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() * 4 / 5;  // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        lp.alpha = 1.0f;      // 透明度
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        // Neither outside touches nor the back key close it, so it closes only through the confirm
        // button or the caller's own code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Whitespace-only input, e.g. "  ", trims to empty and is not forwarded, but the
                // dialog still dismisses below.
                if (onButtonClickListener != null && !StringUtils.isNullOrEmpty(content.getText().toString().trim())) {
                    onButtonClickListener.onButtonClick(content.getText().toString().trim());
                }
                this.dismiss();
                break;
            case R.id.cancle:
                // Cancel does not dismiss, so the listener's onCancelClick must do that if the
                // dialog should close.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelClick();
                }
                break;
        }
    }

    /**
     * Callbacks for the dialog's buttons. proClick receives a fixed title string from a TextClick
     * span.
     */
    public interface OnButtonClickListener {
        void onCancelClick();

        void onButtonClick(String res);

        void proClick(String s);
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Clickable span that calls proClick with one of two fixed strings: index 1 selects the first
     * and any other index the second. It uses its own listener, set through setListener, not the
     * dialog's listener.
     */
    private class TextClick extends ClickableSpan {
        private int index;
        private OnButtonClickListener listener;

        public TextClick(int index) {
            this.index = index;
        }

        public void setListener(OnButtonClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (index == 1) {
                if (listener != null) {
                    listener.proClick("Ole lifestyle隐私声明");
                }
            } else {
                if (listener != null) {
                    listener.proClick("万家线上平台用户服务协议");
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

}
