/*
 * Shows one home-page floor that lists point-exchange coupons as a horizontal banner. The delegate
 * host asks isForViewType about a view type, then calls onCreateViewHolder and onBindViewHolder
 * with a NewFloorItem whose data is a list of CouponTypesBean. Each banner page shows one coupon
 * and sets its button from stock and member counts. A tap sends a coupon request through
 * addCoupon, after a confirm dialog when points are deducted. A successful request is reported
 * back through the couponmCallBack given to the constructor. All sizes are scaled from the device
 * width against a 750-unit design width.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.memberclass.activity.PointHomeCouponActivity;
import com.bellaza.ole.memberclass.model.CouponTypesBean;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.Md5Util;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointHomeCouponAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * This is the only view type the adapter accepts. The field is public and not final, so a
     * change made elsewhere also changes which type isForViewType matches.
     */
    public static int MARKET_FLASH_SALE_FOUR_ID = 1001;
    private Context mContext;
    private couponmCallBack mCallBack;

    public PointHomeCouponAdapter(Context mContext, couponmCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_FLASH_SALE_FOUR_ID == (viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its layout params come from the code in
        // onBindViewHolder rather than from the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_coupus, null);
        return new GoodCommendOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final GoodCommendOneViewHolder viewHolder = (GoodCommendOneViewHolder) holder;
        // The floor item's data is cast to a coupon list without a check, so the host must only
        // pass items of this view type.
        final List<CouponTypesBean> list = (List<CouponTypesBean>) item.getData();
        if (list != null && list.size() > 0) {
            viewHolder.bg.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams bglayoutParams = (RelativeLayout.LayoutParams) viewHolder.bg.getLayoutParams();
            // Margins use the device width scaled by 750. With a device width of 1080, the top
            // margin is 1080*15/750 = 21 and the side margins are 1080*17/750 = 24, because
            // integer division drops the fraction.
            bglayoutParams.topMargin = BaseApplication.getDeviceWidth()*15/750;
            bglayoutParams.leftMargin = BaseApplication.getDeviceWidth()*17/750;
            bglayoutParams.rightMargin = BaseApplication.getDeviceWidth()*17/750;
            viewHolder.bg.setLayoutParams(bglayoutParams);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.hw_layout.getLayoutParams();
            // The banner height is a width-scaled part plus 66dp converted to pixels. For a width
            // of 1080 at density 3.0, this gives 50 + 198 = 248 pixels.
            layoutParams.height = BaseApplication.getDeviceWidth() * 35 / 750 +
                    (int) (66.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
            layoutParams.leftMargin = BaseApplication.getDeviceWidth() * 10 / 750;
            layoutParams.rightMargin = BaseApplication.getDeviceWidth() * 10 / 750;
            layoutParams.topMargin = BaseApplication.getDeviceWidth() * 25 / 750;
            layoutParams.bottomMargin = BaseApplication.getDeviceWidth() * 25 / 750;
            viewHolder.hw_layout.setLayoutParams(layoutParams);
            // For a width of 1080, this is (1080*130/750)*2 = 187*2 = 374.
            int leftMagin = (BaseApplication.getDeviceWidth() * 130 / 750) * 2;
            viewHolder.hw_layout.setViewMargin(17, 0, leftMagin, 0);
            viewHolder.hw_layout.setPagerSpaceMargin(BaseApplication.getDeviceWidth() * 20 / 750);
            //关闭indicator 的显示
            viewHolder.hw_layout.setIndicatorVisible(false);
            viewHolder.hw_layout.setIndicatorVisible(false);
            // Each banner page gets a holder that inflates item_coupon_bg once and keeps its
            // views. onBind then fills those views from the list captured by this method, using
            // the page position.
            viewHolder.hw_layout.setPages(list, new MZHolderCreator<MZViewHolder>() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new MZViewHolder<CouponTypesBean>() {
                        TextView channelBtn;
                        TextView price;
                        TextView name;
                        TextView time;
                        ImageView iv_market_home_hw_image_bg;
                        RelativeLayout bg;

                        @Override
                        public View createView(Context context) {
                            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_bg, null);
                            bg = view.findViewById(R.id.bg);
                            channelBtn = view.findViewById(R.id.channel_btn);
                            price = view.findViewById(R.id.price);
                            name = view.findViewById(R.id.name);
                            time = view.findViewById(R.id.time);
                            return view;
                        }

                        @Override
                        public void onBind(Context context, final int position, CouponTypesBean item) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) viewHolder.hw_layout.getLayoutParams();
                            layoutParam.height = BaseApplication.getDeviceWidth() * 35 / 750 +
                                    (int) (66.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                            // For a width of 1080, the coupon card is 1080*430/750 = 619 pixels
                            // wide.
                            layoutParams.width = BaseApplication.getDeviceWidth()*430/750;
                            bg.setLayoutParams(layoutParams);
                            // Name, value and date range are only written when present. A missing
                            // value leaves whatever text the page view held before.
                            if(!StringUtils.isNullOrEmpty(list.get(position).getCouponTypeName())) {
                                name.setText(list.get(position).getCouponTypeName());
                            }
                            if(!StringUtils.isNullOrEmpty(list.get(position).getCpValue())) {
                                price.setText(list.get(position).getCpValue());
                            }
                            if(!StringUtils.isNullOrEmpty(list.get(position).getStartTime()) && !StringUtils.isNullOrEmpty(list.get(position).getEndTime())) {
                                time.setText(DateTimeUtil.dateFormats(list.get(position).getStartTime()) + "-" + DateTimeUtil.dateFormats(list.get(position).getEndTime()));
                            }
                            // The normal background is set again on every bind, because a sold-out
                            // bind below swaps in coupon_bg_end.
                            bg.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg));

                            // The click listener is attached before the status check, so the
                            // "received" and "sold out" branches below can remove it again by
                            // setting it to null.
                            bg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //领取优惠券 弹出弹框
                                    if(list.get(position).getNeedPoints() > 0){
                                        // A positive point cost opens a confirm dialog that shows
                                        // the points to be deducted. Only the confirm button
                                        // applies for the coupon, and cancel does nothing.
                                        new WhiteCustomDiaglog(mContext, "即将扣除"+list.get(position).getNeedPoints()+"积分", "取消", "确认")
                                                .setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                                    @Override
                                                    public void OnConfimClick() {
                                                        addCoupon(list.get(position).getCouponTypeCode());
                                                    }
                                                    @Override
                                                    public void onCanleClick() {
                                                    }
                                                }).show();
                                    }else{
                                        addCoupon(list.get(position).getCouponTypeCode());
                                    }
                                }
                            });
                           // Stock must be positive and above the received count. For example,
                           // available 10 with 10 received is sold out. With stock left, a member
                           // allowance of 2 with 0 received shows "redeem", 2 with 1 received
                           // shows "redeem again", and 2 with 2 received shows "received" and
                           // disables the tap.
                           if(list.get(position).getAvailableQuantity() > 0
                                   && list.get(position).getAvailableQuantity() > list.get(position).getReceivedQuantity()) {//领取
                               if(list.get(position).getMemberAvailableQty() - list.get(position).getMemberReceivedQty() > 0 && list.get(position).getMemberReceivedQty() == 0) {
                                   channelBtn.setText("兑换");
                               } else if(list.get(position).getMemberAvailableQty() - list.get(position).getMemberReceivedQty() > 0 && list.get(position).getMemberReceivedQty() > 0) {
                                   channelBtn.setText("继续兑换");
                               } else {
                                   channelBtn.setText("已领取");
                                   bg.setOnClickListener(null);
                               }
                               channelBtn.setTextColor(mContext.getResources().getColor(R.color.c_ffffff));
                            } else {
                                channelBtn.setText("抢光了");
                                bg.setOnClickListener(null);
                                channelBtn.setTextColor(mContext.getResources().getColor(R.color.c_999999));
                                bg.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg_end));
                            }
                        }
                    };
                }
            });
            // The floor title opens the full coupon list screen.
            viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, PointHomeCouponActivity.class));
                }
            });

        } else {
            // An empty or null list hides the whole floor background instead of showing an empty
            // banner.
            viewHolder.bg.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a request for one coupon of the given type and reports the result with a toast. A
     * successful result also triggers the constructor's callback.
     */
    private void addCoupon(String couponTypeCode) {

        Map<String, String> requestParams = new HashMap<>();
        // The transaction id is the upper-case MD5 of shop id, member number, coupon code and the
        // current system time, joined by dashes. Because of the time, each tap produces a
        // different id.
        String transaction_uuid = Md5Util.getMD5Str(BaseApplication.getInstance().fetchEnterShopId() + "-" + MemberUtils.fetchMemberNo() + "-" + couponTypeCode + "-" + DateTimeUtil.getSysTimeYMDHMSS()).toString().toUpperCase();
        requestParams.put("coupon_type_or_id", couponTypeCode);
        requestParams.put("apply_id",  MemberUtils.fetchMemberNo());
        requestParams.put("transaction_uuid", transaction_uuid); //申请票券的统一申请编号
        requestParams.put("shop_id", BaseApplication.getInstance().fetchEnterShopId()); //店铺号
        // 申请票券的渠道标识
        requestParams.put("print_touch_point", "OLE_APP");
        requestParams.put("apply_qty", "1");
        // The parameter map is sent as a JSON string. The result arrives through one of the
        // callback methods below.
        ServiceManger.getInstance().applyCounps(new Gson().toJson(requestParams), new BaseRequestCallback<NewOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onSuccess(NewOrderResponse entity) {
                if(entity != null) {
                    // Only state code 200 counts as success. The server's message is shown if one
                    // is present, otherwise the default success string. The callback then lets the
                    // owner react, so mCallBack must not be null by this point.
                    if(200 == entity.getState_code()) {
                        if(!StringUtils.isNullOrEmpty(entity.getMessage())) {
                            ToastUtil.showToastNewAt(entity.getMessage());
                        } else {
                            ToastUtil.showToastNewAt(mContext.getString(R.string.conpun_success));
                        }
                        mCallBack.couponSelected();
                    } else {
                        // Any other state code shows the server message, or a generic failure text
                        // when the message is empty.
                        if(!StringUtils.isNullOrEmpty(entity.getMessage())) {
                            ToastUtil.showToastNewAt(entity.getMessage());
                        } else {
                            ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                        }
                    }
                } else {
                    // A null response body is treated as a failure.
                    ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // The base handling runs first, then the raw error message is shown as a toast.
                super.onFailed(errMsg);
                ToastUtil.showToast(errMsg);
            }

        });
    }

    /**
     * Holds the floor's title row, banner and background. ButterKnife.bind fills these
     * package-visible fields through the generated view binding.
     */
    public static class GoodCommendOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;
        @BindView(R.id.tv_hwtj_title_img)
        ImageView rl_tite_img;
        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;
        @BindView(R.id.bg)
        LinearLayout bg;

        public GoodCommendOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * The owner implements this to react after a coupon was applied for successfully.
     */
    public interface couponmCallBack{
        void couponSelected();
    }
}
