/*
 * Renders one home-page coupon floor of view type 5001 for a delegating RecyclerView adapter: a
 * titled header, a paged coupon banner and up to three navigation columns. onCreateViewHolder
 * inflates the floor layout, and FloorCouponTwoListHolder binds its views by id. onBindViewHolder
 * then casts the item's data to a TemplateBean and reads its coupons and column list. The banner
 * gets a fixed 80dp height, screen-relative side margins and a negative page gap, and an inner
 * MZViewHolder fills each coupon page. Clicks on the header, a coupon or a column convert the
 * matching link object and open it with the stored context, and coupon and column clicks also log
 * analytics events.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class FloorCouponListTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Context used for inflation, string lookup and opening link targets. It is kept for the
     * adapter's whole lifetime.
     */
    private Context mContext;

    public FloorCouponListTwoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * ButterKnife.bind in the constructor fills all thirteen fields, so each is set once
     * construction returns. The class is static, so it holds no reference to the adapter.
     */
    public static class FloorCouponTwoListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.mzb_layout) MZBannerView3 mzb_layout;
        @BindView(R.id.rl_tite) RelativeLayout rl_tite;
        @BindView(R.id.tx_subtitle) TextView tx_subtitle;
        @BindView(R.id.rl_column1) RelativeLayout rl_column1;
        @BindView(R.id.rl_column2) RelativeLayout rl_column2;
        @BindView(R.id.rl_column3) RelativeLayout rl_column3;
        @BindView(R.id.tv_sub_column_title1) TextView tv_sub_column_title1;
        @BindView(R.id.tv_sub_column_title2) TextView tv_sub_column_title2;
        @BindView(R.id.tv_sub_column_title3) TextView tv_sub_column_title3;
        @BindView(R.id.tv_column_tile1) TextView tv_column_tile1;
        @BindView(R.id.tv_column_tile2) TextView tv_column_tile2;
        @BindView(R.id.tv_column_tile3) TextView tv_column_tile3;

        public FloorCouponTwoListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Answers true only for view type 5001, so this delegate handles just that one floor kind.
        return 5001 == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.floor_coupon_list_two_layout, null);
        return new FloorCouponTwoListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        // Both casts assume the item was built for type 5001. The holder must come from
        // onCreateViewHolder above and item.getData() must be a TemplateBean, or a
        // ClassCastException is thrown.
        final FloorCouponTwoListHolder viewHolder = (FloorCouponTwoListHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // The page click listener and setPages both capture this same list object, so click
        // positions index into the list the pages were built from.
        final List<NewHomePageDataResopnse.CouponBean> coupons = templateBean.getData().getCoupons();

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewHolder.mzb_layout.getLayoutParams();
        // The banner height is fixed at 80dp converted to pixels, which is 240 px at density 3.0.
        // The cast to LinearLayout.LayoutParams requires the banner's parent in the layout to be a
        // LinearLayout.
        layoutParams1.height = (int) (80.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        viewHolder.mzb_layout.setLayoutParams(layoutParams1);

        // The margin scales screen width against a 750-unit design width. On a 1080 px screen,
        // 1080 * 20 / 750 = 21600 / 750 truncates to 28, so setViewMargin gets 56 px on each side.
        int margin = BaseApplication.getDeviceWidth() * 20 / 750;
        viewHolder.mzb_layout.setViewMargin(margin * 2, 0, margin * 2, 0);

        // The page width w is 225dp in pixels. With a 1080 px screen, density 3.0 and margin 28, w
        // = 675 and padding = 1080 - 675 - 112 = 293, so the pager space margin becomes -293.
        int w = (int) (225.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // negative page margin so the neighbouring coupons peek in at the sides
        int padding = BaseApplication.getDeviceWidth() - w - (margin * 4);
        viewHolder.mzb_layout.setPagerSpaceMargin(padding * -1);

        viewHolder.mzb_layout.setIndicatorVisible(false);

        // position is used directly as an index into coupons, so it must fall within 0 to
        // coupons.size() - 1. A coupon without a link does nothing and logs no event.
        viewHolder.mzb_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                OleLinkToBean linkTo = coupons.get(position).getLinkTo();
                if (linkTo == null) {
                    return;
                }
                // The link is converted before LinkToActivity opens it. The analytics event
                // follows, carrying the template id, the coupon name and the link value.
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext,false);
                UmengEventUtils.vipTicketCenter(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(), coupons.get(position).getName(),linkTo.getValue());
            }
        });

        viewHolder.mzb_layout.setIndicatorVisible(false);

        // Each page gets its own MZViewHolder. createView inflates the coupon item layout and
        // caches its views in fields, and onBind fills those cached views, so createView must run
        // before onBind for the same holder.
        viewHolder.mzb_layout.setPages(coupons, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<NewHomePageDataResopnse.CouponBean>() {
                    TextView tv_price;
                    TextView tv_desc;
                    TextView tv_integral;
                    TextView tv_use_amount;
                    TextView tv_delivery_date;
                    RelativeLayout rl_item_container;

                    @Override
                    public View createView(Context context) {

                        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_two, null);
                        tv_price = (TextView) view.findViewById(R.id.tv_price);
                        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                        tv_integral = (TextView) view.findViewById(R.id.tv_integral);
                        tv_use_amount=(TextView) view.findViewById(R.id.tv_use_amount);
                        tv_delivery_date = (TextView) view.findViewById(R.id.tv_delivery_date);
                        rl_item_container=(RelativeLayout) view.findViewById(R.id.rl_item_container);
                        return view;
                    }

                    @Override
                    public void onBind(Context context, int position, NewHomePageDataResopnse.CouponBean data) {

                        // Sets the item container to 80dp by 210dp in pixels by changing its
                        // existing layout params object. At density 3.0 that is 240 by 630 px.
                        ViewGroup.LayoutParams layoutParams = rl_item_container.getLayoutParams();
                        layoutParams.height = (int) (80.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        layoutParams.width = (int) (210.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);

                        tv_price.setText(data.getPrice());
                        tv_desc.setText(data.getDesc());
                        tv_integral.setText(data.getIntegralStr());
                        // The use amount is formatted into a string resource that has a
                        // placeholder.
                        tv_use_amount.setText(BaseApplication.getInstance().getResources().getString(R.string.str_use_amount,data.getUseAmount()));
                        // The date line becomes INVISIBLE rather than GONE when either date is
                        // missing, so it keeps its space in the item. With both dates present,
                        // they fill the two placeholders of the validity string.
                        if (data.getEffectedBegin() == null || data.getEffectedEnd() == null) {
                            tv_delivery_date.setVisibility(View.INVISIBLE);
                        } else {
                            tv_delivery_date.setText(BaseApplication.getInstance().getResources().getString(R.string.str_valid_date,data.getEffectedBegin(),data.getEffectedEnd()));
                            tv_delivery_date.setVisibility(View.VISIBLE);
                        }
                    }
                };
            }
        });

        // A missing title object falls back to a fixed text. The fake-bold flag on the paint is
        // set again on every bind.
        viewHolder.tv_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "天天领券");
        viewHolder.tv_title.getPaint().setFakeBoldText(true);

        // The listener reads the title at click time, so a click does nothing when the template
        // has no title or the title has no link.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext,false);
            }
        });

        // The subtitle is shown only when both the subtitle object and its content are non-null.
        // An empty string is still made VISIBLE.
        if (templateBean.getSubTitle() != null && templateBean.getSubTitle().getContent() != null) {
            viewHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
            viewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subtitle.setVisibility(View.GONE);
        }

        // Columns are handled by position: indexes 0, 1 and 2 feed the three fixed column views,
        // and any entries after the third are ignored.
        final List<NewHomePageDataResopnse.ColumnBean> columnList = templateBean.getData().getColumnList();

        // Each slot is set in both branches, with the listener and texts cleared when the list is
        // null or too short. This way a recycled holder keeps no earlier floor's column text or
        // click target. For a list of two, columns one and two are filled and column three is
        // cleared.
        if (columnList != null && columnList.size() > 0) {
            viewHolder.rl_column1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The navigation event is logged on every click with the title text currently
                    // shown. It runs before the link checks, so it fires even when the column has
                    // no title or link.
                    UmengEventUtils.vipTicketCentreNavigation(mContext.getString(R.string.event_pagename_home),viewHolder.tv_column_tile1.getText().toString());
                    if (columnList.get(0).getTitle() == null) {
                        return;
                    }
                    OleLinkToBean linkTo = columnList.get(0).getTitle().getLinkTo();
                    if (linkTo == null) {
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkTo);
                    linkTo.LinkToActivity(mContext,false);
                }
            });
            viewHolder.tv_column_tile1.getPaint().setFakeBoldText(true);
            // A column without a title or subtitle object shows an empty string in that view.
            viewHolder.tv_column_tile1.setText(columnList.get(0).getTitle() == null ? "" : columnList.get(0).getTitle().getContent());
            viewHolder.tv_sub_column_title1.setText(columnList.get(0).getSubTitle() == null ? "" : columnList.get(0).getSubTitle().getContent());
        } else {
            viewHolder.rl_column1.setOnClickListener(null);
            viewHolder.tv_column_tile1.setText("");
            viewHolder.tv_sub_column_title1.setText("");
        }

        // Same handling as the first column for index 1, which needs at least two entries.
        if (columnList != null && columnList.size() > 1) {
            viewHolder.rl_column2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UmengEventUtils.vipTicketCentreNavigation(mContext.getString(R.string.event_pagename_home),viewHolder.tv_column_tile2.getText().toString());
                    if (columnList.get(1).getTitle() == null) {
                        return;
                    }
                    OleLinkToBean linkTo = columnList.get(1).getTitle().getLinkTo();
                    if (linkTo == null) {
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkTo);
                    linkTo.LinkToActivity(mContext,false);
                }
            });
            viewHolder.tv_column_tile2.getPaint().setFakeBoldText(true);
            viewHolder.tv_column_tile2.setText(columnList.get(1).getTitle() == null ? "" : columnList.get(1).getTitle().getContent());
            viewHolder.tv_sub_column_title2.setText(columnList.get(1).getSubTitle() == null ? "" : columnList.get(1).getSubTitle().getContent());
        } else {
            viewHolder.rl_column2.setOnClickListener(null);
            viewHolder.tv_column_tile2.setText("");
            viewHolder.tv_sub_column_title2.setText("");
        }

        // Third column, index 2, which is filled only when the list has at least three entries.
        if (columnList != null && columnList.size() > 2) {
            viewHolder.rl_column3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UmengEventUtils.vipTicketCentreNavigation(mContext.getString(R.string.event_pagename_home),viewHolder.tv_column_tile3.getText().toString());
                    if (columnList.get(2).getTitle() == null) {
                        return;
                    }
                    OleLinkToBean linkTo = columnList.get(2).getTitle().getLinkTo();
                    if (linkTo == null) {
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkTo);
                    linkTo.LinkToActivity(mContext,false);
                }
            });
            viewHolder.tv_column_tile3.getPaint().setFakeBoldText(true);
            viewHolder.tv_column_tile3.setText(columnList.get(2).getTitle() == null ? "" : columnList.get(2).getTitle().getContent());
            viewHolder.tv_sub_column_title3.setText(columnList.get(2).getSubTitle() == null ? "" : columnList.get(2).getSubTitle().getContent());
        } else {
            viewHolder.rl_column3.setOnClickListener(null);
            viewHolder.tv_column_tile3.setText("");
            viewHolder.tv_sub_column_title3.setText("");
        }
    }
}
