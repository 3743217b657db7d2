/*
 * Shows a list of ClassifyItemBean entries as fixed-size chips labelled with getClassName, and
 * reports taps through an OnItemClickListener. setData replaces the list and setEdit switches edit
 * mode; both redraw every row. In edit mode each chip shows a "+" marker, and a tap passes the
 * bean and its position to the listener. Outside edit mode, taps do nothing. A null list is
 * treated as empty.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 全部分类的Adapter
 */

public class AllColumManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassifyItemBean> columnBeans;
    private OnItemClickListener onItemClickListener;

    /**
     * Edit mode controls two things: whether the "+" marker is visible and whether taps reach the
     * listener.
     */
    private boolean isEdit = false;

    public AllColumManagerAdapter(Context context) {
        this.context = context;
    }

    public AllColumManagerAdapter(Context context, List<ClassifyItemBean> columnBeans) {
        this.context = context;
        this.columnBeans = columnBeans;
    }


    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setData(List<ClassifyItemBean> columnBeans) {
        this.columnBeans = columnBeans;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so its layout params are built by hand below:
        // wrap-content width, 30dp height, an 8dp right margin and a 20dp top margin.
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_manager_layout, null);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 30));
        layoutParams.rightMargin = DisplayUtil.dip2px(context, 8);
        // This repeats the 30dp height already passed to the constructor above.
        layoutParams.height = DisplayUtil.dip2px(context, 30);
        layoutParams.topMargin = DisplayUtil.dip2px(context, 20);
        view.setLayoutParams(layoutParams);
        return new AllColumManagerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AllColumManagerHolder) {
            AllColumManagerHolder holderView = (AllColumManagerHolder) holder;
            holderView.tx_state.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            holderView.tx_state.setText("+");
            holderView.tx_name.setText(columnBeans.get(position).getClassName());
            holderView.tx_name.setTextColor(context.getResources().getColor(R.color.c_666666));
            // A new listener is attached on every bind. isEdit and onItemClickListener are read at
            // tap time, but position is the value captured when this row was bound.
            holderView.rl_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (isEdit) {
                            onItemClickListener.OnItemClick(columnBeans.get(position), position);
                        }
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads columnBeans before setData
        // or the two-argument constructor supplies it.
        return columnBeans == null ? 0 : columnBeans.size();
    }


    /**
     * 自定义ViewHolder，监听器设置给ViewHolder的View
     */
    public class AllColumManagerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_state)
        TextView tx_state;
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;


        public AllColumManagerHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching _ViewBinding class, which
            // throws if any id is absent from itemView.
            ButterKnife.bind(this, itemView);

        }
    }

}
