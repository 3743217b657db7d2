/*
 * Request holder for applying discounts to an order: order type, totals before the discount,
 * delivery fee, whether points are used, how many points and the amount they offset, and the goods
 * and freight coupon codes. Every field starts as an empty string or 0f, so a new instance holds
 * no nulls unless a setter is given null. Setters and getters only store and return values, and no
 * total is checked against another.
 */
package com.bellaza.ole.pay.model;

public class OrderUseRequest {

    private String bigOrderType = "";                   //主订单类型
    private float bigTotalPayPrice = 0f;               //优惠金额之前的商品总价
    private float totalPayPrice = 0f;                  //优惠金额之前的本子订单商品总价（商品的价钱，加上商品的运费，再减去优惠金额）
    private float totalDeliveryFee = 0f;               //订单运费
    /**
     * The yes/no choice is kept as a String, not a boolean, so its allowed values are not enforced
     * here. The default empty string is neither yes nor no.
     */
    private String isIntegral = "";                        //是否使用了积分（是/否）
    /**
     * The point count is a float here, while OrderSubmrtRequest holds its integralPay as a String,
     * so converting between the two is left to the caller.
     */
    private float integralPay = 0f;                    //积分（使用积分的数量）
    private float integralUseAmount = 0f ;              //积分抵消的费用
    private String nomalCouponNum = "";                  //商品优惠券劵码
    private String transportCouponNum = "";                  //邮费优惠券劵码

    public String getBigOrderType() {
        return bigOrderType;
    }

    public void setBigOrderType(String bigOrderType) {
        this.bigOrderType = bigOrderType;
    }

    public float getBigTotalPayPrice() {
        return bigTotalPayPrice;
    }

    public void setBigTotalPayPrice(float bigTotalPayPrice) {
        this.bigTotalPayPrice = bigTotalPayPrice;
    }

    public float getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(float totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public float getTotalDeliveryFee() {
        return totalDeliveryFee;
    }

    public void setTotalDeliveryFee(float totalDeliveryFee) {
        this.totalDeliveryFee = totalDeliveryFee;
    }

    public String getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(String isIntegral) {
        this.isIntegral = isIntegral;
    }

    public float getIntegralPay() {
        return integralPay;
    }

    public void setIntegralPay(float integralPay) {
        this.integralPay = integralPay;
    }

    public float getIntegralUseAmount() {
        return integralUseAmount;
    }

    public void setIntegralUseAmount(float integralUseAmount) {
        this.integralUseAmount = integralUseAmount;
    }

    public String getNomalCouponNum() {
        return nomalCouponNum;
    }

    public void setNomalCouponNum(String nomalCouponNum) {
        this.nomalCouponNum = nomalCouponNum;
    }

    public String getTransportCouponNum() {
        return transportCouponNum;
    }

    public void setTransportCouponNum(String transportCouponNum) {
        this.transportCouponNum = transportCouponNum;
    }
}
