/*
 * Holds one read-only name string, which is null unless populated.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class MerchantActivityInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
