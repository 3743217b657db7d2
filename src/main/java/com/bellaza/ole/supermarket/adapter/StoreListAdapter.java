/*
 * Shows stores in a RecyclerView, one row per store with its name, address, phone and logo, and
 * passes row taps to an optional listener. Data comes from the constructor or from setData. While
 * the list is null the adapter reports zero rows, so no row is bound. Each new row inflates one
 * layout, ButterKnife fills its holder's fields, and onBindViewHolder writes the store values into
 * them.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.StoreData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; null means the list has no rows.
     */
    private List<StoreData.StoreItemData> dataList = null;
    private OnItemClickListener<StoreData.StoreItemData> itemClickListener;

    public StoreListAdapter(Context context) {
        this.context = context;
    }

    public StoreListAdapter(Context context, List<StoreData.StoreItemData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and asks the RecyclerView to rebind every visible row; passing
     * null empties the list through getItemCount.
     */
    public void setData(List<StoreData.StoreItemData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.w("StoreListAdapter-->>onCreateViewHolder-->>" + viewType);
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_list_layout, parent, false);
        return new StoreListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.w("StoreListAdapter-->>onBindViewHolder-->>" + position);
        // The instanceof test also rejects null, so only holders of this adapter's own type are
        // filled.
        if (holder != null && holder instanceof StoreListViewHolder) {
            StoreListViewHolder viewHolder = (StoreListViewHolder) holder;
            viewHolder.tvStoreListItemName.setText(dataList.get(position).getName());
            viewHolder.tvStoreListItemAddress.setText(dataList.get(position).getAddress());
            // The phone number is shown after a fixed label string.
            viewHolder.tvStoreListItemPhone.setText("电话：" + dataList.get(position).getTel());
            LoadImageUtil.getInstance().loadImage(viewHolder.ivStoreListItem, dataList.get(position).getLogo());
            // The tap reads dataList at click time, using the position captured at bind time, and
            // does nothing while no click listener is set.
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.OnItemClick(dataList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class StoreListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_list_item)
        ImageView ivStoreListItem;
        @BindView(R.id.tv_store_list_item_name)
        TextView tvStoreListItemName;
        @BindView(R.id.tv_store_list_item_phone)
        TextView tvStoreListItemPhone;
        @BindView(R.id.tv_store_list_item_address)
        TextView tvStoreListItemAddress;
        @BindView(R.id.content)
        RelativeLayout content;

        public StoreListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
