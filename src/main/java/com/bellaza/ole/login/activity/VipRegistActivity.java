/*
 * Collects the data needed to open a member card (a name, a province/city and a shop) and submits
 * it. At creation it reads the intent extras, loads nearby shops and the province list, and
 * prefills the area and shop from the first shop returned. Picking a region clears the shop and
 * reloads shops for that region; the shop dialog only chooses from the list already loaded. Text
 * watchers on the three fields and the agree toggle all call changeBg, so the register button is
 * enabled only when the name, area and shop are filled in and agreement is ticked. Leaving asks
 * for confirmation and, unless the screen was opened from the personal center, logs out before
 * finishing.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.model.MemberBindCardResultBean;
import com.bellaza.ole.login.model.RegionProvinceCityBean;
import com.bellaza.ole.login.model.RegisterProviceBean;
import com.bellaza.ole.login.model.RegisterRegionBean;
import com.bellaza.ole.login.model.ShopBean;
import com.bellaza.ole.login.model.ShopInfoBean;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.DialogOnClickCallBack;
import com.bellaza.ole.view.RegionSelectDialog;
import com.bellaza.ole.view.RegisterShopSelectDialog;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipRegistActivity extends BaseActivity{
    @BindView(R.id.vipRegist_agree_tv)
    TextView vipRegist_agree_tv;
    @BindView(R.id.vipRegist_name_et)
    EditText nameEt;
    @BindView(R.id.vipRegist_area_tv)
    TextView areaTv;
    @BindView(R.id.vipRegist_shop_tv)
    TextView shopTv;
    @BindView(R.id.vipRegist_regist_btn)
    Button registBtn;

    /**
     * Flipped only by clicks on the agreement row; it is the fourth condition changeBg checks
     * before enabling the register button.
     */
    private boolean ifAgree = false;
    /**
     * Read from the "param0" extra; after a successful registration it decides whether
     * EditGoodsAddressActivity is opened (also with param0 true) before this screen finishes.
     */
    private boolean isCreate = false;

    /**
     * Holds the chosen shop's shopCode, sent as shop_id; it is reset to "" when a new region is
     * chosen, until a shop is picked again.
     */
    private String shopId;

    /**
     * Set either from the first nearby shop or from the region dialog, and sent as province and
     * city when opening the card.
     */
    private String provinceId;
    private String cityId;
    /**
     * Passed back into RegionSelectDialog so it reopens on the last confirmed region.
     */
    public RegionProvinceCityBean mDefaultRegion;
    /**
     * Last confirmed shop, passed to the shop dialog as its preselection; reset to null on a
     * region change because it belongs to the old list.
     */
    public ShopBean mDefaultShopBean;
    /**
     * Null until a shop fetch succeeds; each fetch replaces it, so the shop dialog always shows
     * the latest region's shops.
     */
    public List<ShopBean> mShopList;
    /**
     * Null until fetchProvinceList succeeds; showRegionDialog refuses to open while it is null or
     * empty.
     */
    public ArrayList<RegisterProviceBean> mProviceList;
    private String mobile;
    /**
     * When true, confirming exit just finishes; when false, the user is logged out first.
     */
    private boolean isFromPersonalCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede initData, which attaches watchers to nameEt, areaTv and shopTv.
        ButterKnife.bind(this);
        FinishUtils.getInstance().addActivity(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.regist_title);
        initData();
    }

    @Override
    public void onBackPressedSupport() {
        // Confirming exit, when not opened from the personal center, calls finish from the logout
        // callback's onEnd rather than onSuccess; cancelling does nothing, so the user stays on
        // the form.
        showAlertDialog( "","是否退出注册,退出则需要重新注册", "是", "否", false,new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                if(!isFromPersonalCenter){
                    UserManger.loginOut(new BaseRequestCallback() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onEnd() {
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    /**
     * The seven ids listed here are the views the binding class wires to this single handler.
     */
    @OnClick({R.id.vipRegist_area_layout,R.id.vipRegist_shop_layout,R.id.vipRegist_agree_layout,R.id.vipRegist_regist_btn,R.id.tx_one,R.id.tx_two,R.id.tx_three})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tx_one:
                // Each of the three link texts requests a protocol document by passing its title
                // to fetchProtolContent.
                fetchProtolContent("华润卡条款细则");
                break;

            case R.id.tx_two:
                fetchProtolContent("华润通隐私政策");
                break;

            case R.id.tx_three:
                fetchProtolContent("华润通平台会员服务协议");
                break;

            case R.id.vipRegist_agree_layout:
                // Both icons are loaded on every click; the one for the new state gets bounds
                // equal to its minimum size, because setCompoundDrawables draws nothing for a
                // drawable without bounds.
                Drawable drawable = getResources().getDrawable(R.drawable.bth_yxz);
                Drawable drawableNotAgree = getResources().getDrawable(R.drawable.bth_yxz_n);
                if(ifAgree){
                    ifAgree = false;
                    drawableNotAgree.setBounds(0,0, drawableNotAgree.getMinimumWidth(), drawableNotAgree.getMinimumHeight());
                    vipRegist_agree_tv.setCompoundDrawables(drawableNotAgree,null,null,null);
                }else{
                    ifAgree = true;
                    drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    vipRegist_agree_tv.setCompoundDrawables(drawable,null,null,null);
                }
                // The agreement flag changed without any text change, so the button state must be
                // recomputed here explicitly.
                changeBg();
                break;
            case R.id.vipRegist_area_layout:
                showRegionDialog();
                break;
            case R.id.vipRegist_shop_layout:
                // The area text is filled either by the first nearby shop or by the region dialog;
                // with it empty there is no region to choose a shop from.
                if(TextUtils.isEmpty(areaTv.getText().toString())){
                    ToastUtil.showToast("请先完善所在地区信息");
                    return;
                }
                showRegisterShopDialog();
                break;
            case R.id.vipRegist_regist_btn:
                openMemberCard();
                break;
        }
    }
    private void initData() {
        // Extras are read before any request starts, since the callbacks and the exit dialog
        // depend on them.
        isFromPersonalCenter = getIntent().getBooleanExtra("isFromPersonalCenter",false);
        mobile = getIntent().getStringExtra("mobile");
        isCreate = getIntent().getBooleanExtra("param0",false);
        // One watcher is shared by all three views and only afterTextChanged acts; setText calls
        // made by the fetch and dialog callbacks also fire it, so prefilled or cleared fields
        // update the button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeBg();
            }
        };
        nameEt.addTextChangedListener(textWatcher);
        areaTv.addTextChangedListener(textWatcher);
        shopTv.addTextChangedListener(textWatcher);

        // The title back button repeats the onBackPressedSupport confirmation, so both exits log
        // out (or not) the same way.
        title_back_layout.setOnClickListener(view -> showAlertDialog("是否退出注册,退出则需要重新注册", "", "是", "否", false, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                if(!isFromPersonalCenter){
                    UserManger.loginOut(new BaseRequestCallback() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onEnd() {
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }

            @Override
            public void onCanleClick() {

            }
        }));


        // The first shop lookup uses the cached coordinates and no region ids; later lookups from
        // the region dialog pass only ids.
        String longitude = OleCacheUtils.fetchLocationCityLongitue();
        String latitude = OleCacheUtils.fetchLocationCityLatitue();
        mShopList = null;
        fetchShopList(latitude, longitude,null,null);
        // The province list loads in parallel with the shop list and does not touch the UI; it is
        // only consumed when the region dialog opens.
        fetchProvinceList();
    }
    private void fetchProvinceList() {
        UserManger.fetchRegisterProviceList(new BaseRequestCallback<RegisterRegionBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

                addDisposable(disposable);
            }

            @Override
            public void onSuccess(RegisterRegionBean data) {
                mProviceList = data.regionList;
                Log.i("获取省区列表结果是:"+new Gson().toJson(data));
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailed(String msg) {
                // On failure only a log line is written; mProviceList stays null, so opening the
                // region dialog then shows the "no provinces" toast.
                Log.i("获取省区列表失败:"+msg);
            }
        });
    }


    /**
     * 改变背景色跟可否点击状态
     */
    private void changeBg() {
        // All four conditions must hold: for example, name "Li" and area "A/B" with an empty shop
        // keep the button disabled.
        if(!TextUtils.isEmpty(nameEt.getText())&&!TextUtils.isEmpty(areaTv.getText())&&!TextUtils.isEmpty(shopTv.getText())&&ifAgree){
            registBtn.setEnabled(true);
        }else{
            registBtn.setEnabled(false);
        }
    }
    /**
     * Coordinates and region ids act as alternative filters: initData passes only coordinates and
     * the region dialog passes only ids.
     */
    private void fetchShopList(String latitude, String longitude, String provinceId,String cityId) {
        UserManger.fetchNearShopList(longitude, latitude,provinceId,cityId,new BaseRequestCallback<ShopInfoBean>() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onEnd.
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ShopInfoBean data) {
                if (data != null) {
                    mShopList = data.nearbyShop;
                } else {
                    mShopList = null;
                }
                // The first shop becomes the default and overwrites the shop text, shopId, the
                // area text and both region ids; an empty result clears both texts, which through
                // the watcher disables the button.
                if(mShopList != null && mShopList.size() > 0){
                    ShopBean bean = mShopList.get(0);
                    shopId = bean.shopCode;
                    shopTv.setText(bean.shopName);
                    areaTv.setText(bean.provinceName+"/"+bean.cityName);
                    // The qualified form is required because the method parameters provinceId and
                    // cityId shadow the fields inside this callback.
                    VipRegistActivity.this.provinceId = bean.provinceId;
                    VipRegistActivity.this.cityId = bean.cityId;
                }else{
                    areaTv.setText("");
                    shopTv.setText("");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the previous area and shop texts are left as they were.
                ToastUtil.showToast("门店信息查询失败:"+msg);
            }
        });
    }
    /**
     * 展示选择地区dialog
     */
    private void showRegionDialog() {
        if(mProviceList == null || mProviceList.size() == 0){
            ToastUtil.showToast("没有其他可选的省市");
            return;
        }
        // The last confirmed region is passed so the dialog opens with it selected.
        RegionSelectDialog dialog = new RegionSelectDialog(mContext, mProviceList,mDefaultRegion, new DialogOnClickCallBack<RegionProvinceCityBean>() {
            @Override
            public void confirmOnClick(RegionProvinceCityBean data) {
                mDefaultRegion = data;
                // The area text is "province/city", e.g. "P/C"; the province and city ids are
                // taken from the same selection.
                areaTv.setText(data.province.getName()+"/"+data.city.getName());
                provinceId = mDefaultRegion.province.getId();
                cityId = mDefaultRegion.city.getId();
                // The old shop choice belongs to the previous region, so the text, shopId, list
                // and preselection are all cleared before the new lookup.
                shopTv.setText("");
                shopId = "";
                mShopList = null;
                mDefaultShopBean = null;
                BaseApplication.getInstance().saveLocationCityId(cityId);
                // When the lookup returns shops, onSuccess replaces the area text and ids with
                // those of the first shop in that region.
                fetchShopList(null,null,provinceId,cityId);
            }

            @Override
            public void cancleOnClick() {

            }
        });
        dialog.show();
    }
    /**
     * 展示门店选择dialog
     */
    private void showRegisterShopDialog() {
        // The dialog receives the list from the latest lookup and the last picked shop as its
        // preselection.
        RegisterShopSelectDialog dialog = new RegisterShopSelectDialog(mContext, mShopList,mDefaultShopBean, new DialogOnClickCallBack<ShopBean>() {
            @Override
            public void confirmOnClick(ShopBean data) {
                // A null pick is ignored, keeping the previous shop.
                if (data != null) {
                    shopTv.setText(data.shopName);
                    shopId = data.shopCode;
                    mDefaultShopBean = data;
                }
            }

            @Override
            public void cancleOnClick() {

            }
        });
        dialog.show();
    }
    private void openMemberCard() {
        // Trimming makes a name of only spaces count as empty.
        String name = nameEt.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
        } else {
            // The only content check is that the name contains no digit.
            if(StringUtils.hasDigit(name)){
                ToastUtil.showToast("姓名只能为中英文");
                return;
            }
            // The progress dialog is shown here rather than in onStart; both onSuccess and onEnd
            // dismiss it.
            showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("shop_id", shopId);
            paramsMap.put("guest_name", name);
            paramsMap.put("mobile", mobile);
            paramsMap.put("province", provinceId);
            paramsMap.put("city", cityId);
            // The parameters are sent as one JSON object string built from the map.
            String requestJson = new Gson().toJson(paramsMap);
            Log.i("开卡请求参数:"+requestJson);
            ServiceManger.getInstance().openMemberCard(requestJson, new BaseRequestCallback<MemberBindCardResultBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(MemberBindCardResultBean data) {
                    dismissProgressDialog();
                    if (data != null) {
                        Log.i("开卡请求结果：" + new Gson().toJson(data));
                        // Only state_code 200 counts as success; any other code shows the server's
                        // message.
                        if (200 == data.state_code) {
                            // The login status is cached and two string events are posted on the
                            // default EventBus for subscribers in other screens.
                            OleCacheUtils.saveLastLoginStatus(true);
                            EventBus.getDefault().post("user_login_success");
                            EventBus.getDefault().post("user_center_reload");
                            ToastUtil.showToast("恭喜你，注册成功！");
                            if(isCreate){
                                startActivity(new Intent(mContext, EditGoodsAddressActivity.class).putExtra("param0", true));
                                finish();
                            }else{
                                finish();
                            }
                        } else {
                            ToastUtil.showToast("会员开卡失败:" + data.message);
                        }
                    } else {
                        ToastUtil.showToast("会员开卡失败");
                    }
                }

                @Override
                public void onEnd() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailed(String msg) {
                    // The base handling runs first, then a generic toast; the failure text itself
                    // is not shown.
                    super.onFailed(msg);
                    ToastUtil.showToast("会员开卡失败");
                }
            });

        }
    }
}
