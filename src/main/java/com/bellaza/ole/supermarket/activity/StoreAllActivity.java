/*
 * Shows a paged list of stores for one city, with pull-to-refresh, load-more and a province/city
 * wheel for choosing the city. The list request always sends the city name shown in the title as
 * its region, so picking a city rewrites that text and then reloads. pageNum, isRefresh and
 * totalCount are shared between the list request, its callbacks and showData. A refresh resets the
 * page to zero and marks the next result to replace the list, while load-more simply asks for the
 * next page. Each list request also fetches the region tree and re-initialises the picker with it.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.supermarket.adapter.StoreListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.MerChantRegionResponse;
import com.bellaza.ole.supermarket.model.StoreData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CommonDiaglog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店全部列表
 */
public class StoreAllActivity extends BaseActivity {


    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refresh_layout;
    @BindView(R.id.list)
    RecyclerView listview;
    private StoreListAdapter adapter;
    /**
     * Rows from every page loaded so far; handed to the adapter after each append.
     */
    private List<StoreData.StoreItemData> datas = new ArrayList<>();
    private CommonDiaglog commonDiaglog;

    /**
     * Set up with its bundled data in initCityPick, then set up again with the server's regions
     * after each successful region response.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Set by refresh and by city selection; showData uses it once to clear the old rows before
     * appending, then resets it.
     */
    private boolean isRefresh = false;
    /**
     * Last page requested, not last page received; getDataByCity pre-increments it, so 0 means the
     * next request asks for page 1.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Store total reported by the server, compared with datas.size() to decide whether load-more
     * stays enabled.
     */
    private int totalCount = 0;
    /**
     * Reused between requests and cleared each time, so no key from an earlier call lingers.
     */
    private Map<String, Object> params;

    /**
     * Views must be bound and the title initialised before getDataByCity reads the city text from
     * title_iv_1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        lines.setVisibility(View.GONE);
        initBackButton();
        setBarTitle("全部门店");
        initTitle();
        initView();
        initCityPick();
        getDataByCity();
    }

    /**
     * Configures the two-level province/city wheel; the default selection falls back to fixed
     * names when the app has no stored province or city.
     */
    private void initCityPick() {
        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .title("城市定位")//标题
                .titleTextSize(20)//标题文字大小
                .titleTextColor("#222222")//标题文字颜色
                .titleBackgroundColor("#FFFFFF")//标题栏背景色

                .confirTextColor("#d9be64")//确认按钮文字颜色
                .confirmText(getResources().getString(R.string.confirm))//确认按钮文字
                .confirmTextSize(17)//确认按钮文字大小

                .cancelTextColor("#b6b6b6")//取消按钮文字颜色
                .cancelText(getResources().getString(R.string.cancel))//取消按钮文字
                .cancelTextSize(17)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示省市两级
                .showBackground(true)//是否显示半透明背景

                .visibleItemsCount(5)
                .province(TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationProvinceName()) ? "广东省" : BaseApplication.getInstance().fetchLocationProvinceName())//默认显示的省份
                .city(TextUtils.isEmpty(BaseApplication.getInstance().fetchStoreCity()) ? "深圳市" : BaseApplication.getInstance().fetchStoreCity())//默认显示的城市
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//县滚轮是否可以循环滚动

                .drawShadows(false)//滚轮不显示模糊效果

                .setLineColor("#00000000")
                .setLineHeigh(0)
                .setShowGAT(false)//不显示港澳台数据
                .setCustomItemLayout(R.layout.item_city)//自定义item布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局中id
                .backgroundColor("#FFFFFF")
                .build();
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            // The chosen city name becomes the title text that getDataByCity sends as regionName;
            // resetting the page and flagging a refresh makes the result replace the list rather
            // than extend it.
            @Override
            public void onSelected(final ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);

                title_iv_1.setText(city.getName());
                isRefresh = true;
                pageNum = 0;
                getDataByCity();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * Created on first need and reused on later calls.
     */
    private void showDialog() {
        if (commonDiaglog == null) {
            commonDiaglog = new CommonDiaglog(this,
                    "定位失败", "当前获取不到用户的位置信息。请点击右上角的定位图标进行位置设置", "确定");
        }
        commonDiaglog.show();
    }

    /**
     * Requests the next page of stores for the city in the title, then separately requests the
     * region tree for the picker.
     */
    private void getDataByCity() {
        if (params == null) {
            params = new HashMap<>();
        }else{
            params.clear();
        }
        // Kept locally so the callbacks can tell whether pageNum has moved since this request was
        // sent. For example, pageNum 2 becomes page 3, sent with pageSize 10.
        final int page = ++pageNum;
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("regionName", title_iv_1.getText().toString());
        ServiceManger.getInstance().getMerchantListData(params, new BaseRequestCallback<StoreData>() {
            @Override
            public void onSuccess(StoreData data) {
                Log.v("门店列表：" + data);
                // Only this return code counts as success; any other code still arrives in
                // onSuccess and shows the server's description.
                if (TextUtils.equals("S0A00000", data.getRETURN_CODE())) {
                    totalCount = data.getRETURN_DATA().getTotal();
                    showData(data.getRETURN_DATA().getMerchants());
                } else {
                    // Undoes the increment so the same page is asked for next time, but only if no
                    // later request or refresh has changed pageNum. If a refresh reset it to 0 and
                    // raised it to 1 while page 3 was pending, 1 does not equal 3, so pageNum is
                    // left alone.
                    if (pageNum == page) {
                        pageNum--;
                    }
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.loading);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                Log.e("获取附近门店出错：" + msg);
                if (pageNum == page) {
                    pageNum--;
                }
                super.onFailed(msg);
                mDialog.dissmissDialog();
            }

            // Ends the spinner and both pull states on every outcome, so the layout can be pulled
            // again.
            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });


        // Returns early on any other code, and onFailed is not overridden here, so a failed region
        // request leaves the picker with its earlier data.
        ServiceManger.getInstance().getMerchantRegion(new HashMap<String, Object>(), new BaseRequestCallback<MerChantRegionResponse>() {
            @Override
            public void onSuccess(MerChantRegionResponse merChantRegionResponse) {
                if (!"S0A00000".equals(merChantRegionResponse.getRETURN_CODE())) {
                    return;
                }

                if (merChantRegionResponse.getRETURN_DATA() != null) {
                    List<MerChantRegionResponse.Provience> merChantRegionResponses = merChantRegionResponse.getRETURN_DATA();
                    ArrayList<ProvinceBean> provinceBeans = new ArrayList<>();
                    for (MerChantRegionResponse.Provience provience : merChantRegionResponses) {
                        ProvinceBean provinceBean = new ProvinceBean();
                        provinceBean.setId(provience.getId());
                        provinceBean.setName(provience.getName());
                        ArrayList<CityBean> cityBeans = new ArrayList<>();
                        // Each city gets an empty district list, which matches the
                        // province-and-city wheel type.
                        for (MerChantRegionResponse.City city : provience.getChildren()) {
                            CityBean cityBean = new CityBean();
                            cityBean.setId(city.getId());
                            cityBean.setName(city.getName());
                            ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                            cityBean.setCityList(districtBeans);
                            cityBeans.add(cityBean);
                        }

                        provinceBean.setCityList(cityBeans);
                        provinceBeans.add(provinceBean);
                    }
                    // Replaces the picker's data with the server regions, so only those provinces
                    // and cities can be picked.
                    mPicker.init(mContext, provinceBeans);
                }


            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

    /**
     * Appends a page, after clearing on refresh, and keeps load-more enabled only while fewer rows
     * are held than the server total. With a total of 25 and 10 per page, pages 1 and 2 give 20
     * rows and load-more stays on; page 3 brings 25 and turns it off.
     */
    private void showData(List<StoreData.StoreItemData> newdatas) {

        if (isRefresh) {
            isRefresh = false;
            datas.clear();
        }
        datas.addAll(newdatas);
        adapter.setData(datas);


        if (datas.size() >= totalCount) {
            refresh_layout.setCanLoadMore(false);
        } else {
            refresh_layout.setCanLoadMore(true);
        }

    }

    /**
     * Load-more starts disabled and showData switches it on only once a page shows there are more
     * rows.
     */
    private void initView() {

        refresh_layout.setCanLoadMore(false);
        refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isRefresh = true;
                pageNum = 0;
                getDataByCity();
            }

            // No reset here: pageNum keeps its value, so the request asks for the page after the
            // last one requested.
            @Override
            public void loadMore() {
                getDataByCity();
            }
        });

        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreListAdapter(StoreAllActivity.this);
        adapter.setOnItemClickListener(new OnItemClickListener<StoreData.StoreItemData>() {
            @Override
            public void OnItemClick(StoreData.StoreItemData o, int pos) {
                Log.v("点击item的类型是：" + o.getName());
                Intent intent = new Intent(StoreAllActivity.this, StoreDetailActivity.class);
                // StoreDetailActivity reads this key with getStringExtra to fetch the detail.
                intent.putExtra("store_id", o.getId());
                startActivityWithAnim(intent);
            }
        });
        listview.setAdapter(adapter);
    }

    /**
     * Shows the stored store city as a tappable title that opens the picker; when no city is
     * stored, a dialog asks the user to set the location.
     */
    private void initTitle() {
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setEllipsize(TextUtils.TruncateAt.END);
        title_iv_1.setText(BaseApplication.getInstance().fetchStoreCity());

        locaiton.setVisibility(View.VISIBLE);
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicker.showCityPicker();
            }
        });

        if(TextUtils.isEmpty(BaseApplication.getInstance().fetchStoreCity())){
            showDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_all_list_layout;
    }
}
