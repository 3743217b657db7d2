/*
 * Supplies the closing row of the home list for view type 100. It inflates a fixed layout and has
 * no fields to bind, so each onBindViewHolder call leaves the row exactly as it was inflated.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;

/**
 * 首页没有更多
 */

public class HomeEndAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeEndAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets no layout params taken from the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_end_layout, null);
        return new HomeEndViewHolder(view);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 100;
    }

    /**
     * The row ignores its data; everything it shows comes from the layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
    }

    public static class HomeEndViewHolder extends RecyclerView.ViewHolder {
        public HomeEndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
