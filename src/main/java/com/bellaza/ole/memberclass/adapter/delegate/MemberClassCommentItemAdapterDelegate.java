/*
 * Renders one user comment from a MemberClubCommentInfo in a delegating RecyclerView adapter. It
 * shows the avatar, name, time, text and thumb count, with a color and icon that depend on the
 * thumb flag. It also builds a FlexboxLayout of rounded image thumbnails anew on each bind. The
 * delegate never changes the item. Taps on the thumb icon and on a thumbnail go through the
 * optional CallBack with the item and the row position captured at bind time, and the caller
 * updates the data and rebinds to show a new state.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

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
import com.bellaza.ole.memberclass.model.MemberClubCommentInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberClassCommentItemAdapterDelegate extends AdapterDelegate<MemberClubCommentInfo, MemberClassCommentItemAdapterDelegate.ViewHolder> {

    /**
     * The callback may be null. Taps on the thumb icon and on the thumbnails are then ignored.
     */
    public MemberClassCommentItemAdapterDelegate(Context context, CallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_txt)
        TextView tvCommentTxt;
        @BindView(R.id.flex_box_layout)
        FlexboxLayout flexBoxLayout;
        @BindView(R.id.tv_thumb_amount)
        TextView tvThumbAmount;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    private CallBack mCallBack;

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_class_comment_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Used for colors, dp conversions and creating the thumbnail ImageViews. The constructor sets
     * it.
     */
    public Context mContext;

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, MemberClubCommentInfo item) {
        LoadImageUtil.getInstance().loadImage(viewHolder.ivHeader, item.getAvatar(), true, R.mipmap.icon_header_defauld_ole);
        viewHolder.tvCommentName.setText(item.getUser_name() + "");
        viewHolder.tvCommentTime.setText(item.getTime() + "");
        viewHolder.tvCommentTxt.setText(item.getContent() + "");
        viewHolder.tvThumbAmount.setText(item.getThumb_amount() + "");
        // Only the exact string Y selects the c_ff8b17 color and the ic_dz_p icon. Null or any
        // other value selects b_b5b5b5 and ic_dz_d, so both branches overwrite the state left on a
        // recycled row.
        if ("Y".equals(item.getThumb_flag())) {
            viewHolder.tvThumbAmount.setTextColor(mContext.getResources().getColor(R.color.c_ff8b17));
            viewHolder.ivThumb.setImageResource(R.drawable.ic_dz_p);
        } else {
            viewHolder.tvThumbAmount.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
            viewHolder.ivThumb.setImageResource(R.drawable.ic_dz_d);
        }
        viewHolder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    // The position is the one given to this bind and is passed along so the caller
                    // can locate the row.
                    mCallBack.onCommentThumbRecord(item, position);
                }
            }
        });

        List<String> image_urls = item.getImage_urls();
        // Clearing first is required because holders are recycled. Without it, a reused row would
        // keep the previous comment's thumbnails and add the new ones after them.
        viewHolder.flexBoxLayout.removeAllViews();
        if (image_urls != null && image_urls.size() > 0) {
            // The side of each thumbnail is a third of the device width less 120dp. For example,
            // 1080 px with 120dp converting to 360 px gives (1080 - 360) / 3 = 240. A single image
            // instead gets 175/375 of the device width, so 175 * 1080 / 375 = 504.
            int screenWidth = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 120)) / 3;
            if (image_urls.size() == 1) {
                screenWidth = 175 * BaseApplication.getDeviceWidth() / 375;
            }
            viewHolder.flexBoxLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < image_urls.size(); i++) {
                String imageUrl = image_urls.get(i);
                // Thumbnails are square, and the 5dp right and bottom margins space them when the
                // flexbox wraps them into lines.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(screenWidth, screenWidth);
                layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 5);
                layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 5);
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LoadImageUtil.getInstance().loadRoundImage(imageView, imageUrl, DisplayUtil.dip2px(mContext, 10));

                // A copy of i is needed because the anonymous listener can capture only
                // effectively final locals. It becomes the tapped image's index, passed as the
                // second argument to onPreviewPhotos, and the row position is passed as the third.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCallBack != null) {
                            mCallBack.onPreviewPhotos(item, finalI, position);
                        }
                    }
                });

                viewHolder.flexBoxLayout.addView(imageView);
            }
        }

    }

    /**
     * Receives the taps forwarded from rows. In onPreviewPhotos, position is the image index
     * within the comment and parentPosition is the row position.
     */
    public interface CallBack {
        void onPreviewPhotos(MemberClubCommentInfo item, int position, int parentPosition);

        void onCommentThumbRecord(MemberClubCommentInfo item, int position);
    }
}
