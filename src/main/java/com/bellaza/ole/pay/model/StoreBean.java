/*
 * Read-only name and id pair, distinct from the nested OtherOrderInfoResponse.DataBean.StoreBean
 * with its storeName and storeType.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class StoreBean implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
