/*
 * Bottom dialog with two wheel pickers, for a province and then one of its cities, which returns
 * the choice through a callback. The constructor turns the supplied province list into RegionsBean
 * lists whose names fill the wheels. Selecting a province rebuilds the city list and wheel from
 * that province's children and hides the city wheel when there are none. An optional current
 * region is then preselected by matching names. The exit button builds a RegionProvinceCityBean
 * from both wheel positions, passes it to the callback and dismisses.
 */
package com.bellaza.ole.view;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;
import com.bellaza.ole.base.view.BaseDialog;
import com.bellaza.ole.home.model.RegionsBean;
import com.bellaza.ole.login.model.RegionProvinceCityBean;
import com.bellaza.ole.login.model.RegisterCityBean;
import com.bellaza.ole.login.model.RegisterProviceBean;
import com.bellaza.sdk.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectDialog extends BaseDialog{

    private WheelPicker mFirstWheelView;
    private WheelPicker mSecondWheelView;
    /**
     * Built in the same order as mProviceList, so one wheel position selects the same entry in
     * both lists.
     */
    private List<RegionsBean> provinces;
    /**
     * Rebuilt on each valid fillSecondData call, so it matches the province that was filled last.
     */
    private List<RegionsBean> cities;
    public ArrayList<RegisterProviceBean> mProviceList;
    public RegionProvinceCityBean mDefaultRegion;

    public RegionSelectDialog(final FragmentActivity context, ArrayList<RegisterProviceBean> pro, RegionProvinceCityBean currProvinceCity, final DialogOnClickCallBack<RegionProvinceCityBean> callBack) {
        super(context, R.style.Dialog);
        mDefaultRegion=currProvinceCity;
        mProviceList=pro;
        final View parent = View.inflate(context, R.layout.regionselect_dialog, null);
        setContentView(parent);
        updateWindow();
        parent.findViewById(R.id.exit_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback this click does nothing and the dialog stays open.
                if (callBack != null) {
                    //处理回调
                    try {
                        RegionProvinceCityBean regionSelect = new RegionProvinceCityBean();
                        RegionsBean selectProvince = provinces.get(mFirstWheelView.getCurrentItemPosition());
                        regionSelect.province = selectProvince;
                        // A hidden city wheel means the current province has no cities, so city
                        // stays unset in the result.
                        if(mSecondWheelView.getVisibility()!=View.INVISIBLE){
                            RegionsBean selectCity = cities.get(mSecondWheelView.getCurrentItemPosition());
                            regionSelect.city = selectCity;
                        }
                        callBack.confirmOnClick(regionSelect);
                        dismiss();
                    } catch (Exception e) {
                        Log.e("RegionSelectDialog", "region selection failed", e);
                        dismiss();
                    }
                }
            }
        });

        // The wheels are looked up after the click listener is set, which works because the
        // listener reads them only when clicked.
        mFirstWheelView = (WheelPicker) parent.findViewById(R.id.wheelPicker01);
        mSecondWheelView = (WheelPicker) parent.findViewById(R.id.wheelPicker02);
        mFirstWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Each province change rebuilds the city wheel for that province.
                fillSecondData(position);
            }
        });
        mSecondWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

            }
        });
        // Fills the provinces first, then the cities for the wheel's current position, so both
        // wheels hold data before defSelect runs.
        fillFirstData();
        int currProvincePostion = mFirstWheelView.getCurrentItemPosition();
        fillSecondData(currProvincePostion);

        if(mDefaultRegion!=null){
            defSelect();
        }
    }

    private void updateWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setAttributes(window.getAttributes());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;    // 设置重力
            lp.width = ScreenUtil.getInstance(mContext).getScreenWidth();//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
            lp.alpha = 1.0f;      // 透明度
            window.setAttributes(lp);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    private void defSelect(){
        RegionsBean defProvince = mDefaultRegion.province;
        RegionsBean defCity = mDefaultRegion.city;
        if(defProvince!=null){
            // Matching is by display name, so the first province with an equal name wins. With no
            // match the wheel keeps its position.
            int position = mFirstWheelView.getData().indexOf(defProvince.getName());
            if(position!=-1){
                mFirstWheelView.setSelectedItemPosition(position);
                // Cities are refilled here so the city wheel holds this province's cities before
                // the city lookup below.
                fillSecondData(position);
            }
        }
        if(defCity!=null){
            // Searches the city wheel's current data. This holds the default province's cities if
            // that province matched, otherwise the cities of the province already shown.
            int position = mSecondWheelView.getData().indexOf(defCity.getName());
            if(position!=-1){
                mSecondWheelView.setSelectedItemPosition(position);
            }
        }
    }


    private void fillFirstData() {
        provinces = new ArrayList<>();
        for (RegisterProviceBean b : mProviceList) {
            RegionsBean rb = new RegionsBean();
            rb.setId(b.id);
            rb.setName(b.name);
            provinces.add(rb);
        }
        mFirstWheelView.setData(getDisplayedValues(provinces));
    }

    private void fillSecondData(int index) {
        // Out-of-range positions, including -1, are ignored and leave cities and the city wheel
        // unchanged.
        if (index < 0 || index >= mProviceList.size()) {
            return;
        }
            RegisterProviceBean p = mProviceList.get(index);
            cities = new ArrayList<>();
            // A null or empty children list leaves cities empty, which hides the city wheel below.
            if (p.children != null && p.children.size() > 0) {
                for (RegisterCityBean c : p.children) {
                    RegionsBean rcb = new RegionsBean();
                    rcb.setId(c.id);
                    rcb.setName(c.name);
                    cities.add(rcb);
                }
            }
        if(cities.isEmpty()){
            // INVISIBLE rather than GONE keeps the wheel's space in the layout. The exit handler
            // checks this exact state to leave out the city.
            mSecondWheelView.setVisibility(View.INVISIBLE);
        }else{
            mSecondWheelView.setVisibility(View.VISIBLE);
            // While hidden, the wheel keeps its old data. The data is replaced only when a
            // province with cities is shown.
            mSecondWheelView.setData(getDisplayedValues(cities));
        }
    }

    /**
     * Keeps the list order, so wheel position i shows the name of element i.
     */
    private List<String> getDisplayedValues(List<RegionsBean> list) {
        List<String> result = new ArrayList<>();
        for (RegionsBean b : list) {
            result.add(b.getName());
        }
        return result;
    }

}
