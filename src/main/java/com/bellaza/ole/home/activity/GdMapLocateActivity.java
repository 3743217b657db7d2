/*
 * Shows a map with a list of nearby points of interest and lets the user pick one as a location,
 * publishing the choice through EventBus and closing the screen. onCreate binds views and reads
 * intent flags, then init() wires the map, starts a one-shot location client through setUpMap and
 * runs a type search around a fixed starting point. A successful location fix, a finished camera
 * move or a geocoded city each re-centre latlng and rerun doSearchQuery, while typing in the
 * search box runs a keyword search in the city shown in tvCity. Both searches share the field
 * query, and onPoiSearched accepts only the latest one's result, redrawing markers and refilling
 * both lists. The city picker is fed from CityBean rows in the local database, and a picked city
 * is geocoded to move the map.
 */
package com.bellaza.ole.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.home.adapter.GdPoiInfoListAdapter;
import com.bellaza.ole.home.model.BusinessCircleBean;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.CityListResponse;
import com.bellaza.ole.supermarket.model.NewCityResponse;
import com.bellaza.ole.utils.AddressUtils;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.util.Utils;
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
 * 高德地图定位页
 */

public class GdMapLocateActivity extends BaseActivity implements LocationSource, GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    //当前城市
    private String currentCity;
    //当前城市是否要定位
    private boolean isLocate;
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.gdmapView)
    MapView gdmapView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sug_recycler_view)
    RecyclerView sugRecyclerView;
    @BindView(R.id.ll_sug_container)
    LinearLayout llSugContainer;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Fetched once in init() and used by every map call afterwards; the search and camera
     * callbacks dereference it, so they rely on init() having run.
     */
    private AMap aMap;
    /**
     * Centre of the nearby search; written by init, onLocationChanged, onCameraChangeFinish and
     * onGeocodeSearched, and read by doSearchQuery.
     */
    private LatLng latlng;
    /**
     * Handed over by the map in activate and cleared in deactivate; onLocationChanged forwards a
     * fix only while it is set.
     */
    private OnLocationChangedListener mListener;
    /**
     * The most recent query from either search path; onPoiSearched compares each result's query
     * with it, so a slower earlier search cannot overwrite newer results.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果
    private List<PoiItem> poiItems;// poi数据
    /**
     * Markers of the last accepted result; removed from the map before a new overlay replaces it.
     */
    private myPoiOverlay poiOverlay;// poi图层
    /**
     * Adapter of the nearby list, while sugAdapter backs the suggestion list under the search box;
     * both are created on the first result and then only given new data.
     */
    private GdPoiInfoListAdapter adapter;
    private GdPoiInfoListAdapter sugAdapter;
    /**
     * Created in setUpMap and used by selectCity to turn a picked city name into coordinates.
     */
    private GeocodeSearch geocoderSearch;
    private PoiSearch mPoiSearch = null;
    /**
     * POI type passed to every doSearchQuery call, so the nearby list only holds POIs of this
     * type.
     */
    private String deepType = "商务住宅";
    /**
     * City limit of POI queries: the fixed name in init, the province of a location fix,
     * currentCity after geocoding, or the tvCity text while typing.
     */
    private String city;
    //判断是否从地址管理选择地址(从地址管理过来的就不需要购物车里面的逻辑跳转。反之则需要)
    private boolean isFromAddressSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdmap_locate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before gdmapView is used, and the MapView must receive onCreate
        // with the saved state before init() calls getMap on it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        gdmapView.onCreate(savedInstanceState);
        initVariables();
        // The current_city value read from the intent is replaced here by the application's cached
        // location city name, and that name is what initView shows.
        currentCity = BaseApplication.getInstance().fetchLocationCityName();
        // Location is started when the caller asked for it or when no cached city name exists.
        if (isLocate || TextUtils.isEmpty(currentCity)) {
            initLocation();
        }
        initView();
        init();
    }

    //默认显示地图框架
    private void init() {
        // Only the first call creates aMap, registers the camera listener and runs setUpMap; the
        // camera and search below run on every call.
        if (aMap == null) {
            aMap = gdmapView.getMap();
            aMap.setOnCameraChangeListener(this);
            setUpMap();
        }
        // A fixed starting point at zoom 14, animated over 1000 ms, paired with the city name
        // below, so a nearby list appears before any location fix arrives.
        latlng = new LatLng(39.991958, 116.474067);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14), 1000L, null);
        city = "北京市";
        doSearchQuery(deepType);
    }

    /**
     * MapView needs each activity lifecycle callback forwarded to it; onResume,
     * onSaveInstanceState, onPause and onDestroy below do that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        gdmapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        gdmapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        gdmapView.onPause();
        // Pausing also stops the location client so no fix arrives while the screen is hidden.
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the map view and before the superclass tears the
        // activity down.
        mLocationClient.onDestroy();
        gdmapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Reads the caller's extras; isLocate and isFromAddressSelect default to false, and
     * isFromAddressSelect later decides what a list item click publishes.
     */
    private void initVariables() {
        currentCity = getIntent().getStringExtra("current_city");
        isLocate = getIntent().getBooleanExtra("isLocate", false);
        isFromAddressSelect = getIntent().getBooleanExtra("isFromAddressSelect", false);
    }

    /**
     * Created in setUpMap; deactivate destroys it and sets it to null.
     */
    private AMapLocationClient mLocationClient;

    private void initView() {
        if (!TextUtils.isEmpty(currentCity)) {
            tvCity.setText(currentCity);
        }

        //适配
        //以高度667的标准手机作为参考
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gdmapView.getLayoutParams();
        // The map takes 294/667 of the usable screen height, e.g. device height 1920 and
        // navigation bar 120 give mapHeight 1800 and 294 * 1800 / 667 = 793 px after integer
        // division.
        int navigationBarHeight = Utils.getNavigationBarHeight(this);
        int mapHeight = BaseApplication.getDeviceHeight() - navigationBarHeight;
        layoutParams.height = 294 * mapHeight / 667;
        gdmapView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sugRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The suggestion list and the cancel button stay hidden until the search box gains focus.
        llSugContainer.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        // The keyboard action only records the typed text, or the hint when the box is empty, in
        // the search history and hides the keyboard; searching itself is driven by onTextChanged.
        // Returning true consumes the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("acitonId:" + actionId);
                String key = etSearch.getText().toString().trim();
                if (key.length() > 0) {
                    SearchHistoryModel.insertHistory(key);
                    hideSoftInput();
                } else {
                    SearchHistoryModel.insertHistory(etSearch.getHint().toString().trim());
                    hideSoftInput();
                }
                return true;
            }
        });
        // Focus alone decides whether the cancel button and suggestion container are shown, so
        // clearing focus from the cancel button also hides the suggestions.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
                // Empty text starts no search, so clearing the box leaves both lists as they were.
                if (s.length() <= 0) {
                    return;
                }

                // The keyword search is limited to the city currently shown in tvCity.
                city = tvCity.getText().toString().trim();
                aMap.setOnMapClickListener(null);
                // A keyword query with no type, first page, ten items; storing it in query makes
                // it the one onPoiSearched will accept.
                query = new PoiSearch.Query(s.toString(), "", city);
                query.setPageSize(10);
                query.setPageNum(0);
                poiSearch = new PoiSearch(GdMapLocateActivity.this, query);
                poiSearch.setOnPoiSearchListener(GdMapLocateActivity.this);
                poiSearch.searchPOIAsyn();// 异步搜索


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Searches POIs of the given type near latlng within the current city, writing query so that
     * the result handler recognises it.
     */
    protected void doSearchQuery(String type) {
        aMap.setOnMapClickListener(null);
        query = new PoiSearch.Query("", type, city);
        query.setPageSize(10);
        query.setPageNum(0);
        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // A circle of 5000 m around lp; the true flag asks for results sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));// 设置搜索区域为以lp点为圆心，其周围5000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    /**
     * Ten numbered icons: the POI at position i in a result gets markers[i], and positions from 10
     * on fall back to the generic location_marker.
     */
    private int[] markers = {R.drawable.poi_marker_1,
            R.drawable.poi_marker_2,
            R.drawable.poi_marker_3,
            R.drawable.poi_marker_4,
            R.drawable.poi_marker_5,
            R.drawable.poi_marker_6,
            R.drawable.poi_marker_7,
            R.drawable.poi_marker_8,
            R.drawable.poi_marker_9,
            R.drawable.poi_marker_10
    };

    // poi图层
    private class myPoiOverlay {
        /**
         * The overlay keeps the POI list and the markers made from it in the same order, so index
         * i in mPoiMarks belongs to POI i.
         */
        private AMap mamap;
        private List<PoiItem> mPois;
        private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

        public myPoiOverlay(AMap amap, List<PoiItem> pois) {
            mamap = amap;
            mPois = pois;
        }

        //添加marker
        public void addToMap() {
            // Each marker carries its PoiItem as its object, so a marker can be mapped back to its
            // POI.
            for (int i = 0; i < mPois.size(); i++) {
                Marker marker = mamap.addMarker(getMarkerOptions(i));
                marker.setObject(mPois.get(i));
                mPoiMarks.add(marker);
            }
        }

        //删除marker
        public void removeFromMap() {
            // Removes the markers from the map but keeps the list; onPoiSearched discards the
            // whole overlay right after calling this.
            for (Marker mark : mPoiMarks) {
                mark.remove();
            }
        }

        //显示出marker
        public void zoomToSpan() {
            // Skips an empty or null POI list, since a bounds builder with no points cannot build.
            if (mPois != null && mPois.size() > 0) {
                if (mamap == null) {
                    return;
                }
                LatLngBounds bounds = getLatLngBounds();
                mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        }

        private LatLngBounds getLatLngBounds() {
            // Builds the smallest box containing every POI, e.g. two POIs give a box with their
            // corners; moveCamera then fits it with 100 px padding.
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (int i = 0; i < mPois.size(); i++) {
                b.include(new LatLng(mPois.get(i).getLatLonPoint().getLatitude(),
                        mPois.get(i).getLatLonPoint().getLongitude()));
            }
            return b.build();
        }

        /**
         * Position comes from the POI's LatLonPoint, title and snippet from the POI, icon from the
         * index as described at markers.
         */
        private MarkerOptions getMarkerOptions(int index) {
            return new MarkerOptions()
                    .position(
                            new LatLng(mPois.get(index).getLatLonPoint()
                                    .getLatitude(), mPois.get(index)
                                    .getLatLonPoint().getLongitude()))
                    .title(getTitle(index)).snippet(getSnippet(index))
                    .icon(getBitmapDescriptor(index));
        }

        protected String getTitle(int index) {
            return mPois.get(index).getTitle();
        }

        protected String getSnippet(int index) {
            return mPois.get(index).getSnippet();
        }

        /**
         * 返回marker对应的poi索引，找不到时返回-1
         */
        public int getPoiIndex(Marker marker) {
            // Linear search over the markers in insertion order; -1 means the marker is not part
            // of this overlay.
            for (int i = 0; i < mPoiMarks.size(); i++) {
                if (mPoiMarks.get(i).equals(marker)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 根据索引返回对应数据
         */
        public PoiItem getPoiItem(int index) {
            // Out-of-range indexes, including the -1 from getPoiIndex, return null instead of
            // throwing.
            if (index < 0 || index >= mPois.size()) {
                return null;
            }
            return mPois.get(index);
        }

        /**
         * 返回当前marker对应的图标资源
         */
        protected BitmapDescriptor getBitmapDescriptor(int index) {
            // Indexes 0 to 9 map to the numbered icons; e.g. index 3 uses poi_marker_4.
            if (index < 10) {
                return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                        getResources(), markers[index]));
            }
            return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.drawable.location_marker));

        }
    }

    private void notifyData(List<PoiItem> poiItems) {
        // The first call creates the adapter and its click listener; later calls only swap the
        // data. The listener reads adapter.getData() at click time, so it always sees the current
        // list.
        if (adapter == null) {
            adapter = new GdPoiInfoListAdapter(this, poiItems);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new GdPoiInfoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PoiItem poiItem = adapter.getData().get(position);
                    // finish() only schedules closing the activity, so the events below are still
                    // posted.
                    finish();
                    // When opened from address management, the activity list kept by FinishUtils
                    // is closed too and the POI is posted as a LocationRequestBean plus a
                    // BusinessCircleBean wrapping it, tagged map_location_select; otherwise the
                    // raw PoiItem is posted.
                    if (isFromAddressSelect) {
                        FinishUtils.getInstance().finishActivityList();
                        LocationRequestBean locationRequestBean = new LocationRequestBean();
                        locationRequestBean.setNeedUpdate(true);
                        locationRequestBean.setRegionName(poiItem.getCityName());
                        locationRequestBean.setRequestFrom("map_location_select");
                        locationRequestBean.setProvince(poiItem.getProvinceName());
                        locationRequestBean.setDistrict(poiItem.getAdName());
                        locationRequestBean.setCity(poiItem.getCityName());
                        locationRequestBean.setLocation_name(poiItem.getTitle());
                        locationRequestBean.setLocationName(poiItem.getTitle());
                        // Stored as "longitude,latitude", e.g. "116.474067,39.991958" for the
                        // starting point.
                        locationRequestBean.setUserLongitude(poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude());
                        BusinessCircleBean businessCircleBean = new BusinessCircleBean();
                        businessCircleBean.setLocationBean(locationRequestBean);
                        EventBus.getDefault().post(locationRequestBean);
                        EventBus.getDefault().post(businessCircleBean);
                    } else {
                        EventBus.getDefault().post(poiItem);
                    }
                }
            });
        } else {
            adapter.setData(poiItems);
        }
    }

    /**
     * Same flow as notifyData for the suggestion list; the only difference in what is posted is
     * the request tag search_location_select.
     */
    private void notifySugData(List<PoiItem> sugPoiItems) {
        if (sugAdapter == null) {
            sugAdapter = new GdPoiInfoListAdapter(this, sugPoiItems);
            sugRecyclerView.setAdapter(sugAdapter);
            sugAdapter.setOnItemClickListener(new GdPoiInfoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PoiItem poiItem = sugAdapter.getData().get(position);
                    finish();
                    if (isFromAddressSelect) {
                        FinishUtils.getInstance().finishActivityList();
                        LocationRequestBean locationRequestBean = new LocationRequestBean();
                        locationRequestBean.setNeedUpdate(true);
                        locationRequestBean.setRegionName(poiItem.getCityName());
                        locationRequestBean.setRequestFrom("search_location_select");
                        locationRequestBean.setProvince(poiItem.getProvinceName());
                        locationRequestBean.setDistrict(poiItem.getAdName());
                        locationRequestBean.setCity(poiItem.getCityName());
                        locationRequestBean.setLocation_name(poiItem.getTitle());
                        locationRequestBean.setLocationName(poiItem.getTitle());
                        locationRequestBean.setUserLongitude(poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude());
                        BusinessCircleBean businessCircleBean = new BusinessCircleBean();
                        businessCircleBean.setLocationBean(locationRequestBean);
                        EventBus.getDefault().post(locationRequestBean);
                        EventBus.getDefault().post(businessCircleBean);
                    } else {
                        EventBus.getDefault().post(poiItem);
                    }
                }
            });
        } else {
            sugAdapter.setData(sugPoiItems);
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only result code 1000 is processed; results with any other code are dropped without
        // notice.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result whose query is not the latest one is ignored, so typing fast cannot
                // show stale POIs.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    //取得第一页的poiItem数据
                    poiItems = poiResult.getPois();
                    // Old markers are removed and then the whole map is cleared, which also
                    // removes the centre marker added in onCameraChangeFinish.
                    if (poiOverlay != null) {
                        poiOverlay.removeFromMap();
                    }
                    aMap.clear();
                    poiOverlay = new myPoiOverlay(aMap, poiItems);
                    poiOverlay.addToMap();
                    // The same list feeds both adapters, so a nearby search also refills the
                    // suggestion list and a keyword search also refills the nearby list.
                    notifyData(poiItems);
                    notifySugData(poiItems);
                }
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The location SDK's privacy consent calls are made before the client is constructed,
        // which the SDK checks at construction.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // The client is created only once; its constructor declares a checked exception, which is
        // printed and leaves the client null.
        if (mLocationClient == null) {
            try {
                //初始化定位
                mLocationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mLocationClient.setLocationListener(this);

                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //获取一次定位结果
                mLocationOption.setOnceLocation(true);

                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Results arrive in onGeocodeSearched because this activity is the listener.
        geocoderSearch = new GeocodeSearch(this);

        geocoderSearch.setOnGeocodeSearchListener(this);

        // Styles the blue location dot with a custom icon, black border of width 1 and a
        // translucent blue accuracy circle.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        //自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as location source, enabling the location layer makes the map call
        // activate, which hands over mListener and starts location.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the map has an active listener; error code 0 is the only case
        // treated as success.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // A successful fix moves the camera there and reruns the nearby search, using the
                // fix's province as the city limit.
                latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14), 1000L, null);
                city = amapLocation.getProvince();
                doSearchQuery(deepType);

            } else {
                // Failed fixes are only logged with their code and message; the map stays where it
                // was.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Relies on setUpMap having created mLocationClient, which it does before
        // setMyLocationEnabled triggers this call.
        mListener = listener;
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Releases and drops the client; setUpMap only creates a new one when it runs again.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each finished camera move, including the animations started in this class, makes the new
        // centre the search point, marks it and searches again.
        latlng = cameraPosition.target;
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latlng));
        doSearchQuery(deepType);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only code 1000 with at least one address is used; the first address moves the camera at
        // zoom 14 and becomes the search centre, limited to the picked city.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(
                                new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()),
                                14));
                latlng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                city = currentCity;
                doSearchQuery(deepType);

            }
        }
    }

    /**
     * Reverse geocode results are not used.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    }


    @Override
    public void eventBus(String tag) {
        // Handles location progress tags for the city picker; any other tag is ignored.
        if (tag == null) {
            return;
        }
        if (tag.contains("event_locate_loading")) {
            CityPicker.from(mContext).locateLoading();
        } else if (tag.contains("event_locate_succeed")) {
            // Expects "event_locate_succeed:<place>"; e.g. "event_locate_succeed:上海市浦东新区" matches
            // a stored region named "上海市" because the place text contains it.
            String[] split = tag.split(":");
            if (split != null && split.length > 1) {
                try {
                    List<CityBean> cityBeans = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
                    if (cityBeans != null) {
                        for (CityBean cityBean : cityBeans) {
                            // The first stored city whose name appears in the located text
                            // completes the picker and returns; with no match, or a database
                            // error, the picker is told location failed.
                            if (split[1].contains(cityBean.getRegionName())) {
                                CityPicker.from(mContext).locateComplete(new LocatedCity(cityBean.getRegionName(),
                                        cityBean.getMerchantId(), cityBean.getRegionId()), 132);
                                return;
                            }
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                CityPicker.from(mContext).locateFailed();
            } else {
                CityPicker.from(mContext).locateFailed();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_city_container, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Back closes the screen, the city area opens the picker, and cancel leaves the search.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_city_container:
                goToCityPicker();
                break;
            case R.id.tv_cancel:
                // Clearing focus hides the suggestions through the focus listener; clearing the
                // text starts no search because onTextChanged skips empty text.
                etSearch.clearFocus();
                etSearch.setText("");
                hideSoftInput();
                break;
        }
    }


    /**
     * Builds the picker's lists from the CityBean table: rows flagged "1" go to hot cities and
     * every row to the full list, while history comes from the cached JSON list.
     */
    private void goToCityPicker() {
        List<HotCity> hotCities = new ArrayList<>();
        List<HistoryCity> historyCities = new ArrayList<>();
        List<City> allCities = new ArrayList<>();
        try {
            List<CityBean> cityBeans = DBHelper.getInstance().getDbManager()
                    .selector(CityBean.class)
                    .findAll();
            if (cityBeans != null) {
                for (CityBean cb : cityBeans) {
                    // A row whose hot flag is null throws here; the catch below swallows it, so
                    // the picker opens with the rows read so far.
                    if (cb.getIsHotRegion().equals("1")) {
                        hotCities.add(new HotCity(cb.getRegionName(), cb.getMerchantId(), cb.getRegionId()));
                    }
                    allCities.add(new City(cb.getRegionName(), cb.getMerchantId(), cb.getSort(), cb.getRegionId()));
                }
            }
            String string = OleCacheUtils.fetchHistorySelectLocationCityJson();
            Gson gson = new Gson();
            List<CityBean> historySelectCities = gson.fromJson(string, new TypeToken<List<CityBean>>() {
            }.getType());
            if (historySelectCities != null) {
                for (CityBean cb : historySelectCities) {
                    historyCities.add(new HistoryCity(cb.getRegionName(), cb.getMerchantId(), cb.getRegionId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The located city is shown only if one exists and the last position pick was under 30
        // minutes (1,800,000 ms) ago; e.g. stored time 1,000,000 and now 2,900,000 differ by
        // 1,900,000, so the cached city name is used with empty ids. With no stored time,
        // locationTime stays 0 and the fallback always applies.
        CityBean result = getLocationCity();
        long locationTime = 0;
        if (!TextUtils.isEmpty(OleCacheUtils.fetchLatlySelectPositionTime())) {
            locationTime = Long.parseLong(OleCacheUtils.fetchLatlySelectPositionTime().toString().trim());
        }
        long currentTime = System.currentTimeMillis();
        LocatedCity locateCity;
        if (result == null || currentTime - locationTime >= 30 * 60 * 1000) {
            //没定位过 或者 定位时间已经过了30分钟
            locateCity = new LocatedCity(OleCacheUtils.fetchLocationCityName(), "", "");
        } else {
            locateCity = new LocatedCity(result.getRegionName(), result.getMerchantId(), result.getRegionId());
        }
        CityPicker.from(mContext)
                .setLocatedCity(locateCity)
                .setHotCities(hotCities)
                .setHistoryCities(historyCities)
                .setAllCities(allCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city, String customerServicePhone) {
                        selectCity(city);
                    }

                    @Override
                    public void onLocate() {
                        // Both coarse and fine location permissions are required; with both, the
                        // pick time is stored and location restarts, otherwise the picker is
                        // completed with a fixed fallback city.
                        PackageManager pm = mContext.getPackageManager();
                        boolean cordPermission = (pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
                        boolean finePermission = (pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
                        if (cordPermission && finePermission) {
                            OleCacheUtils.saveLatlySelectPositionTime("" + System.currentTimeMillis());
                            ((BaseActivity) mContext).initGdLocation(false);
                        } else {
                            //没有定位权限时回退到默认城市
                            CityPicker.from(mContext).locateComplete(new LocatedCity("北京市", "北京市", "101280601"), 1004);
                        }
                    }

                    @Override
                    public void requestPermission() {
                        //动态申请权限
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                    }

                    @Override
                    public void onRefreshAll() {
                        // A refresh in the picker reloads all cities from the network.
                        getNewCities();
                    }

                    @Override
                    public void onSearch(String input) {
                        // Matches input against region name or sort text with SQL LIKE, e.g. "北"
                        // matches "北京市"; database errors are printed and an empty or partial list
                        // is shown.
                        List<City> searchCities = new ArrayList<>();
                        try {
                            List<CityBean> cityBeans = DBHelper.getInstance().getDbManager()
                                    .selector(CityBean.class).where("regionName", "like", "%" + input + "%").
                                            or("sort", "like", "%" + input + "%").findAll();
                            if (cityBeans != null) {
                                for (CityBean cb : cityBeans) {
                                    searchCities.add(new City(cb.getRegionName(), cb.getMerchantId(), cb.getSort(), cb.getRegionId()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CityPicker.from(mContext).refreshSearch(searchCities);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * A null city is ignored; otherwise it is cached as the selected city, shown in tvCity and
     * geocoded.
     */
    private void selectCity(City city) {
        if (city != null) {
            String name = city.getName();
            CityBean cityBean = new CityBean();
            cityBean.setRegionName(city.getName());
            cityBean.setRegionId(city.getCode());
            // The picker's province and pinyin fields are stored as merchantId and sort, the same
            // fields the picker was built from.
            cityBean.setMerchantId(city.getProvince());
            cityBean.setSort(city.getPinyin());
            OleCacheUtils.saveSelectLocationCityJson(new Gson().toJson(cityBean));
            currentCity = name;
            tvCity.setText(name);
            aMap.setOnMapClickListener(null);
            // Geocodes "<name>政府" within that city, e.g. "杭州市政府" in "杭州市"; onGeocodeSearched then
            // moves the map and searches with currentCity.
            GeocodeQuery query = new GeocodeQuery(name + "政府", name);
            geocoderSearch.getFromLocationNameAsyn(query);
        }
    }


    //获取城市信息
    private void getNewCities() {
        // Only return code "00000" with a non-empty list of initial-letter groups is used;
        // anything else leaves the table and picker unchanged.
        ServiceManger.getInstance().getNewAllCityList(new BaseRequestCallback<NewCityResponse>() {
            @Override
            public void onSuccess(NewCityResponse response) {
                if (response != null && response.getReturncode() != null && "00000".equals(response.getReturncode())) {
                    if (response.getData() != null && response.getData().getInitialWordRegions() != null && response.getData().getInitialWordRegions().size() > 0) {
                        List<HotCity> hotCities = new ArrayList<>();
                        List<City> cities = new ArrayList<>();
                        List<CityBean> cityBeans = new ArrayList<>();
                        // Flattens the groups: each region becomes a City and a CityBean whose
                        // sort is the group's initial word, and hot status 1 also adds it to the
                        // hot list and flags the row "1".
                        for (int i = 0; i < response.getData().getInitialWordRegions().size(); i++) {
                            if (response.getData().getInitialWordRegions().get(i).getRegions() != null && response.getData().getInitialWordRegions().get(i).getRegions().size() > 0) {
                                for (int j = 0; j < response.getData().getInitialWordRegions().get(i).getRegions().size(); j++) {
                                    CityBean cityBean = new CityBean();
                                    cityBean.setSort(response.getData().getInitialWordRegions().get(i).getInitialWord());
                                    cities.add(new City(response.getData().getInitialWordRegions().get(i).getRegions().get(j).getName(), "", cityBean.getSort(), response.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode()));
                                    cityBean.setRegionName(response.getData().getInitialWordRegions().get(i).getRegions().get(j).getName());
                                    cityBean.setRegionId(response.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode());
                                    if (response.getData().getInitialWordRegions().get(i).getRegions().get(j).getHotStatus() == 1) {
                                        cityBean.setIsHotRegion("1");
                                        hotCities.add(new HotCity(response.getData().getInitialWordRegions().get(i).getRegions().get(j).getName(), "", response.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode()));
                                    } else {
                                        cityBean.setIsHotRegion("0");
                                    }
                                    cityBeans.add(cityBean);
                                }
                            }
                        }

                        // The table is emptied and refilled; a failure in either call is only
                        // printed, and the picker is refreshed from the in-memory lists
                        // regardless.
                        try {
                            DBHelper.getInstance().getDbManager().delete(CityBean.class);
                            DBHelper.getInstance().getDbManager().saveOrUpdate(cityBeans);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        CityPicker.from(mContext).setHotCities(hotCities).refreshAllCity(cities);

                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    //网络获取城市信息
    private void getCities() {
        // Loads the full city list through the older endpoint and parses the string response
        // itself.
        Map<String, String> params = new HashMap<>(1);
        ServiceManger.getInstance().getAllCityList(params, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    CityListResponse result = new Gson().fromJson(response, CityListResponse.class);
                    if (result != null && result.getRETURN_DATA() != null) {
                        // A response with data but a code other than "S0A00000" only shows its
                        // description and changes nothing.
                        if (!"S0A00000".equals(result.getRETURN_CODE())) {
                            ToastUtil.showToast(result.getRETURN_DESC());
                            return;
                        }
                        CityListResponse.CityListData cityListData = result.getRETURN_DATA();
                        CityBean defaultCity = new CityBean();
                        defaultCity.setRegionId(cityListData.getDefaultRegionId());
                        defaultCity.setRegionName(cityListData.getDefaultRegionName());
                        // The server's default city is cached as JSON before the city lists are
                        // rebuilt.
                        OleCacheUtils.saveDefaultCity(new Gson().toJson(defaultCity));
                        List<HotCity> hotCities = new ArrayList<>();
                        List<City> cities = new ArrayList<>();
                        if (cityListData != null) {
                            // Each record becomes a picker City, the records replace the CityBean
                            // table, and the separate hot list fills the hot cities.
                            for (CityBean cityBean : cityListData.getRecordList()) {
                                cityBean.setSort(cityBean.getSort());
                                cities.add(new City(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getSort(), cityBean.getRegionId()));
                            }
                            try {
                                DBHelper.getInstance().getDbManager().delete(CityBean.class);
                                DBHelper.getInstance().getDbManager().saveOrUpdate(cityListData.getRecordList());
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            for (CityBean cityBean : cityListData.getHotCityList()) {
                                hotCities.add(new HotCity(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getRegionId()));

                            }
                            CityPicker.from(mContext).setHotCities(hotCities).refreshAllCity(cities);
                        }
                    }
                } catch (Exception e) {
                    //解析失败时使用本地城市数据
                    Gson gson = new Gson();
                    // Any exception above, including a parse failure, falls back to the bundled
                    // AddressInfo.json asset and repeats the same caching, table replacement and
                    // picker refresh.
                    AddressUtils mAddressUtil = new AddressUtils();
                    String json = mAddressUtil.getJson(GdMapLocateActivity.this, "AddressInfo.json");
                    CityListResponse result = gson.fromJson(json, CityListResponse.class);
                    CityListResponse.CityListData cityListData = result.getRETURN_DATA();
                    CityBean defaultCity = new CityBean();
                    defaultCity.setRegionId(cityListData.getDefaultRegionId());
                    defaultCity.setRegionName(cityListData.getDefaultRegionName());
                    OleCacheUtils.saveDefaultCity(new Gson().toJson(defaultCity));
                    List<HotCity> hotCities = new ArrayList<>();
                    List<City> cities = new ArrayList<>();
                    if (cityListData != null) {
                        for (CityBean cityBean : cityListData.getRecordList()) {
                            cityBean.setSort(cityBean.getSort());
                            cities.add(new City(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getSort(), cityBean.getRegionId()));
                        }
                        try {
                            DBHelper.getInstance().getDbManager().delete(CityBean.class);
                            DBHelper.getInstance().getDbManager().saveOrUpdate(cityListData.getRecordList());
                        } catch (DbException e1) {
                            e1.printStackTrace();
                        }
                        for (CityBean cityBean : cityListData.getHotCityList()) {
                            hotCities.add(new HotCity(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getRegionId()));

                        }
                        CityPicker.from(mContext).setHotCities(hotCities).refreshAllCity(cities);
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                // A request failure shows the message as a toast after the base handling.
                super.onFailed(msg);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
