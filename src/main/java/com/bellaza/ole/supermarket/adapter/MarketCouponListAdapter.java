/*
 * Renders the coupon floor of the supermarket page as a banner of coupon cards under a clickable
 * title. The host asks isForViewType whether a row's view type matches, creates a holder from the
 * inflated layout, then calls onBindViewHolder with the floor item, whose data is cast to a
 * template bean holding the card list. Binding sizes and spaces the banner, installs a page click
 * listener and a page holder creator over the same list, and wires the title. Clicking a claimable
 * card sends a claim request and, on success, updates that card's state in the shared list and its
 * page background in place.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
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

public class MarketCouponListAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * View type this delegate claims; it is public and non-final, so isForViewType compares
     * against whatever value it holds at the time.
     */
    public static int MARKET_COUPON_LIST_ID = 26;

    public MarketCouponListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_COUPON_LIST_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout attributes from the XML are not
        // applied to the row view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_coupon_list_layout, null);
        return new MarketCouponListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem model) {
        MarketCouponListHolder viewHolder = (MarketCouponListHolder) holder;
        // The cast assumes the floor item for this view type carries a template bean; cards is the
        // one list that both the click listener and the banner pages read.
        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) model.getData();
        final List<MarketIndexDataResopnse.CardBean> list = templateBean.getData().getCards();
        // The cast requires the banner's parent in the holder layout to be a LinearLayout. The
        // height is 90 dp in pixels, e.g. 270 px at density 3.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mzb_layout.getLayoutParams();
        params.height = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        viewHolder.mzb_layout.setLayoutParams(params);
        // Margin is 20/750 of the screen width in integer math: a 1080 px wide screen gives
        // 1080*20/750 = 28 px, and the banner gets twice that, 56 px, on the left and right.
        int pageMargin = (BaseApplication.getDeviceWidth()) * 20 / 750;
        viewHolder.mzb_layout.setViewMargin(pageMargin * 2, 0, pageMargin * 2, 0);
        // Width left after a 260 dp card and four margins; at 1080 px and density 3 that is 1080 -
        // 780 - 112 = 188, which is passed negated as -188.
        int pagerSpace = BaseApplication.getDeviceWidth() - (int) (260 * BaseApplication.getInstance().getResources().getDisplayMetrics().density) - pageMargin * 4;

        viewHolder.mzb_layout.setPagerSpaceMargin(pagerSpace * -1);
        viewHolder.mzb_layout.setIndicatorVisible(false);
        viewHolder.mzb_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position is the banner page index and indexes the same list handed to setPages.
                MarketIndexDataResopnse.CardBean bean = list.get(position);
                UmengEventUtils.receiveDiscount(bean.getName(), bean.getAmount(), mContext.getString(R.string.event_pagename_market), bean.getActivityId());
                // Only a card in state c_100 that has an activity id is claimed here; every other
                // card just follows its link, if it has one.
                if (!list.get(position).getState().equals("c_100") || TextUtils.isEmpty(list.get(position).getActivityId())) {
                    OleLinkToBean linkToBean = list.get(position).getLinkTo();
                    if (linkToBean == null) {
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkToBean);
                    linkToBean.LinkToActivity(mContext, false);
                    return;
                }
                //是否登录判断
                if (MemberUtils.isLogin()) {
                    //请求，成功后刷新页面BannerPager
                    Map<String, Object> params = new HashMap<String, Object>(1);
                    // The claim request carries only the card's activity id.
                    params.put("activityId", list.get(position).getActivityId());
                    // view and position are captured from the click, so the result is written to
                    // that card in the list and to that page view.
                    ServiceManger.getInstance().getNormalCoupon(params, new BaseRequestCallback<BaseResponseData>() {

                        @Override
                        public void onSuccess(BaseResponseData responseData) {
                            // Only this return code counts as success; any other response is
                            // dropped without a toast.
                            if (null != responseData && responseData.getRETURN_CODE().equals("S0A00000")) {
                                View relativeLayout = view.findViewById(R.id.rl_item_container);
                                // A card without an active link becomes c_101 and one with a link
                                // becomes c_104, the same backgrounds onBind picks for those
                                // states, so a later rebind of the page keeps the change.
                                if (TextUtils.isEmpty(list.get(position).getActiveLinkTo())) {
                                    list.get(position).setState("c_101");
                                    relativeLayout.setBackgroundResource(R.mipmap.bg_yhq_ylq);
                                } else {
                                    list.get(position).setState("c_104");
                                    relativeLayout.setBackgroundResource(R.mipmap.bg_yhq_qsy);

                                }
                                // Shows the server's message when it has one, otherwise a fixed
                                // success text.
                                ToastUtil.showToast(TextUtils.isEmpty(responseData.getRETURN_DESC()) ? "领取成功" : responseData.getRETURN_DESC());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onFailed(String error) {
                            // The error goes through the base handling first, then its text is
                            // shown to the user.
                            super.onFailed(error);
                            ToastUtil.showToast(error);
                        }
                    });


                } else {
                    // Without a login no request is made; the user is sent to the login screen and
                    // has to tap the card again afterwards.
                    MemberUtils.pushLoginVc(mContext);
                }


            }
        });
        viewHolder.mzb_layout.setIndicatorVisible(false);
        // Each page holder inflates its card view once in createView and then fills it in onBind
        // for whichever card the page shows.
        viewHolder.mzb_layout.setPages(list, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MarketIndexDataResopnse.CardBean>() {
                    TextView tv_amount, tv_name, tv_desc, tv_delivery_date;
                    RelativeLayout rl_item_container;

                    @Override
                    public View createView(Context context) {
                        // 返回页面布局
                        View view = LayoutInflater.from(context).inflate(R.layout.market_adapter_coupon_item_layout, null);
                        tv_amount = (TextView) view.findViewById(R.id.tv_amount);
                        tv_name = (TextView) view.findViewById(R.id.tv_name);
                        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                        tv_delivery_date = (TextView) view.findViewById(R.id.tv_delivery_date);
                        rl_item_container = (RelativeLayout) view.findViewById(R.id.rl_item_container);
                        return view;
                    }

                    @Override
                    public void onBind(Context context, int position, MarketIndexDataResopnse.CardBean bean) {
                        ViewGroup.LayoutParams layoutParams = rl_item_container.getLayoutParams();
                        // Card size is fixed at 245 x 90 dp, converted to pixels with the screen
                        // density.
                        layoutParams.height = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        layoutParams.width = (int) (245 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);

                        tv_amount.setText(bean.getAmount());
                        tv_name.setText(bean.getName());
                        tv_name.getPaint().setFakeBoldText(true);
                        tv_desc.setText(bean.getDesc());
                        tv_desc.getPaint().setFakeBoldText(true);
                        // Without both times the date line is made INVISIBLE, so it still takes up
                        // its space and the card keeps the same layout.
                        if (null == bean.getBeginTime() || null == bean.getEndTime()) {
                            tv_delivery_date.setVisibility(View.INVISIBLE);
                        } else {
                            tv_delivery_date.setText(BaseApplication.getInstance().getString(R.string.str_delivery_date, bean.getBeginTime(), bean.getEndTime()));
                            tv_delivery_date.setVisibility(View.VISIBLE);
                        }
                        // State picks the card background; a state not listed here leaves whatever
                        // background the view already had.
                        switch (bean.getState()) {
                            case "c_100":
                                //去领取
                                rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qlq);

                                break;
                            case "c_101":
                                //已领取
                                rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_ylq);

                                break;
                            case "c_102":
                                //去购买
                                rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qgm);
                                break;
                            case "c_103":
                                rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_ygm);
                                break;
                            case "c_104":
                                //去使用
                                rl_item_container.setBackgroundResource(R.mipmap.bg_yhq_qsy);
                                break;
                            case "c_105":
                                rl_item_container.setBackgroundResource(R.mipmap.pic_qylw);
                                break;
                        }
                    }
                };
            }
        });
        // Uses a fixed title text when the template has no title.
        viewHolder.tv_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "天天领券");
        viewHolder.tv_title.getPaint().setFakeBoldText(true);
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the header does nothing without a title or a link; the analytics event
                // is sent only after navigation has started.
                if (null == templateBean.getTitle()) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.receiveDiscount(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), linkToBean.getValue());
            }
        });
    }

    public static class MarketCouponListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.mzb_layout)
        MZBannerView3 mzb_layout;

        public MarketCouponListHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, so the layout must
            // contain all three ids.
            ButterKnife.bind(this, view);
        }
    }
}
