/*
 * Compact refund order record with id, alias code, processing state and total refund price, all
 * strings and read-only here, so each field stays null unless filled externally.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class RefundOrderListData implements Serializable {
    private String id;
    private String aliasCode;
    private String processState;
    private String totalRefundPrice;

    public String getId() {
        return id;
    }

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
