/*
 * Shows the pickup code for one order. It reads the order code from the launching intent, asks the
 * server for the delivery-code record, and draws it as a QR code together with the store, pickup
 * date, buyer icon and first-product details. Several views are sized from the usable screen
 * height before any data arrives. Once data loads, refreshViews chooses among five display states
 * by calling show* methods in turn, and each call overwrites the visibility of the shared mask,
 * overlay, state row and buttons. Refresh repeats the request, and share builds a link from the
 * order code and delivery code.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.model.SelfDeliveryCodeData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PickupCodeActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_pick_state)
    TextView tvPickState;
    @BindView(R.id.ll_state_container)
    LinearLayout llStateContainer;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state_des)
    TextView tvStateDes;
    @BindView(R.id.rl_sate_container)
    RelativeLayout rlSateContainer;
    // 自提码信息
    private SelfDeliveryCodeData.SelfDeliveryCode selfDeliveryCode;
    // 提货订单号
    private String orderCode;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.rl_code_container)
    RelativeLayout rlCodeContainer;
    @BindView(R.id.rl_outer_container)
    RelativeLayout rlOuterContainer;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_goods_container)
    RelativeLayout rlGoodsContainer;
    @BindView(R.id.tv_delivery_desc)
    TextView tvDeliveryDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initViews();
        initVariable();
        loadData();
    }

    /**
     * Sizes are a fraction of the usable height (device height minus navigation bar and status
     * bar) over 667. Multiplying before dividing keeps integer precision, and the result is
     * truncated. For a usable height of 1334 px, the code box becomes 1334*220/667 = 440 px
     * square, the avatar 80 px square, and the goods image and row 172 px.
     */
    private void initViews() {
        initBackButton();
        ViewGroup.LayoutParams layoutParams = rlCodeContainer.getLayoutParams();
        layoutParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 220 / 667;
        layoutParams.width = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 220 / 667;
        rlCodeContainer.setLayoutParams(layoutParams);

        // These casts need each view's direct parent to be a LinearLayout. Any other parent type
        // makes the cast throw ClassCastException.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlOuterContainer.getLayoutParams();
        layoutParams1.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 40 / 667;
        layoutParams1.setMargins(0, (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 10 / 667, 0, 0);
        rlOuterContainer.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivUserHead.getLayoutParams();
        layoutParams2.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 40 / 667;
        layoutParams2.width = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 40 / 667;
        ivUserHead.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) tvTips.getLayoutParams();
        layoutParams3.setMargins(0, (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 15 / 667, 0, 0);
        tvTips.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) tvOrderNum.getLayoutParams();
        layoutParams4.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 27 / 667;
        layoutParams4.setMargins(0, (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 15 / 667, 0, 0);
        tvOrderNum.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) rlGoodsContainer.getLayoutParams();
        layoutParams5.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 86 / 667;
        layoutParams5.setMargins(0, (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 10 / 667, 0, 0);
        rlGoodsContainer.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = ivGoodsImage.getLayoutParams();
        layoutParams6.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 86 / 667;
        layoutParams6.width = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 86 / 667;
        ivGoodsImage.setLayoutParams(layoutParams6);
    }

    /**
     * orderCode stays null when the intent has no order_code extra, and that null is then sent as
     * orderId.
     */
    private void initVariable() {
        Intent intent = this.getIntent();
        if (intent != null) {
            orderCode = intent.getStringExtra("order_code");
        }
    }

    private void loadData() {
        // The dialog shown here is closed in the callback's onEnd, not in onSuccess or onFailed.
        showProgressDialog(R.string.waiting);
        Map<String, Object> bodys = new HashMap<>();
        bodys.put("orderId",orderCode);
        bodys.put("codeType","new");
        ServiceManger.getInstance().getSelfDeliveryCode(bodys, new BaseRequestCallback<SelfDeliveryCodeData>() {
            @Override
            public void onSuccess(SelfDeliveryCodeData data) {
                // A null body ends the call without a message and leaves the current views
                // unchanged.
                if (data == null) {
                    return;
                }
                // Any RETURN_CODE other than S0A00000 shows the server's RETURN_DESC as a toast
                // and skips rendering.
                if (!"S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast(data.getRETURN_DESC());
                    return;
                }
                // The record is kept in the field because share reads it later. A null payload
                // under a success code gets a generic server-error toast.
                selfDeliveryCode = data.getRETURN_DATA();
                if (selfDeliveryCode != null) {
                    refreshViews();
                } else {
                    ToastUtil.showToast("服务器异常！");
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errMsg) {
                // After the base handling, the error text goes straight into a toast.
                super.onFailed(errMsg);
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is passed to the activity's addDisposable instead of being held
                // by this callback.
                addDisposable(disposable);
            }
        });
    }

    /**
     * Fills the data views from selfDeliveryCode, then runs three passes that pick the display
     * state. Only the first product is read, so the products list needs at least one entry,
     * because get(0) on an empty list throws IndexOutOfBoundsException. The code state, the button
     * list and the delivery state's value (when that object exists) are all dereferenced, so none
     * of them may be null.
     */
    private void refreshViews() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.copy_icon);
        // The QR bitmap encodes the order delivery code at 200 dp in color #111111, with the
        // copy_icon bitmap drawn as its logo.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(selfDeliveryCode.getOrderDeliveryCode(), BGAQRCodeUtil.dp2px(this, 200), Color.parseColor("#111111"), logo);
        ivCode.setImageBitmap(bitmap);
        tvStoreName.setText(selfDeliveryCode.getDeliveryShopName());
        tvStoreName.getPaint().setFakeBoldText(true);
        // This raw total is overwritten further down by the formatted str_product_total_price
        // text. Only the fake-bold paint flag set on the next line survives.
        tvTotalPrice.setText(selfDeliveryCode.getProducts().get(0).getTotalPrice());
        tvTotalPrice.getPaint().setFakeBoldText(true);
        tvPickTime.setText(getString(R.string.str_pick_up_date, selfDeliveryCode.getDeliveryDate()));

        LoadImageUtil.getInstance().loadIconImage(ivUserHead, selfDeliveryCode.getIcon(),true,R.drawable.ic_tx);
        tvOrderNum.setText(getString(R.string.str_pick_order_id, orderCode));

        LoadImageUtil.getInstance().loadImage(ivGoodsImage,selfDeliveryCode.getProducts().get(0).getLogoUrl());
        tvProductDesc.setText(selfDeliveryCode.getProducts().get(0).getProductName());
        tvPrice.setText(selfDeliveryCode.getProducts().get(0).getUnitPrice());
        tvTotalPrice.setText(getString(R.string.str_product_total_price, selfDeliveryCode.getProducts().get(0).getTotalPrice()));
        tvAmount.setText(selfDeliveryCode.getProducts().get(0).getAmount());

        // 自提码状态 state,  常态：common ，遗失：lose ，被领取：acquired，已提货：finished
        switch (selfDeliveryCode.getDeliveryCodeState().getState()){
            // The three passes below each call a show* method. The last call wins, so the delivery
            // state overrides the code state, and the buttons override both, except that a lost or
            // acquired code overlay is kept by a neutral delivery state, refresh and share.
            case "common":
                showDefault();
                break;
            case "lose":
                showCodePastdue();
                break;
            case "acquired":
                showCodeCatched();
                break;
            case "finished":
                showPickComplete();
                break;
            default:
                showDefault();
                break;
        }
        // codeInvalid flags the two code states whose overlay the later passes must keep: lose and
        // acquired.
        String codeState = selfDeliveryCode.getDeliveryCodeState().getState();
        boolean codeInvalid = "lose".equals(codeState) || "acquired".equals(codeState);
        // 自提状态 state ,已提货：finished ,被领取：acquired
        if (selfDeliveryCode.getDeliveryState() != null) {
            // With a non-null delivery state, any value other than acquired or finished resets the
            // view to default, unless the switch above showed the lose/acquired overlay.
            if(selfDeliveryCode.getDeliveryState().getState().equals("acquired")){
                // An acquired delivery state shows the in-progress row even when the code itself
                // is lose or acquired.
                showPicking();
            }else if(selfDeliveryCode.getDeliveryState().getState().equals("finished")){
                showPickComplete();
            }else if (!codeInvalid) {
                showDefault();
            }
        }
        // 提货码状态需要按钮   按钮, 提货：getProduct，完成：finish，刷新：refresh，分享：shareFriends
        for(SelfDeliveryCodeData.OrderControlBtn orderControlBtn:selfDeliveryCode.getOrderControlBtns()){
            // Example: code state lose, delivery state common, buttons refresh and shareFriends.
            // The switch shows the expired overlay, the delivery pass skips showDefault, and both
            // buttons skip it as well, so the overlay stays. If one more button has an
            // unrecognised state, the default branch calls showDefault without the guard and
            // clears the overlay.
            switch (orderControlBtn.getState()){
                case "refresh":
                    if (!codeInvalid) {
                        showDefault();
                    }
                    break;
                case "getProduct":
                    showPicking();
                    break;
                case "finish":
                    showPickComplete();
                    break;
                case "shareFriends":
                    if (!codeInvalid) {
                        showDefault();
                    }
                    break;
                default:
                    showDefault();
                    break;
            }
        }
    }

    /**
     * Hides the mask, overlay and state row, and shows both buttons. INVISIBLE keeps each hidden
     * view's space, so the layout does not shift between states. ivUserHead is not reset, so a
     * user_none image set by an earlier show* call in the same pass stays.
     */
    private void showDefault() {
        ivMask.setVisibility(View.INVISIBLE);
        rlSateContainer.setVisibility(View.INVISIBLE);
        llStateContainer.setVisibility(View.INVISIBLE);
        tvRefresh.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * Shows only the state row with the in-progress text, and hides both buttons so the code can't
     * be refreshed or shared. It replaces the buyer icon loaded in refreshViews with user_none.
     */
    private void showPicking() {
        ivMask.setVisibility(View.INVISIBLE);
        rlSateContainer.setVisibility(View.INVISIBLE);
        llStateContainer.setVisibility(View.VISIBLE);
        tvRefresh.setVisibility(View.INVISIBLE);
        tvShare.setVisibility(View.INVISIBLE);
        ivUserHead.setImageResource(R.drawable.user_none);
        tvPickState.setText(R.string.str_pick_uping);
        tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * The only state with both the overlay and the state row visible. It also sets the finish
     * delivery text, and every other show* method puts str_delivery_goods_desc back, so a later
     * call in the same pass replaces it.
     */
    private void showPickComplete() {
        ivMask.setVisibility(View.VISIBLE);
        rlSateContainer.setVisibility(View.VISIBLE);
        llStateContainer.setVisibility(View.VISIBLE);
        tvRefresh.setVisibility(View.INVISIBLE);
        tvShare.setVisibility(View.INVISIBLE);
        ivUserHead.setImageResource(R.drawable.user_none);
        tvPickState.setText(R.string.str_pick_up_complete);
        ivState.setImageResource(R.mipmap.ic_thwc);
        tvStateDes.setText(R.string.str_pick_up_complete);
        tvDeliveryDesc.setText(R.string.str_delivery_finish);
    }

    /**
     * Same layout as showCodeCatched, but with the ic_ewmgs image and the lose-efficacy text. The
     * buttons stay visible, so a refresh can request a new code.
     */
    private void showCodePastdue() {
        ivMask.setVisibility(View.VISIBLE);
        rlSateContainer.setVisibility(View.VISIBLE);
        llStateContainer.setVisibility(View.INVISIBLE);
        tvRefresh.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.mipmap.ic_ewmgs);
        tvStateDes.setText(R.string.str_code_lose_efficacy);
        tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * Differs from showCodePastdue only in the icon_xz image and the str_code_catch text.
     */
    private void showCodeCatched() {
        ivMask.setVisibility(View.VISIBLE);
        rlSateContainer.setVisibility(View.VISIBLE);
        llStateContainer.setVisibility(View.INVISIBLE);
        tvRefresh.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.mipmap.icon_xz);
        tvStateDes.setText(R.string.str_code_catch);
        tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * Both buttons reach this handler through the binding's click listeners. Any other id falls
     * through without action.
     */
    @OnClick({R.id.tv_refresh, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                refresh();
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    /**
     * Repeats the whole request, which redraws every view including a new QR bitmap and runs the
     * state passes again.
     */
    private void refresh() {
        loadData();
    }

    private void showSharePage() {

    }

    /**
     * Needs a loaded selfDeliveryCode, because the product image and the delivery code both come
     * from it.
     */
    private void share() {

        String imageUrl = selfDeliveryCode.getProducts().get(0).getLogoUrl();

        // The link adds orderCode and the delivery code as two trailing path segments. The
        // one-entry channel array limits sharing to a single platform, and the callbacks only
        // report success, failure or cancel through a toast.
        UmengUtils.shareUrl(this, "我在Ole上预定的商品已到店", "赶紧用我的提货码去享受生活的美好吧", "https://h5test.shop.example/ole/wechatX/index.html#/oldOrderPickUpPage/" + orderCode + "/" + selfDeliveryCode.getOrderDeliveryCode(), imageUrl, R.drawable.logo_ole, new String[]{"wechat"}, new UmengUtils.ShareCallBack() {
            @Override
            public void onStart(UmengUtils.ShareType shareType) {

            }

            @Override
            public void onResult(UmengUtils.ShareType shareType) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(UmengUtils.ShareType shareType, Throwable throwable) {
                ToastUtil.showToast("分享失败");
            }

            @Override
            public void onCancel(UmengUtils.ShareType shareType) {
                ToastUtil.showToast("分享取消");
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }
}
