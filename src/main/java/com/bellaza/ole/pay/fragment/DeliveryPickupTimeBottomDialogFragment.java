/*
 * Shows a bottom sheet with two wheel pickers for a day and one of its time slots, and reports the
 * choice to a listener. showDialog reuses or creates the fragment under TAG and sets the listener.
 * onViewCreated reads the response from the arguments, and initView parses it and fills the
 * wheels, refilling the second on each day selection. OK reports the selection and always
 * dismisses. No slot is marked or blocked by its limit number.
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
import com.bellaza.ole.pay.model.TimeDetailList;
import com.bellaza.ole.pay.model.TimeResponse;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPickupTimeBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {


    private WheelPicker mFirstWheelView;
    private WheelPicker mSecondWheelView;

    private TimeResponse data;
    /**
     * Filled from each show-time entry's getTime; left null when the response has no RETURN_DATA,
     * which initView checks.
     */
    private List<String> provinces;
    private List<String> dates;
    /**
     * cities and showCities receive the same inner list objects, so reading a slot through either
     * gives the same entry.
     */
    private List<List<TimeDetailList>> cities;
    private List<List<TimeDetailList>> showCities;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_time_bottom_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Key must match the one written by newInstance.
        data = (TimeResponse) getArguments().getSerializable("param0");
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after setOnConfirmListener for a newly added fragment, since the commit is
        // asynchronous, so a host activity implementing the interface replaces the listener passed
        // to showDialog.
        if (context instanceof OnEventListener) {
            mOnEventListener = (OnEventListener) context;
        }
    }

    private static DeliveryPickupTimeBottomDialogFragment newInstance(TimeResponse data) {
        DeliveryPickupTimeBottomDialogFragment fragment = new DeliveryPickupTimeBottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param0", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An existing fragment under TAG is reused with its original arguments, so new data passed
     * here does not reach it.
     */
    public static DeliveryPickupTimeBottomDialogFragment showDialog(FragmentActivity activity, TimeResponse data, OnEventListener onEventListener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        DeliveryPickupTimeBottomDialogFragment fragment = (DeliveryPickupTimeBottomDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = newInstance(data);
        }
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        fragment.setOnConfirmListener(onEventListener);
        return fragment;
    }


    public void setOnConfirmListener(OnEventListener mOnEventListener) {
        this.mOnEventListener = mOnEventListener;
    }

    private OnEventListener mOnEventListener;

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, callBack returns without reporting.
        mOnEventListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_ok:
                // Dismisses even when callBack reported nothing, e.g. with no listener or a hidden
                // second wheel.
                callBack();
                dismiss();
                break;
        }
    }

    private void callBack() {
        if (null == mOnEventListener) {
            return;
        }
        //do callback
        if (mSecondWheelView.getVisibility() == View.VISIBLE) {
            //有日期选择
            String showTime = provinces.get(mFirstWheelView.getCurrentItemPosition());
            String startTime = cities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getTime();
            String endTime = showCities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getTime();
            mOnEventListener.onConfirm(showTime, startTime, endTime);
        }
    }


    private void initView(View view) {
        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("选择时间");
        mTitle.getPaint().setFakeBoldText(true);

        TextView mOkView = (TextView) view.findViewById(R.id.txt_ok);
        TextView mCancelView = (TextView) view.findViewById(R.id.txt_cancel);

        mOkView.setOnClickListener(this);
        mCancelView.setOnClickListener(this);

        mFirstWheelView = (WheelPicker) view.findViewById(R.id.wheelPicker01);
        mSecondWheelView = (WheelPicker) view.findViewById(R.id.wheelPicker02);

        mFirstWheelView.setCurved(false);
        mSecondWheelView.setCurved(false);

        mFirstWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                fillSecondData(position);
            }
        });


        // parseData leaves provinces null when the response has no data; returning here keeps
        // fillSecondData from calling size on null and leaves the second wheel hidden.
        parseData(data);
        if (null == provinces) {
            return;
        }
        fillFirstData();
        fillSecondData(mFirstWheelView.getCurrentItemPosition());
    }

    private void fillFirstData() {
        mFirstWheelView.setData(provinces);
    }

    /**
     * An index past the last day label leaves the second wheel unchanged.
     */
    private void fillSecondData(int index) {
        if (index < provinces.size()) {
            mSecondWheelView.setVisibility(View.VISIBLE);
            mSecondWheelView.setData(getDisplayedValues2(showCities.get(index)));
        }
    }

    /**
     * The first slot of every day gets the prefix, whatever its limit number; a null list yields
     * an empty list.
     */
    private List<String> getDisplayedValues2(List<TimeDetailList> city) {
        List<String> showTime = new ArrayList<>();
        if (null != city) {
            for (int i = 0; i < city.size(); i++) {
                if (i == 0) {
                    showTime.add("(立即送达)" + city.get(0).getTime());
                } else {
                    showTime.add(city.get(i).getTime());
                }
            }
        }
        return showTime;
    }

    /**
     * Without RETURN_DATA nothing is allocated and only the second wheel is hidden.
     */
    private void parseData(TimeResponse data) {
        TimeResponse.Data resultR = data.getRETURN_DATA();
        if (null != resultR) {
            cities = new ArrayList<>();
            showCities = new ArrayList<>();
            provinces = new ArrayList<>();
            List<TimeResponse.ShowTimeList> provinceList = resultR.getShowTimeList();
            for (TimeResponse.ShowTimeList province : provinceList) {
                provinces.add(province.getTime());
            }
            for (int i = 0; i < resultR.getTimeDetailList().size(); i++) {
                List<TimeDetailList> cityList2 = resultR.getTimeDetailList().get(i);
                cities.add(cityList2);
                showCities.add(cityList2);
            }
        } else {
            mSecondWheelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Arguments are the day label and the chosen slot's time twice.
     */
    public interface OnEventListener {
        void onConfirm(String showTime, String startTime, String endTime);
    }
}
