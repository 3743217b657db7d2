/*
 * An outgoing share payload made of a page type, a user id and a value. These are set only through
 * setters and are never read back inside this class.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class ProductShareBean implements Serializable {
    private String pageType;
    private String userId;
    private String value;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
