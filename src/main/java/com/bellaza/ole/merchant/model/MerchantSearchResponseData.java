/*
 * Response wrapper that adds a list of MerchantSearchItem entries, under data, to what
 * CrvBaseResponseData carries. The list stays null until setData is called.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.model.MerchantSearchItem;

import java.util.List;

public class MerchantSearchResponseData extends CrvBaseResponseData {

    private List<MerchantSearchItem> data;

    public List<MerchantSearchItem> getData() {
        return data;
    }

    public void setData(List<MerchantSearchItem> data) {
        this.data = data;
    }
}
