/*
 * Holds the detail of one after-sale request as plain fields with getters and setters, and
 * implements Serializable so instances can be written with Java serialization. Compared with
 * OleAfterSalesBean, it types every time field and the express number as String, keeps express
 * entries as OleOrderTraceBean and question pictures as List<String>. The addresses, express name,
 * operate reason and refund mobile stay Object. Fields are declared in three separate blocks,
 * which changes nothing about access, and none is initialised, so every field may be null.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members; adding,
 * removing or retyping a field makes earlier serialized forms fail to deserialize.
 */
public class OleAfterSalesDetailData implements Serializable {

    private String question_description;
    /**
     * Holds trace entries rather than the OleOrderExpressBean used by OleAfterSalesBean.
     */
    private List<OleOrderTraceBean> express_info_list;
    private String status_str;
    private String confirm_consignee;
    private String shop_name;
    /**
     * A String here, unlike the Object rejection_time in OleAfterSalesBean.
     */
    private String  rejection_time;
    /**
     * Java serialization writes the list and its OleGoodsBean elements, so the list and each
     * element must be serializable when an instance is written, or NotSerializableException is
     * thrown.
     */
    private List<OleGoodsBean> after_sale_item_pos;
    /**
     * Picture entries are plain Strings here.
     */
    private List<String> question_pics;
    private String apply_type;
    private String order_id;
    private String customer_name;
    private String order_number;
    private String express_no;
    /**
     * Object fields are serialized by their runtime value, so whatever is assigned must itself be
     * serializable.
     */
    private Object operate_reason;
    private String shop_code;

    /**
     * The accessors for delivery_enum, order_time and others come before their fields in the
     * middle block; declaration order has no effect.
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
     * Returns the stored list itself, not a copy.
     */
    public List<OleOrderTraceBean> getExpress_info_list() {
        return express_info_list;
    }

    public void setExpress_info_list(List<OleOrderTraceBean> express_info_list) {
        this.express_info_list = express_info_list;
    }

    /**
     * A String here; OleAfterSalesBean types the same field as Object.
     */
    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     * Second field block; the times in it are Strings.
     */
    private String cancel_time;
    private String operate_time;
    /**
     * Stays Object-typed, matching OleAfterSalesBean.
     */
    private Object refund_mobile;


    private String outer_member_id;
    /**
     * The customer address remains Object, so callers must check its type before casting.
     */
    private Object customer_address;
    private String order_status_str;
    private String refund_name;
    private String operate_user_name;
    private String operate_user_type;
    private String id;
    private String store_name;
    /**
     * The express name is Object, while express_no is a String.
     */
    private Object express_name;
    private String confirm_receipt_time;
    private String apply_reason;
    private String order_status;
    private String order_time;
    private String send_time;
    private String store_id;
    private String customer_phone;
    private String delivery_enum;
    private String refund_time;
    /**
     * The status code and status_str are set separately; nothing here keeps them consistent.
     */
    private String status;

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
     * Refund amounts live in the last field block; each is a boxed Double that stays null until
     * set, and unboxing null throws NullPointerException.
     */
    public Double getRefund_goods_amount() {
        return refund_goods_amount;
    }

    public void setRefund_goods_amount(Double refund_goods_amount) {
        this.refund_goods_amount = refund_goods_amount;
    }

    /**
     * The order status code is stored separately from order_status_str.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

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
     * The total refund is stored, not computed from the goods, freight, packing, point and card
     * parts.
     */
    public Double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(Double refund_amount) {
        this.refund_amount = refund_amount;
    }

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
     * A String id, so compare it with equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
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
     * apply_time is a String, like the other times in this class.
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

    /**
     * Quantity is a Double, so a count comes back as a value such as 3.0.
     */
    public Double getRefund_quantity() {
        return refund_quantity;
    }

    public void setRefund_quantity(Double refund_quantity) {
        this.refund_quantity = refund_quantity;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getConfirm_receipt_time() {
        return confirm_receipt_time;
    }

    public void setConfirm_receipt_time(String confirm_receipt_time) {
        this.confirm_receipt_time = confirm_receipt_time;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    /**
     * Returns the stored List<String>; edits made through it change this instance.
     */
    public List<String> getQuestion_pics() {
        return question_pics;
    }

    public void setQuestion_pics(List<String> question_pics) {
        this.question_pics = question_pics;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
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

    /**
     * The order id and order number are separate Strings; neither is derived from the other.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    /**
     * Any String is accepted; no status values are checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRejection_time() {
        return rejection_time;
    }

    public void setRejection_time(String rejection_time) {
        this.rejection_time = rejection_time;
    }

    /**
     * Object-typed, as in OleAfterSalesBean; it must be serializable if set when the instance is
     * serialized.
     */
    public Object getRefund_mobile() {
        return refund_mobile;
    }

    public void setRefund_mobile(Object refund_mobile) {
        this.refund_mobile = refund_mobile;
    }


    /**
     * Third field block; apply_time sits here apart from the other times, which has no effect on
     * behaviour.
     */
    private String apply_time;
    private Double refund_quantity;

    private Double refund_goods_amount;
    /**
     * An Object refund address, subject to the same serializability rule as the other Object
     * fields.
     */
    private Object refund_address;
    private Double refund_point_amount;
    private Double refund_freight_fee;
    private Double refund_packing_fee;
    private Double refund_card_total_amount;
    /**
     * refund_amount, like the other Doubles here, is serialized as a Double object, null included.
     */
    private Double refund_amount;

}
