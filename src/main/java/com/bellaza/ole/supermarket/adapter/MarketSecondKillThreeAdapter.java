/*
 * Claims floor view type 13 for a delegated recycler list by comparing it against a public static,
 * non-final id, and keeps the given Context. onCreateViewHolder returns null and onBindViewHolder
 * leaves the holder unchanged.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;

public class MarketSecondKillThreeAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Because the field is not final, reassigning it changes what isForViewType matches.
     */
    public static int MARKET_SECKOND_KILL_THREE_ID = 13;
    private Context mContext;


    public MarketSecondKillThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_SECKOND_KILL_THREE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {

    }
}
