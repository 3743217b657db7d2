/*
 * Renders the member-classroom floor of the home page list as a delegate that claims view type
 * 1007. onBindViewHolder reads the floor's activity list from the item's template data. When that
 * list is null or empty, it hides the title bar and content; otherwise it sizes a banner container
 * from the device width and hands the list to an MZBannerView3. Each banner page is built by an
 * anonymous MZViewHolder that creates its views once and then fills in poster, name, joined apply
 * conditions, registration start time and point cost. Tapping the poster opens
 * MemberClassDetailActivity.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeNewMemberClassAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * View type matched by isForViewType. Because it is a mutable static, changing it changes
     * which rows every instance claims.
     */
    public static int HOME_NEW_MEMBER = 1007;

    private Context mContext;
    private CallBack mCallBack;

    public HomeNewMemberClassAdapter(Context mContext,CallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }

    /**
     * Leaves mCallBack null.
     */
    public HomeNewMemberClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return HOME_NEW_MEMBER  == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the layout's root attributes be
        // read as parent layout params. The next line then replaces them with match-parent width
        // and wrap-content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_class,parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HomeNewMemberClassViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        // The item's data must be a MarketIndexDataResopnse.TemplateBean, otherwise this cast
        // throws.
        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        final HomeNewMemberClassViewHolder memberClassViewHolder = (HomeNewMemberClassViewHolder)holder;
        // Both branches set rl_title and content together. Because holders are recycled, the
        // VISIBLE branch is needed to undo a GONE left behind by an earlier empty floor.
        if(templateBean.getFloor()==null||templateBean.getFloor().getMemberClassroomActivityList()==null){
            memberClassViewHolder.rl_title.setVisibility(View.GONE);
            memberClassViewHolder.content.setVisibility(View.GONE);
            return;
        }else{
            if(templateBean.getFloor().getMemberClassroomActivityList().size()>0){
                memberClassViewHolder.rl_title.setVisibility(View.VISIBLE);
                memberClassViewHolder.content.setVisibility(View.VISIBLE);
            }else{
                memberClassViewHolder.rl_title.setVisibility(View.GONE);
                memberClassViewHolder.content.setVisibility(View.GONE);
                return;
            }
        }
        memberClassViewHolder.tvTitle.setText("会员课堂");
        memberClassViewHolder.tvTitle.getPaint().setFakeBoldText(true);
        final LinearLayoutManager mClubsLayoutManager = new LinearLayoutManager(mContext);


        mClubsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)memberClassViewHolder.rlActivityBannerContainer.getLayoutParams(); //取控件rlActivityBannerContainer当前的布局参数
        // Container height is the poster height plus 65dp, and width is device width minus 40dp.
        // At width 1080 and density 3, 65dp is 195 px and (1080-195)*155/315 = 435, so height is
        // 630 and width is 1080-120 = 960.
        linearParams.height = (BaseApplication.getDeviceWidth() - (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density))*155/315+(int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density) ;
        linearParams.width = BaseApplication.getDeviceWidth() - (int) (40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        memberClassViewHolder.rlActivityBannerContainer.setLayoutParams(linearParams);

        // The try guards the getter chain. If it throws, activityList stays the empty list and the
        // empty-state view is shown below.
        List<MemberClassroomActivityInfo> activityList = new ArrayList<>();
        try {
            activityList = templateBean.getFloor().getMemberClassroomActivityList();
        } catch (Exception e) {
        }
        if (activityList == null || activityList.size() == 0) {

            memberClassViewHolder.hw_layout.setVisibility(View.GONE);
            memberClassViewHolder.llEmptyActivity.setVisibility(View.VISIBLE);
        } else {
            memberClassViewHolder.hw_layout.setVisibility(View.VISIBLE);
            memberClassViewHolder.llEmptyActivity.setVisibility(View.GONE);
        }
        // 15dp in pixels, truncated, which is 45 at density 3. It is passed as the third margin
        // argument of the banner.
        int px5 = (int) (15.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);

        memberClassViewHolder.hw_layout.setViewMargin(0, 0, px5, 0);
        memberClassViewHolder.hw_layout.setIndicatorVisible(true);
        memberClassViewHolder.hw_layout.setIndicatorRes(R.drawable.indicator_selected_gray, R.drawable.indicator_normal);
        // setPages receives the same list. The creator supplies a fresh page holder, and each
        // holder's createView must run before its onBind, because onBind uses the views cached
        // there.
        memberClassViewHolder.hw_layout.setPages(activityList, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                // These fields keep the page's views between createView and onBind, so the
                // findViewById lookups happen once per page view.
                return new MZViewHolder<MemberClassroomActivityInfo>() {
                    private TextView tvVipLevel;
                    private TextView pointNum;
                    private TextView tvApplyTime;
                    private TextView tvDesc;
                    private ImageView ivClassPoster;


                    @Override
                    public View createView(Context context) {
                        // 返回页面布局文件
                        View inflater = LayoutInflater.from(context).inflate(R.layout.member_class_adapter_item_layout, null);
                        ivClassPoster = inflater.findViewById(R.id.iv_class_poster);
                        tvDesc = inflater.findViewById(R.id.tv_desc);
                        tvVipLevel = inflater.findViewById(R.id.tv_vip_level);
                        tvApplyTime = inflater.findViewById(R.id.tv_apply_time);
                        pointNum = inflater.findViewById(R.id.point_num);
                        return inflater;
                    }

                    @Override
                    public void onBind(Context context, int position, MemberClassroomActivityInfo data) {

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivClassPoster.getLayoutParams();
                        // The poster keeps a 155:315 ratio of device width minus 65dp, matching
                        // the container math above: 885 wide by 435 high at width 1080 and density
                        // 3.
                        params.height = (BaseApplication.getDeviceWidth() - (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density))*155 / 315;
                        params.width =BaseApplication.getDeviceWidth() - (int) (65.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivClassPoster.setLayoutParams(params);

                        LoadImageUtil.getInstance().loadRoundImage(ivClassPoster, data.getMain_image(), DisplayUtil.dip2px(mContext, 6));
                        tvDesc.getPaint().setFakeBoldText(true);
                        // Appending an empty string makes the value a String; a null name is shown
                        // as the text null.
                        tvDesc.setText(data.getName() + "");

                        String text = "";
                        // Conditions are joined with the separator 、, so A, B and C become A、B、C.
                        // A null or empty list leaves the text empty.
                        List<String> apply_conditions = data.getApply_conditions();
                        if (apply_conditions != null && apply_conditions.size() > 0) {
                            for (int i = 0; i < apply_conditions.size(); i++) {
                                if (i == 0) {
                                    text += apply_conditions.get(i);
                                } else {
                                    text += "、" + apply_conditions.get(i);
                                }
                            }
                        }
                        tvVipLevel.setText(text);

                        tvApplyTime.setText("报名时间：" + data.getRegistration_start_time());
                        // Point text is set only for a positive cost. For a zero or negative cost,
                        // the view keeps whatever text it already had.
                        if(data.getApply_cost()>0){
                            pointNum.setText(data.getApply_cost() + "积分");
                        }
                        ivClassPoster.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen only when the id is neither null nor
                                // empty, passing it as param0.
                                if (!StringUtils.isNullOrEmpty(data.getId())) {
                                    mContext.startActivity(new Intent(mContext, MemberClassDetailActivity.class).putExtra("param0", data.getId()));
                                }
                            }
                        });
                    }
                };
            }
        });

    }

    /**
     * Callback for activity and club taps, supplied through the first constructor.
     */
    public interface CallBack {
        void onActivityClick(MemberClassroomActivityInfo classroomActivity, int position);

        void onClubClick(MemberClubInfo clubItem, int position);

    }

    /**
     * Static nested holder whose annotated fields ButterKnife fills through the matching binding
     * class.
     */
    public static class HomeNewMemberClassViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.member_class_layout)
        LinearLayout memberClassLayout;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;

        @BindView(R.id.content)
        LinearLayout content;
        public HomeNewMemberClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
