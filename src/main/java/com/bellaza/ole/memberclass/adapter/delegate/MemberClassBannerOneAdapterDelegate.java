/*
 * Shows a list row as a titled "可报名活动" carousel (MZBannerView3) with one card per
 * MemberClassroomActivityInfo taken from the row's NewMarketComponentsData. onBindViewHolder sizes
 * the carousel, shows the page indicator only when there is more than one activity, and gives the
 * list to setPages. The page holders made by the creator lay out each card and load its poster.
 * They also fill in the name, the joined apply conditions and the registration date range, and
 * start MemberClassDetailActivity with the activity id when the poster is tapped.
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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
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
 * 会员课堂----可报名活动(多个): the club's activities open for registration, as a banner of
 * cards; tapping a card opens the activity's detail.
 */
public class MemberClassBannerOneAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, MemberClassBannerOneAdapterDelegate.ViewHolder> {

    /**
     * Kept from construction and used only to turn dp into px, for the carousel's extra height and
     * the poster's corner radius.
     */
    private Context mContext;

    public MemberClassBannerOneAdapterDelegate(Context context) {
        this.mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_class_banner_four, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, NewMarketComponentsData componentsData) {
        // Bold is set on the paint at each bind, so a reused row stays bold whatever it showed
        // before.
        holder.tvTitle.getPaint().setFakeBoldText(true);
        holder.tvTitle.setText("可报名活动");
        List<MemberClassroomActivityInfo> activityList = componentsData.getActivityInfoList();
        // True only for two or more activities; a null list or a single activity gets the plain
        // layout, with no indicator and 56 dp instead of 66 dp of extra height.
        boolean many = activityList != null && activityList.size() > 1;

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.hw_layout.getLayoutParams();
        // Width is the screen width less 40 dp of side margin, converted with the display density;
        // e.g. a 1080 px screen at density 3 gives 1080 − 120 = 960 px.
        linearLayoutParams.width = BaseApplication.getDeviceWidth() - (int) (40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // Multiplying before dividing keeps the poster's 534:1054 ratio in integer maths, e.g. 960
        // * 534 / 1054 = 486. Then 66 dp (with indicator) or 56 dp is added below it for the card
        // text.
        linearLayoutParams.height = linearLayoutParams.width * 534 / 1054 + DisplayUtil.dip2px(mContext, many ? 66 : 56);
        holder.hw_layout.setLayoutParams(linearLayoutParams);
        // Indicator resources are set only when the indicator is visible; the single-card case
        // skips them.
        holder.hw_layout.setIndicatorVisible(many);
        if (many) {
            holder.hw_layout.setIndicatorRes(R.drawable.indicator_selected_gray, R.drawable.indicator_normal);
        }

        // The carousel calls createViewHolder for each page it builds, then createView once and
        // onBind for each page bound to it.
        holder.hw_layout.setPages(activityList, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                // The card views are found in createView and kept in these fields, so createView
                // must run before onBind uses them.
                return new MZViewHolder<MemberClassroomActivityInfo>() {
                    private ImageView ivClassPoster;
                    private TextView tvDesc;
                    private TextView tvVipLevel;
                    private TextView tvApplyTime;
                    private RelativeLayout rlBanner;

                    @Override
                    public View createView(Context context) {
                        // With a null parent the root's own layout params from XML are not
                        // applied. rl_banner must sit in a LinearLayout and iv_class_poster in a
                        // RelativeLayout, or the casts in onBind throw ClassCastException.
                        View view = LayoutInflater.from(context).inflate(R.layout.member_class_banner_four, null);
                        ivClassPoster = (ImageView) view.findViewById(R.id.iv_class_poster);
                        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                        tvVipLevel = (TextView) view.findViewById(R.id.tv_vip_level);
                        tvApplyTime = (TextView) view.findViewById(R.id.tv_apply_time);
                        rlBanner = (RelativeLayout) view.findViewById(R.id.rl_banner);
                        return view;
                    }

                    @Override
                    public void onBind(final Context context, int position, final MemberClassroomActivityInfo data) {
                        // Same width and ratio as the carousel but without the text allowance, so
                        // the image area is e.g. 960 × 486 px on the screen above.
                        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                        bannerParams.width = BaseApplication.getDeviceWidth() - (int) (40.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        bannerParams.height = bannerParams.width * 534 / 1054;
                        rlBanner.setLayoutParams(bannerParams);
                        // The poster takes exactly the card's size, so the image fills the sized
                        // area.
                        RelativeLayout.LayoutParams posterParams = (RelativeLayout.LayoutParams) ivClassPoster.getLayoutParams();
                        posterParams.width = bannerParams.width;
                        posterParams.height = bannerParams.height;
                        ivClassPoster.setLayoutParams(posterParams);
                        // A new listener is set at each bind and captures this page's data, so a
                        // reused page opens the activity it shows now; the id goes in extra
                        // "param0".
                        ivClassPoster.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, MemberClassDetailActivity.class).putExtra("param0", data.getId()));
                            }
                        });
                        // Rounded corners of 10 dp, converted with the delegate's own context.
                        LoadImageUtil.getInstance().loadRoundImage(ivClassPoster, data.getMain_image(), DisplayUtil.dip2px(mContext, 10));
                        tvDesc.getPaint().setFakeBoldText(true);
                        // Concatenating with "" makes a null name show as the text "null".
                        tvDesc.setText("" + data.getName());
                        // Conditions are joined with "、" between items, e.g. ["A", "B", "C"] gives
                        // "A、B、C". A null or empty list leaves the text empty.
                        StringBuilder conditions = new StringBuilder();
                        List<String> applyConditions = data.getApply_conditions();
                        if (applyConditions != null) {
                            for (int i = 0; i < applyConditions.size(); i++) {
                                if (i > 0) {
                                    conditions.append("、");
                                }
                                conditions.append(applyConditions.get(i));
                            }
                        }
                        tvVipLevel.setText(conditions);
                        // Only the part before the first space is kept, so a value "day time"
                        // shows as "day". A null time gives "", and with both null the text reads
                        // "报名时间：-".
                        String start = data.getRegistration_start_time() == null ? "" : data.getRegistration_start_time().split(" ")[0];
                        String end = data.getRegistration_end_time() == null ? "" : data.getRegistration_end_time().split(" ")[0];
                        tvApplyTime.setText("报名时间：" + start + "-" + end);
                    }
                };
            }
        });
    }

    /**
     * Views are found once per inflated row; hw_layout is the carousel that onBindViewHolder sizes
     * and fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        MZBannerView3 hw_layout;
        RelativeLayout rlTitle;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            hw_layout = (MZBannerView3) itemView.findViewById(R.id.hw_layout);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
