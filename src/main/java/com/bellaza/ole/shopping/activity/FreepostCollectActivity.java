/*
 * Shows the products of one class and its subclasses as swipeable tabs, with a drop-down panel for
 * sorting and filtering the current tab. initData reads the class id, the subclass ids and names,
 * and a starting position from the intent. initView then builds one "全部" fragment for the whole
 * class, followed by one fragment per subclass, and links the tab strip to the pager. Each page
 * change passes the selected id to the shared instance returned by
 * ClassifyProductCommonItemFragment.getInstances(). When the filter panel opened from the title
 * button is dismissed, it reads the chosen sort order, price range and promotion flag and hands
 * them to the fragment on the current page.
 */
package com.bellaza.ole.shopping.activity;

import android.app.Activity;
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
import com.bellaza.ole.supermarket.fragment.ClassifyProductCommonItemFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class FreepostCollectActivity extends BaseActivity {

    @BindView(R.id.tab_title_layout)
    SlidingTabLayout tabTitleLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles, kept parallel to mFragments: index 0 is "全部" and index i+1 is names[i].
     */
    private String[] mTitles;
    /**
     * Page fragments in tab order: index 0 uses superClassId and index i+1 uses ids[i].
     */
    private ArrayList<ClassifyProductCommonItemFragment> mFragments = new ArrayList<>();
    private String[] ids;
    private String[] names;
    private FlowsPopWindow flowPopWindow;
    /**
     * Zero-based index into ids and names of the subclass to open first. It maps to page
     * position+1 because page 0 is the whole-class tab.
     */
    private int position;
    /**
     * True while the filter panel is open. Both the title button and the panel read and reset it.
     */
    private boolean isCheck = false;
    private String superClassId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freepost_collect_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, because initView uses tabTitleLayout and viewpager.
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
            // The position arrives as a string extra, so a missing or non-numeric value makes
            // parseInt throw a NumberFormatException here.
            position = Integer.parseInt(getIntent().getStringExtra("position"));
            setBarTitle(getIntent().getStringExtra("superClassName"));
            initView(names);
        }
    }

    private void initView(String[] names) {
        // Clearing first keeps repeated calls from adding a second set of pages.
        if (mFragments != null) {
            mFragments.clear();
        }
        ClassifyProductCommonItemFragment fragment = ClassifyProductCommonItemFragment.getInstance(superClassId);
        mFragments.add(fragment);
        // Example: names {"A","B"} with ids {"1","2"} gives titles {"全部","A","B"} and three
        // fragments for superClassId, "1" and "2". This assumes ids has at least as many entries
        // as names.
        if (names != null && names.length > 0) {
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

        initChildViewPager();

        tabTitleLayout.setViewPager(viewpager);
        // Example: a position of 1 opens page 2, the second subclass. The tab strip and the pager
        // are both set so that they agree.
        tabTitleLayout.setCurrentTab(position + 1);
        viewpager.setCurrentItem(position + 1);
        // Sets the shared id to ids[position], the subclass of the opening page. This needs ids to
        // hold at least position+1 entries.
        ClassifyProductCommonItemFragment.getInstances().setId(ids[position]);
        // A limit of one less than the page count keeps every page in memory, so switching tabs
        // does not recreate fragments.
        viewpager.setOffscreenPageLimit(mFragments.size() - 1);
    }

    private void initChildViewPager() {
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A tab tap only moves the pager. The pager's listener then sets the id and updates the
        // tab strip.
        tabTitleLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                String id = "";
                // Page 0 maps to the whole class and every other page to ids[position-1]. For
                // example, page 2 maps to ids[1].
                if (position == 0) {
                    id = superClassId;
                } else {
                    id = ids[position - 1];
                }
                ClassifyProductCommonItemFragment.getInstances().setId(id);
                // Keeps the tab strip in step when the page changes by swiping rather than by
                // tapping a tab.
                tabTitleLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter reads mFragments and mTitles directly, so both must be filled before setAdapter
     * is called.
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

    private void initTitle() {
        // The title button doubles as the filter control. It shows an icon while the panel is
        // closed and the text "确定" while it is open.
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setBackgroundResource(R.drawable.btn_sz_normal_small);
        flowPopWindow = new FlowsPopWindow(this, title_iv_1);
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the panel is open. isCheck is reset when the panel closes
                // or its back arrow is pressed.
                if (!isCheck) {
                    flowPopWindow.showAsDropDown(title_back_btn);
                    title_iv_1.setText("确定");
                    title_iv_1.setBackground(null);
                    isCheck = true;
                }
            }
        });
    }

    class FlowsPopWindow extends PopupWindow implements CompoundButton.OnCheckedChangeListener {
        private EditText min, high;
        private ImageView back;
        private final Activity context;
        /**
         * The five sort options, kept mutually exclusive. Their order in this array decides which
         * orderRule getCheckInfo picks.
         */
        private CheckBox[] checkboxs = new CheckBox[5];
        private CheckBox promotion;
        private TextView okBtn;

        public FlowsPopWindow(Activity context, TextView okBtn) {
            this.context = context;
            this.okBtn = okBtn;
            initPop();
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        private void initPop() {
            View view = View.inflate(context, R.layout.flow_pop_window, null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置width,height属性
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            // Focusable so the price fields can take input. Touching outside the panel does not
            // close it.
            setOutsideTouchable(false);
            ColorDrawable dw = new ColorDrawable(0x66111111);
            setBackgroundDrawable(dw);
            // Every way of closing the panel runs this listener, including the back arrow, which
            // calls dismiss. So the current choices are always applied on close.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    isCheck = false;
                    okBtn.setBackgroundResource(R.drawable.btn_sz_normal_small);
                    okBtn.setText("");
                    getCheckInfo();
                }
            });
            back = (ImageView) view.findViewById(R.id.back);
            checkboxs[0] = (CheckBox) view.findViewById(R.id.all);
            // The first option starts checked, so a sort option is selected from the start.
            checkboxs[0].setChecked(true);
            checkboxs[1] = (CheckBox) view.findViewById(R.id.dg);
            checkboxs[2] = (CheckBox) view.findViewById(R.id.gd);
            checkboxs[3] = (CheckBox) view.findViewById(R.id.news);
            checkboxs[4] = (CheckBox) view.findViewById(R.id.like);
            checkboxs[0].setOnCheckedChangeListener(this);
            checkboxs[1].setOnCheckedChangeListener(this);
            checkboxs[2].setOnCheckedChangeListener(this);
            checkboxs[3].setOnCheckedChangeListener(this);
            checkboxs[4].setOnCheckedChangeListener(this);
            min = (EditText) view.findViewById(R.id.min);
            high = (EditText) view.findViewById(R.id.high);
            promotion = (CheckBox) view.findViewById(R.id.promotion);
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
            // Only checking a box has an effect: the boxes are matched by label text, and all
            // others are unchecked. Those unchecks call back here with isChecked false and are
            // ignored, so the calls do not loop. Unchecking the selected box by hand leaves no
            // option checked.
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

        private void getCheckInfo() {
            int index = 0;
            boolean isGet = false;
            float minPrice = 0f, highPrice = 0f;
            String orderRule = "default", hasPrompt = "";
            boolean isPrompt;
            boolean isChanged = false;
            // the last checked sort option wins
            for (int j = 0; j<checkboxs.length; j++) {
                if (checkboxs[j].isChecked()) {
                    index = j;
                    isGet = true;
                }
            }
            // isChanged becomes true whenever any box is checked, including the default, so from
            // the initial state every close sends the settings to the fragment.
            if (isGet) {
                switch (index) {
                    case 0:
                        orderRule = "default";
                        break;
                    case 1:
                        orderRule = "priceHigh";
                        break;
                    case 2:
                        orderRule = "priceLow";
                        break;
                    case 3:
                        orderRule = "publishTime";
                        break;
                    case 4:
                        orderRule = "salesCount";
                        break;
                }
                isChanged = true;
            }
            // A price range is used only when both fields are filled. Text that is not a number
            // leaves the range unused.
            if (!TextUtils.isEmpty(min.getText().toString()) && !TextUtils.isEmpty(high.getText().toString())) {
                try {
                    // If only the second value fails to parse, the catch resets both prices to 0.
                    // No check is made that the minimum is at most the maximum.
                    minPrice = Float.parseFloat(min.getText().toString());
                    highPrice = Float.parseFloat(high.getText().toString());
                    isChanged = true;
                } catch (NumberFormatException e) {
                    minPrice = 0f;
                    highPrice = 0f;
                }
            }
            isPrompt = promotion.isChecked();
            if (isPrompt) {
                hasPrompt = "Y";
                isChanged = true;
            }
            // Only the fragment on the current page gets the settings. hasPrompt stays "" without
            // promotion, and the prices stay 0 when no range was given.
            if (isChanged) {
                mFragments.get(viewpager.getCurrentItem()).setSelectInfo(orderRule, hasPrompt, minPrice, highPrice);
            }
        }
    }
}
