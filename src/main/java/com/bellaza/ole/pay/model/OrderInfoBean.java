/*
 * Response built on OleBaseResponse whose data part carries only an id string. getData() returns
 * null when no data was set, so check it before calling getId().
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;

public class OrderInfoBean extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
