package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;

import com.bellaza.ole.memberclass.adapter.listadapter.IntegralDetailListAdapter;
import com.bellaza.ole.wallet.modle.PointDetail;

import java.util.List;

/**
 * The rows of one points page (type, time, signed amount). The same rows as the member-class
 * points detail list, so it is that adapter over the page's list.
 */
public class PointPageItemAdapter extends IntegralDetailListAdapter {

    public PointPageItemAdapter(Context context, List<PointDetail> dataList) {
        super(context, dataList);
    }
}
