/*
 * Holds one row of the after-sale order list: shop and store name, delivery and apply type,
 * status, the operator's reason, the refund total and the returned goods. Values are read through
 * getters only. Its nested AfterSaleItemPos keeps just image, name and refund per goods, a lighter
 * form than the detail bean's item type.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class CrvPreSaleAfterSaleOrderItem implements Serializable {
    private List<AfterSaleItemPos> afterSaleItemPOS;
    private String applyType;
    private String deliveryType;
    private String id;
    private String operateReason;
    /**
     * An int, so an unset type reads 0, while the String fields beside it read null.
     */
    private int preSaleType;
    private String refundGoodsAmount;
    private String shopId;
    private String status;
    private String storeName;

    public List<AfterSaleItemPos> getAfterSaleItemPOS() {
        return afterSaleItemPOS;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getId() {
        return id;
    }

    public String getOperateReason() {
        return operateReason;
    }

    public int getPreSaleType() {
        return preSaleType;
    }

    public String getRefundGoodsAmount() {
        return refundGoodsAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public static class AfterSaleItemPos implements Serializable {
        private String goodsImage;
        private String goodsName;
        private String totalRefund;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getTotalRefund() {
            return totalRefund;
        }
    }
}
