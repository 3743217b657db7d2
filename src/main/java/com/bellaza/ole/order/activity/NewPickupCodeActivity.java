/*
 * Shows the pickup code for one pre-sale order passed in through the intent. It fetches the code
 * from the server and shows it as text plus a barcode, lists the order's products, loads the store
 * name and pickup date from the order-detail service, and lets the user share a mini-program link.
 * onCreate binds the views, reads the order, fills the static views and starts both requests. The
 * two callbacks update the screen independently, so either may finish first. The order item and
 * the latest pickup-code data are the shared state that rendering and sharing read.
 */
package com.bellaza.ole.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.order.model.PickUpCodeBean;
import com.bellaza.ole.order.model.PickUpCodeResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderDetailResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderItem;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NewPickupCodeActivity extends BaseActivity {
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
    /**
     * Latest pickup-code data from the server; it stays null until a successful load, and
     * refreshView does nothing while it is null.
     */
    private PickUpCodeBean mPickUpCodeBean;
    /**
     * The order handed in through the "order_item" intent extra; product rows, both requests and
     * sharing all read it.
     */
    private CrvPreSaleOrderItem oderItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_pick_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any step below touches the @BindView fields.
        ButterKnife.bind(this);

        // initVariable must run first because initViews and loadData both dereference oderItem, so
        // the launching intent has to carry the "order_item" extra.
        initVariable();
        initTitleViews();
        initViews();
        loadData();
    }

    private void initViews() {
        tvOrderNum.setText("订单号：" + oderItem.getOrderNumber());
        // The default pickup-code state, with sharing visible, is applied before any server reply,
        // so the screen starts in that state.
        showDefault();
        showProducts();
        getInfo(oderItem.getId());
    }

    /**
     * 获取提货码
     */
    private void loadData() {
        CrvHttpParams params = new CrvHttpParams();
        params.put("orderId", oderItem.getId());
        ServiceManger.getInstance().getPickUpCode(params, new BaseRequestCallback<PickUpCodeResponseData>() {
            @Override
            public void onSuccess(PickUpCodeResponseData response) {
                // Success needs both a stateCode of 0 and non-null data. Otherwise the toast
                // prefers msg, then err_msg, then a generic server-error text.
                if (response.getStateCode() == 0 && response.getData() != null) {
                    mPickUpCodeBean = response.getData();
                    refreshView();
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtil.showToast(response.getMsg());
                    } else if (!TextUtils.isEmpty(response.getErr_msg())) {
                        ToastUtil.showToast(response.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the activity through addDisposable, so the
                // base class holds the request's handle.
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            oderItem = (CrvPreSaleOrderItem) intent.getSerializableExtra("order_item");
        }
    }


    private void refreshView() {
        if (mPickUpCodeBean != null) {
            // This stateCode belongs to the bean, not the response. Any nonzero value shows the
            // greyed "picked up" state and hides sharing, and leaves the code text and barcode as
            // they were.
            if (mPickUpCodeBean.getStateCode() != 0) {
                showPickComplete();
            } else {
                tvCode.setText(mPickUpCodeBean.getOwnPickUpCode());
                // The code is drawn as a barcode 236 by 107 dp, converted to pixels for this
                // screen's density, and then the default state is applied again.
                Bitmap logoBitmap = QRCodeEncoder.syncEncodeBarcode(mPickUpCodeBean.getOwnPickUpCode(),
                        BGAQRCodeUtil.dp2px(mContext, 236), BGAQRCodeUtil.dp2px(mContext, 107), 0);
                ivBarCorde.setImageBitmap(logoBitmap);
                showDefault();
            }
        }
    }

    private void showDefault() {
        tvCode.setTextColor(Color.parseColor("#ffff8200"));
        tvStatue.setText("提货码");
        tvStatue.setTextColor(getResources().getColor(R.color.c_222222));
        tvShare.setVisibility(View.VISIBLE);
        llShareContent.setVisibility(View.VISIBLE);
    }

    private void showPicking() {
        tvCode.setTextColor(Color.parseColor("#ffff8200"));
        tvStatue.setText("正在提货中...");
        tvStatue.setTextColor(getResources().getColor(R.color.c_222222));
        tvShare.setVisibility(View.GONE);
        llShareContent.setVisibility(View.GONE);
    }

    private void showPickComplete() {
        tvCode.setTextColor(getResources().getColor(R.color.b_b5b5b5));
        tvStatue.setText("已提货");
        tvStatue.setTextColor(getResources().getColor(R.color.b_b5b5b5));
        tvShare.setVisibility(View.GONE);
        llShareContent.setVisibility(View.GONE);
    }

    private void showProducts() {
        // Clearing first stops repeated calls from adding duplicate rows. With no order items, or
        // an empty list, the container stays empty.
        llGoodsContainer.removeAllViews();
        if (oderItem != null && oderItem.getOrderItems() != null && oderItem.getOrderItems().size() > 0) {
            for (CrvPreSaleOrderItem.ProductsBean productsBean : oderItem.getOrderItems()) {
                View view = View.inflate(mContext, R.layout.item_pick_code_product, null);
                ImageView iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
                TextView tv_product_desc = (TextView) view.findViewById(R.id.tv_product_desc);
                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);
                TextView tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
                tv_product_desc.setText("" + productsBean.getProductName());
                // getExcutePrice must be a numeric string, because Double.parseDouble throws
                // NumberFormatException otherwise. The row total is formatted from StringUtils.mul
                // of that price and the quantity turned into a string.
                tv_price.setText("¥" + StringUtils.decimalFormat(Double.parseDouble(productsBean.getExcutePrice())));
                tv_amount.setText("x" + productsBean.getQuantity());
                tv_total_price.setText("合计：¥" + StringUtils.decimalFormat(Double.parseDouble(StringUtils.mul(productsBean.getExcutePrice(), productsBean.getQuantity() + ""))));
                LoadImageUtil.getInstance().loadImage(iv_goods_image, productsBean.getGoodsImage());
                llGoodsContainer.addView(view);
            }
        }
    }

    @OnClick({R.id.tv_share,R.id.title_back_layout,R.id.iv_refresh})
    public void onViewClicked(View view) {
        // Refresh reloads only the pickup code; the store name and pickup date from getInfo are
        // not fetched again.
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.iv_refresh:
                loadData();
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    private void share() {
        // The first product's image becomes the share thumbnail, so the order needs at least one
        // product.
        String imgUrl = oderItem.getOrderItems().get(0).getGoodsImage();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "pickup_Code");

        Map<String, Object> extradataJson = new HashMap<>();
        extradataJson.put("id", oderItem.getId());
        extradataJson.put("orderType", oderItem.getOrderType());
        map.put("data", extradataJson);
        Gson gson = new Gson();

        // The JSON of the type and the data map (id and orderType) is URL-encoded as UTF-8 and
        // appended after "link=", so the receiving page gets it as one query value. If encoding
        // throws, only the bare path is shared.
        String extradata = "pages/shareEntrance/shareEntrance?link=";
        try {
            extradata += URLEncoder.encode(gson.toJson(map), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The link is shared only to the "wechat" platform, and each outcome (success, error or
        // cancel) shows its own toast.
        UmengUtils.shareMiniApp(this, "Ole邀请你提货", "https://weixin.shop.example/h5Activity/wechatX/index.html", imgUrl, extradata, new String[]{"wechat"}, new UmengUtils.ShareCallBack() {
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
            public void onDismiss() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    private void getInfo(String orderId) {
        Map<String,String> param = new HashMap<>();
        param.put("orderId",orderId);
        // The order type is fixed to "3" for this detail lookup.
        param.put("orderType","3");

        ServiceManger.getInstance().getCrvPreSaleOrderDetail(param, new BaseRequestCallback<CrvPreSaleOrderDetailResponseData>() {


            @Override
            public void onSuccess(CrvPreSaleOrderDetailResponseData rxData) {
                Log.d(new Gson().toJson(rxData));
                if (rxData != null && rxData.getStateCode() == 0 && rxData.getData() != null) {
                    CrvPreSaleOrderInfo crvPreSaleOrderInfo = rxData.getData();
                    // tvStoreName becomes null once the view binding is unbound, so a reply that
                    // arrives after the views are released returns without touching them.
                    if (tvStoreName == null || crvPreSaleOrderInfo == null) {
                        return;
                    }
                    tvStoreName.setText("" + crvPreSaleOrderInfo.getShopName());
                    // The pre-start delivery time is parsed with the yyyy-MM-dd pattern and
                    // written back in yyyy年MM月dd日 form for the pickup-date label.
                    String time = DateTimeUtil.longToDate(DateTimeUtil.stringToLong(crvPreSaleOrderInfo.getPreStartDeliveryTime(),"yyyy-MM-dd"),"yyyy年MM月dd日");
                    tvPickTime.setText("提货日期：" +time );
                }
            }

            @Override
            public void onStart() {
                // A progress dialog covers this request; onEnd and onFailed both dismiss it, so it
                // closes on either path.
                showProgressDialog("加载中...",null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }
}
