/*
 * Builds a centred prompt dialog from a layout with a title, optional body text and cancel and
 * confirm buttons, and routes clicks to one OnConfimClickListerner. Every public constructor
 * funnels into the protected one, which stores the texts and calls initView. initView binds the
 * views with ButterKnife before applying the texts, so a subclass passing another layoutId must
 * supply the same view ids. Button visibility decides whether the divider line_v shows, and a
 * click on either button notifies the listener and then dismisses.
 */
package com.bellaza.ole.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.sdk.utils.ScreenUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 提示框：标题、可选的正文、取消与确认两个按钮（只传标题时只有确认按钮）
 */
public class CustomDiaglog extends Dialog implements View.OnClickListener {

    @BindView(R.id.dialog_title)
    public TextView dialog_title;
    @BindView(R.id.cancle)
    public TextView cancle;
    @BindView(R.id.confim)
    public TextView confim;
    @BindView(R.id.line_v)
    public TextView line_v;
    @BindView(R.id.tx_tx)
    public TextView tx_tx;

    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private boolean canceledOnTouchOutside;
    private int layoutId;
    private OnConfimClickListerner onConfimClickListerner;

    public CustomDiaglog(Context context, String title) {
        // An empty cancel text hides the cancel button and a null confirm text keeps the layout's
        // label, so this form gives a confirm-only dialog.
        this(context, title, null, "", null, true);
    }

    public CustomDiaglog(Context context, String title, String cancelText, String confirmText) {
        this(context, title, null, cancelText, confirmText, true);
    }

    public CustomDiaglog(Context context, String title, String cancelText, String confirmText, boolean canceledOnTouchOutside) {
        this(context, title, null, cancelText, confirmText, canceledOnTouchOutside);
    }

    /**
     * A null or empty content hides the body text view.
     */
    public CustomDiaglog(Context context, String title, String content, String cancelText, String confirmText, boolean canceledOnTouchOutside) {
        this(context, R.layout.dialog_custom, title, content, cancelText, confirmText, canceledOnTouchOutside);
    }

    /**
     * 同样的标题与按钮放在另一个布局里（白底提示框）
     */
    protected CustomDiaglog(Context context, int layoutId, String title, String content, String cancelText, String confirmText, boolean canceledOnTouchOutside) {
        super(context, R.style.Dialog);
        this.layoutId = layoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView();
    }

    private void initView() {
        // The layout has to be set before ButterKnife.bind, because the bound views must already
        // exist in the dialog when bind looks them up.
        setContentView(layoutId);
        ButterKnife.bind(this);
        dialog_title.setText(title == null ? "" : title);
        showContent(content);
        setButton(cancle, cancelText);
        setButton(confim, confirmText);
        // Runs after both setButton calls because it reads their final visibility; with one button
        // hidden the divider is hidden too.
        updateLine();
        cancle.setOnClickListener(this);
        confim.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Four fifths of the screen width, e.g. 1080 px gives 864 px; multiplying before
            // dividing keeps the integer result exact for such widths.
            lp.width = ScreenUtil.getInstance(getContext()).getScreenWidth() * 4 / 5;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.3f;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The back key can always cancel the dialog, whatever canceledOnTouchOutside is.
        setCancelable(true);
    }

    /**
     * 正文为空时隐藏正文
     */
    protected void showContent(String content) {
        showText(tx_tx, content);
    }

    /**
     * Both null and "" count as empty; VISIBLE is set explicitly so a view hidden earlier shows
     * again.
     */
    protected static void showText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * 按钮文字为 null 时用布局里的文字，为空串时隐藏该按钮
     */
    private void setButton(TextView button, String text) {
        // Nothing here sets a button back to VISIBLE, so a non-empty text relies on the layout's
        // initial visibility.
        if (text == null) {
            return;
        }
        if (text.length() == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
        }
    }

    private void updateLine() {
        line_v.setVisibility(cancle.getVisibility() == View.VISIBLE && confim.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * 只留确认按钮
     */
    public void setCancleHide() {
        // updateLine follows so the divider disappears together with the cancel button.
        cancle.setVisibility(View.GONE);
        updateLine();
    }

    /**
     * 返回自身，便于链式调用
     */
    public CustomDiaglog setOnConfimClickListerner(OnConfimClickListerner onConfimClickListerner) {
        this.onConfimClickListerner = onConfimClickListerner;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The callback runs while the dialog is still showing and dismiss follows it; with no
        // listener a click only dismisses.
        int id = view.getId();
        if (id == R.id.confim) {
            if (onConfimClickListerner != null) {
                onConfimClickListerner.OnConfimClick();
            }
            dismiss();
        } else if (id == R.id.cancle) {
            if (onConfimClickListerner != null) {
                onConfimClickListerner.onCanleClick();
            }
            dismiss();
        }
    }

    public interface OnConfimClickListerner {
        void OnConfimClick();

        void onCanleClick();
    }
}
