/*
 * Renders one banner-style class card from a MemberClassroomActivityInfo in a delegating
 * RecyclerView adapter. onCreateViewHolder inflates the row, and the ViewHolder binds its views.
 * onBindViewHolder sizes the banner and poster from the device width, loads the rounded poster,
 * and fills in the name, the joined apply conditions, the registration period and the cost. It
 * also sets a tap on the poster that opens MemberClassDetailActivity with the item id. Every text
 * and the listener are set again on each bind, so a recycled holder shows only its current item.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.content.Intent;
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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberClassBannerTwoAdapterDelegate extends AdapterDelegate<MemberClassroomActivityInfo, MemberClassBannerTwoAdapterDelegate.ViewHolder> {

    /**
     * Context passed in at construction. It is used for the dp conversion of the poster corner
     * radius and to start the detail screen from the poster tap.
     */
    private Context mContext;

    public MemberClassBannerTwoAdapterDelegate(Context context) {
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_class_poster)
        ImageView ivClassPoster;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_vip_level)
        TextView tvVipLevel;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.rl_banner)
        RelativeLayout rlBanner;
        @BindView(R.id.tv_integral_amount)
        TextView tvIntegralAmount;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View inflate) {
            super(inflate);
            // Fills the annotated fields from the inflated row, so every listed id must exist in
            // item_member_class_banner_two.
            ButterKnife.bind(this, inflate);
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_class_banner_two, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, MemberClassroomActivityInfo item) {
        viewHolder.tvTitle.getPaint().setFakeBoldText(true);
        // The cast requires the banner's parent in the row layout to be a LinearLayout. Any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.rlBanner.getLayoutParams();
        // Width is the device width less 20dp. For example, 1080 px at density 3.0 gives 1080 - 60
        // = 1020, and the next line then gives 1020 * 534 / 1054 = 516 by integer division.
        layoutParams.width = BaseApplication.getDeviceWidth() - (int)(20.0*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        layoutParams.height = layoutParams.width * 534 / 1054;
        viewHolder.rlBanner.setLayoutParams(layoutParams);

        // The poster's parent must be a RelativeLayout. The poster gets the same width and height
        // as the banner, and its height is taken from the banner's params.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.ivClassPoster.getLayoutParams();
        layoutParams1.width = BaseApplication.getDeviceWidth() - (int)(20.0*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        layoutParams1.height = layoutParams.width * 534 / 1054;
        viewHolder.ivClassPoster.setLayoutParams(layoutParams1);
        LoadImageUtil.getInstance().loadRoundImage(viewHolder.ivClassPoster, item.getMain_image(), DisplayUtil.dip2px(mContext, 10));

        viewHolder.tvDesc.getPaint().setFakeBoldText(true);
        // Appending "" makes a null name display as the text null.
        viewHolder.tvDesc.setText(item.getName() + "");


        // Joins the conditions with the ideographic comma, so [A, B, C] becomes A、B、C. A null or
        // empty list leaves the text empty, which clears any value left from a recycled row.
        String apply_conditions = "";
        List<String> apply_conditions1 = item.getApply_conditions();
        if (apply_conditions1 != null && apply_conditions1.size() > 0) {
            for (int i = 0; i < apply_conditions1.size(); i++) {
                if (i == 0) {
                    apply_conditions += apply_conditions1.get(i);
                } else {
                    apply_conditions += "、" + apply_conditions1.get(i);
                }
            }
        }
        viewHolder.tvVipLevel.setText(apply_conditions);

        String registration_start_time = item.getRegistration_start_time();
        // Keeps only the text before the first space, and a value without a space is kept whole. A
        // null time from the item throws NullPointerException here.
        registration_start_time = registration_start_time.split(" ")[0];
        String registration_end_time = item.getRegistration_end_time();
        registration_end_time = registration_end_time.split(" ")[0];

        viewHolder.tvApplyTime.setText("报名时间：" + registration_start_time + "-" + registration_end_time);
        viewHolder.tvIntegralAmount.setText(item.getApply_cost() + "积分");

        // The lambda captures this bind's item, and each bind replaces the listener. A recycled
        // holder therefore opens the detail screen for its current item, whose id goes under the
        // extra key param0.
        viewHolder.ivClassPoster.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, MemberClassDetailActivity.class).putExtra("param0", item.getId())));
    }

}
