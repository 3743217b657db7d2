/*
 * Shows shipment tracking for one order: the launching Intent supplies a serialized
 * MerchantOrderInfo under "data" and a status label under "orderState". initView fills the header
 * with the courier name, tracking number, first product image and item count, then lists the
 * tracking entries in a RecyclerView, reversed and with a gap above the first row. Three clickable
 * views, routed through onClick, open online support chat, open the phone dialer, or copy the
 * tracking number to the clipboard. onResume and onPause report page start and end to
 * OleStatService under one page key.
 */
package com.bellaza.ole.merchant.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.merchant.adapter.MerchantLogisticsDetailsListAdapter;
import com.bellaza.ole.merchant.model.ExpressInfoBean;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MerchantOrderLogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One key shared by the page start and end calls and by the click events in onClick, so they
     * are all reported under the same page.
     */
    private final String pageName = "pageview_logistics_detail";

    @BindView(R.id.tx_order_state)
    TextView tx_order_state;

    @BindView(R.id.im_product)
    ImageView im_product;

    @BindView(R.id.tx_num)
    TextView tx_num;

    @BindView(R.id.tx_express_company)
    TextView tx_express_company;

    @BindView(R.id.tx_express_num)
    TextView tx_express_num;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.logistics_details_kefu)
    LinearLayout logistics_details_kefu;

    @BindView(R.id.logistics_details_call)
    LinearLayout logistics_details_call;

    @BindView(R.id.bt_copy)
    TextView bt_copy;

    private String orderState;
    /**
     * Null when the Intent has no "data" extra; initView and the copy branch both check it before
     * use.
     */
    private MerchantOrderInfo merchantOrderInfo;
    private MerchantLogisticsDetailsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any @BindView field is touched, including tx_order_state a few lines
        // below.
        ButterKnife.bind(this);

        Window window = getWindow();

        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not paint the status bar, and
        // the setStatusBarColor call on the next line has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));

        initTitleViews();
        initBackButton();

        merchantOrderInfo = (MerchantOrderInfo) getIntent().getSerializableExtra("data");

        orderState = getIntent().getStringExtra("orderState");
        // With no "orderState" extra this passes null, and the TextView shows empty text.
        tx_order_state.setText(orderState);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the three ids registered at the end of initView reach this switch; any other id
        // falls through with no action.
        switch (v.getId()){
            case R.id.logistics_details_kefu:
                UnicornModel.openChat(mContext);
                OleStatService.onEvent(mContext,pageName,"logistics_detail_pageview_cs","在线客服");
                break;
            case R.id.logistics_details_call:
                call("400-000-0000");
                OleStatService.onEvent(mContext,pageName,"logistics_detail_click_dial","拨打客服电话");
                break;
            case R.id.bt_copy:
                // The null checks come first, so the concatenation with "" can never produce the
                // text "null". The isEmpty test then rejects an empty number. Example: an empty
                // tracking number copies nothing and shows no toast.
                if( merchantOrderInfo != null && merchantOrderInfo.getExpressNumber() != null && !TextUtils.isEmpty(merchantOrderInfo.getExpressNumber() + "")){
                    copy(merchantOrderInfo.getExpressNumber() + "");
                }
                break;
        }
    }

    private void call(String phoneNumber){
        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    private void initView(){

        if(merchantOrderInfo != null){
            tx_express_company.setText(merchantOrderInfo.getExpressCompanyName());
            tx_express_num.setText(merchantOrderInfo.getExpressNumber());

            // With products present, the first one's image is shown and the count is the product
            // total, e.g. three products give "共3件". Otherwise the after-sale products are used,
            // and their count is shown even when it is zero, with the image left unloaded.
            if(merchantOrderInfo.getProducts().size() > 0){
                LoadImageUtil.getInstance().loadImage(im_product, merchantOrderInfo.getProducts().get(0).getImageUrl(),R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);
                tx_num.setText("共"+merchantOrderInfo.getProducts().size()+"件");
            }else{
                if(merchantOrderInfo.getAfterSaleProducts().size() > 0){
                    LoadImageUtil.getInstance().loadImage(im_product, merchantOrderInfo.getAfterSaleProducts().get(0).getImageUrl(),R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);
                }
                tx_num.setText("共"+merchantOrderInfo.getAfterSaleProducts().size()+"件");
            }
        }

        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A null order or a null list becomes an empty list, so the adapter is never given null
        // and the list simply shows no rows.
        List<ExpressInfoBean> expressInfoList = merchantOrderInfo != null ? merchantOrderInfo.getExpressInfoList() : null;
        if (expressInfoList == null) {
            expressInfoList = new ArrayList<>();
        }
        // newest entries first
        Collections.reverse(expressInfoList);
        adapter = new MerchantLogisticsDetailsListAdapter(this,expressInfoList);
        recycler.setAdapter(adapter);

        for(int i = 0;i < recycler.getItemDecorationCount(); i++){
            recycler.removeItemDecorationAt(i);
        }
        // Adds 60dp, converted to pixels by DisplayUtil.dip2px, above the row at adapter position
        // 0 only. Every other row gets no top offset.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.top = DisplayUtil.dip2px(MerchantOrderLogisticsDetailsActivity.this,60);
                }else{
                    outRect.top = 0;
                }

            }
        });

        // Registered here rather than through annotations, so all three clicks go to this
        // activity's onClick.
        logistics_details_kefu.setOnClickListener(this);
        logistics_details_call.setOnClickListener(this);
        bt_copy.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_order_logistics_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        initStatusBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page span opened in onResume; the two calls must stay paired with the same
        // pageName.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }


    private void copy(String str){
        CopyToClipboard(this,str);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }


    /**
     * Static so it works from any Context. Setting text replaces whatever the clipboard held
     * before.
     */
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text); //设置文本内容
    }

}
