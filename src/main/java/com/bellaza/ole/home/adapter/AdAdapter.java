/*
 * Supplies RecyclerView rows inflated from item_ad; the count is fixed and binding sets nothing,
 * so each row shows the layout's own content.
 */
package com.bellaza.ole.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellaza.ole.R;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {
    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // 返回广告数量
        return 5;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public AdViewHolder(View itemView) {
            super(itemView);
            // Keeps the row's image view so binding code can reach it without another lookup.
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
