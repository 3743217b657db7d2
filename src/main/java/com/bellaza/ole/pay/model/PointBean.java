/*
 * Holds an order's point figures: the order's deduction limit, the point balance, the deduction
 * amount used, and two usage flags. Values are stored as given, and nothing checks that
 * payPointValue stays within payValue or pointBalance.
 */
package com.bellaza.ole.pay.model;

public class PointBean {

    private int payValue;             //订单的积分抵扣额度
    private int pointBalance;         //积分余额
    private int payPointValue;        //使用的抵扣金额
    /**
     * usePoint and canUsePoint are separate flags with separate accessors, and both default to
     * false. Neither is derived from the other.
     */
    private boolean usePoint;              //积分是否可使用
    private boolean canUsePoint;           //积分是否可使用

    public void setPayValue(int payValue) {
        this.payValue = payValue;
    }
    public int getPayValue() {
        return this.payValue;
    }
    public void setPointBalance(int pointBalance) {
        this.pointBalance = pointBalance;
    }
    public int getPointBalance() {
        return this.pointBalance;
    }
    public void setPayPointValue(int payPointValue) {
        this.payPointValue = payPointValue;
    }
    public int getPayPointValue() {
        return this.payPointValue;
    }
    public void setUsePoint(boolean usePoint){
        this.usePoint = usePoint;
    }
    public boolean getUsePoint(){
        return this.usePoint;
    }
    public void setCanUsePoint(boolean canUsePoint) {
        this.canUsePoint = canUsePoint;
    }
    public boolean getCanUsePoint() {
        return this.canUsePoint;
    }

}
