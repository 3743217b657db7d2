/*
 * The form lives in its views, while the picked place lives in string fields (province through
 * longitude). Those fields are filled by fillForm from a loaded address or by onPlacePicked from a
 * posted PoiItem, and a new address starts with them empty. showPlace redraws the place rows from
 * these fields after every change. save validates the form and sends everything as JSON to
 * createMemberAddress, with the address id or an empty id. On success it posts
 * "update_delivery_address", and when isCreate is set it first runs postLocation.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.GdMapLocateActivity;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds or edits one delivery address. With "address_id" (from GoodsAddressActivity) the address is
 * loaded and saved under its id; otherwise ("add", or "param0" when a screen needed an address and
 * the member had none) an empty form creates a new one. The place is picked on the map page, which
 * posts the chosen PoiItem back. When opened with "param0" the new address also becomes the delivery
 * location, as picking an address on the address selection page does.
 */
public class EditGoodsAddressActivity extends BaseActivity {

    @BindView(R.id.tv_business_district)
    TextView tvBusinessDistrict;
    @BindView(R.id.rl_address_container)
    RelativeLayout rlAddressContainer;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rl_address_detail_container)
    RelativeLayout rlAddressDetailContainer;
    @BindView(R.id.name_et)
    DelEditText name_et;
    @BindView(R.id.mobile_et)
    DelEditText mobile_et;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.detail_et)
    DelEditText detail_et;
    @BindView(R.id.select_cb)
    CheckBox select_cb;
    @BindView(R.id.save_btn)
    Button save_btn;
    @BindView(R.id.address_tip_tv)
    TextView address_tip_tv;
    @BindView(R.id.tv_area_hint)
    TextView tvAreaHint;
    @BindView(R.id.tv_address_hint)
    TextView tvAddressHint;
    @BindView(R.id.tv_phone_error_tip)
    TextView tvPhoneErrorTip;

    /** Id of the address being edited; empty when a new address is created. */
    private String addressId;
    /** Opened because a screen needed a delivery address and the member had none. */
    private boolean isCreate;

    /**
     * Area parts, joined by joinArea for display and sent as separate fields; they come from the
     * loaded address or from the picked place.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /** Name of the picked place (the POI title). */
    private String locationName;
    /** Street address of the picked place. */
    private String addressName;
    /**
     * Business area of the picked place, sent as business_name.
     */
    private String businessName;
    /**
     * Coordinates as decimal text, from the saved "longitude,latitude" string or from the place's
     * LatLonPoint.
     */
    private String latitude;
    private String longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_goods_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        // A missing or empty id means create: the title, whether loadAddress runs and the id
        // passed to createMemberAddress all follow from it.
        addressId = getIntent().getStringExtra(GoodsAddressActivity.EXTRA_ADDRESS_ID);
        isCreate = getIntent().getBooleanExtra("param0", false);
        if (title_name_tv != null) {
            title_name_tv.setText(TextUtils.isEmpty(addressId) ? "新增收货地址" : "编辑收货地址");
        }
        mobile_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the mobile field hides the inline error that save shows for a bad
                // number.
                tvPhoneErrorTip.setVisibility(View.GONE);
            }
        });
        // Draws the no-place state first; fillForm and onPlacePicked redraw it once a place is
        // known.
        showPlace();
        if (!TextUtils.isEmpty(addressId)) {
            loadAddress();
        } else {
            // A first address is the default one.
            select_cb.setChecked(isCreate);
        }
    }

    /** Finds the edited address in the member's list and fills the form with it. */
    private void loadAddress() {
        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中……", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewAddressResponse response) {
                // A non-200 state toasts the server message; a null response returns silently.
                // Either way the form stays empty.
                if (response == null || 200 != response.getState_code()) {
                    if (response != null) {
                        ToastUtil.showToast(response.getMessage());
                    }
                    return;
                }
                if (response.getData() == null || response.getData().getAddresses() == null) {
                    return;
                }
                for (NewAddressData address : response.getData().getAddresses()) {
                    // addressId is non-empty here because loadAddress runs only then; if no
                    // address matches, the form stays empty.
                    if (addressId.equals(address.getId())) {
                        fillForm(address);
                        return;
                    }
                }
            }
        });
    }

    private void fillForm(NewAddressData address) {
        // Each value may arrive in a snake_case or a camelCase field; firstNotEmpty prefers the
        // snake_case one.
        name_et.setText(firstNotEmpty(address.getUser_name(), address.getUserName()));
        mobile_et.setText(GoodsAddressActivity.mobileOf(address));
        detail_et.setText(firstNotEmpty(address.getHouse_number(), address.getHouseNumber()));
        select_cb.setChecked(address.getIs_default());
        provinceName = firstNotEmpty(address.getProvince_name(), address.getProvinceName());
        cityName = firstNotEmpty(address.getCity_name(), address.getCityName());
        districtName = address.getDistrict();
        locationName = firstNotEmpty(address.getLocation_name(), address.getLocationName());
        addressName = address.getAddress();
        businessName = address.getBusiness_name();
        // Stored as "longitude,latitude".
        String userLongitude = firstNotEmpty(address.getUser_longitude(), address.getUserLongitude());
        if (!TextUtils.isEmpty(userLongitude) && userLongitude.contains(",")) {
            // "116.40,39.90" gives longitude "116.40" and latitude "39.90"; with no comma both
            // keep their earlier values.
            longitude = userLongitude.split(",")[0];
            latitude = userLongitude.split(",")[1];
        }
        showPlace();
    }

    private static String firstNotEmpty(String first, String second) {
        // ("", "A") gives "A", (null, null) gives "", and ("B", "C") gives "B", so the result is
        // never null.
        return TextUtils.isEmpty(first) ? (second == null ? "" : second) : first;
    }

    /** Shows the picked place, or the hints while none is picked. */
    private void showPlace() {
        // locationName alone decides whether a place counts as picked.
        boolean hasPlace = !TextUtils.isEmpty(locationName);
        tvAreaHint.setVisibility(hasPlace ? View.GONE : View.VISIBLE);
        tvAddressHint.setVisibility(hasPlace ? View.GONE : View.VISIBLE);
        rlAddressContainer.setVisibility(hasPlace ? View.VISIBLE : View.GONE);
        rlAddressDetailContainer.setVisibility(hasPlace ? View.VISIBLE : View.GONE);
        address_tip_tv.setVisibility(hasPlace ? View.GONE : View.VISIBLE);
        area_tv.setText(hasPlace ? joinArea() : "");
        tvBusinessDistrict.setText(hasPlace ? locationName : "");
        tvAddressDetail.setText(hasPlace ? (addressName == null ? "" : addressName) : "");
    }

    private String joinArea() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) {
            builder.append(provinceName);
        }
        // The city is added only when it differs from the province: ("Beijing", "Beijing",
        // "Chaoyang") gives "BeijingChaoyang".
        if (!TextUtils.isEmpty(cityName) && !cityName.equals(provinceName)) {
            builder.append(cityName);
        }
        if (!TextUtils.isEmpty(districtName)) {
            builder.append(districtName);
        }
        return builder.toString();
    }

    /** The map page posts the picked place when it was not opened from the address selection page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlacePicked(PoiItem poiItem) {
        if (poiItem == null) {
            return;
        }
        // All text fields of the place are replaced, so nothing from a loaded address mixes with
        // the new pick; the coordinates keep their old values when the place has no point.
        provinceName = poiItem.getProvinceName();
        cityName = poiItem.getCityName();
        districtName = poiItem.getAdName();
        locationName = poiItem.getTitle();
        addressName = poiItem.getSnippet();
        businessName = poiItem.getBusinessArea();
        if (poiItem.getLatLonPoint() != null) {
            latitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            longitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
        }
        showPlace();
    }

    private void save() {
        String name = name_et.getText().toString().trim();
        String mobile = mobile_et.getText().toString().trim();
        String houseNumber = detail_et.getText().toString().trim();
        // The checks run in this order and the first failure stops the save.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        // A malformed number shows the inline tip rather than a toast; the mobile watcher hides it
        // again.
        if (!StringUtils.isMobile(mobile)) {
            tvPhoneErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(locationName)) {
            ToastUtil.showToast("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(houseNumber)) {
            ToastUtil.showToast("请填写门牌号");
            return;
        }
        final boolean isDefault = select_cb.isChecked();
        // Copied into a final local so the callback can read it.
        final boolean makeLocation = isCreate;
        Map<String, Object> params = new HashMap<>();
        params.put("user_name", name);
        params.put("mobile", mobile);
        params.put("province_name", provinceName);
        params.put("city_name", cityName);
        params.put("district_name", districtName);
        // The place's street address is sent as both address_name and detail_address; the house
        // number goes separately.
        params.put("address_name", addressName);
        params.put("detail_address", addressName);
        params.put("house_number", houseNumber);
        params.put("location_name", locationName);
        params.put("is_default", isDefault);
        // True only for an address created because a screen needed one, which makes the server and
        // postLocation treat it as the delivery location.
        params.put("is_location", makeLocation);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("business_name", businessName);
        // An empty id path creates a new address; a non-empty one saves under that id.
        ServiceManger.getInstance().createMemberAddress(new Gson().toJson(params), addressId == null ? "" : addressId, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("保存中……", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? "服务器异常！" : msg);
            }

            @Override
            public void onSuccess(OleBaseResponse response) {
                if (response != null && 200 == response.getState_code()) {
                    // Sets the application's has-default-address flag to true on every successful
                    // save, whether or not the box was checked.
                    BaseApplication.getInstance().saveHasDefaultAddress(true);
                    // The location events go out before "update_delivery_address" and finish.
                    if (makeLocation) {
                        postLocation();
                    }
                    EventBus.getDefault().post("update_delivery_address");
                    ToastUtil.showToast("保存成功");
                    finish();
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }
        });
    }

    /** Makes the new address the delivery location, the way the address selection page does. */
    private void postLocation() {
        LocationRequestBean location = new LocationRequestBean();
        location.setNeedUpdate(true);
        location.setRequestFrom("address_select");
        location.setRegionName(cityName);
        location.setCity(cityName);
        location.setProvince(provinceName);
        location.setDistrict(districtName);
        location.setLocationName(locationName);
        // Joined longitude first, the same order that fillForm splits.
        location.setUserLongitude(longitude + "," + latitude);
        EventBus.getDefault().post(location);
        // Follows the location bean with the channel event, then sets the application's
        // select-type state to false.
        EventBus.getDefault().post("channel_enter_address");
        BaseApplication.getInstance().saveSelectTypeState(false);
    }

    @OnClick({R.id.save_btn, R.id.title_back_layout, R.id.ll_address_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                hideSoftInput();
                save();
                break;
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.ll_address_container:
                Intent intent = new Intent(this, GdMapLocateActivity.class);
                // With no known city the map page gets a fixed default city and isLocate is true;
                // once a loaded address or a pick sets the city, the page opens on it with
                // isLocate false.
                intent.putExtra("current_city", TextUtils.isEmpty(cityName) ? "北京" : cityName);
                intent.putExtra("isLocate", TextUtils.isEmpty(cityName));
                startActivityWithAnim(intent);
                break;
            default:
                break;
        }
    }
}
