/*
 * Shows one store's page above two fragments that share one container and swap on tab clicks. The
 * page has a header with the store's name, type and logo, a search box, a favourite toggle, a cart
 * badge and an overflow menu. onCreate reads the store id from the intent, builds both fragments
 * with it, shows the home one and requests the store info. When that info arrives it goes to the
 * home fragment and fills the header. The home fragment calls back into initMerchantInfo to colour
 * the header, and the menu's share item is passed back to it.
 */
package com.bellaza.ole.merchant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.fragment.MerchantCategoryFragment;
import com.bellaza.ole.merchant.fragment.MerchantHomeFragment;
import com.bellaza.ole.merchant.model.MerchantConfigInfo;
import com.bellaza.ole.merchant.model.MerchantInfoBean;
import com.bellaza.ole.merchant.model.MerchantStoreInfoBean;
import com.bellaza.ole.merchant.model.MerchantStoreInfoResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantHomeActivity extends BaseActivity implements MerchantHomeFragment.TitleSetCallback {
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tx_cart_num)
    TextView txCartNum;
    @BindView(R.id.rl_merchant_info)
    View rlMerchantInfo;
    @BindView(R.id.iv_merchant_logo)
    ImageView ivMerchantLogo;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    /**
     * Index 0 is the store home fragment and index 1 the category fragment; showHome,
     * showCategory, share and processGetStoreInfo all rely on that order.
     */
    private List<SupportFragment> mFragments;
    /**
     * Holds only the local favourite flag toggled by the collect button; nothing in this class
     * reads it from the server.
     */
    private MerchantInfoBean merchantInfo = new MerchantInfoBean();
    /**
     * Built on the first menu click and reused afterwards.
     */
    private PopupWindow popupWindow;
    /**
     * Taken from the "storeId" intent extra; if the extra is missing it stays null and is passed
     * on as null to the fragments, the search screen and the store request.
     */
    private String mStoreId;
    /**
     * Null until the store info request succeeds with state code 0.
     */
    private MerchantStoreInfoBean mStoreInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because every later init step touches bound views.
        ButterKnife.bind(this);
        // The store id must be read before initFragments puts it in the fragments' bundle.
        initVariables();
        // initViews indexes into mFragments, so the list must exist first.
        initFragments();
        initLister();
        initViews();

        // Runs last, after the home fragment exists, because the response is handed to
        // mFragments.get(0).
        initData();
    }

    private void initData() {
        processGetStoreInfo();
    }

    private void initVariables() {
        mStoreId = getIntent().getStringExtra("storeId");
    }


    private void initLister() {
        // An optional "key" extra becomes the search hint; when present, the box is focused and
        // the soft keyboard forced open, otherwise the box keeps its layout hint.
        String key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key)) {
            searchEt.setHint(key);
            searchEt.setFocusableInTouchMode(true);
            searchEt.requestFocus();
            //显示软件盘
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Tapping the box does not search here; it opens the product search screen with the store
        // id under the name "supplierCode".
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantHomeActivity.this, MerchantProductSearchActivity.class);
                intent.putExtra("supplierCode", mStoreId);
                startActivity(intent);
            }
        });
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        // Both fragments get the same bundle carrying the store id.
        Bundle bundle = new Bundle();
        bundle.putString("storeId", mStoreId);
        MerchantHomeFragment merchantHomeFragment = MerchantHomeFragment.newInstance(bundle);
        // Lets the home fragment call initMerchantInfo on this activity.
        merchantHomeFragment.setCallback(this);
        mFragments.add(merchantHomeFragment);
        mFragments.add(MerchantCategoryFragment.newInstance(bundle));
    }

    private void initViews() {
        // Both fragments are loaded into the same container with index 0 visible; later tab
        // switches only show and hide them, so each keeps its state.
        loadMultipleRootFragment(R.id.fl_container, 0, mFragments.get(0), mFragments.get(1));
        tvCategory.getPaint().setFakeBoldText(true);
        tvClassify.getPaint().setFakeBoldText(true);
        // Syncs the tab buttons with the fragment shown at start.
        showHome();
    }


    @OnClick({R.id.title_back_btn, R.id.tv_category, R.id.tv_classify, R.id.iv_menu, R.id.rl_cart, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                showMenuPop();
                break;
            case R.id.rl_cart:
                Intent intent = new Intent(this, CartActivity.class);
                startActivity(intent);
                break;
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.tv_collect:
                // Logged-out users are sent to login, and the flag is left unchanged.
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The flag is flipped locally first; then the button and a toast reflect the new
                // value.
                merchantInfo.setCollect(!merchantInfo.isCollect());
                setTvCollect(merchantInfo.isCollect());
                processCollect(merchantInfo.isCollect());
                break;
            case R.id.tv_category:
                showHome();
                break;
            case R.id.tv_classify:
                showCategory();
                break;
        }
    }

    private void showHome() {
        // The current tab is disabled so it ignores clicks and can be styled as selected, while
        // the other tab stays enabled.
        tvCategory.setEnabled(false);
        tvClassify.setEnabled(true);
        showHideFragment(mFragments.get(0), mFragments.get(1));
    }

    private void showCategory() {
        tvCategory.setEnabled(true);
        tvClassify.setEnabled(false);
        showHideFragment(mFragments.get(1), mFragments.get(0));
    }

    private void setTvCollect(boolean isCollect) {
        // When favourited, the button shows a grey outline with the cancel text; otherwise it
        // shows an orange outline.
        if (isCollect) {
            tvCollect.setText("取消收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.c_999999));
            tvCollect.setBackgroundResource(R.drawable.bg_999999_hollow_shape);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.c_ff8b17));
            tvCollect.setBackgroundResource(R.drawable.bg_ff8b17_hollow_shape);
        }
    }

    private void showMenuPop() {
        // The cast binds to density alone, so density is truncated before multiplying: density 3.0
        // gives -234 px, and density 2.75 gives 2 * 78 = -156 px. The negative x shifts the popup
        // left of the menu icon, and the negative y lifts it slightly.
        int offsetWidth = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 78;
        int offsetHeight = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 5;
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View contentView = View.inflate(mContext, R.layout.popup_menu, null);
            // A tap on the popup's own content outside its two items closes it.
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
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, together with the outside-touchable and focusable flags, lets
            // a touch outside the popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        popupWindow.showAsDropDown(ivMenu, offsetWidth, offsetHeight);
    }

    private void goToHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after starting the main screen removes the store page from the back stack.
        finish();
    }

    private void share() {
        SupportFragment first = mFragments.get(0);
        // Sharing is skipped if the first fragment is not the home fragment.
        if (first instanceof MerchantHomeFragment) {
            ((MerchantHomeFragment) first).share();
        }
    }

    /**
     * Only reports the new favourite state to the user with a toast.
     */
    private void processCollect(boolean isCollect) {
        if (isCollect) {
            ToastUtil.showToast("收藏成功");
        } else {
            ToastUtil.showToast("已取消");
        }
    }

    /**
     * Sums totalCount over every basket returned by the cart request and shows the sum on the
     * badge; for baskets of 2 and 3 items, the badge reads "5". A non-zero state code, missing
     * data or an empty basket list hides the badge.
     */
    public void processCartInfo() {
        ServiceManger.getInstance().cartInfo(new BaseRequestCallback<CartInfoResponseData>() {
            @Override
            public void onSuccess(CartInfoResponseData response) {
                if (response.getStateCode() == 0 && response.getData() != null
                        && response.getData().getBasketMap() != null && response.getData().getBasketMap().size() > 0) {
                    int storeCartCount = 0;
                    for (CartBasketBean basketBean : response.getData().getBasketMap()) {
                        storeCartCount += basketBean.getTotalCount();
                    }
                    txCartNum.setText(storeCartCount + "");
                    txCartNum.setVisibility(View.VISIBLE);
                } else {
                    txCartNum.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the badge as it was.
            @Override
            public void onFailed(String errorCode) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered with the base activity through addDisposable.
                addDisposable(disposable);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String action) {
        switch (action) {
            case "event_refresh_cart":
                break;
        }
    }

    /**
     * Requests the store info for mStoreId. On state code 0 with data, the result is kept, given
     * to the home fragment and drawn in the header; otherwise a toast shows the server's msg, else
     * its err_msg, else a fixed message.
     */
    public void processGetStoreInfo() {
        ServiceManger.getInstance().getStoreInfo(mStoreId, new BaseRequestCallback<MerchantStoreInfoResponseData>() {
            @Override
            public void onSuccess(MerchantStoreInfoResponseData response) {

                if (response.getStateCode() == 0 && response.getData() != null) {
                    mStoreInfo = response.getData();

                    SupportFragment first = mFragments.get(0);
                    if (first instanceof MerchantHomeFragment) {
                        ((MerchantHomeFragment) first).setStoreInfo(mStoreInfo);
                    }
                    showStoreInfo();
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtil.showToast(response.getMsg());
                    } else if (!TextUtils.isEmpty(response.getErr_msg())) {
                        ToastUtil.showToast(response.getErr_msg());
                    } else {
                        ToastUtil.showToast("该门店目前还未装修");
                    }
                }
            }

            @Override
            public void onFailed(String errorCode) {
                // Failure handling is left to the base callback.
                super.onFailed(errorCode);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    @Override
    public void initMerchantInfo(MerchantConfigInfo.Component merchantInfo) {
        // parseColor throws for a missing or malformed colour string; the catch logs the error and
        // keeps the current background.
        try {
            // The null check on the view covers a call that arrives before binding or after
            // unbind.
            if (rlMerchantInfo != null && merchantInfo != null) {
                int color = Color.parseColor(merchantInfo.getBackgroundColor());
                rlMerchantInfo.setBackgroundColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStoreInfo() {
        // The header stays hidden until store info is available.
        if (mStoreInfo != null) {
            rlMerchantInfo.setVisibility(View.VISIBLE);
            // Appending "" turns a null name or store type into the text "null" instead of
            // throwing.
            tvMerchantName.setText(mStoreInfo.getName() + "");
            tvMerchantName.getPaint().setFakeBoldText(true);

            tvStoreType.setText(mStoreInfo.getStoreType() + "");


            // The favourite count is always hidden here.
            tvCollectCount.setVisibility(View.GONE);

            // Without a logo URL, the image view keeps whatever the layout gives it; with one, the
            // image is center-cropped and then given corners of 4 dp.
            if (!StringUtils.isNullOrEmpty(mStoreInfo.getLogUrl())) {
                Glide.with(mContext)
                        .load(mStoreInfo.getLogUrl())
                        .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                        .into(ivMerchantLogo);
            }
        }
    }


}
