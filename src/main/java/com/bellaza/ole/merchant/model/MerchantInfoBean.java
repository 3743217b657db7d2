/*
 * Holds a single isCollect flag that is false by default; the setter is named setCollect to match
 * the isCollect getter.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class MerchantInfoBean implements Serializable {
    private boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
