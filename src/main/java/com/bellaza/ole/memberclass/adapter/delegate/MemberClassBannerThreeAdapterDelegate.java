/*
 * Shows a MemberClubInfo row as one fixed card for a club that has no activity open for
 * registration. The card is sized to a 534:1054 ratio like the activity banner. It shows the
 * club's entrance image and name when the item is present, and the notice "暂无可报名活动，敬请期待".
 * ViewHolder finds the views once, and onBindViewHolder resets every text field on each bind,
 * because rows are reused.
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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * 会员课堂----暂无可报名活动: the club's card (entrance image and name) when it has no activity
 * open for registration.
 */
public class MemberClassBannerThreeAdapterDelegate extends AdapterDelegate<MemberClubInfo, MemberClassBannerThreeAdapterDelegate.ViewHolder> {
    /**
     * Used only to turn the 10 dp corner radius into px.
     */
    private Context mContext;

    public MemberClassBannerThreeAdapterDelegate(Context context) {
        this.mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_class_banner_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, MemberClubInfo item) {
        holder.tvTitle.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlBanner.getLayoutParams();
        // Only 20 dp of margin here, against 40 dp in the activity carousel. E.g. 1080 px at
        // density 3 gives a width of 1020 and a height of 1020 * 534 / 1054 = 516 px.
        layoutParams.width = BaseApplication.getDeviceWidth() - (int) (20.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        layoutParams.height = layoutParams.width * 534 / 1054;
        holder.rlBanner.setLayoutParams(layoutParams);
        // The poster gets the card's exact size; iv_class_poster must sit in a RelativeLayout for
        // this cast.
        RelativeLayout.LayoutParams posterParams = (RelativeLayout.LayoutParams) holder.ivClassPoster.getLayoutParams();
        posterParams.width = layoutParams.width;
        posterParams.height = layoutParams.height;
        holder.ivClassPoster.setLayoutParams(posterParams);
        // A null item skips the image load and clears the name; a present item with a null name
        // shows "null" through the "" concatenation.
        if (item != null) {
            LoadImageUtil.getInstance().loadRoundImage(holder.ivClassPoster, item.getEntrance_image(), DisplayUtil.dip2px(mContext, 10));
            holder.tvDesc.setText(item.getName() + "");
        } else {
            holder.tvDesc.setText("");
        }
        holder.tvDesc.getPaint().setFakeBoldText(true);
        // Cleared at each bind so a reused row never shows conditions, since this card has no
        // activity.
        holder.tvVipLevel.setText("");
        holder.tvApplyTime.setText("暂无可报名活动，敬请期待");
        // Hidden at every bind; this card shows no points amount.
        holder.tvIntegralAmount.setVisibility(View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivClassPoster;
        TextView tvDesc;
        TextView tvVipLevel;
        TextView tvApplyTime;
        RelativeLayout rlBanner;
        TextView tvIntegralAmount;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivClassPoster = (ImageView) itemView.findViewById(R.id.iv_class_poster);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvVipLevel = (TextView) itemView.findViewById(R.id.tv_vip_level);
            tvApplyTime = (TextView) itemView.findViewById(R.id.tv_apply_time);
            rlBanner = (RelativeLayout) itemView.findViewById(R.id.rl_banner);
            tvIntegralAmount = (TextView) itemView.findViewById(R.id.tv_integral_amount);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
