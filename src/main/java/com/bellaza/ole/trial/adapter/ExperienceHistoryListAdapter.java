/*
 * Adapter for experience history rows. It inflates the experience list item layout and binds its
 * views into ExperienceHistoryListHolder through ButterKnife. Because getItemCount returns 0,
 * RecyclerView creates and binds no rows from it, whatever else has been set.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

public class ExperienceHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored by setOnItemClickListener and read only as a null check in the image click handler.
     */
    private OnItemClickListener onItemClickListener;

    public ExperienceHistoryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here. RecyclerView attaches it
        // during layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.activity_experience_list_item_layout, null);
        ExperienceHistoryListHolder experienceHistoryListHolder = new ExperienceHistoryListHolder(layout);
        return experienceHistoryListHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only holders created by this adapter are bound, and any other holder type is left
        // untouched.
        if (holder instanceof ExperienceHistoryListHolder) {
            ((ExperienceHistoryListHolder) holder).im_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With a fixed count of zero, onCreateViewHolder and onBindViewHolder are never called for
        // this adapter.
        return 0;
    }

    /**
     * Holder whose six fields ButterKnife.bind fills from the row view in the constructor.
     */
    public class ExperienceHistoryListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_experience_bg)
        ImageView im_experience_bg;
        @BindView(R.id.im_experience)
        ImageView im_experience;
        @BindView(R.id.tx_experience_title)
        TextView tx_experience_title;
        @BindView(R.id.tx_experience_time)
        TextView tx_experience_time;
        @BindView(R.id.tx_like_count)
        TextView tx_like_count;
        @BindView(R.id.tx_view_count)
        TextView tx_view_count;

        public ExperienceHistoryListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
