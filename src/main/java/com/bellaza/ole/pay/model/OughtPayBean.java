/*
 * Holds the other-charges part of an order: store, POS and receipt identifiers, member and level,
 * paid, discount, collected and remaining money, point payment and its deducted amount, a payment
 * number, goods and discount lists, payment and gift lists, and a gift limit. Values are only
 * stored and returned, and no total is derived or checked. List setters keep the caller's
 * reference, so later edits to that list show through the getter.
 */
package com.bellaza.ole.pay.model;

import java.util.List;

public class OughtPayBean {

    private String shopid;             //门店代码
    private String posid;              //POS机号
    private String sheetid;            //小票号
    private String memberid;           //销售员代码
    private int levelid;                  //会员等级
    /**
     * Money is split between double fields (realityMoney, totaldisc, collectionMoney) and int
     * fields (residueMoney, pointDeductMoney). An amount such as 3.5 fits the first group but must
     * be a whole number for the second.
     */
    private double realityMoney;       //实付金额
    private double totaldisc;          //总优惠
    private double collectionMoney;    //代收金额
    /**
     * residueMoney and pointPay default to 0, which cannot be told apart from an explicitly set
     * zero.
     */
    private int residueMoney;             //剩余金额
    private int pointPay;                 //积分支付
    private int pointDeductMoney;         //积分抵扣金额
    private String listNo;             //其他支付编号
    private List<GoodslistBean> goodslist;
    private List<DisclistBean> disclist;
    /**
     * The payment and gift lists hold plain Strings whose content and format are not checked here.
     * Each list starts null, not empty.
     */
    private List<String> netPayList;
    private List<String> discountPayList;
    private List<String> giftPopDescribe;
    /**
     * Elements are typed Object, so readers must check each element's type before casting; a wrong
     * cast throws ClassCastException.
     */
    private List<Object> onlineGiftList;
    /**
     * Defaults to 0 when never set, and nothing here compares it with the size of onlineGiftList.
     */
    private int giftLimitQty;

    public void setShopid(String shopid){
        this.shopid = shopid;
    }
    public String getShopid(){
        return this.shopid;
    }
    public void setPosid(String posid){
        this.posid = posid;
    }
    public String getPosid(){
        return this.posid;
    }
    public void setSheetid(String sheetid){
        this.sheetid = sheetid;
    }
    public String getSheetid(){
        return this.sheetid;
    }
    public void setMemberid(String memberid){
        this.memberid = memberid;
    }
    public String getMemberid(){
        return this.memberid;
    }
    public void setLevelid(int levelid){
        this.levelid = levelid;
    }
    public int getLevelid(){
        return this.levelid;
    }
    public void setRealityMoney(double realityMoney){
        this.realityMoney = realityMoney;
    }
    public double getRealityMoney(){
        return this.realityMoney;
    }
    public void setTotaldisc(double totaldisc){
        this.totaldisc = totaldisc;
    }
    public double getTotaldisc(){
        return this.totaldisc;
    }
    public void setCollectionMoney(double collectionMoney){
        this.collectionMoney = collectionMoney;
    }
    public double getCollectionMoney(){
        return this.collectionMoney;
    }
    public void setResidueMoney(int residueMoney){
        this.residueMoney = residueMoney;
    }
    public int getResidueMoney(){
        return this.residueMoney;
    }
    public void setPointPay(int pointPay){
        this.pointPay = pointPay;
    }
    public int getPointPay(){
        return this.pointPay;
    }
    public void setPointDeductMoney(int pointDeductMoney){
        this.pointDeductMoney = pointDeductMoney;
    }
    public int getPointDeductMoney(){
        return this.pointDeductMoney;
    }
    public void setListNo(String listNo){
        this.listNo = listNo;
    }
    public String getListNo(){
        return this.listNo;
    }
    public void setGoodslist(List<GoodslistBean> goodslist){
        this.goodslist = goodslist;
    }
    public List<GoodslistBean> getGoodslist(){
        return this.goodslist;
    }
    public void setDisclist(List<DisclistBean> disclist){
        this.disclist = disclist;
    }
    public List<DisclistBean> getDisclist(){
        return this.disclist;
    }
    public void setNetPayList(List<String> netPayList){
        this.netPayList = netPayList;
    }
    public List<String> getNetPayList(){
        return this.netPayList;
    }
    public void setDiscountPayList(List<String> discountPayList){
        this.discountPayList = discountPayList;
    }
    public List<String> getDiscountPayList(){
        return this.discountPayList;
    }
    public void setGiftPopDescribe(List<String> giftPopDescribe){
        this.giftPopDescribe = giftPopDescribe;
    }
    public List<String> getGiftPopDescribe() {
        return this.giftPopDescribe;
    }
    public void setOnlineGiftList(List<Object> onlineGiftList){
        this.onlineGiftList = onlineGiftList;
    }
    public List<Object> getOnlineGiftList(){
        return this.onlineGiftList;
    }
    public void setGiftLimitQty(int giftLimitQty){
        this.giftLimitQty = giftLimitQty;
    }
    public int getGiftLimitQty(){
        return this.giftLimitQty;
    }
}
