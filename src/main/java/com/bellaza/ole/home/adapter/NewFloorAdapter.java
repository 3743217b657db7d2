/*
 * Routes each NewFloorItem in a RecyclerView to the first registered IDelegateAdapter that accepts
 * the item's type. getItemViewType returns that delegate's index. RecyclerView passes the index
 * back as viewType, so onCreateViewHolder and onBindViewHolder reach the same delegate by index.
 * Delegates must be added before rows are laid out.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bellaza.ole.home.model.NewFloorItem;

import java.util.ArrayList;
import java.util.List;

public class NewFloorAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<NewFloorItem> dateList = new ArrayList<>();

    List<IDelegateAdapter> delegateAdapters = new ArrayList<>();

    public NewFloorAdapter(Context context) {
        mContext = context;
    }

    /**
     * 初始化数据
     *
     * @param list
     */
    public void setDataItems(List<NewFloorItem> list) {
        // Keeps the caller's list itself rather than a copy. A null list counts as zero items.
        this.dateList = list;
        notifyDataSetChanged();
    }

    /**
     * 添加代理
     *
     * @param adapter
     */
    public void addDelegate(IDelegateAdapter adapter) {
        delegateAdapters.add(adapter);
    }

    public List<NewFloorItem> getDataItems() {
        return dateList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateAdapters.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {

        for (IDelegateAdapter adapter : delegateAdapters) {
            if (adapter.isForViewType(dateList.get(position).getType())) {
                // The order of addDelegate calls decides which delegate wins when more than one
                // accepts a type.
                return delegateAdapters.indexOf(adapter);
            }
        }
        // Thrown when no delegate accepts the type, so that row cannot be created.
        throw new RuntimeException("没有找到可以处理的委托Adapter" + dateList.get(position).getType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        delegateAdapters.get(itemViewType).onBindViewHolder(holder, position, dateList.get(position));
    }

    @Override
    public int getItemCount() {
        return dateList == null ? 0 : dateList.size();
    }


}
