/*
 * Shows the products of one category as a tab strip over a ViewPager. Page 0 is the parent class,
 * taken from `superClassId`, and each following page is one subclass id from the launching intent.
 * The tab and pager listeners keep each other in step and pass the id of the selected page to the
 * shared `ClassifyProductCommonItemFragment.getInstances()` object. Each real tab change reports
 * how long the previous tab was viewed. The title button opens a filter popup, and when that popup
 * closes, the chosen sort, price range and promotion flag go to the fragment of the current page.
 */
package com.bellaza.ole.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.shopping.activity.MarketSearchActivity;
import com.bellaza.ole.supermarket.fragment.ClassifyProductCommonItemFragment;
import com.bellaza.ole.supermarket.view.FlowPopWindow;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 二级类目Activity
 */
public class ClassifyProductListActivity extends BaseActivity {

    /**
     * These three views are filled by `ButterKnife.bind` in `onCreate` and are null before that
     * call, so no code that touches them may run earlier.
     */
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout tabTitleLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_title_search)
    ImageView ivTitleSearch;
    /**
     * `superClassId` feeds the "全部" page. `ids` and `names` are parallel subclass arrays.
     * `position` is an index into `ids`, so its page index is `position + 1`.
     */
    private String superClassId;
    private String[] ids;
    private String[] names;
    private int position;
    private FlowsPopWindow flowPopWindow;

    /**
     * Index 0 holds the parent-class fragment and index i+1 holds the fragment for `ids[i]`, so
     * this list lines up entry for entry with `mTitles`.
     */
    private ArrayList<ClassifyProductCommonItemFragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    /**
     * True while the filter popup is showing; it stops further taps on the title button from
     * reopening the popup.
     */
    private boolean isCheck = false;
    /**
     * Page index of the tab whose viewing time is being counted; `reportTabSwitch` reads it as the
     * tab being left.
     */
    private int currentPosition = 0;
    /**
     * Start time in milliseconds of viewing the current tab; it is reset on every reported switch.
     */
    private long enterTime;
    private final String pageName = "pageview_productlist";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        // Binding must happen before `initData`, because `initView` uses `viewpager` and
        // `tabTitleLayout`.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initData();
        initTitle();

    }

    private void initData() {
        if (getIntent() != null) {
            superClassId = getIntent().getStringExtra("superClassId");
            ids = getIntent().getStringArrayExtra("ids");
            names = getIntent().getStringArrayExtra("names");
            // The "position" extra arrives as a string and must hold a decimal integer, or
            // `parseInt` throws.
            position = Integer.parseInt(getIntent().getStringExtra("position"));
            // The shift by one skips the "全部" page; for example, position 2 selects page 3, which
            // shows `ids[2]`.
            currentPosition = position + 1;
            setBarTitle(getIntent().getStringExtra("superClassName"));
            initView(names);
        }
    }

    private void initView(String[] names) {
        if (mFragments != null) {
            mFragments.clear();
        }
        mFragments.add(ClassifyProductCommonItemFragment.getInstance(superClassId));
        if (names != null && names.length > 0) {
            // For example, three names give four titles ("全部" plus three) and four fragments.
            mTitles = new String[names.length + 1];
            mTitles[0] = "全部";
            for (int i = 0; i < names.length; i++) {
                mTitles[i + 1] = names[i];
                mFragments.add(ClassifyProductCommonItemFragment.getInstance(ids[i]));
            }
        } else {
            mTitles = new String[1];
            mTitles[0] = "全部";
        }
        // The pager gets its adapter before the tab strip is attached, since the strip builds its
        // tabs from the pager's page titles.
        initChildViewPager();
        tabTitleLayout.setViewPager(viewpager);
        tabTitleLayout.setCurrentTab(position + 1);
        viewpager.setCurrentItem(position + 1);
        // This uses the same page-to-id mapping as `onPageSelected`: page `position + 1` maps to
        // `ids[position]`.
        ClassifyProductCommonItemFragment.getInstances().setId(ids[position]);
        // A limit of size minus one keeps every page in memory; with four pages the limit is 3, so
        // fragments are not rebuilt when the user moves between tabs.
        viewpager.setOffscreenPageLimit(mFragments.size() - 1);
    }

    private void initChildViewPager() {
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabTitleLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The switch is reported before the page changes. `onPageSelected` then calls
                // `reportTabSwitch` with the same index and returns early, so a tap is reported
                // once.
                reportTabSwitch(position);
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to `superClassId` and page k maps to `ids[k - 1]`; for example, page
                // 2 gives `ids[1]`.
                String id = null;
                if (position == 0) {
                    id = superClassId;
                } else {
                    id = ids[position - 1];
                }
                ClassifyProductCommonItemFragment.getInstances().setId(id);
                reportTabSwitch(position);
                // This keeps the tab strip following swipes made directly on the pager.
                tabTitleLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reports the new title, the old title and the whole seconds spent on the old tab, then
     * restarts the clock. A call for the tab already current does nothing, so the tab and pager
     * listeners firing together report once. For example, 95,400 ms spent gives 95 seconds passed
     * to `DateTimeUtil.formatSecond`.
     */
    private void reportTabSwitch(int position) {
        if (position == currentPosition) {
            return;
        }
        long timeExit = System.currentTimeMillis();
        String timeStr = DateTimeUtil.formatSecond((timeExit - enterTime) / 1000);
        UmengEventUtils.merchandiseListPage(mTitles[position], mTitles[currentPosition], timeStr);
        currentPosition = position;
        enterTime = System.currentTimeMillis();
    }

    private void initTitle() {
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setBackgroundResource(R.drawable.btn_sz_normal_small);
        flowPopWindow = new FlowsPopWindow(this, title_iv_1);
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap opens the popup under the back button and turns the title button
                // into a "确定" label. Later taps do nothing until the popup's dismiss listener
                // clears `isCheck`.
                if (!isCheck) {
                    flowPopWindow.showAsDropDown(title_back_btn);
                    title_iv_1.setText("确定");
                    title_iv_1.setBackground(null);
                    isCheck = true;
                }
            }
        });
        ivTitleSearch.setVisibility(View.VISIBLE);
        ivTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSearch();
            }
        });
    }

    /**
     * Logs the search click under `pageName`, then opens `MarketSearchActivity`.
     */
    private void goToSearch() {
        OleStatService.onEvent(mContext,pageName, "category_click_search", "点击搜索框");
        startActivity(new Intent(mContext, MarketSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_product_list_layout;
    }

    /**
     * This is an inner class, so it reads and writes the activity's `isCheck`, `mFragments` and
     * `viewpager` directly. Its five sort boxes act as a single-choice group, and the price fields
     * and promotion box are read only when the popup is dismissed.
     */
    class FlowsPopWindow extends PopupWindow implements CompoundButton.OnCheckedChangeListener {
        private final Activity context;
        private TextView okBtn;
        private ImageView back;
        private EditText min, high;
        /**
         * The array order is fixed and `getCheckInfo` depends on it: 0 `all` gives "default", 1
         * `dg` gives "priceHigh", 2 `gd` gives "priceLow", 3 `news` gives "publishTime" and 4
         * `like` gives "salesCount".
         */
        private CheckBox[] checkboxs = new CheckBox[5];
        private CheckBox promotion;
        private FlowPopWindow.OnConfirmClickListener onConfirmClickListener;

        public FlowsPopWindow(Activity context, TextView title_iv_1) {
            this.context = context;
            // `okBtn` is the activity's title button, which the popup restores to its icon with
            // empty text when it closes.
            this.okBtn = title_iv_1;
            initPop();
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        private void initPop() {
            View view = View.inflate(context, R.layout.flow_pop_window, null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(false);
            setBackgroundDrawable(new ColorDrawable(0x66111111));
            // This listener runs on every dismissal, including the one started from the back view,
            // so the filters are applied each time the popup closes.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isCheck = false;
                    okBtn.setBackgroundResource(R.drawable.btn_sz_normal_small);
                    okBtn.setText("");
                    getCheckInfo();
                }
            });
            back = view.findViewById(R.id.back);
            checkboxs[0] = view.findViewById(R.id.all);
            // The first sort option starts checked, so a popup closed without changes still sends
            // the "default" sort.
            checkboxs[0].setChecked(true);
            checkboxs[1] = view.findViewById(R.id.dg);
            checkboxs[2] = view.findViewById(R.id.gd);
            checkboxs[3] = view.findViewById(R.id.news);
            checkboxs[4] = view.findViewById(R.id.like);
            for (CheckBox checkbox : checkboxs) {
                checkbox.setOnCheckedChangeListener(this);
            }
            min = view.findViewById(R.id.min);
            high = view.findViewById(R.id.high);
            promotion = view.findViewById(R.id.promotion);
            // The back view resets the title button and dismisses the popup. Dismissing also runs
            // the dismiss listener, so the filters are still applied on this path.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okBtn.setBackgroundResource(R.drawable.btn_sz_normal_small);
                    okBtn.setText("");
                    dismiss();
                    isCheck = false;
                }
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                for (int i = 0; i < checkboxs.length; i++) {
                    if (checkboxs[i].getText().toString().equals(buttonView.getText().toString())) {
                        checkboxs[i].setChecked(true);
                    } else {
                        checkboxs[i].setChecked(false);
                    }
                }
            }
        }

        /**
         * Gathers the popup's choices. The fragment is updated only if at least one condition is
         * set: a checked sort box, a parsed price pair, or promotion. With no sort box checked,
         * empty prices and promotion off, nothing is sent.
         */
        private void getCheckInfo() {
            String sort = "default";
            String pro = "";
            float minP = 0;
            float maxP = 0;
            boolean isHasCondition = false;
            // With exclusive boxes at most one box is checked. If more were checked, the highest
            // index would set `sort`.
            for (int i = 0; i < checkboxs.length; i++) {
                if (checkboxs[i].isChecked()) {
                    switch (i) {
                        case 0:
                            sort = "default";
                            break;
                        case 1:
                            sort = "priceHigh";
                            break;
                        case 2:
                            sort = "priceLow";
                            break;
                        case 3:
                            sort = "publishTime";
                            break;
                        case 4:
                            sort = "salesCount";
                            break;
                    }
                    isHasCondition = true;
                }
            }
            // A price range is used only when both fields are filled. A value Float.parseFloat
            // cannot read leaves the price range unused.
            if (!TextUtils.isEmpty(min.getText().toString()) && !TextUtils.isEmpty(high.getText().toString())) {
                try {
                    minP = Float.parseFloat(min.getText().toString());
                    maxP = Float.parseFloat(high.getText().toString());
                    isHasCondition = true;
                } catch (NumberFormatException e) {
                    minP = 0;
                    maxP = 0;
                }
            }
            // Promotion is sent as "Y" when checked and as an empty string otherwise.
            if (promotion.isChecked()) {
                pro = "Y";
                isHasCondition = true;
            }
            if (isHasCondition) {
                // Only the fragment of the page showing when the popup closes gets the filter; the
                // other pages keep their own settings.
                mFragments.get(viewpager.getCurrentItem()).setSelectInfo(sort, pro, minP, maxP);
            }
        }
    }

    /**
     * Reads `mFragments` and `mTitles` on each call, so the page count and titles follow whatever
     * `initView` last built.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
