/*
 * Shows a list of ClassifyContentItemBean as image-and-name cells, optionally preceded by a single
 * header view at adapter position 0. A header shifts every list index by one: getItemCount adds
 * one, getItemViewType marks position 0 as the header, and onBindViewHolder subtracts one before
 * reading itemBeans. A click on a cell passes the bean and its list index, not its adapter
 * position, to the OnItemClickListener. When attached to a GridLayoutManager, the header spans the
 * whole row.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.bellaza.ole.supermarket.model.ClassifyContentItemBean;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

public class ClassifyContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassifyContentItemBean> itemBeans;
    /**
     * View type ids: 1 for a list cell and 0 (next line) for the header.
     */
    private static int NORMAL_VIEW_TYPE = 1;
    private static int HEADER_VIEW_TYPE = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional; while non-null it takes adapter position 0 and pushes every list item one position
     * down.
     */
    private View headerView;

    public ClassifyContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and redraws all rows; a null list shows no cells, or only
     * the header if one is set.
     */
    public void setData(List<ClassifyContentItemBean> itemBeans){
        this.itemBeans = itemBeans;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the very view passed to setHeaderView, and this type is only
        // produced while that view is non-null.
        if (viewType == HEADER_VIEW_TYPE){
            return new HeaderViewHolder(headerView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_content_layout,null);
        return new ClassifyContentHolder(view);
    }

    public class ClassifyContentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.im_classify_second)
        ImageView im_classify_second;
        @BindView(R.id.tx_classify_second)
        TextView tx_classify_second;
        @BindView(R.id.root_layout)
        RelativeLayout root_layout;
        public ClassifyContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with a header, positions 0, 1 and 2 give types 0, 1 and 1; without one, every
        // position gives type 1.
        if (position == 0 &&headerView!=null){
            return HEADER_VIEW_TYPE;
        }
        return NORMAL_VIEW_TYPE;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassifyContentHolder){
             int index = position;
            // The header occupies the first adapter position
            if (headerView!=null){
                // Example: with a header, adapter position 3 reads itemBeans.get(2).
                index--;
            }
            LoadImageUtil.getInstance().loadImage(((ClassifyContentHolder)holder).im_classify_second,itemBeans.get(index).getImage());
            ((ClassifyContentHolder)holder).tx_classify_second.setText(itemBeans.get(index).getSecondClassName());
            // The list index is captured for the listener, and the bean is fetched again at click
            // time, so the listener gets whatever the list holds at that index then.
            final int finalIndex = index;
            ((ClassifyContentHolder)holder).root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; with none set, clicks do nothing.
                    if (onItemClickListener!=null){
                        onItemClickListener.OnItemClick(itemBeans.get(finalIndex), finalIndex);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (headerView == null){
            // Example: five beans and no header give five rows; five beans and a header give six;
            // a header with a null list gives one.
            return itemBeans==null?0:itemBeans.size();
        }else {
            int count = 1;
            return itemBeans==null?count:count+itemBeans.size();
        }


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time is adjusted; other layout managers keep
        // their own sizing.
        if (manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes every span, e.g. 4 of 4, so it fills a whole row, while
                    // each cell takes one span.
                    return getItemViewType(position) == HEADER_VIEW_TYPE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
