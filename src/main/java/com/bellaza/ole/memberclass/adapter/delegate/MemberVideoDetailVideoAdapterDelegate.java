/*
 * Renders one video header item for a delegation-based RecyclerView list. onCreateViewHolder
 * inflates item_video_detail_header, and the ViewHolder constructor binds its view fields through
 * ButterKnife. onBindViewHolder then sizes the video area, hands the video URL and poster image to
 * the JzvdStd player, and fills the two name labels from a VideoAdapterBean. The context passed to
 * the constructor is reused for dp conversion and for the Glide request.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.VideoAdapterBean;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class MemberVideoDetailVideoAdapterDelegate extends AdapterDelegate<VideoAdapterBean, MemberVideoDetailVideoAdapterDelegate.ViewHolder> {
    /**
     * Used on every bind for the 30 dp and pixel conversion and as the Glide request owner.
     */
    private Context mContext;

    public MemberVideoDetailVideoAdapterDelegate(Context context) {
        mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, VideoAdapterBean mData) {

        // The cast requires rl_video_container's parent in the item layout to be a LinearLayout;
        // any other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.rlVideoContainer.getLayoutParams();
        // Width is the device width minus 30 dp, and the height keeps a 710:368 ratio using
        // integer division. For example, a 1080 px device where dip2px returns 90 gives width 990
        // and height 990*368/710 = 513.
        layoutParams.width= BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,30);
        layoutParams.height= layoutParams.width*368/710;
        holder.rlVideoContainer.setLayoutParams(layoutParams);

        // The player gets the same size as its container, and this cast requires the player's
        // parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) holder.jzvdStd.getLayoutParams();
        layoutParams1.width= BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,30);
        layoutParams1.height= layoutParams1.width*368/710;
        holder.jzvdStd.setLayoutParams(layoutParams1);

        // The player is given an empty title. The poster goes into the player's own
        // posterImageView, which is cropped to fill the sized area.
        holder.jzvdStd.setUp(mData.getVideo(), "");
        holder.jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mData.getMain_image())
                .into(holder.jzvdStd.posterImageView);
        holder.tx_name.setText(mData.getName());
        holder.tx_name.getPaint().setFakeBoldText(true);
        holder.tx_second_name.setText(mData.getSecondary_name());
    }

    /**
     * Static holder whose public fields are assigned by the binding class when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jz_video)
        public JzvdStd jzvdStd;
        @BindView(R.id.iv_video_mask)
        public ImageView ivVideoMask;
        @BindView(R.id.rl_video_container)
        public RelativeLayout rlVideoContainer;
        @BindView(R.id.tx_name)
        public TextView tx_name;
        @BindView(R.id.tx_second_name)
        public TextView tx_second_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
