/*
 * One entry despite the List in its name: a time text, begin and end texts, and an int
 * limit_number, all with setters. limit_number is 0 until set. begin and end are plain strings, so
 * nothing here checks that begin comes before end.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class TimeDetailList implements Serializable {
    private String time;
    private int limit_number;
    private String begin;
    private String end;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public void setLimit_number(int limit_number) {
        this.limit_number = limit_number;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
