/*
 * Shows category chips with single selection. The selected flag lives in each CategoryItemBean,
 * and each bind picks the chip's background and text color from it. Tapping a chip, setCheck and
 * reset all rewrite every flag so that at most one is true. Tapping and reset also report the
 * chosen position and bean through the ItemCallback. setData must be called first, because every
 * method except getItemCount reads data directly.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MerchantCategoryItemAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so the selection flags written here are visible to whoever owns the list.
     */
    private List<CategoryItemBean> data;
    private ItemCallback itemCallback;

    public MerchantCategoryItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CategoryItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Selects index 1, or index 0 when the list has one item, and then reports that choice. For
     * four items, item 1 becomes selected, items 0, 2 and 3 are cleared, and onItemClick(1, item1)
     * fires. An empty list changes nothing and fires no callback. No notify is issued here, so the
     * chips redraw only on the next refresh.
     */
    public void reset() {
        if (data.size() == 1) {
            data.get(0).setSelected(true);
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (i == 1) {
                    data.get(1).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
        }

        if (itemCallback != null && data.size() > 0) {
            if (data.size() == 1) {
                itemCallback.onItemClick(0, data.get(0));
            } else {
                itemCallback.onItemClick(1, data.get(1));
            }
        }
    }

    /**
     * Selects only the given index and redraws. A position outside the list clears every flag.
     */
    public void setCheck(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent. rl_content's params are later cast to MarginLayoutParams, which
        // relies on its parent in the layout supplying that type.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_classify_hor_layout, null);
        return new ClassifyItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassifyItemViewHolder) {
            final CategoryItemBean bean = data.get(position);
            ClassifyItemViewHolder itemViewHolder = (ClassifyItemViewHolder) holder;
            if (bean.isSelected()) {
                itemViewHolder.rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                itemViewHolder.tx_name.setTextColor(context.getResources().getColor(R.color.c_A1661A));
            } else {
                itemViewHolder.rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                itemViewHolder.tx_name.setTextColor(context.getResources().getColor(R.color.c_999999));
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemViewHolder.rl_content.getLayoutParams();
            // Only the last chip gets a 60dp right margin. Every other chip is reset to 0, because
            // a recycled holder may still carry the wider margin.
            if (position == data.size() - 1) {
                marginLayoutParams.rightMargin = DisplayUtil.dip2px(context, 60);
            } else {
                marginLayoutParams.rightMargin = 0;
            }
            itemViewHolder.rl_content.setLayoutParams(marginLayoutParams);
            // Shows categoryName, falling back to name when categoryName is null or empty.
            if (TextUtils.isEmpty(bean.getCategoryName())) {
                itemViewHolder.tx_name.setText(bean.getName());
            } else {
                itemViewHolder.tx_name.setText(bean.getCategoryName());
            }

            // Uses the same selection rule as setCheck, redraws, and then reports the tapped
            // position and bean.
            itemViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setSelected(true);
                        } else {
                            data.get(i).setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                    if (itemCallback != null) {
                        itemCallback.onItemClick(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface ItemCallback {
        void onItemClick(int position, CategoryItemBean data);
    }

    public static class ClassifyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.tx_name)
        TextView tx_name;

        public ClassifyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
