/*
 * Lists AMap PoiItem search results in a RecyclerView, one row per item. Each row shows the item's
 * title and, as its address, the area name directly followed by the snippet. A tap anywhere on the
 * row container is passed to the registered OnItemClickListener together with the row position;
 * without a listener the tap is ignored. setData swaps in a new list and redraws every row. A null
 * list counts as zero rows.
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

import com.amap.api.services.core.PoiItem;
import com.bellaza.ole.R;

import java.util.List;

public class GdPoiInfoListAdapter extends RecyclerView.Adapter<GdPoiInfoListAdapter.PoiInfoViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<PoiItem> mPoiList;

    public GdPoiInfoListAdapter(Context _context ,List<PoiItem> _poiList) {
        this.mContext = _context;
        this.mPoiList = _poiList;
    }

    @Override
    public PoiInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's layout parameters in the XML are not
        // taken from the RecyclerView.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_poiinfo_list, null);
        return new PoiInfoViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final PoiInfoViewHolder holder,final int position) {
        PoiItem poiItem = mPoiList.get(position);
        holder.tvPoiName.setText(poiItem.getTitle());
        holder.tvPoiAddress.setText(poiItem.getAdName()+poiItem.getSnippet());
        holder.llPoiContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    // Reports the position captured when this row was last bound.
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mPoiList != null){
            return mPoiList.size();
        }else {
            return 0;
        }
    }

    /**
     * The list is stored as given, not copied, and every row is then rebound.
     */
    public void setData(List<PoiItem> _poiItems){
        this.mPoiList = _poiItems;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter displays, so edits to it show only after a refresh such as
     * setData.
     */
    public List<PoiItem> getData(){
        return mPoiList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class PoiInfoViewHolder  extends RecyclerView.ViewHolder{

        TextView tvPoiName;
        TextView tvPoiAddress;
        LinearLayout llPoiContainer;

        public PoiInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            // Views are found by id directly into these fields.
            this.tvPoiName = (TextView) itemView.findViewById(R.id.tv_poi_name);
            this.tvPoiAddress = (TextView) itemView.findViewById(R.id.tv_poi_address);
            this.llPoiContainer = (LinearLayout)itemView.findViewById(R.id.ll_poi_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
