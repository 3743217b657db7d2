/*
 * Carries one promotion product's identifiers, name, picture, shop, prices, stock counts and
 * labels as a mutable bean. Every setter stores its argument unchanged and every getter returns
 * the stored value. Nothing is validated or derived, so the object only moves data between
 * whatever fills it and whatever reads it.
 */
package com.bellaza.ole.shopping.model;

import java.util.List;

/**
 * 活动商品
 */
public class ActivityProductsBean {
    private String barcode;    //商品编码
    private String spuCode; //商品spu编码
    private String goodsId; //商品id
    private String goodsPic; //商品图片
    private String goodsName; //商品名称
    private String shopId;  //门店id
    /**
     * Kept as text; nothing here parses it or checks that it holds a number.
     */
    private String lastRefreshPosTime;  //最后一次刷新pos金额时间戳
    /**
     * Primitive int, so it reads 0 until set, and an unset limit cannot be told apart from a limit
     * of zero.
     */
    private int memberPreOrderLimitQuantity;
    /**
     * Prices are boxed Double and stay null until set; unboxing a null one into a double throws
     * NullPointerException.
     */
    private Double originPrice; //原价
    private Double activityPrice; //活动价
    private int stock;   //库存
    /**
     * Set apart from stock, so changing one leaves the other as it was; for example,
     * setInitStock(10) then setStock(5) yields initStock 10 and stock 5.
     */
    private int initStock;   //初始化库存

    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so
     * changes made through either side show in the bean.
     */
    private List<String> promotionLabel;
    /**
     * Stored apart from activityPrice; no code in this class reconciles the two values.
     */
    private Double posActivityPrice;

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public void setActivityPrice(Double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Double getActivityPrice() {
        return activityPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
    }

    public void setInitStock(int initStock) {
        this.initStock = initStock;
    }

    public int getInitStock() {
        return initStock;
    }

    public void setMemberPreOrderLimitQuantity(int memberPreOrderLimitQuantity) {
        this.memberPreOrderLimitQuantity = memberPreOrderLimitQuantity;
    }

    public int getMemberPreOrderLimitQuantity() {
        return memberPreOrderLimitQuantity;
    }

    public void setLastRefreshPosTime(String lastRefreshPosTime) {
        this.lastRefreshPosTime = lastRefreshPosTime;
    }

    public String getLastRefreshPosTime() {
        return lastRefreshPosTime;
    }

    public List<String> getPromotionLabel() {
        return promotionLabel;
    }

    public void setPromotionLabel(List<String> promotionLabel) {
        this.promotionLabel = promotionLabel;
    }

    public void setPosActivityPrice(Double posActivityPrice) {
        this.posActivityPrice = posActivityPrice;
    }

    public Double getPosActivityPrice() {
        return posActivityPrice;
    }
}
