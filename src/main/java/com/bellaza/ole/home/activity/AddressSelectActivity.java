/*
 * Lets the user pick a delivery location by showing the current located address, up to three
 * nearby addresses from the backend and, for logged-in members, up to three saved delivery
 * addresses. onCreate runs initView first, which sets the login, permission and location-service
 * states of the page, and then initData, which starts locating, fetches saved addresses and loads
 * nearby ones when cached coordinates exist. Later updates arrive through string events in
 * eventBus, AMapLocation events in locationEvent, and the network callbacks. Choosing a nearby
 * address or a saved one builds a LocationRequestBean, posts it on EventBus, sets
 * SELECT_ADDRESS_CODE_RESPONSE as the result with the bean as an extra, and finishes.
 */
package com.bellaza.ole.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NearAddressPoiData;
import com.bellaza.ole.home.model.NearAddressResponseData;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.home.model.RegionsBean;
import com.bellaza.ole.home.model.RegionsModel;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.sdk.utils.DeviceUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.ex.DbException;

/**
 * @description: 地址选择页面
 */
public class AddressSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Bound by ButterKnife.bind in onCreate. Holds the located place name from locationEvent, or
     * the locate-failed text when location is off or not permitted.
     */
    @BindView(R.id.tv_locate_address)
    TextView tvLocateAddress;
    @BindView(R.id.tv_relocate)
    TextView tvRelocate;
    /**
     * Rows are rebuilt by initNewNearbyAddress and hold at most three nearby addresses.
     */
    @BindView(R.id.ll_nearby_address)
    LinearLayout llNearbyAddress;//附近地址
    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;//登录
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;//添加地址
    @BindView(R.id.tv_delivery_address_title)
    TextView tvDeliveryAddressTitle;//配送地址文字标题
    @BindView(R.id.rl_delivery_address_title_container)
    RelativeLayout rlDeliveryAddressTitleContainer;//配送地址标题容器
    /**
     * Rows are rebuilt by initDeliveryAddresss and hold at most three saved addresses.
     */
    @BindView(R.id.ll_delivery_address)
    LinearLayout llDeliveryAddress;//配送地址
    @BindView(R.id.ll_delivery_address_container)
    LinearLayout llDeliveryAddressContainer;
    @BindView(R.id.ll_nearby_address_container)
    LinearLayout llNearbyAddressContainer;//附近地址容器
    /**
     * Shown instead of the nearby list whenever permission is missing or the location service is
     * off. The text below it tells which of the two applies.
     */
    @BindView(R.id.ll_permission_container)
    LinearLayout llPermissionContainer;//引导授权容器
    @BindView(R.id.tv_location_result_des)
    TextView tvLocationResultDes;//引导授权描述
    @BindView(R.id.tv_locate_city)
    TextView tvLocateCity;
    /**
     * Starts hidden in initView. The only shown code that changes it, the cancel button, hides it
     * again.
     */
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;

    private FragmentActivity activity;
    /**
     * Last AMap POI result whose query matched the current query. It is set only in onPoiSearched.
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 by each doSearchQuery, so every search asks for the first page.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Replaced on each doSearchQuery. onPoiSearched compares incoming results against it so that
     * results from an older query are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private List<PoiItem> poiItems;
    /**
     * Centre of the POI search circle. It is built from the enter-shop coordinates, not from the
     * cached located coordinates.
     */
    private LatLonPoint lp = null;
    /**
     * Search string used for the POI search that follows every non-null AMapLocation event.
     */
    private String keyWord = "商务住宅";

    /**
     * Result code passed to setResult by both selection paths, the nearby row click and a
     * successful default-address update, so a caller can tell that a location was chosen.
     */
    public static final int SELECT_ADDRESS_CODE_RESPONSE = 32323;//选择地址响应code值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //activity添加到Activity管理类
        FinishUtils.getInstance().addActivity(this);
        //绑定Butterknife控件
        ButterKnife.bind(this);
        //初始化
        initTitleViews();
        //初始化返回键
        initBackButton();
        // The order matters. initView sets the visibility states first, and initData then starts
        // the location and network work whose callbacks change the same views.
        initVariables();
        initView();
        initData();
        activity = this;
    }

    private void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select;
    }

    /**
     * Dispatches on substring matches in the event string, and the first branch that matches wins.
     * A string containing both "event_locate_loading" and "event_locate_succeed" would only be
     * treated as loading. Null events are ignored.
     */
    @Override
    public void eventBus(String eventStr) {
        if (eventStr == null) {
            return;
        }
        //事件通知重新定位
        if (eventStr.contains("event_locate_loading")) {
            // Resets the locate row and tells the city picker that locating is in progress, so
            // both show the same state.
            showLocating();
            CityPicker.from(mContext).locateLoading();
        } else if (eventStr.contains("update_delivery_address") ||
                eventStr.contains("event_address_change") ||
                eventStr.contains("event_member_info_refresh")) {
            //重新拉取收货地址
            fetchAddress();
        } else if (eventStr.contains("event_locate_succeed")) {
            // The located city text follows the first colon. For "event_locate_succeed:X",
            // split[1] is "X"; with no colon the array has one element and the city match is
            // skipped.
            String[] split = eventStr.split(":");
            // Nearby addresses are requested before the city match, so they load even when no city
            // in the database matches.
            getNearAddress(); // 获取附近地址
            //保存当前定位城市信息,更新定位城市成功
            if (split != null && split.length > 1) {
                try {
                    // Reads every CityBean row from the local database. The first row whose region
                    // name appears inside the located text is reported to the picker, so with
                    // overlapping names the row order decides. For example, text "ShanghaiPudong"
                    // matches a row named "Shanghai".
                    List<CityBean> cityBeans = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
                    if (cityBeans != null) {
                        for (CityBean cityBean : cityBeans) {
                            if (split[1].contains(cityBean.getRegionName())) {
                                CityPicker.from(mContext).locateComplete(new LocatedCity(cityBean.getRegionName(), cityBean.getMerchantId(),
                                        cityBean.getRegionId()), 132);
                                // Returning here skips the locateFailed call below, which is
                                // reached only when there is no city text, no row matches, the
                                // list is null or the database read throws.
                                return;
                            }
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            CityPicker.from(mContext).locateFailed();
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(AMapLocation aMapLocation) {
        //定位结果
        if (aMapLocation != null) {
            // Picks the most specific non-empty label: the AOI name first, then the POI name, then
            // the street. If all three are empty, a fixed placeholder is shown. showLocateAddress
            // still shows the failure text if location is off or not permitted.
            if (StringUtils.isNullOrEmpty(aMapLocation.getAoiName())) {
                if (StringUtils.isNullOrEmpty(aMapLocation.getPoiName())) {
                    if (StringUtils.isNullOrEmpty(aMapLocation.getStreet())) {
                        showLocateAddress("地址异常");
                    } else {
                        showLocateAddress(aMapLocation.getStreet());
                    }
                } else {
                    showLocateAddress(aMapLocation.getPoiName());
                }
            } else {
                showLocateAddress(aMapLocation.getAoiName());
            }
            //搜索定位附近地址
            doSearchQuery(keyWord);
        } else {
            showLocateFailed();
        }
    }

    private void initView() {
        title_name_tv.setText(R.string.str_address_select);
        title_iv_1.setText(R.string.str_address_manage);
        title_iv_1.setVisibility(View.VISIBLE);
        // The city label comes from the checked city provided by the base activity.
        tvLocateCity.setText(getCheckCity().getRegionName());
        rlTitleContainer.setVisibility(View.GONE);
        // Logged-out users get the login prompt. Logged-in users first see the add-address prompt
        // until fetchAddress returns rows and switches to the list.
        if (!MemberUtils.isLogin()) {//登录提示
            showNoLogin();
        } else {
            showAddAddress();//添加地址文本
        }
        // Sets the locating style first. The branches below overwrite the text with the failure
        // message when permission or the service is missing.
        showLocating();//显示定位

        // Permission is checked before the location service, so when both are missing the
        // permission guide is the one shown.
        if (!hasPermissions()) {//没有授权
            showPermissionTitle();
            showLocateFailed();
        } else if (!DeviceUtil.isOpenLocation(mContext)) {//服务未开启
            showLocateServiceOpen();
            showLocateFailed();
        } else {
            showNearbyAddress();
        }
    }

    private void initData() {
        // Locating starts on every create, even when permission or the service is missing. The
        // failure states set below and in initView stay until a location arrives.
        locate();//定位
        if (MemberUtils.isLogin()) {//登陆
            fetchAddress();//个人收货地址
        }
        // Nearby addresses load here only when location is usable and cached coordinates exist.
        // Otherwise they wait for an "event_locate_succeed" event.
        if (!DeviceUtil.isOpenLocation(mContext) || !hasPermissions()) {//服务未开启/未授权
            showLocateFailed();
        } else {
            if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchLocationCityLongitue()) &&
                    !StringUtils.isNullOrEmpty(OleCacheUtils.fetchLocationCityLatitue()))
                getNearAddress();//获取附近地址
        }
    }

    public void searchNearbyProcess(LatLng latLng) {

    }

    /**
     * 开始地址搜索
     */
    protected void doSearchQuery(String keyword) {
        // Every call starts a fresh first-page query of at most ten items, limited to the city
        // name stored in the application. The query string comes from the keyWord field.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", BaseApplication.getInstance().fetchLocationCityName());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市id或城市区号
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        // The search centre comes from the enter-shop coordinates. If either coordinate is null or
        // empty, no search is sent and the previous results stay.
        String longitude = BaseApplication.getInstance().fetchEnterShopLongitude();
        String latitude = BaseApplication.getInstance().fetchEnterShopLatitude();
        if ((!StringUtils.isNullOrEmpty(longitude)) && (!StringUtils.isNullOrEmpty(latitude))) {
            // LatLonPoint takes latitude first and then longitude. A non-numeric stored string
            // would make parseDouble throw NumberFormatException here.
            lp = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));

            if (lp != null) {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                // The search area is a circle of 5000 metres around lp. Results arrive later
                // through onPoiSearched on this listener.
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));// 设置搜索区域为以lp点为圆心，其周围5000米范围
                poiSearch.searchPOIAsyn();// 异步搜索
            }
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // AMap search reports success with code 1000. Any other code leaves the stored result
        // unchanged.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Only results for the query object currently held are kept, so a slow reply to an
                // earlier search cannot overwrite a newer one.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;

                    // The stored list holds the first page, which is page 0.
                    poiItems = this.poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    if (poiItems != null) {
                        poiItems.size();
                    }
                }
            }
        }
    }


    /**
     * 获取附近地址
     */
    private void getNearAddress() {
        // The backend receives the cached coordinates as one "longitude,latitude" string, for
        // example "116.40,39.90". The reply fills the nearby rows.
        ServiceManger.getInstance().getAddressAround(OleCacheUtils.fetchLocationCityLongitue() + "," + OleCacheUtils.fetchLocationCityLatitue(), new BaseRequestCallback<NearAddressResponseData>() {
            @Override
            public void onSuccess(NearAddressResponseData dataBeanResponse) {
                Log.e("请求结果是:" + new Gson().toJson(dataBeanResponse));
                if (dataBeanResponse != null) {
                    // A state code of 200 means success. Any other code shows a failure toast, and
                    // a null response shows a parse-failure toast. A successful reply with null
                    // data changes nothing.
                    if (200 == dataBeanResponse.getState_code()) {
                        if (dataBeanResponse.getData() != null) {
                            initNewNearbyAddress(dataBeanResponse.getData().getPois());
                        }
                    } else {
                        ToastUtil.showToast("获取地址失败");
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }


    /**
     * 刷新 附近收货地址
     */
    private void initNewNearbyAddress(List<NearAddressPoiData> nearAddressPois) {
        // A null or empty list returns before removeAllViews, so rows from an earlier load stay on
        // screen.
        if (nearAddressPois == null || nearAddressPois.size() <= 0) {
            return;
        }
        llNearbyAddress.removeAllViews();
        // Makes the nearby container visible again. If permission or the service has since been
        // lost, the guide is shown instead.
        showNearbyAddress();
        // Builds at most three rows. With two items, indexes 0 and 1 are added and index 2 breaks
        // because 2 < 3.
        for (int index = 0; index < 3; index++) {
            if (nearAddressPois.size() < index + 1) {
                break;
            }
            final NearAddressPoiData poiItem = nearAddressPois.get(index);
            View deliveryAddressView = View.inflate(this, R.layout.item_nearby_address, null);
            deliveryAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is removed from the FinishUtils stack before it finishes,
                    // mirroring the back-button paths.
                    FinishUtils.getInstance().removeActivity(AddressSelectActivity.this);
                    LocationRequestBean location = new LocationRequestBean();
                    location.setNeedUpdate(true);
                    location.setRegionName(poiItem.getName());
                    location.setRequestFrom("location_select");
                    location.setLocationName(poiItem.getName());
                    // The POI's location string is stored as the user-longitude field of the bean.
                    location.setUserLongitude(poiItem.getLocation());
                    location.setProvince(poiItem.getProvince());         //加入省份数据
                    // true marks the current choice as coming from location. setDefaultAddress
                    // stores false for a chosen saved address.
                    BaseApplication.getInstance().saveSelectTypeState(true);//选择定位
                    location.setDistrict(poiItem.getDistrict());        //加入区数据
                    location.setCity(poiItem.getCity());     //城市
                    // Subscribers get the bean through EventBus, and the caller also gets it
                    // through the result intent set next.
                    EventBus.getDefault().post(location);
                    //设置结果，并进行传送
                    setResult(SELECT_ADDRESS_CODE_RESPONSE, getIntent().putExtra("loaction", location));

                    finish();
                }
            });

            TextView tvAddressName = (TextView) deliveryAddressView.findViewById(R.id.tv_address_name);
            tvAddressName.getPaint().setFakeBoldText(true);
            tvAddressName.setText(TextUtils.isEmpty(poiItem.getName()) ? "" : poiItem.getName());
            // Both tag icons start hidden, and only tags present in the list turn them on.
            deliveryAddressView.findViewById(R.id.iv_support_post).setVisibility(View.GONE);
            deliveryAddressView.findViewById(R.id.iv_tcp).setVisibility(View.GONE);
            if (poiItem.getDelivery_tags() != null && poiItem.getDelivery_tags().size() > 0) {
                for (int i = 0; i < poiItem.getDelivery_tags().size(); i++) {
                    // Tags are matched by substring here, while initDeliveryAddresss uses exact
                    // equality. Each tag sets at most one icon, but two separate tags can show
                    // both.
                    if (poiItem.getDelivery_tags().get(i).contains("FAST_DELIVERY")) {
                        deliveryAddressView.findViewById(R.id.iv_support_post).setVisibility(View.VISIBLE);
                    } else if (poiItem.getDelivery_tags().get(i).contains("CITY_DELIVERY")) {
                        deliveryAddressView.findViewById(R.id.iv_tcp).setVisibility(View.VISIBLE);
                    }
                }
            }
            llNearbyAddress.addView(deliveryAddressView);

        }

    }

    /**
     * 获取收货地址
     */
    private void fetchAddress() {
        // The progress dialog opens in onStart and is dismissed in onEnd, onFailed and onSuccess,
        // so it closes on every outcome.
        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("请求中...", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base activity's disposable tracking.
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.i("请求出错:" + errorMsg);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewAddressResponse newAddressResponse) {
                dismissProgressDialog();
                // Only a state code of 200 with non-null data and a non-null address list updates
                // the page. Other replies leave the current rows and prompt unchanged.
                if (newAddressResponse != null && 200 == newAddressResponse.getState_code()) {
                    if (newAddressResponse.getData() != null && newAddressResponse.getData().getAddresses() != null) {
                        List<NewAddressData> newAddressDataList = newAddressResponse.getData().getAddresses();
                        for (NewAddressData addressData : newAddressDataList) {
                            // With a region id, the province, city and district names are looked
                            // up and each is prefixed only if the address text does not already
                            // contain it. With province "P", city "C", district "D", address "CD
                            // Road" and house number "Room 3", only "P" is prefixed, giving "PCD
                            // RoadRoom 3" with no separators.
                            if (!StringUtils.isNullOrEmpty(addressData.getRegion_id())) {
                                Map<String, RegionsBean> mapPro = RegionsModel.getProviceAndCityAndDistrictbyId(addressData.getRegion_id());
                                RegionsBean ProBean = mapPro.get("province");
                                RegionsBean CityBean = mapPro.get("city");
                                RegionsBean AreaBean = mapPro.get("district");
                                String province = "", city = "", district = "";
                                if (ProBean != null)
                                    province = ProBean.getName();
                                if (CityBean != null)
                                    city = CityBean.getName();
                                if (AreaBean != null)
                                    district = AreaBean.getName();
                                String addressName = addressData.getAddress();
                                StringBuilder builder = new StringBuilder();
                                // An empty name is contained in any string, so a missing region
                                // part adds nothing unless the address itself is empty.
                                if (TextUtils.isEmpty(addressName) || !(addressName.contains(province))) {
                                    builder.append(province);
                                }
                                if (TextUtils.isEmpty(addressName) || !(addressName.contains(city))) {
                                    builder.append(city);
                                }
                                if (TextUtils.isEmpty(addressName) || !(addressName.contains(district))) {
                                    builder.append(district);
                                }
                                builder.append(addressName);
                                addressData.setDetailAddress(builder.toString() + (TextUtils.isEmpty(addressData.getHouse_number()) ? "" : addressData.getHouse_number()));
                            } else {
                                // Without a region id, the display text is just the address, or
                                // empty.
                                addressData.setDetailAddress(StringUtils.isNullOrEmpty(addressData.getAddress()) ? "" : addressData.getAddress());
                            }
                        }
                        // An empty list switches to the add-address prompt. Otherwise the list
                        // container is shown and its rows are rebuilt.
                        if (newAddressDataList == null || newAddressDataList.size() == 0) {
                            showAddAddress();//显示添加地址状态
                        } else {
                            showDeliveryAddress();//显示收货地址
                            initDeliveryAddresss(newAddressDataList);
                        }
                    }
                }
            }
        });
    }


    /**
     * 配置收货地址
     */
    private void initDeliveryAddresss(List<NewAddressData> deliveryAddresss) {
        // Rows are cleared first and at most three are built, with the same break rule as the
        // nearby rows.
        llDeliveryAddress.removeAllViews();
        for (int index = 0; index < 3; index++) {
            if (deliveryAddresss.size() < index + 1) {
                break;
            }
            final NewAddressData address = deliveryAddresss.get(index);
            View deliveryAddressView = View.inflate(this, R.layout.item_delivery_address, null);
            deliveryAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置默认地址
                    if (!TextUtils.isEmpty(address.getUser_longitude())) {
                        setDefaultAddress(address);
                    }
                }
            });
            TextView tvAddressName = (TextView) deliveryAddressView.findViewById(R.id.tv_address_name);
            String detailAddress = TextUtils.isEmpty(address.getDetailAddress()) ? "" : address.getDetailAddress();
            tvAddressName.setText(detailAddress);
            TextView house = (TextView) deliveryAddressView.findViewById(R.id.house);
            String locationName = TextUtils.isEmpty(address.getLocation_name()) ? "" : address.getLocation_name();
            String houseNumber = TextUtils.isEmpty(address.getHouse_number()) ? "" : address.getHouse_number();

            if (address.getDelivery_tags() != null && address.getDelivery_tags().size() > 0) {

                for (int i = 0; i < address.getDelivery_tags().size(); i++) {

                    // Exact tag matches set flags on the model object itself. The flags are only
                    // ever set to true here, never cleared.
                    if (address.getDelivery_tags().get(i).equals("FAST_DELIVERY")) {
                        address.setThreekm(true);
                    } else if (address.getDelivery_tags().get(i).equals("CITY_DELIVERY")) {
                        address.setSameCity(true);
                    }
                }
            }

            // Shows the location name and house number separated by two spaces. Either part may be
            // empty.
            house.setText(locationName + "  " + houseNumber);
            TextView tvUserName = (TextView) deliveryAddressView.findViewById(R.id.tv_user_name);
            tvUserName.setText(TextUtils.isEmpty(address.getUser_name()) ? "" : address.getUser_name());
            TextView tvPhoneNum = (TextView) deliveryAddressView.findViewById(R.id.tv_phone_num);
            tvPhoneNum.setText(TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone());
            ImageView ivCheck = (ImageView) deliveryAddressView.findViewById(R.id.iv_check);
            // The check mark uses INVISIBLE, so non-default rows keep its space. The default badge
            // uses GONE and takes no space.
            ivCheck.setVisibility(address.getIs_default() ? View.VISIBLE : View.INVISIBLE);
            ImageView defaultIcon = deliveryAddressView.findViewById(R.id.default_icon);
            defaultIcon.setVisibility(address.getIs_default() ? View.VISIBLE : View.GONE);

            ImageView iv_three_km = deliveryAddressView.findViewById(R.id.iv_three_km);
            iv_three_km.setVisibility(address.isThreekm() ? View.VISIBLE : View.GONE);

            ImageView iv_tcp = deliveryAddressView.findViewById(R.id.iv_tcp);
            iv_tcp.setVisibility(address.isSameCity() ? View.VISIBLE : View.GONE);

            llDeliveryAddress.addView(deliveryAddressView);
        }
    }

    /**
     * Only the style and the relocate link change here, so whatever text was there stays until a
     * result or a failure replaces it.
     */
    private void showLocating() {
        tvLocateAddress.getPaint().setFakeBoldText(true);
        tvRelocate.setVisibility(View.VISIBLE);
    }

    private void showLocateFailed() {
        tvLocateAddress.setText(R.string.str_address_locate_faileds);
        tvLocateAddress.getPaint().setFakeBoldText(true);
        tvRelocate.setVisibility(View.VISIBLE);
    }

    /**
     * Permission and the service are checked again at display time, so a location that arrives
     * after access is revoked shows the failure text instead.
     */
    private void showLocateAddress(String address) {
        if (DeviceUtil.isOpenLocation(mContext) && hasPermissions()) {
            tvLocateAddress.setText(address);
            tvLocateAddress.getPaint().setFakeBoldText(true);
            tvRelocate.setVisibility(View.VISIBLE);
        } else {
            showLocateFailed();
        }
    }

    /**
     * Shows the saved-address list and hides the title prompt used by the login and add-address
     * states.
     */
    private void showDeliveryAddress() {
        llDeliveryAddressContainer.setVisibility(View.VISIBLE);
        rlDeliveryAddressTitleContainer.setVisibility(View.GONE);
    }

    /**
     * Logged-out state: prompt text plus the login link, with the add link hidden.
     */
    private void showNoLogin() {
        llDeliveryAddressContainer.setVisibility(View.GONE);
        rlDeliveryAddressTitleContainer.setVisibility(View.VISIBLE);
        tvDeliveryAddressTitle.setText(R.string.str_delivery_address_title_login);
        tvDeliveryAddressTitle.getPaint().setFakeBoldText(true);
        tvGotoLogin.setVisibility(View.VISIBLE);
        tvAddAddress.setVisibility(View.GONE);
    }

    /**
     * Logged-in state with no addresses: the add link replaces the login link.
     */
    private void showAddAddress() {
        llDeliveryAddressContainer.setVisibility(View.GONE);
        rlDeliveryAddressTitleContainer.setVisibility(View.VISIBLE);
        tvDeliveryAddressTitle.setText(R.string.str_delivery_address_title_add);
        tvDeliveryAddressTitle.getPaint().setFakeBoldText(true);
        tvGotoLogin.setVisibility(View.GONE);
        tvAddAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Falls back to the permission guide when location is unusable, so the nearby list never shows
     * without access.
     */
    private void showNearbyAddress() {
        if (DeviceUtil.isOpenLocation(mContext) && hasPermissions()) {
            llNearbyAddressContainer.setVisibility(View.VISIBLE);
            llPermissionContainer.setVisibility(View.GONE);
        } else {
            showPermissionTitle();
        }
    }

    /**
     * Guide text for a missing location permission.
     */
    private void showPermissionTitle() {
        llNearbyAddressContainer.setVisibility(View.GONE);
        llPermissionContainer.setVisibility(View.VISIBLE);
        tvLocationResultDes.setText(R.string.str_guide_locate_permission_register);
    }

    /**
     * Guide text for a switched-off location service.
     */
    private void showLocateServiceOpen() {
        llNearbyAddressContainer.setVisibility(View.GONE);
        llPermissionContainer.setVisibility(View.VISIBLE);
        tvLocationResultDes.setText(R.string.str_guide_locate_service_open);
    }


    /**
     * A single handler for all tappable views on the page, chosen by view id.
     */
    @OnClick({R.id.tv_goto_login, R.id.tv_relocate, R.id.ll_more_delivery_address, R.id.ll_more_nearby_address, R.id.title_iv_1,
            R.id.tv_add_address, R.id.iv_title_cancel, R.id.et_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_goto_login://去登录
                goToLogin();
                break;
            case R.id.tv_relocate: //重新定位
                //判断是否已经授权,和是否开启了定位服务
                if (!DeviceUtil.isOpenLocation(mContext) || !hasPermissions()) {
                    if (!hasPermissions()) {//未授权
                        showPermissionTitle();
                    } else if (!DeviceUtil.isOpenLocation(mContext)) {//未开启手机定位
                        showLocateServiceOpen();
                    }
                    showLocateFailed();
                } else {
                    locate();
                }
                break;
            case R.id.title_iv_1://地址管理
                // Address management needs a logged-in member, so logged-out users go to login
                // first.
                if (!MemberUtils.isLogin()) {
                    goToLogin();
                } else {
                    goToAddressList();
                }
                break;
            case R.id.tv_add_address://+新增地址
                goToAddAddress();
                break;
            case R.id.iv_title_cancel:
                rlTitleContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_more_delivery_address://更多地址
                goToAddressList();
                break;
            // Both more-nearby and the search box open the map screen with isLocate true.
            case R.id.ll_more_nearby_address://更多附近地址
                goToAddressSearch(true);
                break;
            case R.id.et_search://搜索收货地址
                goToAddressSearch(true);
                break;
        }
    }

    /**
     * 收货地址列表
     */
    private void goToAddressList() {
        Intent intent = new Intent(this, GoodsAddressActivity.class);
        // Tells the address list that it was opened from this page and passes true as "param1".
        intent.putExtra("from_page", "address_select");
        intent.putExtra("param1", true);
        startActivityWithAnim(intent);
    }

    /**
     * 添加收货地址
     */
    private void goToAddAddress() {
        Intent intent = new Intent(this, EditGoodsAddressActivity.class);
        intent.putExtra("add", true);
        startActivityWithAnim(intent);
    }

    /**
     * 去登录页面
     */
    private void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // The login page receives this page's title string as its "pageFrom" value.
        intent.putExtra("pageFrom", getString(R.string.str_address_select));
        startActivity(intent);
    }

    /**
     * 定位方法
     */
    private void locate() {
        initLocation();
    }

    /**
     * 去搜索地址界面/去定位地址
     */
    private void goToAddressSearch(boolean isLocate) {
        //手机定位是否开启
        if (DeviceUtil.isOpenLocation(mContext)) {
            Intent intent = new Intent(this, GdMapLocateActivity.class);
            // The map screen always receives the same fixed city string, whatever the located city
            // is.
            intent.putExtra("current_city", "北京");//当前城市
            intent.putExtra("isLocate", isLocate);
            intent.putExtra("isFromAddressSelect", true);
            startActivity(intent);
        } else {
            showWhiteAlertDialog(getString(R.string.str_permission_unsupported), getString(R.string.str_openservice_tip),
                    getString(R.string.str_setting_tip),
                    true, false, new CommonDiaglog2.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            startActivity(intent);
                        }

                        @Override
                        public void OnCancelfimClick() {

                        }
                    });
        }
    }

    /**
     * 设置默认配送地址
     */
    private void setDefaultAddress(final NewAddressData address) {
        // Builds the update body mostly from camel-case getters, falling back to the snake-case
        // ones when those are empty. Detail address falls back to the plain address. Default and
        // location flags are always true.
        Map<String, Object> params = new HashMap<>();
        //用户名
        if (TextUtils.isEmpty(address.getUserName())) {
            params.put("user_name", address.getUser_name());
        } else {
            params.put("user_name", address.getUserName());
        }
        //手机号
        params.put("mobile", address.getMobile());
        //省 没有就用name补救
        if (TextUtils.isEmpty(address.getProvinceName())) {
            params.put("province_name", address.getProvince_name());
        } else {
            params.put("province_name", address.getProvinceName());
        }
        //市 没有就用name补救
        if (TextUtils.isEmpty(address.getCityName())) {
            params.put("city_name", address.getCity_name());
        } else {
            params.put("city_name", address.getCityName());
        }
        //区县
        params.put("district_name", address.getDistrict());
        //地址
        params.put("address_name", address.getAddress());
        //详细地址
        if (TextUtils.isEmpty(address.getDetailAddress())) {
            params.put("detail_address", address.getAddress());
        } else {
            params.put("detail_address", address.getDetailAddress());
        }
        //门牌号
        if (TextUtils.isEmpty(address.getHouseNumber())) {
            params.put("house_number", address.getHouse_number());
        } else {
            params.put("house_number", address.getHouseNumber());
        }
        //地址标签
        if (TextUtils.isEmpty(address.getLocationName())) {
            params.put("location_name", address.getLocation_name());
        } else {
            params.put("location_name", address.getLocationName());
        }
        //是否默认
        params.put("is_default", true);
        params.put("is_location", true);
        //纬度
        params.put("latitude", address.getUser_longitude().split(",")[1]);
        //经度
        params.put("longitude", address.getUser_longitude().split(",")[0]);
        params.put("business_name", address.getBusiness_name());
        // Sends the parameters as JSON together with the address id, so the existing address is
        // saved again as the default.
        ServiceManger.getInstance().createMemberAddress(new Gson().toJson(params), address.getId(), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMsg) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(OleBaseResponse oleBaseResponse) {
                dismissProgressDialog();
                // On a state code of 200, the bean is filled with fallbacks in the opposite order
                // to the request: snake-case first, then plain, then camel-case getters. The city
                // doubles as the region name.
                if (oleBaseResponse != null && oleBaseResponse.getState_code() == 200) {
                    LocationRequestBean location = new LocationRequestBean();
                    location.setNeedUpdate(true);

                    location.setRequestFrom("address_select");

                    //城市
                    String city = null;
                    if (!TextUtils.isEmpty(address.getCity_name())) {
                        city = address.getCity_name();
                    } else if (!TextUtils.isEmpty(address.getCity())) {
                        city = address.getCity();
                    } else if (!TextUtils.isEmpty(address.getCityName())) {
                        city = address.getCityName();
                    }
                    //省
                    String province = null;
                    if (!TextUtils.isEmpty(address.getProvince_name())) {
                        province = address.getProvince_name();
                    } else if (!TextUtils.isEmpty(address.getProvince())) {
                        province = address.getProvince();
                    } else if (!TextUtils.isEmpty(address.getProvinceName())) {
                        province = address.getProvinceName();
                    }
                    //地址名
                    String locationName = null;
                    if (!TextUtils.isEmpty(address.getLocation_name())) {
                        locationName = address.getLocation_name();
                    } else if (!TextUtils.isEmpty(address.getLocationName())) {
                        locationName = address.getLocationName();
                    }
                    //经纬度
                    String longitude = null;
                    if (!TextUtils.isEmpty(address.getUser_longitude())) {
                        longitude = address.getUser_longitude();
                    } else if (!TextUtils.isEmpty(address.getUserLongitude())) {
                        longitude = address.getUserLongitude();
                    }
                    location.setRegionName(city);
                    //市
                    location.setCity(city);
                    location.setLocationName(locationName);
                    location.setDistrict(address.getDistrict());
                    location.setProvince(province);
                    location.setUserLongitude(longitude);
                    // Posts the bean and then the "channel_enter_address" string, so subscribers
                    // of either event learn about the choice before this page closes.
                    EventBus.getDefault().post(location);
                    EventBus.getDefault().post("channel_enter_address");
                    //选择收货地址
                    BaseApplication.getInstance().saveSelectTypeState(false);
                    FinishUtils.getInstance().removeActivity(AddressSelectActivity.this);
                    setResult(SELECT_ADDRESS_CODE_RESPONSE, getIntent().putExtra("location", location));
                    finish();
                } else if (oleBaseResponse != null && !TextUtils.isEmpty(oleBaseResponse.getMessage())) {
                    ToastUtil.showToast(oleBaseResponse.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }
        });
    }

    /**
     * Both coarse and fine location must be granted. A null context or any exception from the
     * check counts as not granted.
     */
    private boolean hasPermissions() {
        try {
            if (mContext != null) {
                RxPermissions permissions = new RxPermissions(mContext);
                boolean isLocation = permissions.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                boolean isLocation1 = permissions.isGranted("android.permission.ACCESS_FINE_LOCATION");
                return isLocation && isLocation1;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * 返回按钮
     */
    @Override
    protected void initBackButton() {
        // The back arrow finishes the page and removes it from the FinishUtils stack, matching the
        // system back path below.
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                FinishUtils.getInstance().removeActivity(AddressSelectActivity.this);
            }
        });
    }


    @Override
    public void onBackPressedSupport() {
        // The activity is also dropped from the FinishUtils stack so that stack does not keep a
        // closed page.
        super.onBackPressedSupport();
        //activity移除activity管理类
        FinishUtils.getInstance().removeActivity(this);
    }
}
