/*
 * Holds a single string key, read through its getter only.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class NewProductSearchHistoryHotData implements Serializable {
    private String key;

    public String getKey() {
        return key;
    }
}
