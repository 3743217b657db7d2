/*
 * Shows the progress log of one after-sale order as a vertical list and offers phone and
 * online-chat contact. The order data arrives as a serializable intent extra and is read before
 * the views are set up. initData then turns its log entries into rows for the adapter that
 * initRecyclView builds. Clicks on the two contact views come back to this activity's onClick.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.adapter.AfterSaleProgressAdapter;
import com.bellaza.ole.personalcenter.model.AfterSaleDetailResult;
import com.bellaza.ole.personalcenter.model.ProgressInfoBean;
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleProgresActivity extends BaseActivity {

    @BindView(R.id.rl_progress)
    RecyclerView rl_progress;

    @BindView(R.id.tx_phone)
    TextView tx_phone;

    @BindView(R.id.tx_online)
    TextView tx_online;

    private AfterSaleProgressAdapter mAdapter;

    private AfterSaleDetailResult.RETURNDATABean returndataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_progress_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is cast from this key, and initData reads its log list without a null check,
        // so callers must supply it.
        returndataBean = (AfterSaleDetailResult.RETURNDATABean) getIntent().getSerializableExtra("afterSaleInfo");

        initTitleViews();
        initBackButton();
        // Binding has to come before initRecyclView, which uses the bound views. initRecyclView
        // must come before initData because it creates mAdapter.
        ButterKnife.bind(this);
        setBarTitle("售后流程");
        initRecyclView();
        initData();
    }

    private void initData() {
        List<ProgressInfoBean> list = new ArrayList<>();
        // Walks the logs from last to first, so the adapter gets them in reverse of their stored
        // order; with three logs, the rows are entries 2, 1, 0.
        for (int i = returndataBean.getAfterOrderLogsInfo().size() - 1; i >= 0; i--) {
            AfterSaleDetailResult.RETURNDATABean.AfterOrderLogsInfo bean = returndataBean.getAfterOrderLogsInfo().get(i);
            ProgressInfoBean progressInfoBean = new ProgressInfoBean();
            progressInfoBean.setState(bean.getDesc());
            progressInfoBean.setProgress(bean.getDescription());
            progressInfoBean.setRemark(bean.getDeliveryNo());
            progressInfoBean.setTime(bean.getFormatCreateTime());
            list.add(progressInfoBean);
        }
        mAdapter.setList(list);
    }

    private void initRecyclView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rl_progress.setLayoutManager(manager);

        rl_progress.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first row gets 50dp of top space and the last row gets 50dp of bottom space.
                // With a single row, position 0 matches the first branch, so it gets the top space
                // but no bottom space.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtil.dip2px(mContext, 50);
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtil.dip2px(mContext, 50);
                }
            }
        });

        mAdapter = new AfterSaleProgressAdapter(this);
        rl_progress.setAdapter(mAdapter);
        tx_phone.setOnClickListener(this);
        tx_online.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, and the switch then covers only the two
        // contact views.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tx_phone:
                call("400-000-0000");
                break;
            case R.id.tx_online:
                UnicornModel.openChat(mContext);
                break;
        }
    }

    private void call(String phone_number) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
        startActivity(intent);
    }
}
