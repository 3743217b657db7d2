/*
 * Shows the pickup codes for one order. It reads the order code from the launching intent,
 * requests the code list with it as orderId, and fills the list with an adapter built from the
 * reply. This activity is the adapter's click listener: a share click opens a share sheet with a
 * link built from the order id and QR code, and a load click repeats the request. Each request
 * shows a progress dialog, and onEnd dismisses it.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.adapter.PickupCodeListAdapter;
import com.bellaza.ole.personalcenter.model.SelfDeliveryCodeListData;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 自提码页面（新）
 * 根据订单号显示提货码
 */
public class PickupNewCodeActivity extends BaseActivity implements PickupCodeListAdapter.OnOrderClickListener {

    @BindView(R.id.content_layout)
    ListView listViews;

    private PickupCodeListAdapter mListAdapter;


    /**
     * Stays null if the activity was started without an intent or without an "order_code" extra;
     * the request is still sent, with a null orderId value.
     */
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        // Must run before loadData, because loadData puts orderCode into the request map.
        initVariable();
        loadData();
    }


    private void initVariable() {
        Intent lastIntent = getIntent();
        if (null == lastIntent) {
            return;
        }
        orderCode = lastIntent.getStringExtra("order_code");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_new_code;
    }




    private void loadData() {

        showProgressDialog(R.string.waiting);

        Map<String, String> map = new HashMap<>();

        map.put("orderId", orderCode);

        ServiceManger.getInstance().getSelfDeliveryCodeList(map, new BaseRequestCallback<SelfDeliveryCodeListData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(SelfDeliveryCodeListData data) {

                // A null body returns without a message; onEnd still closes the dialog.
                if (data == null) return;

                // Any return code other than the success code shows the server's own description
                // and leaves the list as it was.
                if (!"S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast(data.getRETURN_DESC());
                    return;
                }
                // A missing or empty code list is reported as a server error rather than shown as
                // an empty list.
                if (data.getRETURN_DATA() == null || data.getRETURN_DATA().size() <= 0 ) {
                    ToastUtil.showToast("服务器异常！");
                    return;
                }

                // Every successful load builds a new adapter, so a reload through onLoadClick
                // replaces the earlier rows instead of appending to them.
                mListAdapter = new PickupCodeListAdapter(PickupNewCodeActivity.this, data.getRETURN_DATA());

                mListAdapter.setListClickListener(PickupNewCodeActivity.this);

                listViews.setAdapter(mListAdapter);

                mListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }


    /**
     * Shares a link whose path ends in /orderId/qrCode, with imgUrl and the logo drawable as its
     * image, offered on a single platform key. Only the result, error and cancel callbacks show a
     * toast; the dismiss, show and start callbacks do nothing.
     */
    private void share(final String imgUrl, final String orderId, final String qrCode) {
        UmengUtils.shareUrl(this, "我在Ole上预定的商品已到店", "赶紧用我的提货码去享受生活的美好吧", "https://h5test.store.example/app/wechatX/index.html#/oldOrderPickUpPage/" + orderId + "/" + qrCode, imgUrl, R.drawable.logo_ole, new String[]{"wechat"}, new UmengUtils.ShareCallBack() {
            @Override
            public void onResult(UmengUtils.ShareType platform) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(UmengUtils.ShareType platform, Throwable t) {
                ToastUtil.showToast("分享失败");
            }

            @Override
            public void onCancel(UmengUtils.ShareType platform) {
                ToastUtil.showToast("分享取消");
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onStart(UmengUtils.ShareType platform) {
            }
        });
    }

    @Override
    public void onShareClick(final String imgUrl, final String orderId, final String qrCode) {
        share(imgUrl, orderId, qrCode);
    }

    /**
     * Runs the whole request again, including the progress dialog, and rebuilds the adapter from
     * the fresh reply.
     */
    @Override
    public void onLoadClick() {
        loadData();
    }
}
