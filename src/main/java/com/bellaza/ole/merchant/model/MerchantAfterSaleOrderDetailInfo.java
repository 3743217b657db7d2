/*
 * Read-only detail of one after-sale case: per-item lines, express steps, refund contact and
 * address, amounts, a status string and a time for each step. Every amount and time is a String,
 * so arithmetic or ordering needs parsing, and absent values read null.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantAfterSaleOrderDetailInfo implements Serializable {
    private String id;
    private String operateTime;
    /**
     * The item lines of this case; each nested bean holds price strings and an int quantity.
     */
    private List<AfterSaleItemPOSBean> afterSaleItemPOS;
    /**
     * Tracking steps as ExpressInfoBean values; may be null.
     */
    private List<ExpressInfoBean> expressInfoList;
    private String rejectionTime;
    /**
     * applyType and status are plain strings; this class checks them against no set of allowed
     * values.
     */
    private String applyType;
    private String expressNo;
    private String orderNumber;
    private String sendTime;
    private String amount;
    private String feight;
    /**
     * orderId and orderNumber are separate fields, and neither is derived from the other here.
     */
    private String orderId;
    private String refundAddress;
    private String refundTime;
    private String applyReason;
    private String applyTime;
    /**
     * There is one field per step time (apply, send, confirm receipt, refund, rejection, cancel,
     * operate). A time missing from the data stays null.
     */
    private String cancelTime;
    private String confirmReceiptTime;
    private String expressName;
    private String operateReason;
    private String questionDescription;
    /**
     * A single string, not a list.
     */
    private String questionPic;
    private String refundGoodsAmount;
    private String refundMobile;
    private String refundName;
    private String status;

    public String getId() {
        return id;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public List<AfterSaleItemPOSBean> getAfterSaleItemPOS() {
        return afterSaleItemPOS;
    }

    public List<ExpressInfoBean> getExpressInfoList() {
        return expressInfoList;
    }

    public String getRejectionTime() {
        return rejectionTime;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getFeight() {
        return feight;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getConfirmReceiptTime() {
        return confirmReceiptTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getOperateReason() {
        return operateReason;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public String getRefundGoodsAmount() {
        return refundGoodsAmount;
    }

    public String getRefundMobile() {
        return refundMobile;
    }

    public String getRefundName() {
        return refundName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One item line of the case. quantity is its only numeric field and reads 0 when unset.
     */
    public static class AfterSaleItemPOSBean implements Serializable {
        private String goodsImage;
        private String goodsName;
        private String afterSaleId;
        /**
         * executePrice, price and totalRefund are separate strings. Nothing here computes one from
         * another; for example, totalRefund is not worked out as price times quantity.
         */
        private String executePrice;
        private String goodsId;
        private String price;
        private int quantity;
        private String spuCode;
        private String totalRefund;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getAfterSaleId() {
            return afterSaleId;
        }

        public String getExecutePrice() {
            return executePrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getTotalRefund() {
            return totalRefund;
        }
    }
}
