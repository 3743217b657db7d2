/*
 * Serializable holder of three String properties, activityTag, logo and subscript, each null until
 * its setter runs; QuickBuyData.ProductData carries one as its promotionLogo.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class PromotionLogo implements Serializable{
    private String activityTag;
    /**
     * Stored as set, with no format check.
     */
    private String logo;
    private String subscript;

    public String getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSubscript() {
        return subscript;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }
}
