/*
 * Plain holder for one entry of a cart's per-group weight calculation. It holds a group type, the
 * selected weight as text, an over-weight flag and two remark texts, each read and written only
 * through its own accessors.
 */
package com.bellaza.ole.supermarket.model;

public class CartGoodsCalcListBean {
    private String goods_type;
    private String select_weight;
    /**
     * This is a boxed Boolean, so it is null when never set; unboxing the getter's result into a
     * boolean then throws NullPointerException.
     */
    private Boolean fast_goods_over_weight;
    private String fast_goods_over_weight_remark;

    public String getSelect_weight() {
        return select_weight;
    }

    public void setSelect_weight(String select_weight) {
        this.select_weight = select_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public Boolean getFast_goods_over_weight() {
        return fast_goods_over_weight;
    }

    public void setFast_goods_over_weight(Boolean fast_goods_over_weight) {
        this.fast_goods_over_weight = fast_goods_over_weight;
    }

    public String getFast_goods_over_weight_remark() {
        return fast_goods_over_weight_remark;
    }

    public void setFast_goods_over_weight_remark(String fast_goods_over_weight_remark) {
        this.fast_goods_over_weight_remark = fast_goods_over_weight_remark;
    }

    /**
     * Declared after the other accessors but behaves like them; nothing ties this text to
     * fast_goods_over_weight or to the other remark.
     */
    private String over_weight_toast_remark;

    public String getOver_weight_toast_remark() {
        return over_weight_toast_remark;
    }

    public void setOver_weight_toast_remark(String over_weight_toast_remark) {
        this.over_weight_toast_remark = over_weight_toast_remark;
    }
}
