/*
 * Shows a list of classroom activity entries as poster cards. Each card carries a bold name, an
 * apply condition, a registration start time with a fixed prefix, and a cost with a fixed suffix.
 * onBindViewHolder sizes the banner container and poster to the screen width before loading a
 * rounded image into the poster. The list is held by reference and swapped by setData, a null list
 * counts as empty, and row taps reach the optional OnItemClickListener.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.annotation.SuppressLint;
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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class CollectClassListAdapter extends RecyclerView.Adapter<CollectClassListAdapter.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and taps do nothing while it is null.
     */
    private OnItemClickListener<MemberClassroomActivityInfo> itemClickListener;
    /**
     * Held without copying; getItemCount reads it as zero rows while it is null.
     */
    private List<MemberClassroomActivityInfo> dataList = null;
    private Context context;

    public CollectClassListAdapter(Context context) {
        this.context = context;
    }

    public CollectClassListAdapter(Context context, List<MemberClassroomActivityInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and redraws every row; null clears the list.
     */
    public void setData(List<MemberClassroomActivityInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_class, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // In range because getItemCount returns this list's size.
        MemberClassroomActivityInfo itemData = dataList.get(position);
        // Appending an empty string makes the value text, so a null name or condition shows as the
        // word null.
        holder.tvDesc.setText(itemData.getName() + "");
        holder.tvVipLevel.setText(itemData.getApply_condition() + "");
        // The prefix and suffix are fixed text joined by string concatenation, so a null time or
        // cost appears as null next to them.
        holder.tvApplyTime.setText("报名时间：" + itemData.getRegistration_start_time());
        holder.tvApplyCost.setText(itemData.getApply_cost() + "积分");
        // The cast needs the container's parent to be a LinearLayout. Width is the device width
        // minus 30 dp, and the height keeps a 1065:534 ratio with integer division. For example,
        // width 990 gives 990*534/1065 = 496.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlBannerContainer.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30);
        layoutParams.height = layoutParams.width * 534 / 1065;
        holder.rlBannerContainer.setLayoutParams(layoutParams);

        // The poster is given the same size as its container, and this cast needs the poster's
        // parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.ivClassPoster.getLayoutParams();
        layoutParams1.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30);
        layoutParams1.height = layoutParams1.width * 534 / 1065;
        holder.ivClassPoster.setLayoutParams(layoutParams1);

        // The image is requested after the poster has its final size, with corners rounded by 6 dp
        // converted to pixels.
        LoadImageUtil.getInstance().loadRoundImage(holder.ivClassPoster, itemData.getMain_image(),
                DisplayUtil.dip2px(context, 6));
        // Each bind replaces the row's listener with one holding this bind's item and position;
        // the SuppressLint above silences lint about keeping that position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(itemData, position);
                }
            }
        });

        // Set on every bind, so the name stays bold whichever row the holder showed before.
        holder.tvDesc.getPaint().setFakeBoldText(true);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Inner class, so each holder refers back to its adapter. rootView is the full row and
     * receives the tap listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.iv_class_poster)
        ImageView ivClassPoster;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_vip_level)
        TextView tvVipLevel;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.rl_banner_container)
        RelativeLayout rlBannerContainer;
        @BindView(R.id.tv_apply_cost)
        TextView tvApplyCost;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
