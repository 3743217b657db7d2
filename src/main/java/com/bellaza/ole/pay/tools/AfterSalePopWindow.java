/*
 * Bottom-anchored popup that lists after-sale orders in a RecyclerView and closes from a cancel
 * button. The content view is inflated from pop_after_sale_layout by onCreateContentView, and
 * initView relies on it when it looks up views right after the super constructor. The adapter is
 * not built in the constructor: a before-show callback creates a new AfterSalePopListAdapter from
 * the current orderList each time the popup is shown.
 */
package com.bellaza.ole.pay.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.pay.adapter.AfterSalePopListAdapter;
import com.bellaza.ole.personalcenter.model.OrderInfoReslt;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AfterSalePopWindow extends BasePopupWindow implements View.OnClickListener{
    private RecyclerView rl_refund_list;
    private RelativeLayout bt_cancle;
    private Context context;
    private AfterSalePopListAdapter mAdapter;
    private List<OrderInfoReslt.RETURNDATABean.AfterSaleOrder> orderList;
    private String alisCode;

    public AfterSalePopWindow(Activity context,String alisCode,List<OrderInfoReslt.RETURNDATABean.AfterSaleOrder> orderList) {
        super(context);
        // Assigned before initView because the layout manager and the adapter both use it.
        this.context = context;
        this.alisCode = alisCode;
        this.orderList = orderList;
        initView();
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * This constructor leaves orderList and alisCode null, so the adapter built at show time
     * receives a null list.
     */
    public AfterSalePopWindow(Activity context) {
        super(context);
        this.context = context;
        initView();
        setPopupGravity(Gravity.BOTTOM);
    }

    private void initView() {
        rl_refund_list = (RecyclerView) findViewById(R.id.rl_refund_list);
        bt_cancle = (RelativeLayout) findViewById(R.id.bt_cancle);
        // The cast requires the RecyclerView's parent in the layout to be a LinearLayout; any
        // other parent type makes this throw ClassCastException.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rl_refund_list.getLayoutParams();
        params1.width = BaseApplication.getDeviceWidth();
        rl_refund_list.setLayoutParams(params1);
        rl_refund_list.setLayoutManager(new LinearLayoutManager(context));
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupContentView, View popupAnchorView, boolean hasShowAnime) {
                mAdapter = new AfterSalePopListAdapter(context,orderList);
                rl_refund_list.setAdapter(mAdapter);
                // Returning true lets the show go ahead.
                return true;
            }
        });

        setViewClickListener(this,bt_cancle);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_after_sale_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_cancle:
                dismiss();
                break;
        }
    }
}
