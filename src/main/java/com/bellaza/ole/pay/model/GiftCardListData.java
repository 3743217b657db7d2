package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

/**
 * Description：查询礼品卡信息
 */
public class GiftCardListData extends BaseResponseData implements Serializable {
    /**
     * Response payload; it stays null until set, so check it before use.
     */
    private GiftCardData RETURN_DATA;

    public GiftCardData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(GiftCardData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }


}
