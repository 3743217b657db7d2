/*
 * Holds the Proviences list and the sendStartTime and sendEndTime texts, all read-only. The times
 * are strings, so ordering or comparing them needs parsing first.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class TimeAndStoreBean implements Serializable {
    private List<Proviences> proviences;
    private String sendEndTime;
    private String sendStartTime;

    public List<Proviences> getProviences() {
        return proviences;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }
}
