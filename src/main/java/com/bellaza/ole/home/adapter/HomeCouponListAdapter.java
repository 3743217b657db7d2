/*
 * Renders one home-page list row of coupon cards as a horizontally paged banner under a tappable
 * title. onBindViewHolder reads the card list out of the row's template, sizes the banner from
 * screen width and density, and gives it a page holder that draws each card and picks its
 * background from the card's state. Tapping a claimable card sends a claim request; on success the
 * card's state and the tapped page's background change together. Tapping any other card, or the
 * title row, opens that item's link.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */

public class HomeCouponListAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Used for inflation, string lookups, the login screen and link navigation, so it must be a
     * context that can start activities.
     */
    private Context mContext;

    public HomeCouponListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root gets no layout params taken from the
        // list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_coupon_list_layout, null);
        return new HomeCouponListHolder(view);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return 26 == viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // The row's data must be a TemplateBean whose inner data holds the card list, or these
        // casts and calls fail.
        HomeCouponListHolder viewHolder = ((HomeCouponListHolder) holder);
        NewHomePageDataResopnse.TemplateBean temp = (NewHomePageDataResopnse.TemplateBean) data.getData();
        final List<NewHomePageDataResopnse.CardBean> cards = temp.getData().getCards();

        //设置banner
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mzb_layout.getLayoutParams();
        // The banner is fixed at 90dp; at density 3.0 that is 270 pixels.
        layoutParams.height = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        viewHolder.mzb_layout.setLayoutParams(layoutParams);
        // Margin is 20/750 of the screen width, with integer division: at 1080 pixels wide, 21600
        // / 750 gives 28.
        int margin = 20 * BaseApplication.getDeviceWidth() / 750;
        viewHolder.mzb_layout.setViewMargin(margin * 2, 0, margin * 2, 0);
        // Screen width minus a 260dp page and four margins; at 1080 pixels wide and density 3.0
        // that is 1080 - 780 - 112 = 188, passed on as -188.
        int pagerSpace = BaseApplication.getDeviceWidth() - (int) (260 * BaseApplication.getInstance().getResources().getDisplayMetrics().density)
                - (margin * 4);
        viewHolder.mzb_layout.setPagerSpaceMargin(pagerSpace * -1);
        viewHolder.mzb_layout.setIndicatorVisible(false);
        // The listener holds the same cards list the pages are drawn from, so position indexes
        // straight into it and state changes made here are seen by later binds.
        viewHolder.mzb_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                NewHomePageDataResopnse.CardBean card = cards.get(position);
                UmengEventUtils.receiveDiscount(card.getName(), card.getAmount(),
                        mContext.getString(R.string.event_pagename_home), card.getActivityId());
                // A card is claimed only when its state is c_100 and it has an activity id; every
                // other card, including c_100 without an id, takes the link branch below.
                if ("c_100".equals(cards.get(position).getState()) &&
                        !TextUtils.isEmpty(cards.get(position).getActivityId())) { //领券（活动）
                    // A logged-out user goes to the login screen and no request is sent.
                    if (MemberUtils.isLogin()) {
                        Map<String, Object> params = new HashMap<>(1);
                        params.put("activityId", cards.get(position).getActivityId());
                        ServiceManger.getInstance().getNormalCoupon(params, new BaseRequestCallback<BaseResponseData>() {
                            @Override
                            public void onSuccess(BaseResponseData json) {
                                // The new state is set on the card as well as the tapped page, so
                                // a later onBind draws the same background: c_101 maps to
                                // bg_yhq_ylq and c_104 to bg_yhq_qsy in the switch below.
                                if (json != null && json.getRETURN_CODE().equals("S0A00000")) {
                                    View rl_item_container = view.findViewById(R.id.rl_item_container);
                                    String activeLinkTo = cards.get(position).getActiveLinkTo();
                                    // A card with no active link becomes c_101; one with a link
                                    // becomes c_104.
                                    if (TextUtils.isEmpty(activeLinkTo)) {
                                        cards.get(position).setState("c_101");
                                        rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_ylq);
                                    } else {
                                        cards.get(position).setState("c_104");
                                        rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qsy);
                                    }

                                    // The server's message is shown when present, otherwise a
                                    // fixed success text.
                                    ToastUtil.showToast(TextUtils.isEmpty(json.getRETURN_DESC()) ? "领取成功" : json.getRETURN_DESC());
                                } else {
                                    ToastUtil.showToast(json.getRETURN_DESC());
                                }
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                // The parent callback still runs before the error text is shown as
                                // a toast.
                                super.onFailed(errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                        });
                    } else {
                        MemberUtils.pushLoginVc(mContext);
                    }
                } else { //跳转
                    // A card without a link does nothing when tapped.
                    OleLinkToBean oleLinkToBean = cards.get(position).getLinkTo();
                    if (oleLinkToBean == null) return;
                    // The link is converted before navigating and the return value is ignored, the
                    // same order the title row and the flash-sale images use.
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    oleLinkToBean.LinkToActivity(mContext, false);
                }
            }
        });

        viewHolder.mzb_layout.setIndicatorVisible(false);
        // Each page gets its own holder, which keeps the child views it found in createView for
        // its onBind calls.
        viewHolder.mzb_layout.setPages(cards, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<NewHomePageDataResopnse.CardBean>() {
                    TextView tv_amount;
                    TextView tv_name;
                    TextView tv_desc;
                    TextView tv_delivery_date;
                    RelativeLayout rl_item_container;

                    @Override
                    public View createView(Context context) {
                        View returnView = LayoutInflater.from(context).inflate(R.layout.home_adapter_coupon_item_layout, null);
                        tv_amount = returnView.findViewById(R.id.tv_amount);
                        tv_name = returnView.findViewById(R.id.tv_name);
                        tv_desc = returnView.findViewById(R.id.tv_desc);
                        tv_delivery_date = returnView.findViewById(R.id.tv_delivery_date);
                        rl_item_container = returnView.findViewById(R.id.rl_item_container);
                        return returnView;
                    }

                    @Override
                    public void onBind(Context context, int position, NewHomePageDataResopnse.CardBean data) {
                        ViewGroup.LayoutParams layoutParams = rl_item_container.getLayoutParams();
                        layoutParams.height = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        layoutParams.width = (int) (245 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        tv_amount.setText(data.getAmount());
                        tv_name.setText(data.getName());
                        tv_name.getPaint().setFakeBoldText(true);
                        tv_desc.setText(data.getDesc());
                        tv_desc.getPaint().setFakeBoldText(true);
                        // The validity line appears only when both begin and end times are
                        // present; otherwise it is hidden but still takes its space, so cards keep
                        // the same layout.
                        if (data.getBeginTime() != null && data.getEndTime() != null) {
                            tv_delivery_date.setText(BaseApplication.getInstance().getString(R.string.str_delivery_date, data.getBeginTime(), data.getEndTime()));
                            tv_delivery_date.setVisibility(View.VISIBLE);
                        } else {
                            tv_delivery_date.setVisibility(View.INVISIBLE);
                        }
                        // A null state, or a state outside these six, leaves whatever background
                        // the container already had.
                        if (data.getState() != null) {
                            switch (data.getState()) {
                                case "c_100":
                                    rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qlq);
                                    break;
                                case "c_101":
                                    rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_ylq);
                                    break;
                                case "c_102":
                                    rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qgm);
                                    break;
                                case "c_103":
                                    rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_ygm);
                                    break;
                                case "c_104":
                                    rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qsy);
                                    break;
                                case "c_105":
                                    rl_item_container.setBackgroundResource(R.mipmap.pic_qylw);
                                    break;
                            }
                        }
                    }
                };
            }
        });
        //设置标题
        viewHolder.tv_title.setText(temp.getTitle() != null ? temp.getTitle().getContent() : "天天领券");
        viewHolder.tv_title.getPaint().setFakeBoldText(true);


        // Tapping the title row does nothing when the title or its link is missing; otherwise it
        // navigates first and then logs an event with the template id, the title text and the link
        // value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (temp.getTitle() == null) return;
                OleLinkToBean oleLinkToBean = temp.getTitle().getLinkTo();
                if (oleLinkToBean == null) return;
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.receiveDiscount(mContext.getString(R.string.event_pagename_home), temp.getTempId(), temp.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });
    }


    /**
     * Its three views are filled by ButterKnife.bind in the constructor, through the matching
     * view-binding class.
     */
    public static class HomeCouponListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.mzb_layout)
        MZBannerView3 mzb_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public HomeCouponListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
