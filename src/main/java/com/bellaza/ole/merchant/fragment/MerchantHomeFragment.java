/*
 * Loads a store's home page layout for page type "index" and renders its components in a nested
 * recycler with pull-to-refresh. The component named storeName is not listed; it goes to the host
 * through TitleSetCallback. As the adapter's callback, the fragment handles adding a product to
 * the cart, opening product details and opening an activity web page. The activity page needs the
 * store's shop id, which comes from setStoreInfo or is fetched on first use and kept. share()
 * builds a WeChat mini-program share from the share settings in the last loaded config.
 */
package com.bellaza.ole.merchant.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.andyyuan.nestedvvrecyclerview.java.view.ParentRecyclerView;
import com.andyyuan.nestedvvrecyclerview.java.view.StoreSwipeRefreshLayout;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.adapter.MerchantShopIndexAdapter;
import com.bellaza.ole.merchant.model.MerchantConfigInfo;
import com.bellaza.ole.merchant.model.MerchantConfigResponseData;
import com.bellaza.ole.merchant.model.MerchantStoreInfoBean;
import com.bellaza.ole.merchant.model.MerchantStoreInfoResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.shopping.model.ProductShareBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.webaction.activity.WebActionActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantHomeFragment extends OleBaseFragment implements MerchantShopIndexAdapter.OnCallBack {

    /**
     * Component names from the page config; resetView compares each component's name with
     * COMPONENT_TYPE_STORE_BACKGROUND.
     */
    public static final String COMPONENT_TYPE_STORE_BACKGROUND = "storeName";
    public static final String COMPONENT_TYPE_SLIDEBANNER = "slideBanner";
    public static final String COMPONENT_TYPE_RECOMMEND = "recommend";
    public static final String COMPONENT_TYPE_PICTURE = "picture";
    public static final String COMPONENT_TYPE_VIDEO = "video";
    public static final String COMPONENT_MODE_NAME = "swiper";


    /**
     * Supplies the shopId for activity URLs; it is set by setStoreInfo or by the first successful
     * processGetStoreInfo.
     */
    private MerchantStoreInfoBean mStoreInfo;
    /**
     * Page type sent with every config request.
     */
    private static String pageType = "index";
    @BindView(R.id.recycler_parent)
    ParentRecyclerView recycler_parent;

    @BindView(R.id.storeSwipeRefreshLayout)
    StoreSwipeRefreshLayout storeSwipeRefreshLayout;

    /**
     * Last successful config; share() reads its share title, description and picture, and does not
     * start a share while this is null.
     */
    private MerchantConfigInfo merchantConfigInfo;

    /**
     * Receives the storeName component; if it is not set before the config arrives, that component
     * is dropped.
     */
    private TitleSetCallback callback;

    /**
     * List given to the adapter at construction; resetView clears and refills it, then notifies
     * the adapter.
     */
    private ArrayList<MerchantConfigInfo.Component> components;

    private MerchantShopIndexAdapter adapter;

    private String storeId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        storeId = bundle != null ? bundle.getString("storeId") : "";
    }

    public static MerchantHomeFragment newInstance(Bundle args) {
        MerchantHomeFragment fragment = new MerchantHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(TitleSetCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_home, null);
        ButterKnife.bind(this, view);

        initView();
        initData();
        return view;
    }

    /**
     * 初始化ui
     */
    private void initView() {
        components = new ArrayList<>();
        // The adapter gets the activity's fragment manager and the store id along with the
        // component list.
        adapter = new MerchantShopIndexAdapter(getActivity(), components, getActivity().getSupportFragmentManager(), storeId);
        adapter.setOnCallBack(this);
        recycler_parent.initLayoutManager(mContext);
        recycler_parent.setAdapter(adapter);
        recycler_parent.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row holding a jz_video player scrolls off, and that player's source holds
                // the URL now playing, all videos are released so playback stops off-screen;
                // fullscreen playback is left running.
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        storeSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole config; the spinner is cleared in the
                // request's onEnd.
                initData();
            }
        });

    }

    public void share() {
        // Sharing requires login; a guest is sent to the login screen and nothing is shared.
        if (!MemberUtils.isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        ProductShareBean bean = new ProductShareBean();
        bean.setPageType("merchantHome");
        bean.setValue(storeId);
        bean.setUserId(OleCacheUtils.fetchUserId());
        String gsonData = null;
        try {
            Gson gson = new Gson();
            gsonData = gson.toJson(bean);
            // The payload is the JSON of page type "merchantHome", store id and user id, UTF-8
            // encoded and then Base64 encoded.
            gsonData = Base64.encode(gsonData.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            gsonData = null;
        }

        final String shareLink = OleCacheUtils.fetchShareUrl() + "shareJump/" + gsonData;

        // The share itself is only sent once a config with page_config has loaded.
        if (merchantConfigInfo != null && merchantConfigInfo.getPage_config() != null) {

            String shareTitle = merchantConfigInfo.getPage_config().getRoot().getShare().getTitle();
            final String shareContent = merchantConfigInfo.getPage_config().getRoot().getShare().getDescription();
            String logoUrl = merchantConfigInfo.getPage_config().getRoot().getShare().getPic();

            // The mini-program path carries a URL-encoded JSON link; for store "123" it encodes
            // {"type":"brand_merchant_page","data":{"id":"123"}}, with key order following the
            // HashMap.
            Map map = new HashMap();
            map.put("type", "brand_merchant_page");

            Map dataParam = new HashMap();
            dataParam.put("id", storeId);

            map.put("data", dataParam);

            Gson gson = new Gson();
            String minProgramParam = "";
            try {
                minProgramParam = "pages/shareEntrance/shareEntrance?link=" + URLEncoder.encode(gson.toJson(map), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If encoding fails, the path is still sent, with an empty link value.
                minProgramParam = "pages/shareEntrance/shareEntrance?link=";
            }

            // Shares to WeChat only, with an empty description argument; a cancel toast is skipped
            // for QQ.
            UmengUtils.shareMiniApp(getActivity(), shareTitle, "", "https://weixin.mall.example/h5Activity/wechatX/index.html", logoUrl, minProgramParam,
                    new String[]{"wechat"}, new UmengUtils.ShareCallBack() {
                        @Override
                        public void onResult(UmengUtils.ShareType type) {
                            ToastUtil.showToastAt("分享成功", Gravity.CENTER);
                        }

                        @Override
                        public void onError(UmengUtils.ShareType type, Throwable errorMsg) {
                            ToastUtil.showToastAt("分享失败", Gravity.CENTER);
                        }

                        @Override
                        public void onCancel(UmengUtils.ShareType type) {
                            if (type != UmengUtils.ShareType.QQ) {
                                ToastUtil.showToastAt("分享取消", Gravity.CENTER);
                            }
                        }

                        @Override
                        public void onStart(UmengUtils.ShareType shareType) {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        ServiceManger.getInstance().getMerchantShopConfigInfo(storeId, pageType, new BaseRequestCallback<MerchantConfigResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered through the base fragment's addDisposable instead of being kept in a
                // field.
                addDisposable(disposable);
            }


            @Override
            public void onSuccess(MerchantConfigResponseData data) {
                // Only state code 0 with data replaces the config; any other result leaves the
                // current components on screen.
                if (data.getStateCode() == 0 && data.getData() != null) {
                    merchantConfigInfo = data.getData();
                    resetView(data.getData());

                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the refresh indicator once the request ends.
                storeSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void resetView(MerchantConfigInfo data) {

        // A config without page_config leaves the list as it is.
        if (data.getPage_config() == null) {
            return;
        }
        List<MerchantConfigInfo.Component> componentList = data.getPage_config().getComponents();
        components.clear();
        // Components keep their order, except storeName, which goes to the callback; for example
        // [storeName, slideBanner, picture] gives the header storeName and the list slideBanner,
        // then picture.
        for (MerchantConfigInfo.Component component : componentList) {
            if (COMPONENT_TYPE_STORE_BACKGROUND.equals(component.getName())) {
                if (callback != null) {
                    callback.initMerchantInfo(component);
                }
            } else {
                components.add(component);
            }

        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddGoods(String goodsId) {
        // A guest is sent to login; a logged-in member without a bound card gets no request.
        if (!MemberUtils.isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            if (!MemberUtils.isBindCard(mContext)) {
                return;
            }

            // The cart request body is a one-item JSON array, such as
            // [{"goodsId":"g1","number":1,"settlement":0}], which adds one unit.
            List list = new ArrayList();
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", goodsId);
            map.put("number", 1);
            map.put("settlement", 0);
            list.add(map);
            ServiceManger.getInstance().addGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(CrvBaseResponseData data) {
                    if (data != null && data.getStateCode() == 0) {
                        ToastUtil.showToast(R.string.add_car_success);

                    } else {
                        if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            ToastUtil.showToast(data.getMsg());
                        } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                            ToastUtil.showToast(data.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常");
                        }
                    }

                    // A cart refresh event is posted after every response that reaches onSuccess,
                    // whether it succeeded or not, but not from onFailed.
                    EventBus.getDefault().post("event_refresh_cart");
                }

                @Override
                public void onFailed(String message) {
                    ToastUtil.showToast("加入购物车失败！");
                }

            });
        }
    }

    @Override
    public void onShowProductDetail(String goodsId) {
        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class)
                .putExtra("goodsId", goodsId));
    }

    @Override
    public void goActionPage(String actionId) {
        // Without store info, the shop id is fetched first and the page is opened from that
        // callback; otherwise the URL is built at once from the activity id and shop id.
        if (mStoreInfo == null) {
            processGetStoreInfo(actionId);
        } else {
            String url = "https://appres.mall.example/h5/activity/index.html#/pages/shareBrandActivity/shareBrandActivity?id=" + actionId + "&store_id=" + mStoreInfo.getShopId();
            mContext.startActivity(new Intent(mContext, WebActionActivity.class)
                    .putExtra("url", url)
                    .putExtra("activityId", actionId));
        }
    }

    public void processGetStoreInfo(final String activityId) {
        ServiceManger.getInstance().getStoreInfo(storeId, new BaseRequestCallback<MerchantStoreInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(MerchantStoreInfoResponseData data) {
                if (data.getStateCode() == 0 && data.getData() != null) {
                    // The store info is kept so that later activity taps skip this request; a
                    // non-zero state code opens nothing.
                    mStoreInfo = data.getData();
                    String url = "https://appres.mall.example/h5/activity/index.html#/pages/shareBrandActivity/shareBrandActivity?id=" + activityId + "&store_id=" + mStoreInfo.getShopId();
                    mContext.startActivity(new Intent(mContext, WebActionActivity.class)
                            .putExtra("url", url)
                            .putExtra("activityId", activityId));
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    /**
     * Implemented by the host to show the store header built from the storeName component.
     */
    public interface TitleSetCallback {
        void initMerchantInfo(MerchantConfigInfo.Component component);
    }

    /**
     * Lets the host pass in store info it already has, so goActionPage can skip the store info
     * request.
     */
    public void setStoreInfo(MerchantStoreInfoBean storeInfo) {
        mStoreInfo = storeInfo;
    }

}
