/*
 * Renders OtherClassBean items as RecyclerView cards. Each card shows a rounded cover image, a
 * status area, the title, the start date and time, and the view and favorite counts. The status
 * area depends on the item's state code: a video duration panel, a fixed label, or the state name.
 * A tap opens the item's own link when it has a page type, and otherwise a detail page built from
 * its activity id. Each tap also records an analytics event tagged with tempId.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MemberClassItemAdapter extends RecyclerView.Adapter<MemberClassItemAdapter.MemberClassItemViewHolder>  {

    private List<NewHomePageDataResopnse.OtherClassBean> list;
    private Context mContext;
    /**
     * Passed unchanged into the analytics event of every click.
     */
    private String tempId;

    public MemberClassItemAdapter(Context mContext, List<NewHomePageDataResopnse.OtherClassBean> list,String tempId) {
        this.mContext = mContext;
        this.list = list;
        this.tempId = tempId;
    }

    @Override
    public MemberClassItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's layout attributes are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_member_class_layout, null);
        MemberClassItemViewHolder memberClassItemViewHolder = new MemberClassItemViewHolder(inflate);
        return memberClassItemViewHolder;
    }

    @Override
    public void onBindViewHolder(MemberClassItemViewHolder holder, final int position) {
        Glide.with(mContext).load(list.get(position).getImgurl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(holder.im_bg);

        // Putting the constant first keeps a null state from throwing; a null state falls to the
        // last branch. Each branch sets the visibility of both rl_video and tx_member, so a
        // recycled holder never shows both panels.
        if("a_10".equals(list.get(position).getState())){
            holder.rl_video.setVisibility(View.VISIBLE);
            holder.tx_member.setVisibility(View.GONE);
            holder.tx_video_time.setText(list.get(position).getVideoTime());
        }else if("a_14".equals(list.get(position).getState())){
            holder.rl_video.setVisibility(View.GONE);
            holder.tx_member.setVisibility(View.VISIBLE);
            holder.tx_member.setText("回顾");
        }else{
            holder.rl_video.setVisibility(View.GONE);
            holder.tx_member.setVisibility(View.VISIBLE);
            holder.tx_member.setText(list.get(position).getStateName());
        }

        holder.tx_title.setText(list.get(position).getClassTitle());
        // Fake bold is set on the paint, so the title draws bold whatever typeface the layout
        // gives it.
        holder.tx_title.getPaint().setFakeBoldText(true);
        // Date and time are joined with a single space into one text.
        holder.tx_time.setText(list.get(position).getBeginDate() + " " + list.get(position).getBeginTime());
        // Appending an empty string turns the count into a String, so setText takes the
        // CharSequence overload.
        holder.tx_view.setText(list.get(position).getBrowseNum() + "");
        holder.tx_collect.setText(list.get(position).getFavorNum() + "");
        // The listener captures position, so the list entry is read at tap time. The analytics
        // call runs after either navigation branch.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleLinkToBean linkToBean = list.get(position).getLinkTo();
                // This branch needs a non-null link with a non-empty page type; otherwise the
                // fallback below is used.
                if(linkToBean != null && !TextUtils.isEmpty(linkToBean.getPageType())) {
                    OleLinkToBean newLinkTo =  OleLinkToBean.convertToLinkToBean(linkToBean);
                    newLinkTo.LinkToActivity(mContext, false);
                } else {
                    // The fallback builds a link of page type memberClassDetail whose value is the
                    // item's activity id. It then goes through the same conversion and launch
                    // path.
                    OleLinkToBean oleLinkToBean = new OleLinkToBean();
                    oleLinkToBean.setPageType("memberClassDetail");
                    oleLinkToBean.setValue(list.get(position).getActivityId());
                    OleLinkToBean newOleLinkToBean = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    newOleLinkToBean.LinkToActivity(mContext, false);
                }

                //加入友盟统计
                UmengEventUtils.vipCourseFloor(mContext.getString(R.string.event_pagename_home),tempId, list.get(position).getClassTitle(),list.get(position).getClassId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return list == null ? 0 : list.size();
    }

    public class MemberClassItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_bg)
        ImageView im_bg;
        @BindView(R.id.rl_video)
        RelativeLayout rl_video;
        @BindView(R.id.tx_member)
        TextView tx_member;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_time)
        TextView tx_time;
        @BindView(R.id.tx_view)
        TextView tx_view;
        @BindView(R.id.tx_collect)
        TextView tx_collect;
        @BindView(R.id.tx_video_time)
        TextView tx_video_time;
        @BindView(R.id.content)
        LinearLayout content;

        public MemberClassItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
