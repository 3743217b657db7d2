/*
 * Describes one goods entry through attributeValue, goodsTitle, erpCode, sortNum and productId,
 * all held as Strings with a plain getter and setter each.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class GoodsArray implements Serializable {
    private String attributeValue;
    private String goodsTitle;
    private String erpCode;
    /**
     * Stored as a String, so sorting on it compares text: "10" sorts before "9" unless the caller
     * parses it as a number.
     */
    private String sortNum;
    private String productId;

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public String getErpCode() {
        return erpCode;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }


}
