/*
 * One of the user's trial applications, as shown by a row of TrialListAdapter.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;

public class TrialItemData implements Serializable {
    private String productName;
    private String activeName;
    private String statusName;
    private String productImage;
    /**
     * TrialListAdapter passes productObjId and activeId as extras to TrialProductDetilActivity, so
     * together they pick the detail to open.
     */
    private String productObjId;
    private String activeId;

    public String getProductName() {
        return productName;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductObjId() {
        return productObjId;
    }

    public String getActiveId() {
        return activeId;
    }
}
