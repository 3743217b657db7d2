/*
 * Response whose data is the top-level CategoryItemBean list; each item may hold children, and the
 * list itself may be null.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CategoryResponseData extends CrvBaseResponseData implements Serializable {
    private List<CategoryItemBean> data;

    public List<CategoryItemBean> getData() {
        return data;
    }
}
