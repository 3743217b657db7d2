package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class CrvPreSaleOrderInfo implements Serializable {
    private List<ProductsBean> products;
    private List<ProductsBean> afterSaleProducts;
    private List<ExpressInfoBean> expressInfoList;
    private String id;
    private String preStartDeliveryTime;
    private String paymenyTime;
    private String expressNumber;
    private String orderNumber;
    private int deliveryModeId;
    private String deliveryTime;
    private int orderStatus;
    private String orderStatusName;
    private String outStockRemark;
    private String payableAmount;
    private int preSaleType;
    private int remainingTimeOfOrderCancel;
    private String shopName;
    private String storeName;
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
    private String pointPaymentValue;
    private String productAmount;
    private String receivedTime;
    private String receiverName;
    private String remark;
    private int serviceStatus;
    private String shopId;
    private boolean canAfterSale;
    private boolean canInvoice;
    private boolean cancelable;
    private boolean commentable;
    private boolean payable;
    private boolean pickUp;
    private String orderType;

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

    public String getPreStartDeliveryTime() {
        return preStartDeliveryTime;
    }

    public String getPaymenyTime() {
        return paymenyTime;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getDeliveryModeId() {
        return deliveryModeId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOutStockRemark() {
        return outStockRemark;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public int getPreSaleType() {
        return preSaleType;
    }

    public void setPreSaleType(int preSaleType) {
        this.preSaleType = preSaleType;
    }

    public int getRemainingTimeOfOrderCancel() {
        return remainingTimeOfOrderCancel;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStoreName() {
        return storeName;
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

    public String getPointPaymentValue() {
        return pointPaymentValue;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRemark() {
        return remark;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public boolean isCanAfterSale() {
        return canAfterSale;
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

    public boolean isPickUp() {
        return pickUp;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public static class ProductsBean implements Serializable {
        private String imageUrl;
        private String name;
        private int quantity;
        private String excutePrice;
        private String price;
        private String productId;
        private String spuCode;
        private String id;
        private long afterSaleId;
        private boolean afterSale;
        private String activityId;
        private boolean checked;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getExcutePrice() {
            return excutePrice;
        }

        public void setExcutePrice(String excutePrice) {
            this.excutePrice = excutePrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public long getAfterSaleId() {
            return afterSaleId;
        }

        public void setAfterSaleId(long afterSaleId) {
            this.afterSaleId = afterSaleId;
        }

        public boolean isAfterSale() {
            return afterSale;
        }

        public void setAfterSale(boolean afterSale) {
            this.afterSale = afterSale;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
