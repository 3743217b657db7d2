/*
 * Holds the list of RefundOrderListData records; getRecordList returns the stored list itself, or
 * null if unset.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class RefundOrderListResult implements Serializable {
    private List<RefundOrderListData> recordList;

    public List<RefundOrderListData> getRecordList() {
        return recordList;
    }
}
