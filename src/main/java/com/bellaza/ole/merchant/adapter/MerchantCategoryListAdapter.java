/*
 * Builds each row in code as a single TextView, labels it from its category bean and styles it by
 * the bean's selected flag. setData replaces the whole list and redraws every row, and taps go to
 * the listener set through setOnItemClickListener.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of a merchant's category screen: one row per first-level category, the selected one
 * drawn on white in bold. A tap reports the category and its position; the screen then moves the
 * selection.
 */
public class MerchantCategoryListAdapter extends RecyclerView.Adapter<MerchantCategoryListAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * Starts empty, and setData swaps in an empty list for null, so get and size never meet null.
     * A non-null list is kept as the caller's own object, not copied.
     */
    private List<CategoryItemBean> dataList = new ArrayList<>();
    private OnItemClickListener<CategoryItemBean> itemClickListener;

    public MerchantCategoryListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CategoryItemBean> list) {
        this.dataList = list == null ? new ArrayList<CategoryItemBean>() : list;
        // Redraws every row, since the adapter keeps no record of which items changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<CategoryItemBean> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 50 dp converted to pixels by screen density: for example, 100 px at density 2.0 and 150
        // px at density 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A single line cut with an ellipsis at the end, so a long name cannot make its row taller
        // than the others.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return new CategoryViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final CategoryItemBean bean = dataList.get(position);
        // categoryName is used unless it is null or empty; in that case name is shown, and name
        // may itself be null.
        holder.name.setText(TextUtils.isEmpty(bean.getCategoryName()) ? bean.getName() : bean.getCategoryName());
        // Both branches set background, text color and typeface, because a recycled view would
        // otherwise keep the previous row's style.
        if (bean.isSelected()) {
            holder.name.setBackgroundColor(Color.WHITE);
            holder.name.setTextColor(Color.parseColor("#222222"));
            holder.name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.name.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.name.setTextColor(Color.parseColor("#666666"));
            holder.name.setTypeface(Typeface.DEFAULT);
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured at bind time. Flipping selected flags does
                    // nothing on screen until the listener calls setData or a notify method.
                    itemClickListener.OnItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always builds the row as a bare TextView.
            name = (TextView) itemView;
        }
    }
}
