/*
 * Shows the user's trial applications in a RecyclerView, one TrialItemData per row, using the same
 * row layout as the product list of a trial activity. onBindViewHolder puts in the product name,
 * activity name and status text, hides the finished marker, and makes the whole row open
 * TrialProductDetilActivity for that product and activity.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.bellaza.ole.trial.model.TrialItemData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The user's trial applications (TrialListActivity, TrialOverdueListActivity): product, activity
 * and the state of the application. A row opens the product's trial detail.
 */
public class TrialListAdapter extends RecyclerView.Adapter<TrialListAdapter.TrialListHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<TrialItemData> list;

    public TrialListAdapter(Context context, List<TrialItemData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TrialListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trial_activity_layout, parent, false);
        return new TrialListHolder(view);
    }

    @Override
    public void onBindViewHolder(TrialListHolder holder, int position) {
        final TrialItemData item = list.get(position);
        holder.tx_trial_product_name.setText(item.getProductName());
        // In the shared layout the count view shows the activity name here, and the button view
        // shows the status text.
        holder.tx_trial_product_count.setText(item.getActiveName());
        holder.tx_into_report.setText(item.getStatusName());
        // Always hidden for these rows; setting it on each bind also covers recycled holders.
        holder.im_finish.setVisibility(View.GONE);
        Glide.with(context).load(item.getProductImage()).placeholder(R.drawable.bg_default).into(holder.im_product);
        // Replaced on every bind so the click opens the item now bound to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrialProductDetilActivity.class);
                // The detail screen receives the two string extras productObjId and activeId.
                intent.putExtra("productObjId", item.getProductObjId());
                intent.putExtra("activeId", item.getActiveId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the row's views once; itemView comes from the RecyclerView.ViewHolder base.
     */
    static class TrialListHolder extends RecyclerView.ViewHolder {
        ImageView im_product;
        ImageView im_finish;
        TextView tx_trial_product_name;
        TextView tx_trial_product_count;
        TextView tx_into_report;

        TrialListHolder(View itemView) {
            super(itemView);
            im_product = itemView.findViewById(R.id.im_product);
            im_finish = itemView.findViewById(R.id.im_finish);
            tx_trial_product_name = itemView.findViewById(R.id.tx_trial_product_name);
            tx_trial_product_count = itemView.findViewById(R.id.tx_trial_product_count);
            tx_into_report = itemView.findViewById(R.id.tx_into_report);
        }
    }
}
