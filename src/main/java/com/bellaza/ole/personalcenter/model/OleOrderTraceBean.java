/*
 * Holds an order trace summary: status, time, trace time and context Strings, plus a trace_details
 * list of OleOrderTraceDetailBean entries.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleOrderTraceBean implements Serializable {
    /**
     * The list is returned as held, so callers iterating it must allow for null.
     */
    private List<OleOrderTraceDetailBean> trace_details;
    private String trace_status;
    private String trace_time;
    private String context;
    private String time;

    public List<OleOrderTraceDetailBean> getTrace_details() {
        return trace_details;
    }

    public String getTrace_status() {
        return trace_status;
    }

    public String getTrace_time() {
        return trace_time;
    }

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
