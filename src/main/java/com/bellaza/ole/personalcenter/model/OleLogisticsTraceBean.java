/*
 * Records one logistics trace step as five Strings: a trace time, separate date and time values,
 * the context text and a status.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleLogisticsTraceBean implements Serializable {
    /**
     * Every field has both a getter and a setter, so steps can be assembled or edited by callers,
     * not only filled from a reply; unset fields stay null.
     */
    private String trace_time;
    private String date;
    private String time;
    private String context;
    private String status;

    public String getTrace_time() {
        return trace_time;
    }

    public void setTrace_time(String trace_time) {
        this.trace_time = trace_time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
