/*
 * Carries the fields needed to create an order: remarks, a pre-delivery time window, pickup and
 * packaging flags and a token. It has getters and setters and no checks.
 */
package com.bellaza.ole.pay.model;

/**
 * Description：生成订单参数实体类
 */
public class CreatOrderBean {
    /**
     * out_stock_remark and outStockRemark are separate fields; setting one leaves the other
     * untouched.
     */
    private String out_stock_remark;//订单备注
    /**
     * Start and end times are plain strings; nothing here checks that the start comes before the
     * end.
     */
    private String pre_delivery_end_time;//预配送结束时间
    private String pre_delivery_start_time;//预配送开始时间
    private String remark;//备注
    private String outStockRemark;//出库单备注
    /**
     * These are boxed Booleans, so an unset flag is null rather than false.
     */
    private Boolean pickup_status;//是否为自提单
    private Boolean select_package_status;//是否包装
    private String token;

    public String getOutStockRemark() {
        return outStockRemark;
    }

    public void setOutStockRemark(String outStockRemark) {
        this.outStockRemark = outStockRemark;
    }

    public Boolean getSelect_package_status() {
        return select_package_status;
    }

    public void setSelect_package_status(Boolean select_package_status) {
        this.select_package_status = select_package_status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOut_stock_remark() {
        return out_stock_remark;
    }

    public void setOut_stock_remark(String out_stock_remark) {
        this.out_stock_remark = out_stock_remark;
    }

    public String getPre_delivery_end_time() {
        return pre_delivery_end_time;
    }

    public void setPre_delivery_end_time(String pre_delivery_end_time) {
        this.pre_delivery_end_time = pre_delivery_end_time;
    }

    public String getPre_delivery_start_time() {
        return pre_delivery_start_time;
    }

    public void setPre_delivery_start_time(String pre_delivery_start_time) {
        this.pre_delivery_start_time = pre_delivery_start_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Boolean getPickup_status() {
        return pickup_status;
    }

    public void setPickup_status(Boolean pickup_status) {
        this.pickup_status = pickup_status;
    }
}
