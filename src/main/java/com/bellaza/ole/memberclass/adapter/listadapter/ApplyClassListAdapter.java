/*
 * Shows a list of classroom activity entries. Each row has a rounded banner image, a bold title,
 * the start time, the city and a colored status. The list is held by reference and replaced as a
 * whole by setData, which redraws every row. getItemCount treats a null list as empty, so
 * onBindViewHolder runs only once a list is present. Row taps go to the optional
 * OnItemClickListener along with the entry and its position.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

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
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class ApplyClassListAdapter extends RecyclerView.Adapter<ApplyClassListAdapter.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it stays null.
     */
    private OnItemClickListener<MemberClassroomActivityInfo> itemClickListener;
    /**
     * The list is stored as given, so later changes by the caller appear only after a notify call
     * such as the one in setData.
     */
    private List<MemberClassroomActivityInfo> dataList = null;
    private Context context;

    public ApplyClassListAdapter(Context context) {
        this.context = context;
    }

    public ApplyClassListAdapter(Context context, List<MemberClassroomActivityInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and rebinds all rows; passing null makes the list show no rows.
     */
    public void setData(List<MemberClassroomActivityInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_class, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is in range because getItemCount reports the size of this same list.
        MemberClassroomActivityInfo applyClassItem = dataList.get(position);
        // The corner radius is 6 dp converted to pixels for this context.
        LoadImageUtil.getInstance().loadRoundImage(holder.ivBanner, applyClassItem.getMain_image(),
                DisplayUtil.dip2px(context, 6));
        holder.tvTitle.getPaint().setFakeBoldText(true);
        // Appending an empty string turns each value into text, so a null value appears as the
        // word null.
        holder.tvTitle.setText(applyClassItem.getName() + "");
        holder.tvDate.setText(applyClassItem.getStart_time() + "");
        holder.tvLocation.setText(applyClassItem.getCity() + "");

        holder.tvStatus.getPaint().setFakeBoldText(true);
        holder.tvStatus.setText(applyClassItem.getStatus() + "");
        // Only an exact match with this status text selects b_b5b5b5. Every other status,
        // including null, falls to c_ab6e1f.
        if ("已取消报名".equals(applyClassItem.getStatus())) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
        } else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_ab6e1f));
        }

        // Each bind sets a new listener that replaces the one from the holder's previous row. It
        // reports this bind's item and position, and the SuppressLint above silences the lint
        // check on keeping that position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(applyClassItem, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. rootView is the whole row and
     * serves as the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
