/*
 * Sales return row with alias code, processing state and total refund price as strings; unlike
 * RefundOrderListData it has no id field.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class SalesReturnListData implements Serializable {
    private String aliasCode;
    private String processState;
    private String totalRefundPrice;

    public String getAliasCode() {
        return aliasCode;
    }

    public String getProcessState() {
        return processState;
    }

    public String getTotalRefundPrice() {
        return totalRefundPrice;
    }
}
