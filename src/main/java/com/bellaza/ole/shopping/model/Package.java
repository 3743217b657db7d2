/*
 * Serializable holder for one package of a checkout order: the cart and merchant it belongs to,
 * the items bought, delivery choices and price totals. It does no arithmetic. Every total is
 * returned exactly as last set, and nothing is derived from buyItems, so callers must keep the
 * totals consistent with the list themselves. The fields nowTime, deliveryDate and deliveryTime
 * start as empty strings and read as "" before being set; the other fields start as null or zero.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;
import java.util.List;

public class Package implements Serializable
{

	/**
	 * Fixed stream version id; a serialized Package written by one build can be read by another
	 * only while this value matches.
	 */
	private static final long	serialVersionUID	= -7060210544600464482L;

	private String				cartKey;

	private String				cartId;

	private String				merchantId;

	//预售模式为 presale_mode，预售期模式为 presale_period
	private String				orderType;

	/**
	 * Float, so an unset amount reads 0.0 and cannot be told apart from an explicit zero.
	 */
	private float				integralUseAmount;

	private String				ljsd;
	/**
	 * Typed as a String despite its name; the class never parses it.
	 */
	private String				deliveryBeginLongTime;

	private String				nowTime = "";

	//定金
	private float				totalDepositPrice;

	//总计税金
	private float				totalTaxPrice;

	//总计尾款
	private float				totalBalancePrice;

	//总计支付金额
	private float				totalPayPrice;

	//总计运费
	private float				totalDeliveryFee;

	//重量总计
	private float				totalWeight;

	//商品总数量
	private float				totalGoodsNum;

	//商品费用总计
	private float				totalOrderProductPrice;

	/**
	 * Text counterpart of integralUseAmount, kept in its own field; this class never synchronizes
	 * the two.
	 */
	private String stringUseAmount;

	private String deliveryWay;
	private String integralPay;
	/**
	 * Serializing a Package also writes this list and every Buyitems in it, so that type must be
	 * serializable too, or writing fails with NotSerializableException.
	 */
	private List<Buyitems> buyItems;
	/**
	 * 配送日期
	 */
	private String deliveryDate = "";

	/**
	 * 配送时间
	 */
	private String deliveryTime = "";
	/**
	 * Primitive int defaulting to 0; the class imposes no range on it.
	 */
	private int isPickUp = 0;//是否自提
	private String merchantName;

	public String getLjsd() {
		return ljsd;
	}

	public void setLjsd(String ljsd) {
		this.ljsd = ljsd;
	}

	public String getDeliveryBeginLongTime() {
		return deliveryBeginLongTime;
	}

	public void setDeliveryBeginLongTime(String deliveryBeginLongTime) {
		this.deliveryBeginLongTime = deliveryBeginLongTime;
	}

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	public String getCartKey()
	{
		return cartKey;
	}

	public void setCartKey(String cartKey)
	{
		this.cartKey = cartKey;
	}

	public String getCartId()
	{
		return cartId;
	}

	public void setCartId(String cartId)
	{
		this.cartId = cartId;
	}

	public String getMerchantId()
	{
		return merchantId;
	}

	public void setMerchantId(String merchantId)
	{
		this.merchantId = merchantId;
	}

	public String getOrderType()
	{
		return orderType;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public float getIntegralUseAmount()
	{
		return integralUseAmount;
	}

	public void setIntegralUseAmount(float integralUseAmount)
	{
		this.integralUseAmount = integralUseAmount;
	}

	public float getTotalDepositPrice()
	{
		return totalDepositPrice;
	}

	public void setTotalDepositPrice(float totalDepositPrice)
	{
		this.totalDepositPrice = totalDepositPrice;
	}

	public float getTotalTaxPrice()
	{
		return totalTaxPrice;
	}

	public void setTotalTaxPrice(float totalTaxPrice)
	{
		this.totalTaxPrice = totalTaxPrice;
	}

	public float getTotalBalancePrice()
	{
		return totalBalancePrice;
	}

	public void setTotalBalancePrice(float totalBalancePrice)
	{
		this.totalBalancePrice = totalBalancePrice;
	}

	public float getTotalPayPrice()
	{
		return totalPayPrice;
	}

	public void setTotalPayPrice(float totalPayPrice)
	{
		this.totalPayPrice = totalPayPrice;
	}

	public float getTotalDeliveryFee()
	{
		return totalDeliveryFee;
	}

	public void setTotalDeliveryFee(float totalDeliveryFee)
	{
		this.totalDeliveryFee = totalDeliveryFee;
	}

	public float getTotalWeight()
	{
		return totalWeight;
	}

	public void setTotalWeight(float totalWeight)
	{
		this.totalWeight = totalWeight;
	}

	public float getTotalGoodsNum()
	{
		return totalGoodsNum;
	}

	public void setTotalGoodsNum(float totalGoodsNum)
	{
		this.totalGoodsNum = totalGoodsNum;
	}

	public float getTotalOrderProductPrice()
	{
		return totalOrderProductPrice;
	}

	public void setTotalOrderProductPrice(float totalOrderProductPrice)
	{
		this.totalOrderProductPrice = totalOrderProductPrice;
	}

	public String getDeliveryWay()
	{
		return deliveryWay;
	}

	public void setDeliveryWay(String deliveryWay)
	{
		this.deliveryWay = deliveryWay;
	}

	public String getIntegralPay()
	{
		return integralPay;
	}

	public void setIntegralPay(String integralPay)
	{
		this.integralPay = integralPay;
	}

	public List<Buyitems> getBuyItems()
	{
		return buyItems;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getBuyItems().
	 */
	public void setBuyItems(List<Buyitems> buyItems)
	{
		this.buyItems = buyItems;
	}

	public String getStringUseAmount() {
		return stringUseAmount;
	}

	public void setStringUseAmount(String stringUseAmount) {
		this.stringUseAmount = stringUseAmount;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public int getIsPickUp() {
		return isPickUp;
	}

	public void setIsPickUp(int isPickUp) {
		this.isPickUp = isPickUp;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Static accessor for the serialization id constant; the value is the same for every instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
