/*
 * Shows one store's details, fetched by the id passed in the store_id extra. onCreate shows a
 * progress dialog and starts the request. A successful response is kept in storeData and copied
 * into the views, and the progress dialog is dismissed when the request ends or fails. The phone
 * icon opens a bottom dialog that offers to dial the store's number, and it does nothing until
 * storeData has loaded.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.supermarket.model.StoreDetailData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.vondear.rxtools.view.dialog.RxDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店详情
 */
public class StoreDetailActivity extends BaseActivity {


    @BindView(R.id.iv_store_banner)
    ImageView ivStoreBanner;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_phone)
    ImageView tvStorePhone;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_desc)
    TextView tvStoreDesc;
    @BindView(R.id.tv_store_service)
    TextView tvStoreService;
    /**
     * Read from the launching intent; getStringExtra gives null if the extra is absent.
     */
    private String storeId;
    /**
     * Null until a successful response; the phone click checks it before reading the number.
     */
    private StoreDetailData.StoreItemData storeData;
    private RxDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("门店详情");
        storeId = getIntent().getStringExtra("store_id");
        initView();
        mDialog.showProgressDialog(R.string.loading);
        getData(storeId);

    }



    private void initView() {
        tvStorePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeData == null) {
                    return;
                }
                showCallPhoneDialog(storeData.getTel());
            }
        });
    }

    private void getData(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", id);
        ServiceManger.getInstance().getMerchantDetailData(params, new BaseRequestCallback<StoreDetailData>() {
            @Override
            public void onSuccess(StoreDetailData data) {
                // Only this code counts as success; otherwise storeData stays as it was and the
                // server's description is shown as a toast.
                if (TextUtils.equals("S0A00000", data.getRETURN_CODE())) {
                    storeData = data.getRETURN_DATA();
                    showData();
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });

    }

    /**
     * Requires storeData to be set, which getData ensures by calling this only after assigning it.
     */
    private void showData() {
        LoadImageUtil.getInstance().loadImage(ivStoreBanner, storeData.getLogo(), R.drawable.capture01, ImageView.ScaleType.FIT_XY);
        tvStoreName.setText(storeData.getName());
        tvStoreAddress.setText(storeData.getAddress());
        tvStoreDesc.setText(storeData.getDescription());
        tvStoreService.setText(storeData.getService());
    }

    /**
     * Builds the bottom dialog once and reuses it, so its text and dial target keep the number
     * passed on the first call. ACTION_DIAL opens the dialer with the number filled in rather than
     * placing the call, and the dialog closes after launching it.
     */
    private void showCallPhoneDialog(final String phoneNumber) {
        if (dialog == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_call_phone_layout, null);
            TextView tv_phonenumber = view.findViewById(R.id.tv_phone_number);
            tv_phonenumber.setText("拨打电话：" + phoneNumber);
            TextView tv_call_phone = view.findViewById(R.id.tv_call_phone);
            tv_call_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog = new RxDialog(this, 0, Gravity.BOTTOM);
            dialog.setFullScreenWidth();//设置屏幕宽度
            dialog.setContentView(view);
            dialog.getWindow().setWindowAnimations(R.style.dialogBottomStyle);
        }
        dialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail_layout;
    }
}
