/*
 * One payment method: payInterfaceId, an isMobile flag kept as text, paymentName and paymentType.
 * It is built either empty or with all four values; paymentType has no getter here.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class PayMethodItemData implements Serializable {
    private String payInterfaceId;
    private String isMobile;
    private String paymentName;
    private String paymentType;

    public PayMethodItemData() {
    }

    /**
     * Arguments come in the order isMobile, payInterfaceId, paymentName, paymentType, which is not
     * the field order. All four are Strings, so a call with values swapped still compiles.
     */
    public PayMethodItemData(String isMobile, String payInterfaceId, String paymentName, String paymentType) {
        this.isMobile = isMobile;
        this.payInterfaceId = payInterfaceId;
        this.paymentName = paymentName;
        this.paymentType = paymentType;
    }

    public String getPayInterfaceId() {
        return payInterfaceId;
    }

    public String getIsMobile() {
        return isMobile;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
