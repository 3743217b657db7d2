/*
 * Holds a checkout response as a tree of plain Serializable holders. The top object carries a
 * numeric state code, a message and one CheckOutData. That CheckOutData holds a list of
 * CheckOutDataList groups, and each group holds its own list of GoodsList items. Every accessor
 * only reads or writes one field, so any totals, checks or null handling belong to the callers.
 * Because each nested type implements Serializable, the whole tree can go through Java
 * serialization, provided the List objects placed in it are serializable at runtime, as ArrayList
 * is.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * state_code, data and message are declared here, apart from anything BaseResponseData declares.
 * If the parent has fields with the same names, they are hidden rather than shared.
 */
public class CheckOutBean extends BaseResponseData implements Serializable {

    /**
     * An int, so a response that never sets it reads as 0; a missing code cannot be told apart
     * from an explicit 0.
     */
    private int state_code;
    /**
     * Null until setData is called, and getData returns it as is, so callers must check it before
     * calling getList.
     */
    private CheckOutData data;
    private String message;

    /**
     * With JavaBean introspection, the accessor name State_code decapitalizes to the property name
     * state_code, matching the field.
     */
    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public int getState_code() {
        return state_code;
    }

    public void setData(CheckOutData data) {
        this.data = data;
    }

    public CheckOutData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static, so it keeps no reference to an enclosing CheckOutBean and can be created and
     * serialized on its own.
     */
    public static class CheckOutData implements Serializable{
        /**
         * Null until set. A null list and an empty list are different states here, and both reach
         * callers unchanged.
         */
        private List<CheckOutDataList> list;

        public void setList(List<CheckOutDataList> list) {
            this.list = list;
        }

        public List<CheckOutDataList> getList() {
            return list;
        }
    }


    /**
     * One group within the checkout: amounts, delivery fields and flags for a set of goods, with
     * the goods themselves in goods_list.
     */
    public static class CheckOutDataList implements Serializable {

        private String checkout_id;
        /**
         * goods_original_amount, goods_amount and freight_amount are Strings, so arithmetic on
         * them needs parsing by the caller, and a missing value stays null rather than 0.
         */
        private String goods_original_amount;
        private String appoint_shop_code;
        private String goods_amount;
        private String delivery_mode_id;
        private String express_company;
        private String freight_amount;
        private String check_name;
        /**
         * goods_point_amount and goods_num are ints and point_tag is a boolean, so values never
         * set read as 0 and false.
         */
        private int goods_point_amount;
        private boolean point_tag;
        private int goods_num;

        /**
         * These accessors sit above the field they use. Java lets a method refer to a field
         * declared later in the class body, so the order has no effect.
         */
        public boolean isFast_goods_over_weight() {
            return fast_goods_over_weight;
        }

        public void setFast_goods_over_weight(boolean fast_goods_over_weight) {
            this.fast_goods_over_weight = fast_goods_over_weight;
        }

        //快递超重
        private boolean fast_goods_over_weight;
        //提示语
        private String fast_goods_over_weight_remark;
        public String getFast_goods_over_weight_remark() {
            return fast_goods_over_weight_remark;
        }

        public void setFast_goods_over_weight_remark(String fast_goods_over_weight_remark) {
            this.fast_goods_over_weight_remark = fast_goods_over_weight_remark;
        }

        /**
         * A separate message string from fast_goods_over_weight_remark; nothing here links the
         * two, so each one is set on its own.
         */
        private String over_weight_toast_remark;

        public String getOver_weight_toast_remark() {
            return over_weight_toast_remark;
        }

        public void setOver_weight_toast_remark(String over_weight_toast_remark) {
            this.over_weight_toast_remark = over_weight_toast_remark;
        }

        /**
         * Null until setGoods_list is called. The setter stores the caller's list itself, not a
         * copy, so later changes to that list show through getGoods_list.
         */
        private List<GoodsList> goods_list;

        public void setCheckout_id(String checkout_id) {
            this.checkout_id = checkout_id;
        }

        public String getCheckout_id() {
            return checkout_id;
        }

        public void setGoods_list(List<GoodsList> goods_list) {
            this.goods_list = goods_list;
        }

        public List<GoodsList> getGoods_list() {
            return goods_list;
        }

        /**
         * The setter takes any String, including null or text that is not a number; nothing here
         * checks the format.
         */
        public void setFreight_amount(String freight_amount) {
            this.freight_amount = freight_amount;
        }

        public String getFreight_amount() {
            return freight_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setAppoint_shop_code(String appoint_shop_code) {
            this.appoint_shop_code = appoint_shop_code;
        }

        public String getAppoint_shop_code() {
            return appoint_shop_code;
        }

        /**
         * goods_num is stored as given, with no check against the size or the summed number values
         * of goods_list.
         */
        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_original_amount(String goods_original_amount) {
            this.goods_original_amount = goods_original_amount;
        }

        public String getGoods_original_amount() {
            return goods_original_amount;
        }

        public void setDelivery_mode_id(String delivery_mode_id) {
            this.delivery_mode_id = delivery_mode_id;
        }

        public String getDelivery_mode_id() {
            return delivery_mode_id;
        }

        public void setCheck_name(String check_name) {
            this.check_name = check_name;
        }

        public String getCheck_name() {
            return check_name;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getExpress_company() {
            return express_company;
        }


        public int getGoods_point_amount() {
            return goods_point_amount;
        }

        public void setGoods_point_amount(int goods_point_amount) {
            this.goods_point_amount = goods_point_amount;
        }

        /**
         * This group-level flag is separate from GoodsList.point_tag; nothing in this file keeps
         * the two in step.
         */
        public boolean isPoint_tag() {
            return point_tag;
        }

        public void setPoint_tag(boolean point_tag) {
            this.point_tag = point_tag;
        }

    }

    /**
     * One line item in a group. Prices, fees, volume, storage type and add time are Strings;
     * stock, number, weight, points and limit counts are ints; status and point flags are
     * booleans.
     */
    public static class GoodsList implements Serializable {

        private String product_id;
        private String goods_id;
        private String product_name;
        private String sale_price;
        private String price;
        private String picture;
        private String shop_code;
        private String appoint_shop_code;
        /**
         * stock and number are independent ints with no check between them, so a number larger
         * than stock is stored as given.
         */
        private int stock;
        private int number;
        private String volume;
        private boolean select_status;
        private boolean invalid_status;
        private String freight_mode_id;
        private String delivery_type;
        private String freight_fee;
        private boolean point_tag;
        private int point_amount;
        //绝对限购
        private int member_limit_count;
        //相对限购
        private int order_limit_count;
        /**
         * spu_code, goods_id and product_id are three separate identifiers; nothing here derives
         * one from another.
         */
        private String spu_code;
        private int weight;
        /**
         * A list of plain strings that is null until set; the setter keeps the caller's list
         * rather than a copy.
         */
        private List<String> promotion_tags;
        private String bar_code;
        private String storage_type;
        private String tag_image;
        /**
         * invalid_reason is independent of invalid_status; no rule here makes one imply the other.
         */
        private String invalid_reason;
        /**
         * Kept as a String, so sorting by it compares text unless the caller parses it first.
         */
        private String add_time;

        public boolean isPoint_tag() {
            return point_tag;
        }

        public void setPoint_tag(boolean point_tag) {
            this.point_tag = point_tag;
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

        /**
         * The value is stored unchecked; 0 is also the default when the setter is never called, so
         * the two cases look the same.
         */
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
         * For a primitive boolean, JavaBean introspection accepts a get prefix as well as an is
         * prefix, so getSelect_status and getInvalid_status still expose the properties
         * select_status and invalid_status.
         */
        public boolean getSelect_status() {
            return select_status;
        }

        public void setInvalid_status(boolean invalid_status) {
            this.invalid_status = invalid_status;
        }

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
}
