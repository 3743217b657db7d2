/*
 * Price record holding BigDecimal price, item_value and plus_value, a seq int, goods, group and
 * dept strings, two type strings and a list of popDetailsBean entries. Each entry carries a
 * popDescribe text. The accessors only store and return values. popDetailsBean is an inner class,
 * so each entry needs an enclosing PosPriceBean.
 */
package com.bellaza.ole.home.model;

import java.math.BigDecimal;
import java.util.List;

public class PosPriceBean {
    //单价
    private BigDecimal price;
    private  BigDecimal item_value;
    private  BigDecimal plus_value;
    //sort
    private  int seq;
    //商品ID
    private String goodsid;
    private String use_goodsno;
    //商品名
    private String gname;
    //所属分组
    private String groupno;
    private String deptno;
    //商品类型
    private String p_type;
    private String v_type;
    /**
     * Null until setPopDetails runs, and the getter returns the stored list itself.
     */
    private List<popDetailsBean> popDetails;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getItem_value() {
        return item_value;
    }

    public void setItem_value(BigDecimal item_value) {
        this.item_value = item_value;
    }

    public BigDecimal getPlus_value() {
        return plus_value;
    }

    public void setPlus_value(BigDecimal plus_value) {
        this.plus_value = plus_value;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setUse_goodsno(String use_goodsno) {
        this.use_goodsno = use_goodsno;
    }

    public String getUse_goodsno() {
        return use_goodsno;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGname() {
        return gname;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }

    public String getGroupno() {
        return groupno;
    }

    public void setDeptno(String deptno) {
        this.deptno = deptno;
    }

    public String getDeptno() {
        return deptno;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getP_type() {
        return p_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    public String getV_type() {
        return v_type;
    }

    public void setPopDetails(List<popDetailsBean> popDetails) {
        this.popDetails = popDetails;
    }

    public List<popDetailsBean> getPopDetails() {
        return popDetails;
    }

    /**
     * Non-static, so an entry is created as pos.new popDetailsBean() from an existing
     * PosPriceBean.
     */
    public class popDetailsBean{

        /**
         * Public as well as having accessors, so the text can be read either way.
         */
        public String popDescribe;

        public String getPopDescribe() {
            return popDescribe;
        }

        public void setPopDescribe(String popDescribe) {
            this.popDescribe = popDescribe;
        }
    }
}
