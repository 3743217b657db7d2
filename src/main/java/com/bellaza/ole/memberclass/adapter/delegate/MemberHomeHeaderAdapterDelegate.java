/*
 * Renders the member header card in a RecyclerView list through a delegation adapter, in one of
 * three states chosen at bind time: member with a level, logged in without membership, or logged
 * out. The state comes from MemberUtils.isLogin together with the member info cached in
 * BaseApplication. For members it fills the level icons, points, nickname, avatar, sign-in button
 * and a growth progress bar. Button taps go to the host through CallBack. Three navigation tiles
 * take their image, title and link from the first three entries of the item's data list, and each
 * tile checks login and card binding before following its link.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.utils.LinkToUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * One delegate instance binds every header holder it creates, so the context, callback and
 * code-entry flag are shared by all of them.
 */
public class MemberHomeHeaderAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, MemberHomeHeaderAdapterDelegate.ViewHolder> {
    /**
     * May be null; every listener checks it before forwarding, so taps are simply ignored when no
     * host callback was given.
     */
    private CallBack mCallBack;
    /**
     * Used by the tile listeners to start LoginActivity, to check card binding and to open tile
     * links, so it must be able to start activities.
     */
    private Context mContext;
    private boolean showDynamicCodeEntry = false;

    public MemberHomeHeaderAdapterDelegate(Context mContext, CallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }

    /**
     * Read only in onBindViewHolder, so a change appears on screen only after the header item is
     * bound again.
     */
    public void setShowDynamicCodeEntry(boolean showDynamicCodeEntry){
        this.showDynamicCodeEntry = showDynamicCodeEntry;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself; attaching here
        // would add it twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_header, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int productImgeHeight, NewMarketComponentsData item) {
        // Captured once per bind, so a login made later shows only after a rebind.
        final boolean isLogin = MemberUtils.isLogin();
        boolean isMember = false;
        String memberLevel = "";
        boolean isSignIn =false;
        BaseApplication app = BaseApplication.getInstance();
        final MemberinfoBean memberInfo = app.fetchMemberInfo();
        // Without cached member info, isMember and isSignIn stay false and the non-member branch
        // is taken.
        if (memberInfo != null) {
            // Membership is decided solely by a non-empty member_no, not by the login flag.
            isMember = !TextUtils.isEmpty(memberInfo.member_no);
            isSignIn = memberInfo.isSignIn;
        }
        if (isMember) {
            memberLevel = memberInfo.member_level;
        }
        holder.btnMemberBusinessCard.setVisibility(showDynamicCodeEntry ? View.VISIBLE : View.GONE);
        // A member whose level is empty also falls to the else branch, where only isLogin picks
        // between the logged-in and logged-out panels.
        if (isMember && !TextUtils.isEmpty(memberLevel)) {
            int growthMaxInt = StringUtils.stringToInt(memberInfo.top_growth_value);
            int growthCurrentInt = StringUtils.stringToInt(memberInfo.growth_value);
            holder.tvIntegralAmount.setText(memberInfo.points + "");
            holder.tvMemberName.setText(memberInfo.nick_name + "");
            holder.tvMemberNameLogin.setText(memberInfo.nick_name + "");
            holder.llUnLogin.setVisibility(View.GONE);
            holder.llLogin.setVisibility(View.GONE);
            holder.llMemberLogin.setVisibility(View.VISIBLE);
            LoadImageUtil.getInstance().loadImage(holder.ivMemberHeader, memberInfo.avatar,
                    true, R.mipmap.icon_header_defauld_ole);

            // A missing or zero top growth value is replaced by a fixed maximum per level: 100000
            // for level "3", 50000 for "2" and 5000 for any other value. The next-level icon is
            // hidden with INVISIBLE, which keeps its layout space, because level 3 has no next
            // level.
            if ("3".equals(memberLevel)) {
                if (StringUtils.stringToInt(memberInfo.top_growth_value) == 0) {
                    growthMaxInt = 100000;
                }
                holder.ivVipLevel.setImageResource(R.mipmap.icn_vip3);
                holder.ivCurrentMemberLevelIcon.setImageResource(R.drawable.ic_v3);

                holder.ivNextMemberLevelIcon.setVisibility(View.INVISIBLE);
            } else if ("2".equals(memberLevel)) {
                if (StringUtils.stringToInt(memberInfo.top_growth_value) == 0) {
                    growthMaxInt = 50000;
                }
                holder.ivVipLevel.setImageResource(R.mipmap.icn_vip2);
                holder.ivCurrentMemberLevelIcon.setImageResource(R.drawable.ic_v2);

                holder.ivNextMemberLevelIcon.setImageResource(R.drawable.ic_v3);
                holder.ivNextMemberLevelIcon.setVisibility(View.VISIBLE);
            } else {
                if (StringUtils.stringToInt(memberInfo.top_growth_value) == 0) {
                    growthMaxInt = 5000;
                }
                holder.ivVipLevel.setImageResource(R.mipmap.icn_vip1);
                holder.ivCurrentMemberLevelIcon.setImageResource(R.drawable.ic_v1);

                holder.ivNextMemberLevelIcon.setImageResource(R.drawable.ic_v2);
                holder.ivNextMemberLevelIcon.setVisibility(View.VISIBLE);
            }
            // Only the background image changes with the sign-in state; the click still goes to
            // onMemberSignInClick either way.
            if (isSignIn) {
                holder.btnSign.setBackgroundResource(R.mipmap.bth_yqd);
            } else {
                holder.btnSign.setBackgroundResource(R.mipmap.bth_qqd);
            }
            // Level 3 shows only the current value. Example: a level "1" member with growth_value
            // 1200 and top_growth_value 0 reads "成长值 1200/5000", and the bar shows 1200 of 5000.
            if ("3".equals(memberLevel)) {
                holder.tvGrowth.setText("成长值 " + growthCurrentInt);
            } else {
                holder.tvGrowth.setText("成长值 " + growthCurrentInt + "/" + growthMaxInt);
            }

            // Max is set before progress because ProgressBar clamps progress to the current max;
            // reversing the order could cut progress off at the previous bind's max.
            holder.progressBar.setMax(growthMaxInt);
            holder.progressBar.setProgress(growthCurrentInt);

        } else {
            // memberInfo can be null on this path, so the name and avatar fall back to an empty
            // text and a null image source; the image loader is given the default header drawable
            // for that case.
            if (isLogin) {//已登录，未绑卡
                holder.llUnLogin.setVisibility(View.GONE);
                holder.llLogin.setVisibility(View.VISIBLE);
                if (memberInfo != null) {
                    holder.tvMemberNameLogin.setText(memberInfo.nick_name + "");
                }else {
                    holder.tvMemberNameLogin.setText("");
                }
                LoadImageUtil.getInstance().loadImage(holder.ivHeader, memberInfo != null ? memberInfo.avatar : null,
                        true, R.mipmap.icon_header_defauld_ole);

            } else {//未登录状态
                holder.llUnLogin.setVisibility(View.VISIBLE);
                holder.llLogin.setVisibility(View.GONE);
            }
            // The member panel is hidden in both non-member states, so a recycled holder never
            // shows a previous member's data.
            holder.llMemberLogin.setVisibility(View.GONE);
        }
        // Listeners are set on every bind and replace those left by the holder's earlier bind;
        // each one reads mCallBack when tapped, not when set.
        holder.btnBindCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onBindCardClick();
                }
            }
        });
        holder.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onLoginClick();
                }
            }
        });

        holder.ivMemberHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onMemberHeaderClick();
                }
            }
        });

        holder.btnMemberEquities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onMemberEquitiesClick();
                }
            }
        });

        // The total-points row and the detail button both lead to onIntegralDetailClick.
        holder.llTotalIntegralAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onIntegralDetailClick();
                }
            }
        });

        holder.btnIntegralDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onIntegralDetailClick();
                }
            }
        });

        holder.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onMemberSignInClick();
                }
            }
        });

        // Visible only when showDynamicCodeEntry is set; a GONE button receives no taps, so
        // onCodeClick fires only in that case.
        holder.btnMemberBusinessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onCodeClick();
                }
            }
        });

        // Tile one uses entry 0 and is filled only when the list has at least one entry; tiles two
        // and three need sizes above 1 and 2.
        if (item.getData() != null && item.getData().size() > 0){
            LoadImageUtil.getInstance().loadImage(holder.ivNavOne, item.getData().get(0).getImg());
            holder.tvNavTitleOne.setText(item.getData().get(0).getName() + "");
        }

        // The integral store tile follows entry 0's link. A logged-out user is sent to
        // LoginActivity instead, and a user without a bound card is stopped at the isBindCard
        // check. The list size is checked again at tap time because item may have changed since
        // binding.
        holder.llIntegralStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MemberUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                if (!MemberUtils.isBindCard(mContext)) {
                    return;
                }
                if (item.getData() != null && item.getData().size() > 0) {
                    LinkToUtils.getNewOleLinkToBean(item.getData().get(0).getLink()).LinkToActivity(mContext, false);
                }
            }
        });

        if (item.getData() != null && item.getData().size() > 1){
            LoadImageUtil.getInstance().loadImage(holder.ivNavTwo, item.getData().get(1).getImg());
            holder.tvNavTitleTwo.setText(item.getData().get(1).getName() + "");
        }

        // The member enjoy tile follows the same login and card checks as the other tiles, but
        // opens entry 1's link.
        holder.llMemberEnjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MemberUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                if (!MemberUtils.isBindCard(mContext)) {
                    return;
                }
                if (item.getData() != null && item.getData().size() > 1) {
                    LinkToUtils.getNewOleLinkToBean(item.getData().get(1).getLink()).LinkToActivity(mContext, false);
                }
            }
        });

        if (item.getData() != null && item.getData().size() > 2){
            LoadImageUtil.getInstance().loadImage(holder.ivNavThree, item.getData().get(2).getImg());
            holder.tvNavTitleThree.setText(item.getData().get(2).getName() + "");
        }

        // The my class tile opens entry 2's link and needs at least three entries; with fewer, the
        // tap does nothing after the checks pass.
        holder.llMyClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MemberUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                if (!MemberUtils.isBindCard(mContext)) {
                    return;
                }
                if (item.getData() != null && item.getData().size() > 2) {
                    LinkToUtils.getNewOleLinkToBean(item.getData().get(2).getLink()).LinkToActivity(mContext, false);
                }
            }
        });
    }

    /**
     * Holds the header views. Its fields are package-private so the binding class in the same
     * package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_member_header)
        ImageView ivMemberHeader;
        @BindView(R.id.btn_member_equities)
        Button btnMemberEquities;
        @BindView(R.id.btn_integral_detail)
        Button btnIntegralDetail;
        @BindView(R.id.btn_sign)
        Button btnSign;
        @BindView(R.id.btn_member_business_card)
        Button btnMemberBusinessCard;
        @BindView(R.id.ll_member_login)
        LinearLayout llMemberLogin;
        @BindView(R.id.ll_un_login)
        LinearLayout llUnLogin;
        @BindView(R.id.ll_login)
        LinearLayout llLogin;
        @BindView(R.id.btn_login)
        Button btnLogin;
        @BindView(R.id.btn_bind_card)
        Button btnBindCard;
        @BindView(R.id.iv_vip_level)
        ImageView ivVipLevel;
        @BindView(R.id.iv_current_member_level_icon)
        ImageView ivCurrentMemberLevelIcon;
        @BindView(R.id.iv_next_member_level_icon)
        ImageView ivNextMemberLevelIcon;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_growth)
        TextView tvGrowth;
        @BindView(R.id.tv_integral_amount)
        TextView tvIntegralAmount;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.tv_member_name_login)
        TextView tvMemberNameLogin;
        @BindView(R.id.iv_nav_one)
        ImageView ivNavOne;
        @BindView(R.id.iv_nav_two)
        ImageView ivNavTwo;
        @BindView(R.id.iv_nav_three)
        ImageView ivNavThree;
        @BindView(R.id.tv_nav_title_one)
        TextView tvNavTitleOne;
        @BindView(R.id.tv_nav_title_two)
        TextView tvNavTitleTwo;
        @BindView(R.id.tv_nav_title_three)
        TextView tvNavTitleThree;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.ll_total_integral_amount)
        LinearLayout llTotalIntegralAmount;
        @BindView(R.id.ll_integral_store)
        LinearLayout llIntegralStore;
        @BindView(R.id.ll_my_class)
        LinearLayout llMyClass;
        @BindView(R.id.ll_member_enjoy)
        LinearLayout llMemberEnjoy;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every view field is filled before
            // onBindViewHolder first touches it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host screen to handle header taps. onIntegralDetailClick is reached from
     * two controls; every other method is triggered by one control.
     */
    public interface CallBack {
        void onMemberHeaderClick();

        void onMemberEquitiesClick();

        void onIntegralDetailClick();

        void onLoginClick();

        void onBindCardClick();

        void onMemberSignInClick();

        void onCodeClick();
    }
}
