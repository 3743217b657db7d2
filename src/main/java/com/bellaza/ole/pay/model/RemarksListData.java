/*
 * Response built on CrvBaseResponseData whose data is a list of Data entries, each holding one
 * reason string. The list and any reason are null when not set.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class RemarksListData extends CrvBaseResponseData implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
