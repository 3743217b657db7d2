/*
 * Describes one product line of an after-sale request: quantity, return and sale amounts as text,
 * points as ints, and the checked and selectCount fields, the only two that methods here can
 * change.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleAfterSaleGoods implements Serializable {
    /**
     * Numeric fields are primitives, so an absent value reads as 0 rather than null; the amount
     * fields are Strings and need parsing before any arithmetic.
     */
    private int quantity;
    private String return_amount;
    private String spu_code;
    private boolean checked;
    private int selectCount;
    private String sale_price;
    private String image_url;
    private String name;
    private int point_amount;
    private int return_points;

    public int getQuantity() {
        return quantity;
    }

    public String getReturn_amount() {
        return return_amount;
    }

    public String getSpu_code() {
        return spu_code;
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

    public String getSale_price() {
        return sale_price;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public int getPoint_amount() {
        return point_amount;
    }

    public int getReturn_points() {
        return return_points;
    }
}
