/*
 * Extends BaseResponseData with one PreSaleRule payload held in RETURN_DATA; the field and
 * accessors keep that exact upper-case spelling.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.BaseResponseData;

public class PreSaleProductListResponseData extends BaseResponseData {

    private PreSaleRule RETURN_DATA;

    public PreSaleRule getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(PreSaleRule RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }


}
