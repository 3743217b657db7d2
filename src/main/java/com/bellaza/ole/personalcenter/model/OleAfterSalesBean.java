/*
 * Holds one after-sale record as plain fields with getters and setters, adding no logic to what it
 * inherits from OleBaseResponse. Values come in three kinds: Strings for ids, codes and status
 * text; boxed Double for refund amounts and quantity; and Object for most times, the addresses and
 * the express name and number, whose concrete type is left open. None of these fields is
 * initialised, so any of them may be null until set. Getters return the stored list instances, not
 * copies.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.util.List;

/**
 * Being an OleBaseResponse subtype, an instance carries whatever members that base class declares
 * in addition to the record fields below.
 */
public class OleAfterSalesBean extends OleBaseResponse{

    private String question_description;
    /**
     * Express entries are OleOrderExpressBean here, while OleAfterSalesDetailData uses
     * OleOrderTraceBean for the same-named list, so the two lists are not interchangeable.
     */
    private List<OleOrderExpressBean> express_info_list;
    private String status_str;
    private String apply_time;
    private String confirm_consignee;
    private String shop_name;
    /**
     * Object-typed, like every time field here except apply_time and cancel_time; callers must
     * check for null and the runtime type before casting.
     */
    private Object  rejection_time;
    private List<OleGoodsBean> after_sale_item_pos;
    /**
     * Unbounded wildcard: elements can only be read as Object, and the setter accepts a list of
     * any element type.
     */
    private List<?> question_pics;
    private String apply_type;
    private String order_id;
    private String customer_name;
    private String order_number;
    private Object operate_reason;
    private String shop_code;

    /**
     * The order_type accessors appear ahead of its field; declaration order has no effect on them.
     */
    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    private String order_type;
    private String cancel_time;
    private Object operate_time;
    private Object refund_mobile;


    private String outer_member_id;
    /**
     * Customer address is Object-typed like refund_address, so its shape is open.
     */
    private Object customer_address;
    private String order_status_str;
    private String refund_name;
    private String operate_user_name;
    private String operate_user_type;
    private String id;
    private String store_name;
    /**
     * Express name and number are Object-typed here; the list above holds the structured express
     * entries.
     */
    private Object express_name;
    private Object confirm_receipt_time;
    private String apply_reason;
    private String order_status;
    private Object order_time;
    private Object send_time;
    private Object express_no;
    private String store_id;
    private String customer_phone;
    private String delivery_enum;
    private Object refund_time;
    private String status;
    private Object refund_address;
    /**
     * Boxed Doubles stay null when unset, and unboxing a null one into a double throws
     * NullPointerException, so check before arithmetic.
     */
    private Double refund_amount;
    private Double refund_card_total_amount;
    private Double refund_freight_fee;
    private Double refund_goods_amount;
    private Double refund_packing_fee;
    private Double refund_point_amount;
    /**
     * Quantity is a Double too, so a whole count arrives as a value such as 2.0 and needs
     * converting for integer use.
     */
    private Double refund_quantity;

    /**
     * The delivery mode is kept as a raw String; this class does no parsing or validation.
     */
    public String getDelivery_enum() {
        return delivery_enum;
    }

    public void setDelivery_enum(String delivery_enum) {
        this.delivery_enum = delivery_enum;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    /**
     * Returns the stored list itself; changes made through it alter this bean.
     */
    public List<OleOrderExpressBean> getExpress_info_list() {
        return express_info_list;
    }

    public void setExpress_info_list(List<OleOrderExpressBean> express_info_list) {
        this.express_info_list = express_info_list;
    }

    /**
     * Express number is Object here but a String in OleAfterSalesDetailData.
     */
    public Object getExpress_no() {
        return express_no;
    }

    public void setExpress_no(Object express_no) {
        this.express_no = express_no;
    }

    public Object getOrder_time() {
        return order_time;
    }

    public void setOrder_time(Object order_time) {
        this.order_time = order_time;
    }

    /**
     * Returns the stored goods list, which is null until set.
     */
    public List<OleGoodsBean> getAfter_sale_item_pos() {
        return after_sale_item_pos;
    }

    public void setAfter_sale_item_pos(List<OleGoodsBean> after_sale_item_pos) {
        this.after_sale_item_pos = after_sale_item_pos;
    }

    public String getRefund_name() {
        return refund_name;
    }

    public void setRefund_name(String refund_name) {
        this.refund_name = refund_name;
    }

    /**
     * Goods, freight, packing, point and card amounts are separate fields; nothing here sums them
     * or checks them against refund_amount.
     */
    public Double getRefund_goods_amount() {
        return refund_goods_amount;
    }

    public void setRefund_goods_amount(Double refund_goods_amount) {
        this.refund_goods_amount = refund_goods_amount;
    }

    /**
     * The order status code and its text form in order_status_str are set independently; nothing
     * keeps them in step.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * The operate reason is Object-typed, whereas apply_reason is a String.
     */
    public Object getOperate_reason() {
        return operate_reason;
    }

    public void setOperate_reason(Object operate_reason) {
        this.operate_reason = operate_reason;
    }

    public Double getRefund_packing_fee() {
        return refund_packing_fee;
    }

    public void setRefund_packing_fee(Double refund_packing_fee) {
        this.refund_packing_fee = refund_packing_fee;
    }

    public String getOuter_member_id() {
        return outer_member_id;
    }

    public void setOuter_member_id(String outer_member_id) {
        this.outer_member_id = outer_member_id;
    }

    public Double getRefund_card_total_amount() {
        return refund_card_total_amount;
    }

    public void setRefund_card_total_amount(Double refund_card_total_amount) {
        this.refund_card_total_amount = refund_card_total_amount;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * Read as stored; it is not derived from the other refund parts.
     */
    public Double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(Double refund_amount) {
        this.refund_amount = refund_amount;
    }

    /**
     * Object-typed address; its structure depends on what was assigned.
     */
    public Object getRefund_address() {
        return refund_address;
    }

    public void setRefund_address(Object refund_address) {
        this.refund_address = refund_address;
    }

    public String getOperate_user_type() {
        return operate_user_type;
    }

    public void setOperate_user_type(String operate_user_type) {
        this.operate_user_type = operate_user_type;
    }

    /**
     * The id is a String, so compare it with equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(Object operate_time) {
        this.operate_time = operate_time;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public Object getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(Object customer_address) {
        this.customer_address = customer_address;
    }

    public String getOperate_user_name() {
        return operate_user_name;
    }

    public void setOperate_user_name(String operate_user_name) {
        this.operate_user_name = operate_user_name;
    }

    public Double getRefund_point_amount() {
        return refund_point_amount;
    }

    public void setRefund_point_amount(Double refund_point_amount) {
        this.refund_point_amount = refund_point_amount;
    }

    public Double getRefund_freight_fee() {
        return refund_freight_fee;
    }

    public void setRefund_freight_fee(Double refund_freight_fee) {
        this.refund_freight_fee = refund_freight_fee;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    /**
     * Status text is stored separately from status and is not derived from it.
     */
    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public Object getExpress_name() {
        return express_name;
    }

    public void setExpress_name(Object express_name) {
        this.express_name = express_name;
    }

    /**
     * apply_time is one of the two time fields kept as a String here.
     */
    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getConfirm_consignee() {
        return confirm_consignee;
    }

    public void setConfirm_consignee(String confirm_consignee) {
        this.confirm_consignee = confirm_consignee;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public Double getRefund_quantity() {
        return refund_quantity;
    }

    /**
     * Accepts null, which clears the quantity.
     */
    public void setRefund_quantity(Double refund_quantity) {
        this.refund_quantity = refund_quantity;
    }

    public Object getSend_time() {
        return send_time;
    }

    public void setSend_time(Object send_time) {
        this.send_time = send_time;
    }

    public Object getConfirm_receipt_time() {
        return confirm_receipt_time;
    }

    public void setConfirm_receipt_time(Object confirm_receipt_time) {
        this.confirm_receipt_time = confirm_receipt_time;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    /**
     * The element type is unknown to callers; OleAfterSalesDetailData keeps the same field as
     * List<String>.
     */
    public List<?> getQuestion_pics() {
        return question_pics;
    }

    public void setQuestion_pics(List<?> question_pics) {
        this.question_pics = question_pics;
    }

    /**
     * Object-typed; returns exactly what was set, possibly null.
     */
    public Object getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(Object refund_time) {
        this.refund_time = refund_time;
    }

    public String getQuestion_description() {
        return question_description;
    }

    public void setQuestion_description(String question_description) {
        this.question_description = question_description;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * The apply type is an unvalidated String; any value passed is stored.
     */
    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getRejection_time() {
        return rejection_time;
    }

    public void setRejection_time(Object rejection_time) {
        this.rejection_time = rejection_time;
    }

    /**
     * The refund mobile is Object-typed both here and in OleAfterSalesDetailData.
     */
    public Object getRefund_mobile() {
        return refund_mobile;
    }

    public void setRefund_mobile(Object refund_mobile) {
        this.refund_mobile = refund_mobile;
    }
}
