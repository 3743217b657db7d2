/*
 * Holds a list of gift card items. The setter stores the caller's list itself, not a copy, so
 * later changes to it show here.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class GiftCardData implements Serializable {
    private List<GiftCardItemData> list;

    public List<GiftCardItemData> getList() {
        return list;
    }

    public void setList(List<GiftCardItemData> list) {
        this.list = list;
    }
}
