package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmCouponData implements Serializable {
    private List<OrderConfirmCouponBatchesData> availableBatches;
    private String overaddOtherOrderRule;
    private String excludeOtherOrderRule;

    public List<OrderConfirmCouponBatchesData> getAvailableBatches() {
        return availableBatches;
    }

    public String getOveraddOtherOrderRule() {
        return overaddOtherOrderRule;
    }

    public String getExcludeOtherOrderRule() {
        return excludeOtherOrderRule;
    }
}
