/*
 * Response wrapper that adds a gift card payload, returned by getRETURN_DATA, to the fields of
 * BaseResponseData; it can be serialized.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

/**
 * Description：查询礼品卡信息
 */
public class CheckGiftCardPasswordData extends BaseResponseData implements Serializable {
    private CheckGiftCardData RETURN_DATA;

    public CheckGiftCardData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(CheckGiftCardData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }


}
