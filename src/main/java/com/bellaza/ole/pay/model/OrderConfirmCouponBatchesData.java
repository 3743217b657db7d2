/*
 * Carries just the id of one coupon batch; OrderConfirmCouponData keeps a list of these.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class OrderConfirmCouponBatchesData implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
