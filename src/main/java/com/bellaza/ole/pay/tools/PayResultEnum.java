package com.bellaza.ole.pay.tools;

/**
 * The constants carry no values. Their order sets ordinal(), so reordering changes any stored
 * ordinal.
 */
public enum PayResultEnum {
    /**
     * 支付状态
     */
    PAY_SUCCESS,  //支付成功
    PAY_FAIL,  //支付失败
    PAY_CANCEL //支付取消
}
