/*
 * Wraps a list of ActivityTimePickerInfo entries in time_list; the getter and setter pass the list
 * itself, with no copy or null check.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class ActivityTimePickerData implements Serializable {
    private List<ActivityTimePickerInfo> time_list;

    public List<ActivityTimePickerInfo> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<ActivityTimePickerInfo> time_list) {
        this.time_list = time_list;
    }


}
