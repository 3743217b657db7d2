/*
 * Serializable request body for applying for after-sales service on one order. It names the order,
 * whether the whole order is returned, the refund type and reason, a problem description with
 * picture URLs, and per-product quantities in refund_items. The field names match the keys in the
 * sample payload in the class comment.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleApplyAfterSalesRequest implements Serializable {

    /**
     * is_all_refund : 1
     * order_id : 1911202310193500001
     * question_description : 这里是问题描述的内容最高200
     * question_pics : ["imageUrl1","imageUrl2","imageUrl3"]
     * reason : 商品错位
     * refund_items : [{"quantity":1,"spu_code":"5100020148"},{"quantity":1,"spu_code":"5100020143"},{"quantity":1,"spu_code":"5100020140"}]
     * type : 1
     */

    private int is_all_refund;//	是否整单退	integer	true
    private String order_id;//	订单id	string	true
    private String question_description;//	问题描述	string	true
    /**
     * The setter keeps the caller's list itself rather than a copy, so later edits to that list
     * also show up in this request.
     */
    private List<String> question_pics;//	问题图片集合	array<string>	true
    private String reason;//	退款原因	string	false
    /**
     * Each OleRefundItem pairs an spu_code with a quantity; the sample lists three products with
     * quantity 1 each.
     */
    private List<OleRefundItem> refund_items;//		array<object>	true
    /**
     * Kept as a string although the sample value is numeric, so callers pass "1" or "2", not an
     * int.
     */
    private String type;//	退款类型（1:仅退款（退货） 2:换货）	string	true

    /**
     * Returns 0 when setIs_all_refund was never called, because the field is a primitive int.
     */
    public int getIs_all_refund() {
        return is_all_refund;
    }

    public void setIs_all_refund(int is_all_refund) {
        this.is_all_refund = is_all_refund;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getQuestion_description() {
        return question_description;
    }

    public void setQuestion_description(String question_description) {
        this.question_description = question_description;
    }

    public List<String> getQuestion_pics() {
        return question_pics;
    }

    public void setQuestion_pics(List<String> question_pics) {
        this.question_pics = question_pics;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<OleRefundItem> getRefund_items() {
        return refund_items;
    }

    public void setRefund_items(List<OleRefundItem> refund_items) {
        this.refund_items = refund_items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
