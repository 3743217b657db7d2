/*
 * Holds an order's money breakdown: the goods total and the amount to pay, goods and coupon
 * discounts with their sums, freight before and after discounts, payable freight and amount, and
 * point, packaging and exchange figures. Every field is set on its own and none is computed from
 * another, so totals such as payableAmount agree only if the caller sets them together. Money is
 * held in a mix of double and int fields, and the int fields hold whole numbers only.
 */
package com.bellaza.ole.pay.model;

public class OtherAmount {

    /**
     * double values carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004. Round
     * to two decimals before display or equality checks.
     */
    private double totalAmount;        //订单总金额
    private double realityMoney;       //需要付款的金额
    private double discountAmount;     //商品优惠金额
    /**
     * An int field: a coupon discount of 12.5 must be rounded or truncated before it is passed to
     * setCouponDiscountAmount.
     */
    private int couponDiscountAmount;         //优惠券抵扣的金额
    private double totalDiscountAmount;         //共计优惠金额
    /**
     * Its note relates it to totalDiscountAmount, but the class does not add the two together;
     * each holds whatever value was last set.
     */
    private double allDiscountAmount;         //共计优惠金额 加 会员等级优惠
    private double freight;               //总运费,不包括优惠费用
    private double discountFreight;     //商品优惠运费
    private double couponDiscountFreight;     //优惠券抵扣的运费
    private double totalDiscountFreight;         //共计运费优惠的金额
    /**
     * Kept apart from freight; setting one does not change the other.
     */
    private double totalFreight;       //总运费，包括优惠费用
    private double payableFreight;     //应付运费
    private double payableAmount;      //应付金额

    /**
     * The point, packaging and exchange fields are int and hold whole units only, so the caller
     * must drop any fraction before calling the setter.
     */
    private int pointDiscount;          //积分抵扣的金额
    private int packageFee;             //打包费
    private int pointPay;               //实际消耗的积分
    private int pointExchange;          //用于兑换的积分
    private int pointExchangeMoney;     //用于兑换的积分抵扣的金额
    private int pointTotalPay;          //积分总额

    public void setTotalAmount(double totalAmount){
        this.totalAmount = totalAmount;
    }
    public double getTotalAmount(){
        return this.totalAmount;
    }
    public void setRealityMoney(double realityMoney){
        this.realityMoney = realityMoney;
    }
    public double getRealityMoney(){
        return this.realityMoney;
    }
    public void setDiscountAmount(double discountAmount){
        this.discountAmount = discountAmount;
    }
    public double getDiscountAmount(){
        return this.discountAmount;
    }
    public void setCouponDiscountAmount(int couponDiscountAmount){
        this.couponDiscountAmount = couponDiscountAmount;
    }
    public int getCouponDiscountAmount(){
        return this.couponDiscountAmount;
    }
    public void setTotalDiscountAmount(double totalDiscountAmount){
        this.totalDiscountAmount = totalDiscountAmount;
    }
    public double getTotalDiscountAmount(){
        return this.totalDiscountAmount;
    }
    public void setAllDiscountAmount(double allDiscountAmount){
        this.allDiscountAmount = allDiscountAmount;
    }
    public double getAllDiscountAmount(){
        return this.allDiscountAmount;
    }
    /**
     * The field is a double, but this setter takes an int, so freight can only be written as a
     * whole number: setFreight(8) stores 8.0, and 8.5 must be rounded before the call.
     */
    public void setFreight(int freight){
        this.freight = freight;
    }
    public double getFreight(){
        return this.freight;
    }
    public void setDiscountFreight(double discountFreight){
        this.discountFreight = discountFreight;
    }
    public double getDiscountFreight(){
        return this.discountFreight;
    }
    public void setCouponDiscountFreight(double couponDiscountFreight){
        this.couponDiscountFreight = couponDiscountFreight;
    }
    public double getCouponDiscountFreight(){
        return this.couponDiscountFreight;
    }
    public void setTotalDiscountFreight(double totalDiscountFreight){
        this.totalDiscountFreight = totalDiscountFreight;
    }
    public double getTotalDiscountFreight(){
        return this.totalDiscountFreight;
    }
    public void setTotalFreight(double totalFreight){
        this.totalFreight = totalFreight;
    }
    public double getTotalFreight(){
        return this.totalFreight;
    }
    public void setPayableFreight(double payableFreight){
        this.payableFreight = payableFreight;
    }
    public double getPayableFreight(){
        return this.payableFreight;
    }
    public void setPayableAmount(double payableAmount){
        this.payableAmount = payableAmount;
    }
    public double getPayableAmount(){
        return this.payableAmount;
    }
    public void setPointDiscount(int pointDiscount) {
        this.pointDiscount = pointDiscount;
    }
    public int getPointDiscount() {
        return this.pointDiscount;
    }
    public void setPackageFee(int packageFee) {
        this.packageFee = packageFee;
    }
    public int getPackageFee() {
        return this.packageFee;
    }
    public void setPointPay(int pointPay) {
        this.pointPay = pointPay;
    }
    public int getPointPay() {
        return this.pointPay;
    }
    public void setPointExchange(int pointExchange) {
        this.pointExchange = pointExchange;
    }
    public int getPointExchange() {
        return this.pointExchange;
    }
    public void setPointExchangeMoney(int pointExchangeMoney) {
        this.pointExchangeMoney = pointExchangeMoney;
    }
    public int getPointExchangeMoney() {
        return this.pointExchangeMoney;
    }
    public void setPointTotalPay(int pointTotalPay) {
        this.pointTotalPay = pointTotalPay;
    }
    public int getPointTotalPay() {
        return this.pointTotalPay;
    }
}
