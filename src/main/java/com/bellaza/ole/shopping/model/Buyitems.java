/*
 * Describes one purchased line item: identifiers, merchant, delivery way, weight and volume,
 * prices, quantity, promotion names and points eligibility. It is a Serializable bean of plain
 * getters and setters that store and return values as given. Prices and the delivery time are
 * Strings, weights and volumes are floats and the quantity is an int. No method converts between
 * these or derives totals from unit values, so whoever fills the bean must keep totals and unit
 * values consistent.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;
import java.util.List;

public class Buyitems implements Serializable {

	/**
	 * Fixed stream version; changing it makes objects written under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7060210544600464481L;
	private String itemId;// 商品编号
	private String realSkuId;// 真正SKU编号
	private String productId;// 商品ID
	private String specialPriceId;// 特价POD编号
	private float totalDiscountPrice;// 总折扣金额
	private String columnIds;// 栏目ID(列表页需要)
	/**
	 * Not derived from unitWeight and amount; for example, setAmount(3) with unitWeight 2.0 leaves
	 * totalWeight at whatever was last set, not 6.0.
	 */
	private float totalWeight;// 总数量商品重量
	private String deliveryWay;// 配送方式编号
	private String icon;// 商品图标路径
	private float unitWeight;// 单个商品重量
	private float unitVolume;// 单个商品体积
	private String sellUnitName;// 商品销售单位名称
	private float totalVolume;// 总数量商品体积
	private String productName;// 商品名称
	/**
	 * Serializing a Buyitems also serializes this object and the lists below, so their classes
	 * must be Serializable for writeObject to succeed.
	 */
	private Promotionlogo promotionLogo;// 积分促销标识
	private List<String> promotionRuleNameList;// 商品促销规则
	private String skuId;// SKU_ID
	private String merchantName;// 商家名称
	private String merchantId;// 商家ID

	/**
	 * Typed by the inner class declared below, so a value must be created from a Buyitems
	 * instance, for example item.new promotionRulesInfoBean().
	 */
	private promotionRulesInfoBean promotionRulesInfo;//商品积分活动

	/**
	 * Prices are held as text exactly as set; parsing, rounding and formatting are left to
	 * callers, and null means the price was never set.
	 */
	private String unitDealPrice;// 商品数量折后价格
	private String totalTaxPrice;// 总商品税
	private String totalPrice;// 总商品标价
	private String taxPrice;// 单个商品税
	private String totalDealPrice;// 总商品数量折后价格
	private String depositPrice;// 商品定金
	private String totalDepositPrice;// 商品总定金
	private String cartId;// 购物车编号
	private String unitPrice;// 商品单价
	private String balancePrice;// 商品尾款

	/**
	 * A time value kept as a String; nothing here converts it to a long.
	 */
	private String deliveryBeginLongTime;// 配送容许的最早时间long格式
	/**
	 * Primitive int that reads 0 until set; no check rejects zero or negative quantities.
	 */
	private int amount;  // 购买数量
	private String attrsString; // 商品规格属性
	private String totalBalancePrice; // 商品尾款总价


	/**
	 * Defaults to false and is independent of goods_point_amount, so a true tag with an amount of
	 * 0 is allowed.
	 */
	private boolean point_tag; //判断商品是否可以使用积分
	private int goods_point_amount;//积分数量
	/**
	 * The boolean getter uses the is prefix, which gives the bean property point_tag.
	 */
	public boolean isPoint_tag() {
		return point_tag;
	}

	public void setPoint_tag(boolean point_tag) {
		this.point_tag = point_tag;
	}

	public int getGoods_point_amount() {
		return goods_point_amount;
	}

	public void setGoods_point_amount(int goods_point_amount) {
		this.goods_point_amount = goods_point_amount;
	}



	/**
	 * Returns the held object itself, so changing its name also changes this item's promotion
	 * info.
	 */
	public promotionRulesInfoBean getPromotionRulesInfo(){
		return promotionRulesInfo;
	}

	public void setPromotionRulesInfo(promotionRulesInfoBean promotionRulesInfo){
		this.promotionRulesInfo=promotionRulesInfo;
	}

	/**
	 * Non-static inner class, so each instance holds a hidden reference to its enclosing Buyitems.
	 * That outer object is serialized along with it, and an instance cannot be built without one.
	 */
	public class promotionRulesInfoBean implements Serializable{
		/**
		 * Public field, so it can be read or written directly as well as through getName and
		 * setName.
		 */
		public String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public String getDeliveryBeginLongTime() {
		return deliveryBeginLongTime;
	}

	public void setDeliveryBeginLongTime(String deliveryBeginLongTime) {
		this.deliveryBeginLongTime = deliveryBeginLongTime;
	}

	public String getTotalDepositPrice() {
		return totalDepositPrice;
	}

	public void setTotalDepositPrice(String totalDepositPrice) {
		this.totalDepositPrice = totalDepositPrice;
	}

	public String getCartId() {
		return cartId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getTotalDealPrice() {
		return totalDealPrice;
	}

	public void setTotalDealPrice(String totalDealPrice) {
		this.totalDealPrice = totalDealPrice;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public float getTotalVolume() {
		return totalVolume;
	}

	public void setTotalVolume(float totalVolume) {
		this.totalVolume = totalVolume;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it are seen by
	 * this item; it is null until set.
	 */
	public List<String> getPromotionRuleNameList() {
		return promotionRuleNameList;
	}

	public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
		this.promotionRuleNameList = promotionRuleNameList;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getUnitDealPrice() {
		return unitDealPrice;
	}

	public void setUnitDealPrice(String unitDealPrice) {
		this.unitDealPrice = unitDealPrice;
	}

	public String getTotalTaxPrice() {
		return totalTaxPrice;
	}

	public void setTotalTaxPrice(String totalTaxPrice) {
		this.totalTaxPrice = totalTaxPrice;
	}

	public float getUnitVolume() {
		return unitVolume;
	}

	public void setUnitVolume(float unitVolume) {
		this.unitVolume = unitVolume;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTotalBalancePrice() {
		return totalBalancePrice;
	}

	public void setTotalBalancePrice(String totalBalancePrice) {
		this.totalBalancePrice = totalBalancePrice;
	}

	public String getBalancePrice() {
		return balancePrice;
	}

	public void setBalancePrice(String balancePrice) {
		this.balancePrice = balancePrice;
	}

	public String getTaxPrice() {
		return taxPrice;
	}

	public void setTaxPrice(String taxPrice) {
		this.taxPrice = taxPrice;
	}

	public String getAttrsString() {
		return attrsString;
	}

	public void setAttrsString(String attrsString) {
		this.attrsString = attrsString;
	}

	public String getDepositPrice() {
		return depositPrice;
	}

	public void setDepositPrice(String depositPrice) {
		this.depositPrice = depositPrice;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getRealSkuId() {
		return realSkuId;
	}

	public void setRealSkuId(String realSkuId) {
		this.realSkuId = realSkuId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSpecialPriceId() {
		return specialPriceId;
	}

	public void setSpecialPriceId(String specialPriceId) {
		this.specialPriceId = specialPriceId;
	}

	public float getTotalDiscountPrice() {
		return totalDiscountPrice;
	}

	public void setTotalDiscountPrice(float totalDiscountPrice) {
		this.totalDiscountPrice = totalDiscountPrice;
	}

	public String getColumnIds() {
		return columnIds;
	}

	public void setColumnIds(String columnIds) {
		this.columnIds = columnIds;
	}

	public float getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(float totalWeight) {
		this.totalWeight = totalWeight;
	}

	public String getDeliveryWay() {
		return deliveryWay;
	}

	public void setDeliveryWay(String deliveryWay) {
		this.deliveryWay = deliveryWay;
	}

	public float getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(float unitWeight) {
		this.unitWeight = unitWeight;
	}

	public String getSellUnitName() {
		return sellUnitName;
	}

	public void setSellUnitName(String sellUnitName) {
		this.sellUnitName = sellUnitName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Promotionlogo getPromotionLogo() {
		return promotionLogo;
	}

	public void setPromotionLogo(Promotionlogo promotionLogo) {
		this.promotionLogo = promotionLogo;
	}

	/**
	 * Static accessor for the version constant; calling it has no effect on serialization.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
