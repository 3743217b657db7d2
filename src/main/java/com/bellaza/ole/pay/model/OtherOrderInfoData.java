/*
 * Top-level order data for checkout. It groups the cart, store, money breakdown (OtherAmount),
 * coupon list, activity coupons, points (PointBean), other charges (OughtPayBean), consignee and
 * member info, together with ids and a token. Each nested object is stored by reference and is
 * null until its setter runs, so readers should check it before reaching into it. Nothing here
 * links one field to another.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.home.model.ArticleListData;

import java.util.List;

public class OtherOrderInfoData {

    /**
     * id and cartId are separate fields with separate accessors. Setting one leaves the other
     * untouched, so callers must read the one that was filled.
     */
    private String id;            //购物车ID
    private ArticleListData coupon_activity;  // 活动优惠券
    private CartBean cart;
    private String cartId;        //购物车ID
    /**
     * A String kept apart from amount.getTotalAmount(), which is a double. Nothing keeps the two
     * in step, so parse this one before doing any arithmetic with it.
     */
    private String totalAmount;           // 订单总金额
    private OtherStoreBean store;         // 门店信息
    private OtherAmount amount;           // 保存金额信息
    /**
     * The list reference is stored as given, so later changes to the caller's list appear through
     * getCouponList.
     */
    private List<CouponVO> couponList;    // 优惠券信息
    private PointBean point;              // 积分信息
    private OughtPayBean oughtPay;        // 其他费用
    private ConsigneeBean consignee;    // 收货人信息
    private MemberInfoBean memberInfo;
    private String token;       //tocken


    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return this.id;
    }
    public ArticleListData getCoupon_activity() {
        return coupon_activity;
    }
    public void setCoupon_activity(ArticleListData coupon_activity) {
        this.coupon_activity = coupon_activity;
    }
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
    public String getCartId() {
        return this.cartId;
    }
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getTotalAmount() {
        return this.totalAmount;
    }
    public void setStore(OtherStoreBean store) {
        this.store = store;
    }
    public OtherStoreBean getStore() {
        return this.store;
    }
    public void setAmount(OtherAmount amount) {
        this.amount = amount;
    }
    public OtherAmount getAmount() {
        return this.amount;
    }
    public void setCart(CartBean cart) {
        this.cart = cart;
    }
    public CartBean getCart() {
        return this.cart;
    }
    public void setCouponList(List<CouponVO> couponList) {
        this.couponList = couponList;
    }
    public List<CouponVO> getCouponList() {
        return this.couponList;
    }
    public void setPoint(PointBean point) {
        this.point = point;
    }
    public PointBean getPoint() {
        return this.point;
    }
    public void setOughtPay(OughtPayBean oughtPay) {
        this.oughtPay = oughtPay;
    }
    public OughtPayBean getOughtPay() {
        return this.oughtPay;
    }
    public void setConsignee(ConsigneeBean consignee){
        this.consignee = consignee;
    }
    public ConsigneeBean getConsignee(){
        return this.consignee;
    }
    public void setMemberInfo(MemberInfoBean memberInfo){
        this.memberInfo = memberInfo;
    }
    public MemberInfoBean getMemberInfo(){
        return this.memberInfo;
    }
    public void setToken(String token){
        this.token = token;
    }
    public String getToken(){
        return this.token;
    }
}
