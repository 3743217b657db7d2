/*
 * Renders the home-page floor for view type 23. It shows a headline member class with its image,
 * time, points, quota and level badge, then a vertical list of further classes. The delegating
 * list adapter chooses it through isForViewType and inflates and binds the item via
 * HomeMemberClassViewHolder. It then calls onBindViewHolder with a NewFloorItem that holds a
 * TemplateBean. Binding fills the headline texts, sizes the header from the device width, loads
 * the image with Glide and rebuilds the class list adapter. It also sets click handlers for the
 * title bar and the headline, and a tap on the headline logs an event through UmengEventUtils.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

public class HomeMemberClassAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeMemberClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 23;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the XML layout_ attributes on its root
        // view are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_memberclass_layout, null);
        return new HomeMemberClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floors) {
        HomeMemberClassViewHolder mHolder = (HomeMemberClassViewHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) floors.getData();
        // Template data with a headline class is required. If either is null, the bind throws
        // NullPointerException before any view is filled.
        final NewHomePageDataResopnse.TemplateData data = templateBean.getData();
        final NewHomePageDataResopnse.HeadClassBean headClassBean = data.getHeadClass();
        mHolder.tx_head_title.setText(headClassBean.getClassTitle());
        // Date and time are joined with one space. String concatenation turns a null part into the
        // text null.
        mHolder.tx_head_time.setText(headClassBean.getBeginDate() + " " + headClassBean.getBeginTime());
        mHolder.tx_integral.setText(headClassBean.getIntegral() + "积分");
        // The points view is hidden only for an empty value or exactly "0". For example, "0" hides
        // it but "00" shows it.
        if(TextUtils.isEmpty(headClassBean.getIntegral())||"0".equals(headClassBean.getIntegral())){
            mHolder.tx_integral.setVisibility(View.GONE);
        }else {
            mHolder.tx_integral.setVisibility(View.VISIBLE);
        }

        mHolder.tv_memberClass_title.getPaint().setFakeBoldText(true);
        mHolder.tx_member.setText("限" + headClassBean.getResidueNum() + "人" + "/" + "已报" + headClassBean.getHasApply() + "人");
        // The badge is hidden explicitly when the level is empty, so a recycled holder does not
        // keep a badge from an earlier floor.
        if (!TextUtils.isEmpty(headClassBean.getMemberLevel())) {
            mHolder.tx_vip.setVisibility(View.VISIBLE);
            mHolder.tx_vip.setText( headClassBean.getMemberLevel());
        }else {
            mHolder.tx_vip.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.rl_head.getLayoutParams();
        // The header height is 378/750 of the device width, for example 1080*378/750 = 544 px. Its
        // width is the device width less 20 dp.
        layoutParams.height = BaseApplication.getDeviceWidth() * 378 / 750;
        layoutParams.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20);
        mHolder.rl_head.setLayoutParams(layoutParams);

        // The image gets the same height and width as its container, plus side margins of 20/750
        // of the width (28 px at 1080 wide).
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mHolder.im_head_view.getLayoutParams();
        layoutParams1.height = BaseApplication.getDeviceWidth() * 378 / 750;
        layoutParams1.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams1.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams1.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20);
        mHolder.im_head_view.setLayoutParams(layoutParams1);

        // The load always starts, whatever URL the headline holds. CenterCrop runs first, then the
        // corners are rounded with a 4 dp radius.
        Glide.with(mContext).load(headClassBean.getImgurl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,4))).into(mHolder.im_head_view);

        // A new child adapter is created on every bind from the other classes and the template id.
        // The template id also goes into the event logged on a headline tap.
        MemberClassItemAdapter adapter = new MemberClassItemAdapter(mContext, data.getOtherClass(), templateBean.getTempId());
        // LinearLayoutManager defaults to vertical orientation, so the further classes stack as
        // rows.
        mHolder.recycler_class.setLayoutManager(new LinearLayoutManager(mContext));
        mHolder.recycler_class.setAdapter(adapter);
        mHolder.recycler_class.getItemDecorationCount();
        // Decorations from earlier binds are cleared before one is added, so the top offsets do
        // not add up across rebinds.
        for(int i=0;i<mHolder.recycler_class.getItemDecorationCount();i++){
            mHolder.recycler_class.removeItemDecorationAt(i);
        }
        mHolder.recycler_class.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //设置space;
                int space = BaseApplication.getDeviceWidth() * 10 / 750;
                // Each row is offset from the top by three times 10/750 of the device width. At
                // 1080 wide that is 14*3 = 42 px.
                outRect.top = space * 3;
            }
        });
        mHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing title, a missing link or a link without a page type all fall back to a
                // new link with page type memberIndex.
                if (templateBean.getTitle() != null) {
                    OleLinkToBean bean = templateBean.getTitle().getLinkTo();
                    if (bean != null && !TextUtils.isEmpty(bean.getPageType())) {
                        OleLinkToBean.convertToLinkToBean(bean).LinkToActivity(mContext, false);
                    } else {
                        OleLinkToBean bean2 = new OleLinkToBean();
                        bean2.setPageType("memberIndex");
                        OleLinkToBean.convertToLinkToBean(bean2).LinkToActivity(mContext, false);
                    }
                } else {
                    OleLinkToBean bean2 = new OleLinkToBean();
                    bean2.setPageType("memberIndex");
                    OleLinkToBean.convertToLinkToBean(bean2).LinkToActivity(mContext, false);

                }
            }
        });

        mHolder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only when the link has a page type. The event below is logged
                // on every tap, with or without a link.
                OleLinkToBean linToBean = headClassBean.getLinkTo();
                if (linToBean != null && !TextUtils.isEmpty(linToBean.getPageType())) {
                    OleLinkToBean.convertToLinkToBean(linToBean).LinkToActivity(mContext, false);
                }

                String pageName = mContext.getString(R.string.event_pagename_home);
                // The class title and id are read again through data at click time rather than
                // through headClassBean.
                UmengEventUtils.vipCourseFloor(pageName, templateBean.getTempId(), data.getHeadClass().getClassTitle(), data.getHeadClass().getClassId());
            }
        });

    }

    /**
     * Holds the twelve views that ButterKnife fills from the item layout. The fields are
     * package-visible so the binding class can assign them.
     */
    public static class HomeMemberClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_memberClass_title)
        TextView tv_memberClass_title;
        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.rl_head)
        RelativeLayout rl_head;
        @BindView(R.id.tx_integral)
        TextView tx_integral;
        @BindView(R.id.tx_member)
        TextView tx_member;
        @BindView(R.id.im_head_view)
        ImageView im_head_view;
        @BindView(R.id.tx_head_title)
        TextView tx_head_title;
        @BindView(R.id.tx_head_time)
        TextView tx_head_time;
        @BindView(R.id.tx_vip)
        TextView tx_vip;
        @BindView(R.id.tx_confim)
        TextView tx_confim;
        @BindView(R.id.recycler_class)
        RecyclerView recycler_class;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public HomeMemberClassViewHolder(View itemView) {
            super(itemView);
            // Binding happens at construction, so every view field is set before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

}
