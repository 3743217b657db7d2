/*
 * One trial activity from the tryList of TrialAndEvaInfoResult: id, title, subtitle, header image,
 * status text, a time value, whether reports exist, and an apply count. Unlike the other beans
 * here it has setters, so it can also be built or changed in code.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;

public class TrialActivityBean implements Serializable {
    private long time;
    private String status;
    private String id;
    /**
     * Read through isHasTrialReports, the bean-style getter for a boolean with this name.
     */
    private boolean hasTrialReports;
    private String headImage;
    private String subTitle;
    private String title;
    /**
     * Stays 0 until setApplyCount is called.
     */
    private int applyCount;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHasTrialReports() {
        return hasTrialReports;
    }

    public void setHasTrialReports(boolean hasTrialReports) {
        this.hasTrialReports = hasTrialReports;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }
}
