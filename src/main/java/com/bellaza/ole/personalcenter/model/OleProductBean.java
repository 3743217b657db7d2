/*
 * Serializable line item of an order, listed in OleOrderData.items: product codes and name, image,
 * unit and total price strings, quantity, point value, stock-out result, and after-sales id and
 * state. Prices stay strings and nothing here derives one value from another.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleProductBean  implements Serializable{


    /**
     * Primitive int, so it reads 0 when unset; the order sample gives 11 and 111 for two otherwise
     * matching lines.
     */
    private int point_value;

    public int getPoint_value() {
        return point_value;
    }

    public void setPoint_value(int point_value) {
        this.point_value = point_value;
    }

    public String getTotal_sale_price() {
        return total_sale_price;
    }

    public void setTotal_sale_price(String total_sale_price) {
        this.total_sale_price = total_sale_price;
    }

    /**
     * Stored as sent, not computed: the sample line has sale_price "4.50" and quantity 2, which
     * would make 9.00, yet total_sale_price is "100".
     */
    private String total_sale_price;//订单商品总价	string	false



    /**
     * sale_price : 4.5
     * spu_code : CRM20190304023
     * bar_code :
     * shop_code : 苹果 Iphone 8Glod 256G 全网通
     * quantity : 2
     * product_image :
     * product_name : 苹果 Iphone 8Glod 256G 全网通
     * stock_out_state : 1
     */

    private String sale_price;
    private String spu_code;//			平台商品id	string	false
    private String bar_code;//			商品条码	string	false
    /**
     * In the samples this holds the same text as product_name, so treat it as opaque text rather
     * than a parsed code.
     */
    private String shop_code;
    public Integer getQuantity() {
        return quantity;
    }
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Boxed Integer, unlike OleRefundItem's int quantity; an unset value stays null, and unboxing
     * it into an int throws NullPointerException.
     */
    private Integer quantity;//			数量	integer	false
    private String product_image;//			商品图片	string	false
    private String product_name;//			商品名称	string	false
    private String stock_out_state;//			出库结果（1:正常 2:缺货）	string	false
    /**
     * Id and state of this line's after-sales record, both strings; the order sample gives the two
     * lines ids "0" and "1".
     */
    private String after_sale_id;
    private String after_sale_state;

    public String getSpu_code() {
        return spu_code;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getAfter_sale_id() {
        return after_sale_id;
    }

    public void setAfter_sale_id(String after_sale_id) {
        this.after_sale_id = after_sale_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }


    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getStock_out_state() {
        return stock_out_state;
    }

    public void setStock_out_state(String stock_out_state) {
        this.stock_out_state = stock_out_state;
    }



    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getAfter_sale_state() {
        return after_sale_state;
    }

    public void setAfter_sale_state(String after_sale_state) {
        this.after_sale_state = after_sale_state;
    }
}
