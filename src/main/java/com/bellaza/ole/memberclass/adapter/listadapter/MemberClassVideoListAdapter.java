/*
 * Backs a RecyclerView of class videos, one row per MemberClassVideoItemData. Data arrives through
 * the constructor, through setData, which replaces the list, or through addData, which appends;
 * each change redraws all rows. onBindViewHolder fills a row with a rounded poster loaded by
 * Glide, the name and subtitle, view and collect counts, a star for collect_status "Y" and an
 * optional duration. It wires two clicks: the row goes to the OnItemClickListener and the star
 * area goes to the CollectCallback. The collect click only reports the request; setCollectState
 * flips the status and count in the list.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.callback.CollectCallback;
import com.bellaza.ole.memberclass.model.MemberClassVideoItemData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.CornerTransform;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表(课堂视频)
 *
 */

public class MemberClassVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until data is set when the one-argument constructor is used; getItemCount then
     * reports 0.
     */
    private List<MemberClassVideoItemData> dataList = null;
    private Context context;
    private OnItemClickListener<MemberClassVideoItemData> itemClickListener;
    private CollectCallback collectCallback;

    public MemberClassVideoListAdapter(Context context, List<MemberClassVideoItemData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public MemberClassVideoListAdapter(Context context) {
        this.context = context;
    }


    /**
     * The parameter is a raw type; the listener is called with MemberClassVideoItemData items and
     * their positions.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List<MemberClassVideoItemData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the currently held list object itself, so a list passed to the constructor or
     * to setData grows as well. A new ArrayList is made only when no list is held.
     */
    public void addData(List<MemberClassVideoItemData> dataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setCollectCallback(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, so the row gets layout params that suit the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_class_video_list, parent, false);
        return new MemberClassVideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MemberClassVideoListViewHolder) {
            MemberClassVideoListViewHolder viewHolder = (MemberClassVideoListViewHolder) holder;
            // item and position are captured at bind time; the click handlers report them as they
            // were when this row was bound.
            final MemberClassVideoItemData item = dataList.get(position);
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.OnItemClick(item, position);
                    }
                }
            });
            // Poster corners use a 10 dp radius converted to pixels. The bitmap may come from the
            // memory cache but is not written to disk.
            CornerTransform cornerTransform = new CornerTransform(context, DisplayUtil.dip2px(context, 10));
            cornerTransform.setExceptCorner(false, false, true, true);
            Glide.with(context).
                    load(item.getMain_image())
                    .asBitmap()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                    .transform(cornerTransform)
                    .into(viewHolder.iv_class_poster);

            viewHolder.tv_name.setText(item.getName());
            viewHolder.tv_second_name.setText(item.getSecondary_name());
            // Only an exact upper-case "Y" shows the selected star here, while setCollectState
            // compares without case.
            if ("Y".equals(item.getCollect_status())) {
                viewHolder.item_star_state.setBackgroundResource(R.mipmap.ic_collect_star_sel);
            } else {
                viewHolder.item_star_state.setBackgroundResource(R.drawable.ic_wdsy);
            }

            // Null or empty counts show as "0"; any other value is shown as given.
            if (TextUtils.isEmpty(item.getPage_view())) viewHolder.item_scan_num.setText("0");
            else viewHolder.item_scan_num.setText(item.getPage_view() + "");

            if (TextUtils.isEmpty(item.getCollect_amount())) {
                viewHolder.item_star_num.setText("0");
            } else {
                viewHolder.item_star_num.setText(item.getCollect_amount() + "");
            }

            // The row is hidden for a null or non-positive duration; otherwise the duration times
            // 60*1000 is formatted as mm:ss, so 3 gives 180000 ms.
            if(item.getVideo_duration()!=null&&item.getVideo_duration()>0){
                viewHolder.llVideoTime.setVisibility(View.VISIBLE);
                long miles=(long)(item.getVideo_duration()*60*1000);
                viewHolder.tvVideoTime.setText(DateTimeUtil.longToDate(miles,"mm:ss")+"s");
            }else{
                viewHolder.llVideoTime.setVisibility(View.GONE);
            }

            viewHolder.ll_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectCallback != null) {
                        // Sends the id as a string and whether the item is collected now, before
                        // any toggle; the row itself does not change here.
                        collectCallback.onCollectEvent("" + item.getId(), "Y".equals(item.getCollect_status()));
                    }
                }
            });

        }
    }

    /**
     * Flips collect_status for each item whose id matches, ignoring case, and moves collect_amount
     * by one in the direction of the new status. An item with "N" and "7" becomes "Y" and "8"; one
     * with "Y" and "7" becomes "N" and "6". Every matching item is changed, not just the first,
     * and then all rows are redrawn.
     */
    public void setCollectState(String id) {
        for (MemberClassVideoItemData bean : dataList) {
            if (id.equalsIgnoreCase("" + bean.getId())) {
                bean.setCollect_status("Y".equalsIgnoreCase(bean.getCollect_status()) ? "N" : "Y");
                // A null or empty collect_amount counts as 0; any other non-integer value throws
                // NumberFormatException.
                int iSaleCount = TextUtils.isEmpty(bean.getCollect_amount()) ? 0 : Integer.valueOf(bean.getCollect_amount());
                // The status was already flipped on the line above, so this reads the new value to
                // choose between adding and subtracting one.
                bean.setCollect_amount("Y".equalsIgnoreCase(bean.getCollect_status()) ? iSaleCount + 1 + "" : iSaleCount - 1 + "");
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MemberClassVideoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.ll_video_time)
        LinearLayout llVideoTime;
        @BindView(R.id.iv_class_poster)
        ImageView iv_class_poster;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_second_name)
        TextView tv_second_name;
        @BindView(R.id.item_star_state)
        ImageView item_star_state;
        @BindView(R.id.item_star_num)
        TextView item_star_num;
        @BindView(R.id.item_scan_state)
        ImageView item_scan_state;
        @BindView(R.id.item_scan_num)
        TextView item_scan_num;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.ll_sc)
        LinearLayout ll_sc;

        public MemberClassVideoListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
