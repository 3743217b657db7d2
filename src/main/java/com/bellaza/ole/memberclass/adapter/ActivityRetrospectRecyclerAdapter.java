/*
 * Feeds a RecyclerView with activity review rows, optionally followed by a single footer view.
 * Rows come in through setListItem, which replaces them, or addListItem, which appends them.
 * footerView also serves as the footer flag: when it is non-null, getItemCount adds one slot and
 * getItemViewType marks the last position as the footer. onBindViewHolder fills a row from its
 * MemberActivityReviewItemData, opens the detail screen on tap and raises the local view count.
 * Star taps go to CollectCallback, while setCollectState flips the star and the count locally for
 * a given id.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity;
import com.bellaza.ole.memberclass.callback.CollectCallback;
import com.bellaza.ole.memberclass.model.MemberActivityReviewItemData;
import com.bellaza.ole.utils.CornerTransform;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity Retrospect RecyclerView的adpter
 */
public class ActivityRetrospectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_LIST_ITEM = 0;
    private static final int TYPE_LIST_FOOTER = 1;
    private Context context;
    /**
     * Starts empty and is only filled by copying, so it is never null here. Items must be
     * MemberActivityReviewItemData, or onBindViewHolder fails when it casts them.
     */
    private List<MemberActivityReviewItemData> listData = new ArrayList<>();
    /**
     * Non-null exactly while the footer is shown; getItemCount, getItemViewType and setListFooter
     * all read it.
     */
    private View footerView;
    /**
     * May stay null, in which case taps on the star area do nothing.
     */
    private CollectCallback collectCallback;

    public ActivityRetrospectRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加List
     */
    public void addListItem(List list) {
        // Appends rows after the existing ones, before the footer if one shows, and reports each
        // of them as inserted.
        int start = listData.size();
        listData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 设置List
     */
    public void setListItem(List list) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // don't show until the list is passed in again.
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void setCollectCallback(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }

    /**
     * Toggles the collect state of every row whose id matches as text, ignoring case. The count
     * moves with the new state: status "N" with amount "5" becomes "Y" and "6". A null or empty
     * amount counts as 0; any other amount that is not an integer makes Integer.valueOf throw.
     */
    public void setCollectState(String id) {
        for (MemberActivityReviewItemData item : listData) {
            // The item id is turned into text before comparing; a null id becomes "null", and a
            // null argument throws.
            if (id.equalsIgnoreCase(item.getId() + "")) {
                item.setCollect_status("Y".equalsIgnoreCase(item.getCollect_status()) ? "N" : "Y");
                int collect_amount = TextUtils.isEmpty(item.getCollect_amount()) ? 0 : Integer.valueOf(item.getCollect_amount());
                item.setCollect_amount("Y".equalsIgnoreCase(item.getCollect_status()) ? (collect_amount + 1) + "" : (collect_amount - 1) + "");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置Footer
     *
     * @param isHasFooter
     */
    public void setListFooter(boolean isHasFooter) {
        // Passing true inflates a footer view when none shows; passing false drops the footer so
        // the count returns to the data size. A footer already shown, or already gone, stays so.
        if (isHasFooter == (this.footerView != null)) {
            return;
        }
        // The footer is inflated without a parent, so layout attributes on its root are not
        // applied.
        this.footerView = isHasFooter ? LayoutInflater.from(context).inflate(R.layout.home_holder_end_layout, null) : null;
        if (isHasFooter) {
            // getItemCount already includes the footer here, so its index is the last one: with 5
            // rows the count is 6 and the insert is at 5.
            notifyItemInserted(getItemCount() - 1);
        } else {
            // With the footer gone, the count equals the row count, which is the index the footer
            // held: with 5 rows, it is removed at 5.
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_LIST_FOOTER == viewType) {
            // Every footer holder wraps the same single footerView instance.
            return new FooterViewHolder(footerView);
        } else {
            // The row is inflated against the parent for its layout params but not attached,
            // because the RecyclerView attaches it itself.
            return new ActivityRetrospectRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.activity_retrospect_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityRetrospectRecyclerHolder) {
            ActivityRetrospectRecyclerHolder holder1 = (ActivityRetrospectRecyclerHolder) holder;
            // position always indexes a row here, because the footer holder fails the instanceof
            // test above.
            final MemberActivityReviewItemData item = listData.get(position);
            // Corners are rounded with a 10 dp radius converted to pixels.
            CornerTransform mBorderTransform = new CornerTransform(context, DisplayUtil.dip2px(context, 10));
            mBorderTransform.setExceptCorner(false, false, true, true);
            // The disk cache is off, so an image missing from the memory cache is loaded again
            // from its source.
            Glide.with(context).load(item.getMain_image())
                    .asBitmap()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).transform(mBorderTransform)
                    .into(holder1.item_img);
            holder1.item_title.setText(item.getName());
            holder1.item_time.setText(item.getRegistration_time());//报名时间
            // Hidden on each bind because holders are recycled; it is shown again only when this
            // item has conditions, so no earlier level text leaks in.
            holder1.tv_member_level.setVisibility(View.GONE);
            holder1.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the local count changes; rebinding every row makes the new number
                    // appear at once.
                    item.setPage_view(item.getPage_view() + 1);
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, ActivityRetrospectDetailActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    context.startActivity(intent);
                }
            });

            // Only an exact "Y" shows the selected star; any other value, including null, shows
            // the plain one.
            if ("Y".equals(item.getCollect_status()))
                holder1.item_star_state.setBackgroundResource(R.mipmap.ic_collect_star_sel);
            else
                holder1.item_star_state.setBackgroundResource(R.drawable.ic_wdsy);
            if (item.getApply_conditions() != null && item.getApply_conditions().size() > 0) {//等级
                // Joins the conditions with "、": ["A","B"] becomes "A、B".
                String str = "";
                List<String> apply_conditions = item.getApply_conditions();
                if (apply_conditions != null && apply_conditions.size() > 0) {
                    for (int i = 0; i < apply_conditions.size(); i++) {
                        if (i == 0) {
                            str += apply_conditions.get(i);
                        } else {
                            str += "、" + apply_conditions.get(i);
                        }
                    }
                }
                holder1.tv_member_level.setVisibility(View.VISIBLE);
                holder1.tv_member_level.setText(str);
            }
            holder1.item_scan_num.setText(item.getPage_view() + "");
            // A null or empty amount is shown as "0".
            if (TextUtils.isEmpty(item.getCollect_amount())) {
                holder1.item_star_num.setText("0");
            } else {
                holder1.item_star_num.setText(item.getCollect_amount() + "");
            }

            holder1.ll_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectCallback != null) {
                        // Sends the id as text and whether the row is collected now; the adapter's
                        // own state is not changed here.
                        collectCallback.onCollectEvent(item.getId() + "", "Y".equals(item.getCollect_status()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only take the last position, and only while it exists.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_LIST_FOOTER;
        } else {
            return TYPE_LIST_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (listData == null) return 0;
        return footerView != null ? (listData.size() + 1) : (listData.size());
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must match the ids looked up by
     * the binding class.
     */
    public class ActivityRetrospectRecyclerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        ViewGroup item;
        @BindView(R.id.ll_sc)
        LinearLayout ll_sc;
        @BindView(R.id.item_img)
        ImageView item_img;
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.tv_member_level)
        TextView tv_member_level;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_star_state)
        ImageView item_star_state;
        @BindView(R.id.item_star_num)
        TextView item_star_num;
        @BindView(R.id.item_scan_state)
        ImageView item_scan_state;
        @BindView(R.id.item_scan_num)
        TextView item_scan_num;

        public ActivityRetrospectRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
