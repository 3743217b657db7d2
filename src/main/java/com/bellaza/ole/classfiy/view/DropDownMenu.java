/*
 * A vertical layout with a tab row on top and, below it, a frame that stacks the caller's content
 * view, a translucent mask and a frame of popup lists. The constructor builds the row and the
 * frame from styled attributes. setDropDownMenu must then be called once, with tab texts and popup
 * lists of equal length, to add the tabs and fill the frame. A tab click runs switchMenu, which
 * shows that tab's list over the content and highlights the tab, or closes the menu when the open
 * tab is clicked again. switchMenu, closeMenu, setTabText and isShowing share current_tab_position
 * to know which tab is open.
 */
package com.bellaza.ole.classfiy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private Context context;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Child index in tabMenuView of the open tab's RelativeLayout, with divider views counted, so
     * with dividers the third tab is 4; -1 means no menu is open.
     */
    private int current_tab_position = -1;

    private int dividerColor = 0xFFCCCCCC;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int maskColor = 0x88888888;
    private int menuTextSize = 13;
    private int menuSelectedIcon;
    private int menuUnselectedIcon;
    private boolean addLine = true;
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private float menuHeighPercent = 0.5f;

    private int popuMenuColor = 0xFFFFFFFF;

    public DropDownMenu(Context context) {
        this(context, null);
        this.context=context;
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setOrientation(VERTICAL);

        // Each read below falls back to the field's initial value when the attribute is missing
        // from the XML.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        // attributes are read by their index in R.styleable.DropDownMenu
        a.getColor(11, 0xFFCCCCCC);
        dividerColor = a.getColor(2, dividerColor);
        textSelectedColor = a.getColor(9, textSelectedColor);
        textUnselectedColor = a.getColor(10, textUnselectedColor);
        int tabBackgroundColor = a.getColor(4, 0xffffffff);
        popuMenuColor = a.getColor(1, popuMenuColor);
        maskColor = a.getColor(3, maskColor);
        // If the attribute is absent, the default 13 is kept as raw pixels, because addTab applies
        // this size in px units.
        menuTextSize = a.getDimensionPixelSize(7, menuTextSize);
        // Resource ids of the drawable shown to the right of each tab's text: the selected one on
        // the open tab, the unselected one on the others.
        menuSelectedIcon = a.getResourceId(6, menuSelectedIcon);
        menuUnselectedIcon = a.getResourceId(8, menuUnselectedIcon);
        menuHeighPercent = a.getFloat(5, menuHeighPercent);
        addLine = a.getBoolean(0, addLine);
        // The TypedArray is recycled after the last read; nothing can be read from it afterwards.
        a.recycle();

        //init tabMenuView and add it to this layout
        tabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(tabBackgroundColor);
        tabMenuView.setLayoutParams(params);
        // Index 0 keeps the tab row above the container added at index 1.
        addView(tabMenuView, 0);

        //init containerView
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.setBackgroundColor(popuMenuColor);
        addView(containerView, 1);
    }

    /**
     * Throws IllegalArgumentException before adding anything when the two lists differ in size;
     * popup list i belongs to tab i. Afterwards the container holds the content at index 0, the
     * mask at 1 and the popup frame at 2, drawn in that order so the mask and popups cover the
     * content.
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<ListView> popupViews, @NonNull View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // A tap on the mask, which covers the content while a menu is open, closes the menu.
        maskView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);

        // Drops a view already sitting at index 2 so the popup frame added below takes that slot.
        if (containerView.getChildAt(2) != null) {
            containerView.removeViewAt(2);
        }
        popupMenuViews = new FrameLayout(getContext());

        // each popup list is 40dp per item high
        for (int i = 0; i < popupViews.size(); i++) {
            // Each list's adapter must already be set, since its item count fixes the height; e.g.
            // 5 items with 40dp converting to 80px gives a 400px list.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(context, 40)*popupViews.get(i).getAdapter().getCount()));
            // Adding at index i keeps the frame's child order equal to tab order, which switchMenu
            // relies on through its tab counter.
            popupMenuViews.addView(popupViews.get(i), i);
        }
        popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Hidden until switchMenu opens a tab; the lists inside all start visible, and switchMenu
        // hides every list except the chosen one.
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.setBackgroundColor(popuMenuColor);
        containerView.addView(popupMenuViews, 2);
        containerView.setBackgroundColor(popuMenuColor);
    }

    /**
     * Builds tab i as a centred single-line TextView inside a RelativeLayout; the RelativeLayout
     * is the clickable tab and the view that switchMenu compares against.
     */
    private void addTab(@NonNull List<String> tabTexts, int i) {
        final TextView view = new TextView(getContext());
        final RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER);
        // Px units match menuTextSize, which getDimensionPixelSize already returned in pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        view.setLayoutParams(params);
        view.setTextColor(textUnselectedColor);

        view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
        view.setCompoundDrawablePadding(dpTpPx(5f));

        view.setText(tabTexts.get(i));
        view.setPadding(dpTpPx(20),dpTpPx(10),0,dpTpPx(10));
        // The text is not clickable, so taps fall through to the RelativeLayout's listener.
        view.setClickable(false);

        relativeLayout.addView(view);
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMenu(relativeLayout);
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the row.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tabMenuView.addView(relativeLayout);

        if (addLine) {
            // No divider after the last tab, so 3 tabs give 5 row children: tab, line, tab, line,
            // tab.
            if (i < tabTexts.size() - 1) {
                View view_line = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpTpPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
                view_line.setLayoutParams(layoutParams);
                view_line.setBackgroundColor(dividerColor);
                tabMenuView.addView(view_line);
            }
        }
    }

    /**
     * The value must be a child index in the tab row, the same kind switchMenu stores, not a plain
     * tab number when dividers are present.
     */
    public void setCurrentTabPosition(int current_tab_position) {
        this.current_tab_position = current_tab_position;
    }

    /**
     * Renames the tab at current_tab_position; does nothing while it is -1.
     */
    public void setTabText(String tabText) {
        if (current_tab_position != -1) {
            RelativeLayout relativeLayout = (RelativeLayout) tabMenuView.getChildAt(current_tab_position);
            ((TextView) relativeLayout.getChildAt(0)).setText(tabText);
        }
    }

    /**
     * Applies to every child of the tab row, dividers included; with false, tab taps no longer
     * reach switchMenu.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            View view = tabMenuView.getChildAt(i);
            view.setClickable(clickable);
        }
    }

    /**
     * Resets the open tab's colour and arrow, hides the popup frame and the mask with their out
     * animations, and sets current_tab_position to -1; does nothing when no menu is open.
     */
    public void closeMenu() {
        if (current_tab_position != -1) {
            RelativeLayout relativeLayout = (RelativeLayout) tabMenuView.getChildAt(current_tab_position);
            final TextView view = (TextView) relativeLayout.getChildAt(0);
            view.setTextColor(textUnselectedColor);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));

            current_tab_position = -1;
        }
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /**
     * Walks the tab row and skips divider views, so i indexes row children while tabIndex counts
     * tabs and indexes popupMenuViews; with dividers the third tab is i = 4, tabIndex = 2. The
     * clicked tab is opened, or closed if it was already open. Every other tab is reset and its
     * list hidden, which leaves at most one list visible.
     */
    private void switchMenu(View target) {
        System.out.println(current_tab_position);
        int tabIndex = -1;
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (!(tabMenuView.getChildAt(i) instanceof RelativeLayout)) {
                continue;
            }
            tabIndex++;
            if (target == tabMenuView.getChildAt(i)) {
                // Clicking the open tab again toggles the menu closed.
                if (current_tab_position == i) {
                    closeMenu();
                } else {

                    // The frame and mask animate in only when coming from the closed state;
                    // switching between tabs just swaps which list is visible.
                    if (current_tab_position == -1) {
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(tabIndex).setVisibility(View.VISIBLE);
                    } else {
                        popupMenuViews.getChildAt(tabIndex).setVisibility(View.VISIBLE);
                    }

                    // Stores the row child index, not tabIndex, matching what closeMenu and
                    // setTabText read.
                    current_tab_position = i;
                     RelativeLayout relativeLayout = (RelativeLayout) tabMenuView.getChildAt(i);
                    final TextView view1 = (TextView) relativeLayout.getChildAt(0);
                    view1.setTextColor(textSelectedColor);
                    view1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                }
            } else {
                RelativeLayout relativeLayout = (RelativeLayout) tabMenuView.getChildAt(i);
                final TextView view1 = (TextView) relativeLayout.getChildAt(0);
                view1.setTextColor(textUnselectedColor);
                view1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
                popupMenuViews.getChildAt(tabIndex).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts dp to px and rounds by adding 0.5 before truncating; e.g. 5dp at density 1.5 gives
     * 7.5 + 0.5 = 8.
     */
    public int dpTpPx(float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                getResources()
                        .getDisplayMetrics()
        ) + 0.5);
    }
}
