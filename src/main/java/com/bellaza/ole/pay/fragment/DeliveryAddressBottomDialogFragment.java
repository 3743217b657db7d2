/*
 * Shows a bottom sheet where the user picks a pickup store through three linked wheels: province,
 * city and store. showDialog creates or reuses the fragment with the StoreMerchantData argument.
 * onViewCreated reads that argument, and initView parses it into province, city and store lookups
 * before filling the wheels from left to right. Choosing on the first wheel refills the second and
 * third wheels, and choosing on the second refills the third. The cities and stores fields always
 * hold what the second and third wheels show, so confirming reports the store at the third wheel's
 * position as a name/id map.
 */
package com.bellaza.ole.pay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseBottomSheetDialogFragment;
import com.bellaza.ole.home.model.RegionsBean;
import com.bellaza.ole.home.model.RegionsModel;
import com.bellaza.ole.pay.model.StoreBean;
import com.bellaza.ole.pay.model.StoreMerchantData;
import com.bellaza.ole.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自提门店选择：省、市、门店三级联动
 */

public class DeliveryAddressBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Receives the confirmed store as a map with the keys "name" and "id".
     */
    public interface OnEventListener {
        void onConfirm(Map<String, String> args);
    }

    private WheelPicker mFirstWheelView;

    private WheelPicker mSecondWheelView;


    private WheelPicker mThirdWheelView;
    private OnEventListener mOnEventListener;

    /**
     * Province regions in the order parseData first meets them, so an index here matches the same
     * item on the first wheel.
     */
    private List<RegionsBean> provinces;

    /**
     * Cities of the currently chosen province, replaced by fillSecondData; fillNpThird indexes it
     * with the second wheel's position.
     */
    private List<RegionsBean> cities;

    /**
     * Key is a province region id (the parent id of a store's region); value is that province's
     * cities in first-seen order.
     */
    private Map<String, List<RegionsBean>> provinceCities;

    /**
     * Key is a city region id; value is that entry's store list, and a later entry with the same
     * region id replaces an earlier one.
     */
    private Map<String, List<StoreBean>> citieStores;

    /**
     * Stores shown on the third wheel; callBack indexes this list by the third wheel's position,
     * so it must be replaced whenever the wheel data is.
     */
    private List<StoreBean> stores;
    private StoreMerchantData data;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_bottom_dialog;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before initView, because initView parses this data right away.
        data = (StoreMerchantData) getArguments().getSerializable("param0");
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the interface becomes the listener; showDialog also sets
        // one explicitly.
        if (context instanceof OnEventListener) {
            mOnEventListener = (OnEventListener) context;
        }
    }

    private static DeliveryAddressBottomDialogFragment newInstance(StoreMerchantData data) {
        DeliveryAddressBottomDialogFragment fragment = new DeliveryAddressBottomDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("param0", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When a fragment is already registered under TAG it is reused, so no second dialog is
     * stacked, and the data passed in is then ignored in favour of the existing arguments. The add
     * is skipped while the activity finishes or the fragment is already added.
     */
    public static DeliveryAddressBottomDialogFragment showDialog(FragmentActivity activity, StoreMerchantData data, OnEventListener onConfirmListener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        DeliveryAddressBottomDialogFragment fragment = (DeliveryAddressBottomDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = DeliveryAddressBottomDialogFragment.newInstance(data);
        }
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        // The add is committed asynchronously, so onAttach runs after this; if the activity
        // implements OnEventListener, it then replaces this listener.
        fragment.setOnConfirmListener(onConfirmListener);
        return fragment;
    }


    public void setOnConfirmListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached fragment keeps no reference to its host.
        mOnEventListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm reports the selection before closing; cancel only closes.
            case R.id.txt_ok:
                callBack();
                dismiss();
                break;
            case R.id.txt_cancel:
                dismiss();
                break;
        }
    }

    private void callBack() {
        if (mOnEventListener == null) {
            return;

        }
        // A hidden store wheel means the current city has no stores or there is no data, so
        // nothing is reported and the dialog just closes.
        if (mThirdWheelView.getVisibility() == View.VISIBLE) {
            StoreBean areaBean = stores.get(mThirdWheelView.getCurrentItemPosition());
            Map<String, String> map = new HashMap<>();
            map.put("name", areaBean.getName());
            map.put("id", areaBean.getId());
            mOnEventListener.onConfirm(map);
        }
    }


    private void initView(View view) {
        TextView txt_title = view.findViewById(R.id.tv_title);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText("自提门店");
        txt_title.getPaint().setFakeBoldText(true);
        TextView txt_ok = view.findViewById(R.id.txt_ok);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_ok.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        mFirstWheelView = view.findViewById(R.id.wheelPicker01);
        mSecondWheelView = view.findViewById(R.id.wheelPicker02);
        mThirdWheelView = view.findViewById(R.id.wheelPicker03);
        // A new province swaps the city list first, then reloads stores for whatever the second
        // wheel reports as selected.
        mFirstWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String proinceName = provinces.get(position).getName();
                Log.e(TAG, "proinceName:" + proinceName);
                fillSecondData(position);
                int number = mSecondWheelView.getSelectedItemPosition();
                fillNpThird(number);
            }
        });
        mSecondWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                fillNpThird(position);
            }
        });
        // Order matters: parseData builds the lists and maps the fill methods read, and
        // fillSecondData sets cities before fillNpThird indexes it.
        parseData(data);
        fillFirstData();
        fillSecondData(mFirstWheelView.getCurrentItemPosition());
        fillNpThird(mSecondWheelView.getCurrentItemPosition());
    }

    private List<String> getDisplayedValues(List<RegionsBean> storeBeans) {
        List<String> list = new ArrayList<String>();
        for (RegionsBean mStoreBean : storeBeans) {
            list.add(mStoreBean.getName());
        }
        return list;
    }

    /**
     * Unlike getDisplayedValues, a null store list yields an empty name list.
     */
    private List<String> getDisplayedValues2(List<StoreBean> storeBeans) {
        List<String> list = new ArrayList<String>();
        if (storeBeans != null) {
            for (StoreBean mStoreBean : storeBeans) {
                list.add(mStoreBean.getName());
            }
        }
        return list;
    }

    private void fillFirstData() {
        mFirstWheelView.setData(getDisplayedValues(provinces));
    }

    /**
     * A position past the end leaves cities and the second wheel unchanged. If the province has no
     * cities, the city and store wheels are both hidden.
     */
    private void fillSecondData(int position) {
        if (position < provinces.size()) {
            String area_id = provinces.get(position).getId();
            cities = provinceCities.get(area_id);
            if (cities.isEmpty()) {
                mSecondWheelView.setVisibility(View.INVISIBLE);
                mThirdWheelView.setVisibility(View.INVISIBLE);
            } else {
                mSecondWheelView.setVisibility(View.VISIBLE);
                mSecondWheelView.setData(getDisplayedValues(cities));
            }

        }
    }

    /**
     * An empty store list hides the third wheel, which also makes callBack report nothing.
     */
    private void fillNpThird(int position) {
        if (position < cities.size()) {
            String area_id = cities.get(position).getId();
            stores = citieStores.get(area_id);
            if (stores.isEmpty()) {
                mThirdWheelView.setVisibility(View.INVISIBLE);
            } else {
                mThirdWheelView.setVisibility(View.VISIBLE);
                mThirdWheelView.setData(getDisplayedValues2(stores));
            }

        }
    }

    /**
     * Example: entries for city A and city B under province P, then city C under province Q, give
     * provinces [P, Q], provinceCities {P: [A, B], Q: [C]} and citieStores {A, B, C → their store
     * lists}. A province is added only when its first city appears, so every list in
     * provinceCities has at least one city.
     */
    private void parseData(StoreMerchantData datas) {
        List<StoreMerchantData.StoreMerchant> list = datas.getRETURN_DATA();
        if (list != null && list.size() > 0) {
            provinceCities = new HashMap<>();
            citieStores = new HashMap<>();
            provinces = new ArrayList<>();
            for (StoreMerchantData.StoreMerchant datas1 : list) {
                citieStores.put(datas1.getRegionId(), datas1.getValues());
                RegionsBean area = RegionsModel.getRegionById(datas1.getRegionId());
                if (!provinceCities.containsKey(area.getParentId())) {
                    provinceCities.put(area.getParentId(), new ArrayList<RegionsBean>());
                    provinces.add(RegionsModel.getRegionById(area.getParentId()));
                }
                provinceCities.get(area.getParentId()).add(area);
            }
        } else {
            // With no entries, provinces and cities are empty and both maps stay null; only the
            // store wheel is hidden here.
            provinces = new ArrayList<>();
            cities = new ArrayList<>();
            mThirdWheelView.setVisibility(View.INVISIBLE);
        }
    }


}
