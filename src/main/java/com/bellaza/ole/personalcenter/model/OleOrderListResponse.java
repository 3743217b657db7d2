/*
 * Extends OleBaseResponse with a data block whose items list holds the orders; read it as
 * getData().getItems(), checking each step for null.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class OleOrderListResponse extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<OleOrderData> items;

        public List<OleOrderData> getItems() {
            return items;
        }
    }
}
