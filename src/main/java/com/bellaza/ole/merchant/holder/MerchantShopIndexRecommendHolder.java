/*
 * A product list row with four sort headers (ll_total, ll_new, rl_xl, rl_price) above a ViewPager
 * holding one MerchantShopIndexProductFragment per header, where header index and page index are
 * the same number. A header tap sets currentTab, repaints the headers in switchTab, picks an
 * orderBy key, gives the key to the page for the sales and price headers, and moves the pager
 * there. A swipe goes the other way: onPageSelected updates currentTab and repaints.
 * childRecyclerView follows the page on show so outer scrolling code can reach its list.
 */
package com.bellaza.ole.merchant.holder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andyyuan.nestedvvrecyclerview.java.view.ChildRecyclerView;
import com.bellaza.ole.R;
import com.bellaza.ole.merchant.adapter.MechantRecomandProductPagerAdapter;
import com.bellaza.ole.merchant.fragment.MerchantShopIndexProductFragment;

import java.util.List;

public class MerchantShopIndexRecommendHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.rl_xl)
    RelativeLayout rl_xl;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.tx_total)
    TextView tx_total;
    @BindView(R.id.v_total_tag)
    View v_total_tag;
    @BindView(R.id.tx_xl)
    TextView tx_xl;
    @BindView(R.id.v_xl_tag)
    View v_xl_tag;
    @BindView(R.id.im_xl_state)
    ImageView im_xl_state;
    @BindView(R.id.tx_new)
    TextView tx_new;
    @BindView(R.id.v_new_tag)
    View v_new_tag;
    @BindView(R.id.tx_price)
    TextView tx_price;
    @BindView(R.id.v_price_tag)
    View v_price_tag;
    @BindView(R.id.im_price_state)
    ImageView im_price_state;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Selected header, 0 for ll_total, 1 for ll_new, 2 for rl_xl and 3 for rl_price; it is passed
     * to myFragments.get and setCurrentItem, so the price tap needs at least four fragments.
     */
    private int currentTab = 0;
    //sort%3: 1降序 2升序 0默认图标(按降序请求)
    private int priceSort = 1;
    /**
     * Same tap counter as priceSort but for the sales header.
     */
    private int sellSort = 1;
    /**
     * Sort key from the latest header tap; only the sales and price handlers pass it on, through
     * setOrderBy.
     */
    private String orderBy = "INTEGRATION_DESC";
    private Context mContext;
    private MechantRecomandProductPagerAdapter pagerAdapter;
    private List<String> titleList;
    private List<MerchantShopIndexProductFragment> myFragments;
    /**
     * List of the page on show, refreshed in the constructor, onPageSelected and
     * getCurrentChildRecyclerView.
     */
    public ChildRecyclerView childRecyclerView;
    private FragmentManager fragmentManager;

    public MerchantShopIndexRecommendHolder(View itemView, Context context, FragmentManager fragmentManager, List<String> titleList, List<MerchantShopIndexProductFragment> myFragments) {
        super(itemView);
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.titleList = titleList;
        this.myFragments = myFragments;
        // Binding must come before initTitle and the listener below, because both use the bound
        // views.
        ButterKnife.bind(this, itemView);
        initTitle();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on swipes and also after initData moves the pager to a new page, so
                // switchTab can run twice for one tap with the same state and the same result.
                childRecyclerView = myFragments.get(position).getChildRecyclerView();
                currentTab = position;
                switchTab();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Needs a non-empty fragment list; page 0 matches the starting currentTab of 0.
        childRecyclerView = myFragments.get(0).getChildRecyclerView();
    }


    /**
     * Sets a click handler on each header; each one updates currentTab and the header look before
     * it moves the pager.
     */
    private void initTitle() {
        ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                switchTab();
                orderBy = "INTEGRATION_DESC";
                initData();
            }
        });
        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                switchTab();
                orderBy = "SHELFTIME_DESC";
                initData();
            }
        });
        rl_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次点击同一个标签时切换排序方式
                if (currentTab == 2) {
                    sellSort++;
                } else {
                    // Coming from another header always starts the cycle at 1, whatever switchTab
                    // left in the counter.
                    sellSort = 1;
                }
                currentTab = 2;
                switchTab();
                // Tap cycle traced: from another header sellSort is 1, giving the down icon and
                // VOLUME_DESC; a second tap gives 2, the up icon and VOLUME_ASC; a third gives 3,
                // so 3 % 3 is 0, the default icon shows and VOLUME_DESC is sent; a fourth gives 4
                // and repeats the first step.
                if (sellSort % 3 == 0 || sellSort % 3 == 1) {
                    orderBy = "VOLUME_DESC";
                } else {
                    orderBy = "VOLUME_ASC";
                }
                // The order is pushed to page 2 whenever the page's view stands, so a page left
                // ascending goes back to descending. A page whose view is built anew loads its
                // own descending order.
                if (myFragments.get(currentTab).getView() != null)
                    myFragments.get(currentTab).setOrderBy(orderBy);
                initData();
            }
        });
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == 3) {
                    // Same cycle as the sales header: down icon with PRICE_DESC, then up with
                    // PRICE_ASC, then the default icon with PRICE_DESC again.
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 3;
                switchTab();
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    orderBy = "PRICE_DESC";
                } else {
                    orderBy = "PRICE_ASC";
                }

                // As on the sales tab, the order goes to a page whose view stands.
                if (myFragments.get(currentTab).getView() != null)
                    myFragments.get(currentTab).setOrderBy(orderBy);
                initData();
            }
        });
    }

    /**
     * Moves the pager to the page of the chosen header. The page can change or stay as it is; both
     * cases are handled by the listener and the header state already set.
     */
    private void initData() {
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Every case repaints all four headers: the chosen one gets c_AB6E1F text and a visible tag,
     * the rest get c_222222, an invisible tag and the default icon.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                tx_total.setTextColor(mContext.getResources().getColor(R.color.c_AB6E1F));
                v_total_tag.setVisibility(View.VISIBLE);

                tx_new.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);

                tx_xl.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);

                tx_price.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                // Clearing the counters matters for swipes: swiping onto the sales page right
                // after this shows the default icon, because sellSort % 3 is 0.
                priceSort = 0;
                sellSort = 0;
                break;
            case 1:
                tx_total.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);

                tx_new.setTextColor(mContext.getResources().getColor(R.color.c_AB6E1F));
                v_new_tag.setVisibility(View.VISIBLE);

                tx_xl.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);

                tx_price.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                sellSort = 0;
                break;
            case 2:
                tx_total.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);

                tx_new.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);

                tx_xl.setTextColor(mContext.getResources().getColor(R.color.c_AB6E1F));
                v_xl_tag.setVisibility(View.VISIBLE);
                // Icon from the counter: remainder 0 gives the default icon, 1 gives down, 2 gives
                // up.
                if (sellSort % 3 == 0) {
                    im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (sellSort % 3 == 1) {
                    im_xl_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (sellSort % 3 == 2) {
                    im_xl_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                tx_price.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                break;
            case 3:
                tx_total.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);

                tx_new.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);

                tx_xl.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);

                tx_price.setTextColor(mContext.getResources().getColor(R.color.c_AB6E1F));
                v_price_tag.setVisibility(View.VISIBLE);
                if (priceSort % 3 == 0) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (priceSort % 3 == 1) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 3 == 2) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                // A swipe from the price page to the sales page then shows the down icon; a tap on
                // the sales header sets the counter to 1 anyway.
                sellSort = 1;
                break;
            // Indexes outside 0 to 3 leave every header as it is.
            default:
                break;
        }
    }

    /**
     * 获取当前页面的ChildRecyclerView
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Uses the pager's own current item, not currentTab, so the result is the page that is
        // really showing.
        childRecyclerView = myFragments.get(viewPager.getCurrentItem()).getChildRecyclerView();
        return childRecyclerView;
    }

    /**
     * The first call makes the adapter from the lists given to the constructor. Later calls only
     * tell it that the data changed.
     */
    public void bindData() {
        if (pagerAdapter == null) {
            pagerAdapter = new MechantRecomandProductPagerAdapter(fragmentManager, titleList, myFragments);
            viewPager.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current one alive. Pages further away can lose
            // their views, so getView returns null for them in the tap handlers.
            viewPager.setOffscreenPageLimit(1);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
