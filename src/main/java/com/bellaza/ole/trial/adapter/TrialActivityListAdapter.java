/*
 * Lists trial activities in a RecyclerView, with an optional header view and footer view around
 * the entries. getItemCount and getItemViewType reserve slot 0 for the header and the last slot
 * for the footer. onBindViewHolder subtracts one from the adapter position when a header is
 * present to reach the bean. Each bound row holder remembers its bean index and is kept in a list,
 * so notifyData can later rewrite the status text of those rows without a full rebind. Taps on a
 * row's card go to the optional item click listener along with the bean and its index.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.trial.model.TrialActivityBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TrialActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; the three values must stay
     * distinct.
     */
    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;
    private static int FOOT_VIEW_TYPE = 2;
    private Context context;
    private View headView;
    private View footView;
    /**
     * Every entry holder bound so far, each listed once; notifyData walks this list, and holders
     * are only ever added to it.
     */
    private List<TrialActivityListHolder> holders = new ArrayList<>();
    /**
     * Null when the adapter is built with the single-argument constructor and before setData is
     * called; getItemCount then counts only the header and footer.
     */
    private List<TrialActivityBean> trialActivityBeans;
    private OnItemClickListener itemClickListener;

    public TrialActivityListAdapter(Context context,List<TrialActivityBean> trialActivityBeans) {
        this.context = context;
        this.trialActivityBeans = trialActivityBeans;
    }
    public TrialActivityListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TrialActivityBean> trialActivityBeans){
        this.trialActivityBeans = trialActivityBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == HEAD_VIEW_TYPE) {
            return new HeadViewViewHolder(headView);
        }else if(viewType == FOOT_VIEW_TYPE){
            return new FootViewViewHolder(footView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_trial_activity_layout,null);
        // Inflating with a null parent leaves the row without usable layout params, so fresh ones
        // are set: 20 dp margins left and right, 10 dp above, and a fixed height of 165 dp that
        // overrides the WRAP_CONTENT given at construction.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayUtil.dip2px(context,20);
        params.rightMargin = DisplayUtil.dip2px(context,20);
        params.topMargin = DisplayUtil.dip2px(context,10);
        params.height = DisplayUtil.dip2px(context,165);
        view.setLayoutParams(params);
        TrialActivityListHolder viewholder = new TrialActivityListHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof TrialActivityListHolder){

            // With a header present, adapter position 4 is bean index 3.
            final int position = headView != null ? pos - 1 : pos;
            TrialActivityListHolder trialHolder = (TrialActivityListHolder)holder;
            // notifyData reads this stored index later, so it is updated on every bind because a
            // recycled holder may now show a different bean.
            trialHolder.setDataPosition(position);
            // The contains check keeps a recycled holder from being listed twice when it is bound
            // again.
            if (!holders.contains(holder)){
                holders.add((TrialActivityListHolder)holder);
            }

            final int index = position;
            trialHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while no listener has been set.
                    if (itemClickListener != null){
                        itemClickListener.OnItemClick(trialActivityBeans.get(index),index);
                    }
                }
            });
            trialHolder.tx_into_report.setVisibility(View.VISIBLE);
            // Status "0" shows the time until the start and "1" the remaining time, both formatted
            // by formatMines6 from getTime. Any other status, including null, falls into the ended
            // branch, which shows the report text only when the activity has trial reports and
            // then reveals the finished marker.
            if ("0".equals(trialActivityBeans.get(position).getStatus())){//未开始
                trialHolder.tx_into_report.setText("距离活动开始:"+ DateTimeUtil.formatMines6(trialActivityBeans.get(position).getTime()));
                trialHolder.im_finish.setVisibility(View.GONE);
            }else if ("1".equals(trialActivityBeans.get(position).getStatus())){//进行中
                trialHolder.tx_into_report.setText("活动剩余时间:"+ DateTimeUtil.formatMines6(trialActivityBeans.get(position).getTime()));
                trialHolder.im_finish.setVisibility(View.GONE);
            }else {
                if (trialActivityBeans.get(position).isHasTrialReports()){
                    trialHolder.tx_into_report.setText("查看试用报告");
                }else {
                    trialHolder.tx_into_report.setText("活动已结束");
                }
                trialHolder.im_finish.setVisibility(View.VISIBLE);
            }
            trialHolder.tx_trial_product_name.setText(trialActivityBeans.get(position).getSubTitle());
            // The image is loaded as a drawable and set as the background of img_backgroud rather
            // than into an ImageView, so it is drawn over the layout's full bounds.
            Glide.with(context).load(trialActivityBeans.get(position).getHeadImage()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ((TrialActivityListHolder)holder).img_backgroud.setBackground(resource);
                }
            });
            trialHolder.tx_trial_product_count.setText(trialActivityBeans.get(position).getTitle());
            // Fake bold makes the paint draw the title bold without needing a bold typeface.
            trialHolder.tx_trial_product_count.getPaint().setFakeBoldText(true);
        }
    }

    // refreshes the countdown text of every holder bound so far
    public void notifyData(){
        // Mirrors the status branches of onBindViewHolder but formats the time with formatMines2,
        // and looks up each bean by the index stored in the holder at its last bind; with three
        // holders bound to indexes 0, 1 and 5, only those three beans are read.
        for (int i = 0; i < holders.size(); i++) {
            if ("0".equals(trialActivityBeans.get(holders.get(i).position).getStatus())){//未开始
                holders.get(i).tx_into_report.setText("距离活动开始:"+ DateTimeUtil.formatMines2(trialActivityBeans.get(holders.get(i).position).getTime()));
                holders.get(i).im_finish.setVisibility(View.GONE);
            }else if ("1".equals(trialActivityBeans.get(holders.get(i).position).getStatus())){//进行中
                holders.get(i).tx_into_report.setText("活动剩余时间:"+ DateTimeUtil.formatMines2(trialActivityBeans.get(holders.get(i).position).getTime()));
                holders.get(i).im_finish.setVisibility(View.GONE);
            }else {
                if (trialActivityBeans.get(holders.get(i).position).isHasTrialReports()){
                    holders.get(i).tx_into_report.setText("查看试用报告");
                }else {
                    holders.get(i).tx_into_report.setText("活动已结束");
                }
                holders.get(i).im_finish.setVisibility(View.VISIBLE);
            }
        }
    }


    public void setHeadView(View headView) {
        // Setting a header shifts every entry's adapter position by one, so the whole adapter is
        // refreshed.
        this.headView = headView;
        notifyDataSetChanged();
    }

    public void setFootView(View footView) {
        this.footView = footView;
        notifyDataSetChanged();
    }

    /**
     * Sets both wrappers with one refresh instead of two.
     */
    public void setHeadAndFoot(View headView, View footView) {
        this.headView = headView;
        this.footView = footView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first; with both wrappers and a null list the count is 2, so
        // position 0 is the header and position 1 is the footer.
        if(position == 0 && headView != null) {
            return HEAD_VIEW_TYPE;
        }
        if(position == getItemCount() - 1 && footView != null) {
            return FOOT_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Each wrapper that is present adds one slot, so 4 beans with a header and a footer give 6
        // items.
        if (headView != null){
            if(footView != null){
                return trialActivityBeans == null ? 2 : trialActivityBeans.size()+2;
            }
            return trialActivityBeans == null ? 1 : trialActivityBeans.size()+1;
        }
        if(footView != null){
            return trialActivityBeans == null ? 1 : trialActivityBeans.size()+1;
        }
        return trialActivityBeans == null ? 0 : trialActivityBeans.size();
    }

    public class TrialActivityListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        CardView content;
        @BindView(R.id.tx_trial_product_count)
        TextView tx_trial_product_count;
        @BindView(R.id.tx_trial_product_name)
        TextView tx_trial_product_name;
        @BindView(R.id.tx_into_report)
        TextView tx_into_report;
        @BindView(R.id.im_product)
        ImageView im_product;
        @BindView(R.id.img_backgroud)
        RelativeLayout img_backgroud;
        @BindView(R.id.im_finish)
        ImageView im_finish;
        /**
         * The bean index from the last bind, not the adapter position, so it excludes the header
         * slot.
         */
        private int position;

        public TrialActivityListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Although private, it can be called from the adapter, because an enclosing class may
         * access the private members of its inner classes.
         */
        private void setDataPosition(int position){
            this.position = position;
        }
    }

    public class HeadViewViewHolder extends RecyclerView.ViewHolder{

        public HeadViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FootViewViewHolder extends RecyclerView.ViewHolder{

        public FootViewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
