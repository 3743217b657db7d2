/*
 * Mutable holder of four strings (time, state, remark and progress), each read and written through
 * its own getter and setter; nothing is validated, so any field may be null or empty.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class ProgressInfoBean implements Serializable {
    private String time;
    private String state;
    private String remark;
    private String progress;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
