/*
 * Holds one pre-sale order as a plain data object: order-level status codes, amounts, times,
 * delivery and store details, capability flags, and a list of nested ProductsBean lines. No method
 * computes anything. Each getter returns exactly what its setter last stored, or the Java default
 * (0, false or null) when no setter ran. Amounts and most times are kept as strings, so callers do
 * any arithmetic or date handling. The order and its nested lines both implement Serializable, so
 * an order can be written whole when the list objects placed in it are serializable too.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

/**
 * Boolean fields spelled isX (isBuyAgain, isPos, isCancelable, isPickUp and others) pair with
 * isX()/setX(...) accessors. Bean introspection therefore sees properties named buyAgain, pos,
 * cancelable and pickUp, while anything binding by field name sees isBuyAgain, isPos, isCancelable
 * and isPickUp. Renaming either side changes which key matches.
 */
public class CrvPreSaleOrderItem implements Serializable {

    private String id;
    private String memberId;
    private String orderNumber;
    private String orderCreateTime;
    /**
     * Status codes are stored as raw ints with no validation or mapping. An unset code reads as 0,
     * so 0 cannot be told apart from a missing value.
     */
    private int orderStatus;
    private int serviceStatus;
    /**
     * Unlike the isX fields, this one is the lower-case ispresell, so its accessors are
     * isIspresell/setIspresell and its bean property name stays ispresell.
     */
    private boolean ispresell;
    /**
     * Money values such as orderAmount, payableAmount, cardPaymentValue, freightFeeDiscount and
     * the gift amounts are strings. Nothing here parses, rounds or checks them, so a null or
     * non-numeric value reaches callers unchanged, and callers must parse them, for example with
     * BigDecimal, before adding.
     */
    private String orderAmount;
    private String payableAmount;
    /**
     * addTime and receivedTime, like orderCreateTime, are strings with no format enforced.
     * Comparing them as strings is lexicographic, which matches time order only when every value
     * uses the same zero-padded, year-first layout.
     */
    private String addTime;
    private String receivedTime;
    /**
     * Order-level point and goodsPoint are int, while ProductsBean.point and sharePoint are long.
     * Summing item points into these fields needs an explicit narrowing cast, which wraps silently
     * above Integer.MAX_VALUE (2147483647).
     */
    private int point;
    private int goodsPoint;
    private String cardPaymentValue;
    private String freightFeeDiscount;
    /**
     * productNum is stored separately from orderItems, and setting the list does not update it. It
     * need not equal orderItems.size() or the sum of item quantities.
     */
    private int productNum;
    private boolean isBuyAgain;
    /**
     * orderStatusName is its own string and is not derived from orderStatus; changing one leaves
     * the other as it was.
     */
    private String orderStatusName;
    private int cartType;
    private String randomRewardAmountTip;
    /**
     * Despite its name, this is only a stored long. The class never reads the system clock, so the
     * value stays fixed at whatever the setter was given and does not advance.
     */
    private long systemCurrentTimeMillis;
    /**
     * packageFee is the only boxed number here, so it can be null. Assigning getPackageFee() to a
     * long unboxes it and throws NullPointerException when no fee was set, whereas the int and
     * long fields fall back to 0.
     */
    private Long packageFee;
    private int deliveryType;
    private int groupState;
    private int orderType;
    /**
     * remainingTime is a long and remainingTimeOfOrderCancel is an int. Neither counts down by
     * itself; each keeps the value last set.
     */
    private long remainingTime;
    private long retailFormat;
    private String oneSelfDelivery;
    private boolean isPos;
    private String giftAmount;
    private String giftCouponAmount;
    private String miyaAmount;
    /**
     * paymentStatus, notPaidAmount and paidAmount are set independently. No check ties the two
     * amounts to orderAmount or payableAmount, so they can disagree.
     */
    private int paymentStatus;
    private String notPaidAmount;
    private String paidAmount;
    private boolean needComment;
    private int deliveryModeId;
    private String storeName;
    private int remainingTimeOfOrderCancel;
    private int orderVoucherStatus;
    /**
     * These capability flags are plain stored booleans, not computed from orderStatus or
     * paymentStatus. They default to false, so an order built without setting them reports nothing
     * as cancelable, payable, commentable, open to after-sale or invoiceable.
     */
    private boolean isCancelable;
    private boolean isPayable;
    private boolean isCommentable;
    private boolean isCanAfterSale;
    private boolean isCanInvoice;
    /**
     * Elements are ProductsBean, which implements Serializable, so Java serialization of the order
     * can include its lines when the list implementation is serializable too, as ArrayList is.
     */
    private List<ProductsBean> orderItems;
    /**
     * stockOutProducts and discountPayPOS are wildcard lists. Their elements come out as Object
     * and need a cast by the reader, and nothing but null can be added through the List<?> view.
     */
    private List<?> stockOutProducts;
    private List<?> discountPayPOS;
    private int preSaleType;
    /**
     * freightFee is a separate string from freightFeeDiscount; nothing here subtracts one from the
     * other.
     */
    private String freightFee;
    private boolean isPickUp;
    /**
     * shopId and storeId are two independent strings beside storeName; setting one does not fill
     * the others.
     */
    private String shopId;
    private String storeId;

    public int getPreSaleType() {
        return preSaleType;
    }

    public void setPreSaleType(int preSaleType) {
        this.preSaleType = preSaleType;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public void setPickUp(boolean pickUp) {
        isPickUp = pickUp;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public boolean isIspresell() {
        return ispresell;
    }

    public void setIspresell(boolean ispresell) {
        this.ispresell = ispresell;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getGoodsPoint() {
        return goodsPoint;
    }

    public void setGoodsPoint(int goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public String getCardPaymentValue() {
        return cardPaymentValue;
    }

    public void setCardPaymentValue(String cardPaymentValue) {
        this.cardPaymentValue = cardPaymentValue;
    }

    public String getFreightFeeDiscount() {
        return freightFeeDiscount;
    }

    public void setFreightFeeDiscount(String freightFeeDiscount) {
        this.freightFeeDiscount = freightFeeDiscount;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public boolean isBuyAgain() {
        return isBuyAgain;
    }

    public void setBuyAgain(boolean buyAgain) {
        isBuyAgain = buyAgain;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public int getCartType() {
        return cartType;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public String getRandomRewardAmountTip() {
        return randomRewardAmountTip;
    }

    public void setRandomRewardAmountTip(String randomRewardAmountTip) {
        this.randomRewardAmountTip = randomRewardAmountTip;
    }

    public long getSystemCurrentTimeMillis() {
        return systemCurrentTimeMillis;
    }

    public void setSystemCurrentTimeMillis(long systemCurrentTimeMillis) {
        this.systemCurrentTimeMillis = systemCurrentTimeMillis;
    }

    public Long getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(Long packageFee) {
        this.packageFee = packageFee;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getRetailFormat() {
        return retailFormat;
    }

    public void setRetailFormat(long retailFormat) {
        this.retailFormat = retailFormat;
    }

    public String getOneSelfDelivery() {
        return oneSelfDelivery;
    }

    public void setOneSelfDelivery(String oneSelfDelivery) {
        this.oneSelfDelivery = oneSelfDelivery;
    }

    public boolean isPos() {
        return isPos;
    }

    public void setPos(boolean pos) {
        isPos = pos;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getGiftCouponAmount() {
        return giftCouponAmount;
    }

    public void setGiftCouponAmount(String giftCouponAmount) {
        this.giftCouponAmount = giftCouponAmount;
    }

    public String getMiyaAmount() {
        return miyaAmount;
    }

    public void setMiyaAmount(String miyaAmount) {
        this.miyaAmount = miyaAmount;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getNotPaidAmount() {
        return notPaidAmount;
    }

    public void setNotPaidAmount(String notPaidAmount) {
        this.notPaidAmount = notPaidAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public boolean isNeedComment() {
        return needComment;
    }

    public void setNeedComment(boolean needComment) {
        this.needComment = needComment;
    }

    public int getDeliveryModeId() {
        return deliveryModeId;
    }

    public void setDeliveryModeId(int deliveryModeId) {
        this.deliveryModeId = deliveryModeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getRemainingTimeOfOrderCancel() {
        return remainingTimeOfOrderCancel;
    }

    public void setRemainingTimeOfOrderCancel(int remainingTimeOfOrderCancel) {
        this.remainingTimeOfOrderCancel = remainingTimeOfOrderCancel;
    }

    public int getOrderVoucherStatus() {
        return orderVoucherStatus;
    }

    public void setOrderVoucherStatus(int orderVoucherStatus) {
        this.orderVoucherStatus = orderVoucherStatus;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public boolean isPayable() {
        return isPayable;
    }

    public void setPayable(boolean payable) {
        isPayable = payable;
    }

    public boolean isCommentable() {
        return isCommentable;
    }

    public void setCommentable(boolean commentable) {
        isCommentable = commentable;
    }

    public boolean isCanAfterSale() {
        return isCanAfterSale;
    }

    public void setCanAfterSale(boolean canAfterSale) {
        isCanAfterSale = canAfterSale;
    }

    public boolean isCanInvoice() {
        return isCanInvoice;
    }

    public void setCanInvoice(boolean canInvoice) {
        isCanInvoice = canInvoice;
    }

    public List<ProductsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getOrderItems(). Passing null makes getOrderItems() return null, so readers need a
     * null check before iterating.
     */
    public void setOrderItems(List<ProductsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public List<?> getStockOutProducts() {
        return stockOutProducts;
    }

    public void setStockOutProducts(List<?> stockOutProducts) {
        this.stockOutProducts = stockOutProducts;
    }

    public List<?> getDiscountPayPOS() {
        return discountPayPOS;
    }

    public void setDiscountPayPOS(List<?> discountPayPOS) {
        this.discountPayPOS = discountPayPOS;
    }

    /**
     * One order line. Its id is a long, unlike the String id of the enclosing order, and its
     * prices are unparsed strings. Being a static nested class, it holds no reference to an order
     * instance; an order reaches its lines only through orderItems.
     */
    public static class ProductsBean implements Serializable {
        private String activityId;
        private String goodsId;
        private long id;
        private String productId;
        private String productName;
        private String goodsImage;
        private String weight;
        private boolean hasLimit;
        /**
         * quantity is never checked here, so zero or negative values pass through. Multiplying it
         * by a price means parsing the price string first.
         */
        private int quantity;
        /**
         * price, excutePrice and afterFoldingPrice are three separate strings. None is computed
         * from another, so a caller comparing them must parse each one.
         */
        private String price;
        private String excutePrice;
        private long sharePoint;
        private long point;
        /**
         * isSupportSevenDayRefund and isOverseasShop follow the same isX pattern as the order
         * flags, giving the bean properties supportSevenDayRefund and overseasShop.
         */
        private boolean isSupportSevenDayRefund;
        private boolean isOverseasShop;
        private int itemType;
        private String code;
        private String seafoodType;
        private String afterFoldingPrice;
        /**
         * category holds boxed Integer values, so an element may be null, and unboxing it into an
         * int throws NullPointerException. The list is stored and returned by reference.
         */
        private List<Integer> category;
        /**
         * spuCode and quantity share names and types with RefundItem's fields, but nothing in this
         * class converts between the two.
         */
        private String spuCode;
        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public boolean isHasLimit() {
            return hasLimit;
        }

        public void setHasLimit(boolean hasLimit) {
            this.hasLimit = hasLimit;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getExcutePrice() {
            return excutePrice;
        }

        public void setExcutePrice(String excutePrice) {
            this.excutePrice = excutePrice;
        }

        public long getSharePoint() {
            return sharePoint;
        }

        public void setSharePoint(long sharePoint) {
            this.sharePoint = sharePoint;
        }

        public long getPoint() {
            return point;
        }

        public void setPoint(long point) {
            this.point = point;
        }

        public boolean isSupportSevenDayRefund() {
            return isSupportSevenDayRefund;
        }

        public void setSupportSevenDayRefund(boolean supportSevenDayRefund) {
            isSupportSevenDayRefund = supportSevenDayRefund;
        }

        public boolean isOverseasShop() {
            return isOverseasShop;
        }

        public void setOverseasShop(boolean overseasShop) {
            isOverseasShop = overseasShop;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSeafoodType() {
            return seafoodType;
        }

        public void setSeafoodType(String seafoodType) {
            this.seafoodType = seafoodType;
        }

        public String getAfterFoldingPrice() {
            return afterFoldingPrice;
        }

        public void setAfterFoldingPrice(String afterFoldingPrice) {
            this.afterFoldingPrice = afterFoldingPrice;
        }

        public List<Integer> getCategory() {
            return category;
        }

        public void setCategory(List<Integer> category) {
            this.category = category;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }
    }
}
