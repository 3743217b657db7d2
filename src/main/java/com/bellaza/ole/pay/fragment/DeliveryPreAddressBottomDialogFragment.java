/*
 * Shows a bottom sheet where the user picks a pickup shop through three linked wheels: province,
 * city and shop. showDialog puts a TimeAndStoreBean into the arguments, and onViewCreated reads it
 * back. initView then turns it into name-keyed lookups from province to cities and from city to
 * shops, and fills the wheels top down. Picking a province refills the city wheel and then the
 * shop wheel, while picking a city refills only the shop wheel. The fields cities and stores hold
 * the lists last loaded for the second and third wheels, and on confirm the shop at the third
 * wheel's position goes to the listener as a name and id map.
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
import com.bellaza.ole.pay.model.ActivityPickupShops;
import com.bellaza.ole.pay.model.CitysBean;
import com.bellaza.ole.pay.model.Proviences;
import com.bellaza.ole.pay.model.TimeAndStoreBean;
import com.bellaza.ole.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：自提门店选择（省、市、门店三级联动）
 */
public class DeliveryPreAddressBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * 自提门店数据
     */
    private TimeAndStoreBean data;
    /**
     * Receives the chosen shop. It is set by showDialog, or by onAttach when the host activity
     * implements the interface, and cleared in onDetach so a detached dialog sends nothing.
     */
    private OnEventListener mOnEventListener;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_bottom_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key "param0" must match the one written in newInstance. data must be set before
        // initView, because parseData reads it.
        data = (TimeAndStoreBean) getArguments().getSerializable("param0");
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnEventListener is picked up here; otherwise the listener
        // comes from setOnConfirmListener.
        if (context instanceof OnEventListener) {
            mOnEventListener = (OnEventListener) context;
        }
    }

    /**
     * Builds a fresh dialog with the bean in its arguments Bundle, so the bean comes back when the
     * framework recreates the fragment.
     */
    private static DeliveryPreAddressBottomDialogFragment newInstance(TimeAndStoreBean bean) {
        DeliveryPreAddressBottomDialogFragment fragment = new DeliveryPreAddressBottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param0", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DeliveryPreAddressBottomDialogFragment showDialog(FragmentActivity activity,
                                                                    TimeAndStoreBean bean,
                                                                    OnEventListener listener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Reuses a dialog already registered under TAG, so repeated calls do not stack copies. A
        // reused dialog keeps its earlier bean, and the bean passed in now is ignored.
        DeliveryPreAddressBottomDialogFragment fragment = (DeliveryPreAddressBottomDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = newInstance(bean);
        }

        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            // commitAllowingStateLoss queues the add without throwing after state is saved. The
            // transaction runs later, so onAttach happens after this method returns.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }

        // This is set after the add is queued. Because onAttach runs later, a host activity that
        // implements OnEventListener replaces this listener when the fragment attaches.
        fragment.setOnConfirmListener(listener);
        return fragment;
    }

    public interface OnEventListener {
        /**
         * The map holds the keys "name" and "id" for the chosen shop.
         */
        void onConfirm(Map<String ,String> map);
    }

    public void setOnConfirmListener(OnEventListener mOnEventListener) {
        this.mOnEventListener = mOnEventListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mOnEventListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_ok:
                // Confirm first hands the selection to the listener and then closes; dismiss still
                // runs when nothing was sent.
                callBack();
                dismiss();
                break;
            default:
                break;
        }
    }



    private void callBack() {
        if (mOnEventListener == null) return;

        // stores can still hold an earlier city's shops after a province with no cities hides both
        // lower wheels, because fillNpThird then skips. Visibility is therefore what decides
        // whether a real selection exists, and OK sends nothing in that case.
        if(mThirdWheelView.getVisibility() == View.VISIBLE && stores != null) {
            // The wheel position indexes stores directly, because fillNpThird loaded the wheel
            // labels in the same order as the list.
            ActivityPickupShops shops = stores.get(mThirdWheelView.getCurrentItemPosition());
            Map<String,String> map = new HashMap<>();
            map.put("name",shops.getShopName());
            map.put("id",shops.getShopId());
            mOnEventListener.onConfirm(map);
        }
    }

    /**
     * These are the province, city and shop wheels in that order; each wheel's item positions
     * index the matching list below.
     */
    private WheelPicker mFirstWheelView;
    private WheelPicker mSecondWheelView;
    private WheelPicker mThirdWheelView;

    /**
     * provinces mirrors the first wheel. cities and stores are replaced on each selection with the
     * lists for the current province and city.
     */
    private List<Proviences> provinces;
    private List<CitysBean> cities;
    private List<ActivityPickupShops> stores;

    /**
     * Built by parseData and keyed by name. Two provinces, or two cities, with the same name share
     * one slot, and the later one wins.
     */
    private Map<String, List<CitysBean>> provinceCities;
    private Map<String, List<ActivityPickupShops>> citieStores;

    private void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("自提门店");
        tvTitle.getPaint().setFakeBoldText(true);

        TextView txt_ok = view.findViewById(R.id.txt_ok);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_ok.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);


        mFirstWheelView = view.findViewById(R.id.wheelPicker01);
        mSecondWheelView = view.findViewById(R.id.wheelPicker02);
        mThirdWheelView = view.findViewById(R.id.wheelPicker03);


        mFirstWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.e(TAG,"proinceName:"+provinces.get(position).getProvienceName());
                // The shop list depends on both wheels, so the cities are reloaded first and then
                // the shops for the city wheel's selected position.
                fillSecondData(position);
                fillNpThird(mSecondWheelView.getSelectedItemPosition());
            }
        });


        mSecondWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                fillNpThird(position);
            }
        });

        // The lookups must exist before the fill calls below, which read provinces, provinceCities
        // and citieStores.
        parseData(data);

        // The initial fill runs top down and uses each wheel's current position, so the shop wheel
        // matches the city being shown.
        fillFirstData();
        fillSecondData(mFirstWheelView.getCurrentItemPosition());
        fillNpThird(mSecondWheelView.getCurrentItemPosition());
    }

    private List<String> getDisplayedValues(List<Proviences> news) {
        List<String> newNews = new ArrayList<>();
        for (Proviences proviences : news) {
            newNews.add(proviences.getProvienceName());
        }
        return newNews;
    }
    private List<String> getDisplayedValues2(List<CitysBean> news) {
        List<String> newNews = new ArrayList<>();
        for (CitysBean citysBean : news) {
            newNews.add(citysBean.getCityName());
        }
        return newNews;
    }

    private List<String> getDisplayedValues3(List<ActivityPickupShops> news) {
        List<String> newNews = new ArrayList<>();
        // Unlike the two helpers above, this one tolerates a null list and returns an empty one.
        if (news != null) {
            for (ActivityPickupShops citysBean : news) {
                newNews.add(citysBean.getShopName());
            }
        }
        return newNews;
    }

    private void fillFirstData() {
        mFirstWheelView.setData(getDisplayedValues(provinces));
    }

    private void fillSecondData(int firstIndex) {
        // An index past the end leaves both lower wheels as they were.
        if (firstIndex < provinces.size()) {
            String province = provinces.get(firstIndex).getProvienceName();

            // provinces without cities are never put into the map
            cities = provinceCities.get(province);
            // Both lower wheels are hidden. cities keeps the null or empty list, so the following
            // fillNpThird call does nothing and stores is left unchanged.
            if(cities == null || cities.isEmpty()) {
                mSecondWheelView.setVisibility(View.INVISIBLE);
                mThirdWheelView.setVisibility(View.INVISIBLE);
            } else {
                // Only the city wheel is shown here; the fillNpThird call that follows decides
                // whether the shop wheel is visible.
                mSecondWheelView.setVisibility(View.VISIBLE);
                mSecondWheelView.setData(getDisplayedValues2(cities));
            }
        }

    }

    private void fillNpThird(int secondIndex) {
        // Does nothing while no city list is loaded or the index is out of range.
        if (cities != null && secondIndex < cities.size()) {
            String city = cities.get(secondIndex).getCityName();

            // cities without pickup shops are never put into the map
            stores = citieStores.get(city);
            // Example: a city whose shop list is empty has no map entry, so get returns null and
            // the shop wheel is hidden.
            if(stores == null || stores.isEmpty()) {
                mThirdWheelView.setVisibility(View.INVISIBLE);
            } else {
                mThirdWheelView.setVisibility(View.VISIBLE);
                mThirdWheelView.setData(getDisplayedValues3(stores));
            }
        }
    }

    private void parseData(TimeAndStoreBean data) {
        // Everything is rebuilt from scratch on each call. Each province, city and shop list must
        // be non-null, because size() is called on it.
        provinces = new ArrayList<>();
        provinceCities = new HashMap();
        citieStores = new HashMap();

        for (int i = 0; i < data.getProviences().size(); i++) {
            provinces.add(data.getProviences().get(i));

            // Each city repeats the put with the same list, so the result equals one put per
            // province that has cities.
            for (int j = 0; j < data.getProviences().get(i).getCitys().size(); j++) {
                provinceCities.put(data.getProviences().get(i).getProvienceName(), data.getProviences().get(i).getCitys());

                // Likewise there is one effective put per city that has shops. A city name used in
                // two provinces keeps the shops of the later province.
                for (int k = 0; k < data.getProviences().get(i).getCitys().get(j).getActivityPickupShops().size(); k++) {
                    citieStores.put(data.getProviences().get(i).getCitys().get(j).getCityName(), data.getProviences().get(i).getCitys().get(j).getActivityPickupShops());
                }
            }
        }
    }


}
