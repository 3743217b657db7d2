/*
 * Shows a bottom sheet with two wheel pickers, the first listing day labels from the response's
 * show-time list and the second listing the time slots for the chosen day. showDialog reuses a
 * fragment already registered under TAG or builds one carrying the response in its arguments, then
 * sets the listener. onViewCreated reads the response back and initView builds both wheels,
 * refilling the second whenever a day is selected. On OK, callBack reports the chosen slot's begin
 * and end times to the listener. The static isPickUpStatus flag, set by showDialog, decides both
 * how full slots are labelled and whether a full slot may be confirmed.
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

public class DeliveryNewPickupTimeBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {


    private WheelPicker mFirstWheelView;
    private WheelPicker mSecondWheelView;

    private TimeResponse data;
    /**
     * Labels for the first wheel, index-aligned with cities, showCities and the response's
     * show-time list.
     */
    private List<String> provinces;
    private List<String> dates;
    /**
     * cities and showCities hold the same inner list objects from parseData; cities supplies
     * begin, end and limit number, and showCities supplies the displayed slot time.
     */
    private List<List<TimeDetailList>> cities;
    private List<List<TimeDetailList>> showCities;
    /**
     * Written by callBack and read straight after it in onClick: false keeps the sheet open after
     * OK. It keeps its last value when callBack returns early with no listener.
     */
    private boolean isSelect = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_time_bottom_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Key must match the one written by newInstance; the response is read here so initView has
        // it before building the wheels.
        data = (TimeResponse) getArguments().getSerializable("param0");
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The commit in showDialog runs later, so for a newly added fragment this runs after
        // setOnConfirmListener. A host activity implementing the interface therefore replaces the
        // listener passed to showDialog.
        if (context instanceof OnEventListener) {
            mOnEventListener = (OnEventListener) context;
        }
    }

    /**
     * Keeps the response in the arguments bundle rather than a field, so it is restored with the
     * fragment.
     */
    private static DeliveryNewPickupTimeBottomDialogFragment newInstance(TimeResponse data) {
        DeliveryNewPickupTimeBottomDialogFragment fragment = new DeliveryNewPickupTimeBottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param0", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets the static flag to non-pickup mode before showing. If a fragment with TAG already
     * exists it is reused with its old arguments, so the data passed here is not applied to it.
     * commitAllowingStateLoss lets the add go through even after the activity's state is saved.
     */
    public static DeliveryNewPickupTimeBottomDialogFragment showDialog(FragmentActivity activity, TimeResponse data, DeliveryNewPickupTimeBottomDialogFragment.OnEventListener onEventListener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        DeliveryNewPickupTimeBottomDialogFragment.isPickUpStatus = false;
        DeliveryNewPickupTimeBottomDialogFragment fragment = (DeliveryNewPickupTimeBottomDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = newInstance(data);
        }
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        fragment.setOnConfirmListener(onEventListener);
        return fragment;
    }

    /**
     * Static, so it is shared by every instance. The three-argument showDialog resets it to false,
     * and the four-argument showDialog sets it to the value passed. A null
     * value makes the later unboxing throw.
     */
    private static Boolean isPickUpStatus = false;

    /**
     * Same lookup and add as the three-argument version, but stores the caller's flag in the
     * shared static field first.
     */
    public static DeliveryNewPickupTimeBottomDialogFragment showDialog(FragmentActivity activity, TimeResponse data, Boolean isPickUpStatus, DeliveryNewPickupTimeBottomDialogFragment.OnEventListener onEventListener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        DeliveryNewPickupTimeBottomDialogFragment.isPickUpStatus = isPickUpStatus;
        DeliveryNewPickupTimeBottomDialogFragment fragment = (DeliveryNewPickupTimeBottomDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = newInstance(data);
        }
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        fragment.setOnConfirmListener(onEventListener);
        return fragment;
    }


    public void setOnConfirmListener(DeliveryNewPickupTimeBottomDialogFragment.OnEventListener mOnEventListener) {
        this.mOnEventListener = mOnEventListener;
    }

    private DeliveryNewPickupTimeBottomDialogFragment.OnEventListener mOnEventListener;

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes callBack return without reporting once the fragment is
        // detached.
        mOnEventListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            // callBack must run before the check because it is what updates isSelect.
            case R.id.txt_ok:
                callBack();
                if (isSelect) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Both wheels' current positions index the same day and slot. For example, with show-list time
     * T, slot begin B, end E, day label D and slot time S at slot index 2, the listener receives
     * "T B", "T E", "D S" and 2.
     */
    private void callBack() {
        if (null == mOnEventListener) {
            return;
        }
        //do callback
        if (mSecondWheelView.getVisibility() == View.VISIBLE) {
            String showTime = new StringBuilder().append(data.getRETURN_DATA().getShowTimeList().get(mFirstWheelView.getCurrentItemPosition()).getTime()).toString();
            // Pickup mode reports any slot, including one whose limit number is 0.
            if (isPickUpStatus) {
                isSelect = true;
                String startTime = cities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getBegin();
                String endTime = cities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getEnd();
                String myTime = provinces.get(mFirstWheelView.getCurrentItemPosition()) + " " + showCities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getTime();//自定义时间显示内容，包括日期
                mOnEventListener.onConfirm(showTime + " " + startTime, showTime + " " + endTime, myTime,mSecondWheelView.getCurrentItemPosition());

            } else {
                int limit_number = cities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getLimit_number();
                // A limit number of 0 marks a full slot: nothing is reported and isSelect false
                // keeps the sheet open.
                if (limit_number != 0) {
                    isSelect = true;
                    String startTime = cities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getBegin();
                    String endTime = cities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getEnd();
                    String myTime = provinces.get(mFirstWheelView.getCurrentItemPosition()) + " " + showCities.get(mFirstWheelView.getCurrentItemPosition()).get(mSecondWheelView.getCurrentItemPosition()).getTime();//自定义时间显示内容，包括日期
                    mOnEventListener.onConfirm(showTime + " " + startTime, showTime + " " + endTime, myTime,mSecondWheelView.getCurrentItemPosition());

                } else {
                    isSelect = false;
                }
            }
        }
    }


    /**
     * parseData must run before the fill calls because they read provinces and showCities.
     */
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

                // Each new day selection rebuilds the second wheel's list for that day.
                fillSecondData(position);
            }
        });


        parseData(data);
        fillFirstData();
        fillSecondData(mFirstWheelView.getCurrentItemPosition());
    }

    private void fillFirstData() {
        mFirstWheelView.setData(provinces);
    }

    /**
     * With no response data provinces is empty, so this guard skips filling and the second wheel
     * stays hidden.
     */
    private void fillSecondData(int index) {
        if (index < provinces.size()) {
            mSecondWheelView.setVisibility(View.VISIBLE);
            mSecondWheelView.setData(getDisplayedValues2(showCities.get(index)));
        }
    }

    /**
     * Uses the first wheel's current position, not the index passed to fillSecondData, to decide
     * whether the first slot gets the prefix. Example for the first day with slot limits 0, 3, 0:
     * non-pickup gives prefix+t0+suffix, t1, t2+suffix, while pickup gives prefix+t0, t1,
     * t2+suffix. A null list yields an empty list.
     */
    private List<String> getDisplayedValues2(List<TimeDetailList> city) {
        List<String> showTime = new ArrayList<>();
        if (null != city) {
            for (int i = 0; i < city.size(); i++) {
                if (i == 0) {
                    if (mFirstWheelView.getCurrentItemPosition() == 0) {
                        int limit_number = city.get(0).getLimit_number();
                        if (limit_number == 0) {
                            if (isPickUpStatus) {
                                showTime.add("(立即送达)" + city.get(0).getTime());
                            } else {
                                showTime.add("(立即送达)" + city.get(0).getTime() + "(已满)");
                            }
                        } else {
                            showTime.add("(立即送达)" + city.get(0).getTime());
                        }
                    } else {
                        int limit_number = city.get(0).getLimit_number();
                        if (limit_number == 0) {
                            showTime.add(city.get(0).getTime() + "(已满)");
                        } else {
                            showTime.add(city.get(0).getTime());
                        }
                    }
                } else {
                    int limit_number = city.get(i).getLimit_number();
                    if (limit_number == 0) {
                        showTime.add(city.get(i).getTime() + "(已满)");
                    } else {
                        showTime.add(city.get(i).getTime());
                    }


                }
            }
        }
        return showTime;
    }

    /**
     * Day labels come from each show-time entry's getShowTime. The same inner slot lists are added
     * to both cities and showCities. Without RETURN_DATA, provinces is empty, cities and
     * showCities stay unset, and the second wheel is hidden.
     */
    private void parseData(TimeResponse data) {
        TimeResponse.Data resultR = data.getRETURN_DATA();
        if (null != resultR) {
            cities = new ArrayList<>();
            showCities = new ArrayList<>();
            provinces = new ArrayList<>();
            List<TimeResponse.ShowTimeList> provinceList = resultR.getShowTimeList();
            for (TimeResponse.ShowTimeList province : provinceList) {
                provinces.add(province.getShowTime());
            }
            for (int i = 0; i < resultR.getTimeDetailList().size(); i++) {
                List<TimeDetailList> cityList2 = resultR.getTimeDetailList().get(i);
                cities.add(cityList2);
                showCities.add(cityList2);
            }
        } else {
            provinces = new ArrayList<>();
            mSecondWheelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Arguments are the start text, end text, display text and the slot's index within its day.
     */
    public interface OnEventListener {
        void onConfirm(String startTime, String endTime, String showTime, int i);
    }
}
