/*
 * Each row is built in code as a single TextView, so the holder's view is the text itself. setData
 * replaces the whole list and redraws every row. Selection state lives in each ClassifyItemBean,
 * so moving the highlight means changing the beans and then calling setData or a notify method.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the category screen: one row per first-level category, the selected one drawn on
 * white in bold. A tap reports the category and its position; the screen then moves the selection.
 */
public class ClassifyListAdapter extends RecyclerView.Adapter<ClassifyListAdapter.ClassifyViewHolder> {

    private Context context;
    private List<ClassifyItemBean> dataList = new ArrayList<>();
    private OnItemClickListener<ClassifyItemBean> itemClickListener;

    public ClassifyListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassifyItemBean> list) {
        // A null list becomes an empty one, so binding never sees null. A non-null list is kept by
        // reference, so later changes to it appear only after a notify.
        this.dataList = list == null ? new ArrayList<ClassifyItemBean>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ClassifyItemBean> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Converts 50dp to pixels for the current screen density; for example, a density of 3.0
        // gives 150px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(1);
        return new ClassifyViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder holder, final int position) {
        final ClassifyItemBean bean = dataList.get(position);
        holder.name.setText(bean.getClassName());
        // Both branches set the background, text colour and typeface, so a recycled row never
        // keeps the previous row's look.
        if (bean.isSelected()) {
            holder.name.setBackgroundColor(Color.WHITE);
            holder.name.setTextColor(Color.parseColor("#222222"));
            holder.name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.name.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.name.setTextColor(Color.parseColor("#666666"));
            holder.name.setTypeface(Typeface.DEFAULT);
        }
        // The listener is read at tap time, so one set after binding is still used. position is
        // the value captured at bind time and can be stale if items move without a rebind.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ClassifyViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a TextView; a different row
            // view would throw ClassCastException here.
            name = (TextView) itemView;
        }
    }
}
