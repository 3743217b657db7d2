/*
 * Holds price, points, stock and promotion details for one goods item. Many values appear twice,
 * once in camelCase and once in snake_case, each with its own accessors and no code linking the
 * two, so a value set through one name stays null, false or 0 under the other. Nothing is
 * validated or converted.
 */
package com.bellaza.ole.shopping.model;

import java.util.List;

public class NewProductInfoGoodsData  {
    private String goodsId;
    /**
     * goodsId and goods_id are separate; only the getter matching the setter that was called
     * returns the value.
     */
    private String goods_id;
    /**
     * Primitive boolean, so it reads false both when unset and when set to false; stock_state
     * below behaves the same.
     */
    private boolean stockState;
    private String pointValue;//积分价格,,
    /**
     * point_amount below is a String field kept apart from this int one; left unset, this reads 0.
     */
    private int pointAmount;//积分数量
    private boolean pointTag;
    /**
     * The getter uses the get prefix rather than is for a boolean, matching getStockState and
     * getStock_state.
     */
    public boolean getPointTag() {
        return pointTag;
    }

    public void setPointTag(boolean pointTag) {
        this.pointTag = pointTag;
    }

    private String point_amount;
    private String point_value;
    /**
     * sale_price and salePrice, declared further down, are separate fields; declaration order does
     * not matter to the accessors that use them.
     */
    private String sale_price;// 销售价
    private String price;//原价
    private String deliveryTip;
    private String service_promise; //商品属性
    private List<String> promotion_tags; //参加的活动
    /**
     * Both tag lists are stored and returned by reference and stay null until set.
     */
    private List<String> promotionTags; //参加的活动
    private String appoint_tag; //商品属性
    private String appointTag; //商品属性
    /**
     * Unset stock reads 0, the same as an explicit zero.
     */
    private int stock; //商品库存
    private boolean stock_state;


    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    private String salePrice;//销售价

    public List<String> getPromotionTags() {
        return promotionTags;
    }

    public void setPromotionTags(List<String> promotionTags) {
        this.promotionTags = promotionTags;
    }


    public int getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(int pointAmount) {
        this.pointAmount = pointAmount;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public String getAppointTag() {
        return appointTag;
    }

    public void setAppointTag(String appointTag) {
        this.appointTag = appointTag;
    }

    public boolean getStockState() {
        return stockState;
    }

    public void setStockState(boolean stockState) {
        this.stockState = stockState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }


    public String getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(String point_amount) {
        this.point_amount = point_amount;
    }

    public String getPoint_value() {
        return point_value;
    }

    public void setPoint_value(String point_value) {
        this.point_value = point_value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getDeliveryTip() {
        return deliveryTip;
    }

    public void setDeliveryTip(String deliveryTip) {
        this.deliveryTip = deliveryTip;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setService_promise(String service_promise) {
        this.service_promise = service_promise;
    }

    public String getService_promise() {
        return service_promise;
    }

    public void setPromotion_tags(List<String> promotion_tags) {
        this.promotion_tags = promotion_tags;
    }

    public List<String> getPromotion_tags() {
        return promotion_tags;
    }

    public void setAppoint_tag(String appoint_tag) {
        this.appoint_tag = appoint_tag;
    }

    public String getAppoint_tag() {
        return appoint_tag;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setStock_state(boolean stock_state) {
        this.stock_state = stock_state;
    }

    public boolean getStock_state() {
        return stock_state;
    }

}
