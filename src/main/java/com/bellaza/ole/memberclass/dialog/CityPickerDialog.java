/*
 * Popup with two linked wheel pickers for choosing a province and then one of its cities from a
 * list of RegisterProviceBean entries. mCurrentRegion is the one shared selection. setData and
 * setCurrent fill both wheels and select the indexes found by getPositions. The province wheel
 * resets the selection to the chosen province's first city and reloads the city wheel, and the
 * city wheel replaces it with the picked city. Confirm closes the popup and hands the current city
 * to the listener.
 */
package com.bellaza.ole.memberclass.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;
import com.bellaza.ole.login.model.RegisterCityBean;
import com.bellaza.ole.login.model.RegisterProviceBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CityPickerDialog extends BasePopupWindow {
    @BindView(R.id.wheel_picker_city)
    WheelPicker wheelPickerCity;
    @BindView(R.id.wheel_picker_province)
    WheelPicker wheelPickerProvince;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private List<RegisterProviceBean> mProvinceRegions;
    private RegisterCityBean mCurrentRegion;
    private OnCityPickListener mListener;

    public CityPickerDialog(Context context) {
        super(context);
    }

    public CityPickerDialog(Context context, boolean delayInit) {
        super(context, delayInit);
    }

    public CityPickerDialog(Context context, int width, int height) {
        super(context, width, height);
    }

    public CityPickerDialog(Context context, int width, int height, boolean delayInit) {
        super(context, width, height, delayInit);
    }

    /**
     * Needs the wheels bound by onCreateContentView and a non-empty list, because
     * getCityPickerData indexes the list without a null check. With no current region yet, both
     * wheels start at index 0.
     */
    public CityPickerDialog setData(List<RegisterProviceBean> provinceRegions) {
        mProvinceRegions = provinceRegions;
        wheelPickerProvince.setData(getProvincePickerData());
        wheelPickerProvince.setSelectedItemPosition(getPositions()[0]);

        wheelPickerCity.setData(getCityPickerData());
        wheelPickerCity.setSelectedItemPosition(getPositions()[1]);
        return this;
    }

    /**
     * Does the same refresh as setData, so the list must be set first. A city whose id appears
     * under no province leaves both wheels at index 0.
     */
    public CityPickerDialog setCurrent(RegisterCityBean city) {
        mCurrentRegion = city;
        wheelPickerProvince.setData(getProvincePickerData());
        wheelPickerProvince.setSelectedItemPosition(getPositions()[0]);


        wheelPickerCity.setData(getCityPickerData());
        wheelPickerCity.setSelectedItemPosition(getPositions()[1]);
        return this;
    }

    public CityPickerDialog setOnCityPickListener(OnCityPickListener listener) {
        mListener = listener;
        return this;
    }

    // Province and city index of the current region; the last match wins
    private int[] getPositions() {
        int provincePosition = 0;
        int cityPosition = 0;
        // A null or empty list, or no current region, yields {0, 0}.
        if (mProvinceRegions != null && mProvinceRegions.size() > 0 && mCurrentRegion != null) {
            for (int i = 0; i < mProvinceRegions.size(); i++) {
                List<RegisterCityBean> cities = mProvinceRegions.get(i).children;
                if (cities != null && cities.size() > 0) {
                    for (int j = 0; j < cities.size(); j++) {
                        RegisterCityBean region = cities.get(j);
                        // Matching is by id, not by object. For example, a current id found as the
                        // third city of the second province gives {1, 2}.
                        if (mCurrentRegion.id.equals(region.id)) {
                            provincePosition = i;
                            cityPosition = j;
                        }
                    }
                }
            }
        }
        return new int[]{provincePosition, cityPosition};
    }

    private List<String> getCityPickerData() {
        List<String> cityNames = new ArrayList<>();
        // Lists the cities of the province that holds the current region, so the city wheel
        // follows mCurrentRegion and not the province wheel's own position.
        List<RegisterCityBean> cityRegions = mProvinceRegions.get(getPositions()[0]).children;
        if (cityRegions != null && cityRegions.size() > 0) {
            for (RegisterCityBean regionBean : cityRegions) {
                cityNames.add(regionBean.name);
            }
        }
        return cityNames;
    }

    private List<String> getProvincePickerData() {
        List<String> provinceNames = new ArrayList<>();
        if (mProvinceRegions != null && mProvinceRegions.size() > 0) {
            for (RegisterProviceBean province : mProvinceRegions) {
                provinceNames.add(province.name);
            }
        }
        return provinceNames;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_city_picker);
        ButterKnife.bind(this, view);

        wheelPickerProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Picking a province moves the selection to its first city, and that province
                // needs at least one city or get(0) throws. For example, selecting index 2 sets
                // the current city to province 2's city 0, so getPositions returns {2, 0} and the
                // city wheel is reloaded and set to 0.
                mCurrentRegion = mProvinceRegions.get(position).children.get(0);

                wheelPickerCity.setData(getCityPickerData());
                wheelPickerCity.setSelectedItemPosition(getPositions()[1]);
            }
        });

        wheelPickerCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The province index is recomputed from the current region, which the province
                // listener has already moved into the shown province.
                mCurrentRegion = mProvinceRegions.get(getPositions()[0]).children.get(position);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a confirm tap does nothing, not even dismiss. With one, the
                // popup closes before the callback, which gets null if no region was ever set or
                // picked.
                if (mListener != null) {
                    dismiss();
                    mListener.onCityPick(mCurrentRegion);
                }
            }
        });
        return view;
    }

    public interface OnCityPickListener {
        void onCityPick(RegisterCityBean region);
    }
}
