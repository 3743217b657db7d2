/*
 * A reason string with a select flag. Only the flag can be changed, and it reads false until set.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class AfterSaleReasonInfo implements Serializable {
    private String reason;
    private boolean select;

    public String getReason() {
        return reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
