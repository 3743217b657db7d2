/*
 * Shows a web page inside a NewWebViewFragment, under a title bar that has a cart badge and a menu
 * button. onCreate binds the views, then reads the url and activityId extras, then places the
 * fragment and asks for the cart count, and last asks for the activity config. The title comes
 * only from that config's name, so until a valid response arrives it keeps the layout's text. Back
 * goes to the fragment, opening the cart or sharing needs a login, the menu popup is built once
 * and reused, and a member-info refresh event reloads the badge.
 */
package com.bellaza.ole.webaction.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.merchant.model.MerchantActivityInfoResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.webaction.fragment.NewWebViewFragment;

import io.reactivex.disposables.Disposable;

/**
 * description：页面托付类
 */

@SuppressWarnings("ConstantConditions")
public class WebActionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tx_cart_num)
    TextView txCartNum;

    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    /**
     * Read from the "activityId" extra and passed as it is to getActivityVisualConfigs. It is null
     * when the extra is absent.
     */
    private String activityId;
    /**
     * The url extra is handed to the fragment when the fragment is created and is not used after
     * that.
     */
    private String mUrl;
    /**
     * Assigned in initViews during onCreate, so the click and key handlers can rely on it being
     * set.
     */
    private NewWebViewFragment fragment;
    /**
     * Null until the first tap on the menu, then kept and reused.
     */
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_web_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because the cart and config callbacks started by the calls below
        // write to txCartNum and tvTitle.
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initData();
    }

    private void initData() {
        processActionConfig();
    }

    private void initVariables() {
        mUrl = getIntent().getStringExtra("url");
        activityId = getIntent().getStringExtra("activityId");
    }

    private void initViews() {
        fragment = NewWebViewFragment.newInstant("root_page", mUrl);
        FragmentManager fgManager = getSupportFragmentManager();
        FragmentTransaction fgTransaction = fgManager.beginTransaction();
        fgTransaction.replace(R.id.fg_content, fragment);
        // commit only schedules the transaction, so the fragment is attached after onCreate moves
        // on.
        fgTransaction.commit();

        // The cart request is issued before initData sends the config request. Each callback
        // touches its own view, so the order in which they finish does not matter.
        processCartInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the fragment exists, the back key is always consumed and handed to it, and super's
        // default handling is skipped. Before that, the key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null) {
            fragment.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_back_btn, R.id.im_cart, R.id.iv_menu})
    public void onViewClicked(View view) {
        // The binding sends clicks for these three ids. Any other id matches no case.
        switch (view.getId()) {
            case R.id.title_back_btn:
                 fragment.onBackPressed();
                break;
            case R.id.im_cart:
                goToCart();
                break;
            case R.id.iv_menu:
                showMenuPop();
                break;
        }
    }

    private void showMenuPop() {
        // The cast applies after the multiply, so the fraction of density is kept. At
        // density 3.0, xOff is -234 and yOff is -60 pixels.
        int xOff = -(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 78);
        int yOff = -(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 20);

        // The popup and its listeners are built only on the first call. Later calls reuse them
        // with freshly computed offsets.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View contentView = View.inflate(mContext, R.layout.popup_menu, null);
            // Tapping the menu's root view just closes it.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToHome();
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                    popupWindow.dismiss();
                }
            });
            // The divider and the share item are set GONE, so the menu lays out without them.
            contentView.findViewById(R.id.view_line).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_share).setVisibility(View.GONE);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // The background plus outside-touchable lets a tap outside the popup close it.
            // Focusable lets the popup take key input.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        // Anchored under ivMenu, then moved by the negative offsets.
        popupWindow.showAsDropDown(ivMenu, xOff, yOff);
    }

    private void goToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish follows startActivity, so this page does not stay under MainActivity.
        finish();
    }

    private void goToCart() {
        // A logged-out user gets the login screen, and no cart page is started.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
    }

    private void share() {
        // Without a login, nothing is shared and the login screen opens instead.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        // Success, failure and cancel each show a centered toast, except that a cancel from QQ
        // shows nothing. The start, show and dismiss callbacks are empty.
        UmengUtils.shareUrl(this,
                "BAYER品牌系列", "你值得拥有","returnData.getShareInfo().getShareLink()", "returnData.getShareInfo().getShareLogo()",
                R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onResult(UmengUtils.ShareType platform) {
                        ToastUtil.showToastAt("分享成功", Gravity.CENTER);
                    }

                    @Override
                    public void onError(UmengUtils.ShareType platform, Throwable t) {
                        ToastUtil.showToastAt("分享失败", Gravity.CENTER);
                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType platform) {
                        if (platform != UmengUtils.ShareType.QQ) {
                            ToastUtil.showToastAt("分享取消", Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onStart(UmengUtils.ShareType platform) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    @SuppressWarnings("unused")
    @Override
    public void eventBus(String event_type) {
        // Only the member-info refresh event triggers work, reloading the badge. Every other event
        // type is ignored.
        if ("event_member_info_refresh".equals(event_type)) {
            processCartInfo();

        }
    }

    public void processCartInfo() {
        // When logged out, no request is made and the badge visibility is left unchanged.
        if (!MemberUtils.isLogin()) {
            return;
        }
        ServiceManger.getInstance().cartInfo(new BaseRequestCallback<CartInfoResponseData>() {
            @Override
            public void onSuccess(CartInfoResponseData returnData) {
                // The badge is visible only for state code 0 with at least one basket. Any other
                // successful reply hides it.
                if (returnData.getStateCode() == 0 && returnData.getData() != null && returnData.getData().getBasketMap() != null
                        && returnData.getData().getBasketMap().size() > 0) {
                    // Adds up getTotalCount across the baskets. For example, counts of 1, 4 and 2
                    // display "7". A total of 0 still shows the badge, reading "0".
                    int count = 0;
                    for (CartBasketBean item : returnData.getData().getBasketMap()) {
                        count += item.getTotalCount();
                    }

                    txCartNum.setText("" + count);
                    txCartNum.setVisibility(View.VISIBLE);
                } else {
                    txCartNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errorMessage) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is passed to the base activity's addDisposable, the same way
                // the config request does it.
                addDisposable(disposable);
            }
        });
    }

    private void processActionConfig() {
        // No onFailed is overridden here, so a failed config request is left to
        // BaseRequestCallback's own handling.
        ServiceManger.getInstance().getActivityVisualConfigs(activityId, new BaseRequestCallback<MerchantActivityInfoResponseData>() {
            @Override
            public void onSuccess(MerchantActivityInfoResponseData returnData) {
                // A null response, a nonzero state code, missing data or a null name all leave the
                // title unchanged.
                if (returnData == null || returnData.getState_code() != 0 || returnData.getData() == null
                        || returnData.getData().getName() == null) {
                    return;
                }
                // Here the config name is the only source of the title text.
                tvTitle.setText("" +  returnData.getData().getName());

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
}
