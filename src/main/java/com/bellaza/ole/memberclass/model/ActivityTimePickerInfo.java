/*
 * Serializable, read-only time slot for the activity picker: start and end times plus a display
 * text, all kept as received strings.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class ActivityTimePickerInfo implements Serializable {
    private String end_time;
    private String start_time;
    private String time_str;

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTime_str() {
        return time_str;
    }
}
