/*
 * Holds one coupon as returned by the service: its number, amount, pay value, the related goods
 * ids and its validity dates as text. It also carries flags for usability and stacking, plus an
 * error id and a reason when the coupon cannot be used. It is a plain bean with getters and
 * setters and no logic or checks.
 */
package com.bellaza.ole.pay.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description：优惠券回参
 */
public class CouponVO {
    private String couponNo;
    /**
     * Money amounts are BigDecimal, so compare them with compareTo. equals also compares scale,
     * which makes 5.0 and 5.00 unequal.
     */
    private BigDecimal couponMoney;
    private BigDecimal payValue;
    /**
     * Goods ids this coupon relates to. The field is null until set, and the getter returns the
     * same list instance.
     */
    private List<Integer> goodsList;
    /**
     * used and canUse are boxed, so a missing value stays null. Unboxing a null one in a condition
     * throws NullPointerException.
     */
    private Boolean used;//使用标识  true可以使用  否则不可
    private Boolean canUse;//优惠券可用标识  true可以使用  否则不可
    private String couponKind;
    /**
     * mode and vipFlag are boxed Integers and can be null, unlike type and superpose, which
     * default to 0.
     */
    private Integer mode;
    /**
     * All dates are kept as text; nothing here parses them or checks their order.
     */
    private String beginDate;
    private String couponsTypeName;
    private String dflag;
    private String endDate;
    private String fitRegion;
    private String printBdate;
    private String printEdate;
    private String topic;
    private Integer vipFlag;
    /**
     * The initializer makes a coupon that never had setType called count as 0.
     */
    private int type = 0;//划掉标识 0:正常 1:错误
    /**
     * Carries the same 0/1 codes as type, but as text, so compare it with equals against "0" or
     * "1", not ==.
     */
    private String errorId;// 0:正常 1:错误
    private String errorInfo;  // 不可用原因提示
    /**
     * A coupon that never had this set defaults to 0, the non-stackable case.
     */
    private int superpose;//1:表示叠加使用 0:表示不可叠加使用
    private String showType;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public BigDecimal getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(BigDecimal couponMoney) {
        this.couponMoney = couponMoney;
    }

    public BigDecimal getPayValue() {
        return payValue;
    }

    public void setPayValue(BigDecimal payValue) {
        this.payValue = payValue;
    }

    public List<Integer> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Integer> goodsList) {
        this.goodsList = goodsList;
    }

    public Boolean getUsed() {
        return used;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public Boolean getCanUse() {
        return canUse;
    }

    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    public String getCouponKind() {
        return couponKind;
    }

    public void setCouponKind(String couponKind) {
        this.couponKind = couponKind;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCouponsTypeName() {
        return couponsTypeName;
    }

    public void setCouponsTypeName(String couponsTypeName) {
        this.couponsTypeName = couponsTypeName;
    }

    public String getDflag() {
        return dflag;
    }

    public void setDflag(String dflag) {
        this.dflag = dflag;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFitRegion() {
        return fitRegion;
    }

    public void setFitRegion(String fitRegion) {
        this.fitRegion = fitRegion;
    }

    public String getPrintBdate() {
        return printBdate;
    }

    public void setPrintBdate(String printBdate) {
        this.printBdate = printBdate;
    }

    public String getPrintEdate() {
        return printEdate;
    }

    public void setPrintEdate(String printEdate) {
        this.printEdate = printEdate;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Integer getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(Integer vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getErrorId() {
        return errorId;
    }

    public void setErrorId(String errorId) {
        this.errorId = errorId;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getSuperpose() {
        return superpose;
    }

    public void setSuperpose(int superpose) {
        this.superpose = superpose;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
