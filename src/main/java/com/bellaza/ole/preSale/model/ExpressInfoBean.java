/*
 * One courier tracking entry: its text, its time as a string and a status, all read-only.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {
    private String context;
    private String time;
    private String status;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
