/*
 * Shows the personal-center screen: a header with avatar, nickname and an optional membership
 * card, plus a set of entries that open other activities. Member data is read from
 * BaseApplication's cached member info when the view is created, on resume, when the fragment is
 * unhidden, and on reload events. switchView then lays out either the logged-out or the logged-in
 * header from that data. Every tap goes through onClick, which always requires a login and, for
 * most entries, a bound card before it starts the target page. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView, so switchView and onClick depend on running
 * between those two calls.
 */
package com.bellaza.ole.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.home.activity.ScanBuyBlankActivity;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.invitation.activity.InvitationActivity;
import com.bellaza.ole.invoice.activity.InvoiceListActivity;
import com.bellaza.ole.memberclass.activity.MyMemberClassActivity;
import com.bellaza.ole.personalcenter.activity.CenterActivity;
import com.bellaza.ole.personalcenter.activity.LpCardActivity;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.ScanBuyActivity;
import com.bellaza.ole.personalcenter.activity.SettingActivity;
import com.bellaza.ole.personalcenter.activity.VipCardActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.wallet.activity.WalletActivity;
import com.bellaza.sdk.utils.DisplayUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * Describe:我的模块
 */
public class NewUserFragment extends OleBaseFragment implements View.OnClickListener {
    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView unbinds it and sets it to
     * null, so the bound view fields are released along with the view hierarchy.
     */
    private Unbinder unbinder;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.message_show)
    ImageView message_show;
    @BindView(R.id.rl_detil)
    LinearLayout rl_detil;
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.im_flag)
    ImageView im_flag;
    @BindView(R.id.tx_name)
    TextView tx_name;
    @BindView(R.id.card_layout)
    RelativeLayout card_layout;
    @BindView(R.id.card_img)
    ImageView card_img;
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.card_num)
    TextView card_num;
    @BindView(R.id.ll_qb)
    LinearLayout ll_qb;
    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.ll_sy)
    LinearLayout ll_sy;
    @BindView(R.id.ll_kf)
    LinearLayout ll_kf;
    @BindView(R.id.ll_kt)
    LinearLayout ll_kt;
    @BindView(R.id.ll_dzlpk)
    LinearLayout ll_dzlpk;
    @BindView(R.id.ll_xysp)
    LinearLayout ll_xysp;
    @BindView(R.id.ll_zzfp)
    LinearLayout ll_zzfp;
    @BindView(R.id.ll_lp)
    LinearLayout ll_lp;
    @BindView(R.id.ll_smg)
    LinearLayout ll_smg;
    @BindView(R.id.ll_yq)
    LinearLayout ll_yq;
    @BindView(R.id.ll_order_dfk)
    LinearLayout ll_order_dfk;
    @BindView(R.id.ll_order_dfh)
    LinearLayout ll_order_dfh;
    @BindView(R.id.ll_order_dqs)
    LinearLayout ll_order_dqs;
    @BindView(R.id.ll_order_tksh)
    LinearLayout ll_order_tksh;
    @BindView(R.id.rl_nick)
    RelativeLayout rl_nick;
    @BindView(R.id.message_layout)
    RelativeLayout message_layout;

    /**
     * Snapshot of the cached member info. It is re-read from BaseApplication before each
     * switchView call so the header shows the latest cache instead of an older copy. switchView
     * reads nick_name, member_level, avatar and member_no from it only when the user is logged in.
     */
    private MemberinfoBean memberinfoBean;
    @BindView(R.id.ll_dd)
    RelativeLayout ll_dd;

    /**
     * Top margin in pixels for rl_detil when no membership card is shown (logged out, level "0" or
     * no member number). DIP_176 is the larger margin used when card_layout is visible.
     */
    private int DIP_129;
    private int DIP_176;
    /**
     * Reused holder for rl_detil's layout params. switchView reads it back from the view before
     * every margin change, so no state carries over between calls.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Factory that attaches an empty argument bundle. The fragment reads no arguments; all of its
     * state comes from the cached member info.
     */
    public static NewUserFragment newInstance() {
        NewUserFragment fragment = new NewUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both margins are converted from dp once here, so each header refresh in switchView
        // reuses the pixel values.
        DIP_129 = DisplayUtil.dip2px(mContext, 129);
        DIP_176 = DisplayUtil.dip2px(mContext, 176);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_user_layout, container, false);
        // Binding must come before initListener, which dereferences the bound view fields; in any
        // other order those fields are still null and the listener calls throw.
        unbinder = ButterKnife.bind(this, view);
        initListener();
        // Only loads the data here; the header itself is filled in by switchView from onResume,
        // which runs after the view exists.
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("NewUserFragment onResume", "onResume");

        // Re-read on every resume so that changes to the cached member info made while another
        // activity was on top appear when the user returns.
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        MemberUtils.isLogin();
        switchView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("NewUserFragment onHiddenChanged", "onHiddenChanged:" + hidden);
        // Fragments switched with show/hide get no onResume, so becoming visible again is the
        // other point where the header is refreshed. Hiding the fragment changes nothing.
        if (!hidden) {
            memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
            switchView();
        }
    }


    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated call harmless. After unbinding, the view fields
        // must not be touched until onCreateView binds them again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Every case uses the same gate. A logged-out user is sent to MemberUtils.pushLoginVc. A
        // logged-in user without a bound card only gets a log line, so the tap has no visible
        // effect. Otherwise the page opens, mostly through toIntent. Ids without a case do
        // nothing.
        switch (view.getId()) {
            case R.id.message_layout:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(MsgCenterActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.setting:
                // Settings is the one entry that needs only a login and skips the bound-card check
                // in every case.
                if (MemberUtils.isLogin()) {
                    toIntent(SettingActivity.class);
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.im_head:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)){
                        // Only the avatar tap sends this analytics event. Tapping tx_name opens
                        // the same CenterActivity without it.
                        UmengEventUtils.personalInformationButton();
                        toIntent(CenterActivity.class);
                    }else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.tx_name:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(CenterActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.card_img:
                Log.i("会员卡页面");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(VipCardActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_qb:
                Log.i("钱包");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(WalletActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_sc:
                Log.i("我的收藏");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(MyCollectionActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_dd:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(MyOrderActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_dzlpk:
                Log.i("电子礼品卡");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(LpCardActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_zzfp:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(InvoiceListActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_lp:
                if (MemberUtils.isLogin()) {
                    // Bound members only see a toast here; no page is opened.
                    if (MemberUtils.isBindCard(mContext)) {
                        ToastUtil.showToast("礼品订单功能未实现");
                    } else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_sy:
                Log.i("精品试用");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)) {
                        toIntent(TrialListActivity.class);
                    } else {
                        Log.i("用户没绑卡");
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_kf:
                Log.i("在线客服");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(MessageActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_kt:
                Log.i("我的会员课堂");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(MyMemberClassActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_yq:
                Log.i("邀请好友");
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext))
                        toIntent(InvitationActivity.class);
                    else
                        Log.i("用户没绑卡");
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_smg:
                // Scan-to-buy has two paths. When OleCacheUtils reports the state "1", a bound
                // member is asked for the camera permission first. Any other state, including
                // null, opens ScanBuyBlankActivity without checking for a bound card.
                if (MemberUtils.isLogin()) {
                    //扫码购
                    if ("1".equals(OleCacheUtils.fetchOpenScanBuyState())) {
                        if (MemberUtils.isBindCard(mContext)) {
                            // For a single permission the request emits one boolean.
                            // ScanBuyActivity starts only on true, carrying fromAc set to
                            // usercenter instead of the pageFrom extra that toIntent adds. A
                            // denial is ignored silently.
                            RxPermissions rxPermissions = new RxPermissions(mContext);
                            rxPermissions
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // 已经获取权限
                                            Intent scanIntent = new Intent(mContext, ScanBuyActivity.class);
                                            scanIntent.putExtra("fromAc", "usercenter");
                                            startActivity(scanIntent);
                                        }
                                    });
                        } else
                            Log.i("用户没绑卡");
                    } else {
                        toIntent(ScanBuyBlankActivity.class);
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_xysp:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)) {
                        // Like the gift-order entry, this only shows a toast to bound members.
                        ToastUtil.showToast("心愿商品功能未实现");
                    } else {
                        Log.i("用户没绑卡");
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_order_dfk:
                // The four order shortcuts open MyOrderActivity directly with a position extra of
                // 1, 2, 3 or 5 for dfk, dfh, dqs and tksh in that order. Position 4 is never sent
                // from this screen, and these intents carry no pageFrom extra.
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)) {
                        Intent intent = new Intent(mContext, MyOrderActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    } else {
                        Log.i("用户没绑卡");
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_order_dfh:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)) {
                        Intent intent = new Intent(mContext, MyOrderActivity.class);
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    } else {
                        Log.i("用户没绑卡");
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_order_dqs:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)) {
                        Intent intent = new Intent(mContext, MyOrderActivity.class);
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    } else {
                        Log.i("用户没绑卡");
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.ll_order_tksh:
                if (MemberUtils.isLogin()) {
                    if (MemberUtils.isBindCard(mContext)) {
                        Intent intent = new Intent(mContext, MyOrderActivity.class);
                        intent.putExtra("position", 5);
                        startActivity(intent);
                    } else {
                        Log.i("用户没绑卡");
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }


                break;
        }
    }

    @Override
    public void eventBus(String event) {
        // Only these two events are handled. A logged-in user triggers a network refresh through
        // fetchUserInfo. A logged-out user gets the logged-out header straight from the cache,
        // with no request.
        if (event.equals("user_center_reload") || event.equals("user_login_success")) {
            Log.i("user_center_reload来了");
            if (MemberUtils.isLogin())
                fetchUserInfo();
            else {
                memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
                switchView();
            }
        }
    }

    /**
     * Sends every listed view to onClick. A new clickable view needs both a line here and a case
     * in onClick. Views not listed, such as card_layout and rl_nick, get no listener.
     */
    private void initListener() {
        setting.setOnClickListener(this);
        message_layout.setOnClickListener(this);
        im_head.setOnClickListener(this);
        tx_name.setOnClickListener(this);
        card_img.setOnClickListener(this);
        ll_qb.setOnClickListener(this);
        ll_sc.setOnClickListener(this);
        ll_dd.setOnClickListener(this);
        ll_sy.setOnClickListener(this);
        ll_kf.setOnClickListener(this);
        ll_kt.setOnClickListener(this);
        ll_dzlpk.setOnClickListener(this);
        ll_xysp.setOnClickListener(this);
        ll_zzfp.setOnClickListener(this);
        ll_lp.setOnClickListener(this);
        ll_smg.setOnClickListener(this);
        ll_yq.setOnClickListener(this);
        ll_order_dfk.setOnClickListener(this);
        ll_order_dfh.setOnClickListener(this);
        ll_order_dqs.setOnClickListener(this);
        ll_order_tksh.setOnClickListener(this);
    }

    /**
     * 获取用户个人信息接口
     */
    private void fetchUserInfo() {
        // onStart shows a progress dialog through mDialog, and onEnd and onFailed close it.
        // onSuccess also closes the host activity's own progress dialog before refreshing the
        // header.
        UserManger.fetchUserInfo(null, new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onSuccess(MemberInfoResultBean entity) {
                ((BaseActivity) mContext).dismissProgressDialog();
                // The response entity is not read. The header is rebuilt from BaseApplication's
                // cached member info instead.
                memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
                switchView();
            }

            @Override
            public void onFailed(String reason) {
                mDialog.dissmissDialog();
                Log.i("获取用户信息结果:" + reason);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("获取用户信息", null);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the subscription through addDisposable ties this request to the
                // fragment's list of disposables.
                addDisposable(disposable);
            }
        });
    }

    /**
     * Builds the header from the login state and memberinfoBean. Callers must refresh
     * memberinfoBean first and call this only while the views are bound.
     */
    private void switchView() {
        // Logged-out layout: a login prompt in place of the name, the message badge and the card
        // hidden, rl_detil pushed down by DIP_129, and the ic_tx drawable passed for the avatar.
        // The early return skips every read of memberinfoBean.
        if (!MemberUtils.isLogin()) {
            tx_name.setText("登录/注册");
            message_show.setVisibility(View.GONE);
            // INVISIBLE keeps card_layout's space in the layout, while message_show above is set
            // to GONE and takes up no space.
            card_layout.setVisibility(View.INVISIBLE);

            layoutParams = (LinearLayout.LayoutParams) rl_detil.getLayoutParams();
            layoutParams.setMargins(0, DIP_129, 0, 0);
            rl_detil.setLayoutParams(layoutParams);
            im_flag.setVisibility(View.INVISIBLE);

            LoadImageUtil.getInstance().loadIconImage(im_head, "file:///xxx",
                    true, R.drawable.ic_tx);
            return;
        }


        tx_name.setText(memberinfoBean.nick_name);
        String member_level = memberinfoBean.member_level;
        String avatar = memberinfoBean.avatar;
        // An empty avatar string is replaced with the same fixed file URL used in the logged-out
        // branch. A null avatar is passed on unchanged. In both cases icon_defalut_head is the
        // drawable argument.
        String avatarUrl = "".equals(avatar) ? "file:///xxx" : avatar;
        LoadImageUtil.getInstance().loadIconImage(im_head, avatarUrl,
                true, R.drawable.icon_defalut_head);


        // No card is shown when the level is "0" or member_no is null or empty. For example, level
        // "2" with an empty member_no still takes this branch and gets the DIP_129 layout.
        if ("0".equals(member_level) || TextUtils.isEmpty(memberinfoBean.member_no)) {

            card_layout.setVisibility(View.INVISIBLE);

            layoutParams = (LinearLayout.LayoutParams) rl_detil.getLayoutParams();
            layoutParams.setMargins(0, DIP_129, 0, 0);
            rl_detil.setLayoutParams(layoutParams);
            im_flag.setVisibility(View.INVISIBLE);
        } else {
            //有卡UI
            layoutParams = (LinearLayout.LayoutParams) rl_detil.getLayoutParams();
            layoutParams.setMargins(0, DIP_176, 0, 0);
            rl_detil.setLayoutParams(layoutParams);

            card_layout.setVisibility(View.VISIBLE);
            im_flag.setVisibility(View.VISIBLE);
            // One params object is shared by the level branches, and only one of them runs. Its
            // width matches the parent, and its height is set later from the bitmap's aspect ratio
            // once the image has loaded.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            // A level other than ole, 1, 2 or 3 still shows the card area, but it loads no card
            // image and leaves card_name and im_flag's background as they were.
            if ("ole".equals(member_level)) {
                //lp:layout Param
                Glide.with(mContext).load(R.drawable.olek_s).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // This first asynchronous load only measures the bitmap. The height is
                        // (device width − 60 dp) × height / width. For example, on a 1080 px
                        // screen where 60 dp is 180 px, a 600×360 bitmap gives (1080 − 180) × 360
                        // / 600 = 540 px. Multiplying before dividing keeps the integer result
                        // precise.
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * height / width;
                        card_img.setLayoutParams(lp);
                        // Once the sized params are applied, the same drawable is loaded again
                        // directly into card_img so it draws at the new height.
                        Glide.with(mContext).load(R.drawable.olek_s).asBitmap().into(card_img);
                    }
                });
                card_name.setText("ole会员");
                card_name.setTextColor(getResources().getColor(R.color.white));
                // The ole card has no level badge, so the im_flag made visible above is hidden
                // again.
                im_flag.setVisibility(View.INVISIBLE);
            } else if ("1".equals(member_level)) {
                Glide.with(mContext).load(R.drawable.v1k_s).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * height / width;
                        card_img.setLayoutParams(lp);
                        Glide.with(mContext).load(R.drawable.v1k_s).asBitmap().into(card_img);
                    }
                });
                card_name.setText("畅享会员");
                card_name.setTextColor(getResources().getColor(R.color.white));
                // Levels 1, 2 and 3 each pair their card drawable with a matching badge set as
                // im_flag's background.
                im_flag.setBackgroundResource(R.mipmap.vip1);
            } else if ("2".equals(member_level)) {
                Glide.with(mContext).load(R.drawable.v2k_s).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * height / width;
                        card_img.setLayoutParams(lp);
                        Glide.with(mContext).load(R.drawable.v2k_s).asBitmap().into(card_img);
                    }
                });
                card_name.setText("优享会员");
                // Level 2 is the only level that uses the txt_66 colour for the card name; the
                // other levels use white.
                card_name.setTextColor(getResources().getColor(R.color.txt_66));
                im_flag.setBackgroundResource(R.mipmap.vip2);
            } else if ("3".equals(member_level)) {
                Glide.with(mContext).load(R.drawable.v3k_s).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * height / width;
                        card_img.setLayoutParams(lp);
                        Glide.with(mContext).load(R.drawable.v3k_s).asBitmap().into(card_img);
                    }
                });
                card_name.setText("尊享会员");
                card_name.setTextColor(getResources().getColor(R.color.white));
                im_flag.setBackgroundResource(R.mipmap.vip3);
            }
        }
    }

    /**
     * Shared launcher for settings and the card-gated entries. Every page opened this way gets
     * pageFrom set to the envent_personal_center string, which the order shortcuts and scan-to-buy
     * do not send.
     */
    private void toIntent(Class<?> targetClass) {
        Intent intent = new Intent();
        intent.setClass(mContext, targetClass);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }


}
