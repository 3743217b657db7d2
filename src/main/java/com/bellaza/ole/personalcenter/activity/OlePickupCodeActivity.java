/*
 * Shows the pickup code for one order. The order id and type are read from the launching intent,
 * and the pickup-code data is fetched from the service. On success the response data is stored in
 * orderPickInfo, which refreshView, showProducts and share all read. The screen is then filled
 * with the store name, code, pickup date, a barcode image and one row per product. The refresh
 * button runs the fetch again and replaces the stored data, while the share button packs the order
 * id and type into a mini-program page path.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.model.OleOrderPickUpCode;
import com.bellaza.ole.personalcenter.model.OleOrderPickUpCodeResponse;
import com.bellaza.ole.personalcenter.model.OleProductBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OlePickupCodeActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.iv_bar_corde)
    ImageView ivBarCorde;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_delivery_desc)
    TextView tvDeliveryDesc;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_goods_container)
    LinearLayout llGoodsContainer;
    @BindView(R.id.ll_share_content)
    LinearLayout llShareContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Error panel that alternates with scrollView; exactly one of the two is visible after a load
     * finishes, and both are hidden while loading.
     */
    @BindView(R.id.ll_error)
    LinearLayout llError;
    /**
     * Order id from the "order_id" extra. It is sent to the pickup-code request and put in the
     * share payload, and it stays null if the intent is missing.
     */
    private String mOderId;
    private String orderType;
    /**
     * Stays null until the first successful response; refreshView, showProducts and share
     * dereference it without a null check.
     */
    private OleOrderPickUpCode orderPickInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ole_pick_up_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, because showLoading already touches the bound
        // scrollView and llError.
        ButterKnife.bind(this);
        initVariable();
        initTitleViews();
        initViews();
        loadData();
    }

    private void initViews() {
        showLoading();
    }

    /**
     * Each call shows the progress dialog and dismisses it in both the success and the failure
     * callback. Success needs state_code 200 and non-null data; any other response shows the error
     * panel and toasts the server message, or a fixed fallback text when the message is empty.
     */
    private void loadData() {
        showProgressDialog("加载中...", null);
        ServiceManger.getInstance().orderPickupCodes(mOderId, new BaseRequestCallback<OleOrderPickUpCodeResponse>() {
            @Override
            public void onSuccess(OleOrderPickUpCodeResponse response) {
                dismissProgressDialog();
                if (response.getState_code() == 200 && response.getData() != null) {
                    orderPickInfo = response.getData();
                    showSucceed();
                    // The content is refreshed before the toast, so a non-empty error_msg is shown
                    // on top of data that is still displayed.
                    refreshView();
                    if (!TextUtils.isEmpty(orderPickInfo.getError_msg())) {
                        ToastUtil.showToast(orderPickInfo.getError_msg());
                    }
                } else {
                    showError();
                    ToastUtil.showToast(TextUtils.isEmpty(response.getMessage()) ? "获取自提码失败，请稍后再试！" : response.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base activity so it can be tracked along with
                // the activity's other requests.
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                // The failure message is not shown here; the user only sees the error panel and
                // can tap refresh.
                dismissProgressDialog();
                showError();
            }
        });
    }

    /**
     * Without an intent, both mOderId and orderType stay null.
     */
    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            mOderId = intent.getStringExtra("order_id");
            orderType = intent.getStringExtra("order_type");
        }
    }

    private void refreshView() {
        // Only the exact string "Y" counts as picked up; null or any other value falls through to
        // the default code style.
        if ("Y".equals(orderPickInfo.getPicked_up_state())) {//Y-已自提
            showPickComplete(); //已提货
        } else {
            showDefault();//提货码
        }
        tvOrderNum.setText("订单号：" + orderPickInfo.getOrder_number());
        tvCode.setText(orderPickInfo.getCode());
        tvStoreName.setText(orderPickInfo.getShop_name());
        tvPickTime.setText("提货日期：" + orderPickInfo.getPick_up_date());
        // The barcode bitmap is sized from 236 x 107 dp converted to pixels for this device, and
        // it is rebuilt on every refresh.
        Bitmap bitmap = QRCodeEncoder.syncEncodeBarcode(orderPickInfo.getCode(), BGAQRCodeUtil.dp2px(mContext, 236), BGAQRCodeUtil.dp2px(mContext, 107), 0);
        ivBarCorde.setImageBitmap(bitmap);

        showProducts();

    }

    /**
     * Orange code and share controls visible: the state for a code that has not been used yet.
     */
    private void showDefault() {
        tvCode.setTextColor(Color.parseColor("#ffff8200"));
        tvStatue.setText("提货码");
        tvStatue.setTextColor(getResources().getColor(R.color.c_222222));

        tvShare.setVisibility(View.VISIBLE);
        llShareContent.setVisibility(View.VISIBLE);
    }

    /**
     * Same colours as the default state but with the share controls hidden.
     */
    private void showPicking() {//正在提货
        tvCode.setTextColor(Color.parseColor("#ffff8200"));
        tvStatue.setText("正在提货中...");
        tvStatue.setTextColor(getResources().getColor(R.color.c_222222));

        tvShare.setVisibility(View.GONE);
        llShareContent.setVisibility(View.GONE);
    }

    /**
     * Greys out both the code and the status, and hides the share controls so a used code is not
     * offered for sharing.
     */
    private void showPickComplete() {//已提货
        tvCode.setTextColor(getResources().getColor(R.color.b_b5b5b5));
        tvStatue.setText("已提货");
        tvStatue.setTextColor(getResources().getColor(R.color.b_b5b5b5));

        tvShare.setVisibility(View.GONE);
        llShareContent.setVisibility(View.GONE);
    }

    /**
     * Hides both panels, so only the progress dialog from loadData is visible until the request
     * ends.
     */
    private void showLoading() {
        scrollView.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
    }

    private void showSucceed() {
        scrollView.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
    }

    private void showError() {
        scrollView.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
    }

    private void showProducts() {
        // Clearing first keeps a refresh from appending a second copy of every row.
        llGoodsContainer.removeAllViews();
        List<OleProductBean> items = orderPickInfo.getItems();
        if (items != null && items.size() > 0) {
            for (OleProductBean entity : items) {
                View itemView = View.inflate(mContext, R.layout.item_pick_code_product, null);
                ImageView ivGoodsImage = (ImageView) itemView.findViewById(R.id.iv_goods_image);
                TextView tvProductDesc = (TextView) itemView.findViewById(R.id.tv_product_desc);
                TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                TextView tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
                TextView tvTotalPrice = (TextView) itemView.findViewById(R.id.tv_total_price);
                TextView tvTotalPrice2 = (TextView) itemView.findViewById(R.id.tv_total_price_2);
                tvProductDesc.setText("" + entity.getProduct_name());
                tvAmount.setText("x" + entity.getQuantity());
                // There are three price layouts. Points plus cash applies when point_value > 0 and
                // sale_price > 0; points only when the price is 0; cash only otherwise. The point
                // total is computed here as point_value × quantity, while the cash total comes
                // from total_sale_price. For example, 100 points, quantity 2 and sale_price "9.9"
                // give a unit line of "100积分 + ¥…" and a total of "200积分 + ¥…". Both price strings
                // must be numeric because they are parsed as doubles.
                if (entity.getPoint_value() > 0) {
                    if (Double.valueOf(entity.getSale_price()) > 0) {
                        tvTotalPrice.setVisibility(View.GONE);
                        tvTotalPrice2.setVisibility(View.VISIBLE);
                        tvPrice.setText(entity.getPoint_value() + "积分" + " + " + "¥" + StringUtils.decimalFormat(Double.parseDouble(entity.getSale_price())));
                        tvTotalPrice2.setText(entity.getPoint_value() * entity.getQuantity() + "积分" + " + " + "¥" + StringUtils.decimalFormat(Double.parseDouble(entity.getTotal_sale_price())));
                    } else {
                        tvTotalPrice.setVisibility(View.VISIBLE);
                        tvTotalPrice2.setVisibility(View.GONE);
                        tvPrice.setText(entity.getPoint_value() + "积分");
                        tvTotalPrice.setText("合计：" + entity.getPoint_value() * entity.getQuantity() + "积分");
                    }
                } else {
                    tvTotalPrice.setVisibility(View.VISIBLE);
                    tvTotalPrice2.setVisibility(View.GONE);
                    tvPrice.setText("¥" + StringUtils.decimalFormat(Double.parseDouble(entity.getSale_price())));
                    tvTotalPrice.setText("合计：¥" + StringUtils.decimalFormat(Double.parseDouble(entity.getTotal_sale_price())));
                }

                LoadImageUtil.getInstance().loadImage(ivGoodsImage, entity.getProduct_image());
                llGoodsContainer.addView(itemView);
            }
        }
    }

    /**
     * The three ids are wired in the binding class. Refresh reloads the data in place, and back
     * closes the screen.
     */
    @OnClick({R.id.tv_share, R.id.title_back_layout, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                share();
                break;
            case R.id.iv_refresh:
                loadData();
                break;
            case R.id.title_back_layout:
                finish();
                break;
        }
    }

    private void share() {
        // The share image is taken from the first item, so this needs loaded data. Without an
        // item, the code is shared without an image.
        List<OleProductBean> items = orderPickInfo.getItems();
        String imageUrl = items == null || items.isEmpty() ? null : items.get(0).getProduct_image();

        // The payload serialises to {"type":"pickup_Code","data":{"id":…,"orderType":…}}. Gson
        // drops null entries by default, so a missing order type leaves no "orderType" key.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "pickup_Code");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("id", mOderId);
        data.put("orderType", orderType);
        map.put("data", data);
        String link;
        try {
            // The JSON is URL-encoded as UTF-8 so its braces and quotes survive as a single query
            // parameter value.
            link = "pages/shareEntrance/shareEntrance?link=" + URLEncoder.encode(new Gson().toJson(map), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If encoding fails, the page path is still shared, but its link parameter is empty.
            link = "pages/shareEntrance/shareEntrance?link=";
        }
        // Only one share target is offered, and the result callbacks just report success, failure
        // or cancel with a toast.
        UmengUtils.shareMiniApp(this, "Ole邀请你提货"
                , "https://weixin.shop.example/h5Activity/wechatX/index.html"
                , imageUrl
                , link
                , new String[]{"wechat"}
                , new UmengUtils.ShareCallBack(){

                    @Override
                    public void onStart(UmengUtils.ShareType shareType) {
                        shareType.equals("");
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
