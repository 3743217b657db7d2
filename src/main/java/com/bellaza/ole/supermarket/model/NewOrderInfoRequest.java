/*
 * Request body for submitting an order, with two parallel sets of fields. The snake_case set is
 * activity_id, checkout_id, address_info, shop_code, use_point, out_stock_remark, pickup_status
 * and the pre_delivery times. The camelCase set includes checkoutId, shopId, addressInfo,
 * usePoint, remark and the preStart/preEnd delivery times. Each pair is stored separately and no
 * setter copies into its counterpart, so whoever fills the request must set the variant the
 * receiving endpoint reads. Primitive flags are false when unset.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

//--------------------------------------------------直邮商品新订单提交数据-----------------------------------------------------
public class NewOrderInfoRequest {


    /**
     * A third remark field beside out_stock_remark and remark; none of the three feeds another.
     */
    private String outStockRemark;

    public String getOutStockRemark() {
        return outStockRemark;
    }

    public void setOutStockRemark(String outStockRemark) {
        this.outStockRemark = outStockRemark;
    }

    /**
     * Returns usePoint, the camelCase flag declared further down, not use_point.
     */
    public boolean isUsePoint() {
        return usePoint;
    }

    //----------------------------------------------有货即发新字段-------------------------------------------
    private String activity_id;//活动ID, 999表示临时活动ID
    /**
     * Counterpart of checkoutId; a request can carry either one, both or neither.
     */
    private String checkout_id;
    private AddressInfoRequest address_info;//地址信息对象
    private String shop_code;//商店ID, 有货即发商品必填
    /**
     * Defaults to false, like usePoint, but setting usePoint leaves this flag unchanged.
     */
    private boolean use_point;//是否使用积分
    private String out_stock_remark;//商家备注
    /**
     * Defaults to false, so an order built without calling setPickup_status goes out as delivery
     * per the note.
     */
    private boolean pickup_status;//"pickup_status": false <表示商品出库类型 false:配送, ture:自提>

    //配送信息(预约配送时间 起始时间)
    private String pre_delivery_start_time;

    /**
     * Start and end of the booked delivery window are strings; nothing here checks their format or
     * that the start comes before the end.
     */
    public String getPre_delivery_start_time() {
        return pre_delivery_start_time;
    }

    public void setPre_delivery_start_time(String pre_delivery_start_time) {
        this.pre_delivery_start_time = pre_delivery_start_time;
    }

    //配送信息(预约配送时间 结束时间)
    private String pre_delivery_end_time;

    public String getPre_delivery_end_time() {
        return pre_delivery_end_time;
    }

    public void setPre_delivery_end_time(String pre_delivery_end_time) {
        this.pre_delivery_end_time = pre_delivery_end_time;
    }

    public boolean isPickup_status() {
        return pickup_status;
    }

    public void setPickup_status(boolean pickup_status) {
        this.pickup_status = pickup_status;
    }

    public String getOut_stock_remark() {
        return out_stock_remark;
    }

    public void setOut_stock_remark(String out_stock_remark) {
        this.out_stock_remark = out_stock_remark;
    }

    //----------------------------------------------有货即发新字段-------------------------------------------





    private String preEndDeliveryTime;//预计到货结束时间

    /**
     * Separate from pre_delivery_start_time and pre_delivery_end_time; filling one pair does not
     * fill the other.
     */
    private String preStartDeliveryTime;//预计到货起始时间

    /**
     * Per the notes these two apply only to store pickup, yet nothing here clears them when
     * delivery is chosen.
     */
    private String pickupMobile;//自提 提货人手机号  只有当配送方式为  门店自提时有此参数

    private String pickupUserName;//自提 提货人姓名  只有当配送方式为  门店自提时有此参数

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public AddressInfoRequest getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoRequest address_info) {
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





    private String checkoutId; //创建结算单时的checkoutId

    private String shopId;//商店id

    private String remark;//备注

    /**
     * Separate from address_info above; setting one leaves the other null.
     */
    private AddressInfoRequest addressInfo; //收货地址

    private String cartId;//购物车id

    /**
     * Both coupon lists are null until set, so a request without coupons carries null rather than
     * an empty list unless the caller sets one.
     */
    private List<String> outerCoupons;//外部优惠券id

    private List<String> outerFreightCoupons;//外部免邮券id

    private String storeId;//门店自提id

    private String token;

    /**
     * The explicit false matches the Java default. isUsePoint and getUsePoint both read this
     * field.
     */
    private boolean usePoint = false; //是否使用积分（true:使用，false 不使用）

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddressInfo(AddressInfoRequest addressInfo) {
        this.addressInfo = addressInfo;
    }

    public AddressInfoRequest getAddressInfo() {
        return addressInfo;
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

    public void setUsePoint(boolean usePoint) {
        this.usePoint = usePoint;
    }

    public boolean getUsePoint() {
        return usePoint;
    }
}
