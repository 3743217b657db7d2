/*
 * Describes one floor entry: an id, a PageconfigBean, a page name and type, a floor number, and
 * one goods record made of an id, a picture, a name and two BigDecimal prices. Accessors only
 * store and return fields, so unset objects read as null and floor reads as 0.
 */
package com.bellaza.ole.supermarket.model;

import java.math.BigDecimal;

public class NewFloorData {
    private String id;
    private PageconfigBean page_config;

    private String goodsId;
    private String goodsPic;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Compare these prices with compareTo rather than equals, since BigDecimal.equals also checks
     * scale: 1.0 and 1.00 are not equal, yet compareTo returns 0.
     */
    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * Declared after the accessors that use them; Java allows this, since the order of these field
     * declarations in the class body makes no difference.
     */
    private String goodsName;
    private BigDecimal activityPrice;
    private BigDecimal originPrice;
    /**
     * 页面名称
     */
    private String page_name;
    /**
     * 页面类型
     */
    private String page_type;
    //楼层
    private int floor;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPage_config(PageconfigBean page_config) {
        this.page_config = page_config;
    }

    public PageconfigBean getPage_config() {
        return page_config;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getFloor() {
        return floor;
    }
}
