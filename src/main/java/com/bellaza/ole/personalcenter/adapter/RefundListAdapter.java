package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;

import com.bellaza.ole.historyorder.adapter.HistoryRefundListAdapter;
import com.bellaza.ole.personalcenter.model.OleAfterSalesBean;

import java.util.List;

/**
 * The after-sale list of the customer service tab. Its rows and buttons (detail, fill in logistics,
 * apply again) are those of the history after-sale list, so it is that adapter.
 */
public class RefundListAdapter extends HistoryRefundListAdapter {

    public interface OnRefundClickListener extends HistoryRefundListAdapter.OnRefundClickListener {
    }

    public RefundListAdapter(Context context, List<OleAfterSalesBean> dataList) {
        super(context, dataList);
    }
}
