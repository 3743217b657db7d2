/*
 * RecyclerView adapter for a list of Baidu map POI results, each row holding a name line, an
 * address line and a clickable container. The caller supplies the list through the constructor or
 * setData and registers an OnItemClickListener, which receives the tapped view and its adapter
 * position.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bellaza.ole.R;

import java.util.List;

public class PoiInfoListAdapter extends RecyclerView.Adapter<PoiInfoListAdapter.PoiInfoViewHolder>{

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    /**
     * May be null when the one-argument constructor is used, until setData is called.
     */
    private List<PoiInfo> mData;

    public PoiInfoListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public PoiInfoListAdapter(Context mContext, List<PoiInfo> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    public List<PoiInfo> getData() {
        return mData;
    }

    /**
     * Replaces the list and asks the RecyclerView to redraw every row.
     */
    public void setData(List<PoiInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public PoiInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poiinfo_list, null);
        return new PoiInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiInfoViewHolder holder, final int position) {

        // The click reports the position captured at bind time; taps do nothing while no listener
        // is set.
        holder.llPoiContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class PoiInfoViewHolder extends RecyclerView.ViewHolder {

        TextView tvPoiName, tvPoiAddress;
        LinearLayout llPoiContainer;
        /**
         * Finds the name, address and container views by id in the inflated row layout.
         */
        public PoiInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            tvPoiName = (TextView) itemView.findViewById(R.id.tv_poi_name);
            tvPoiAddress = (TextView) itemView.findViewById(R.id.tv_poi_address);
            llPoiContainer = (LinearLayout) itemView.findViewById(R.id.ll_poi_container);
        }
    }

    /**
     * Callback for row taps, given the clicked container view and the row's position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
