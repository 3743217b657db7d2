package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantOrderInfo implements Serializable {
    private List<ProductsBean> products;
    private List<ProductsBean> afterSaleProducts;
    private List<ExpressInfoBean> expressInfoList;
    private String id;
    private String paymenyTime;
    private String deliveryTime;
    private String expressNumber;
    private String payableAmount;
    private String orderNumber;
    private String orderStatusName;
    private String outStockRemark;
    private String receivedTime;
    private int remainingTimeOfOrderCancel;
    private String freightFee;
    private String orderAmount;
    private String address;
    private String couponPaymentValue;
    private String expressCompanyName;
    private String freightFeeDiscount;
    private String giftAmount;
    private String goodsDiscountAmount;
    private String mobile;
    private String orderCreateTime;
    private int orderStatus;
    private String pointPaymentValue;
    private String productAmount;
    private String receiverName;
    private String remark;
    private String shopId;
    private String storeName;
    private boolean canInvoice;
    private boolean cancelable;
    private boolean commentable;
    private boolean payable;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<ProductsBean> getAfterSaleProducts() {
        return afterSaleProducts;
    }

    public List<ExpressInfoBean> getExpressInfoList() {
        return expressInfoList;
    }

    public void setExpressInfoList(List<ExpressInfoBean> expressInfoList) {
        this.expressInfoList = expressInfoList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymenyTime() {
        return paymenyTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOutStockRemark() {
        return outStockRemark;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public int getRemainingTimeOfOrderCancel() {
        return remainingTimeOfOrderCancel;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getAddress() {
        return address;
    }

    public String getCouponPaymentValue() {
        return couponPaymentValue;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getFreightFeeDiscount() {
        return freightFeeDiscount;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public String getGoodsDiscountAmount() {
        return goodsDiscountAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPointPaymentValue() {
        return pointPaymentValue;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isCanInvoice() {
        return canInvoice;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCommentable() {
        return commentable;
    }

    public boolean isPayable() {
        return payable;
    }

    public static class ProductsBean implements Serializable {
        private String imageUrl;
        private String excutePrice;
        private String name;
        private String price;
        private String productId;
        private int quantity;
        private String spuCode;
        private String id;
        private boolean afterSale;
        private String afterSaleId;
        private boolean checked;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getExcutePrice() {
            return excutePrice;
        }

        public void setExcutePrice(String excutePrice) {
            this.excutePrice = excutePrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isAfterSale() {
            return afterSale;
        }

        public void setAfterSale(boolean afterSale) {
            this.afterSale = afterSale;
        }

        public String getAfterSaleId() {
            return afterSaleId;
        }

        public void setAfterSaleId(String afterSaleId) {
            this.afterSaleId = afterSaleId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
