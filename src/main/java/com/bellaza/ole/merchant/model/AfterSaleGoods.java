/*
 * One returnable item line: name, image, spuCode, an int quantity, and the price and return amount
 * as strings. It also holds a checked flag and a selectCount that callers can change.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class AfterSaleGoods implements Serializable {
    private int quantity;
    /**
     * checked and selectCount are the only settable fields, and they read false and 0 until set.
     */
    private boolean checked;
    private int selectCount;
    private String excutePrice;
    private String imageUrl;
    private String name;
    private String returnAmount;
    private String spuCode;

    public int getQuantity() {
        return quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public String getExcutePrice() {
        return excutePrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getSpuCode() {
        return spuCode;
    }
}
