/*
 * Lets the user pick a place on a Baidu map and hands the chosen point of interest back to other
 * screens. On start the map is centred either on a city passed in the intent, via a district
 * search, or on the device's first location fix. Each time the map stops moving, a bouncing marker
 * is pinned at the screen centre and a reverse geocode lists nearby places. Typing in the search
 * box runs a city-limited POI search into a separate suggestion list. Tapping a row in either list
 * finishes the screen and posts the place on EventBus. A city picker backed by a local CityBean
 * table lets the user switch city, which re-centres the map.
 */
package com.bellaza.ole.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.home.adapter.PoiInfoListAdapter;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.CityListResponse;
import com.bellaza.ole.supermarket.model.SelectCityResponse;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.baidumap.PoiOverlay;
import com.bellaza.sdk.utils.DeviceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.util.Utils;
import com.sina.weibo.sdk.register.mobile.PinyinUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HistoryCity;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.ex.DbException;

/**
 * The activity itself is the listener for the geocoder, suggestion, POI and district searches;
 * initMap registers it on each search object.
 */
public class MapLocateActivity extends BaseActivity implements OnGetGeoCoderResultListener,
        OnGetSuggestionResultListener, OnGetPoiSearchResultListener, OnGetDistricSearchResultListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.bmapView)
    MapView bmapView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_sug_container)
    LinearLayout llSugContainer;
    @BindView(R.id.sug_recycler_view)
    RecyclerView sugRecyclerView;

    /**
     * Map centre from the last finished pan or zoom; it is the point passed to the reverse
     * geocode.
     */
    private LatLng latLng;
    private BaiduMap mBaiduMap;
    /**
     * Screen pixel position of the map centre, used to pin the marker and as the start and end
     * point of its bounce animation.
     */
    private Point mScreenCenterPoint;
    /**
     * Marker at the map centre; it is replaced after every map move because the map is cleared
     * first, and its animation is cancelled in onDestroy.
     */
    private Marker mMarkerF;
    /**
     * The location client keeps reporting fixes every second, but only the first one reads the
     * city and moves the camera; later fixes just update the location data.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    private MyLocationData myLocationData;

    /**
     * Starts as the intent's city, then is replaced by the located city or the picked city; it
     * drives the city label and district search.
     */
    private String currentCity;

    /**
     * Read from the intent; when true, onCreate starts the location client even if a city was
     * passed in.
     */
    private boolean isLocate;//是否重新定位

    /**
     * Chooses which event a tapped row posts: a LocationRequestBean when true, the raw PoiInfo
     * otherwise.
     */
    private boolean isFromAddressSelect;

    private LocationClient mLocationClient;

    /**
     * Icon for the centre marker, created once when the activity instance is built.
     */
    private BitmapDescriptor bitmapF = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_markf);

    /**
     * The four search objects are created in initMap and destroyed in onDestroy; their results
     * come back through this activity's callbacks.
     */
    private GeoCoder mSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    private PoiSearch mPoiSearch = null;
    private DistrictSearch mDistrictSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them, and initMap must run before the
        // district search below because it creates mDistrictSearch.
        ButterKnife.bind(this);
        initVariables();
        initView();
        initMap();
        // With a passed city and no relocate flag, for example current_city "Beijing" and isLocate
        // false, the map is centred by a district search on that city; an empty city or isLocate
        // true starts the location client instead.
        if ((!isLocate) && (!TextUtils.isEmpty(currentCity))) {
            mDistrictSearch.searchDistrict(new DistrictSearchOption()
                    .cityName(currentCity)
                    .districtName(currentCity));
        } else {
            initLocation();
        }

    }

    @Override
    public void eventBus(String event) {
        if (event == null) {
            return;
        }

        if (event.contains("event_locate_loading")) {
            CityPicker.from(mContext).locateLoading();
        } else if (event.contains("event_locate_succeed")) {
            // The text after the first colon is the located address; for
            // "event_locate_succeed:XYZ", result[1] is "XYZ".
            String[] result = event.split(":");
            if (result != null && result.length > 1) {
                try {
                    List<CityBean> cityBeanList = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
                    if (cityBeanList != null) {
                        // The first stored city whose region name appears inside the address is
                        // reported as located, and the method returns at once.
                        for (CityBean cityBean : cityBeanList) {
                            if (result[1].contains(cityBean.getRegionName())) {
                                CityPicker.from(mContext).locateComplete(new LocatedCity(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getRegionId()), 132);
                                return;
                            }
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Reached when no stored city matches or the database read fails, so the picker
                // shows a failed state.
                CityPicker.from(mContext).locateFailed();
            } else {
                CityPicker.from(mContext).locateFailed();
            }
        }
    }

    private void initVariables() {
        // Missing extras leave the city null and both flags false.
        currentCity = getIntent().getStringExtra("current_city");
        isLocate = getIntent().getBooleanExtra("isLocate", false);
        isFromAddressSelect = getIntent().getBooleanExtra("isFromAddressSelect", false);
    }

    private void initView() {
        // With no city passed, the label keeps its layout text until the first location fix sets
        // it.
        if (!TextUtils.isEmpty(currentCity)) {
            tvCity.setText(currentCity);
        }
        LinearLayout.LayoutParams mapLp = (LinearLayout.LayoutParams) bmapView.getLayoutParams();
        // The map takes 294/667 of the usable height; for a 1920 px screen with a 120 px
        // navigation bar, (1920 - 120) * 294 / 667 = 793 px. Multiplying before dividing keeps the
        // integer result from rounding down to zero.
        mapLp.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(this)) * 294 / 667;
        bmapView.setLayoutParams(mapLp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sugRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The suggestion panel and cancel button stay hidden until the search box gains focus.
        llSugContainer.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("acitonId:" + actionId);
                // The keyboard action only saves the keyword to search history and hides the
                // keyboard; an empty box saves the hint text instead. Searching itself is driven
                // by the text watcher.
                String inputKeyWord = etSearch.getText().toString().trim();
                if (inputKeyWord.length() > 0) {
                    SearchHistoryModel.insertHistory(inputKeyWord);
                    hideSoftInput();
                } else {
                    inputKeyWord = etSearch.getHint().toString().trim();
                    SearchHistoryModel.insertHistory(inputKeyWord);
                    hideSoftInput();
                }

                // Returning true consumes the editor action so no default handling follows.
                return true;
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone toggles the suggestion panel and cancel button, so clearing focus
                // also hides the results.
                if (hasFocus) {//焦点在搜索框时候
                    tvCancel.setVisibility(View.VISIBLE);
                    llSugContainer.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    llSugContainer.setVisibility(View.GONE);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text does not search, so earlier suggestions stay in the list.
                if (s.length() <= 0) {
                    return;
                }
                // The city comes from the label, not currentCity; a blank label falls back to
                // "深圳". Each keystroke starts a new first-page search limited to that city, and
                // results arrive in onGetPoiResult.
                String cityStr = tvCity.getText().toString().trim();
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(TextUtils.isEmpty(cityStr) ? "深圳" : cityStr)
                        .keyword(s.toString())
                        .pageNum(0)
                        .cityLimit(true)
                        .scope(2));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initMap() {
        // Creates each search object and registers this activity as its result listener.
        mBaiduMap = bmapView.getMap();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                try {
                    // Clearing first removes the previous marker and POI overlay so they do not
                    // pile up.
                    mBaiduMap.clear();
                    latLng = mapStatus.target;
                    // fixedScreenPosition uses this pixel point to keep the marker at the screen
                    // centre rather than moving with the map.
                    mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(
                            latLng);
                    MarkerOptions option = new MarkerOptions().position(latLng)
                            .icon(bitmapF).perspective(true)
                            .fixedScreenPosition(mScreenCenterPoint);
                    mMarkerF = (Marker) (mBaiduMap.addOverlay(option));
                    if (mMarkerF == null) {
                        return;
                    }
                    // The bounce is started before the reverse geocode, so the marker animates
                    // while the nearby list loads.
                    mMarkerF.setAnimation(getTransformationPoint());
                    mMarkerF.startAnimation();
                    searchNearbyProcess(latLng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }
        });
    }

    @Override
    public void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        //注册监听函数
        MyLocationListener myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    public void searchNearbyProcess(LatLng latLng) {
        // Asks for nearby places within 300 m of the point, first page only; the answer arrives in
        // onGetReverseGeoCodeResult.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(latLng).newVersion(1).radius(300)
                .pageNum(0);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume and pause forwarded to it.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each service is released only if it was created, because initLocation runs only on one
        // branch of onCreate.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mDistrictSearch != null) {
            mDistrictSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap.clear();
        }

        if (mMarkerF != null) {
            mMarkerF.cancelAnimation();
        }


        // Nulling bmapView after destroying it makes any late location callback return early
        // instead of touching a destroyed map.
        bmapView.onDestroy();
        bmapView = null;
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {


    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or not-found result shows a "no result" toast; other error codes are ignored and
        // leave the list unchanged.
        if ((result == null) || (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
            // A new overlay is drawn for each result and becomes the map's marker-click listener,
            // replacing the previous one.
            MyPoiOverlay myPoiOverlay = new MyPoiOverlay(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(myPoiOverlay);
            myPoiOverlay.setData(result);
            myPoiOverlay.addToMap();
            List<PoiInfo> poiInfoList = result.getPoiList();
            List<PoiInfo> arrayList = new ArrayList<>();
            // Missing address details or POI list empties the list rather than keeping stale rows.
            if ((addressDetail == null) || (poiInfoList == null)) {
                notifyData(arrayList);

            } else {
                // Every POI gets the province and city of the geocoded address, and the district
                // only if it has no area of its own. Rows with an empty address are dropped, so 10
                // POIs with 2 blank addresses give 8 rows.
                for (PoiInfo poiInfo : poiInfoList) {
                    poiInfo.province = addressDetail.province;
                    poiInfo.city = addressDetail.city;
                    if (TextUtils.isEmpty(poiInfo.area)) {
                        poiInfo.area = addressDetail.district;
                    }
                    if (!TextUtils.isEmpty(poiInfo.getAddress())) {
                        arrayList.add(poiInfo);
                    }

                }
                notifyData(arrayList);
            }
        }
    }

    /**
     * Created on the first result; later results only swap its data, so the click listener is set
     * once.
     */
    private PoiInfoListAdapter adapter;


    private void notifyData(List<PoiInfo> poiInfoList) {
        // Shows nearby places in the main list, building the adapter and its click handling on
        // first use.
        if (adapter == null) {
            adapter = new PoiInfoListAdapter(MapLocateActivity.this, poiInfoList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new PoiInfoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the row from the adapter's current data, so a click after a data swap
                    // gets the new item.
                    PoiInfo poiInfo = adapter.getData().get(position);
                    finish();
                    if (isFromAddressSelect) {
                        // Closes the activities tracked by FinishUtils before posting the
                        // selection.
                        FinishUtils.getInstance().finishActivityList();
                        LocationRequestBean locationRequestBean = new LocationRequestBean();
                        locationRequestBean.setNeedUpdate(true);
                        locationRequestBean.setRequestFrom("map_location_select");
                        locationRequestBean.setLocationName(poiInfo.getName());
                        // The coordinate string is latitude first, then longitude, for example
                        // "22.54,114.05".
                        locationRequestBean.setUserLongitude(poiInfo.getLocation().latitude + "," + poiInfo.getLocation().longitude);
                        locationRequestBean.setRegionName(poiInfo.getCity());
                        EventBus.getDefault().post(locationRequestBean);
                    } else {
                        EventBus.getDefault().post(poiInfo);
                    }


                }
            });
        } else {
            adapter.setData(poiInfoList);
        }


    }

    /**
     * Separate adapter for the search suggestion list, also created lazily on the first POI search
     * result.
     */
    private PoiInfoListAdapter sugAdapter;

    /**
     * Same pattern as notifyData for the suggestion list; tapped rows are tagged
     * "search_location_select" instead of "map_location_select".
     */
    private void notifySugData(List<PoiInfo> poiInfoList) {
        if (sugAdapter == null) {
            sugAdapter = new PoiInfoListAdapter(MapLocateActivity.this, poiInfoList);
            sugRecyclerView.setAdapter(sugAdapter);
            sugAdapter.setOnItemClickListener(new PoiInfoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PoiInfo poiInfo = sugAdapter.getData().get(position);
                    finish();
                    if (isFromAddressSelect) {
                        FinishUtils.getInstance().finishActivityList();
                        LocationRequestBean locationRequestBean = new LocationRequestBean();
                        locationRequestBean.setNeedUpdate(true);
                        locationRequestBean.setRegionName(poiInfo.getCity());
                        locationRequestBean.setRequestFrom("search_location_select");
                        locationRequestBean.setLocationName(poiInfo.getName());
                        locationRequestBean.setUserLongitude(poiInfo.getLocation().latitude + "," + poiInfo.getLocation().longitude);
                        EventBus.getDefault().post(locationRequestBean);
                    } else {
                        EventBus.getDefault().post(poiInfo);
                    }

                }
            });
        } else {
            sugAdapter.setData(poiInfoList);
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_city_container, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_city_container:
                goToCityPicker();
                break;
            case R.id.tv_cancel:
                // Clearing focus hides the suggestion panel through the focus listener, and the
                // empty text triggers no search because onTextChanged returns on zero length.
                etSearch.clearFocus();
                etSearch.setText("");
                hideSoftInput();
                break;
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        if (result != null && result.getAllSuggestions() != null) {
            SuggestionResult.SuggestionInfo suggestionInfo = result.getAllSuggestions().get(0);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or not-found result shows the toast and leaves the current suggestions in place.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiInfoList = poiResult.getAllPoi();
            List<PoiInfo> arrayList = new ArrayList<>();
            // An empty hit list clears the suggestions; otherwise only POIs with a non-empty
            // address are shown.
            if ((poiInfoList == null) || (poiInfoList.size() <= 0)) {
                notifySugData(arrayList);
                return;

            } else {
                for (PoiInfo poiInfo : poiInfoList) {

                    if (!TextUtils.isEmpty(poiInfo.getAddress())) {
                        arrayList.add(poiInfo);
                    }
                }
                notifySugData(arrayList);
            }

        }
    }

    /**
     * The POI detail and indoor callbacks are required by the listener interface and do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Any error, including not found, leaves the map as it is.
        if (districtResult == null || districtResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        mBaiduMap.clear();
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取行政区域边界坐标点
            if (districtResult.getPolylines() == null) {
                return;
            }

            // The camera jumps to the district's centre at zoom 17 without animation.
            LatLng center = districtResult.getCenterPt();
            MapStatusUpdate u1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(17).build());
            mBaiduMap.setMapStatus(u1);
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || bmapView == null) {
                return;
            }
            // Every fix updates the location data: accuracy radius, heading, latitude and
            // longitude.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(myLocationData);
            // The flag is cleared on the first fix, so the city and camera are set only once per
            // location client.
            if (isFirstLoc) {
                currentCity = bdLocation.getCity();
                // A trailing "市" is stripped before showing the city, so "深圳市" becomes "深圳"; a
                // name without that suffix is stored but the label is not updated.
                if (currentCity != null && currentCity.endsWith("市")) {
                    currentCity = currentCity.substring(0, currentCity.length() - 1);
                    tvCity.setText(currentCity);
                }
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                // The my-location layer is turned off before the camera animates to the fix at
                // zoom 17.
                mBaiduMap.setMyLocationEnabled(false);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));

            }
        }
    }

    /**
     * Overlay for reverse geocode POIs; tapping one of its markers shows that place's address in a
     * toast and consumes the click.
     */
    private class MyPoiOverlay extends PoiOverlay {

        MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo poiInfo = getPoiInfos().get(index);
            Toast.makeText(MapLocateActivity.this, poiInfo.address, Toast.LENGTH_LONG).show();
            return true;
        }
    }

    private Animation getTransformationPoint() {
        // Returns null until a map move has set the centre point. For a centre at (540, 800) the
        // marker rises to (540, 700) and returns to (540, 800) over 500 ms.
        if (mScreenCenterPoint != null) {
            Point endPoiont = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            Transformation translateTransformation = new Transformation(mScreenCenterPoint, endPoiont, mScreenCenterPoint);
            translateTransformation.setDuration(500);
            translateTransformation.setRepeatMode(Animation.RepeatMode.RESTART);
            translateTransformation.setRepeatCount(1);
            translateTransformation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            return translateTransformation;
        } else {
            return null;
        }

    }


    private void goToCityPicker() {
        // Builds the picker's lists from the local city table: cities with isHotRegion "1" go into
        // the hot list, and every city goes into the full list.
        List<HotCity> hotCities = new ArrayList<>();
        List<HistoryCity> historyCityList = new ArrayList<>();
        List<City> allCities = new ArrayList<>();
        try {
            List<CityBean> cityBeanList = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
            if (cityBeanList != null) {
                for (CityBean cityBean : cityBeanList) {
                    if (cityBean.getIsHotRegion().equals("1")) {
                        hotCities.add(new HotCity(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getRegionId()));
                    }
                    allCities.add(new City(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getSort(), cityBean.getRegionId()));
                }
            }
            // The history list is read from a JSON preference; a missing or empty string parses to
            // null and leaves the history empty.
            String historyCityListResponse = PreferencesUtils.getInstance().getString("history_select_city");
            List<CityBean> historyCityBeanList = new Gson().fromJson(historyCityListResponse, new TypeToken<List<CityBean>>() {
            }.getType());
            if (historyCityBeanList != null) {
                for (CityBean ciVtyBean : historyCityBeanList) {
                    historyCityList.add(new HistoryCity(ciVtyBean.getRegionName(), ciVtyBean.getMerchantId(), ciVtyBean.getRegionId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CityBean mlocationCity = getLocationCity();
        long lastSelectLocationTime = PreferencesUtils.getInstance().getLong("lately_select_location_time");

        long currentTimeMillis = System.currentTimeMillis();
        LocatedCity locatedCity = null;
        if (mlocationCity != null) {
            // A stored location city is offered only if the last location lookup was under 30 * 60
            // * 1000 = 1,800,000 ms, or 30 minutes, ago; otherwise the located row is left null.
            boolean isNotNeedReLocation = currentTimeMillis - lastSelectLocationTime < 30 * 60 * 1000;
            if (isNotNeedReLocation) {
                locatedCity = new LocatedCity(mlocationCity.getRegionName(), mlocationCity.getMerchantId(), mlocationCity.getRegionId());
            }
        }

        CityPicker.from(mContext)

                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setHistoryCities(historyCityList)
                .setAllCities(allCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data, String locationState) {
                        // Picking a city applies it locally through selectCity.
                        selectCity(data);
                    }

                    @Override
                    public void onRefreshAll() {
                        // A refresh reloads the city list from the server and rewrites the local
                        // table.
                        getCities();
                    }

                    @Override
                    public void requestPermission() {
                        // Asks for both coarse and fine location, with request code 1001.
                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1001);

                    }


                    @Override
                    public void onSearch(String keyword) {
                        // Matches the keyword anywhere in a city's name or its sort text, which
                        // getCities fills with pinyin, so "sh" finds cities whose pinyin contains
                        // it.
                        List<City> searchCities = new ArrayList<>();
                        try {
                            List<CityBean> cityBeanList = DBHelper.getInstance().getDbManager().selector(CityBean.class).where("regionName", "like", "%" + keyword + "%").or("sort", "like", "%" + keyword + "%").findAll();
                            if (cityBeanList != null) {
                                for (CityBean cityBean : cityBeanList) {
                                    searchCities.add(new City(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getSort(), cityBean.getRegionId()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CityPicker.from(mContext).refreshSearch(searchCities);
                    }

                    @Override
                    public void onLocate() {
                        // The first flag holds the coarse-location grant and the second the
                        // fine-location grant; both are required.
                        PackageManager pkgManager = mContext.getPackageManager();
                        boolean total = true;
                        boolean hasWriteStoragePermission = pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                        total = total && hasWriteStoragePermission;

                        boolean fineLocationPermission = pkgManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                        total = total && fineLocationPermission;

                        if (total) {
                            // The lookup time is recorded before locating, which the 30-minute
                            // check in goToCityPicker later compares against.
                            PreferencesUtils.getInstance().put("lately_select_location_time", System.currentTimeMillis());
                            ((BaseActivity) mContext).initLocation(false);

                        } else {
                            // Without both permissions the picker is given a fixed located city
                            // instead of running a lookup.
                            CityPicker.from(mContext).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 1004);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }


    private void selectCity(City city) {
        // Saves the picked city as the current selection, updates the label and re-centres the map
        // through a district search; a null city is ignored.
        if (city != null) {

            String cityName = city.getName();
            CityBean cityBean = new CityBean();
            // The picker's fields map onto CityBean as code to regionId, province to merchantId
            // and pinyin to sort.
            cityBean.setRegionName(city.getName());
            cityBean.setRegionId(city.getCode());
            cityBean.setMerchantId(city.getProvince());
            cityBean.setSort(city.getPinyin());
            PreferencesUtils.getInstance().put("current_select_city", new Gson().toJson(cityBean));
            currentCity = cityName;
            tvCity.setText(cityName);
            mDistrictSearch.searchDistrict(new DistrictSearchOption()
                    .cityName(cityName)
                    .districtName(cityName));

        }

    }


    private void selectCityToServer(City city) {
        // Sends the picked region id to the server; on success it stores the returned city as
        // current and pushes it onto the selection history.
        Map<String, String> params = new HashMap<>(1);
        params.put("regionId", city.getCode());
        ServiceManger.getInstance().selectCity(params, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String t) {
                SelectCityResponse selectCityResponse = new Gson().fromJson(t, SelectCityResponse.class);
                if (selectCityResponse == null) {
                    return;
                }

                if ("S0A00000".equals(selectCityResponse.getRETURN_CODE())) {
                    CityBean cityBean = selectCityResponse.getRETURN_DATA();
                    // The returned city is marked as history before being saved as the current
                    // city.
                    cityBean.setHistory(true);
                    PreferencesUtils.getInstance().put("current_select_city", new Gson().toJson(cityBean));
                    //用于排除重复的item
                    CityBean repeatItem = null;
                    String historyCityListResponse = PreferencesUtils.getInstance().getString("history_select_city");
                    List<CityBean> cityBeanList;
                    if (!TextUtils.isEmpty(historyCityListResponse)) {
                        cityBeanList = new Gson().fromJson(historyCityListResponse, new TypeToken<List<CityBean>>() {
                        }.getType());
                        // Finds an existing history entry with the same region id, the last one if
                        // several match, and removes it so the city is not listed twice.
                        for (CityBean cityBeanItem : cityBeanList) {
                            if (cityBeanItem.getRegionId().equals(cityBean.getRegionId())) {
                                repeatItem = cityBeanItem;
                            }
                        }
                        if (repeatItem != null) {
                            cityBeanList.remove(repeatItem);
                        }
                    } else {
                        cityBeanList = new ArrayList<>();
                    }
                    // Drops the third entry before inserting at the front; with [A, B, C] and new
                    // D the list becomes [D, A, B].
                    if (cityBeanList.size() >= 3) {
                        cityBeanList.remove(2);
                    }
                    cityBeanList.add(0, cityBean);
                    PreferencesUtils.getInstance().put("history_select_city", new Gson().toJson(cityBeanList));
                    // Other screens learn of the new city through this EventBus post.
                    EventBus.getDefault().post(selectCityResponse.getRETURN_DATA());
                } else {
                    // A non-matching return code shows the server's description and changes
                    // nothing.
                    ToastUtil.showToast(selectCityResponse.getRETURN_DESC());
                    return;
                }

            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                ToastUtil.showToast(errorMessage);
            }
        });
    }


    private void getCities() {
        // Downloads every city, replaces the local city table and refreshes the open picker.
        Map<String, String> params = new HashMap<>(1);
        ServiceManger.getInstance().getAllCityList(params, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String t) {
                CityListResponse cityListResponse = new Gson().fromJson(t, CityListResponse.class);
                if (cityListResponse == null || cityListResponse.getRETURN_DATA() == null) {
                    return;
                }
                if ("S0A00000".equals(cityListResponse.getRETURN_CODE())) {
                    CityListResponse.CityListData cityListData = cityListResponse.getRETURN_DATA();
                    CityBean locationCity = new CityBean();
                    // The server's default region is stored under "default_city" whenever the
                    // return code matches.
                    locationCity.setRegionId(cityListData.getDefaultRegionId());
                    locationCity.setRegionName(cityListData.getDefaultRegionName());
                    PreferencesUtils.getInstance().put("default_city", new Gson().toJson(locationCity));
                    List<HotCity> hotCities = new ArrayList<>();
                    List<City> allCities = new ArrayList<>();
                    if (cityListData != null) {
                        for (CityBean cityBean : cityListData.getRecordList()) {
                            // Each city's sort field is set to the pinyin of its name before
                            // saving, which is what the picker's search matches.
                            cityBean.setSort(PinyinUtils.getInstance(mContext).getPinyin(cityBean.getRegionName()));
                            allCities.add(new City(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getSort(), cityBean.getRegionId()));
                        }
                        try {
                            // The table is emptied before saving so cities dropped by the server
                            // disappear; a database error is only logged and the picker is still
                            // refreshed.
                            DBHelper.getInstance().getDbManager().delete(CityBean.class);
                            DBHelper.getInstance().getDbManager().saveOrUpdate(cityListData.getRecordList());
                        } catch (DbException e) {
                            e.printStackTrace();
                        }


                        // Hot cities come from the server's own hot list, not from the isHotRegion
                        // flag used in goToCityPicker.
                        for (CityBean cityBean : cityListData.getHotCityList()) {
                            hotCities.add(new HotCity(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getRegionId()));
                        }
                        CityPicker.from(mContext)
                                .setHotCities(hotCities)
                                .refreshAllCity(allCities);
                    }

                } else {
                    ToastUtil.showToast(cityListResponse.getRETURN_DESC());
                }

            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                ToastUtil.showToast(errorMessage);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_locate;
    }

    private boolean isCanLocate() {
        // True only when both location permissions are granted and location is switched on in
        // device settings.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        boolean isCanLocate = false;
        boolean hasLocatePermission = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLocatePermission && DeviceUtil.isOpenLocation(mContext)) {
            isCanLocate = true;
        } else {
            isCanLocate = false;
        }
        return isCanLocate;
    }
}
