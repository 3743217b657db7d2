/*
 * Picks a date or date-time in an AlertDialog that holds a platform DatePicker and, in YMDHM mode,
 * a 24-hour TimePicker. The range bounds come from "yyyy-MM-dd HH:mm" strings, and the selection
 * starts at the end bound. The dialog and pickers are created on the first show and reused. Each
 * show pushes selectedCalendar into the pickers, and confirm reads them back and passes the
 * formatted string to the handler. setMode only takes effect before the first show, because it
 * decides whether the TimePicker is created.
 */
package com.bellaza.sdk.timeseletor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期（时间）选择框，结果格式 yyyy-MM-dd HH:mm
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    /**
     * Used both to parse inputs and to format the result. In YMD mode the result still ends with "
     * 00:00".
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    /**
     * Each bound keeps the creation time when its string is null or unparsable.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selectedCalendar = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;
    private boolean isLoop;
    private AlertDialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start != null) {
            startCalendar.setTime(start);
        }
        if (end != null) {
            endCalendar.setTime(end);
        }
        // The initial selection equals the end bound, or the creation time if no end was parsed.
        selectedCalendar.setTime(endCalendar.getTime());
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // A string that does not match the full pattern, such as one with only a date part and no
        // time, throws ParseException and returns null. Callers then keep their existing calendar
        // values.
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void show() {
        // Built only once. Later calls skip this block, so changes to mode or to the bounds after
        // the first show have no effect.
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            datePicker = new DatePicker(context);
            // The date picker is limited to the parsed start and end bounds.
            datePicker.setMinDate(startCalendar.getTimeInMillis());
            datePicker.setMaxDate(endCalendar.getTimeInMillis());
            layout.addView(datePicker);
            if (mode == MODE.YMDHM) {
                timePicker = new TimePicker(context);
                timePicker.setIs24HourView(true);
                layout.addView(timePicker);
            }
            dialog = new AlertDialog.Builder(context)
                    .setView(layout)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Copies the picker values into selectedCalendar before formatting.
                            // Cancelling skips this, so the next show resets the pickers to the
                            // last confirmed or refreshed time.
                            readPickers();
                            if (handler != null) {
                                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedCalendar.getTime()));
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        // Runs on every show so the pickers reflect selectedCalendar, including values set by
        // refreshComponent before the dialog existed.
        updatePickers();
        dialog.show();
    }

    /**
     * 把选中项定位到给定时间（yyyy-MM-dd HH:mm）
     */
    public void refreshComponent(String time) {
        // A null or unparsable time is ignored and leaves the current selection unchanged.
        Date date = parse(time);
        if (date == null) {
            return;
        }
        selectedCalendar.setTime(date);
        // Before the first show the pickers are still null, so only the calendar changes; the next
        // show applies it.
        updatePickers();
    }

    private void readPickers() {
        if (datePicker != null) {
            // DatePicker and Calendar both count months from 0, so the month is passed through
            // unchanged.
            selectedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            selectedCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            selectedCalendar.set(Calendar.MINUTE, timePicker.getMinute());
        } else {
            // With no time picker, the hour and minute are set to 00:00, giving results like
            // "yyyy-MM-dd 00:00".
            selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
            selectedCalendar.set(Calendar.MINUTE, 0);
        }
    }

    private void updatePickers() {
        if (datePicker != null) {
            datePicker.updateDate(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            // Pushes the selected hour and minute back into the TimePicker. Together with
            // readPickers this makes show and confirm a round trip through selectedCalendar.
            timePicker.setHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(selectedCalendar.get(Calendar.MINUTE));
        }
    }
}
