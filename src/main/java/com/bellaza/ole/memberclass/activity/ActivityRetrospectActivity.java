/*
 * Two-tab screen that keeps a row of inflated tab views in step with a ViewPager of fragments.
 * onCreate builds one tab view and one fragment for each string in tabsText, selects tab 0, and
 * then wires up tab clicks and page swipes. Both paths end in switchTab, which moves the
 * highlight, records currentIndex and turns the pager. Its early return on an unchanged index
 * stops the pager's own page callback from doing the same work a second time.
 */
package com.bellaza.ole.memberclass.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.memberclass.adapter.ActivityRetrospectViewPagerAdapter;
import com.bellaza.ole.memberclass.fragment.ActivityRetrospectFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityRetrospectActivity extends BaseActivity {
    @BindView(R.id.activity_retrospect_view_pager)
    ViewPager activityRetrospectViewPager;
    @BindView(R.id.activity_retrospect_tabs)
    LinearLayout activityRetrospectTabs;

    private int[] tabsText = {R.string.activity_retrospect_tab_hot, R.string.activity_retrospect_tab_new};
    private List<View> tabsView = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab has been highlighted yet, so the first switchTab call has no previous tab to
     * clear.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because the listeners are attached to the tab
        // views that initView fills in.
        initParams();
        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.activity_retrospect_title,true);
        for (int i = 0; i < tabsText.length; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.activity_retrospect_tab, activityRetrospectTabs, false);
            ((TextView)tab.findViewById(R.id.text)).setText(tabsText[i]);
            // i equals the list size at this point, so this appends, and index i in tabsView lines
            // up with the same index in tabsText and fragments.
            tabsView.add(i, tab);
            activityRetrospectTabs.addView(tab);

            fragments.add(ActivityRetrospectFragment.newInstance(i));
            // A new adapter is set on every pass; after the loop the pager's adapter holds one
            // fragment per tab, two in this case.
            ActivityRetrospectViewPagerAdapter adapter = new ActivityRetrospectViewPagerAdapter(getSupportFragmentManager(), fragments);
            activityRetrospectViewPager.setAdapter(adapter);
        }
        // Runs before any listener exists, so only the highlight and setCurrentItem take effect.
        switchTab(0);
    }

    private void initListener() {
        for (int i = 0; i < tabsView.size(); i++) {
            final int finalI = i;
            tabsView.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(finalI);
                }
            });
        }
        activityRetrospectViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void switchTab(int index) {
        // setCurrentItem below fires onPageSelected with the same index, and that second call
        // stops here.
        if(index == currentIndex){
            return;
        }
        if(currentIndex != -1){
            View currentView = tabsView.get(currentIndex);
            currentView.findViewById(R.id.text).setSelected(false);
            currentView.findViewById(R.id.line).setVisibility(View.GONE);
        }
        currentIndex = index;
        View currentView = tabsView.get(currentIndex);
        currentView.findViewById(R.id.text).setSelected(true);
        currentView.findViewById(R.id.line).setVisibility(View.VISIBLE);

        activityRetrospectViewPager.setCurrentItem(currentIndex);
    }

    private void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_retrospect;
    }
}
