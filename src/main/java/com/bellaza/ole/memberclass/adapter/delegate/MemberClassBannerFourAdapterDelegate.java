/*
 * Renders the activity review module for a MemberClubReviewData item: a bold title row that opens
 * the review list screen, and a banner of past activities. onCreateViewHolder inflates the item
 * layout, and ViewHolder binds its views. onBindViewHolder sizes the banner from the device width,
 * turns the indicator on only when there is more than one entry, and passes the review list to the
 * banner. Each page shows a poster, a name, the conditions and the activity time, and a tap on the
 * poster opens the detail screen with that activity's id.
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
import com.bellaza.ole.memberclass.activity.ActivityRetrospectActivity;
import com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClubReviewData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 会员课堂----会员回顾：活动回顾
 */
public class MemberClassBannerFourAdapterDelegate extends AdapterDelegate<MemberClubReviewData, MemberClassBannerFourAdapterDelegate.ViewHolder> {

    /**
     * Used to start the review list screen and to convert dp values to pixels.
     */
    private Context mContext;

    public MemberClassBannerFourAdapterDelegate(Context context) {
        this.mContext = context;
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_class_banner_four, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, MemberClubReviewData reviewData) {

        holder.tvTitle.getPaint().setFakeBoldText(true);
        // Each bind replaces the title row's listener; a tap opens the review list screen with no
        // extras.
        holder.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ActivityRetrospectActivity.class));
            }
        });

        // Requires the banner's parent in item_member_class_banner_four to be a LinearLayout, or
        // the cast throws ClassCastException.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)holder.hw_layout.getLayoutParams();
        linearLayoutParams.width = BaseApplication.getDeviceWidth() - (int) (40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // On a 1080 px screen at density 3, the width is 1080 - 120 = 960. The image part is 960 *
        // 534 / 1054 = 486 after integer division, and the converted 56 dp is added for the text
        // below it.
        linearLayoutParams.height = linearLayoutParams.width *534/1054 + DisplayUtil.dip2px(mContext, 56);
        // With two or more entries, 66 dp is added instead of 56 dp. This matches the indicator,
        // which is turned on below under the same condition.
        if (reviewData.getReview_front_list() != null && reviewData.getReview_front_list().size() > 1){
            linearLayoutParams.height = linearLayoutParams.width *534/1054 + DisplayUtil.dip2px(mContext, 66);
        }
        holder.hw_layout.setLayoutParams(linearLayoutParams);

        // Null, empty and single-entry lists all hide the indicator.
        if (reviewData.getReview_front_list() != null && reviewData.getReview_front_list().size() > 1){
            holder.hw_layout.setIndicatorVisible(true);
            holder.hw_layout.setIndicatorRes(R.drawable.indicator_selected_gray, R.drawable.indicator_normal);

        }else {
            holder.hw_layout.setIndicatorVisible(false);
        }

        // 设置banner的点击监听
        holder.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });

        // Passed to setPages as it is, whether it is null, empty or filled.
        List<MemberClassroomActivityInfo> newMemberClassList = reviewData.getReview_front_list();

        holder.hw_layout.setPages(newMemberClassList, new MZHolderCreator<MZViewHolder>() {
            // Each call returns a new page holder. createView must run before onBind because
            // onBind uses the views it stores.
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MemberClassroomActivityInfo>() {

                    private ImageView ivClassPoster;
                    private TextView tvDesc;
                    private TextView tvVipLevel;
                    private TextView tvApplyTime;
                    private RelativeLayout rlBanner;

                    @Override
                    public View createView(Context context) {
                        //返回滚动的view
                        View view = LayoutInflater.from(context).inflate(R.layout.member_class_banner_four, null);
                        ivClassPoster = (ImageView) view.findViewById(R.id.iv_class_poster);
                        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                        tvVipLevel = (TextView) view.findViewById(R.id.tv_vip_level);
                        tvApplyTime = (TextView) view.findViewById(R.id.tv_apply_time);
                        rlBanner = (RelativeLayout) view.findViewById(R.id.rl_banner);
                        return view;
                    }


                    @Override
                    public void onBind(Context context, int position, MemberClassroomActivityInfo data) {

                        //banner
                        LinearLayout.LayoutParams mCouponLayoutParam = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                        mCouponLayoutParam.width = BaseApplication.getDeviceWidth() - (int)(40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        mCouponLayoutParam.height = mCouponLayoutParam.width * 534/1054;
                        rlBanner.setLayoutParams(mCouponLayoutParam);

                        //活动海报
                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivClassPoster.getLayoutParams();
                        relativeLayoutParams.width = BaseApplication.getDeviceWidth() - (int) (40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        // The height is taken from the page box's width, which equals the poster
                        // width set above, so the poster fills the box exactly.
                        relativeLayoutParams.height = mCouponLayoutParam.width * 534/1054;
                        ivClassPoster.setLayoutParams(relativeLayoutParams);
                        // Puts the id under the "id" extra as a string made by concatenation. Each
                        // bind replaces the previous listener.
                        ivClassPoster.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ActivityRetrospectDetailActivity.class);
                                intent.putExtra("id",""+data.getId());
                                context.startActivity(intent);
                            }
                        });
                        // Uses a 10 dp corner radius, compared with 6 dp on the member classroom
                        // banner.
                        LoadImageUtil.getInstance().loadRoundImage(ivClassPoster, data.getMain_image(), DisplayUtil.dip2px(mContext, 10));


                        //会员课堂-----活动文本
                        tvDesc.getPaint().setFakeBoldText(true);
                        tvDesc.setText(""+data.getName());


                        StringBuilder conditions = new StringBuilder();
                        List<String> apply_conditions = data.getApply_conditions();
                        // Joins with the enumeration comma, turning ["A", "B"] into A、B; a null or
                        // empty list leaves the text empty.
                        if (apply_conditions != null && apply_conditions.size() > 0){
                            for (int i = 0; i < apply_conditions.size(); i++) {
                                if (i == 0){
                                    conditions.append(apply_conditions.get(i));
                                }else {
                                    conditions.append("、").append(apply_conditions.get(i));
                                }
                            }
                        }

                        tvVipLevel.setText(conditions);


                        //活动日期
                        String appleActivityTime = data.getRegistration_time();   //活动日期
                        // Shows the registration time unchanged; a null value shows as the text
                        // "null".
                        tvApplyTime.setText("" + appleActivityTime);


                    }


                };
            }
        });

    }





    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The fields are package-private so the ButterKnife binding can assign them.
         */
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;


        /**
         * ButterKnife.bind finds the matching ViewBinding class and fills the three fields during
         * construction.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //绑定控件
            ButterKnife.bind(this, itemView);


        }
    }







}
