/*
 * Builds its whole view tree in code: a centred vertical column of a 24dp icon over a 10sp title,
 * with an 8dp oval dot laid over it in the FrameLayout. The two icon resources and the title come
 * from the constructor, and setSelected swaps the icon and the title colour between the two
 * constant colours. BottomBar drives the tab through setTabPosition and setSelected.
 */
package com.bellaza.ole.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the main screen's BottomBar: an icon over a title, with a red dot for unread items.
 * The icon and the title colour follow the tab's selected state.
 */
public class BottomBarTab extends FrameLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#222222");

    private ImageView mIcon;
    private TextView mTvTitle;
    private TextView mTvUnreadCount;
    private int mIconNormal;
    private int mIconSelected;
    private String mTitle;
    /**
     * Stays -1 until BottomBar assigns an index through setTabPosition.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int iconNormal, @DrawableRes int iconSelected, String title) {
        super(context);
        mIconNormal = iconNormal;
        mIconSelected = iconSelected;
        mTitle = title;
        init(context);
    }

    private void init(Context context) {
        TypedValue typedValue = new TypedValue();
        // The theme's borderless touch feedback is used only if the attribute resolves; otherwise
        // no background is set here.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)) {
            setBackgroundResource(typedValue.resourceId);
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        content.setLayoutParams(contentParams);

        mIcon = new ImageView(context);
        int iconSize = dp(24);
        mIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        // Starts with the normal icon; the selected look is applied later through setSelected.
        mIcon.setImageResource(mIconNormal);
        content.addView(mIcon);

        mTvTitle = new TextView(context);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvTitle.setTextColor(COLOR_NORMAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        mTvTitle.setLayoutParams(titleParams);
        content.addView(mTvTitle);

        addView(content);

        mTvUnreadCount = new TextView(context);
        int dotSize = dp(8);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
        // With centre gravity in a FrameLayout, the left margin moves the dot right and the bottom
        // margin moves it up from the tab's centre. The dot therefore sits 14dp right of and 16dp
        // above the centre, near the icon's upper right.
        dotParams.gravity = Gravity.CENTER;
        dotParams.leftMargin = dp(14);
        dotParams.bottomMargin = dp(16);
        mTvUnreadCount.setLayoutParams(dotParams);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#DF4040"));
        mTvUnreadCount.setBackground(dot);
        // The dot stays hidden with GONE until setUnreadCount receives a positive count.
        mTvUnreadCount.setVisibility(GONE);
        addView(mTvUnreadCount);
    }

    @Override
    public void setSelected(boolean selected) {
        // The View implementation runs first so the selected state is stored before the icon and
        // colour are swapped.
        super.setSelected(selected);
        if (selected) {
            mIcon.setImageResource(mIconSelected);
            mTvTitle.setTextColor(COLOR_SELECTED);
        } else {
            mIcon.setImageResource(mIconNormal);
            mTvTitle.setTextColor(COLOR_NORMAL);
        }
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
        // Only position 0 selects itself; the tabs at other positions stay unselected, which
        // matches BottomBar starting at index 0.
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The cart tab shows a dot as long as the count is above zero.
     */
    public void setUnreadCount(int count) {
        mTvUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private int dp(float value) {
        // applyDimension scales by screen density and the int cast drops the fraction. For
        // example, 2dp at density 0.75 is 1.5px, which becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
