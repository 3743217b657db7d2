/*
 * One product of a trial activity, as listed by TrialInfoProductAdapter.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;

public class TrialProduct implements Serializable {
    private String activeId;
    private String memberPrice;
    private String name;
    private String productDescription;
    private String productImage;
    private String productObjId;
    /**
     * A String here, unlike the int sellNum of TrialProductDetil; TrialInfoProductAdapter only
     * concatenates it into the quantity text.
     */
    private String sellNum;

    public String getActiveId() {
        return activeId;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getName() {
        return name;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductObjId() {
        return productObjId;
    }

    public String getSellNum() {
        return sellNum;
    }
}
