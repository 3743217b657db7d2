/*
 * Serializable single tracking event: a message and the time it was recorded, kept as a datetime
 * string per the sample in the class comment.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleOrderTraceDetailBean implements Serializable{

    /**
     * trace_time : 2019-04-16 17:04:18
     * message: :【深圳市】 顺丰速运 已收取快件
     */

    private String message;
    private String trace_time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTrace_time() {
        return trace_time;
    }

    public void setTrace_time(String trace_time) {
        this.trace_time = trace_time;
    }
}
