/*
 * Wraps the list of RefundListData entries; the list is null, not empty, when it was never
 * populated.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class RefundListResult implements Serializable {
    private List<RefundListData> resultList;

    public List<RefundListData> getResultList() {
        return resultList;
    }
}
