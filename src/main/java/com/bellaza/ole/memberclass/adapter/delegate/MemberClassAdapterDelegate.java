/*
 * Renders the member classroom module for one NewMarketComponentsData item in a delegation-based
 * RecyclerView: a bold fixed title, a horizontal list of clubs, and a banner of activities sized
 * from the device width. onCreateViewHolder inflates the item layout, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder fills those views and hands the activity list to the
 * banner, whose anonymous page holders capture the delegate's mContext and mCallBack. Club taps
 * and poster taps both go to the optional CallBack.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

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
import com.bellaza.ole.memberclass.adapter.listadapter.MemberCLubEnterListAdapter;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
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
 * 会员课堂----活动资讯适配器
 */
public class MemberClassAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, MemberClassAdapterDelegate.ViewHolder>{

    private Context mContext;
    /**
     * Null when the one-argument constructor is used; each click handler checks it, so taps are
     * ignored in that case.
     */
    private CallBack mCallBack;


    public MemberClassAdapterDelegate(Context context) {
        this.mContext = context;
    }

    public MemberClassAdapterDelegate(Context context, CallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }



    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // without adding the view, which the RecyclerView does itself.
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_class, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, NewMarketComponentsData marketData) {

        //会员课堂---标题
        holder.tvTitle.setText("会员课堂");
        holder.tvTitle.getPaint().setFakeBoldText(true);

        //会员课堂---水平recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置为水平排列
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each bind installs a new horizontal layout manager and a new club adapter built from
        // this item's club list, replacing whatever a recycled holder had before.
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        MemberCLubEnterListAdapter adapter = new MemberCLubEnterListAdapter(mContext, marketData.getClubList());
        adapter.setOnItemClickListener(new OnItemClickListener<MemberClubInfo>() {
            @Override
            public void OnItemClick(MemberClubInfo memberClubInfo, int position) {
                // Reports the club together with its index in the horizontal list, not the outer
                // adapter position.
                if (mCallBack != null){
                    mCallBack.onClubClick(memberClubInfo, position);
                }
            }
        });
        holder.recyclerView.setAdapter(adapter);

        // The cast requires the container's parent in item_member_class to be a LinearLayout; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)holder.rlActivityBannerContainer.getLayoutParams();
        int allRight = (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // The container height is the poster height plus 65.5 dp. On a 1080 px screen at density
        // 3, allRight is 195, and (1080 - 195) * 155 / 315 = 435 after integer division. Then 65.5
        // * 3 = 196.5 truncates to 196, for 631 px in total. Multiplying before dividing keeps the
        // ratio from truncating to zero.
        linearLayoutParams.height = (BaseApplication.getDeviceWidth() - allRight) * 155/315 + (int)(65.5 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // Leaves 40 dp of the screen width free, giving 1080 - 120 = 960 px in the same example.
        linearLayoutParams.width = BaseApplication.getDeviceWidth() - (int) (40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        holder.rlActivityBannerContainer.setLayoutParams(linearLayoutParams);


        List<MemberClassroomActivityInfo> activityInfoList = marketData.getActivityInfoList();

        // Null and empty lists both count as no activities: the banner is hidden and the
        // empty-state layout is shown instead.
        if (activityInfoList != null && activityInfoList.size() > 0){ //有数据时
            holder.hw_layout.setVisibility(View.VISIBLE);
            holder.llEmptyActivity.setVisibility(View.GONE);

        }else {  //没有数据时
            holder.hw_layout.setVisibility(View.GONE);
            holder.llEmptyActivity.setVisibility(View.VISIBLE);



        }

        // 15 dp scaled by the screen density, 45 px at density 3, truncated toward zero.
        int minGap = (int) (15.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        holder.hw_layout.setViewMargin(0, 0, minGap, 0);
        //设置指示器是否可见
        holder.hw_layout.setIndicatorVisible(true);
        //设置指示器的Res资源（第一个是选中的drawable，第二个是没选中的drawable）
        holder.hw_layout.setIndicatorRes(R.drawable.indicator_selected_gray, R.drawable.indicator_normal);

        //设置数据
        holder.hw_layout.setPages(activityInfoList, new MZHolderCreator<MZViewHolder>() {
            // Each call returns a new page holder. createView stores the page's views in its
            // fields, and onBind then reads those fields, so createView has to run first.
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MemberClassroomActivityInfo>() {

                    private ImageView ivClassPoster;
                    private TextView tvDesc;
                    private TextView tvVipLevel;
                    private TextView tvApplyTime;
                    private TextView pointNum;
                    private ImageView ivMask;

                    @Override
                    public View createView(Context context) {
                        //返回滚动的view
                        View view = LayoutInflater.from(context).inflate(R.layout.member_class_adapter_item_layout, null);
                        // The casts require these ids in member_class_adapter_item_layout to have
                        // the matching view types.
                        ivClassPoster = (ImageView) view.findViewById(R.id.iv_class_poster);
                        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                        tvVipLevel = (TextView) view.findViewById(R.id.tv_vip_level);
                        tvApplyTime = (TextView) view.findViewById(R.id.tv_apply_time);
                        pointNum = (TextView) view.findViewById(R.id.point_num);
                        ivMask = (ImageView) view.findViewById(R.id.iv_mask);
                        return view;
                    }


                    @Override
                    public void onBind(Context context, int position, MemberClassroomActivityInfo data) {

                        //活动海报
                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivClassPoster.getLayoutParams();
                        int allRight = (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        // The poster is the screen width minus 65 dp, with a height of 155/315 of
                        // that width. On a 1080 px screen at density 3 this is 885 by 435 px.
                        relativeLayoutParams.height = (BaseApplication.getDeviceWidth() - allRight) * 155/315;
                        relativeLayoutParams.width = BaseApplication.getDeviceWidth() - (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivClassPoster.setLayoutParams(relativeLayoutParams);
                        LoadImageUtil.getInstance().loadRoundImage(ivClassPoster, data.getMain_image(), DisplayUtil.dip2px(mContext, 6));


                        //蒙层
                        RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) ivMask.getLayoutParams();
                        int allWidth = (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        // The mask takes the poster's width and 40/315 of it as its height: 885 *
                        // 40 / 315 = 112 px in the same example.
                        maskParams.height = (BaseApplication.getDeviceWidth() - allWidth) * 40/315;
                        maskParams.width = BaseApplication.getDeviceWidth() - (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivMask.setLayoutParams(maskParams);

                        //会员课堂-----活动文本
                        tvDesc.getPaint().setFakeBoldText(true);
                        // Concatenating with the empty string shows a null name as the text
                        // "null".
                        tvDesc.setText(""+data.getName());

                        StringBuilder conditions = new StringBuilder();
                        List<String> apply_conditions = data.getApply_conditions();
                        // Joins the conditions with the enumeration comma, so ["A", "B", "C"]
                        // becomes A、B、C; a null or empty list leaves the text empty.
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

                        //报名时间的显示,只截取空格前的日期部分
                        String appleStartTime = data.getRegistration_start_time();   //报名开始时间
                        String appleEndTime = data.getRegistration_end_time();       //报名结束时间
                        // Keeps only what comes before the first space of each value. If a getter
                        // returns null, split throws NullPointerException, which is caught. Any
                        // value already cut is kept and the rest stay raw.
                        try {
                            appleStartTime = data.getRegistration_start_time().split(" ")[0];
                            appleEndTime = data.getRegistration_end_time().split(" ")[0];

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvApplyTime.setText("报名时间："+ appleStartTime + "-" + appleEndTime);

                        //积分的显示
                        int apply_cost = data.getApply_cost();  //报名需要消耗的积分
                        // The points text is set only for a positive cost; for zero or a negative
                        // cost the view's text is left as it is.
                        if (apply_cost > 0){
                            pointNum.setText(apply_cost+"积分");
                        }

                        // Sends the activity and its banner page position to the callback, if one
                        // was given. Each bind replaces the previous listener.
                        ivClassPoster.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mCallBack != null){
                                    mCallBack.onActivityClick(data, position);
                                }
                            }
                        });


                    }



                };
            }
        });
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The fields are package-private so the ButterKnife binding can assign them; hw_layout is
         * the activity banner.
         */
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


        /**
         * ButterKnife.bind finds the matching ViewBinding class and fills the five fields, so they
         * are set before any bind call.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //绑定控件
            ButterKnife.bind(this, itemView);


        }
    }




    /**
     * Receives taps from the module: onClubClick gets a club and its index in the horizontal list,
     * onActivityClick gets an activity and its banner page position.
     */
    public interface CallBack{


        void onClubClick(MemberClubInfo info, int position);

        void onActivityClick(MemberClassroomActivityInfo info, int position);



    }






}
