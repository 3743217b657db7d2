/*
 * Renders a flash-sale floor in a delegate-driven RecyclerView, made of a title bar, three tab
 * headers and a ViewPager of goods pages. isForViewType claims rows of view type 9, and
 * onCreateViewHolder inflates the layout, whose holder binds its views through ButterKnife.
 * onBindViewHolder sizes the views as fractions of the device width over 750, fills the title and
 * up to three tab headers from the row's TemplateBean, and gives the tab list to a
 * FlashSaleGoodsPagerAdapter. Page changes, from a swipe or from a tap on a header, pass to
 * switchIndecate, which keeps one indicator image in step with the page. Listeners are set again
 * on each bind, so a recycled holder acts only on its current item.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.List;

/**
 * 超值特惠风格3
 */
public class MarketFlashSaleThreeAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Rows whose view type equals this value are handled here; isForViewType compares against it.
     */
    public static int MARKET_FLASH_SALE_THREE_ID = 9;
    /**
     * Used to inflate the layout, read string resources, build the pager adapter and start link
     * navigation.
     */
    private Context mContext;
    private int distance;
    private float olePositionOffset;
    private int currentPosition;

    public MarketFlashSaleThreeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_FLASH_SALE_THREE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's constructor runs ButterKnife.bind, so all view fields are set before
        // onBindViewHolder uses them.
        MarketFlashSaleThreeViewHolder marketFlashSaleThreeViewHolder = new MarketFlashSaleThreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_three_layout, null));
        return marketFlashSaleThreeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final MarketFlashSaleThreeViewHolder viewHolder = (MarketFlashSaleThreeViewHolder) holder;
        // The row's payload must be a TemplateBean; any other type makes this cast throw
        // ClassCastException.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) data.getData();
        distance = BaseApplication.getDeviceWidth() * 670 / 750 / 3;
        //标题栏布局
        LinearLayout.LayoutParams title = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        // The title bar spans the full device width whatever its layout size was.
        title.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(title);
        // A null title or subtitle shows as empty text instead of failing.
        viewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");
        // Visibility is set in both branches because a recycled holder keeps the visibility from
        // its previous item.
        if (templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }
        // On a tap, nothing happens if the title or its link is null. Otherwise the link bean goes
        // through convertToLinkToBean, then opens its destination, and then a click event is
        // logged with the market page name, the template ID, the title text and the link value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), linkToBean.getValue());
            }
        });
        //轮播背景
        LinearLayout.LayoutParams cycler = (LinearLayout.LayoutParams) viewHolder.rl_background.getLayoutParams();
        // All sizes come from deviceWidth * n / 750 with integer division. For a width of 1080:
        // 1080*670/750 = 964 wide, 1080*513/750 = 738 high, and 1080*40/750 = 57 for each side
        // margin.
        cycler.width = BaseApplication.getDeviceWidth() * 670 / 750;
        cycler.height = BaseApplication.getDeviceWidth() * 513 / 750;
        cycler.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        cycler.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        viewHolder.rl_background.setLayoutParams(cycler);

        // Tab titles are drawn with simulated bold through the paint, and this is set on each
        // bind.
        viewHolder.tx_title_one.getPaint().setFakeBoldText(true);
        viewHolder.tx_title_two.getPaint().setFakeBoldText(true);
        viewHolder.tx_title_three.getPaint().setFakeBoldText(true);

        // The pager pages and the header texts both come from this list, so header N and page N
        // describe the same tab.
        final List<MarketIndexDataResopnse.FlashSaleStyleOne> tabList = templateBean.getData().getTabList();
        //初始菜单信息
        viewHolder.tx_title_two.setText("");
        viewHolder.tx_sub_title_two.setText("");
        viewHolder.tx_title_three.setText("");
        viewHolder.tx_sub_title_three.setText("");
        // Only the first three tabs get a header. For example, with two tabs, slots one and two
        // are filled and slot three stays blank.
        if (tabList.size() > 0) {
            viewHolder.tx_title_one.setText(tabList.get(0).getTitle().getContent());
            viewHolder.tx_sub_title_one.setText(tabList.get(0).getSubTitle().getContent());
        }

        if (tabList.size() > 1) {
            viewHolder.tx_title_two.setText(tabList.get(1).getTitle().getContent());
            viewHolder.tx_sub_title_two.setText(tabList.get(1).getSubTitle().getContent());
        }

        if (tabList.size() > 2) {
            viewHolder.tx_title_three.setText(tabList.get(2).getTitle().getContent());
            viewHolder.tx_sub_title_three.setText(tabList.get(2).getSubTitle().getContent());
        }

        // A new pager adapter is built on each bind from the tab list and the template ID.
        FlashSaleGoodsPagerAdapter adapter = new FlashSaleGoodsPagerAdapter(mContext, tabList, templateBean.getTempId());
        viewHolder.viewPager.setAdapter(adapter);

        // The indicator is set to the first tab before the listener is attached, to match the
        // reset to page 0 below.
        switchIndecate(viewHolder, 0);

        // The old listener is removed before a new one is added, because otherwise every rebind
        // would stack another listener, each holding a different holder item's state.
        viewHolder.viewPager.clearOnPageChangeListeners();
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Positions above 2 reach the default case of switchIndecate and leave the
                // indicators unchanged.
                switchIndecate(viewHolder, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Returns the pager to the first page for this item, which matches the indicator already
        // shown.
        viewHolder.viewPager.setCurrentItem(0);

        // Each header selects its page. ViewPager clamps the index to the page count, so tapping
        // the third header with only two tabs goes to page 1.
        viewHolder.ll_title_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.viewPager.setCurrentItem(0);
            }
        });
        viewHolder.ll_title_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.viewPager.setCurrentItem(1);
            }
        });
        viewHolder.ll_title_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.viewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * 切换导航栏（根据选择位置）
     *
     * @param holder
     * @param position
     */
    private void switchIndecate(MarketFlashSaleThreeViewHolder holder, int position) {
        // Shows exactly one of the three indicator images for positions 0 to 2. Any other position
        // changes nothing, so the previous indicator stays visible.
        switch (position) {
            case 0:
                holder.im_indication_one.setVisibility(View.VISIBLE);
                holder.im_indication_two.setVisibility(View.GONE);
                holder.im_indication_three.setVisibility(View.GONE);
                break;
            case 1:
                holder.im_indication_one.setVisibility(View.GONE);
                holder.im_indication_two.setVisibility(View.VISIBLE);
                holder.im_indication_three.setVisibility(View.GONE);
                break;
            case 2:
                holder.im_indication_one.setVisibility(View.GONE);
                holder.im_indication_two.setVisibility(View.GONE);
                holder.im_indication_three.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * ButterKnife fills these package-private fields when the constructor runs, and clears them
     * through the matching binding's unbind().
     */
    public class MarketFlashSaleThreeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;
        @BindView(R.id.ll_title_one)
        LinearLayout ll_title_one;
        @BindView(R.id.ll_title_two)
        LinearLayout ll_title_two;
        @BindView(R.id.ll_title_three)
        LinearLayout ll_title_three;
        @BindView(R.id.tx_title_one)
        TextView tx_title_one;
        @BindView(R.id.tx_sub_title_one)
        TextView tx_sub_title_one;
        @BindView(R.id.tx_title_two)
        TextView tx_title_two;
        @BindView(R.id.tx_sub_title_two)
        TextView tx_sub_title_two;
        @BindView(R.id.tx_title_three)
        TextView tx_title_three;
        @BindView(R.id.tx_sub_title_three)
        TextView tx_sub_title_three;
        @BindView(R.id.im_indication_one)
        ImageView im_indication_one;
        @BindView(R.id.im_indication_two)
        ImageView im_indication_two;
        @BindView(R.id.im_indication_three)
        ImageView im_indication_three;
        /**
         * The layout ID vierPager is bound to the field viewPager.
         */
        @BindView(R.id.vierPager)
        ViewPager viewPager;

        public MarketFlashSaleThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
