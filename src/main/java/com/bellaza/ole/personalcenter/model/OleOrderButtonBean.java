/*
 * Serializable set of eight per-order flags, one for each action button: receive, comment, pay,
 * cancel, invoice, pickup code, after-sale and buy again. OleOrderData holds one as order_button.
 * Every flag is a string, "0" in the sample, so checks compare text rather than booleans or ints.
 * Nothing here derives one flag from another; each is stored exactly as set.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleOrderButtonBean implements Serializable {

    /**
     * show_receive_button : 0
     * show_comment_button : 0
     * show_pay_button : 0
     * show_cancel_button : 0
     * show_invoice_button : 0
     * show_pickup_code_button : 0
     * show_after_sale_button : 0
     * show_re_buy_button : 0
     */

    private String show_receive_button;
    /**
     * Like every flag here, null until set; writing the check as
     * "0".equals(getShow_comment_button()) returns false on null instead of throwing.
     */
    private String show_comment_button;
    private String show_pay_button;
    private String show_cancel_button;
    private String show_invoice_button;
    private String show_pickup_code_button;
    /**
     * Only a display flag; the after-sales request itself is a separate object,
     * OleApplyAfterSalesRequest.
     */
    private String show_after_sale_button;
    private String show_re_buy_button;

    /**
     * Getters return the raw string with no parsing, so whatever value or null was set reaches the
     * caller unchanged.
     */
    public String getShow_receive_button() {
        return show_receive_button;
    }

    public void setShow_receive_button(String show_receive_button) {
        this.show_receive_button = show_receive_button;
    }

    public String getShow_comment_button() {
        return show_comment_button;
    }

    public void setShow_comment_button(String show_comment_button) {
        this.show_comment_button = show_comment_button;
    }

    public String getShow_pay_button() {
        return show_pay_button;
    }

    public void setShow_pay_button(String show_pay_button) {
        this.show_pay_button = show_pay_button;
    }

    public String getShow_cancel_button() {
        return show_cancel_button;
    }

    public void setShow_cancel_button(String show_cancel_button) {
        this.show_cancel_button = show_cancel_button;
    }

    public String getShow_invoice_button() {
        return show_invoice_button;
    }

    public void setShow_invoice_button(String show_invoice_button) {
        this.show_invoice_button = show_invoice_button;
    }

    public String getShow_pickup_code_button() {
        return show_pickup_code_button;
    }

    public void setShow_pickup_code_button(String show_pickup_code_button) {
        this.show_pickup_code_button = show_pickup_code_button;
    }

    public String getShow_after_sale_button() {
        return show_after_sale_button;
    }

    public void setShow_after_sale_button(String show_after_sale_button) {
        this.show_after_sale_button = show_after_sale_button;
    }

    public String getShow_re_buy_button() {
        return show_re_buy_button;
    }

    public void setShow_re_buy_button(String show_re_buy_button) {
        this.show_re_buy_button = show_re_buy_button;
    }
}
