/*
 * Shows the member-class block of the supermarket home screen as one list row. onCreateViewHolder
 * inflates the row and binds its views. onBindViewHolder sizes the banner container from the
 * screen width and picks between the banner and the empty-state layout. It then hands the activity
 * list to the banner, whose page holders inflate, size and fill one poster card per activity. Taps
 * on a poster go to the optional CallBack with the activity and its page position.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 首页-超市 会员课堂模块
 */
public class HomeMemberClassAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, HomeMemberClassAdapterDelegate.ViewHolder> {

    /**
     * This may be null when the one-argument constructor is used, so every call through it is
     * guarded.
     */
    private CallBack mCallBack;
    private Context mContext;

    /**
     * Use this constructor when poster taps must be reported.
     */
    public HomeMemberClassAdapterDelegate(Context context,CallBack callBack) {
        mContext = context;
        this.mCallBack = callBack;
    }

    /**
     * With this constructor no callback is stored, and poster taps do nothing.
     */
    public HomeMemberClassAdapterDelegate(Context context){
        mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // The parent is passed only for layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_class, viewGroup, false);
        ViewHolder mMarketHolder = new ViewHolder(view);
        return mMarketHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int i, NewMarketComponentsData data) {
        // The title is fixed text and does not come from the data.
        viewHolder.tvTitle.setText("会员课堂");
        viewHolder.tvTitle.getPaint().setFakeBoldText(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置banner的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.rlActivityBannerContainer.getLayoutParams();
        // The poster card is screen width minus 65dp, with a 315:155 aspect ratio, plus 60dp for
        // the text under it. With width 1080 and density 3 this gives (1080-195)*155/315 = 435,
        // plus 180, so 615 px.
        layoutParams.height = (BaseApplication.getDeviceWidth() - (int) (65 * BaseApplication.getInstance().getResources().getDisplayMetrics().density)) * 155 / 315 + (int) (60 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // The container keeps 20dp of width on each side. In the same example 1080-120 gives 960
        // px.
        layoutParams.width = BaseApplication.getDeviceWidth() - (int) (40 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        viewHolder.rlActivityBannerContainer.setLayoutParams(layoutParams);

        //会员课堂活动列表数据
        final List<MemberClassroomActivityInfo> classroomActivityInfoList = data.getActivityInfoList();
        // A null or empty list hides the banner and shows the empty-state layout instead. The
        // banner is still configured below in both cases.
        if (classroomActivityInfoList != null && classroomActivityInfoList.size() > 0) {
            viewHolder.hw_layout.setVisibility(View.VISIBLE);
            viewHolder.llEmptyActivity.setVisibility(View.GONE);
        } else {
            viewHolder.hw_layout.setVisibility(View.GONE);
            viewHolder.llEmptyActivity.setVisibility(View.VISIBLE);
        }

        //会员课堂轮播设置margin
        int margin = (int) (15 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // Only a right margin is set. Here margin is 15dp, which is 45 px at density 3.
        viewHolder.hw_layout.setViewMargin(0, 0, margin, 0);
        viewHolder.hw_layout.setIndicatorVisible(true);
        viewHolder.hw_layout.setIndicatorRes(R.drawable.indicator_selected_gray, R.drawable.indicator_normal);
        // The creator is called by the banner each time it needs a page holder, so the fields
        // below belong to one page view.
        viewHolder.hw_layout.setPages(classroomActivityInfoList, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MemberClassroomActivityInfo>() {

                    // These are filled in createView and read in onBind, so createView must run
                    // first.
                    private ImageView ivClassPoster;
                    private TextView tvDesc;
                    private TextView tvVipLevel;
                    private TextView tvApplyTime;

                    @Override
                    public View createView(Context context) {
                        //返回页面布局
                        View view = LayoutInflater.from(context).inflate(R.layout.member_class_adapter_item_layout, null);
                        // The lookups are done once per page view, and onBind reuses these
                        // references.
                        ivClassPoster = (ImageView) view.findViewById(R.id.iv_class_poster);
                        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                        tvVipLevel = (TextView) view.findViewById(R.id.tv_vip_level);
                        tvApplyTime = (TextView) view.findViewById(R.id.tv_apply_time);
                        return view;
                    }

                    @Override
                    public void onBind(Context context, final int position, final MemberClassroomActivityInfo classroomActivityInfo) {
                        //会员课程活动画页
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivClassPoster.getLayoutParams();
                        // This matches the card size behind the container height above: at width
                        // 1080 and density 3 it gives 435 by 885 px.
                        layoutParams.height = (BaseApplication.getDeviceWidth() - (int) (65 * BaseApplication.getInstance().getResources().getDisplayMetrics().density)) * 155 / 315;
                        layoutParams.width = BaseApplication.getDeviceWidth() - (int) (65 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivClassPoster.setLayoutParams(layoutParams);
                        // The corner radius is 6dp, turned into pixels through DisplayUtil.
                        LoadImageUtil.getInstance().loadRoundImage(ivClassPoster, classroomActivityInfo.getMain_image(), DisplayUtil.dip2px(mContext, 6.0F));
                        tvDesc.getPaint().setFakeBoldText(true);
                        tvDesc.setText("" + classroomActivityInfo.getName());

                        //设置等级
                        String vipLevel = "";
                        // The conditions are joined with the "、" separator and none before the
                        // first. For example ["A","B"] becomes "A、B". A null or empty list leaves
                        // the text empty.
                        List<String> mLevels = classroomActivityInfo.getApply_conditions();
                        if (mLevels != null && mLevels.size() > 0) {
                            for (int i = 0; i < mLevels.size(); i++) {
                                if (i == 0) {
                                    vipLevel = vipLevel + mLevels.get(i);
                                } else {
                                    vipLevel = vipLevel + "、" + mLevels.get(i);
                                }
                            }
                        }
                        // The text is always reset, so a recycled page does not keep the levels of
                        // an earlier activity.
                        tvVipLevel.setText(vipLevel);
                        //设置报名时间
                        tvApplyTime.setText("报名时间：" + classroomActivityInfo.getRegistration_start_time());

                        //点击活动图片
                        ivClassPoster.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures this page's activity and position, so each
                                // bind replaces the click target.
                                if (mCallBack != null)
                                    mCallBack.onActivityClick(classroomActivityInfo, position);
                            }
                        });
                    }
                };
            }
        });
    }

    /**
     * This is static, so it holds no reference to the delegate. The five annotated fields are
     * filled by ButterKnife in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.ll_empty_activity)
        LinearLayout llEmptyActivity;
        @BindView(R.id.rl_activity_banner_container)
        RelativeLayout rlActivityBannerContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only onActivityClick is called from this class. onClubClick is part of the contract that
     * implementers must still provide.
     */
    public interface CallBack {
        void onClubClick(MemberClubInfo memberClubInfo, int index);
        void onActivityClick(MemberClassroomActivityInfo activityInfo, int index);
    }

}
