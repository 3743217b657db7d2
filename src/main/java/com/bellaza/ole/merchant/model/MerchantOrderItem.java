/*
 * Serializable data holder for one order as it appears in an order list, with a nested
 * ProductsBean for each line item. It has no logic: every getter returns the stored field and
 * every setter overwrites it, so nothing checks values or keeps related fields consistent. Money
 * amounts and most times are kept as Strings, and codes and statuses as ints, so any parsing or
 * arithmetic happens in the caller. Fields with no initializer start at 0, false or null until a
 * setter runs, and fields declared between accessors behave the same as those at the top.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * 特卖订单列表对象
 *
 */

public class MerchantOrderItem implements Serializable {

    /**
     * Starts at 0 and is not derived from orderItems. Setting the item list leaves this count
     * unchanged, so a caller that changes one must update the other itself.
     */
    private int productNum;
    private String storeId;//门店编号
    private boolean needComment;//是否需要评论
    /**
     * Unlike the flags below, its accessors keep the full name (isIspresell/setIspresell).
     * JavaBeans introspection therefore reports the property as "ispresell".
     */
    private boolean ispresell;
    private long retailFormat;
    private String memberId;
    private String orderNumber;
    private String orderCreateTime;
    private int orderStatus;
    private String orderStatusName;
    private String id;
    /**
     * For this flag and the four after it, the accessors drop the "is" prefix
     * (isBuyAgain/setBuyAgain). JavaBeans introspection reports the property as "buyAgain", which
     * differs from the field name.
     */
    private boolean isBuyAgain;
    private boolean isCancelable;
    private boolean isPayable;
    private boolean isCommentable;
    private boolean isCanAfterSale;
    private boolean isCanInvoice;
    /**
     * Only the item list has a concrete element type. The two wildcard lists below accept a list
     * of any element type, and their elements read back as Object.
     */
    private List<ProductsBean> orderItems;
    private List<?> stockOutProducts;
    private List<?> discountPayPOS;
    /**
     * Nothing in this class reads the clock; this holds only the value last passed to the setter,
     * or 0 if none was passed.
     */
    private long systemCurrentTimeMillis;
    private String randomRewardAmountTip;
    private int cartType;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    /**
     * A String like the other amounts, so this class never adds it to orderAmount or
     * payableAmount. Any total that includes freight is computed elsewhere.
     */
    private String freightFee;//订单的运费

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    private String shopId;
    private int serviceStatus;//售后状态（0：不可售后，1：可售后）
    private String orderAmount;//订单总金额
    private String payableAmount;//实付金额
    private String addTime;//下单时间
    /**
     * Kept as a String like addTime and orderCreateTime, with no format enforced here.
     */
    private String receivedTime;
    private int point;//积分
    private int goodsPoint;
    private String cardPaymentValue;
    private String freightFeeDiscount;//运费优惠
    private int deliveryType;
    private int groupState;//拼团订单状态状态（1：拼团成功/拼中 2：拼团失败/团解散）
    private int orderType;//1：商城订单 2：拼团订单
    private long remainingTime;//拼团剩余时间（首页）
    /**
     * Returns a boxed Long, so it is null until set, unlike the primitive fields. Unboxing the
     * result into a long while it is null throws NullPointerException.
     */
    public Long getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(Long packageFee) {
        this.packageFee = packageFee;
    }
    private Long packageFee;//包装费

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

    private String oneSelfDelivery;

    /**
     * The field is named isPos, but the accessors are isPos()/setPos. JavaBeans introspection
     * therefore reports the property as "pos".
     */
    private boolean isPos;

    public boolean isPos() {
        return isPos;
    }

    /**
     * The parameter name differs from the field name, so the bare assignment targets the field
     * without "this.".
     */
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

    private String giftAmount;
    private String giftCouponAmount;
    private String miyaAmount;

    /**
     * This field and the isPayable flag are stored separately. Setting one never changes the
     * other, so an order can hold a paymentStatus that disagrees with isPayable.
     */
    private int paymentStatus;//支付状态（1：待支付，2：已支付）
    private String notPaidAmount;
    private String paidAmount;

    private String storeName;
    /**
     * Stored as given. isCancelable is a separate flag and is not recomputed from this countdown,
     * so the two can disagree.
     */
    private int remainingTimeOfOrderCancel;//订单取消剩余时间：单位秒（0S表示不可以取消）
    private int orderVoucherStatus;//购买提货劵（1：提货劵待领取，2：提货劵已领取）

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

    /**
     * Returns the stored flag only. It does not consult orderStatus, paymentStatus or
     * remainingTimeOfOrderCancel.
     */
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

    public String getDeliveryModeId() {
        return deliveryModeId;
    }

    public void setDeliveryModeId(String deliveryModeId) {
        this.deliveryModeId = deliveryModeId;
    }

    private String deliveryModeId;//配送方式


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

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public boolean isNeedComment() {
        return needComment;
    }

    public void setNeedComment(boolean needComment) {
        this.needComment = needComment;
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

    /**
     * Returns the raw int code. A value outside the codes listed on the field is stored and
     * returned unchanged.
     */
    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * Getter name carries a double "is" because the field itself is named ispresell.
     */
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

    /**
     * Returns the stored count, not orderItems.size().
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Returns the stored list itself, or null if never set. Adding or removing items through it
     * changes this object's items directly.
     */
    public List<ProductsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Keeps the reference it is given, so later changes the caller makes to that list show up
     * here.
     */
    public void setOrderItems(List<ProductsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public List<?> getStockOutProducts() {
        return stockOutProducts;
    }

    /**
     * Any List is accepted, whatever its element type, and it is stored as given.
     */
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
     * A static nested type, so it can be created without an enclosing order instance. It
     * implements Serializable on its own, which lets a list of these serialize with the order.
     */
    public static class ProductsBean implements Serializable {

        private String goodsId;
        /**
         * A long here, while the enclosing order's id is a String. Code that matches item ids to
         * order ids must convert between the two.
         */
        private long id;
        private String productId;
        private String productName;
        private String goodsImage;
        private String weight;
        private int quantity;
        /**
         * This price, excutePrice and afterFoldingPrice are three separate Strings. None is
         * computed from the others or from quantity.
         */
        private String price;
        private String excutePrice;
        private long sharePoint;
        /**
         * A long on the item, while the order-level point is an int. Summing item points into the
         * order field can therefore overflow the int.
         */
        private long point;
        private int itemType;
        private String spuCode;
        /**
         * The accessors are isSupportSevenDayRefund/setSupportSevenDayRefund, so JavaBeans
         * introspection reports the property as "supportSevenDayRefund".
         */
        private boolean isSupportSevenDayRefund;//是否支持七天退货（true：支持；false：不支持）
        private boolean isOverseasShop;//	是否海外购（true：是；false：不是）
        private String code;//国内条码
        private String seafoodType;//1:美国 2:阿根廷
        /**
         * One item can carry several category codes. The list is null until set, and reading a
         * null element as int throws on unboxing.
         */
        private List<Integer> category;//商品分类（2：海鲜类；3：生鲜冷冻，1：冷冻类）

        public String getSeafoodType() {
            return seafoodType;
        }

        public void setSeafoodType(String seafoodType) {
            this.seafoodType = seafoodType;
        }

        /**
         * Returns the stored String. It is not derived from price or excutePrice, and stays null
         * if never set.
         */
        public String getAfterFoldingPrice() {
            return afterFoldingPrice;
        }

        public void setAfterFoldingPrice(String afterFoldingPrice) {
            this.afterFoldingPrice = afterFoldingPrice;
        }

        private String afterFoldingPrice;//限价之后的到手价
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

        /**
         * JavaBeans introspection reports the property as "hasLimit", because the getter uses the
         * "is" form and the setter uses "set".
         */
        public boolean isHasLimit() {
            return hasLimit;
        }

        public void setHasLimit(boolean hasLimit) {
            this.hasLimit = hasLimit;
        }

        private boolean hasLimit;

        /**
         * Quantity is stored only. Nothing here multiplies it by price or checks that it is
         * positive.
         */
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

        /**
         * Returns the stored list itself, so changes made through the returned list modify this
         * item.
         */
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
