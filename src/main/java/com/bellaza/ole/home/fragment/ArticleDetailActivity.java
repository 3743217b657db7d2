/*
 * Shows one article's detail screen. The intent extras choose the article type, the article id and
 * a flag. A detail request stores the result in articleDetailData, and refreshUI reveals the
 * content, loads the HTML into the WebView and sets up the apply button, cart badge and bottom
 * bar. If the article links a member activity, a second request fills mActivityDetailData, which
 * the apply flow uses. Clicks, dialog callbacks and event-bus strings all route back to
 * articleDetailData, so most handlers assume the first request has already succeeded. A
 * shop-change event resets the views and cached activity, then reloads the article.
 */
package com.bellaza.ole.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.home.model.ArticleDetailData;
import com.bellaza.ole.home.model.ArticleDetailResponse;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.information.dialog.CommentEditDialog;
import com.bellaza.ole.information.dialog.CommentListDialog;
import com.bellaza.ole.information.dialog.GoodsListDialog;
import com.bellaza.ole.information.dialog.MenuArrowDialog;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.MemberClassApplyActivity;
import com.bellaza.ole.memberclass.model.ActivityApplyCheckResponse;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;
import com.bellaza.ole.memberclass.model.MemberActivityDetailResponse;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class ArticleDetailActivity extends BaseActivity implements CommentEditDialog.OnCallBack, MenuArrowDialog.OnCallBack {


    @BindView(R.id.iv_share)
    ImageView ivShare;//分享
    @BindView(R.id.tv_commend_count)
    TextView tvCommendCount;//评论数量
    @BindView(R.id.tv_thumb_count)
    TextView tvThumbCount;//点赞数量
    @BindView(R.id.ll_tab_container)
    LinearLayout llTabContainer;//标签容器
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rl_commend)
    RelativeLayout rlCommend;//评论容器
    @BindView(R.id.iv_thumb_record)
    ImageView ivThumbRecord;//点赞
    @BindView(R.id.rl_thumb_record)
    RelativeLayout rlThumbRecord;//点赞容器
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;//菜单容器
    @BindView(R.id.view_dot)
    View viewDot;//角标
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;//购物车容器
    @BindView(R.id.rl_bag)
    RelativeLayout rlBag;//袋子容器
    @BindView(R.id.tv_apply)
    TextView tvApply;//按钮
    @BindView(R.id.sv_content)
    ScrollView svContent;//内容
    //文章类型 0好物精选；1生活不凡；2我是体验官
    private int type;
    /**
     * Article id from extra "param1", sent to articleDetail; the member activity id instead comes
     * from the response's activity_vo.
     */
    private String mActivityId;

    /**
     * Edit and menu dialogs are created once and reused, while the goods and comment-list popups
     * are rebuilt on every open; closeDialog dismisses whichever of the four exist.
     */
    private GoodsListDialog goodsListDialog;
    private CommentEditDialog commentEditDialog;
    private CommentListDialog commentListDialog;
    private MenuArrowDialog menuArrowDialog;
    /**
     * These values are compared against the "param0" extra and select both the bar title and the
     * page type sent when sharing.
     */
    public static final int ARTICLE_TYPE_GOODS = 0;
    public static final int ARTICLE_TYPE_LIFE = 1;
    public static final int ARTICLE_TYPE_EXPERIENCE = 2;
    /**
     * Stays null until the first successful detail response, and is replaced on every reload.
     */
    private ArticleDetailData articleDetailData;
    /**
     * Filled by the second request; processActivityApplyCheck falls back to activity_vo while it
     * is null, and a shop change resets it to null.
     */
    private MemberActivityDetailData mActivityDetailData;
    /**
     * Read from "param2"; it only changes the bag button, which then needs the address flag before
     * showing goods.
     */
    private boolean isFromThird = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews touches them, and initVariables must run first
        // because type picks the title.
        ButterKnife.bind(this);

        initVariables();
        initTitleViews();
        initBackButton();
        initViews();
        initData();
    }

    private void initVariables() {
        // A missing extra defaults to 0, which is the goods type.
        type = getIntent().getIntExtra("param0", 0);
        mActivityId = getIntent().getStringExtra("param1");
        isFromThird = getIntent().getBooleanExtra("param2",false);
    }

    private void initData() {
        processGetMemberActivityDetail();
    }

    private void initViews() {
        // Shows all five bottom groups, so a rerun after a shop change undoes what an earlier
        // refreshUI hid; refreshUI then hides one set again.
        rlCommend.setVisibility(View.VISIBLE);
        rlThumbRecord.setVisibility(View.VISIBLE);
        rlMenu.setVisibility(View.VISIBLE);
        rlCart.setVisibility(View.VISIBLE);
        rlBag.setVisibility(View.VISIBLE);
        if (type == ARTICLE_TYPE_GOODS) {
            setBarTitle("好物精选");
        } else if (type == ARTICLE_TYPE_LIFE) {
            setBarTitle("生活不凡");
        } else if (type == ARTICLE_TYPE_EXPERIENCE) {
            setBarTitle("我是体验官");
        }
        // Kept hidden until refreshUI has data to show.
        ivShare.setVisibility(View.INVISIBLE);
        svContent.setVisibility(View.INVISIBLE);
        llTabContainer.setVisibility(View.INVISIBLE);

    }


    /**
     * 获取会员资讯文章详情
     */
    private void processGetMemberActivityDetail() {
        // Dismissed again in onSuccess, onFailed and onEnd, so every exit path closes it.
        showProgressDialog("请求中...", null);
        // The current shop id goes with the request, so a shop change must re-fetch.
        String client_id = BaseApplication.getInstance().fetchEnterShopId();
        ServiceManger.getInstance().articleDetail(client_id, mActivityId, new BaseRequestCallback<ArticleDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ArticleDetailResponse response) {
                dismissProgressDialog();
                // Only state code 200 with non-null data counts as success; otherwise the server
                // message, or a fallback text, is toasted and the screen closes, since nothing can
                // be shown.
                if (response == null || response.getState_code() != 200 || response.getData() == null) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                    finish();
                    return;
                }
                articleDetailData = response.getData();
                // The linked-activity request is started but not waited for: refreshUI runs at
                // once, and mActivityDetailData may arrive later or not at all.
                if (articleDetailData.getActivity_vo() != null
                        && !TextUtils.isEmpty(articleDetailData.getActivity_vo().getId())) {
                    processGetMemberActivityDetail(articleDetailData.getActivity_vo().getId());
                }
                refreshUI();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast(msg);
                finish();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });

    }

    /**
     * 点赞或取消点赞
     */
    private void processThumbRecord(String param, boolean isChecked) {
        // isChecked carries the status before the tap, true when it was "Y" and is being removed;
        // the counter and icon were already updated locally, and the response is not read.
        ServiceManger.getInstance().thumbRecord(param, isChecked, new BaseRequestCallback() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object response) {
            }
        });
    }

    private void refreshUI() {
        if (articleDetailData != null) {
            ivShare.setVisibility(View.VISIBLE);
            svContent.setVisibility(View.VISIBLE);
            llTabContainer.setVisibility(View.VISIBLE);
            // With a null base URL, the article HTML is loaded as given, and relative paths inside
            // it have nothing to resolve against.
            webView.loadDataWithBaseURL(null, articleDetailData.getDetails(), "text/html", "utf-8", null);
            // The apply button appears only for a linked activity with a non-empty id and one of
            // three known statuses; any other status hides it.
            if (articleDetailData.getActivity_vo() != null
                    && !TextUtils.isEmpty(articleDetailData.getActivity_vo().getId())) {
                tvApply.setVisibility(View.VISIBLE);
                if ("APPLYING"
                        .equals(articleDetailData.getApply_status())) {//报名中
                    tvApply.setBackgroundResource(R.drawable.bg_btn_normal_shape);
                    tvApply.setText("立即报名");
                } else if ("APPLIED"
                        .equals(articleDetailData.getApply_status())) {
                    tvApply.setBackgroundResource(R.drawable.bg_btn_normal_shape);
                    tvApply.setText("查看报名信息");
                } else if ("APPLY_END"
                        .equals(articleDetailData.getApply_status())) {
                    tvApply.setText("报名已结束");
                    tvApply.setBackgroundResource(R.drawable.bg_btn_disable_shape);
                } else {
                    tvApply.setVisibility(View.GONE);
                }
            } else {
                tvApply.setVisibility(View.GONE);
            }

            // The cart badge comes from the cached member info. For example, merchant 0, presale 2
            // and normal 1 give 3, so the dot shows; missing member info counts as 0 and hides it.
            int count = 0;
            MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
            if (memberinfoBean != null) {
                count = memberinfoBean.merchantCartNum + memberinfoBean.presaleCartNum + memberinfoBean.normalCartNum;
            }

            if (count > 0) {
                viewDot.setVisibility(View.VISIBLE);
            } else {
                viewDot.setVisibility(View.GONE);
            }

            // Articles with goods keep the menu, cart and bag and hide comment and thumb; articles
            // without goods do the reverse. The menu popup can still reach thumbs and comments
            // through its callback.
            if (articleDetailData.getGoods_list() != null && articleDetailData.getGoods_list().size() > 0) {
                rlCommend.setVisibility(View.GONE);
                rlThumbRecord.setVisibility(View.GONE);
            } else {
                rlMenu.setVisibility(View.GONE);
                rlCart.setVisibility(View.GONE);
                rlBag.setVisibility(View.GONE);
            }
            showCommentAmount();
            showThumbRecord();
        } else {
            // Only reached with null data, because the success path always sets articleDetailData
            // before calling.
            svContent.setVisibility(View.INVISIBLE);
            llTabContainer.setVisibility(View.INVISIBLE);
        }

    }

    private void showCommentAmount() {
        if (articleDetailData != null) {
            // Concatenating with "" turns the int count into text for setText.
            tvCommendCount.setText("" + articleDetailData.getComment_amount());
        }
    }

    private void showThumbRecord() {
        if (articleDetailData != null) {
            tvThumbCount.setText("" + articleDetailData.getThumb_amount());
            // Only an exact "N" shows the dark icon; "Y", null or any other value shows the
            // pressed one.
            if ("N".equals(articleDetailData.getThumb_status())) {
                ivThumbRecord.setImageResource( R.mipmap.icon_thumb_dark );
            } else {
                ivThumbRecord.setImageResource(R.drawable.ic_dz_p);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    /**
     * iv_share and rl_bag are only tappable once refreshUI has shown their containers; the
     * handlers read articleDetailData without a null check.
     */
    @OnClick({R.id.iv_share, R.id.tv_commend, R.id.iv_commend, R.id.iv_thumb_record, R.id.iv_menu, R.id.rl_cart, R.id.tv_apply, R.id.rl_bag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_commend:
                showCommendDialog();
                break;
            case R.id.iv_commend:
                //跳转到评论列表
                showCommendList();
                break;
            case R.id.iv_thumb_record:
                onCommentThumbRecord();
                break;
            case R.id.iv_menu:
                showMenuDialog();
                break;
            case R.id.rl_cart:
                goCart();
                break;
            case R.id.rl_bag:
                // When the flag is set and the address flag is false, a logged-out user goes to
                // login and a logged-in user is asked to pick an address; otherwise the goods
                // popup opens.
                if (isFromThird){
                    if ( BaseApplication.getInstance().fetchAddressFlag()){
                        showRecommendGoods();
                    }else {
                        if (!MemberUtils.isLogin()) {
                            MemberUtils.pushLoginVc( mContext );
                        } else {
                            //显示弹框
                            showEditAddressDialog();
                        }
                    }
                }else {
                    showRecommendGoods();
                }
                break;
            case R.id.tv_apply:
                // A login check, then the card-binding check, then the status; an empty status or
                // "APPLY_END" stops here, while "APPLYING", "APPLIED" or any other text goes on to
                // the apply check.
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                //判断是否绑定会员卡
                if (!MemberUtils.isBindCard(this)){
                    return;
                }
                if (TextUtils.isEmpty(articleDetailData.getApply_status())
                        || "APPLY_END"
                        .equals(articleDetailData.getApply_status())) {
                    return;
                }
                processActivityApplyCheck();
                break;
        }
    }
    public void showEditAddressDialog() {
        showAlertDialog(getString(R.string.add_address_tip), "请选择收货地址", "选择收货地址", "取消", false,
                new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        // Extra "param0" is passed as true to the address editor.
                        startActivity(new Intent(mContext,EditGoodsAddressActivity.class).putExtra("param0",true));
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
    }
    @Override
    public void eventBus(String str) {
        // Apply success or cancel reloads the article so the button text follows the new status.
        switch (str) {
            case "event_back_activity_home":
                finish();
                break;
            case "event_activity_apply_cancel":
            case "event_activity_apply_succeed":
                processGetMemberActivityDetail();
                break;
            case "event_enter_shop_success":
                // On a shop change, open popups are closed and the cached activity dropped, so the
                // reload under the new shop id starts from a clean state.
                closeDialog();
                mActivityDetailData = null;
                initViews();
                processGetMemberActivityDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 获取会员课堂活动详情
     */
    private void processGetMemberActivityDetail(String id) {
        // Failure only toasts, leaving mActivityDetailData as it was; the apply flow then falls
        // back to activity_vo.
        ServiceManger.getInstance().getMemberClassroomActivityDetail(id,new BaseRequestCallback<MemberActivityDetailResponse>(){

            @Override
            public void onSuccess(MemberActivityDetailResponse response) {
                dismissProgressDialog();
                if ( response != null && response.getState_code() == 200
                        && response.getData() != null){
                    mActivityDetailData = response.getData();
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast( msg );
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable( d );
            }
        });
    }

    /**
     * 会员课堂活动报名
     */
    protected void processActivityApplyCheck() {
        showProgressDialog( "请求中...",null );
        // Both sources have the same type, so the apply check works even when the second request
        // has not returned.
        if ( mActivityDetailData == null ) {
            mActivityDetailData = articleDetailData.getActivity_vo();
        }
        ServiceManger.getInstance().activityApplyCheck(mActivityDetailData.getId(),new BaseRequestCallback<ActivityApplyCheckResponse>(){
            @Override
            public void onSuccess(ActivityApplyCheckResponse response) {
                dismissProgressDialog();
                if ( response != null && response.getState_code() == 200
                        && response.getData() != null ){
                    //true:已经报名
                    boolean isApplied = "Y".equals(response.getData().getIs_apply());
                    startActivity(new Intent(mContext, MemberClassApplyActivity.class)
                            .putExtra("param0", mActivityDetailData)
                            .putExtra("param1", isApplied));
                }else if ( response != null && !TextUtils.isEmpty( response.getMessage() ) ) {
                    ToastUtil.showToast( response.getMessage() );
                }else {
                    ToastUtil.showToast( "服务器异常！" );
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed( msg );
                dismissProgressDialog();
                // On failure the fixed server-error text is shown, not msg.
                ToastUtil.showToast( "服务器异常！" );
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable( d );
            }
        });

    }

    @Override
    public void onCommentThumbRecord() {
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (articleDetailData != null) {
            // The toggle is applied locally before the request. For example, 10 thumbs with status
            // "Y" become 9 with "N", and a tap on "N" does the reverse; the request body is
            // {"is_comment":false,"content_id":id}.
            boolean isChecked = "Y".equals(articleDetailData.getThumb_status());
            //点赞或者取消点赞
            if (isChecked) {
                ToastUtil.showToast("已取消点赞");
                articleDetailData.setThumb_amount(articleDetailData.getThumb_amount() - 1);
                articleDetailData.setThumb_status("N");
            } else {
                ToastUtil.showToast("点赞成功");
                articleDetailData.setThumb_status("Y");
                articleDetailData.setThumb_amount(articleDetailData.getThumb_amount() + 1);
            }
            showThumbRecord();
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put( "is_comment", false );
            dataMap.put( "content_id", articleDetailData.getId() );
            String param = new Gson().toJson( dataMap );
            processThumbRecord( param, isChecked );
        }
    }

    /**
     * 显示评论对话框
     */
    private void showCommendDialog() {
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Created once and reused, so any typed text stays until clear() runs after a send.
        if (commentEditDialog == null) {
            commentEditDialog = new CommentEditDialog(mContext, this);
        }

        commentEditDialog.show();
    }

    /**
     * 显示菜单弹框
     */
    private void showMenuDialog() {
        if (menuArrowDialog == null) {
            menuArrowDialog = new MenuArrowDialog(mContext, this);
        }

        // setData runs on every open, so the menu always gets the current article; it is anchored
        // above rlMenu, centered horizontally, with no background.
        menuArrowDialog.setData(articleDetailData)
                .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setBackground(null)
                .showPopupWindow(rlMenu);
    }

    /**
     * 前往购物车
     */
    private void goCart() {
        startActivity(new Intent(this, CartActivity.class));
    }

    /**
     * 显示评论列表
     */
    @Override
    public void showCommendList() {
        // Integer math multiplies before dividing. For example, a device height of 1624 gives
        // 1624*400=649600, then /812=800.
        int height = BaseApplication.getDeviceHeight() * 400 / 812;
        commentListDialog = new CommentListDialog(mContext);
        // The y position puts the popup's bottom edge on the top of llTabContainer.
        commentListDialog.contentId(articleDetailData.getId())
                .setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.BOTTOM)
                .setHeight(height)
                .showPopupWindow(0, getDialogLocationY(llTabContainer, height));
    }

    /**
     * 显示推荐商品弹框
     */
    private void showRecommendGoods() {
        // The height comes from the same formula as the comment list; a new popup gets the current
        // goods list on every tap.
        int height = BaseApplication.getDeviceHeight() * 400 / 812;

        goodsListDialog = new GoodsListDialog(mContext);
        goodsListDialog.setData(articleDetailData.getGoods_list())
                .setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.BOTTOM)
                .setHeight(height)
                .showPopupWindow(0, getDialogLocationY(llTabContainer, height));

    }

    private void closeDialog() {
        if (goodsListDialog != null)
            goodsListDialog.dismiss();

        if (commentEditDialog != null)
            commentEditDialog.dismiss();

        if (menuArrowDialog != null)
            menuArrowDialog.dismiss();

        if (commentListDialog != null)
            commentListDialog.dismiss();

    }

    // Y position that places the dialog directly above the given view
    private int getDialogLocationY(View view, int dialogHeight) {
        // The cast needs llTabContainer's parent to be a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // For example, device height 1624, popup height 800, view height 120 with zero padding and
        // zero bottom margin gives 1624-800-120=704.
        int height = view.getHeight() + view.getPaddingBottom() + view.getPaddingTop() + layoutParams.bottomMargin;
        return BaseApplication.getDeviceHeight() - dialogHeight - height;
    }


    /**
     * 分享
     */
    private void share() {
        // Login is checked before articleDetailData is read.
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        //标题
        String title = articleDetailData.getName();
        //图片
        String image = articleDetailData.getMain_image();
        //页面类型
        String type = "";
        // Each article type maps to a page name inside the shared payload; an unknown type leaves
        // it empty.
        if (this.type == ARTICLE_TYPE_GOODS) {//根据类型分享
            type = "ArticleActivity";
        } else if (this.type == ARTICLE_TYPE_LIFE) {
            type = "NormalLifeActivity";
        } else if (this.type == ARTICLE_TYPE_EXPERIENCE) {

            type = "ExperienceActivity";
        }

        // The nested maps become JSON {activityId, shopInfo:{appoint_type, city_id, shop_code,
        // pageType, location:{latitude, longitude}}}, which is added to the share link's params
        // query.
        Map<String, Object> showMap = new HashMap<>();
        Map<String, Object> shopInfo = new HashMap<>();
        Map<String, Object> location = new HashMap<>();
        location.put("latitude", BaseApplication.getInstance().fetchEnterShopLatitude());
        location.put("longitude", BaseApplication.getInstance().fetchEnterShopLongitude());
        shopInfo.put("appoint_type", BaseApplication.getInstance().fetchEnterShopAppointType());
        shopInfo.put("city_id", BaseApplication.getInstance().fetchEnterShopCityId());
        shopInfo.put("shop_code", BaseApplication.getInstance().fetchEnterShopId());
        shopInfo.put("pageType", type);
        shopInfo.put("location", location);
        showMap.put("activityId", articleDetailData.getId());
        showMap.put("shopInfo", shopInfo);
        // Sharing is offered to two platform keys, and the callbacks only toast the outcome.
        UmengUtils.shareUrl(this,
                title,
                "我在这个app找到一些有趣的东西，你也来看看吧",
                "https://appres.store.example/h5/activity/index.html#/pages/shareActivity/shareActivity?params=" + new Gson().toJson(showMap),
                image, R.drawable.logo_ole, new String[]{"wechat", "wechatcicle"}, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(UmengUtils.ShareType platform) {

                    }

                    @Override
                    public void onResult(UmengUtils.ShareType platform) {
                        ToastUtil.showToast("分享成功");
                    }

                    @Override
                    public void onError(UmengUtils.ShareType platform, Throwable t) {
                        ToastUtil.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType platform) {
                        ToastUtil.showToast("分享取消");
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
    }

    //发送评论内容
    @Override
    public void onSend(String content) {

        // Null or empty text is rejected with a toast, and the edit dialog stays open.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        sendContentComment(content);
    }

    private void sendContentComment(String content) {
        // title_name_tv's current text is sent as the content name, and the type is always
        // "ARTICLE".
        Map<String, Object> showMap = new HashMap<>();
        showMap.put("comment_content", content);//评论内容
        showMap.put("content_id", articleDetailData.getId());//内容Id
        showMap.put("content_name", title_name_tv.getText().toString());//内容名称
        showMap.put("type", "ARTICLE");//内容类型（固定ARTICLE）
        showProgressDialog( R.string.waiting );
        ServiceManger.getInstance().sendContentComment(new Gson().toJson(showMap), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OleBaseResponse response) {
                // Only state code 200 adds one to the local comment count and refreshes the label;
                // the edit dialog is cleared on either outcome.
                if (response.getState_code() == 200) {
                    ToastUtil.showToast("评论成功");
                    if (articleDetailData != null) {
                        articleDetailData.setComment_amount(articleDetailData.getComment_amount() + 1);//评论数量更新
                    }
                    showCommentAmount();
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
                if (commentEditDialog != null) {
                    commentEditDialog.clear();
                }
            }

            @Override
            public void onEnd() {
                // The progress dialog is closed here, not in onSuccess.
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }
}
