/*
 * Builds a member-center screen as a single RecyclerView list whose rows are picked by string
 * tags, each tag bound to its own adapter delegate. It shows placeholder header and club rows at
 * once, then fires several requests: the page layout config, sign-in state, equities and the
 * dynamic-code switch (the last three only when logged in), classroom activities and the club
 * list. The replies fill shared state (dataItems, activityInfoList, clubList, the cached member
 * info in BaseApplication and a flag on the header delegate) and each one redraws the list.
 * Because the replies can arrive in any order, the club and activity lists are copied into the
 * club row both when the config is parsed and when either list arrives. Header and club delegates
 * call back here to open other screens, and eventBus reloads data after login, shop-entry or
 * sign-in events.
 */
package com.bellaza.ole.memberclass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.IntegralDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberClassActivity;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberEquitiesActivity;
import com.bellaza.ole.memberclass.activity.MemberSignInActivity;
import com.bellaza.ole.memberclass.adapter.delegate.MemberActivityAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberActivityTitleAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberHomeEndAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberHomeHeaderAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberRecommendListAdapterDelegate;
import com.bellaza.ole.memberclass.model.MemberCenterVisualPageConfData;
import com.bellaza.ole.memberclass.model.MemberCenterVisualResponse;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.memberclass.model.MemberClubResponse;
import com.bellaza.ole.memberclass.model.MemberSignResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.activity.CenterActivity;
import com.bellaza.ole.personalcenter.activity.DynamicCodeActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeSwitchResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.NewProductInfoData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.NewMarketPresaleGoodsDatas;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives row clicks from the header and club delegates through their CallBack interfaces; both
 * delegates get this fragment in initVariable.
 */
public class NewMemberFragment extends OleBaseFragment implements MemberHomeHeaderAdapterDelegate.CallBack,MemberClassAdapterDelegate.CallBack {
    /**
     * Set by ButterKnife in onCreateView and released once in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_location_fail)
    View layoutLocationFail;

    /**
     * Resolves each ItemData to a delegate by its tag, so every tag placed in dataItems must be
     * one registered in initVariable.
     */
    private DelegationAdapter mAdapter;
    /**
     * One list instance shared with the adapter; parserData clears and refills it, and the footer
     * is kept apart from it through setFooterItem.
     */
    private List<ItemData> dataItems;
    /**
     * Kept as a field so the dynamic-code switch reply can toggle the header's code entry after
     * creation.
     */
    private MemberHomeHeaderAdapterDelegate headerAdapter;
    /**
     * Stays null until the classroom request succeeds; copied into every memberClassClub row.
     */
    private List<MemberClassroomActivityInfo> activityInfoList;
    /**
     * Stays null until the club request succeeds; also sent whole to MemberClassActivity on a club
     * click.
     */
    private List<MemberClubInfo> clubList;

    /**
     * Attaches an empty Bundle, so the fragment reads no arguments.
     */
    public static NewMemberFragment newInstance() {
        NewMemberFragment fragment = new NewMemberFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: binding must come before initViews uses recyclerView, the adapter
        // must exist before it is attached, and initData runs last because it fills and notifies
        // that adapter.
        View contentView = inflater.inflate(R.layout.fragment_new_member, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initVariable();
        initViews();
        initData();
        return contentView;
    }

    /**
     * The tag strings match the component keys from the layout config, because parserData uses
     * getKey() as the row tag; a key with no delegate here would have no view to render it.
     */
    private void initVariable() {
        dataItems=new ArrayList<>();
        mAdapter=new DelegationAdapter();
        headerAdapter=new MemberHomeHeaderAdapterDelegate(mContext,this);
        mAdapter.addDelegate(headerAdapter,"nav");
        mAdapter.addDelegate(new MemberClassAdapterDelegate(mContext,this),"memberClassClub");
        mAdapter.addDelegate(new MemberActivityTitleAdapterDelegate(mContext),"text");
        mAdapter.addDelegate(new MemberActivityAdapterDelegate(mContext),"pictures");
        mAdapter.addDelegate(new MemberRecommendListAdapterDelegate(mContext, null), "commodity");
        mAdapter.addDelegate(new MemberHomeEndAdapterDelegate(mContext), "end");
    }

    /**
     * The address flag from BaseApplication decides between the content and location-failed
     * handling; eventBus repeats the same check after a shop is entered.
     */
    private void initViews() {
        if (BaseApplication.getInstance().fetchAddressFlag()) {
            showContentView();
        } else {
            showLocationFailed();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Placeholder nav and club rows let the header and club sections show before the config reply
     * replaces them, so the screen is never empty while loading.
     */
    private void initData() {
        dataItems.clear();
        dataItems.add(new ItemData(new NewMarketComponentsData(),"nav"));
        dataItems.add(new ItemData(new NewMarketComponentsData(),"memberClassClub"));
        mAdapter.setDataItems(dataItems);
        mAdapter.setFooterItem(new ItemData("end","end"));
        mAdapter.notifyDataSetChanged();

        processGetMemberCenterVisual();
        // Sign-in, equities and the code switch depend on a logged-in member, so they are skipped
        // for guests; eventBus runs them later on a member-info refresh.
        if (MemberUtils.isLogin()) {
            processGetMemberSign();
            processGetMemberEquities();
            getPointPayDynamicCodeSwitch();
        }
        processGetMemberClassroomActivity();
        processGetMemberClubList();
    }

    /**
     * 获取动态码开关接口
     */
    private void getPointPayDynamicCodeSwitch() {
        // The entry is shown only when state_code is 200 and switch_status equals "on" ignoring
        // case; any other successful reply hides it, while a failed request leaves it as it was.
        ServiceManger.getInstance().getPointPayDynamicCodeSwitch(new BaseRequestCallback<PointPayDynamicCodeSwitchResponse>() {

            @Override
            public void onSuccess(PointPayDynamicCodeSwitchResponse response) {
                Log.d("switchPointDynamicCode:" + new Gson().toJson(response));
                if (response != null && 200 == response.getState_code()) {
                    PointPayDynamicCodeSwitchResponse.DynamicInfo dynamicInfo = response.getData();
                    if (dynamicInfo != null && "on".equalsIgnoreCase(dynamicInfo.getSwitch_status())) {
                        switchPointDynamicCode(true);
                    } else {
                        switchPointDynamicCode(false);
                    }
                } else {
                    switchPointDynamicCode(false);
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("switchPointDynamicCode:" + msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * 切换动态码入口的显示
     */
    private void switchPointDynamicCode(boolean isShow) {
        // A full redraw is used because the entry lives inside the header row, which only rebinds
        // when the adapter is notified.
        headerAdapter.setShowDynamicCodeEntry(isShow);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds nothing beyond the base class; data refreshes come from eventBus instead.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * On success the config replaces the list rows; otherwise the server's message is toasted when
     * present, or a fixed fallback text when it is not.
     */
    private void processGetMemberCenterVisual() {
        ServiceManger.getInstance().getMemberCenterVisual(new BaseRequestCallback<MemberCenterVisualResponse>() {
            @Override
            public void onSuccess(MemberCenterVisualResponse response) {
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    parserData(response.getData().getPage_conf());
                    showVisualData();
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Keeps a component only when its channel, time and delivery checks all pass, then filters its
     * floors with the same checks plus isNewGayValid. Example: valid components [nav, text,
     * memberClassClub] give rows [nav, memberClassClub], since "text" is always dropped even
     * though a delegate is registered for it.
     */
    private void parserData(MemberCenterVisualPageConfData pageConfData) {
        if (pageConfData != null && pageConfData.getComponents() != null) {
            // Clearing happens only when config and components exist; a null config keeps the
            // current rows.
            dataItems.clear();
            for (NewMarketComponentsData componentsData : pageConfData.getComponents()) {
                if (isChannelValid(componentsData) && isTimeValid(componentsData) && isDeliveryEnable(componentsData)) {
                    if("text".equals(componentsData.getKey())){
                        continue;
                    }
                    if("memberClassClub".equals(componentsData.getKey())){
                        // Copies whatever lists have arrived so far, possibly null;
                        // updateMemberClassClub fills them in if the requests finish later.
                        componentsData.setActivityInfoList(activityInfoList);
                        componentsData.setClubList(clubList);
                    }
                    if("pictures".equals(componentsData.getKey())){
                        componentsData.setTitle("专题活动");
                    }
                    if("commodity".equals(componentsData.getKey())){//商品
                        // Starts as an empty floor so a lookup is still made when no floor passes;
                        // processGetProductDetailList then decides from its goods whether to
                        // request anything.
                        NewMarketFloorData validFloorData = new NewMarketFloorData();
                        if (componentsData.getData() != null && componentsData.getData().size() > 0) {
                            for (NewMarketFloorData floorData : componentsData.getData()) {
                                if (isTimeValid(floorData)) {
                                    for (NewMarketPresaleGoodsDatas goodsDatas : floorData.getGoods().getIntegralGoods()) {
                                        goodsDatas.setGoodsType(3);//积分商品
                                    }
                                    // The loop does not stop, so the last time-valid floor wins;
                                    // with floors [A valid, B valid] the goods of B are looked up,
                                    // though both have their goods flagged as type 3.
                                    validFloorData = floorData;
                                }
                            }
                        }
                        processGetProductDetailList(validFloorData);
                    }
                    // The floor list is rebuilt rather than edited in place, so floors that fail
                    // any check disappear from the row's data.
                    List<NewMarketFloorData> mList = new ArrayList<>();
                    for (NewMarketFloorData floorData : componentsData.getData() != null ? componentsData.getData() : new ArrayList<NewMarketFloorData>()) {
                        if (isTimeValid(floorData) && isChannelValid(floorData) && isDeliveryEnable(floorData)&&isNewGayValid(floorData)) {
                            mList.add(floorData);
                        }
                    }
                    componentsData.setData(mList);
                    dataItems.add(new ItemData(componentsData,componentsData.getKey()));
                }
            }
        }
        // If nothing survived filtering, the placeholder rows come back so the header and club
        // sections still render.
        if(dataItems.size()==0){
            dataItems.add(new ItemData(new NewMarketComponentsData(),"nav"));
            dataItems.add(new ItemData(new NewMarketComponentsData(),"memberClassClub"));
        }
    }

    /**
     * Joins the floor's integral goods spu codes with commas, e.g. codes A, B, C give "A,B,C", and
     * searches them in the entered shop. The floor passed in is the same object held in the
     * commodity component, so rewriting its goods in place is what that row shows after the
     * redraw, provided the floor also passed the floor filters.
     */
    private void processGetProductDetailList(NewMarketFloorData floorData) {
        List<NewMarketPresaleGoodsDatas> integralGoods = null;
        if (floorData.getGoods() != null && floorData.getGoods().getIntegralGoods() != null) {
            integralGoods = floorData.getGoods().getIntegralGoods();
        }
        // No goods means nothing to look up, so no request is sent.
        if (integralGoods == null || integralGoods.size() == 0) {
            return;
        }
        String spuCodesStr = "";
        for (int i = 0; i < integralGoods.size(); i++) {
            NewMarketPresaleGoodsDatas goodsDatas = integralGoods.get(i);
            if (i == 0) {
                spuCodesStr += goodsDatas.getSpu_code();
            } else {
                spuCodesStr += "," + goodsDatas.getSpu_code();
            }
        }
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", spuCodesStr, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSuccess(NewSearchProductListResponseData response) {
                        // A reply counts only with return code "00000" and at least one item;
                        // anything else leaves the goods list unchanged.
                        if (response != null && "00000".equals(response.getReturncode()) && response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                            List<NewSearchProductItemData> items = response.getData().getItems();
                            if (floorData.getGoods() != null && floorData.getGoods().getIntegralGoods() != null) {
                                List<NewMarketPresaleGoodsDatas> goodsList = floorData.getGoods().getIntegralGoods();
                                List<NewMarketPresaleGoodsDatas> validGoodsList = new ArrayList<>();
                                // Goods not found in the reply are dropped, and kept goods follow
                                // the reply's item order; a goods entry matching two items would
                                // be added twice.
                                for (NewSearchProductItemData itemData : items) {
                                    for (NewMarketPresaleGoodsDatas goodsDatas : goodsList) {
                                        if (itemData.getProduct().getSpuCode().equals(goodsDatas.getSpu_code())) {
                                            NewProductInfoData productInfoData = new NewProductInfoData();
                                            productInfoData.setProduct(itemData.getProduct());
                                            productInfoData.setProductShop(itemData.getProductShop());
                                            productInfoData.setGoods(itemData.getGoods());
                                            goodsDatas.setProductInfo(productInfoData);
                                            validGoodsList.add(goodsDatas);
                                        }
                                    }
                                }
                                floorData.getGoods().setIntegralGoods(validGoodsList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * With no date picker, or an empty start or end, the floor is always shown. Otherwise it is
     * shown only when Morethanpredate is false for the start and true for the end.
     */
    public boolean isTimeValid(NewMarketFloorData floorData) {
        if (floorData.getDatePicker() == null || StringUtils.isNullOrEmpty(floorData.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(floorData.getDatePicker().getEnd())) {
            return true;
        }
        if (DateTimeUtil.Morethanpredate(floorData.getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(floorData.getDatePicker().getEnd())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty position always shows the floor. Under COUNTRY_DELIVERY only "national" is shown;
     * under CITY_DELIVERY "city" and "national" are shown; any other appoint type shows
     * everything. Example: a "city" floor in a COUNTRY_DELIVERY shop is hidden.
     */
    public boolean isDeliveryEnable(NewMarketFloorData floorData) {
        if (StringUtils.isNullOrEmpty(floorData.getPosition())) {
            return true;
        }
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(floorData.getPosition()) && floorData.getPosition().equals("national")) {
                return true;
            } else {
                return false;
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if ((!StringUtils.isNullOrEmpty(floorData.getPosition()) && floorData.getPosition().equals("city")) || floorData.getPosition().equals("national")) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first channel entry is checked: a list [3, 1] hides the floor, [1, 3] shows it, and
     * a null or empty list shows it.
     */
    public boolean isChannelValid(NewMarketFloorData floorData) {
        if (floorData.getChannel() == null || floorData.getChannel().size() <= 0) {
            return true;
        }
        if (floorData.getChannel().get(0) != 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Floors marked onlyNew need cached member info with new_member_state "NEW"; a guest, with no
     * member info, never sees them, and unmarked floors always pass.
     */
    public boolean isNewGayValid(NewMarketFloorData floorData){
        if(floorData.isOnlyNew()){
            MemberinfoBean memberInfo = BaseApplication.getInstance().fetchMemberInfo();
            if(memberInfo==null){
                return false;
            }
            if("NEW".equals(memberInfo.new_member_state)){
                return true;
            }
            return false;
        }
        return true;
    }


    /**
     * Applies the same position rules as the floor overload, but to a whole component; Java picks
     * the overload from the argument's static type.
     */
    public boolean isDeliveryEnable(NewMarketComponentsData floorData) {
        if (StringUtils.isNullOrEmpty(floorData.getPosition())) {
            return true;
        }
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(floorData.getPosition()) && floorData.getPosition().equals("national")) {
                return true;
            } else {
                return false;
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if ((!StringUtils.isNullOrEmpty(floorData.getPosition()) && floorData.getPosition().equals("city")) || floorData.getPosition().equals("national")) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Same first-entry channel rule as the floor overload, applied to a component.
     */
    public boolean isChannelValid(NewMarketComponentsData floorData) {
        if (floorData.getChannel() == null || floorData.getChannel().size() <= 0) {
            return true;
        }
        if (floorData.getChannel().get(0) != 3) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same date-window rule as the floor overload, applied to a component before its floors are
     * filtered.
     */
    public boolean isTimeValid(NewMarketComponentsData floorData) {
        if (floorData.getDatePicker() == null || StringUtils.isNullOrEmpty(floorData.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(floorData.getDatePicker().getEnd())) {
            return true;
        }
        if (DateTimeUtil.Morethanpredate(floorData.getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(floorData.getDatePicker().getEnd())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pushes the latest activity and club lists into every memberClassClub row, placeholders
     * included. The cast holds because every row with that tag is built from
     * NewMarketComponentsData. The list is redrawn even when no such row is found.
     */
    private void updateMemberClassClub(){
        if(dataItems!=null&&dataItems.size()>0){
            for (ItemData itemData : dataItems) {
                if("memberClassClub".equals(itemData.getTag())){
                    ((NewMarketComponentsData)itemData.getData()).setActivityInfoList(activityInfoList);
                    ((NewMarketComponentsData)itemData.getData()).setClubList(clubList);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the refilled list to the adapter again and redraws, since parserData changed its
     * contents without notifying.
     */
    private void showVisualData(){
        mAdapter.setDataItems(dataItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Nulling the unbinder after unbinding keeps a second call from unbinding twice.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }


    /**
     * The cast requires the host context to be a BaseActivity.
     */
    private void showLoading() {
        if (null != mContext) {
            ((BaseActivity) mContext).showProgressDialog("加载中...", null);
        }
    }

    /**
     * Needs the same BaseActivity host as showLoading.
     */
    private void dismissLoading() {
        if (null != mContext) {
            ((BaseActivity) mContext).dismissProgressDialog();
        }
    }


    /**
     * The header callbacks only open screens; no data is passed along.
     */
    @Override
    public void onMemberHeaderClick() {
        toIntent(CenterActivity.class);
    }

    @Override
    public void onMemberEquitiesClick() {
        toIntent(MemberEquitiesActivity.class);
    }

    @Override
    public void onIntegralDetailClick() {
        toIntent(IntegralDetailActivity.class);
    }

    @Override
    public void onMemberSignInClick() {
        toIntent(MemberSignInActivity.class);
    }

    /**
     * The code screen opens only when isBindCard reports a bound card.
     */
    @Override
    public void onCodeClick() {
        if (MemberUtils.isBindCard(mContext)) {
            toIntent(DynamicCodeActivity.class);
        }
    }

    @Override
    public void onLoginClick() {
        MemberUtils.pushLoginVc(mContext);
    }

    @Override
    public void onBindCardClick() {
        MemberUtils.pushBindCardVc(mContext);
    }

    /**
     * Guests are sent to login, and members without a bound card stop here. Otherwise
     * MemberClassActivity gets the tapped club as param0 and the whole club list as param1, so the
     * cast requires that list to implement Serializable.
     */
    @Override
    public void onClubClick(MemberClubInfo club,int position) {
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        mContext.startActivity(new Intent(mContext, MemberClassActivity.class).putExtra("param0",club).putExtra("param1",(Serializable) clubList));
    }

    /**
     * Uses the same login and card checks as club clicks, but passes only the activity id.
     */
    @Override
    public void onActivityClick(MemberClassroomActivityInfo activity,int position) {
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, MemberClassDetailActivity.class).putExtra("param0",activity.getId()));
    }

    /**
     * A member-info refresh redraws right away with the cached info, then refetches the
     * login-bound data. A shop change reloads everything that depends on the shop or city and
     * rechecks the address flag. A sign-in only refreshes the sign state.
     */
    @Override
    public void eventBus(String action) {
        if ("event_member_info_refresh".equals(action)) {
            mAdapter.notifyDataSetChanged();
            if (MemberUtils.isLogin()) {
                processGetMemberSign();
                processGetMemberEquities();
                getPointPayDynamicCodeSwitch();
            }
        } else if ("event_enter_shop_success".equals(action)) {
            processGetMemberClassroomActivity();
            processGetMemberCenterVisual();
            processGetMemberClubList();
            if (BaseApplication.getInstance().fetchAddressFlag()) {
                showContentView();
            } else {
                showLocationFailed();
            }
        }else if("event_sign_in_succeed".equals(action)){
            processGetMemberSign();
        }
    }


    /**
     * Both targets get param0 set to true; guests go to login first instead of the address editor.
     */
    @OnClick(R.id.add_address_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_address_btn) {
            if (!MemberUtils.isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("param0",true));
            } else {
                startActivity(new Intent(mContext, EditGoodsAddressActivity.class).putExtra("param0",true));
            }
        }
    }

    /**
     * Needs member_id from the cached member info, so it is skipped when nobody is logged in. The
     * info is read again in the reply because the cached object may have changed, and only
     * top_growth_value is copied into it.
     */
    private void processGetMemberEquities(){
        MemberinfoBean memberInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (memberInfo == null) {
            return;
        }
        ServiceManger.getInstance().getMemberEquities(memberInfo.member_id, new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onSuccess(MemberInfoResultBean resultBean) {
                MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
                if(memberinfoBean!=null&&resultBean!=null&&resultBean.data!=null){
                    memberinfoBean.top_growth_value = resultBean.data.top_growth_value;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Stores the day's sign flag as true only for "Y" and stores the points total as text, e.g.
     * 120 becomes "120", in the cached member info that the header rows read after the redraw.
     */
    private void processGetMemberSign(){
        if(BaseApplication.getInstance().fetchMemberInfo()==null){
            return;
        }
        ServiceManger.getInstance().getMemberSign(new BaseRequestCallback<MemberSignResponse>() {
            @Override
            public void onSuccess(MemberSignResponse response) {
                if(response!=null&&response.getState_code()==200&&response.getData()!=null){
                    MemberinfoBean memberInfo = BaseApplication.getInstance().fetchMemberInfo();
                    if(memberInfo!=null){
                        memberInfo.isSignIn = "Y".equals(response.getData().getSign_of_day());
                        memberInfo.points = response.getData().getTotal_integral()+"";
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Requests the first 10 classroom activities for the entered shop's city; a successful reply
     * replaces the whole list rather than appending to it.
     */
    private void processGetMemberClassroomActivity(){
        CrvHttpParams params =new CrvHttpParams();
        params.put("page",1,new boolean[0]);
        params.put("per_page",10,new boolean[0]);
        params.put("city_code",BaseApplication.getInstance().fetchEnterShopCityId(),new boolean[0]);
        ServiceManger.getInstance().getMemberClassroomList(params, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSuccess(MemberClassroomActivityResponse response) {
                if(response!=null&&response.getState_code()==200&&response.getData()!=null){
                    activityInfoList = response.getData().getItems();
                    updateMemberClassClub();
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Without an entered shop id, null or empty, the request is skipped and clubList keeps its
     * previous value.
     */
    private void processGetMemberClubList(){
        if(TextUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())){
            return;
        }
        CrvHttpParams params=new CrvHttpParams();
        params.put("enter_shop_code",BaseApplication.getInstance().fetchEnterShopId(),new boolean[0]);
        ServiceManger.getInstance().getMemberClubList(params, new BaseRequestCallback<MemberClubResponse>() {
            @Override
            public void onSuccess(MemberClubResponse response) {
                if(response!=null&&response.getState_code()==200&&response.getData()!=null){
                    clubList = response.getData().getClubs();
                    updateMemberClassClub();
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    private void showContentView() {
    }

    private void showLocationFailed() {
    }

    /**
     * Opens the given screen with an explicit intent and no extras, started from the fragment.
     */
    private void toIntent(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        startActivity(intent);
    }



    /**
     * Returns the same layout that onCreateView inflates.
     */
    protected int getLayoutId() {
        return R.layout.fragment_new_member;
    }
}
