/*
 * Server response wrapper that adds a CouponListDatas payload, RETURN_DATA, to the fields
 * inherited from BaseResponseData; it is Serializable.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.model.CouponListDatas;

import java.io.Serializable;

public class CheckCouponListResult extends BaseResponseData implements Serializable {


    private CouponListDatas RETURN_DATA;

    public CouponListDatas getRETURN_DATA() {
        return this.RETURN_DATA;
    }

    public void setRETURN_DATA(CouponListDatas RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

}
