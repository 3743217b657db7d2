/*
 * Builds its whole view tree in code: a title, a minus, number field and plus row, and cancel and
 * confirm buttons, at 80% of the screen width with the soft keyboard requested visible. Every
 * button reads the field through currentNumber, which maps empty text to 0 and unparsable text to
 * Integer.MAX_VALUE, so bad input falls into the too-small or too-large checks instead of
 * throwing. limitNumber sets both the upper bound and which tip showLimitTip shows. editContent,
 * limitNumber and setEditListener return the dialog so they can be chained.
 */
package com.bellaza.ole.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 购物车里直接输入商品数量：减、输入框、加，下方取消 / 确定。数量在 1 到上限之间，上限由
 * limitNumber 给出（类型 1 为限购，2 为库存，0 为最多 999）；确定时把数量交给 EditListener
 */
public class EditGoodsNumberDialog extends Dialog {

    public interface EditListener {
        void onConfirm(String number);
    }

    private static final int LIMIT_TYPE_PURCHASE = 1;
    private static final int LIMIT_TYPE_STOCK = 2;

    private final Context mContext;
    private final EditText numberEt;
    /**
     * 0 matches neither limit type, so showLimitTip uses the generic maximum text.
     */
    private int limitType = 0;
    /**
     * Upper bound used when limitNumber is never called.
     */
    private int limitNumber = 999;
    private EditListener editListener;

    public EditGoodsNumberDialog(Context context) {
        super(context);
        mContext = context;
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(20);
        // No bottom padding, so the button row sits on the bottom edge.
        content.setPadding(padding, padding, padding, 0);

        TextView titleTv = new TextView(context);
        titleTv.setText("修改购买数量");
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        content.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout numberRow = new LinearLayout(context);
        numberRow.setOrientation(LinearLayout.HORIZONTAL);
        numberRow.setGravity(Gravity.CENTER);
        TextView minusTv = stepButton("-");
        numberEt = new EditText(context);
        // The plain number class accepts digits only, so no sign or decimal point can be typed.
        numberEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberEt.setGravity(Gravity.CENTER);
        numberEt.setSingleLine(true);
        numberEt.setBackground(border());
        TextView plusTv = stepButton("+");
        numberRow.addView(minusTv, new LinearLayout.LayoutParams(dp(40), dp(36)));
        numberRow.addView(numberEt, new LinearLayout.LayoutParams(dp(100), dp(36)));
        numberRow.addView(plusTv, new LinearLayout.LayoutParams(dp(40), dp(36)));
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(20);
        rowParams.bottomMargin = dp(20);
        content.addView(numberRow, rowParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = actionButton("取消", "#666666");
        TextView confirmTv = actionButton("确定", "#E60012");
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // E.g. a 1080 px wide display gives an 864 px wide dialog.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
            // Asks for the keyboard to open with the dialog so the number can be typed straight
            // away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        minusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = currentNumber();
                // Minus stops at 1; from an empty field, read as 0, it does nothing.
                if (number > 1) {
                    setNumber(number - 1);
                }
            }
        });
        plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = currentNumber();
                // At or above the limit plus only shows the tip, e.g. with limit 5 and 5 in the
                // field nothing changes; an overflowing entry read as MAX_VALUE also lands here.
                if (number >= limitNumber) {
                    showLimitTip();
                } else {
                    setNumber(number + 1);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = currentNumber();
                // An empty field or 0 reads as 0 and is rejected with the dialog left open.
                if (number < 1) {
                    ToastUtil.showToast("商品数量不能小于1");
                    return;
                }
                // A value over the limit, overflow included, is replaced by the limit and the
                // dialog stays open for another confirm, e.g. 12 with limit 10 becomes 10.
                if (number > limitNumber) {
                    showLimitTip();
                    setNumber(limitNumber);
                    return;
                }
                if (editListener != null) {
                    // The listener gets the parsed value, so leading zeros drop away: "007" is
                    // confirmed as "7".
                    editListener.onConfirm(String.valueOf(number));
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * 输入框里的初始数量
     */
    public EditGoodsNumberDialog editContent(String number) {
        numberEt.setText(number == null ? "" : number);
        // Moves the cursor after the text so typing appends to it.
        numberEt.setSelection(numberEt.getText().length());
        return this;
    }

    /**
     * 数量上限：type 1 限购，type 2 库存，其他为普通上限
     */
    public EditGoodsNumberDialog limitNumber(int type, int limit) {
        limitType = type;
        // type only chooses the tip text; limit bounds both plus and confirm.
        limitNumber = limit;
        return this;
    }

    public EditGoodsNumberDialog setEditListener(EditListener listener) {
        editListener = listener;
        return this;
    }

    private int currentNumber() {
        String text = numberEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // 位数过多，按超出上限处理
            return Integer.MAX_VALUE;
        }
    }

    private void setNumber(int number) {
        numberEt.setText(String.valueOf(number));
        // Same cursor-to-end step after each change from minus, plus or clamping.
        numberEt.setSelection(numberEt.getText().length());
    }

    private void showLimitTip() {
        if (limitType == LIMIT_TYPE_PURCHASE) {
            ToastUtil.showToast("该商品限购" + limitNumber + "件");
        } else if (limitType == LIMIT_TYPE_STOCK) {
            ToastUtil.showToast("库存仅剩" + limitNumber + "件");
        } else {
            ToastUtil.showToast("最多购买" + limitNumber + "件");
        }
    }

    private TextView stepButton(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackground(border());
        return button;
    }

    private TextView actionButton(String text, String color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        return button;
    }

    private GradientDrawable border() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // Half a dp but at least 1 px: at density 1, dp(1) is 1 and 1 / 2 is 0, so max lifts it to
        // 1; at density 3 it is 1.
        drawable.setStroke(Math.max(1, dp(1) / 2), Color.parseColor("#DDDDDD"));
        return drawable;
    }

    private int dp(float value) {
        return DisplayUtil.dip2px(mContext, value);
    }
}
