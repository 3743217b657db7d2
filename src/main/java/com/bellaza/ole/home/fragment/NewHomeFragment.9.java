package com.bellaza.ole.home.fragment;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.adapter.HomeArticleAdapter;
import com.bellaza.ole.home.adapter.HomeEndAdapter;
import com.bellaza.ole.home.adapter.HomeFourProductsAdapter;
import com.bellaza.ole.home.adapter.HomeNewMemberClassAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.NewHomeProductAdapter;
import com.bellaza.ole.home.adapter.NewHomeThreeProductAdapter;
import com.bellaza.ole.home.model.AlterInfoResponse;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.PointHomeActivity;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.NewClassNavAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.NewCityResponse;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.supermarket.model.SelectCityResponse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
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
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

/**
 * Home page fragment. It shows a floor list built from type delegates, a search bar, a city
 * chooser, a message entry and an invitation float. It also receives banner callbacks from
 * MarketBannerAdapter.
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {

    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;
    @BindView(R.id.im_invitation)
    ImageView im_invitation;//邀请送积分浮窗按钮
    @BindView(R.id.im_invitation_close)
    ImageView im_invitation_close;//邀请送积分浮窗关闭按钮
    @BindView(R.id.one_line)
    ImageView one_line;
    @BindView(R.id.two_line)
    ImageView two_line;
    @BindView(R.id.three_line)
    ImageView three_line;
    @BindView(R.id.four_line)
    ImageView four_line;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @BindView(R.id.xx_cart)
    RelativeLayout xx_cart;

    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.fragment_market_tab_title_search_layout)
    RelativeLayout fragmentMarketTabTitleSearchLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_check_city_tips)
    TextView tvCheckCityTips;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_search_container)
    RelativeLayout rlSearchContainer;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private boolean isLogin;
    private NewFloorAdapter mAdapter;
    private NewHomePageDataResopnse.TemplateBean bean;
    private AlterInfoResponse.AlterInfo alterInfo;

    /**
     * Callback code 0x12 carries a Disposable in values[0], which is handed to addDisposable.
     */
    public interface NewHomeFragmengCallBack {
        void onCallback(int callmethod, Object... values);
    }

    private void initView() {
        int width = BaseApplication.getDeviceWidth();
        three_line.setVisibility(View.GONE);
        two_line.setVisibility(View.GONE);
        four_line.setVisibility(View.GONE);
        one_line.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params_scan = (RelativeLayout.LayoutParams) rlCart.getLayoutParams();
        // The margin is scaled from a 375-wide design. Multiplying before dividing matters with
        // integer math: width 1080 gives 10800 / 375 = 28, while 10 / 375 would be 0.
        params_scan.rightMargin = 10 * width / 375;
        rlCart.setLayoutParams(params_scan);

        RelativeLayout.LayoutParams search_Params = (RelativeLayout.LayoutParams) rlSearchContainer.getLayoutParams();
        search_Params.leftMargin = 10 * width / 375;
        search_Params.rightMargin = 10 * width / 375;
        rlSearchContainer.setLayoutParams(search_Params);
        // Only pull-to-refresh is used; loading more is disabled and its callback is left empty.
        pull_layout.setCanLoadMore(false);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getHomeData("refresh");


            }

            @Override
            public void loadMore() {

            }
        });
        NewHomeFragmengCallBack fragmentCallBack = new NewHomeFragmengCallBack() {
            @Override
            public void onCallback(int callmethod, Object... values) {

                switch (callmethod) {
                    case 0x12:

                        addDisposable((Disposable) values[0]);
                        break;
                    default:
                        break;
                }

            }
        };

        //首页
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each delegate renders one kind of floor. All of them must be added before the adapter is
        // set on the recycler below.
        mAdapter = new NewFloorAdapter(mContext);
        mAdapter.addDelegate(new MarketBannerAdapter(mContext, this));
        mAdapter.addDelegate(new MarketAdverAdapter(mContext));

        mAdapter.addDelegate(new PointHomeProductsAdapter(mContext));
        mAdapter.addDelegate(new PointHomeProductsTwoAdapter(mContext));

        mAdapter.addDelegate(new SuperSjAdapter(mContext));

        mAdapter.addDelegate(new NewHomeProductAdapter(mContext));
        mAdapter.addDelegate(new NewHomeThreeProductAdapter(mContext));

        mAdapter.addDelegate(new HomeArticleAdapter(mContext));

        mAdapter.addDelegate(new HomeNewMemberClassAdapter(mContext));

        mAdapter.addDelegate(new HomeFourProductsAdapter(mContext));

        mAdapter.addDelegate(new MarkIconAdapter(mContext));

        mAdapter.addDelegate(new MarketTopAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigOneAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigTwoAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigThreeAdapter(mContext));

        mAdapter.addDelegate(new NewClassNavAdapter(mContext));

        mAdapter.addDelegate(new HomeEndAdapter(mContext));


        recycler.setAdapter(mAdapter);

        // A cached home page, if present, is rendered right away. Any parse or render exception is
        // swallowed, so a bad cache leaves the list as it was.
        String sJson = OleCacheUtils.fetchHomePage();
        if (!TextUtils.isEmpty(sJson)) {
            try {
                pressData(new Gson().fromJson(sJson, NewMarketResopnse.class), false);
            } catch (Exception e) {
            }
        }

        // The host activity must be a MainActivity with a non-null default city, or this cast and
        // call throw.
        BaseApplication.getInstance().saveLocationName(((MainActivity)getActivity()).getDefaultCity().getRegionName());


        im_invitation_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_invitation.setVisibility(View.GONE);
            }
        });
        xx_cart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Login is re-read on every click, so logging in or out after setup takes effect.
                isLogin = MemberUtils.isLogin();
                if (isLogin) {
                    UmengEventUtils.messageCenterButton();
                    toIntent(MsgCenterActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
            }
        });
        im_invitation.setOnClickListener(new View.OnClickListener() {//跳转
            @Override
            public void onClick(View view) {

                // Clicks do nothing until alterInfo has been set and has a link target.
                if (null != alterInfo) {
                    OleLinkToBean linkTo = alterInfo.getLinkTo();
                    if (linkTo == null) return;
                    OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                    linkToBean.LinkToActivity(mContext, false);
                }

            }
        });
        // Posted so the scroll runs after the adapter is attached and laid out.
        recycler.post(new Runnable() {
            @Override
            public void run() {
                recycler.scrollToPosition(0);
            }
        });

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAddressSelect();
            }
        });

        fragmentMarketTabTitleSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSearch();
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSearch();
            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toIntent(PointHomeActivity.class);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeCityCheckView();
            }
        });
        tvCheckCityTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location event is logged only when hosted in MainActivity. The tip is
                // removed either way.
                if(mContext instanceof MainActivity){
                    String cityName = tvCheckCityTips.getText().toString();
                    UmengEventUtils.appLocation(getString(R.string.event_pagename_home),
                            cityName ,getString(R.string.event_value_location_self)
                    );
                }

                removeCityCheckView();
            }
        });
        tvCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }


    private void goToAddressSelect() {

        Intent intent = new Intent(mContext, AddressSelectActivity.class);
        // Request code 32322 is checked again in onActivityResult.
        startActivityForResult(intent, 32322);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match what AddressSelectActivity sets. A standard RESULT_OK would not
        // pass this check.
        if (requestCode == 32322 && resultCode == 32323) {
            // With a matching result code, data is assumed to be non-null.
            Log.d("onActivityResult", new Gson().toJson(data.getSerializableExtra("location")));
            LocationRequestBean locationRequestBean = (LocationRequestBean) data.getSerializableExtra("location");
            if (locationRequestBean != null) {
                tvCity.setText(locationRequestBean.getLocationName());
            }
        }
    }


    /**
     * Opens the city picker with hot, history and all cities, plus a recent located city if one
     * applies.
     */
    private void goToCitySelect() {
        List<HotCity> hotCities = new ArrayList<>();
        List<HistoryCity> historyCities = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        try {
            // The picker is built from the local CityBean table. An exception ends the loop early
            // and the picker opens with whatever was collected.
            List<CityBean> cityBeans = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
            if (cityBeans != null) {
                for (CityBean regionsBean : cityBeans) {
                    if (regionsBean.getIsHotRegion().equals("1")) {
                        hotCities.add(new HotCity(regionsBean.getRegionName(),
                                regionsBean.getMerchantId(), regionsBean.getRegionId()));
                    }
                    cities.add(new City(regionsBean.getRegionName(),
                            regionsBean.getMerchantId(), regionsBean.getSort(), regionsBean.getRegionId()));
                }
            }
            // History comes from the list that selectCity writes. A null or empty string yields no
            // history cities.
            String selectCityJson = OleCacheUtils.fetchHistorySelectLocationCityJson();
            List<CityBean> regionBeanList = new Gson().fromJson(selectCityJson,
                    new TypeToken<List<CityBean>>() {
                    }.getType());
            if (regionBeanList != null) {
                for (CityBean regionsBean : regionBeanList) {
                    historyCities.add(new HistoryCity(regionsBean.getRegionName(),
                            regionsBean.getMerchantId(), regionsBean.getRegionId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //用于判断当前时间是否超过上次定位超过半个小时
        long SPACE_TIME = 30 * 60 * 1000L;

        CityBean cityBean = ((MainActivity) getActivity()).getLocationCity();
        // The stored time must be a numeric millisecond string. Long.parseLong throws on anything
        // else, and this call is outside the try above.
        long oldLatLyTime = Long.parseLong(OleCacheUtils.fetchLatlySelectPositionTime());
        long currentTime = System.currentTimeMillis();
        LocatedCity locatedCity = null;
        // The located city is offered only if the last locate started under 30 minutes ago.
        // Example: 20 minutes gives 1,200,000 ms, which is below 1,800,000, so it is shown. 40
        // minutes hides it.
        if (cityBean != null && currentTime - oldLatLyTime < SPACE_TIME) {
            locatedCity = new LocatedCity(cityBean.getRegionName(),
                    cityBean.getMerchantId(), cityBean.getRegionId());
        }

        CityPicker.from(mContext).setLocatedCity(locatedCity).setHotCities(hotCities).setHistoryCities(historyCities).setAllCities(cities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data, String currentType) {
                        /*
                         * 埋点统计：当前页面名、所选城市名、点击类型
                         */
                        UmengEventUtils.appLocation(
                                getString(R.string.event_pagename_home),
                                data.getName(),
                                currentType
                        );
                        selectCity(data);
                    }

                    @Override
                    public void onRefreshAll() {
                        getNewCities();
                    }

                    @Override
                    public void requestPermission() {

                        // Request code 1001; the result is delivered to the hosting activity.
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                                        , Manifest.permission.ACCESS_FINE_LOCATION},
                                1001);


                    }

                    @Override
                    public void onSearch(String key) {
                        List<City> cities1 = new ArrayList<>();
                        try {
                            // Substring match on either the city name or its initial-letter sort,
                            // wildcarded on both sides.
                            List<CityBean> cityBeans = DBHelper.getInstance().getDbManager().selector(CityBean.class).where("regionName", "like", "%" + key + "%").or("sort", "like", "%" + key + "%").findAll();
                            if (cityBeans != null) {
                                for (CityBean regionsBean : cityBeans) {
                                    cities1.add(new City(regionsBean.getRegionName(),
                                            regionsBean.getMerchantId(), regionsBean.getSort(), regionsBean.getRegionId()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CityPicker.from(mContext).refreshSearch(cities1);
                    }

                    @Override
                    public void onLocate() {

                        // Both the coarse and the fine location permission are required. If either
                        // is missing, the picker gets the fixed fallback city instead of a real
                        // locate.
                        boolean isHaveLocationPermission = true;

                        PackageManager pm = mContext.getPackageManager();
                        boolean permission_location = (PackageManager.PERMISSION_GRANTED ==
                                pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, mContext.getPackageName()));
                        if (!permission_location) {
                            isHaveLocationPermission = false;
                        }

                        boolean permission_location_power = (PackageManager.PERMISSION_GRANTED ==
                                pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext.getPackageName()));
                        if (!permission_location_power) {
                            isHaveLocationPermission = false;
                        }

                        if (isHaveLocationPermission) {
                            // The time is saved before locating starts, so the 30-minute window in
                            // goToCitySelect is measured from this request.
                            OleCacheUtils.saveLatlySelectPositionTime("" + System.currentTimeMillis());
                            ((BaseActivity) mContext).initLocation();
                        } else {
                            //无定位权限时使用默认城市
                            CityPicker.from(mContext).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 1004);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    private void getNewCities() {
        ServiceManger.getInstance().getNewAllCityList(new BaseRequestCallback<NewCityResponse>() {
            @Override
            public void onSuccess(NewCityResponse cityResopnse) {
                // The list is used only with return code "00000" and at least one letter group.
                // Any other response leaves the table and picker unchanged.
                if (cityResopnse != null
                        && cityResopnse.getReturncode() != null && "00000".equals(cityResopnse.getReturncode())
                        && cityResopnse.getData() != null && cityResopnse.getData().getInitialWordRegions() != null
                        && cityResopnse.getData().getInitialWordRegions().size() > 0) {
                    List<HotCity> hotCities = new ArrayList<>();
                    List<City> cities = new ArrayList<>();
                    List<CityBean> regionsBeans = new ArrayList<>();
                    for (int i = 0; i < cityResopnse.getData().getInitialWordRegions().size(); i++) {
                        if (cityResopnse.getData().getInitialWordRegions().get(i).getRegions() != null
                                && cityResopnse.getData().getInitialWordRegions().get(i).getRegions().size() > 0) {
                            for (int j = 0; j < cityResopnse.getData().getInitialWordRegions().get(i).getRegions().size(); j++) {
                                CityBean regionsBean = new CityBean();
                                // The group's initial letter is stored as sort. onSearch matches
                                // against this field and the picker groups cities by it.
                                regionsBean.setSort(cityResopnse.getData().getInitialWordRegions().get(i).getInitialWord());
                                cities.add(new City(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getName(), "",
                                        regionsBean
                                                .getSort(), cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode()));
                                regionsBean.setRegionName(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getName());
                                regionsBean.setRegionId(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode());
                                // A hotStatus of 1 is stored as the string "1". goToCitySelect
                                // compares against exactly that string when rebuilding hot cities.
                                if(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getHotStatus() == 1){
                                    regionsBean.setIsHotRegion("1");
                                    hotCities.add(new HotCity(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getName(), "",
                                            cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode()));
                                }else {
                                    regionsBean.setIsHotRegion("0");
                                }

                                regionsBeans.add(regionsBean);
                            }
                        }
                    }
                    try {
                        // Replaces the whole CityBean table. Delete and save share one try, so if
                        // the save throws after the delete, the table is left empty. The picker is
                        // still refreshed from the in-memory lists below.
                        DBHelper.getInstance().getDbManager().delete(CityBean.class);
                        DBHelper.getInstance().getDbManager().saveOrUpdate(regionsBeans);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    CityPicker.from(mContext).setHotCities(hotCities).refreshAllCity(cities);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }


        });


    }

    private void selectCity(final City city) {
        // Sized 1 because the request carries only regionId.
        Map<String, String> regionId = new HashMap<>(1);
        regionId.put("regionId", city.getCode());
        ServiceManger.getInstance().selectCity(regionId, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String stringResponse) {
                SelectCityResponse cityResponse = new Gson().fromJson(stringResponse, SelectCityResponse.class);
                if (cityResponse == null) {
                    return;
                }
                // This endpoint signals success with "S0A00000", not the "00000" used by the city
                // list. On any other code the server's description is shown and nothing is cached.
                if (!"S0A00000".equals(cityResponse.getRETURN_CODE())) {
                    ToastUtil.showToast(cityResponse.getRETURN_DESC());
                    return;
                }
                // After a success code, RETURN_DATA is assumed to be non-null.
                CityBean regionsBean = cityResponse.getRETURN_DATA();
                regionsBean.setHistory(true);
                String selectCityJson = new Gson().toJson(regionsBean);
                OleCacheUtils.saveSelectLocationCityJson(selectCityJson);
                // Keeps a most-recent-first history of at most three cities. Any entry with the
                // same regionId is removed first, then the third entry is dropped if three remain,
                // then the new city goes in front. Example: [A,B,C] plus D gives [D,A,B]; [A,B,C]
                // plus B gives [B,A,C].
                String selectCityStr = OleCacheUtils.fetchHistorySelectLocationCityJson();
                List<CityBean> regionBeanList;
                if (!TextUtils.isEmpty(selectCityStr)) {
                    regionBeanList = new Gson().fromJson(selectCityStr,
                            new TypeToken<List<CityBean>>() {
                            }.getType());
                    CityBean delCityBean = null;
                    for (CityBean regionsBeans1 : regionBeanList) {
                        // Stored history entries must have a non-null regionId. Only the last
                        // match is kept, so only one duplicate is removed.
                        if(regionsBeans1.getRegionId().equals(regionsBean.getRegionId())){
                            delCityBean = regionsBeans1;
                        }
                    }
                    if(delCityBean!=null){
                        regionBeanList.remove(delCityBean);
                    }
                } else {
                    regionBeanList = new ArrayList<>();
                }

                // With lists written by this method the size is at most three here, so removing
                // index 2 is enough to keep the cap.
                if (regionBeanList.size() >= 3) {
                    regionBeanList.remove(2);
                }
                regionBeanList.add(0, regionsBean);
                selectCityJson = new Gson().toJson(regionBeanList);
                OleCacheUtils.saveHistorySelectLocationCityJson(selectCityJson);
                // Posted only after both the current-city and the history caches have been
                // written.
                EventBus.getDefault().post(cityResponse.getRETURN_DATA());
                // The id and name saved here come from the picked City, not from the server
                // response.
                BaseApplication.getInstance().saveLocationCityId(city.code);//保存当前城市id
                BaseApplication.getInstance().saveLocationCityName(city.getName());
                LogUtil.i("selectCity积分商场城市:" + BaseApplication.getInstance().fetchLocationCityName());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    private void goToSearch() {
        OleStatService.onEvent(mContext,"pageview_shop","category_click_search","点击搜索框");
        // The current search text is passed under "key".
        startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", etSearch.getText().toString()));
    }
}
