/*
 * Shows an array of titles as a list with one selected row. onBindViewHolder gives the selected
 * row dark text and a visible hint icon, and every other row grey text with the icon gone. A tap
 * on a row moves the selection, redraws every row and then reports the position and title to the
 * optional ItemCallback. The selection index is kept across setData calls.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;

public class NewClassNavTitleAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] data;
    private ItemCallback itemCallback;
    /**
     * Index of the highlighted row, 0 by default. Only a click changes it, so after setData with
     * fewer items than this index, no row shows as selected.
     */
    private int selecet = 0;

    public NewClassNavTitleAdapter(Context context) {
        this.context = context;
    }


    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_new_title_item, null);
        return new ClassifyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassifyItemViewHolder) {
            String currentInfo = data[position];
            ClassifyItemViewHolder classifyItemViewHolder = (ClassifyItemViewHolder) holder;
            if (TextUtils.isEmpty(currentInfo)) {
                classifyItemViewHolder.tx_name.setText(currentInfo);
            } else {
                classifyItemViewHolder.tx_name.setText(currentInfo);
            }
            if (position == selecet) {
                classifyItemViewHolder.tx_name.setTextColor(context.getResources().getColor(R.color.c_222222));
                classifyItemViewHolder.hint.setVisibility(View.VISIBLE);
            } else {
                classifyItemViewHolder.tx_name.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
                classifyItemViewHolder.hint.setVisibility(View.GONE);
            }


            classifyItemViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with row 0 selected, tapping row 2 sets this to 2. The full refresh
                    // then rebinds row 0 grey without the hint and row 2 dark with the hint,
                    // before the callback gets (2, data[2]).
                    selecet = position;
                    notifyDataSetChanged();
                    if (itemCallback != null) {
                        itemCallback.onItemClick(position, data[position]);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null array, the state before setData, gives an empty list instead of a null
        // dereference.
        return data == null ? 0 : data.length;
    }


    public static class ClassifyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.hint)
        ImageView hint;

        public ClassifyItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching ViewBinding class, which
            // throws if an id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface ItemCallback {

        void onItemClick(int position, String object);
    }
}
