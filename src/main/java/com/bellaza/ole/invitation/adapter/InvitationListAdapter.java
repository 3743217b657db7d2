/*
 * Renders invitation records as rows with an avatar, a name and a creation time. The activity
 * hands it the full gathered list through setList, which redraws every row; until then
 * getItemCount reports zero. Each bind reads the record at its position and loads the portrait
 * with Glide, or a default drawable when there is none.
 */
package com.bellaza.ole.invitation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.invitation.model.InvitationUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InvitationListAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Kept by reference, not copied. The activity passes its own list, so entries appended to it
     * show up at the next notify.
     */
    private List<InvitationUserInfo> list;

    public InvitationListAdapter(Context context) {
        this.context = context;
    }

    public InvitationListAdapter(Context context, List<InvitationUserInfo> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Every call redraws all rows, even when only one page was appended.
     */
    public void setList(List<InvitationUserInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvitationUserListViewHolder(LayoutInflater.from(context).inflate(R.layout.invitation_user_list_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so holders made by onCreateViewHolder always pass this check.
        if (holder instanceof InvitationUserListViewHolder) {
            InvitationUserListViewHolder invitationUserListViewHolder = (InvitationUserListViewHolder) holder;

            // A null or empty portrait string loads the default drawable. This also replaces any
            // image left in a recycled row.
            if (!TextUtils.isEmpty(list.get(position).getLoadPortrait())) {
                Glide.with(context).load(list.get(position).getLoadPortrait()).into(invitationUserListViewHolder.im_head);
            } else {
                Glide.with(context).load(R.drawable.bg_default).into(invitationUserListViewHolder.im_head);
            }
            invitationUserListViewHolder.tx_name.setText(list.get(position).getUserName());
            invitationUserListViewHolder.tx_time.setText(list.get(position).getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the first
        // response arrives.
        return list == null ? 0 : list.size();
    }

    public class InvitationUserListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_head)
        CircleImageView im_head;

        @BindView(R.id.tx_name)
        TextView tx_name;

        @BindView(R.id.tx_time)
        TextView tx_time;

        public InvitationUserListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
