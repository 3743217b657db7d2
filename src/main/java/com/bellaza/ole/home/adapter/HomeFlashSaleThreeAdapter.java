/*
 * Renders one home-page flash-sale floor: a title bar, three tabs and a ViewPager of goods, as the
 * delegate for view type 6. onCreateViewHolder inflates the layout, and its holder binds the
 * views. onBindViewHolder sizes the containers from the device width, fills the title and tab
 * texts from the floor's TemplateBean, gives the pager a HomeFlashSaleGoodsPagerAdapter over the
 * tab list, and wires the taps. Tab taps move the pager, and the pager's page-selected callback
 * calls switchIndecate so the matching indicator image shows. Holders are recycled, so each bind
 * resets the texts, the current page and the listeners.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.List;

public class HomeFlashSaleThreeAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    private float olePositionOffset;
    /**
     * Recomputed on every bind as a third of the background width; for example, a device width of
     * 1080 gives 964 / 3 = 321.
     */
    private int distance;
    private int currentPosition;

    public HomeFlashSaleThreeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketFlashSaleThreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_three_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // Final so that the click and page listeners below can capture it.
        final MarketFlashSaleThreeViewHolder viewHolder = (MarketFlashSaleThreeViewHolder) holder;
        // data.getData() must hold a TemplateBean, or this cast throws ClassCastException.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        distance = (670 * BaseApplication.getDeviceWidth() / 750) / 3;
        LinearLayout.LayoutParams params_rl_tite = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        // The title bar spans the full device width; casting to LinearLayout params requires
        // rl_tite to sit in a LinearLayout.
        params_rl_tite.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(params_rl_tite);

        viewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");

        // The subtitle is hidden when the subtitle object is missing or its text is empty, so it
        // takes no space.
        if (templateBean.getSubTitle() == null || TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        }
        // A tap does nothing unless both the title and its link exist. Otherwise the link is
        // prepared with convertToLinkToBean, opened, and reported with the page name, template id,
        // title text and link value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) return;
                OleLinkToBean beanTitle = templateBean.getTitle().getLinkTo();
                if (beanTitle == null)
                    return;
                OleLinkToBean.convertToLinkToBean(beanTitle);
                beanTitle.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getTitle().getContent(),beanTitle.getValue());
            }
        });


        // The background is 670/750 of the device width, with 40/750 margins on each side, so 670
        // + 40 + 40 fills the width. At 1080 px this gives 964 wide, 709 high and 57 px margins,
        // because integer division rounds each value down.
        LinearLayout.LayoutParams params_rl_background = (LinearLayout.LayoutParams) viewHolder.rl_background.getLayoutParams();
        params_rl_background.width = 670 * BaseApplication.getDeviceWidth() / 750;
        params_rl_background.height = 493 * BaseApplication.getDeviceWidth() / 750;
        params_rl_background.leftMargin = 40 * BaseApplication.getDeviceWidth() / 750;
        params_rl_background.rightMargin = 40 * BaseApplication.getDeviceWidth() / 750;
        viewHolder.rl_background.setLayoutParams(params_rl_background);


        viewHolder.tx_title_one.getPaint().setFakeBoldText(true);
        viewHolder.tx_title_two.getPaint().setFakeBoldText(true);
        viewHolder.tx_title_three.getPaint().setFakeBoldText(true);
        // getTabList must be non-null, and each entry used below needs a non-null title and
        // subtitle.
        List<NewHomePageDataResopnse.FlashSaleStyleOne> listTempBean = templateBean.getData().getTabList();
        // Tabs two and three are blanked first so that a recycled holder keeps no earlier text
        // when the list is shorter. For example, a list of two fills tabs one and two and leaves
        // three empty.
        viewHolder.tx_title_two.setText("");
        viewHolder.tx_sub_title_two.setText("");
        viewHolder.tx_title_three.setText("");
        viewHolder.tx_sub_title_three.setText("");
        if (listTempBean.size() > 0) {
            viewHolder.tx_title_one.setText(listTempBean.get(0).getTitle().getContent());
            viewHolder.tx_sub_title_one.setText(listTempBean.get(0).getSubTitle().getContent());
        }

        // With exactly two entries only tab two is added. The next block handles three or more,
        // and entries past index 2 get no tab.
        if(listTempBean.size()>1 && listTempBean.size()<=2){
            viewHolder.tx_title_two.setText(listTempBean.get(1).getTitle().getContent());
            viewHolder.tx_sub_title_two.setText(listTempBean.get(1).getSubTitle().getContent());
        }
        if (listTempBean.size() > 2) {
            viewHolder.tx_title_two.setText(listTempBean.get(1).getTitle().getContent());
            viewHolder.tx_sub_title_two.setText(listTempBean.get(1).getSubTitle().getContent());

            viewHolder.tx_title_three.setText(listTempBean.get(2).getTitle().getContent());
            viewHolder.tx_sub_title_three.setText(listTempBean.get(2).getSubTitle().getContent());
        }
        // Resets a recycled pager to the first page and shows the first indicator directly.
        // Selecting the page the pager already shows fires no page-selected callback.
        viewHolder.viewPager.setCurrentItem(0);
        switchIndecate(viewHolder, 0);


        HomeFlashSaleGoodsPagerAdapter pagerAdapter = new HomeFlashSaleGoodsPagerAdapter(mContext, listTempBean, templateBean.getTempId());
        viewHolder.viewPager.setAdapter(pagerAdapter);

        // Listeners are cleared before adding one; otherwise each rebind of a recycled holder
        // would stack another listener.
        viewHolder.viewPager.clearOnPageChangeListeners();
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pager, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switchIndecate(viewHolder,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab taps select pages 0, 1 and 2; the indicator then follows through onPageSelected.
        viewHolder.ll_title_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.viewPager.setCurrentItem(0);

            }
        });
        viewHolder.ll_title_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.viewPager.setCurrentItem(1);

            }
        });
        viewHolder.ll_title_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.viewPager.setCurrentItem(2);

            }
        });
    }
    /**
     * Shows the indicator image for the given position and hides the other two. A position outside
     * 0 to 2 matches no case and leaves all three unchanged.
     */
    private void switchIndecate(MarketFlashSaleThreeViewHolder viewHolder,int position){
        switch (position){
            case 0:
                viewHolder.im_indication_one.setVisibility(View.VISIBLE);
                viewHolder.im_indication_two.setVisibility(View.GONE);
                viewHolder.im_indication_three.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.im_indication_one.setVisibility(View.GONE);
                viewHolder.im_indication_two.setVisibility(View.VISIBLE);
                viewHolder.im_indication_three.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.im_indication_one.setVisibility(View.GONE);
                viewHolder.im_indication_two.setVisibility(View.GONE);
                viewHolder.im_indication_three.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public boolean isForViewType(int viewType) {
        // Returns true only for view type 6.
        return 6 == viewType;
    }

    public class MarketFlashSaleThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.vierPager)
        ViewPager viewPager;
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
         * Binds immediately, so every field is set before onBindViewHolder runs.
         */
        public MarketFlashSaleThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
