/*
 * Holds four string fields for a store: logUrl, shop id, name and store type. They are read
 * through getters only.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class MerchantStoreInfoBean implements Serializable {
    private String logUrl;
    private String shopId;
    private String name;
    private String storeType;

    public String getLogUrl() {
        return logUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getStoreType() {
        return storeType;
    }
}
