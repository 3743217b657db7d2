/*
 * Holds the checkout state of one large order: delivery options and fee, card batches and rules,
 * packages, coupon and freight-coupon lists and choices, points use, and a series of totals before
 * and after each discount. It is a Serializable bean whose getters and setters store and return
 * values as given. None of the totals is computed here, so whoever applies a coupon, a freight
 * coupon or points must write each affected total itself. Several fields start as empty strings,
 * zero or "N" rather than null, and readers can rely on that until a setter replaces them.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.information.model.CanuseCouponList;

import java.io.Serializable;
import java.util.List;

public class Bigocs implements Serializable {

	/**
	 * Fixed stream version identifier; changing it makes objects serialized under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -70602105430464481L;

	/**
	 * Starts as an empty string, so getBigOrderType returns null only if a caller has set null.
	 */
	private String bigOrderType = "";// 大订单类型
	private String bigOrderName;// 大订单名字
	/**
	 * Money amounts here are float, so a value such as 0.1 is stored only approximately, and sums
	 * of these fields can drift by small fractions.
	 */
	private float totalDeliveryFee = 0f;// 当前选择的配送方式总的费用
	private String deliveryRuleTip;// 配送方式标注
	private String deliveryRuleExplain;// 配送方式说明
	private float bigTotalPayPrice;// 大订单总支付金额
	private float faceValue;// 面值
	private String selectedDeliveryRuleId;// 选中的配送方式
	/**
	 * List fields start as null, not as empty lists, so readers must check them before iterating.
	 * Serializing this object also serializes their elements, so each element type must be
	 * Serializable or writeObject throws NotSerializableException.
	 */
	private List<Availabledeliveryruleresults> availableDeliveryRuleResults;// 可用的配送方式集合
	private List<Allcardbatchs> allCardBatchs;// 大订单下所有可被使用的批次信息
	private List<Allcardrules> allCardRules;// 大订单下所有可被使用的规则信息
	private List<Package> packages;
	private String point;// 可使用的积分点数
	/**
	 * Capitalised fields are reached through accessors such as getCouponNum and setCouponNum, so
	 * bean tools see each property under the accessor name, not the field name.
	 */
	private int CouponNum = 0;// 可使用的优惠券数
	private String CouponDirection;// 使用说明
	private int YfCouponNum = 0;// 可使用的运费券数
	private String YfCouponDirection;// 使用说明
	/**
	 * Starts as an empty string, so a message that was never entered reads as "" rather than null.
	 */
	private String LeaveMessage = ""; // 卖家留言
	private String yfName = ""; // 可用运费打折券名字

	private String yhqName = "";// 优惠券名字

	private List<CanuseCouponList> yfcanuseCouponList;// 运费券优惠券集合
	private List<CanuseCouponList> canuseCouponList;// 满减优惠券集合

	private float ysyf = 0f;// 运费优惠金额
	/**
	 * Plain int flag, read and written unchanged; no setter limits it to 0 or 1.
	 */
	private int isPickup = 0;// 该订单是否可以自提0表示否1表示是

	private float yfmz;// 计算完面值之后的面值
	private String couponId = ""; // 使用的优惠券编号
	private float YffaceValue = 0f;// 运费券面值
	private String YfcouponId = "";// 使用的运费券编号

	/**
	 * The five total fields below are separate stages that the class never links; setting one
	 * leaves the others, including bigTotalPayPrice, untouched.
	 */
	private float oldBigTotalPayPrice = 0f;// 使用满减优惠券之前的大订单总支付金额
	private float TotalPayPrice = 0f;// 使用满减优惠券之后的大订单总支付金额
	private float oldTotalPayPrice = 0f;// 使用运费券折扣之前的大订单总支付金额
	private float newBigTotalPayPrice = 0f;// 使用运费券折扣之后的大订单总支付金额
	private float newTotalPayPrice = 0f;// 使用运费券折扣之后的大订单总支付金额
	private float newBigTotalYf = 0f;// 大订单运费金额

	/**
	 * Defaults to the string flag "N" and is not tied to isIntegralCheck; setIntegralCheck(true)
	 * leaves this at "N" until setIsIntegral is called.
	 */
	private String IsIntegral = "N"; // Y表示使用积分 N表示为使用积分
	/**
	 * Stores whatever amount the caller gives; it is not checked against integralBalance, which is
	 * held as a String.
	 */
	private float integralUseAmount;// 使用的积分金额
	/**
	 * Its accessors are isIntegralCheck and setIntegralCheck, so the setter drops the field's is
	 * prefix.
	 */
	private boolean isIntegralCheck;// 积分是否被使用
	private String integralBalance;// 积分余额
	private float integralPay;// 积分抵扣后的金额

	/**
	 * The getters and setters below return and store values directly, and lists are not copied, so
	 * a returned list is the very one held here.
	 */
	public float getNewBigTotalYf() {
		return newBigTotalYf;
	}

	public void setNewBigTotalYf(float newBigTotalYf) {
		this.newBigTotalYf = newBigTotalYf;
	}

	public float getFaceValue() {
		return faceValue;
	}

	public String getYhqName() {
		return yhqName;
	}

	public void setYhqName(String yhqName) {
		this.yhqName = yhqName;
	}

	public String getYfName() {
		return yfName;
	}

	public void setYfName(String yfName) {
		this.yfName = yfName;
	}

	public int getIsPickup() {
		return isPickup;
	}

	public void setIsPickup(int isPickup) {
		this.isPickup = isPickup;
	}

	public float getYfmz() {
		return yfmz;
	}

	public void setYfmz(float yfmz) {
		this.yfmz = yfmz;
	}

	public float getYsyf() {
		return ysyf;
	}

	public void setYsyf(float ysyf) {
		this.ysyf = ysyf;
	}

	public List<CanuseCouponList> getYfcanuseCouponList() {
		return yfcanuseCouponList;
	}

	public void setYfcanuseCouponList(List<CanuseCouponList> yfcanuseCouponList) {
		this.yfcanuseCouponList = yfcanuseCouponList;
	}

	public List<CanuseCouponList> getCanuseCouponList() {
		return canuseCouponList;
	}

	public void setCanuseCouponList(List<CanuseCouponList> canuseCouponList) {
		this.canuseCouponList = canuseCouponList;
	}

	public String getIsIntegral() {
		return IsIntegral;
	}

	public void setIsIntegral(String isIntegral) {
		IsIntegral = isIntegral;
	}

	public float getIntegralUseAmount() {
		return integralUseAmount;
	}

	public void setIntegralUseAmount(float integralUseAmount) {
		this.integralUseAmount = integralUseAmount;
	}

	public boolean isIntegralCheck() {
		return isIntegralCheck;
	}

	public void setIntegralCheck(boolean isIntegralCheck) {
		this.isIntegralCheck = isIntegralCheck;
	}

	public String getIntegralBalance() {
		return integralBalance;
	}

	public void setIntegralBalance(String integralBalance) {
		this.integralBalance = integralBalance;
	}

	public float getIntegralPay() {
		return integralPay;
	}

	public void setIntegralPay(float integralPay) {
		this.integralPay = integralPay;
	}

	public String getBigOrderType() {
		return bigOrderType;
	}

	public void setBigOrderType(String bigOrderType) {
		this.bigOrderType = bigOrderType;
	}

	public String getBigOrderName() {
		return bigOrderName;
	}

	public void setBigOrderName(String bigOrderName) {
		this.bigOrderName = bigOrderName;
	}

	public float getTotalDeliveryFee() {
		return totalDeliveryFee;
	}

	public void setTotalDeliveryFee(float totalDeliveryFee) {
		this.totalDeliveryFee = totalDeliveryFee;
	}

	public String getDeliveryRuleTip() {
		return deliveryRuleTip;
	}

	public void setDeliveryRuleTip(String deliveryRuleTip) {
		this.deliveryRuleTip = deliveryRuleTip;
	}

	public String getDeliveryRuleExplain() {
		return deliveryRuleExplain;
	}

	public void setDeliveryRuleExplain(String deliveryRuleExplain) {
		this.deliveryRuleExplain = deliveryRuleExplain;
	}

	public float getBigTotalPayPrice() {
		return bigTotalPayPrice;
	}

	public void setBigTotalPayPrice(float bigTotalPayPrice) {
		this.bigTotalPayPrice = bigTotalPayPrice;
	}

	public void setFaceValue(float faceValue) {
		this.faceValue = faceValue;
	}

	public String getSelectedDeliveryRuleId() {
		return selectedDeliveryRuleId;
	}

	public void setSelectedDeliveryRuleId(String selectedDeliveryRuleId) {
		this.selectedDeliveryRuleId = selectedDeliveryRuleId;
	}

	public List<Availabledeliveryruleresults> getAvailableDeliveryRuleResults() {
		return availableDeliveryRuleResults;
	}

	public void setAvailableDeliveryRuleResults(
			List<Availabledeliveryruleresults> availableDeliveryRuleResults) {
		this.availableDeliveryRuleResults = availableDeliveryRuleResults;
	}

	public List<Allcardbatchs> getAllCardBatchs() {
		return allCardBatchs;
	}

	public void setAllCardBatchs(List<Allcardbatchs> allCardBatchs) {
		this.allCardBatchs = allCardBatchs;
	}

	public List<Allcardrules> getAllCardRules() {
		return allCardRules;
	}

	public void setAllCardRules(List<Allcardrules> allCardRules) {
		this.allCardRules = allCardRules;
	}

	public List<Package> getPackages() {
		return packages;
	}

	public void setPackages(List<Package> packages) {
		this.packages = packages;
	}

	public String getLeaveMessage() {
		return LeaveMessage;
	}

	public void setLeaveMessage(String leaveMessage) {
		LeaveMessage = leaveMessage;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public int getCouponNum() {
		return CouponNum;
	}

	public void setCouponNum(int couponNum) {
		CouponNum = couponNum;
	}

	public int getYfCouponNum() {
		return YfCouponNum;
	}

	public void setYfCouponNum(int yfCouponNum) {
		YfCouponNum = yfCouponNum;
	}

	public String getCouponDirection() {
		return CouponDirection;
	}

	public void setCouponDirection(String couponDirection) {
		CouponDirection = couponDirection;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getYfCouponDirection() {
		return YfCouponDirection;
	}

	public void setYfCouponDirection(String yfCouponDirection) {
		YfCouponDirection = yfCouponDirection;
	}

	public float getYffaceValue() {
		return YffaceValue;
	}

	public void setYffaceValue(float yffaceValue) {
		YffaceValue = yffaceValue;
	}

	public String getYfcouponId() {
		return YfcouponId;
	}

	public void setYfcouponId(String yfcouponId) {
		YfcouponId = yfcouponId;
	}

	public float getOldBigTotalPayPrice() {
		return oldBigTotalPayPrice;
	}

	public void setOldBigTotalPayPrice(float oldBigTotalPayPrice) {
		this.oldBigTotalPayPrice = oldBigTotalPayPrice;
	}

	public float getTotalPayPrice() {
		return TotalPayPrice;
	}

	public void setTotalPayPrice(float totalPayPrice) {
		TotalPayPrice = totalPayPrice;
	}

	public float getOldTotalPayPrice() {
		return oldTotalPayPrice;
	}

	public void setOldTotalPayPrice(float oldTotalPayPrice) {
		this.oldTotalPayPrice = oldTotalPayPrice;
	}

	public float getNewBigTotalPayPrice() {
		return newBigTotalPayPrice;
	}

	public void setNewBigTotalPayPrice(float newBigTotalPayPrice) {
		this.newBigTotalPayPrice = newBigTotalPayPrice;
	}

	public float getNewTotalPayPrice() {
		return newTotalPayPrice;
	}

	public void setNewTotalPayPrice(float newTotalPayPrice) {
		this.newTotalPayPrice = newTotalPayPrice;
	}

	/**
	 * Static accessor for the stream version constant; calling it has no effect on serialization
	 * itself.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
