/*
 * Serializable model of one order's detail: ids, status and delivery codes, money amounts, a
 * series of timestamps, and nested beans for button flags (OleOrderButtonBean), the pickup point
 * (OleOrderDeliveryBean), courier tracking (OleOrderExpressBean) and line items (OleProductBean).
 * Most values, amounts and times included, are kept as strings, so callers parse them before
 * computing or comparing. A few fields are int, Integer or Object, which changes what an unset
 * field reads as: 0 for the ints, null for the boxed and Object fields. OleOrderDetailResponse
 * carries one instance as its data, and no method here computes anything; each getter returns the
 * stored value.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleOrderData implements Serializable {
    private String remained_payable_amount;// POS退票中的用户再次下单总金额
    public String getRemained_payable_amount() {
        return remained_payable_amount;
    }
    public void setRemained_payable_amount(String remained_payable_amount) {
        this.remained_payable_amount = remained_payable_amount;
    }
    //缺货备注
    private String out_stock_remark;

    public String getOut_stock_remark() {
        return out_stock_remark;
    }

    public void setOut_stock_remark(String out_stock_remark) {
        this.out_stock_remark = out_stock_remark;
    }
    /**
     * Separate from abort_reason; the sample fills abort_reason but has no cancel_reason key, so
     * this reads null for such a payload.
     */
    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    /**
     * point_value : 10
     */
    private String cancel_reason;//	取消原因	string	false
    /**
     * Primitive int, so an unset value reads as 0, never null; it sits next to point_amount, a
     * string, and the sample gives point_value 10 against point_amount "100".
     */
    private int point_value;
    public int getPoint_value() {
        return point_value;
    }
    public void setPoint_value(int point_value) {
        this.point_value = point_value;
    }
    /**
     * order_id : O2019803218
     * combo_amount : 1
     * order_number : PSH-084G-2008-123-0011625
     * shop_name : 北京·三里屯
     * order_status : PICKING_DELIVERY
     * order_type : PICK_UP
     * delivery_mode : PICKING_UP_TO_SHOP_LATER
     * payable_freight_fee : 0.9
     * auto_cancel_state : 0
     * cancel_state : 0
     * part_pay_state : UN_PART_PAY
     * cancelling_time : 0
     * pickup_time : 2019-12-12 15:24:53
     * order_express : {"courier_name":"","delivery_company_name":"","order_traces":[],"courier_mobile":"","express_number":""}
     * create_time : 2019-03-21 16:58:48
     * pre_delivery_start_time : 2019-03-21 16:58:48
     * pre_delivery_end_time : 0
     * remaining_time_of_order_cancel : 0
     * total_item_amount : 10.00
     * freight_coupon_amount : 10.50
     * payable_amount : 0.90
     * gift_amount : 20.80
     * comment_time : 2019-03-21 16:58:48
     * abort_reason : 3333
     * point_amount : 100
     * cancel_time : 3333
     * goods_coupon_amount : 10.50
     * refund_success_time : 3333
     * package_fee : 无退货
     * delivery_time : 3333
     * delivery_attribute : ITEM_DELIVERY_ATTRIBUTE_FRESH_KEEPING
     * part_refund_time : 3333
     * remark : 3333
     * pay_time : 3333
     * after_sale_time : 3333
     * receive_time : 3333
     * cancelling_abort_time : 3333
     * order_button : {"show_receive_button":"0","show_comment_button":"0","show_pay_button":"0","show_cancel_button":"0","show_invoice_button":"0","show_pickup_code_button":"0","show_after_sale_button":"0","show_re_buy_button":"0"}
     * items : [{"sale_price":"4.50","spu_code":"CRM20190304023","point_value":11,"bar_code":"","total_sale_price":"100","shop_code":"苹果 Iphone 8Glod 256G 全网通","quantity":2,"product_image":"","product_name":"苹果 Iphone 8Glod 256G 全网通","after_sale_state":"0","after_sale_id":"0"},{"sale_price":"4.50","spu_code":"CRM20190304023","point_value":111,"bar_code":"","total_sale_price":"100","shop_code":"苹果 Iphone 8Glod 256G 全网通","quantity":2,"product_image":"","product_name":"苹果 Iphone 8Glod 256G 全网通","after_sale_state":"0","after_sale_id":"1"}]
     * item_total : 0
     */

    private String order_id;
    private String combo_amount;//			限时限购优惠	string	false
    private String order_number;//			线上订单号，对外展示	string	false
    private String shop_name;//	到店自提，门店名称	string	false
    /**
     * Enum-like code kept as plain text, e.g. PICKING_DELIVERY in the sample; matches must use the
     * exact string, case included.
     */
    private String order_status;//			订单状态	string	false
    /**
     * Sample PICK_UP goes with delivery_mode PICKING_UP_TO_SHOP_LATER; neither field is checked
     * against a fixed set here, so any value received is kept.
     */
    private String order_type;//			订单类别	string	false
    private String delivery_mode;//			配送方式	string	false
    /**
     * The sample holds text rather than digits here, so parsing it as a number needs a fallback.
     */
    private String package_fee;//	打包费	string	false
    /**
     * The sample "0.9" has one decimal where payable_amount has "0.90", so equal sums can arrive
     * as different text; compare parsed values, e.g. BigDecimal.compareTo, not String.equals.
     */
    private String payable_freight_fee;//	实付运费	string	false
    private String auto_cancel_state;//			订单是否有被取消	string	false
    private String cancel_state;//			用户实际订单是否被取消	string	false
    private String part_pay_state;//			部分支付状态，部分支付记录展示	string	false
    /**
     * Milliseconds as text, "0" in the sample; parse with Long.parseLong, since any count above
     * 2147483647 ms, about 24.8 days, overflows an int.
     */
    private String cancelling_time;//	待审核阶段退款，系统预计退款到POS账户的时间。单位毫秒数	string	false
    private String pickup_time;//	上报时间（展示为取货时间）范围datetime	string	false
    private String pre_delivery_start_time;//	预配送截始时间	string	false
    /**
     * The sample sends "0" here while pre_delivery_start_time holds a datetime string, so check
     * for "0" before parsing this as a date.
     */
    private String pre_delivery_end_time;//	预配送结束时间	string	false
    /**
     * No totals are computed in this class: the sample has total 10.00, deductions of 10.50, 10.50
     * and 20.80 and payable 0.90, which do not add up, so treat each amount as stored.
     */
    private String total_item_amount;//	订单原价总金额	string	false
    private String freight_coupon_amount;//	抵扣运费	string	false
    private String payable_amount;//	实付金额	string	false
    private String gift_amount;//	优惠组合抵扣金额	string	false
    private String abort_reason;//	取消原因	string	false
    private String point_amount;
    private String cancel_time;//	取消申请时间	string	false
    private String goods_coupon_amount;//	抵扣优惠券	string	false
    private String refund_success_time;//	退款完成时间	string	false
    private String delivery_time;//	配送时间	string	false
    private String delivery_attribute;//	配送属性	string	false
    /**
     * Typed Object, so it holds whatever the parser builds for this key; check the runtime type
     * before casting, e.g. a String for the sample value.
     */
    private Object part_refund_time;//	部分取消或退款、退货时间
    private String remark;//	备注	string	false
    private String pay_time;//	支付时间	string	false
    /**
     * Object like part_refund_time, with the same type check needed before use.
     */
    private Object after_sale_time;//	售后申请时间
    /**
     * Object too, though the sample sends a datetime string; cast only after an instanceof String
     * check.
     */
    private Object comment_time;
    private String receive_time;//	到店自提完成时间	string	false
    private String cancelling_abort_time;//	取消拒绝时间	string	false
    private String create_time;//	创建时间	string	false
    /**
     * Boxed, so it is null when unset, and unboxing that into an int throws NullPointerException;
     * the sample value is 0.
     */
    private Integer remaining_time_of_order_cancel;//	可取消时间	int	false
    /**
     * Null when the payload has no order_button object, so check it before reading a flag.
     */
    private OleOrderButtonBean order_button;
    /**
     * Not derived from items: the sample pairs item_total 0 with a two-entry items list, so
     * items.size() is the count of entries present.
     */
    private Integer item_total;
    /**
     * Each entry carries its own after_sale_id and after_sale_state; setItems stores the caller's
     * list and getItems returns that same list, not a copy.
     */
    private List<OleProductBean> items;

    //自提点信息（到店自提需直接展示）
    private OleOrderDeliveryBean  order_delivery;
    //用户物流信息展示（取货码自提不展示按钮，配送到家展示按钮）
    private OleOrderExpressBean  order_express;

    /**
     * Returns the nested bean directly; the sample sends an object of empty strings with an empty
     * order_traces list rather than leaving it out.
     */
    public OleOrderExpressBean getOrder_express() {
        return order_express;
    }

    public void setOrder_express(OleOrderExpressBean order_express) {
        this.order_express = order_express;
    }

    public String getFreight_coupon_amount() {
        return freight_coupon_amount;
    }

    public void setFreight_coupon_amount(String freight_coupon_amount) {
        this.freight_coupon_amount = freight_coupon_amount;
    }

    public String getRefund_success_time() {
        return refund_success_time;
    }

    public void setRefund_success_time(String refund_success_time) {
        this.refund_success_time = refund_success_time;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    /**
     * The sample has no shop_code key, only shop_name, so this can be null even when a store name
     * is present.
     */
    private String shop_code;//门店id

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCombo_amount() {
        return combo_amount;
    }

    public void setCombo_amount(String combo_amount) {
        this.combo_amount = combo_amount;
    }

    public String getPart_pay_state() {
        return part_pay_state;
    }

    public void setPart_pay_state(String part_pay_state) {
        this.part_pay_state = part_pay_state;
    }

    public String getCancelling_time() {
        return cancelling_time;
    }

    public void setCancelling_time(String cancelling_time) {
        this.cancelling_time = cancelling_time;
    }

    public Integer getRemaining_time_of_order_cancel() {
        return remaining_time_of_order_cancel;
    }

    public void setRemaining_time_of_order_cancel(Integer remaining_time_of_order_cancel) {
        this.remaining_time_of_order_cancel = remaining_time_of_order_cancel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getCancelling_abort_time() {
        return cancelling_abort_time;
    }

    public void setCancelling_abort_time(String cancelling_abort_time) {
        this.cancelling_abort_time = cancelling_abort_time;
    }

    public String getPre_delivery_end_time() {
        return pre_delivery_end_time;
    }

    public void setPre_delivery_end_time(String pre_delivery_end_time) {
        this.pre_delivery_end_time = pre_delivery_end_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * The sample has no order_delivery entry, so this getter can return null and needs a check
     * before its fields are read.
     */
    public OleOrderDeliveryBean getOrder_delivery() {
        return order_delivery;
    }

    public void setOrder_delivery(OleOrderDeliveryBean order_delivery) {
        this.order_delivery = order_delivery;
    }

    public String getPre_delivery_start_time() {
        return pre_delivery_start_time;
    }

    public void setPre_delivery_start_time(String pre_delivery_start_time) {
        this.pre_delivery_start_time = pre_delivery_start_time;
    }

    public String getGoods_coupon_amount() {
        return goods_coupon_amount;
    }

    public void setGoods_coupon_amount(String goods_coupon_amount) {
        this.goods_coupon_amount = goods_coupon_amount;
    }

    public String getAbort_reason() {
        return abort_reason;
    }

    public void setAbort_reason(String abort_reason) {
        this.abort_reason = abort_reason;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getGift_amount() {
        return gift_amount;
    }

    public void setGift_amount(String gift_amount) {
        this.gift_amount = gift_amount;
    }

    public String getAuto_cancel_state() {
        return auto_cancel_state;
    }

    public void setAuto_cancel_state(String auto_cancel_state) {
        this.auto_cancel_state = auto_cancel_state;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getDelivery_attribute() {
        return delivery_attribute;
    }

    public void setDelivery_attribute(String delivery_attribute) {
        this.delivery_attribute = delivery_attribute;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public OleOrderButtonBean getOrder_button() {
        return order_button;
    }

    public void setOrder_button(OleOrderButtonBean order_button) {
        this.order_button = order_button;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public Object getAfter_sale_time() {
        return after_sale_time;
    }

    public void setAfter_sale_time(Object after_sale_time) {
        this.after_sale_time = after_sale_time;
    }

    public Object getComment_time() {
        return comment_time;
    }

    public void setComment_time(Object comment_time) {
        this.comment_time = comment_time;
    }

    public Integer getItem_total() {
        return item_total;
    }

    public void setItem_total(Integer item_total) {
        this.item_total = item_total;
    }

    public String getPayable_freight_fee() {
        return payable_freight_fee;
    }

    public void setPayable_freight_fee(String payable_freight_fee) {
        this.payable_freight_fee = payable_freight_fee;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public Object getPart_refund_time() {
        return part_refund_time;
    }

    public void setPart_refund_time(Object part_refund_time) {
        this.part_refund_time = part_refund_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCancel_state() {
        return cancel_state;
    }

    public void setCancel_state(String cancel_state) {
        this.cancel_state = cancel_state;
    }

    public String getTotal_item_amount() {
        return total_item_amount;
    }

    public void setTotal_item_amount(String total_item_amount) {
        this.total_item_amount = total_item_amount;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public void setPickup_time(String pickup_time) {
        this.pickup_time = pickup_time;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public void setPayable_amount(String payable_amount) {
        this.payable_amount = payable_amount;
    }

    public String getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(String point_amount) {
        this.point_amount = point_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<OleProductBean> getItems() {
        return items;
    }

    public void setItems(List<OleProductBean> items) {
        this.items = items;
    }

    public String getDelivery_mode() {
        return delivery_mode;
    }

    public void setDelivery_mode(String delivery_mode) {
        this.delivery_mode = delivery_mode;
    }

    public String getPackage_fee() {
        return package_fee;
    }

    public void setPackage_fee(String package_fee) {
        this.package_fee = package_fee;
    }

}
