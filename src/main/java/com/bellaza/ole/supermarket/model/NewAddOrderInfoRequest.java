/*
 * Collects the values for placing an order as one Serializable object with plain getters and
 * setters. It holds coupon lists, checkout, cart and goods ids, store and shop codes, an address
 * object, pickup details, delivery times, a remark, and flags for points and packaging. Nothing is
 * checked, derived or defaulted beyond Java's own defaults, so unset strings and lists are null,
 * booleans are false and number is 0. Several values appear twice under different names, and each
 * name is its own field.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class NewAddOrderInfoRequest implements Serializable {
    /**
     * Coupon ids come in two pairs, freight_coupons with goods_coupons and outerFreightCoupons
     * with outerCoupons. All four lists are separate, and each setter keeps the caller's list
     * rather than a copy.
     */
    private List<String> freight_coupons;
    private List<String> goods_coupons;
    /**
     * checkout_id and checkoutId are separate fields; setting one leaves the other null, so
     * filling one never fills the other.
     */
    private String checkout_id;
    /**
     * Serializing this request also serializes the NewAddressInfoRequest held here, so that object
     * must itself be serializable for writing to succeed.
     */
    private NewAddressInfoRequest  address_info;
    /**
     * shop_code, storeId and shopId are three independent strings, with no link between them in
     * this class.
     */
    private String shop_code;
    private String token;
    private String storeId;
    //自提标志
    private boolean pickup_status;
    /**
     * The delivery window is held as two Strings with no format or order check, so an end earlier
     * than the start is stored as given.
     */
    private String preEndDeliveryTime;
    private String preStartDeliveryTime;
    private String pickupMobile;
    private String pickupUserName;


    /**
     * goods_id with number describes one item; number is an int that defaults to 0 and is not
     * checked for being positive.
     */
    private String goods_id;
    //数量
    private int number;
    private String cartId;
    private String checkoutId;

    //标志 true（使用积分抵用）false（不使用积分抵用）
    private boolean use_point;
    private String shopId;
    private String remark;
    private String delivery_type;
    private List<String> outerCoupons;
    private List<String> outerFreightCoupons;
    //选择包装服务
    private boolean select_package_status;
    /**
     * point_tag is a separate flag from use_point; both default to false, and setting one does not
     * change the other.
     */
    private boolean point_tag;

    public boolean isPoint_tag() {
        return point_tag;
    }

    public void setPoint_tag(boolean point_tag) {
        this.point_tag = point_tag;
    }

    public boolean isSelect_package_status() {
        return select_package_status;
    }

    public void setSelect_package_status(boolean select_package_status) {
        this.select_package_status = select_package_status;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<String> getFreight_coupons() {
        return freight_coupons;
    }

    public void setFreight_coupons(List<String> freight_coupons) {
        this.freight_coupons = freight_coupons;
    }

    public List<String> getGoods_coupons() {
        return goods_coupons;
    }

    public void setGoods_coupons(List<String> goods_coupons) {
        this.goods_coupons = goods_coupons;
    }

    public boolean isPickup_status() {
        return pickup_status;
    }

    public void setPickup_status(boolean pickup_status) {
        this.pickup_status = pickup_status;
    }

    public NewAddressInfoRequest getAddress_info() {
        return address_info;
    }

    public void setAddress_info(NewAddressInfoRequest address_info) {
        this.address_info = address_info;
    }

    public String getCheckout_id() {
        return checkout_id;
    }

    public void setCheckout_id(String checkout_id) {
        this.checkout_id = checkout_id;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public boolean isUse_point() {
        return use_point;
    }

    public void setUse_point(boolean use_point) {
        this.use_point = use_point;
    }

    public String getPreEndDeliveryTime() {
        return preEndDeliveryTime;
    }

    public void setPreEndDeliveryTime(String preEndDeliveryTime) {
        this.preEndDeliveryTime = preEndDeliveryTime;
    }

    public String getPreStartDeliveryTime() {
        return preStartDeliveryTime;
    }

    public void setPreStartDeliveryTime(String preStartDeliveryTime) {
        this.preStartDeliveryTime = preStartDeliveryTime;
    }

    public String getPickupMobile() {
        return pickupMobile;
    }

    public void setPickupMobile(String pickupMobile) {
        this.pickupMobile = pickupMobile;
    }

    public String getPickupUserName() {
        return pickupUserName;
    }

    public void setPickupUserName(String pickupUserName) {
        this.pickupUserName = pickupUserName;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
    public String getCartId() {
        return cartId;
    }

    public void setOuterCoupons(List<String> outerCoupons) {
        this.outerCoupons = outerCoupons;
    }
    public List<String> getOuterCoupons() {
        return outerCoupons;
    }

    public void setOuterFreightCoupons(List<String> outerFreightCoupons) {
        this.outerFreightCoupons = outerFreightCoupons;
    }
    public List<String> getOuterFreightCoupons() {
        return outerFreightCoupons;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public String getStoreId() {
        return storeId;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public String getToken() {
        return token;
    }

}
