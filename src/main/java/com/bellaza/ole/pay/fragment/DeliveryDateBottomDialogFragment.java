/*
 * Shows a bottom sheet where the user picks a pickup date on three linked wheels: year, month and
 * day. showDialog stores the begin and end times as long arguments. onViewCreated reads them, and
 * initView gets the date strings between them from DateUtil.getBetweenDays. parseData splits each
 * string into year, month and day labels and groups them, and fillData then loads the wheels from
 * left to right. Changing the year refills months and days, and changing the month refills days.
 * On confirm, the labels at the three wheel positions are joined and reported both as a
 * dash-separated date and as the labelled display text.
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
import com.bellaza.ole.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryDateBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {


    public interface OnEventListener {
        /**
         * date is the dash-separated form and displayDate is the labelled text as shown on the
         * wheels.
         */
        void onConfirm(String date, String displayDate);
    }

    private WheelPicker mFirstWheelView;

    private WheelPicker mSecondWheelView;

    private WheelPicker mThirdWheelView;
    private OnEventListener mOnEventListener;


    private long deliveryBeginTime;
    private long deliveryEndTime;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_bottom_dialog;
    }

    private List<String> years;
    /**
     * Months of the currently chosen year, set by fillSecondData; callBack and fillNpThird index
     * it by the second wheel's position.
     */
    private List<String> months;
    /**
     * Days of the currently chosen month, set by fillNpThird; callBack indexes it by the third
     * wheel's position.
     */
    private List<String> days;
    /**
     * Key is a year label; value is that year's month labels in first-seen order.
     */
    private Map<String, List<String>> month;// 月数据

    /**
     * Key is the month label alone, without its year; value is that month's day labels in
     * first-seen order.
     */
    private Map<String, List<String>> day;// 日期

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliveryBeginTime = getArguments().getLong("param0");
        deliveryEndTime = getArguments().getLong("param1");
        initView(view);
    }

    /**
     * Each string is split on "-", and strings with fewer than three parts are skipped; parts a, b
     * and c become the labels a年, b月 and c日. Duplicates are found by linear scans, so order
     * follows the input. Repeated calls clear the old collections, and the local months shadows
     * the field, which is left untouched here.
     */
    private void parseData(List<String> datas) {
        if (datas != null && datas.size() > 0) {
            if (month == null) {
                month = new HashMap<String, List<String>>();
            }
            if (day == null) {
                day = new HashMap<String, List<String>>();
            }
            if (years == null) {
                years = new ArrayList<String>();
            }
            years.clear();
            month.clear();
            day.clear();
            for (String s : datas) {
                String strArr[] = s.split("-");
                boolean isexist_year = false;
                boolean isexist_month = false;
                boolean is_exists_days = false;
                if (strArr.length >= 3) {
                    String str_year = strArr[0] + "年";
                    String str_month = strArr[1] + "月";
                    String str_days = strArr[2] + "日";
                    for (String ss : years) {
                        if (ss.equals(str_year)) {
                            isexist_year = true;
                        }
                    }
                    if (!isexist_year) {
                        years.add(str_year);
                    }
                    List<String> months = month.get(str_year);
                    if (months == null) {
                        months = new ArrayList<String>();
                    }
                    for (String mm : months) {
                        if (mm.equals(str_month)) {
                            isexist_month = true;
                        }
                    }
                    if (!isexist_month) {
                        months.add(str_month);
                    }
                    month.put(str_year, months);

                    List<String> days_month = day.get(str_month);
                    if (days_month == null) {
                        days_month = new ArrayList<String>();
                    }
                    for (String dd : days_month) {
                        if (dd.equals(str_days)) {
                            is_exists_days = true;
                        }
                    }
                    if (!is_exists_days) {
                        days_month.add(str_days);
                    }
                    day.put(str_month, days_month);
                }
            }
        }
    }

    /**
     * fillSecondData needs the first wheel's data, and fillNpThird reads the months field that
     * fillSecondData has just set.
     */
    private void fillData() {
        fillFirstData();
        fillSecondData(mFirstWheelView.getCurrentItemPosition());
        fillNpThird(mSecondWheelView.getCurrentItemPosition());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnEventListener) {
            mOnEventListener = (OnEventListener) context;
        }
    }

    private static DeliveryDateBottomDialogFragment newInstance(Bundle args) {
        DeliveryDateBottomDialogFragment fragment = new DeliveryDateBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An existing fragment under TAG is reused with its original begin and end times; only the
     * listener is updated.
     */
    public static DeliveryDateBottomDialogFragment showDialog(FragmentActivity activity, long deliveryBeginTime, long deliveryEndTime, OnEventListener onConfirmListener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        DeliveryDateBottomDialogFragment fragment = (DeliveryDateBottomDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putLong("param0", deliveryBeginTime);
            args.putLong("param1", deliveryEndTime);
            fragment = newInstance(args);
        }
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        // The add commits asynchronously, so onAttach runs later and replaces this listener if the
        // activity implements OnEventListener.
        fragment.setOnConfirmListener(onConfirmListener);
        return fragment;
    }


    public void setOnConfirmListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the listener so the detached fragment holds no reference to its host.
        mOnEventListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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

        // No visibility check is made here: all three lists are indexed by the wheels' current
        // positions.
        StringBuilder selectDate = new StringBuilder();
        selectDate.append(years.get(mFirstWheelView.getCurrentItemPosition()));
        selectDate.append(months.get(mSecondWheelView.getCurrentItemPosition()));
        selectDate.append(days.get(mThirdWheelView.getCurrentItemPosition()));
        // Turns "a年b月c日" into "a-b-c" by mapping the year and month labels to dashes and dropping
        // the day label.
        String deliveryDate = selectDate.toString().replace("年","-").replace("月","-").replace("日","");
        mOnEventListener.onConfirm(deliveryDate, selectDate.toString());
    }

    private void initView(View view) {
        TextView txt_title = view.findViewById(R.id.tv_title);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText("自提时间");
        txt_title.getPaint().setFakeBoldText(true);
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
                // A new year swaps the month list, then reloads days for whatever the month wheel
                // reports as selected.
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
        // The range must be parsed before fillData, because every fill method reads the
        // collections parseData builds.
        parseData(DateUtil.getBetweenDays(deliveryBeginTime, deliveryEndTime));
        fillData();
    }


    private void fillFirstData() {
        mFirstWheelView.setData(years);
    }

    /**
     * The month list is looked up by year label before the range check. An empty list hides the
     * month and day wheels.
     */
    private void fillSecondData(int position) {
        if (month != null) {
            months = month.get(years.get(position));
        }
        if (position < years.size()) {
            if (months.isEmpty()) {
                mSecondWheelView.setVisibility(View.INVISIBLE);
                mThirdWheelView.setVisibility(View.INVISIBLE);
            } else {
                mSecondWheelView.setVisibility(View.VISIBLE);
                mSecondWheelView.setData(months);
            }
        }
    }

    /**
     * The day wheel is hidden first and stays hidden when the month list is empty, so it is shown
     * only with a non-empty day list.
     */
    private void fillNpThird(int position) {
        mThirdWheelView.setVisibility(View.INVISIBLE);
        if (day != null) {
            days = day.get(months.get(position));
        }
        if (months.isEmpty()) {
            return;
        }
        if (days.isEmpty()) {
            mThirdWheelView.setVisibility(View.INVISIBLE);
        } else {
            mThirdWheelView.setVisibility(View.VISIBLE);
            mThirdWheelView.setData(days);
        }
    }


}
