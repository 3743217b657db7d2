/*
 * Mutable coupon record where each private field is read or written only through its own getter
 * and setter, with no checks, conversions or derived values in between. Only dynamicCode and
 * closeState start with set values. The other strings, the list and the detail object start null,
 * and the int and double fields start at 0. The nested CouponDetailInfo is stored by reference, so
 * the bean shares that object with whoever passed it in.
 */
package com.bellaza.ole.personalcenter.model;

import java.util.List;

public class ConpusDataBean {

    /**
     * Starts as an empty string rather than null, so a caller reading it before any set gets ""
     * and can call String methods on it without a null check.
     */
    private String dynamicCode = "";
    /**
     * Starts true and stays that way until setCloseState(false) is called.
     */
    private boolean closeState = true;

    /**
     * The six caption fields are independent: nothing copies one into another or falls back
     * between them, so each must be set on its own.
     */
    private String caption; // 卡名
    private String caption1; // 卡名
    private String caption2; // 卡名
    private String caption3; // 卡名
    private String caption4; // 卡名
    private String caption5; // 卡名
    private String cpId; // 卡ID
    /**
     * An instance that was never set reads 0 here, which is none of the listed modes.
     */
    private int mode; // 优惠券模式 1：普通，2：满减，3：满赠  4：电子卡/券  5：乐元卡  7：电子优惠券
    /**
     * Also 0 by default, so an unset coupon reads as the first listed state.
     */
    private int dflag; // 0-未出现在可领取电子优惠券列表中， 1-出现在可领取电子优惠券列表中
    private String couponTypeCode; // 优惠券分类编码
    private String couponTypeName; // 优惠券分类名字
    private String couponTopic; // 优惠券通用话题
    private String targetArea; // 优惠券模式(1 覆盖所有业态，2 覆盖部分业态)
    /**
     * Held as a double, so face values such as 0.1 are binary approximations and should be rounded
     * before display or equality tests.
     */
    private double cpValue; // 优惠券面值
    /**
     * This and superpose are plain ints, and nothing restricts them to the 0 and 1 listed.
     */
    private int vipFlag; // 优惠券互斥 0 无互斥 1 互斥
    private int superpose; // 优惠券叠加 0 可以叠加 1 不可以叠加
    /**
     * The validity and print dates are kept as raw strings, and this class never parses or
     * compares them.
     */
    private String beginTime; // 有效期开始时间
    private String endTime; // 有效期结束时间
    private String printBDate; // 打印开始日期
    private String printEDate; // 打印过期日分
    private int freightCondition; // 是否满99包邮 0：否 1：是
    private String issueCouponTag; // 优惠券标识(0：PC端优惠券 1：商品详情优惠券)
    private int needPoint; // 兑换条件
    /**
     * A String rather than a boolean, so any test on it is a text comparison.
     */
    private String newUserShow; // 是否是新人券
    /**
     * Null until setOrderUnusable is called. The getter returns the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<String> orderUnusable;

    /**
     * Null until set. The setter keeps the given reference rather than a copy.
     */
    private CouponDetailInfo couponDetailInfo;// 详情信息

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption1() {
        return caption1;
    }

    public void setCaption1(String caption1) {
        this.caption1 = caption1;
    }

    public String getCaption2() {
        return caption2;
    }

    public void setCaption2(String caption2) {
        this.caption2 = caption2;
    }

    public String getCaption3() {
        return caption3;
    }

    public void setCaption3(String caption3) {
        this.caption3 = caption3;
    }

    public String getCaption4() {
        return caption4;
    }

    public void setCaption4(String caption4) {
        this.caption4 = caption4;
    }

    public String getCaption5() {
        return caption5;
    }

    public void setCaption5(String caption5) {
        this.caption5 = caption5;
    }

    public String getCpId() {
        return cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDflag() {
        return dflag;
    }

    public void setDflag(int dflag) {
        this.dflag = dflag;
    }

    public String getCouponTypeCode() {
        return couponTypeCode;
    }

    public void setCouponTypeCode(String couponTypeCode) {
        this.couponTypeCode = couponTypeCode;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponTopic() {
        return couponTopic;
    }

    public void setCouponTopic(String couponTopic) {
        this.couponTopic = couponTopic;
    }

    public String getTargetArea() {
        return targetArea;
    }

    public void setTargetArea(String targetArea) {
        this.targetArea = targetArea;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getSuperpose() {
        return superpose;
    }

    public void setSuperpose(int superpose) {
        this.superpose = superpose;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPrintBDate() {
        return printBDate;
    }

    public void setPrintBDate(String printBDate) {
        this.printBDate = printBDate;
    }

    public String getPrintEDate() {
        return printEDate;
    }

    public void setPrintEDate(String printEDate) {
        this.printEDate = printEDate;
    }

    public int getFreightCondition() {
        return freightCondition;
    }

    public void setFreightCondition(int freightCondition) {
        this.freightCondition = freightCondition;
    }

    public String getIssueCouponTag() {
        return issueCouponTag;
    }

    public void setIssueCouponTag(String issueCouponTag) {
        this.issueCouponTag = issueCouponTag;
    }

    public int getNeedPoint() {
        return needPoint;
    }

    public void setNeedPoint(int needPoint) {
        this.needPoint = needPoint;
    }

    public String getNewUserShow() {
        return newUserShow;
    }

    public void setNewUserShow(String newUserShow) {
        this.newUserShow = newUserShow;
    }

    public List<String> getOrderUnusable() {
        return orderUnusable;
    }

    public void setOrderUnusable(List<String> orderUnusable) {
        this.orderUnusable = orderUnusable;
    }

    /**
     * Returns the raw double with no rounding or formatting.
     */
    public double getCpValue() {
        return cpValue;
    }

    public void setCpValue(double cpValue) {
        this.cpValue = cpValue;
    }

    public CouponDetailInfo getCouponDetailInfo() {
        return couponDetailInfo;
    }

    public void setCouponDetailInfo(CouponDetailInfo couponDetailInfo) {
        this.couponDetailInfo = couponDetailInfo;
    }

    /**
     * The boolean property is read through isCloseState rather than getCloseState, following the
     * JavaBeans naming rule for booleans.
     */
    public boolean isCloseState() {
        return closeState;
    }

    public void setCloseState(boolean closeState) {
        this.closeState = closeState;
    }

    /**
     * Returns null only if setDynamicCode(null) was called; otherwise it is at least "".
     */
    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }
}
