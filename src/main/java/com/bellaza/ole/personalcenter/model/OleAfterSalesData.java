/*
 * Wraps a list of OleAfterSalesBean items; the field stays null unless something fills it.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleAfterSalesData implements Serializable {
    private List<OleAfterSalesBean> items;

    public List<OleAfterSalesBean> getItems() {
        return items;
    }
}
