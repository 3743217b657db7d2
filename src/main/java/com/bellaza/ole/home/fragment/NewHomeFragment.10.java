package com.bellaza.ole.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.NewOleCaptureActivity;
import com.bellaza.ole.home.adapter.HomeProductAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.SjAdapter;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewFloorName;
import com.bellaza.ole.home.model.NewFloorNameData;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.home.model.Pois;
import com.bellaza.ole.home.model.SimpleListBean;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home page fragment. It builds the floor list from the home page response, shows the delivery
 * address popup and the city check bar, and reports time spent on the page.
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {

    @BindView(R.id.layout_home_header)
    RelativeLayout layoutHomeHeader;

    @BindView(R.id.layout_city_check)
    RelativeLayout layoutCityCheck;

    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_pop_city)
    TextView tvPopCity;
    @BindView(R.id.tv_check_city_tips)
    TextView tvCheckCityTips;

    @BindView(R.id.et_search)
    EditText etSearch;

    private long enterTime;
    private NewFloorAdapter mAdapter;

    private boolean dismissPop;

    private PopupWindow popupWindow;//配送地址弹窗

    private NewHomePageDataResopnse.TemplateBean bean;

    /**
     * The scanner opens only when the camera permission is granted. A denial ends silently.
     */
    private void goToScan() {
        OleStatService.onEvent(getActivity(), "pageview_shop", "home_click_scan", "点击扫一扫icon");
        new RxPermissions(mContext).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            startActivity(new Intent(mContext, NewOleCaptureActivity.class));
                        }
                    }
                });
    }

    /**
     * Turns the home page response into adapter rows, one per recognised floor, in response order.
     * Floors with an unknown tempId are dropped without error. The numeric row types must match
     * the view types the adapter handles. They do not follow the template number, so template_17
     * becomes 20 and template_19 becomes 18.
     */
    private void pressDatas(NewHomePageDataResopnse newHomePageDataResopnse, boolean needSave) {

        // The first non-null search text entry becomes the text shown in the search box.
        if (newHomePageDataResopnse.getRETURN_DATA().getSearchTextList() != null && newHomePageDataResopnse.getRETURN_DATA().getSearchTextList().size() > 0) {
            if (newHomePageDataResopnse.getRETURN_DATA().getSearchTextList().get(0) != null) {
                etSearch.setText(newHomePageDataResopnse.getRETURN_DATA().getSearchTextList().get(0).getContent());
            }
        }

        List<NewFloorItem> items = new ArrayList<>();
        items.clear();
        if (newHomePageDataResopnse.getRETURN_DATA() != null && newHomePageDataResopnse.getRETURN_DATA().getFloorListData() != null &&     newHomePageDataResopnse.getRETURN_DATA().getFloorListData().size() > 0) {
            for (NewHomePageDataResopnse.TemplateBean dataBean : newHomePageDataResopnse.getRETURN_DATA().getFloorListData()
            ) {
                Log.e("首页楼层数:" + dataBean.getTempId());
                if ("template_24".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(0);
                    // Unlike most floors, the row data is the scroll image list rather than the
                    // floor bean. The row is added only when that list is non-null.
                    item.setData(dataBean.getData().getScrollImgList());
                    if (item.getData() != null) items.add(item);
                } else if ("template_1".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(1);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_2".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(2);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_3".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(3);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_4".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_5".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(5);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_6".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(6);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_7".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(7);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_8".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(8);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_9".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(9);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_10".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(10);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_11".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(11);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("templ_1".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(12);
                    if (dataBean.getData().getItems() != null) {
                        // Every item is stamped with the time this method runs, not the time the
                        // data was fetched. Data rebuilt from the cache therefore gets the moment
                        // it was read back.
                        for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                            bean.setLoadTime(System.currentTimeMillis());
                        }
                    }
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("templ_2".equals(dataBean.getTempId())) {

                    // These floors are added only when their list has at least one entry. An empty
                    // list removes the floor from the page.
                    if (dataBean.getData() != null && dataBean.getData().getMemberClassTryList() != null && dataBean.getData().getMemberClassTryList().size() > 0) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(13);
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_12".equals(dataBean.getTempId())) {

                    if (dataBean.getData() != null && dataBean.getData().getTryOutList() != null && dataBean.getData().getTryOutList().size() > 0) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(14);
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_13".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(15);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_14".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(16);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_16".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(17);
                        // Only the three shop notice fields are copied into a fresh bean. The
                        // adapter row for type 17 sees nothing else from this floor.
                        NewHomePageDataResopnse.MarketActivityContentBean bean = new NewHomePageDataResopnse.MarketActivityContentBean();
                        bean.setShop_noticeName(dataBean.getData().getShop_noticeName());
                        bean.setShop_noticeTitle(dataBean.getData().getShop_noticeTitle());
                        bean.setShop_otherInfo(dataBean.getData().getShop_otherInfo());
                        item.setData(bean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_17".equals(dataBean.getTempId())) {
                    // 小吃窗口
                    NewFloorItem item = new NewFloorItem();
                    item.setType(20);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_18".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(21);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_19".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(18);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_20".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(19);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_21".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(24);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_22".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(22);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_23".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(23);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_25".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4009);
                    item.setData(dataBean.getData().getScrollImgList());
                    if (item.getData() != null) items.add(item);
                } else if ("template_26".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null && dataBean.getData().getCards() != null && dataBean.getData().getCards().size() > 0) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(26);
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_27".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(2003);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_28".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(2001);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_29".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(1002);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_30".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(3002);
                    for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                        bean.setLoadTime(System.currentTimeMillis());
                    }
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_31".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(3001);
                        for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                            bean.setLoadTime(System.currentTimeMillis());
                        }
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_32".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(3004);
                        // The row is added only when the items list is non-null. The stamping loop
                        // must not run on a null list.
                        if (dataBean.getData().getItems() != null) {
                            for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                                bean.setLoadTime(System.currentTimeMillis());
                            }
                            item.setData(dataBean);
                            if (item.getData() != null) items.add(item);
                        }
                    }
                } else if ("template_33".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(3003);
                        if (dataBean.getData().getItems() != null) {
                            for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                                bean.setLoadTime(System.currentTimeMillis());
                            }
                            item.setData(dataBean);
                            if (item.getData() != null) items.add(item);
                        }
                    }
                } else if ("template_34".equals(dataBean.getTempId())||"template_35".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4007);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_36".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(5001);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_37".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4004);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_38".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4006);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_39".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(1001);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_40".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4008);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_49".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(49);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_47".equals(dataBean.getTempId()) && dataBean.getData() != null) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(HomeProductAdapter.MARKET_PRODUCT_LIST_ID);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_50".equals(dataBean.getTempId()) && dataBean.getData() != null) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketTopAdapter.MARKET_TOP_ID);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_61".equals(dataBean.getTempId()) && bean != null) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(SjAdapter.MARKET_TOP_ID);
                    item.setData(bean);
                    if (item.getData() != null) items.add(item);
                }
            }
        }
        // A type 100 row is always appended last, so the adapter receives at least this row even
        // when the response has no floors.
        NewFloorItem item = new NewFloorItem();
        item.setType(100);
        items.add(item);
        // Only fresh network data should pass needSave true. The whole response, not the built
        // rows, is cached as JSON, so a cached page is rebuilt through this same method.
        if (needSave)
            OleCacheUtils.saveHomePage(new Gson().toJson(newHomePageDataResopnse));
        mAdapter.setDataItems(items);

    }

    /**
     * 获取楼层信息名称
     *
     */
    private void getFloorInfoName(final NewHomePageDataResopnse.ImagesBean img, String code) {
        // Fills in the display name of a floor image from its code. The callback updates img
        // asynchronously, so the name changes after this method has returned.
        ServiceManger.getInstance().getNewFloorInfoName(code, new BaseRequestCallback<NewFloorName>() {
            @Override
            public void onSuccess(NewFloorName result) {
                if (result.getSuccess()) {
                    if (result.getData() != null) {
                        // Each entry overwrites the name, so the last entry wins. An empty list
                        // leaves the existing name unchanged. A null list, an unsuccessful result
                        // or a failure clears it to "".
                        for (int i = 0; i < result.getData().size(); i++) {
                            NewFloorNameData data = result.getData().get(i);
                            img.setName(data.getName());
                        }
                    } else {
                        img.setName("");
                    }
                } else {
                    img.setName("");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                img.setName("");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void showThisPage() {
        super.showThisPage();
    }

    public void showCityCheckView(String city) {
        // The popup city comes from the activity's checked region, while the tips text uses the
        // passed city. The activity must be a MainActivity or the cast throws.
        tvPopCity.setText(((MainActivity) getActivity()).getCheckCity().getRegionName());
        tvCheckCityTips.setText(getString(R.string.str_city_chek_pop_tips, city));
        layoutCityCheck.setVisibility(View.VISIBLE);
    }

    public void removeCityCheckView() {
        layoutCityCheck.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceType")
    @Override
    public void banneronPageSelected(int position, ImageView ivBackground) {
        // The position is ignored and the header and banner background are always set to the main
        // colour. Any exception is swallowed, for example when getActivity() returns null after
        // the fragment has detached.
        try {
            layoutHomeHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.main_color));
            ivBackground.setBackground(getActivity().getResources().getDrawable(R.color.main_color));
        } catch (Exception e) {

        }

    }

    /**
     * 设置配送地址文案
     */
    private void showDeliveryAddressHint(String address) {
        // The cast binds to density before the multiply, so the density is truncated first. For
        // density 2.75 the offset is -(2 * 8) = -16 pixels, not -22.
        int xOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 8;
        int yOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 6;
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View contentView = View.inflate(mContext, R.layout
                    .popup_delivery_address_hint, null);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Records that the user closed the popup, so showPop will not reopen it until
                    // the next showDeliveryAddressHint call.
                    dismissPop = true;
                }
            });
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // The popup takes neither focus nor outside touches, so the page underneath stays
            // usable while it is shown.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);

            if (!isHidden()) {
                popupWindow.showAsDropDown(llCity, xOffSet,
                        yOffSet);
            }
            dismissPop = false;
        } else {
            // Showing is skipped while the fragment is hidden, but dismissPop is still reset.
            if (!isHidden()) {
                popupWindow.showAsDropDown(llCity, xOffSet,
                        yOffSet);
            }
            dismissPop = false;
        }
        TextView txtHint = popupWindow.getContentView().findViewById(R.id.tv_address_hint);
        txtHint.setText("送至" + address);
        // The popup always ends this method dismissed, with its text already updated. showPop
        // shows it again later, and dismissPop was reset to false so that call is not blocked.
        popupWindow.dismiss();
    }

    private void showPop() {
        int xOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 8;
        int yOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 6;
        // Shows the address popup only after showDeliveryAddressHint has created it, while the
        // city view is bound, and only if the user has not tapped the popup closed.
        if (popupWindow != null && llCity != null && !dismissPop) {
            popupWindow.showAsDropDown(llCity, xOffSet,
                    yOffSet);
        }
    }

    private void hidePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 弹出定位确认对话框，确认后重新发送定位请求
     */
    private void showCheckLocationDialog(final LocationRequestBean locationBean, List<SimpleListBean> warehouseBeans, List<Pois> newDepartments) {
        // With no location bean there is nothing to resend, so no dialog is shown.
        if (locationBean == null) {
            return;
        }
        ((MainActivity) getActivity()).showWhiteAlertDialog(warehouseBeans,newDepartments, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                // The request is tagged with this fragment's name before it is posted on EventBus,
                // so subscribers can tell where it came from.
                locationBean.setRequestFrom("NewHomeFragment");
                EventBus.getDefault().post(locationBean);
            }

            // Cancelling leaves the current location unchanged.
            @Override
            public void OnCancelfimClick() {

            }
        });
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Reports the time spent on the home page in whole seconds, measured from the enterTime
        // set in onUserVisible.
        UmengEventUtils.appHomepage(DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime) / 1000));
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Marks the start of a visit for the duration reported in onUserInvisible.
        enterTime = System.currentTimeMillis();
    }

    /**
     * Every page opened from here gets the personal center string as its pageFrom extra.
     */
    private void toIntent(Class<?> intentClass) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), intentClass);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);

    }

    /**
     * Generic callback. The meaning of eventTag and of the varargs payload is left to each
     * implementer.
     */
    public interface NewHomeFragmengCallBack {

        void onCallback(int eventTag, Object... object);

    }


}
