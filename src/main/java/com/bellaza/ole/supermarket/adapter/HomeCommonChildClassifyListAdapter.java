/*
 * Lists the child categories of a home-page classify block in a RecyclerView, showing each item's
 * name and image. Data comes from the constructor or from setData. A tap on a row's container
 * passes that item and its position to the listener set through setOnItemClickListener.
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
import com.bellaza.ole.supermarket.model.MarketHomeClassifyData;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

/**
 * 首页 通用页面 分类组件 列表的子分类列表
 */
public class HomeCommonChildClassifyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MarketHomeClassifyData.ChildClassifyItem> classifyItemBeans = null;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener<MarketHomeClassifyData.ChildClassifyItem> itemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HomeCommonChildClassifyListAdapter(Context context) {
        this.context = context;
    }

    public HomeCommonChildClassifyListAdapter(Context context, List<MarketHomeClassifyData.ChildClassifyItem> classifyItemBeans) {
        this.context = context;
        this.classifyItemBeans = classifyItemBeans;
    }

    /**
     * Swaps in the new list reference and refreshes all rows at once.
     */
    public void setData(List<MarketHomeClassifyData.ChildClassifyItem> classifyItemBeans) {
        this.classifyItemBeans = classifyItemBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_common_child_classify_layout, parent, false);
        return new ChildClassifyListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Ignores holders of other types, which this adapter never creates.
        if(holder == null || !(holder instanceof ChildClassifyListViewHolder)){
            return;
        }

        ChildClassifyListViewHolder viewHolder = (ChildClassifyListViewHolder) holder;
        viewHolder.tv_menu.setText(classifyItemBeans.get(position).getName());
        // Image loading is delegated to LoadImageUtil, passing the item's image value as given.
        LoadImageUtil.getInstance().loadImage(viewHolder.iv_menu, classifyItemBeans.get(position).getImage());
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // Reads the item from the list at tap time, using the position captured when
                    // this row was bound.
                    itemClickListener.OnItemClick(classifyItemBeans.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return classifyItemBeans == null ? 0 : classifyItemBeans.size();
    }

    public class ChildClassifyListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menu)
        TextView tv_menu;
        @BindView(R.id.iv_menu)
        ImageView iv_menu;
        @BindView(R.id.content)
        RelativeLayout content;
        public ChildClassifyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
