/*
 * Describes one coupon type: its codes and names, captions, value, availability and per-member
 * quantities, validity and print times, point cost, stacking and gifting flags, goods scope and
 * target area. It is a Serializable bean of plain fields with setters and getters, and no check or
 * conversion is done here.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class CouponTypesBean implements Serializable {

    /**
     * Primitive int, so an unset value reads 0, which by the note beside it means gifting is not
     * allowed.
     */
    private int allowGiven; //1允许赠送 0：不允许赠送
    /**
     * Quantity fields are ints and read 0 until set; no relation between available and received
     * counts is enforced here.
     */
    private int availableQuantity;
    private int businessModule;
    private String businessUnit;
    private String caption;       //券描述
    private String caption1;
    private String caption2;
    private String caption3;
    private String caption4;
    /**
     * Both amounts are strings, so arithmetic needs parsing first; for example, a threshold of
     * "100" with a deduction of "20" must become the numbers 100 and 20.
     */
    private String caption5;  //满额减晚会使用---额度
    private String caption6;  //满额减晚会使用---减免金额
    /**
     * An int code, so comparisons use the numbers 0, 1 and 2 directly; an unset value reads 0, the
     * first case in the note.
     */
    private int couponGoodsType;    //可用商品分类：0：全场可用；1：部分商品可用；2无可用商品
    private String couponTag; //单品券标识
    private String couponTopic;
    /**
     * The code and name are plain strings with no format check.
     */
    private String couponTypeCode;
    private String couponTypeName;
    private String cpValue; //单值券值
    /**
     * These two current counts are separate from memberAvailableQty and memberReceivedQty, and
     * each has its own accessor pair.
     */
    private int currentMbrAvlQty; //会员当前可种草数量
    private int currentMbrRecQty; //会员当前可领取数量
    /**
     * Unset reads 0, the first of the two states noted.
     */
    private int dflag; //0可领取；1可种草
    /**
     * Both are ints and read 0 until set.
     */
    private int dynamicPrint2Start;
    private int dynamicStart2End;
    /**
     * Start and end times here and the print times are all strings, with no parsing or ordering
     * check in this class.
     */
    private String endTime;
    /**
     * An int condition that reads 0 until set.
     */
    private int freightCondition;
    private String issueCouponTag; //商品券标识
    private int memberAvailableQty;
    private int memberReceivedQty;
    /**
     * An int, so an unset cost reads 0.
     */
    private int needPoints; //需要积分
    /**
     * Any int is accepted by the setter, not only the 0 and 1 that the note lists.
     */
    private int newUserShow; //新人券标记0、1
    /**
     * Held as a string, so the listed payment codes are compared as text such as "0" or "4", not
     * as ints.
     */
    private String orderUsable;//支付方式：（0：在线支付 1.线下支付 2.扫码支付 3.公众号标识 4.小程序支付）
    /**
     * Also a string code; an unset value is null, not the "0" case.
     */
    private String printDynamicType; //打印时间类型：0：动态时间； 1：自定义时间 2：永久有效
    private String printEndTime; //打印失效时间
    private String printStartTime;     // 打印生效时间
    private String printStatus;
    private int receivedQuantity;
    private String startTime;      //生效时间
    /**
     * Int flag where 0 allows stacking, the reverse of allowGiven, where 0 forbids gifting; an
     * unset value therefore reads as stackable.
     */
    private int superpose;  //0：可以叠加；1：不可以叠加
    /**
     * Free string; no area format is checked.
     */
    private String targetArea;  //目标区域
    /**
     * An int level that reads 0 until set.
     */
    private int vipFlag; //会员等级

    public void setCouponTypeCode(String couponTypeCode) {
        this.couponTypeCode = couponTypeCode;
    }

    public String getCouponTypeCode() {
        return couponTypeCode;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setReceivedQuantity(int receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public int getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setMemberAvailableQty(int memberAvailableQty) {
        this.memberAvailableQty = memberAvailableQty;
    }

    public int getMemberAvailableQty() {
        return memberAvailableQty;
    }

    public void setMemberReceivedQty(int memberReceivedQty) {
        this.memberReceivedQty = memberReceivedQty;
    }

    public int getMemberReceivedQty() {
        return memberReceivedQty;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessModule(int businessModule) {
        this.businessModule = businessModule;
    }

    public int getBusinessModule() {
        return businessModule;
    }

    public void setCouponTag(String couponTag) {
        this.couponTag = couponTag;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public void setCouponGoodsType(int couponGoodsType) {
        this.couponGoodsType = couponGoodsType;
    }

    public int getCouponGoodsType() {
        return couponGoodsType;
    }

    public void setFreightCondition(int freightCondition) {
        this.freightCondition = freightCondition;
    }

    public int getFreightCondition() {
        return freightCondition;
    }

    public void setIssueCouponTag(String issueCouponTag) {
        this.issueCouponTag = issueCouponTag;
    }

    public String getIssueCouponTag() {
        return issueCouponTag;
    }

    public void setOrderUsable(String orderUsable) {
        this.orderUsable = orderUsable;
    }

    public String getOrderUsable() {
        return orderUsable;
    }

    public void setNeedPoints(int needPoints) {
        this.needPoints = needPoints;
    }

    public int getNeedPoints() {
        return needPoints;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setPrintStartTime(String printStartTime) {
        this.printStartTime = printStartTime;
    }

    public String getPrintStartTime() {
        return printStartTime;
    }

    public void setPrintEndTime(String printEndTime) {
        this.printEndTime = printEndTime;
    }

    public String getPrintEndTime() {
        return printEndTime;
    }

    public void setPrintDynamicType(String printDynamicType) {
        this.printDynamicType = printDynamicType;
    }

    public String getPrintDynamicType() {
        return printDynamicType;
    }

    public void setDynamicPrint2Start(int dynamicPrint2Start) {
        this.dynamicPrint2Start = dynamicPrint2Start;
    }

    public int getDynamicPrint2Start() {
        return dynamicPrint2Start;
    }

    public void setDynamicStart2End(int dynamicStart2End) {
        this.dynamicStart2End = dynamicStart2End;
    }

    public int getDynamicStart2End() {
        return dynamicStart2End;
    }

    public void setCpValue(String cpValue) {
        this.cpValue = cpValue;
    }

    public String getCpValue() {
        return cpValue;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTopic(String couponTopic) {
        this.couponTopic = couponTopic;
    }

    public String getCouponTopic() {
        return couponTopic;
    }

    public void setTargetArea(String targetArea) {
        this.targetArea = targetArea;
    }

    public String getTargetArea() {
        return targetArea;
    }

    public void setSuperpose(int superpose) {
        this.superpose = superpose;
    }

    public int getSuperpose() {
        return superpose;
    }

    public void setCaption1(String caption1) {
        this.caption1 = caption1;
    }

    public String getCaption1() {
        return caption1;
    }

    public void setCaption2(String caption2) {
        this.caption2 = caption2;
    }

    public String getCaption2() {
        return caption2;
    }

    public void setCaption3(String caption3) {
        this.caption3 = caption3;
    }

    public String getCaption3() {
        return caption3;
    }

    public void setCaption4(String caption4) {
        this.caption4 = caption4;
    }

    public String getCaption4() {
        return caption4;
    }

    public void setCaption5(String caption5) {
        this.caption5 = caption5;
    }

    public String getCaption5() {
        return caption5;
    }

    /**
     * Stores the text as given, without parsing the amount.
     */
    public void setCaption6(String caption6) {
        this.caption6 = caption6;
    }

    public String getCaption6() {
        return caption6;
    }

    public void setAllowGiven(int allowGiven) {
        this.allowGiven = allowGiven;
    }

    public int getAllowGiven() {
        return allowGiven;
    }

    public void setNewUserShow(int newUserShow) {
        this.newUserShow = newUserShow;
    }

    public int getNewUserShow() {
        return newUserShow;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    /**
     * Accepts any int; values outside the two noted states are stored unchanged.
     */
    public void setDflag(int dflag) {
        this.dflag = dflag;
    }

    public int getDflag() {
        return dflag;
    }

    /**
     * The accessor pairs for currentMbrAvlQty and currentMbrRecQty list the getter first, unlike
     * the rest; behaviour is the same.
     */
    public int getCurrentMbrAvlQty() {
        return currentMbrAvlQty;
    }

    public void setCurrentMbrAvlQty(int currentMbrAvlQty) {
        this.currentMbrAvlQty = currentMbrAvlQty;
    }

    public int getCurrentMbrRecQty() {
        return currentMbrRecQty;
    }

    public void setCurrentMbrRecQty(int currentMbrRecQty) {
        this.currentMbrRecQty = currentMbrRecQty;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }
}
