/*
 * Shows a dialog for picking a delivery location: the first row is the current location passed in
 * the arguments, and the following rows are the user's saved addresses fetched from the server.
 * Lifecycle order matters: onAttach reads the arguments, onCreate registers on EventBus,
 * onCreateView binds views and draws the rows, and onActivityCreated sizes the window and starts
 * the fetch, whose success redraws the rows. The selection is kept in currentPosition, where 0 is
 * the location row and n is address n-1. onConfirm posts the chosen location as a
 * LocationRequestBean on EventBus and then dismisses.
 */
package com.bellaza.ole.home.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.EnterShopDataBean;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.home.model.RegionsBean;
import com.bellaza.ole.home.model.RegionsModel;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressSelectorDialog extends AppCompatDialogFragment {


    @BindView(R.id.ll_delivery_address)
    LinearLayout llDeliveryAddress;
    @BindView(R.id.add_address)
    Button addAddress;
    /**
     * Passed in as "param1"; shown in the first row and reposted, with only its request source
     * changed, when that row is confirmed.
     */
    private LocationRequestBean locationRequestBean;
    /**
     * Passed in as "param0"; only its child delivery tags are read, to put badges on the location
     * row.
     */
    private EnterShopDataBean mEnterShopData;
    private Unbinder unbinder;
    /**
     * Index of the selected child of llDeliveryAddress: 0 is the location row and n (n ≥ 1) is
     * addresses.get(n - 1). It is reset to 0 on each successful fetch and on dismiss.
     */
    private int currentPosition = 0;
    private List<NewAddressData> addresses;
    /**
     * With 10 or more saved addresses the add button opens the address list instead of the editor;
     * see isLimited.
     */
    private int limitCount = 10;
    /**
     * Set by the caller through setIndex; only index 0 allows the skin state in onCreateView.
     */
    private int index;
    private String isSkinShow = "N";// 是否皮肤皮肤 Y是N否


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so the beans are read before the rows are first drawn;
        // showLocation and onConfirm expect both to be present.
        initVariables();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private void initVariables() {
        Bundle args = getArguments();
        if (args != null) {
            mEnterShopData = (EnterShopDataBean) args.getSerializable("param0");
            locationRequestBean = (LocationRequestBean) args.getSerializable("param1");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the subscription lets other screens ask
        // for a refetch by posting the "update_delivery_address" string.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Any other string posted on the default bus is ignored.
        switch (msg) {
            case "update_delivery_address":
                fetchAddress();
                break;
        }
    }

    private void initData() {
        fetchAddress();
    }


    private void initWindow() {
        // Called from onActivityCreated, after onCreateView, so getDialog() already has a window.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 全透明背景
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The size is a fraction of the device: on a 1080 x 2000 screen the params get 864 wide
        // and 1200 high.
        lp.height = (int) (BaseApplication.getDeviceHeight() * 0.6);
        lp.width = (int) (BaseApplication.getDeviceWidth() * 0.8);
        lp.format = PixelFormat.TRANSPARENT;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // At first draw, addresses is normally still null, so only the location row appears until
        // fetchAddress succeeds and calls initView again.
        View view = inflater.inflate(R.layout.activity_home_address_select, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // 皮肤
        if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinEnable())){// 不为空
            if (OleCacheUtils.fetchSkinEnable().equals("Y")){// 是否显示皮肤
                if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinBeginTime()) && !StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinEndTime())){// 开始结束时间不能为空
                    if (!DateTimeUtil.Morethanpredate(OleCacheUtils.fetchSkinBeginTime()) && DateTimeUtil.Morethanpredate(OleCacheUtils.fetchSkinEndTime())){// 判断是否在时间段内
                        if (index == 0){
                            isSkinShow = "Y";// 是否显示皮肤
                        }else{
                            isSkinShow = "N";// 是否显示皮肤
                        }
                    }else{
                        isSkinShow = "N";// 是否显示皮肤
                    }
                }else{
                    isSkinShow = "N";// 是否显示皮肤
                }
            }else{
                isSkinShow = "N";// 是否显示皮肤
            }
        }else{
            isSkinShow = "N";// 是否显示皮肤
        }
        ImageUtils.setGreyStyle(view, isSkinShow);
        return view;
    }

    private void initView() {
        // Clearing first lets this run again after each fetch without duplicating rows; the
        // location row is added before the address rows so that child indexes match
        // currentPosition.
        llDeliveryAddress.removeAllViews();
        showLocation();
        showAddressList();
    }

    @OnClick({R.id.add_address, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Below the limit the editor opens in add mode; at the limit the user goes to the
                // address list instead.
                if (!isLimited()) {
                    goToAddAddress();
                }else {
                    goToGoodsAddress();
                }
                break;
            case R.id.ok_btn:
                onConfirm();
                break;
        }
    }

    private void goToAddAddress() {
        Intent intent = new Intent(getContext(), EditGoodsAddressActivity.class);
        intent.putExtra("add", true);
        getContext().startActivity(intent);
    }

    private void goToGoodsAddress() {
        Intent intent = new Intent(getContext(), GoodsAddressActivity.class);
        startActivity(intent);
    }

    private void onConfirm() {
        // Position n maps to addresses.get(n - 1); the chosen address is also sent to the server
        // as the default before its location is posted.
        if(currentPosition > 0){
            NewAddressData selectData = addresses.get(currentPosition - 1);
            setDefaultAddress(selectData);
            LocationRequestBean locationRequestBeanTemp = new LocationRequestBean();
            String city = null;
            // Each field falls back across the snake_case and camelCase getters in a fixed order
            // and takes the first non-empty one; if all are empty it stays null. The city is used
            // both as region name and as city.
            if (!TextUtils.isEmpty(selectData.getCity_name())){
                city = selectData.getCity_name();
            }else  if (!TextUtils.isEmpty(selectData.getCity())){
                city = selectData.getCity();
            }else if (!TextUtils.isEmpty(selectData.getCityName())){
                city = selectData.getCityName();
            }
            String province = null;
            if (!TextUtils.isEmpty(selectData.getProvince_name())){
                province = selectData.getProvince_name();
            }else  if (!TextUtils.isEmpty(selectData.getProvince())){
                province = selectData.getProvince();
            }else if (!TextUtils.isEmpty(selectData.getProvinceName())){
                province = selectData.getProvinceName();
            }
            String locationName = null;
            if (!TextUtils.isEmpty(selectData.getLocation_name())){
                locationName = selectData.getLocation_name();
            }else if (!TextUtils.isEmpty(selectData.getLocationName())){
                locationName = selectData.getLocationName();
            }
            String userLongitude = null;
            if (!TextUtils.isEmpty(selectData.getUser_longitude())){
                userLongitude = selectData.getUser_longitude();
            }else if (!TextUtils.isEmpty(selectData.getUserLongitude())){
                userLongitude = selectData.getUserLongitude();
            }
            locationRequestBeanTemp.setRequestFrom("address_select");
            locationRequestBeanTemp.setRegionName(city);
            locationRequestBeanTemp.setCity(city);
            locationRequestBeanTemp.setLocationName(locationName);
            locationRequestBeanTemp.setDistrict(selectData.getDistrict());
            locationRequestBeanTemp.setProvince(province);
            locationRequestBeanTemp.setUserLongitude(userLongitude);
            EventBus.getDefault().post(locationRequestBeanTemp);
        }else{
            // Confirming the location row reposts the bean that was passed in, with only its
            // request source changed.
            locationRequestBean.setRequestFrom("location_select");
            EventBus.getDefault().post(locationRequestBean);
        }
        // Dismissing triggers onDismiss, which clears the selection and the loaded list.
        getDialog().dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        clearCache();
    }

    private void clearCache() {
        // The next showing starts with the location row selected and draws no old addresses before
        // a new fetch.
        currentPosition = 0;
        addresses = null;
    }

    private void setDefaultAddress(NewAddressData addressData) {
        // Builds the JSON body for createMemberAddress with the address's own id and marks it as
        // default and as the location; the response is not acted on.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("user_name", addressData.getUserName());
        paramMap.put("mobile", addressData.getMobile());
        paramMap.put("province_name", addressData.getProvinceName());
        paramMap.put("city_name", addressData.getCityName());
        paramMap.put("district_name", addressData.getDistrict());
        paramMap.put("address_name", addressData.getAddress());
        // Both address fields send the same value.
        paramMap.put("detail_address", addressData.getAddress());
        paramMap.put("house_number", addressData.getHouseNumber());
        paramMap.put("location_name", addressData.getLocationName());
        paramMap.put("is_default", true);
        paramMap.put("is_location", true);
        // The coordinate string is a "longitude,latitude" pair: for "121.5,31.2" longitude is
        // "121.5" and latitude is "31.2", so both parts must be present.
        String userLongitude = !TextUtils.isEmpty(addressData.getUser_longitude()) ? addressData.getUser_longitude() : addressData.getUserLongitude();
        paramMap.put("latitude", userLongitude.split(",")[1]);
        paramMap.put("longitude", userLongitude.split(",")[0]);
        paramMap.put("business_name",addressData.getBusiness_name());
        ServiceManger.getInstance().createMemberAddress(new Gson().toJson(paramMap), addressData.getId(), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(OleBaseResponse oleBaseResponse) {

            }
        });
    }

    /**
     * Adds child 0, showing the passed-in location name; its check mark is visible when
     * currentPosition is 0.
     */
    private void showLocation() {
        View view = View.inflate(getContext(), R.layout.item_home_local_address, null);
        TextView tvAddressName = view.findViewById(R.id.tv_address_name);
        ImageView ivThreeKm = view.findViewById(R.id.iv_three_km);
        ImageView ivTcp = view.findViewById(R.id.iv_tcp);
        ImageView ivCheck = view.findViewById(R.id.iv_check);
        tvAddressName.setText(locationRequestBean.getLocationName());
        ivThreeKm.setVisibility(View.GONE);
        ivTcp.setVisibility(View.GONE);
        if (currentPosition == 0) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the check on the previously selected row, then moves the selection to this
                // row; this relies on child indexes matching currentPosition.
                llDeliveryAddress.getChildAt(currentPosition).findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);
                currentPosition = 0;
                llDeliveryAddress.getChildAt(currentPosition).findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
            }
        });

        // Badges here come from the shop data, not the location: CITY_DELIVERY shows ivTcp and
        // FAST_DELIVERY shows ivThreeKm, and other tags are ignored.
        if (mEnterShopData.getChild_delivery_tags()!=null && mEnterShopData.getChild_delivery_tags().size()>0) {
            for (String tag : mEnterShopData.getChild_delivery_tags()) {
                if ("CITY_DELIVERY".equals(tag)) {
                    ivTcp.setVisibility(View.VISIBLE);
                } else if ("FAST_DELIVERY".equals(tag)) {
                    ivThreeKm.setVisibility(View.VISIBLE);
                }
            }
        }
        llDeliveryAddress.addView(view);
    }



    private void showAddressList() {
        // With no loaded addresses, only the location row exists.
        if (addresses == null || addresses.size() <= 0)
            return;
        for (int i = 0; i < addresses.size(); i++) {
            NewAddressData addressData = addresses.get(i);
            View view = View.inflate(getContext(), R.layout.item_home_address, null);
            TextView tvUserName = view.findViewById(R.id.tv_user_name);
            TextView tvPhoneNum = view.findViewById(R.id.tv_phone_num);
            TextView tvAddressName = view.findViewById(R.id.tv_address_name);
            ImageView defaultImg = view.findViewById(R.id.default_img);
            ImageView ivThreeKm = view.findViewById(R.id.iv_three_km);
            ImageView ivTcp = view.findViewById(R.id.iv_tcp);
            ImageView ivCheck = view.findViewById(R.id.iv_check);
            tvUserName.setText(addressData.getUser_name());
            tvPhoneNum.setText(addressData.getPhone());
            tvAddressName.setText(addressData.getDetailAddress());
            // Badge flags are computed from the delivery tags in fetchAddress.
            ivThreeKm.setVisibility(addressData.isThreekm() ? View.VISIBLE : View.GONE);
            ivTcp.setVisibility(addressData.isSameCity() ? View.VISIBLE : View.GONE);
            // Row i is child i + 1, so it is checked when currentPosition equals i + 1.
            if (i + 1 == currentPosition) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.INVISIBLE);
            }
            if (addressData.getIs_default()) {
                defaultImg.setVisibility(View.VISIBLE);
            } else {
                defaultImg.setVisibility(View.GONE);
            }
            // Copied to a final local so each listener keeps its own index; clicking sets
            // currentPosition to position + 1.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llDeliveryAddress.getChildAt(currentPosition).findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);
                    currentPosition = position + 1;
                    llDeliveryAddress.getChildAt(currentPosition).findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
                }
            });
            llDeliveryAddress.addView(view);
        }
    }



    private void fetchAddress() {
        // The callback can arrive after the dialog is gone; the result is kept, but views are
        // rebuilt only while the fragment is attached.
        ServiceManger.getInstance().getUserAddress( new BaseRequestCallback<NewAddressResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewAddressResponse response) {

                // Only state code 200 with a non-empty list updates anything; an empty list, an
                // error or a failure keeps the previous addresses and selection.
                if (response != null && 200 == response.getState_code() && response.getData() != null &&
                        response.getData().getAddresses() != null && response.getData().getAddresses().size() > 0) {
                    // A refetch moves the selection back to the location row, since row indexes
                    // may have shifted.
                    currentPosition = 0;
                    List<NewAddressData> datas = response.getData().getAddresses();
                    for (NewAddressData addressData : datas) {
                        // With a region id, the province, city and district names are looked up,
                        // and each is prefixed only when the address text does not already contain
                        // it; the address and house number follow. Example: names "P", "C", "D"
                        // with address "C D Rd" give "PC D Rd" plus the house number.
                        if (!StringUtils.isNullOrEmpty(addressData.getRegion_id())) {
                            Map<String, RegionsBean> regions = RegionsModel.getProviceAndCityAndDistrictbyId(addressData.getRegion_id());
                            RegionsBean regionProvince = regions.get("province");
                            RegionsBean regionCity = regions.get("city");
                            RegionsBean regionDistrict = regions.get("district");
                            String provinceName = regionProvince != null ? regionProvince.getName() : "";
                            String cityName = regionCity != null ? regionCity.getName() : "";
                            String districtName = regionDistrict != null ? regionDistrict.getName() : "";
                            StringBuilder detailAddressTemp = new StringBuilder();
                            String address = addressData.getAddress();
                            // A name missing from the lookup is "", which String.contains always
                            // finds, so it adds nothing.
                            if (TextUtils.isEmpty(address) || !address.contains(provinceName)) {
                                detailAddressTemp.append(provinceName);
                            }
                            if (TextUtils.isEmpty(address) || !address.contains(cityName)) {
                                detailAddressTemp.append(cityName);
                            }
                            if (TextUtils.isEmpty(address) || !address.contains(districtName)) {
                                detailAddressTemp.append(districtName);
                            }
                            if (address != null) {
                                detailAddressTemp.append(address);
                            }
                            if (addressData.getHouse_number() != null) {
                                detailAddressTemp.append(addressData.getHouse_number());
                            }
                            addressData.setDetailAddress(detailAddressTemp.toString());
                        } else {
                            // Without a region id, the raw address is used, or "" when it is null
                            // or empty.
                            addressData.setDetailAddress(StringUtils.isNullOrEmpty(addressData.getAddress()) ? "" : addressData.getAddress());
                        }
                        // Tags become flags that showAddressList reads for badges: FAST_DELIVERY
                        // sets threekm, CITY_DELIVERY sets sameCity, and others are ignored. Flags
                        // are only set to true here, never cleared.
                        if (addressData.getDelivery_tags()!=null && addressData.getDelivery_tags().size()>0) {
                            for (int i = 0; i < addressData.getDelivery_tags().size(); i++) {
                                if (addressData.getDelivery_tags().get(i).equals("FAST_DELIVERY")) {
                                    addressData.setThreekm(true);
                                } else if (addressData.getDelivery_tags().get(i).equals("CITY_DELIVERY")) {
                                    addressData.setSameCity(true);
                                }
                            }
                        }
                    }
                    addresses = datas;
                    // getContext() is null once the fragment is detached, so the view rebuild is
                    // skipped then.
                    if (getContext() != null) {
                        initView();
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    public boolean isLimited() {
        // Not limited while nothing is loaded.
        return addresses != null && addresses.size() >= limitCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding releases the ButterKnife view references; nulling the field keeps a second
        // call from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
