/*
 * Request body for applying for after-sales on a pre-sale order: the order id, after-sale type,
 * reason, description, one picture string and the refund item lines. Whole-order refund is flagged
 * with an int rather than a boolean. All fields start null or zero until set, and the class is
 * Serializable so a partly filled request can be passed between screens.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class CrvPreSaleApplyAfterSalesRequest implements Serializable {
    /** 是否全部退单 */
    private int isAllRefund;
    /** 预售订单ID */
    private String orderId;
    /** 问题描述 */
    private String questionDescription;
    /** 退货原因图片 */
    private String questionPic;
    /** 原由 */
    private String reason;
    /** 退货订单详情 */
    private List<RefundItem> refundItems;
    /** 售后类型 */
    private String type;

    /**
     * Returned as stored; the class gives no range or meaning to its values.
     */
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
