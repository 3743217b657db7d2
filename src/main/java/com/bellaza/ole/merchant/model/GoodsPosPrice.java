/*
 * Holds one goods price record: a sequence number, goods id and name, group and department codes,
 * two type codes, three double amounts, coupon send and use tags and lists, and a list of
 * PopDetailsBean entries. Every field sits behind a plain getter and setter, with no validation
 * and no derived values. The accessor names keep the underscores of the fields, as in
 * getUse_goodsno. Both this class and PopDetailsBean implement Serializable, so whatever is placed
 * in the Object-typed fields and lists must also be serializable.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class GoodsPosPrice  implements Serializable {

    private int seq;
    private String goodsid;
    /**
     * Typed Object and null by default, so callers must check or cast its runtime type before
     * using it.
     */
    private Object use_goodsno;
    private String gname;
    private String groupno;
    private String deptno;
    private String p_type;
    private String v_type;
    /**
     * price, item_value and plus_value are doubles, so sums of them carry binary rounding, for
     * example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private double item_value;
    private double plus_value;
    private String couponSendTag;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public Object getUse_goodsno() {
        return use_goodsno;
    }

    public void setUse_goodsno(Object use_goodsno) {
        this.use_goodsno = use_goodsno;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }

    public String getDeptno() {
        return deptno;
    }

    public void setDeptno(String deptno) {
        this.deptno = deptno;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getV_type() {
        return v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getItem_value() {
        return item_value;
    }

    public void setItem_value(double item_value) {
        this.item_value = item_value;
    }

    public double getPlus_value() {
        return plus_value;
    }

    public void setPlus_value(double plus_value) {
        this.plus_value = plus_value;
    }

    public String getCouponSendTag() {
        return couponSendTag;
    }

    public void setCouponSendTag(String couponSendTag) {
        this.couponSendTag = couponSendTag;
    }

    /**
     * couponUseTag is typed Object while couponSendTag is a String, and its field is declared
     * below these accessors.
     */
    public Object getCouponUseTag() {
        return couponUseTag;
    }

    public void setCouponUseTag(Object couponUseTag) {
        this.couponUseTag = couponUseTag;
    }

    private Object couponUseTag;
    private List<PopDetailsBean> popDetails;

    public List<PopDetailsBean> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<PopDetailsBean> popDetails) {
        this.popDetails = popDetails;
    }

    public List<Object> getCouponUseList() {
        return couponUseList;
    }

    public void setCouponUseList(List<Object> couponUseList) {
        this.couponUseList = couponUseList;
    }

    public List<Object> getCouponSendList() {
        return couponSendList;
    }

    public void setCouponSendList(List<Object> couponSendList) {
        this.couponSendList = couponSendList;
    }

    /**
     * Both lists hold untyped Object elements and start null, so callers need a null check before
     * iterating.
     */
    private List<Object> couponUseList;
    private List<Object> couponSendList;


    /**
     * Serializable nested entry for popDetails that pairs a description string with two int
     * freight values, both 0 until set.
     */
    public static class PopDetailsBean implements Serializable {

        private String popDescribe;
        /**
         * Both freight values are ints, so only whole numbers fit and any fractional amount cannot
         * be stored here.
         */
        private int freightAmount;
        private int freightValue;

        public String getPopDescribe() {
            return popDescribe;
        }

        public void setPopDescribe(String popDescribe) {
            this.popDescribe = popDescribe;
        }

        public int getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(int freightAmount) {
            this.freightAmount = freightAmount;
        }

        public int getFreightValue() {
            return freightValue;
        }

        public void setFreightValue(int freightValue) {
            this.freightValue = freightValue;
        }
    }
}
