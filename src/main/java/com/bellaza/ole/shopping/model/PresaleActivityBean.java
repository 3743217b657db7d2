/*
 * Holds one presale activity's mode together with its buying window and sending window, as plain
 * accessors.
 */
package com.bellaza.ole.shopping.model;

public class PresaleActivityBean {

    /**
     * Passed through unchanged; no set of allowed values is enforced here.
     */
    private String presaleMode;
    /**
     * The four window bounds are Strings; this class neither parses them nor checks that a start
     * comes before its end.
     */
    private String buyStartTime;
    private String buyEndTime;
    private String sendStartTime;
    private String sendEndTime;

    public void setPresaleMode(String presaleMode) {
        this.presaleMode = presaleMode;
    }

    public String getPresaleMode() {
        return presaleMode;
    }

    public void setBuyStartTime(String buyStartTime) {
        this.buyStartTime = buyStartTime;
    }

    public String getBuyStartTime() {
        return buyStartTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }
}
