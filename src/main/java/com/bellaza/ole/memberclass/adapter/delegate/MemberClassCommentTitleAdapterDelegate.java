/*
 * Shows the title row of the comments floor: a bold "会员评论" heading, plus an empty-state hint. The
 * hint is visible only when the row's String key equals MemberClassActivity.KEY_COMMENT_EMPTY, and
 * hidden for any other key.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.activity.MemberClassActivity;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * 会员课堂----评论标题: the comments floor's title; with KEY_COMMENT_EMPTY it also shows that
 * there are no comments yet.
 */
public class MemberClassCommentTitleAdapterDelegate extends AdapterDelegate<String, MemberClassCommentTitleAdapterDelegate.ViewHolder> {
    private Context mContext;

    public MemberClassCommentTitleAdapterDelegate(Context context) {
        this.mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_class_comment_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, String key) {
        // Bold is set again at each bind so a reused row keeps it.
        holder.tvTitle.getPaint().setFakeBoldText(true);
        holder.tvTitle.setText("会员评论");
        // equals is called on the constant, so a null key returns false and hides the hint instead
        // of throwing.
        holder.tvEmpty.setVisibility(MemberClassActivity.KEY_COMMENT_EMPTY.equals(key) ? View.VISIBLE : View.GONE);
    }

    /**
     * Both views are found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvEmpty;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvEmpty = (TextView) itemView.findViewById(R.id.tv_empty);
        }
    }
}
