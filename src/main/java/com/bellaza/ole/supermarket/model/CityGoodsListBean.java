/*
 * Plain data holder for one cart item. The same type is used for every goods list in
 * CarResponseData. It holds identifiers, shop codes, prices, stock and purchase limits, delivery
 * and freight settings, selection and invalid state, point data and promotion tags. Each accessor
 * reads or writes one field and applies no checks or conversions.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class CityGoodsListBean {
    /**
     * shop_code and appoint_shop_code are separate strings; nothing here requires them to match or
     * sets one from the other.
     */
    private String shop_code;
    private String appoint_shop_code;
    /**
     * invalid_reason is independent of invalid_status: either can be set without the other, and
     * this class does not keep them consistent.
     */
    private String invalid_reason;
    /**
     * Quantity as an int that defaults to 0; no setter here checks it against stock,
     * member_limit_count or order_limit_count.
     */
    private int number;
    /**
     * Freight fee, price, sale price and volume are Strings, so comparing or summing them requires
     * parsing first.
     */
    private String freight_fee;
    private String price;
    private String delivery_type;
    private String product_id;
    /**
     * The two limit fields and stock are plain ints with no range checks, so negative values are
     * stored as given.
     */
    private int member_limit_count;
    private int stock;
    private int order_limit_count;
    private String spu_code;
    /**
     * weight is an int here, while volume beside it is a String, so the two need different
     * handling.
     */
    private int weight;
    private String goods_id;
    private String product_name;
    private String sale_price;
    private String picture;
    private String volume;
    /**
     * The getter for this boolean is getSelect_status rather than an "is" form, and the same holds
     * for invalid_status.
     */
    private boolean select_status;
    /**
     * Point data uses three types: point_tag as a boolean, point_value as a String and
     * point_amount as an int.
     */
    private int point_amount;
    private String freight_mode;
    private boolean invalid_status;
    /**
     * freight_mode and freight_mode_id are stored separately and are never derived from each
     * other.
     */
    private String freight_mode_id;
    private String bar_code;
    private String tag_image;
    /**
     * Stored as text exactly as received; no date parsing happens in this class.
     */
    private String add_time;
    /**
     * Holds any number of tag strings, and it is null until setPromotion_tags is called.
     */
    private List<String> promotion_tags;
    //积分商品标识
    private boolean point_tag;
    private String point_value;
    private String storage_type;

    public boolean isPoint_tag() {
        return point_tag;
    }

    public void setPoint_tag(boolean point_tag) {
        this.point_tag = point_tag;
    }

    public String getPoint_value() {
        return point_value;
    }

    public void setPoint_value(String point_value) {
        this.point_value = point_value;
    }

    public int getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(int point_amount) {
        this.point_amount = point_amount;
    }

    public void setStorage_type(String storage_type) {
        this.storage_type = storage_type;
    }

    public String getStorage_type() {
        return storage_type;
    }

    public void setPromotion_tags(List<String> promotion_tags) {
        this.promotion_tags = promotion_tags;
    }

    /**
     * Returns the stored list reference itself, so edits by the caller change this item's tags
     * too.
     */
    public List<String> getPromotion_tags() {
        return promotion_tags;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setAppoint_shop_code(String appoint_shop_code) {
        this.appoint_shop_code = appoint_shop_code;
    }

    public String getAppoint_shop_code() {
        return appoint_shop_code;
    }

    public void setInvalid_reason(String invalid_reason) {
        this.invalid_reason = invalid_reason;
    }

    public String getInvalid_reason() {
        return invalid_reason;
    }

    /**
     * Assigns the value as given; updating the cart totals in CarResponseData is up to the caller.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setMember_limit_count(int member_limit_count) {
        this.member_limit_count = member_limit_count;
    }

    public int getMember_limit_count() {
        return member_limit_count;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
    }

    public void setOrder_limit_count(int order_limit_count) {
        this.order_limit_count = order_limit_count;
    }

    public int getOrder_limit_count() {
        return order_limit_count;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }

    public String getSpu_code() {
        return spu_code;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolume() {
        return volume;
    }

    public void setSelect_status(boolean select_status) {
        this.select_status = select_status;
    }

    /**
     * Returns the selection flag; false until setSelect_status(true) is called.
     */
    public boolean getSelect_status() {
        return select_status;
    }

    public void setFreight_mode(String freight_mode) {
        this.freight_mode = freight_mode;
    }

    public String getFreight_mode() {
        return freight_mode;
    }

    public void setInvalid_status(boolean invalid_status) {
        this.invalid_status = invalid_status;
    }

    /**
     * False until set; the item stays in whatever list holds it regardless of this flag.
     */
    public boolean getInvalid_status() {
        return invalid_status;
    }

    public void setFreight_mode_id(String freight_mode_id) {
        this.freight_mode_id = freight_mode_id;
    }

    public String getFreight_mode_id() {
        return freight_mode_id;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setTag_image(String tag_image) {
        this.tag_image = tag_image;
    }

    public String getTag_image() {
        return tag_image;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }
}
