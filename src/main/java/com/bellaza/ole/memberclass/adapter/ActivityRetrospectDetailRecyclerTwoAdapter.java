/*
 * Feeds a RecyclerView of comment rows and an optional end-marker footer placed after the data.
 * Each row has an avatar, name, time, text, a like icon with a count, and either one image or a
 * wrapping grid of images. setListItem replaces the rows and addListItem appends to them.
 * setListFooter shows or drops the footer, and getItemCount and getItemViewType both count it as
 * one extra last position. Like taps and image taps go out through ContentThumbCallback and
 * PickViewCallBack. When the like callback reports success, the adapter updates the item's count
 * and flag itself and repaints the row.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.callback.ContentThumbCallback;
import com.bellaza.ole.memberclass.callback.PickViewCallBack;
import com.bellaza.ole.memberclass.callback.ThumbResultCallback;
import com.bellaza.ole.memberclass.model.ContentCommentData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动回顾详情回顾明细内容列表，部分样式加载支持
 */
public class ActivityRetrospectDetailRecyclerTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final static int TYPE_LIST_ITEM = 0;
    private final static int TYPE_LIST_FOOTER = 1;

    private List<ContentCommentData> listData = new ArrayList<>();
    private Context context;
    /**
     * Non-null exactly while the footer is shown. The same view object becomes the footer holder's
     * item view rather than being inflated per holder.
     */
    private View footerView;

    public ActivityRetrospectDetailRecyclerTwoAdapter(Context context){
        this.context = context;
    }

    /**
     * Appends after the existing data. start is the old size, so with 10 items, adding 5 notifies
     * positions 10 to 14. A footer that is shown moves down behind them.
     */
    public void addListItem(List listItem){
        int start = this.listData.size();
        this.listData.addAll(listItem);
        notifyItemRangeInserted(start, listItem.size());
    }

    public void setListItem(List<ContentCommentData> listData){
        this.listData.clear();
        this.listData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * True shows the end marker and false drops it; a marker already shown, or already gone, is
     * left as it is. It is inflated without a parent, so it takes no layout params from the list.
     */
    public void setListFooter(boolean last) {
        if (last == (footerView != null)) {
            return;
        }
        footerView = last ? LayoutInflater.from(context).inflate(R.layout.home_holder_end_layout,
                null) : null;
        if (last) {
            // footerView is already set, so getItemCount includes the footer, and count minus one
            // is its new position. With 10 items that is position 10.
            notifyItemInserted(getItemCount() - 1);
        } else {
            // footerView is already cleared, so getItemCount is the data size, which equals the
            // position the footer had held.
            notifyItemRemoved(getItemCount());
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_txt)
        TextView tvCommentTxt;
        @BindView(R.id.tv_thumb_amount)
        TextView tvThumbAmount;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.flex_box_layout)
        FlexboxLayout flexBoxLayout;
        @BindView(R.id.im_single)
        ImageView im_single;
        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View footerView) {
            super(footerView);
        }
    }

    /**
     * Receives like taps. When it is null, a tap on the like icon does nothing.
     */
    private ContentThumbCallback mCallBack;
    public void setContentThumbCallback(ContentThumbCallback callback){
        this.mCallBack = callback;
    }

    /**
     * Receives image taps with the comment's whole URL list and the tapped index. When it is null,
     * image taps are ignored.
     */
    private PickViewCallBack pickViewCallBack;
    public void setPickViewCallBack(PickViewCallBack pickViewCallBack) {this.pickViewCallBack = pickViewCallBack;}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The footer type is returned only while footerView is set, so the holder always wraps a
        // real view here.
        if (viewType == TYPE_LIST_FOOTER) {
            holder = new FooterViewHolder(footerView);
        }else{
            holder = new ListItemViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_retrospect_detail_list_2_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders have nothing to bind and are skipped.
        if (holder instanceof ListItemViewHolder) {
            final ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
            final ContentCommentData item = listData.get(position);

            LoadImageUtil.getInstance().loadImage(viewHolder.ivHeader, item.getAvatar(), true, R.drawable.kf_head_default_local);
            // Each value is joined with an empty string so setText receives a String.
            viewHolder.tvCommentName.setText(item.getUser_name() + "");
            viewHolder.tvCommentTime.setText(item.getTime() + "");
            viewHolder.tvCommentTxt.setText(item.getContent() + "");

            viewHolder.tvThumbAmount.setText(item.getThumb_amount() + "");
            // Flag "Y" gets the c_ff8b17 colour and the ic_dz_p icon. Any other value, null
            // included, gets b_b5b5b5 and ic_dz_d. Both branches set both views because holders
            // are reused across items.
            if ("Y".equals(item.getThumb_flag())) {
                viewHolder.tvThumbAmount.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
                viewHolder.ivThumb.setBackgroundResource(R.drawable.ic_dz_p);
            } else {
                viewHolder.tvThumbAmount.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
                viewHolder.ivThumb.setBackgroundResource(R.drawable.ic_dz_d);
            }
            /**
             * 点赞
             */
            viewHolder.ivThumb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        // Read at tap time: a "Y" flag means this tap undoes the like.
                        final boolean isCancel = "Y".equals(item.getThumb_flag());
                        mCallBack.onThumbClick(isCancel, item.getId() + "", new ThumbResultCallback() {

                            @Override
                            public void success() {
                                // Count and flag change only after success. A count of 5 with "Y"
                                // becomes 4 and "N"; a count of 5 with "N" becomes 6 and "Y". The
                                // item itself is changed, so a later rebind shows the same state.
                                int amout = item.getThumb_amount();
                                if (isCancel) {
                                    item.setThumb_amount(--amout);
                                } else {
                                    item.setThumb_amount(++amout);
                                }
                                viewHolder.tvThumbAmount.setText("" + item.getThumb_amount());
                                item.setThumb_flag(isCancel ? "N" : "Y");
                                if ("Y".equals(item.getThumb_flag())) {
                                    viewHolder.tvThumbAmount.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
                                    viewHolder.ivThumb.setBackgroundResource(R.drawable.ic_dz_p);
                                } else {
                                    viewHolder.tvThumbAmount.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
                                    viewHolder.ivThumb.setBackgroundResource(R.drawable.ic_dz_d);
                                }
                            }

                            @Override
                            public void fail() {
                            }
                        });
                    }
                }
            });

            int deviceWidth = BaseApplication.getDeviceWidth();
            // The screen width minus 120 density-scaled pixels is split into three. With a width
            // of 1080 and a density of 3, that gives (1080 - 360) / 3 = 240 px per side.
            final int flexBoxImageSize = (deviceWidth - (int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 120.0)) / 3;
            final List<String> imageUrls = item.getImage_urls();
            // Two or more URLs use the grid, exactly one uses im_single, and null or empty hides
            // both. Every branch sets both visibilities because a recycled holder may still show
            // the previous layout.
            if (imageUrls != null && imageUrls.size() > 1) {
                viewHolder.flexBoxLayout.setVisibility(View.VISIBLE);
                viewHolder.im_single.setVisibility(View.GONE);
                // Clears the image views added when this holder showed an earlier comment, so they
                // do not pile up.
                viewHolder.flexBoxLayout.removeAllViews();
                if (imageUrls != null && imageUrls.size() > 0) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        String url = imageUrls.get(i);
                        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(flexBoxImageSize, flexBoxImageSize);
                        // Margins are 10 density-scaled pixels, so 30 px at a density of 3.
                        layoutParams.rightMargin = (int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 10.0);
                        layoutParams.bottomMargin = (int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 10.0);
                        final ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(layoutParams);
                        LoadImageUtil.getInstance().loadImage(imageView, url);
                        viewHolder.flexBoxLayout.addView(imageView);
                        // Copied into a final local so each listener reports its own image's index
                        // rather than the loop's final value.
                        final int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(pickViewCallBack != null)
                                    pickViewCallBack.onPicView(imageUrls,index);
                            }
                        });
                    }
                }
            } else if(imageUrls != null && imageUrls.size() == 1){
                LoadImageUtil.getInstance().loadImage(viewHolder.im_single,imageUrls.get(0));
                viewHolder.im_single.setVisibility(View.VISIBLE);
                viewHolder.flexBoxLayout.setVisibility(View.GONE);

                viewHolder.im_single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pickViewCallBack != null)
                            pickViewCallBack.onPicView(imageUrls,0);
                    }
                });
            } else{
                viewHolder.im_single.setVisibility(View.GONE);
                viewHolder.flexBoxLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while footerView is set. Every other
        // position is a comment row.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_LIST_FOOTER;
        } else {
            return TYPE_LIST_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (listData == null) {
            return 0;
        } else if (footerView != null) {
            // One extra position for the footer after the data.
            return listData.size() + 1;
        } else {
            return listData.size();
        }
    }

}
