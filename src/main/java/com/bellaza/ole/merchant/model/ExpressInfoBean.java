/*
 * One express tracking step with time, context and status strings, all read-only and null unless
 * populated.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {
    private String time;
    private String context;
    private String status;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }

    public String getStatus() {
        return status;
    }
}
