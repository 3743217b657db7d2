/*
 * Shows the delivery tracking screen for a pre-sale order. onCreate binds the views, tints the
 * status bar, reads the order and its state text from the launching Intent, then initView fills
 * the header and a RecyclerView of tracking entries, showing them in the reverse of the order the
 * model returns. The same activity handles clicks for the copy, customer-service chat and call
 * buttons, and reports page start, page end and click events to OleStatService under one page
 * name.
 */
package com.bellaza.ole.preSale.activity;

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
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.ole.preSale.adapter.CrvPreSaleLogisticsDetailsListAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.preSale.model.ExpressInfoBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrvPreSaleOrderLogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_product)
    ImageView im_product;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tx_express_company)
    TextView tx_express_company;
    @BindView(R.id.tx_express_num)
    TextView tx_express_num;
    @BindView(R.id.tx_num)
    TextView tx_num;
    @BindView(R.id.tx_order_state)
    TextView tx_order_state;
    @BindView(R.id.bt_copy)
    TextView bt_copy;

    @BindView(R.id.logistics_details_kefu)
    LinearLayout logistics_details_kefu;
    @BindView(R.id.logistics_details_call)
    LinearLayout logistics_details_call;

    /**
     * Order passed in the Intent extra "data"; null if the caller omitted it, in which case only
     * the tracking list (empty) and buttons are set up.
     */
    private CrvPreSaleOrderInfo crvPreSaleOrderInfo;
    private CrvPreSaleLogisticsDetailsListAdapter adapter;
    private String orderState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crv_pre_sale_order_logistics_details;
    }

    /**
     * Single page name shared by onPageStart, onPageEnd and every click event, so the analytics
     * page timing and events line up.
     */
    private final String pageName = "pageview_logistics_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field is touched; the setText and initView
        // calls below rely on it.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Android applies setStatusBarColor only when the window draws the system bar backgrounds,
        // hence the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
        initTitleViews();
        initBackButton();

        crvPreSaleOrderInfo = (CrvPreSaleOrderInfo) getIntent().getSerializableExtra("data");
        orderState = getIntent().getStringExtra("orderState");

        // A missing "orderState" extra gives null, which TextView displays as empty text.
        tx_order_state.setText(orderState);

        initView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logistics_details_kefu:
                UnicornModel.openChat(mContext);
                OleStatService.onEvent(mContext, pageName, "logistics_detail_pageview_cs", "在线客服");
                break;
            case R.id.logistics_details_call:
                call("400-000-0000");
                OleStatService.onEvent(mContext, pageName, "logistics_detail_click_dial", "拨打客服电话");
                break;
            case R.id.bt_copy:
                // Copies only when the order and its tracking number exist and are non-empty; e.g.
                // "12345" is copied, while null or "" does nothing and shows no toast.
                if (crvPreSaleOrderInfo != null && crvPreSaleOrderInfo.getExpressNumber() != null && !TextUtils.isEmpty(crvPreSaleOrderInfo.getExpressNumber() + "")) {
                    copy(crvPreSaleOrderInfo.getExpressNumber() + "");
                }
                break;
        }

    }

    private void call(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }


    private void initView() {

        if (crvPreSaleOrderInfo != null) {
            tx_express_company.setText(crvPreSaleOrderInfo.getExpressCompanyName());
            tx_express_num.setText(crvPreSaleOrderInfo.getExpressNumber());
            // Header image and count come from the regular product list when it has items, e.g. 3
            // products gives "共3件". If it is empty, the after-sale list is used instead, and with
            // both empty the image keeps its layout default and the text reads "共0件".
            if (crvPreSaleOrderInfo.getProducts().size() > 0) {
                LoadImageUtil.getInstance().loadImage(im_product,
                        crvPreSaleOrderInfo.getProducts().get(0).getImageUrl(),
                        R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);
                tx_num.setText("共" + crvPreSaleOrderInfo.getProducts().size() + "件");
            } else {
                if (crvPreSaleOrderInfo.getAfterSaleProducts().size() > 0) {
                    LoadImageUtil.getInstance().loadImage(im_product,
                            crvPreSaleOrderInfo.getAfterSaleProducts().get(0).getImageUrl(),
                            R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);
                }
                tx_num.setText("共" + crvPreSaleOrderInfo.getAfterSaleProducts().size() + "件");
            }
        }

        // With nested scrolling off, the list does not pass its scroll events up to a scrolling
        // parent.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        List<ExpressInfoBean> expressInfoBeans = crvPreSaleOrderInfo != null
                ? crvPreSaleOrderInfo.getExpressInfoList() : new ArrayList<ExpressInfoBean>();
        // Reverses the list in place, so the adapter shows the entries in the opposite order from
        // the one getExpressInfoList returns.
        Collections.reverse(expressInfoBeans);
        adapter = new CrvPreSaleLogisticsDetailsListAdapter(this, expressInfoBeans);
        recycler.setAdapter(adapter);

        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            recycler.removeItemDecorationAt(i);
        }

        // Gives only the row at adapter position 0 a top gap of 60 dp, converted to pixels. Any
        // other row, including a view with no adapter position (-1), gets 0.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view)==0)
                    outRect.top= DisplayUtil.dip2px(CrvPreSaleOrderLogisticsDetailsActivity.this, 60);
                else outRect.top=0;
            }
        });

        // Registering this activity as the listener routes all three views through the switch in
        // onClick.
        logistics_details_call.setOnClickListener(this);
        logistics_details_kefu.setOnClickListener(this);
        bt_copy.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initStatusBar is called after super.onDestroy, once the screen that changed the status
        // bar color is being torn down.
        initStatusBar();
    }

    /**
     * Paired with onPageStart in onResume, so each visible stretch of the page is reported as one
     * start/end span.
     */
    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }


    private void copy(String data) {
        CopyToClipboard(this, data);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static so it needs only a Context. It writes plain text through the clipboard service and
     * replaces whatever was on the clipboard.
     */
    public static void CopyToClipboard(Context context, String content) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setText(content);
    }
}
