/*
 * Shows a list of comments in a RecyclerView, one row per ContentCommentData, with avatar, author,
 * time, text and a thumb icon with its count. setData replaces the whole list, and every row is
 * inflated from one layout. A tap on the thumb icon is passed, with the item and its position, to
 * the CallBack given at construction.
 */
package com.bellaza.ole.information.adapter;

import android.annotation.SuppressLint;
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
import com.bellaza.ole.memberclass.model.ContentCommentData;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private Context context;
    private List<ContentCommentData> dataList = null;
    /**
     * Stays null when the one-argument constructor is used, and then thumb taps do nothing.
     */
    private CallBack mCallBack;

    public interface CallBack {
        void onCommentThumbRecord(ContentCommentData item, int postion);
    }

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    public CommentListAdapter(Context context, List<ContentCommentData> dataList, CallBack mCallBack) {
        this.context = context;
        this.dataList = dataList;
        this.mCallBack = mCallBack;
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row; passing null leaves
     * the list empty.
     */
    public void setData(List<ContentCommentData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public CommentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentListAdapter.ViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ContentCommentData item = dataList.get(position);
        LoadImageUtil.getInstance().loadImage(holder.ivHeader, item.getAvatar(), true, R.mipmap.icon_header_defauld_ole);

        // Concatenating with an empty string turns any field type into text, so a null value is
        // shown as the word null.
        holder.tvCommendText.setText("" + item.getContent());
        holder.tvCommentName.setText("" + item.getUser_name());
        holder.tvCommentName.getPaint().setFakeBoldText(true);
        holder.tvCommentTime.setText("" + item.getTime());

        holder.tvThumbCount.setText("" + item.getThumb_amount());//点赞数量
        // Only the exact flag Y counts as thumbed; any other value, null included, gets the grey
        // style. Both branches set the colour and the icon, so a recycled row never keeps the
        // previous item's look.
        if ("Y".equals(item.getThumb_flag())) {
            holder.tvThumbCount.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
            holder.ivThumb.setImageResource(R.drawable.ic_dz_p);
        } else {
            holder.tvThumbCount.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
            holder.ivThumb.setImageResource(R.drawable.ic_dz_d);
        }
        // A new listener is set on every bind and replaces the one left from the row's earlier
        // item.
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onCommentThumbRecord(item, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero before any list is set, so the adapter can be attached before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_commend_text)
        TextView tvCommendText;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_thumb_count)
        TextView tvThumbCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
