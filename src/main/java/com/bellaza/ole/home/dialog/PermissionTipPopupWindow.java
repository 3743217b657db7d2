/*
 * Builds the tip's content in code rather than from a layout. It is a full-width frame whose
 * white, rounded card sits at the top and holds a title and an explanation. All sizes are written
 * in dp and turned into pixels by dp. setBackgroundColor returns this, so it can be chained after
 * the constructor.
 */
package com.bellaza.ole.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tip shown at the top of the main screen while the location permission is being asked for: it
 * tells the user why the app needs the location. MainActivity dismisses it once the user answers.
 */
public class PermissionTipPopupWindow extends BasePopupWindow {

    public PermissionTipPopupWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        Context context = getContext();
        // Pixel values depend on the screen; for example, at density 2.0 the 12 dp margin is 24
        // px.
        int margin = dp(context, 12);
        int padding = dp(context, 14);

        FrameLayout root = new FrameLayout(context);
        // Width fills the popup and height wraps, so the frame is only as tall as the card.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        card.setBackground(background);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top gravity pins the card to the frame's top edge; the margins set next leave a 12 dp
        // gap on the left and right.
        cardParams.gravity = Gravity.TOP;
        cardParams.setMargins(margin, 0, margin, 0);
        // FrameLayout.LayoutParams is used because the card's parent is the FrameLayout root,
        // where gravity and margins apply.
        card.setLayoutParams(cardParams);

        TextView title = new TextView(context);
        title.setText("位置权限使用说明");
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        card.addView(title);

        TextView content = new TextView(context);
        content.setText("用于获取您所在的位置，为您匹配附近的门店、商品与配送服务");
        content.setTextColor(Color.parseColor("#666666"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts 6 dp between the title and the explanation.
        contentParams.topMargin = dp(context, 6);
        content.setLayoutParams(contentParams);
        card.addView(content);

        root.addView(card);
        return root;
    }

    /**
     * Colour behind the tip (the dimmed area around it).
     */
    public PermissionTipPopupWindow setBackgroundColor(int color) {
        setBackground(new ColorDrawable(color));
        return this;
    }

    private static int dp(Context context, float value) {
        // applyDimension multiplies by the screen density and the cast truncates: 14 dp at density
        // 2.625 is 36.75, which becomes 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
