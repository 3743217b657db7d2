/*
 * Holds one after-sale reason text with a select flag; both fields have setters, so callers can
 * build and mark reasons themselves.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleAfterSaleReasonInfo implements Serializable {
    private boolean select;
    private String reason;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
