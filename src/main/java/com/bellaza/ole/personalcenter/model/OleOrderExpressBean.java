/*
 * Serializable courier and tracking block for an order, held by OleOrderData as order_express:
 * carrier name, courier name and phone, tracking number, and a list of OleOrderTraceBean entries.
 * Each accessor reads or writes its field directly.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleOrderExpressBean implements Serializable {

    private String courier_name;

    private String delivery_company_name;

    /**
     * The sample in OleOrderData sends [] here and empty strings for the other fields, so test for
     * empty as well as null before showing tracking.
     */
    private List<OleOrderTraceBean> order_traces;

    private String courier_mobile;

    private String express_number;

    public String getCourier_name() {
        return courier_name;
    }
    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }
    public String getDelivery_company_name() {
        return delivery_company_name;
    }
    public void setDelivery_company_name(String delivery_company_name) {
        this.delivery_company_name = delivery_company_name;
    }
    /**
     * Returns the stored list itself; changes made through it change this bean.
     */
    public List<OleOrderTraceBean> getOrder_traces() {
        return order_traces;
    }
    public void setOrder_traces(List<OleOrderTraceBean> order_traces) {
        this.order_traces = order_traces;
    }
    public String getCourier_mobile() {
        return courier_mobile;
    }
    public void setCourier_mobile(String courier_mobile) {
        this.courier_mobile = courier_mobile;
    }
    public String getExpress_number() {
        return express_number;
    }
    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }


}
