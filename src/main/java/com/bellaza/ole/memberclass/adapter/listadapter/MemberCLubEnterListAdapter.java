/*
 * Lists member clubs as rows with a rounded entrance image and the club name. setData swaps the
 * list and redraws it. onBindViewHolder loads the image and name and sets a click handler on the
 * image that forwards the item and its position to the registered listener.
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
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MemberCLubEnterListAdapter extends RecyclerView.Adapter<MemberCLubEnterListAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener<MemberClubInfo> itemClickListener;

    /**
     * Null until set, shown as zero rows by getItemCount.
     */
    private List<MemberClubInfo> dataList = null;

    public MemberCLubEnterListAdapter(Context context) {
        this.context = context;
    }


    public MemberCLubEnterListAdapter(Context context, List<MemberClubInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setData(List<MemberClubInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_member_club_enter, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The position handed to the listener is the one captured at bind time, not read again on
     * click; the annotation silences lint's check on that.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberClubInfo itemData = dataList.get(position);

        // The corner radius is 3 dp as converted by dip2px for the image loader.
        LoadImageUtil.getInstance().loadRoundImage(holder.ivClub, itemData.getEntrance_image(), DisplayUtil.dip2px(context, 3));
        holder.tvClubName.setText(itemData.getName());
        holder.ivClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is registered.
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(itemData, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (dataList != null) {
            result = dataList.size();
        }
        return result;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_club)
        ImageView ivClub;
        @BindView(R.id.tv_club_name)
        TextView tvClubName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
