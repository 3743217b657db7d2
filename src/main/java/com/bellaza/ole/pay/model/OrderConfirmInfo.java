/*
 * Top of the order-confirm data: a list of OrderConfirmOCSData blocks plus the deliveryWay and the
 * deliveryAddress. integralBalance and isOutOfDelivery are both kept as strings, so callers
 * compare or parse text. All fields are read-only here.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmInfo implements Serializable {
    private List<OrderConfirmOCSData> ocs;
    private String deliveryWay;
    private OrderConfirmAddressData deliveryAddress;
    private String integralBalance;
    private String isOutOfDelivery;

    public List<OrderConfirmOCSData> getOcs() {
        return ocs;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public OrderConfirmAddressData getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getIntegralBalance() {
        return integralBalance;
    }

    public String getIsOutOfDelivery() {
        return isOutOfDelivery;
    }
}
