/*
 * Carries one after-sales refund application for an order: a whole-order flag, the order id, the
 * reason and type, a problem description and picture, and the per-item return list. It is a plain
 * mutable holder with no validation. Because it implements Serializable, serializing it also
 * serializes every RefundItem in the list, so those must be serializable whenever the list is
 * non-empty.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class ApplyAfterSalesRequest implements Serializable {

    /**
     * 是否整单退款
     */
    private int isAllRefund;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 问题描述
     */
    private String questionDescription;
    /**
     * 问题图片
     */
    private String questionPic;
    /**
     * 退款原因
     */
    private String reason;
    /**
     * 退货详情
     */
    private List<RefundItem> refundItems;
    /**
     * 退款类型
     */
    private String type;

    public int getIsAllRefund() {
        return isAllRefund;
    }

    public void setIsAllRefund(int isAllRefund) {
        this.isAllRefund = isAllRefund;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public void setQuestionPic(String questionPic) {
        this.questionPic = questionPic;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<RefundItem> getRefundItems() {
        return refundItems;
    }

    public void setRefundItems(List<RefundItem> refundItems) {
        this.refundItems = refundItems;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
