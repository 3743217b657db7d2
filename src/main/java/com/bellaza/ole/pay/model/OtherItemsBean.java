/*
 * Describes one goods line of an order: identifiers, name, quantity, weight, picture, selection
 * flag, prices, stock, availability, item type and settlement status, plus an optional activity
 * reference held in the inner activityBean. The class only stores and returns values. Nothing
 * compares number with stock or checks the type and settlement codes.
 */
package com.bellaza.ole.pay.model;

import java.math.BigDecimal;

public class OtherItemsBean {

    /**
     * activityBean is a non-static inner class, so each instance is bound to an enclosing
     * OtherItemsBean and must be created as item.new activityBean(). This field stays null until
     * an activity is set.
     */
    private activityBean activity;
    /**
     * A BigDecimal id, so compare ids with compareTo, not equals: new BigDecimal("5") and new
     * BigDecimal("5.0") are not equal under equals, but compareTo returns 0.
     */
    private BigDecimal goodsId;
    private String spuCode;
    private String barCode;
    private String productName;  //商品名称
    private int number;          //商品数量
    private double weight;       //重量
    private String pic;          //图片
    private boolean selected;
    private double salesPrice;   //销售单价
    private double marketPrice;  //市场价格
    private int stock;            //可用库存
    private boolean vaild;       //是否是可购（是否是虚拟品）
    /**
     * Both type and settlement default to 0. A fresh item therefore reads as settlement 0, while
     * type 0 is none of the listed codes.
     */
    private int type;            //1普通 2赠品 3套装
    private int settlement;          //0正常 1缺货 2删除商品

    public activityBean getActivity() {
        return activity;
    }

    public void setActivity(activityBean activity) {
        this.activity = activity;
    }

    public void setGoodsId(BigDecimal goodsId){
        this.goodsId = goodsId;
    }
    public BigDecimal getGoodsId(){
        return this.goodsId;
    }
    public void setSpuCode(String spuCode){
        this.spuCode = spuCode;
    }
    public String getSpuCode(){
        return this.spuCode;
    }
    public void setBarCode(String barCode){
        this.barCode = barCode;
    }
    public String getBarCode(){
        return this.barCode;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public String getProductName() {
        return this.productName;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public int getNumber() {
        return this.number;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getPic() {
        return this.pic;
    }
    public void setWeight(double weight) {
        this.weight = weight;
    }
    public double getWeight() {
        return this.weight;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }
    public boolean getSelected(){
        return this.selected;
    }
    public void setStock(int stock){
        this.stock = stock;
    }
    public int getStock(){
        return this.stock;
    }
    public void setSalesPrice(double salesPrice){
        this.salesPrice = salesPrice;
    }
    public double getSalesPrice(){
        return this.salesPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }
    public double getMarketPrice() {
        return this.marketPrice;
    }
    public void setVaild(boolean vaild) {
        this.vaild = vaild;
    }
    public boolean getVaild() {
        return this.vaild;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return this.type;
    }
    public void setSettlement(int settlement) {
        this.settlement = settlement;
    }
    public int getSettlement() {
        return this.settlement;
    }

    public class activityBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
