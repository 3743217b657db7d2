/*
 * Holds an order checkout payload as plain mutable beans: the outer object carries a message
 * string, an int state code and one NewOrderData, and each nested static class models one part of
 * that payload. NewOrderData is the hub. It points to one AmounDtoData, PointDtoData, CartDtoData,
 * ShopDtoData and PaymentDetailsDtoData, to a list of Delivery_limit_list and to four
 * SelectCouponInfo lists. CartDtoData holds CartDtoGoodsListData lines, Delivery_limit_list holds
 * Limit_list entries and PaymentDetailsDtoData holds GoodslistData rows. Every method is a getter
 * or setter with no checks or derived values, so whatever fills the graph alone decides whether
 * its amounts, counts and flags agree; references stay null and primitives stay zero or false
 * until set, and no call order is required.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.personalcenter.model.SelectCouponInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope around NewOrderData. Nothing guards reads, so getData() returns null until
 * setData is called, and a chain such as getData().getAmount_dto() must check each link. No
 * serialVersionUID is declared here or in the nested classes, so the runtime derives one from each
 * class's structure, and adding or removing fields makes previously serialized forms fail to
 * deserialize with InvalidClassException.
 */
public class NewOrderResponse implements Serializable {

    private String message;
    private NewOrderData data;

    public void setMessage(String message) {
        this.message = message;
    }
    public void setData(NewOrderData data) {
        this.data = data;
    }
    public String getMessage() {
        return message;
    }

    /**
     * Primitive int, so a response whose code was never set reads 0, the same as an explicit 0;
     * nothing here tells the two apart.
     */
    private int state_code;

    /**
     * Under JavaBeans naming, the pair setState_code/getState_code exposes a property named
     * state_code, matching the field, because decapitalizing State_code lowers only its first
     * letter. The other underscore accessors in this file follow the same rule.
     */
    public void setState_code(int state_code) {
        this.state_code = state_code;
    }
    public int getState_code() {
        return state_code;
    }

    public NewOrderData getData() {
        return data;
    }
    /**
     * Central payload: every other nested type of this file is reachable from here, directly or
     * through a list. Serializing a NewOrderData also writes every non-null object it references,
     * including the SelectCouponInfo elements of the coupon lists. Each referenced object and list
     * must therefore be serializable, or writing fails with NotSerializableException.
     */
    public static class NewOrderData implements Serializable{

        /**
         * Money breakdown for the order; null until setAmount_dto is called, so any read of an
         * amount has to check it first.
         */
        private AmounDtoData amount_dto;
        private PointDtoData point_dto;
        private String token;
        private String checkout_id;
        private CartDtoData cart_info;
        private String leaveMessage;//留言
        private ShopDtoData shop_dto;
        private List<Delivery_limit_list> delivery_limit_list;
        /**
         * The accessors isUserPoint and setUserPoint expose, by JavaBeans naming, a property
         * called userPoint rather than isUserPoint; likewise isPickop maps to pickop and
         * isCanUsePoint to canUsePoint. Code that binds by property name and code that binds by
         * field name therefore see different keys.
         */
        private boolean isUserPoint;//否使用积分
        private boolean isPickop;//用户是否选择自提
        private PaymentDetailsDtoData payment_details_dto;
        /**
         * Independent of isUserPoint: no setter here changes one flag when the other is set, so
         * isUserPoint can be true while this flag is false unless the code filling the object
         * keeps them consistent.
         */
        private boolean isCanUsePoint;
        private int qh;

        public boolean isCanUsePoint() {
            return isCanUsePoint;
        }

        public void setCanUsePoint(boolean canUsePoint) {
            isCanUsePoint = canUsePoint;
        }

        public int getQh() {
            return qh;
        }
        public void setQh(int qh) {
            this.qh = qh;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        /**
         * Declared after its accessors, which has no effect on behaviour; like the other String
         * fields it is null until set.
         */
        private String order_type;

        public List<SelectCouponInfo> getUseless_goods_coupon() {
            return useless_goods_coupon;
        }

        public void setUseless_goods_coupon(List<SelectCouponInfo> useless_goods_coupon) {
            this.useless_goods_coupon = useless_goods_coupon;
        }

        public List<SelectCouponInfo> getGoods_coupon() {
            return goods_coupon;
        }

        public void setGoods_coupon(List<SelectCouponInfo> goods_coupon) {
            this.goods_coupon = goods_coupon;
        }

        public List<SelectCouponInfo> getFreight_coupon() {
            return freight_coupon;
        }

        public void setFreight_coupon(List<SelectCouponInfo> freight_coupon) {
            this.freight_coupon = freight_coupon;
        }

        public List<SelectCouponInfo> getUseless_freight_coupon() {
            return useless_freight_coupon;
        }

        public void setUseless_freight_coupon(List<SelectCouponInfo> useless_freight_coupon) {
            this.useless_freight_coupon = useless_freight_coupon;
        }

        /**
         * Four separate coupon lists, each null until set rather than empty, so iterate only after
         * a null check. Nothing links a pair: the same SelectCouponInfo may sit in both
         * goods_coupon and useless_goods_coupon unless the filler prevents it. The getters return
         * the stored list itself, so changes made through a returned list show in this object.
         */
        private List<SelectCouponInfo> useless_goods_coupon;
        private List<SelectCouponInfo> goods_coupon;
        private List<SelectCouponInfo> freight_coupon;
        private List<SelectCouponInfo> useless_freight_coupon;

        public int getSelectPosition() {
            return selectPosition;
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
        }

        /**
         * Plain int with no bounds check; it reads 0 until set, and nothing ties it to the size of
         * any list held here.
         */
        private int selectPosition;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        /**
         * Free-form String, null until set; no format is parsed or checked here.
         */
        private String times;

        public boolean isUserPoint() {
            return isUserPoint;
        }

        public void setUserPoint(boolean userPoint) {
            isUserPoint = userPoint;
        }

        public boolean isPickop() {
            return isPickop;
        }

        public void setPickop(boolean pickop) {
            isPickop = pickop;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        /**
         * Cart snapshot with its own goods_list; the setter stores the reference without copying,
         * so later changes to the passed object show here.
         */
        public void setCart_info(CartDtoData cart_info) {
            this.cart_info = cart_info;
        }
        public CartDtoData getCart_info() {
            return cart_info;
        }

        public void setShop_dto(ShopDtoData shop_dto) {
            this.shop_dto = shop_dto;
        }
        public ShopDtoData getShop_dto() {
            return shop_dto;
        }

        /**
         * Each entry covers one date and carries its own Limit_list windows, making this a
         * two-level list; either level may be null if never set.
         */
        public List<Delivery_limit_list> getDelivery_limit_list() {
            return delivery_limit_list;
        }

        public void setDelivery_limit_list(List<Delivery_limit_list> delivery_limit_list) {
            this.delivery_limit_list = delivery_limit_list;
        }

        /**
         * token and checkout_id are plain Strings with no validation; a null or empty value is
         * stored as given.
         */
        public void setToken(String token) {
            this.token = token;
        }
        public String getToken() {
            return token;
        }

        public void setAmount_dto(AmounDtoData amount_dto) {
            this.amount_dto = amount_dto;
        }
        public AmounDtoData getAmount_dto() {
            return amount_dto;
        }

        public void setCheckout_id(String checkout_id) {
            this.checkout_id = checkout_id;
        }
        public String getCheckout_id() {
            return checkout_id;
        }

        public void setPoint_dto(PointDtoData point_dto) {
            this.point_dto = point_dto;
        }
        public PointDtoData getPoint_dto() {
            return point_dto;
        }
        /**
         * Payment breakdown whose numbers are mostly boxed Double, unlike the primitive doubles in
         * AmounDtoData, so its absent values read null rather than 0.0.
         */
        public PaymentDetailsDtoData getPayment_details_dto() {
            return payment_details_dto;
        }
        public void setPayment_details_dto(PaymentDetailsDtoData payment_details_dto) {
            this.payment_details_dto = payment_details_dto;
        }
    }

    /**
     * Money breakdown for the order. Nearly every amount is a primitive double, so an unset amount
     * reads 0.0 and cannot be told apart from a real zero. Binary doubles also hold decimals
     * inexactly (0.1 + 0.2 gives 0.30000000000000004), so sums of these fields need rounding
     * before display or comparison. Each key in the sample below has a field of the same name;
     * payable_freight_fee and package_amount do not appear in the sample.
     */
    public static class AmounDtoData implements Serializable{
        /**
         *"activity_freight_discount":0,//活动运费优惠金额
         "payable_amount":131.7, //应付金额
         "goods_coupon_amount":0, //商品优惠券金额
         "goods_amount":99, //商品金额
         "point_amount":0.00, //积分抵减金额
         "total_discount_amount":22, //商品总折扣金额
         "freight_fee":4.7, //运输总价
         "reality_amount":99, //实付金额
         "freight_coupon_amount":0, //运费优惠券金额
         "goods_discount_amount":0,//商品折扣金额
         "package_fee":5, //打包费
         "freight_discount_amount":0,
         "point_exchange_amount"：“0”,//积分兑换金额
         “point_exchange_value”:"0"//需要兑换的积分
         */

        public int getPoint_exchange_value() {
            return point_exchange_value;
        }

        public void setPoint_exchange_value(int point_exchange_value) {
            this.point_exchange_value = point_exchange_value;
        }

        /**
         * Held as an int, so only whole point counts fit and a fractional value cannot be stored;
         * it starts at 0.
         */
        private int point_exchange_value;

        public double getPoint_exchange_amount() {
            return point_exchange_amount;
        }

        public void setPoint_exchange_amount(double point_exchange_amount) {
            this.point_exchange_amount = point_exchange_amount;
        }

        /**
         * Money counterpart of point_exchange_value, a double that reads 0.0 until set; nothing
         * here derives one from the other, so each is set separately.
         */
        private double point_exchange_amount;

        /**
         * Overload taking an int: it writes the same double field as the double overload, widening
         * for example 3 to 3.0. An int argument binds here and a double argument binds to the
         * other overload; either way getFreight_coupon_amount returns a double.
         */
        public void setFreight_coupon_amount(int freight_coupon_amount) {
            this.freight_coupon_amount = freight_coupon_amount;
        }

        /**
         * package_amount is separate from package_fee: setting one leaves the other unchanged, and
         * only package_fee appears in the sample above.
         */
        public double getPackage_amount() {
            return package_amount;
        }

        public void setPackage_amount(double package_amount) {
            this.package_amount = package_amount;
        }

        public double getFreight_coupon_amount() {
            return freight_coupon_amount;
        }

        public void setFreight_coupon_amount(double freight_coupon_amount) {
            this.freight_coupon_amount = freight_coupon_amount;
        }

        public double getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(double goods_amount) {
            this.goods_amount = goods_amount;
        }

        public double getTotal_discount_amount() {
            return total_discount_amount;
        }

        public void setTotal_discount_amount(double total_discount_amount) {
            this.total_discount_amount = total_discount_amount;
        }

        /**
         * Unlike freight_fee, this freight value is a String, so arithmetic needs parsing first.
         * Double.parseDouble throws NullPointerException on the null it holds before being set,
         * and NumberFormatException on non-numeric text.
         */
        public String getPayable_freight_fee() {
            return payable_freight_fee;
        }

        public void setPayable_freight_fee(String payable_freight_fee) {
            this.payable_freight_fee = payable_freight_fee;
        }

        public double getFreight_fee() {
            return freight_fee;
        }

        public void setFreight_fee(double freight_fee) {
            this.freight_fee = freight_fee;
        }

        public double getGoods_coupon_amount() {
            return goods_coupon_amount;
        }

        public void setGoods_coupon_amount(double goods_coupon_amount) {
            this.goods_coupon_amount = goods_coupon_amount;
        }

        public double getGoods_discount_amount() {
            return goods_discount_amount;
        }

        public void setGoods_discount_amount(double goods_discount_amount) {
            this.goods_discount_amount = goods_discount_amount;
        }

        public double getActivity_freight_discount() {
            return activity_freight_discount;
        }

        public void setActivity_freight_discount(double activity_freight_discount) {
            this.activity_freight_discount = activity_freight_discount;
        }

        public double getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(double point_amount) {
            this.point_amount = point_amount;
        }

        /**
         * Stored as delivered: nothing here recomputes it from goods_amount, the fees and the
         * discounts, so it keeps the last value set even if those fields change.
         */
        public double getPayable_amount() {
            return payable_amount;
        }

        public void setPayable_amount(double payable_amount) {
            this.payable_amount = payable_amount;
        }

        /**
         * Kept apart from payable_amount with no link between them; each holds only its own set
         * value.
         */
        public double getReality_amount() {
            return reality_amount;
        }

        public void setReality_amount(double reality_amount) {
            this.reality_amount = reality_amount;
        }

        public double getFreight_discount_amount() {
            return freight_discount_amount;
        }

        public void setFreight_discount_amount(double freight_discount_amount) {
            this.freight_discount_amount = freight_discount_amount;
        }

        public double getPackage_fee() {
            return package_fee;
        }

        public void setPackage_fee(double package_fee) {
            this.package_fee = package_fee;
        }

        /**
         * Backing fields for the accessors above. As primitive doubles they start at 0.0, while
         * payable_freight_fee, the one String, starts null.
         */
        private double goods_amount;

        private double package_amount;
        private double total_discount_amount;
        private String payable_freight_fee;
        private double freight_fee;
        private double goods_coupon_amount;
        private double goods_discount_amount;
        private double activity_freight_discount;
        private double point_amount;
        private double payable_amount;
        private double reality_amount;
        private double freight_discount_amount;
        private double package_fee;
        private double freight_coupon_amount;
    }

    /**
     * Point figures: the three point counts are ints that start at 0, while pay_amount is a String
     * that starts null, so the money side needs parsing before any arithmetic.
     */
    public static class PointDtoData implements Serializable{

        public int getInsufficient_point() {
            return insufficient_point;
        }

        public void setInsufficient_point(int insufficient_point) {
            this.insufficient_point = insufficient_point;
        }

        /**
         * A separate int with no link to member_point or pay_point; nothing here computes it from
         * them.
         */
        private int insufficient_point;
        private int pay_point;
        private int member_point;

        public void setPay_point(int pay_point) {
            this.pay_point = pay_point;
        }
        public int getPay_point() {
            return pay_point;
        }

        public void setMember_point(int member_point) {
            this.member_point = member_point;
        }
        public int getMember_point() {
            return member_point;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }
        public String getPay_amount() {
            return pay_amount;
        }
        private String pay_amount;
    }

    public static class CartDtoData implements Serializable{

        public Boolean getShow_over_weight() {
            return show_over_weight;
        }

        public void setShow_over_weight(Boolean show_over_weight) {
            this.show_over_weight = show_over_weight;
        }

        /**
         * A boxed Boolean initialised to false, so it reads false until set.
         * setShow_over_weight(null) is accepted, after which the getter returns null, and unboxing
         * it into a boolean, as in an if condition, throws NullPointerException.
         */
        private Boolean  show_over_weight = false;

        public int getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(int point_amount) {
            this.point_amount = point_amount;
        }

        /**
         * An int here, while AmounDtoData.point_amount is a double; the two share a name but are
         * separate fields of different types.
         */
        private int point_amount;

        public void setGoods_list(List<CartDtoGoodsListData> goods_list) {
            this.goods_list = goods_list;
        }
        public List<CartDtoGoodsListData> getGoods_list() {
            return goods_list;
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

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }
        public String getExpress_company() {
            return express_company;
        }

        /**
         * goods_num is an int starting at 0, whereas goods_amount and goods_original_amount are
         * Strings starting null. Nothing checks goods_num against the size of goods_list.
         */
        private int goods_num;
        private String goods_amount;

        private String appoint_shop_code;
        private String goods_original_amount;
        private String delivery_mode_id;
        /**
         * Cart lines; null until set, and the getter returns the stored list, not a copy.
         */
        private List<CartDtoGoodsListData> goods_list;
        private String express_company;

    }

    /**
     * One cart line. Its prices and freight fee are Strings, its counts and weight are ints and
     * its flags are primitive booleans, so unset counts read 0, unset flags read false and unset
     * text reads null.
     */
    public static class CartDtoGoodsListData implements Serializable{
        public String getStorage_type() {
            return storage_type;
        }

        public void setStorage_type(String storage_type) {
            this.storage_type = storage_type;
        }

        private String storage_type;
        public String getSpu_code() {
            return spu_code;
        }

        public void setSpu_code(String spu_code) {
            this.spu_code = spu_code;
        }

        private String spu_code;

        public List<String> getPromotion_tags() {
            return promotion_tags;
        }

        public void setPromotion_tags(List<String> promotion_tags) {
            this.promotion_tags = promotion_tags;
        }

        /**
         * List of free-text tags, null until set; the getter returns the stored list itself.
         */
        private List<String> promotion_tags;
        public int getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(int point_amount) {
            this.point_amount = point_amount;
        }

        private int point_amount;
        public boolean isPoint_tag() {
            return point_tag;
        }

        public void setPoint_tag(boolean point_tag) {
            this.point_tag = point_tag;
        }

        /**
         * point_tag and point_amount are independent: a false tag does not force point_amount to
         * 0, and a positive amount does not set the tag.
         */
        private boolean point_tag;

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        /**
         * shop_code and appoint_shop_code are two separate Strings; setting one never fills the
         * other.
         */
        private String shop_code;

        public String getAppoint_shop_code() {
            return appoint_shop_code;
        }

        public void setAppoint_shop_code(String appoint_shop_code) {
            this.appoint_shop_code = appoint_shop_code;
        }

        private String appoint_shop_code;

        /**
         * An int, so only whole values fit; it starts at 0.
         */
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

        public void setInvalid_reason(String invalid_reason) {
            this.invalid_reason = invalid_reason;
        }
        public String getInvalid_reason() {
            return invalid_reason;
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

        public void setNumber(int number) {
            this.number = number;
        }
        public int getNumber() {
            return number;
        }

        public void setSelect_status(boolean select_status) {
            this.select_status = select_status;
        }
        /**
         * Boolean getter named with get rather than is; JavaBeans accepts both for a primitive
         * boolean, so the property is still select_status, and the same holds for
         * getInvalid_status.
         */
        public boolean getSelect_status() {
            return select_status;
        }

        public void setFreight_fee(String freight_fee) {
            this.freight_fee = freight_fee;
        }
        public String getFreight_fee() {
            return freight_fee;
        }

        public void setInvalid_status(boolean invalid_status) {
            this.invalid_status = invalid_status;
        }
        public boolean getInvalid_status() {
            return invalid_status;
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

        public void setStock(int stock) {
            this.stock = stock;
        }
        public int getStock() {
            return stock;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
        public String getAdd_time() {
            return add_time;
        }

        /**
         * sale_price, price and freight_fee are Strings and need parsing before use in sums, while
         * number and stock are ints.
         */
        private String goods_id;
        private String invalid_reason;
        private String product_name;
        private String sale_price;
        private String picture;
        private String volume;
        private int number;
        private boolean select_status;

        private int weight;
        private String freight_fee;
        private boolean invalid_status;
        private String price;

        private String delivery_type;
        private String product_id;
        private String freight_mode_id;
        private String bar_code;
        /**
         * stock and number are independent ints; nothing here keeps number at or below stock.
         */
        private int stock;
        private String add_time;
    }

    /**
     * Shop record of identifiers, location and service data, nearly all held as Strings, with
     * is_train, bu_id and shop_format_id as ints and pickup_type as a list of boxed Integers.
     */
    public static class ShopDtoData implements Serializable{

        public List<Integer> getPickup_type() {
            return pickup_type;
        }

        public void setPickup_type(List<Integer> pickup_type) {
            this.pickup_type = pickup_type;
        }

        /**
         * Boxed Integer elements: a null element is allowed, and unboxing it into an int throws
         * NullPointerException.
         */
        private List<Integer> pickup_type;
        public void setRetail_brand_id(String retail_brand_id) {
            this.retail_brand_id = retail_brand_id;
        }
        public String getRetail_brand_id() {
            return retail_brand_id;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }
        public String getShop_code() {
            return shop_code;
        }

        /**
         * Coordinates are Strings; numeric use needs parsing, which fails on the null they hold
         * before being set.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
        public String getLatitude() {
            return latitude;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
        public String getChannel() {
            return channel;
        }

        public void setCashier_name(String cashier_name) {
            this.cashier_name = cashier_name;
        }
        public String getCashier_name() {
            return cashier_name;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }
        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_bu_name(String province_bu_name) {
            this.province_bu_name = province_bu_name;
        }
        public String getProvince_bu_name() {
            return province_bu_name;
        }

        public void setIs_train(int is_train) {
            this.is_train = is_train;
        }
        public int getIs_train() {
            return is_train;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
        public String getCity_name() {
            return city_name;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }
        public String getPos_id() {
            return pos_id;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
        public String getContact() {
            return contact;
        }

        public void setBu_id(int bu_id) {
            this.bu_id = bu_id;
        }
        public int getBu_id() {
            return bu_id;
        }

        public void setDelivery_radius(String delivery_radius) {
            this.delivery_radius = delivery_radius;
        }
        public String getDelivery_radius() {
            return delivery_radius;
        }

        public void setTouch_point_id(String touch_point_id) {
            this.touch_point_id = touch_point_id;
        }
        public String getTouch_point_id() {
            return touch_point_id;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
        public String getLongitude() {
            return longitude;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }
        public String getService_time() {
            return service_time;
        }

        public void setSelf_pick_state(String self_pick_state) {
            this.self_pick_state = self_pick_state;
        }
        public String getSelf_pick_state() {
            return self_pick_state;
        }

        public void setCashier_id(String cashier_id) {
            this.cashier_id = cashier_id;
        }
        public String getCashier_id() {
            return cashier_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public String getAddress() {
            return address;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }
        public String getArea_code() {
            return area_code;
        }

        public void setSys_shop_id(String sys_shop_id) {
            this.sys_shop_id = sys_shop_id;
        }
        public String getSys_shop_id() {
            return sys_shop_id;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
        public String getShop_name() {
            return shop_name;
        }

        public void setErp_code(String erp_code) {
            this.erp_code = erp_code;
        }
        public String getErp_code() {
            return erp_code;
        }

        public void setSchedule_code(String schedule_code) {
            this.schedule_code = schedule_code;
        }
        public String getSchedule_code() {
            return schedule_code;
        }

        public void setShop_touch_points(String shop_touch_points) {
            this.shop_touch_points = shop_touch_points;
        }
        public String getShop_touch_points() {
            return shop_touch_points;
        }

        public void setVango_shop(String vango_shop) {
            this.vango_shop = vango_shop;
        }
        public String getVango_shop() {
            return vango_shop;
        }

        public void setShop_format_id(int shop_format_id) {
            this.shop_format_id = shop_format_id;
        }
        public int getShop_format_id() {
            return shop_format_id;
        }

        public void setShop_area_code(String shop_area_code) {
            this.shop_area_code = shop_area_code;
        }
        public String getShop_area_code() {
            return shop_area_code;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
        public String getCity_id() {
            return city_id;
        }

        private String retail_brand_id;
        private String shop_code;
        private String latitude;
        private String channel;
        private String cashier_name;
        private String province_code;
        private String province_bu_name;
        /**
         * is_train, bu_id and shop_format_id are primitive ints, so an unset value reads 0 rather
         * than null, unlike the String fields around them.
         */
        private int is_train;
        private String city_name;
        private String pos_id;
        private String contact;
        private int bu_id;
        private String delivery_radius;
        private String touch_point_id;
        private String longitude;
        private String service_time;
        private String self_pick_state;
        private String cashier_id;
        private String address;
        private String area_code;
        private String sys_shop_id;
        private String shop_name;
        private String erp_code;
        private String schedule_code;
        private String shop_touch_points;
        private String vango_shop;
        private int shop_format_id;
        private String shop_area_code;
        private String status;
        private String city_id;

    }

    /**
     * One date's delivery limits: date and exhibition are Strings stored as given, and limit_list
     * holds that date's windows.
     */
    public static class Delivery_limit_list implements Serializable{

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getExhibition() {
            return exhibition;
        }

        public void setExhibition(String exhibition) {
            this.exhibition = exhibition;
        }

        public List<Limit_list> getLimit_list() {
            return limit_list;
        }

        public void setLimit_list(List<Limit_list> limit_list) {
            this.limit_list = limit_list;
        }

        private String date;
        private String exhibition;
        /**
         * Null until set; entries keep the order they were supplied in, since nothing here sorts
         * them.
         */
        private List<Limit_list> limit_list;

    }

    /**
     * One window within a date. start and end are Strings that are neither parsed nor compared
     * here, so a window whose end precedes its start is stored as is; number is an int starting at
     * 0.
     */
    public static class Limit_list implements Serializable{

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        private String delivery_type;
        private String start;
        private String end;
        private int number;
    }

    /**
     * Payment breakdown with boxed Double numbers, so each reads null until set; reading one into
     * a primitive, as in double d = getTotaldisc(), throws NullPointerException when it is null.
     * The String lists and the GoodslistData rows are also null until set.
     */
    public static class PaymentDetailsDtoData implements Serializable{
        private String sheetid;

        private Double gift_limit_qty;
        private List<String> online_gift_list;
        private Double totaldisc;
        private List<String> discount_pay_list;
        private String posid;
        /**
         * A Double, so a whole value such as 3 is held as 3.0.
         */
        private Double levelid;
        private List<String> gift_pop_describe;
        private String shopid;
        private String list_no;
        private List<GoodslistData> goodslist;
        private String memberid;
        private Double collection_money;
        private Double reality_money;
        /**
         * point_deduct_money, point_pay, collection_money, reality_money and residue_money are
         * five separate Doubles; none is computed from the others here.
         */
        private Double point_deduct_money;

        public Double getResidue_money() {
            return residue_money;
        }

        public void setResidue_money(Double residue_money) {
            this.residue_money = residue_money;
        }

        private Double residue_money;

        public Double getPoint_deduct_money() {
            return point_deduct_money;
        }

        public void setPoint_deduct_money(Double point_deduct_money) {
            this.point_deduct_money = point_deduct_money;
        }


        public Double getCollection_money() {
            return collection_money;
        }

        public void setCollection_money(Double collection_money) {
            this.collection_money = collection_money;
        }
        public Double getPoint_pay() {
            return point_pay;
        }

        public void setPoint_pay(Double point_pay) {
            this.point_pay = point_pay;
        }

        public Double getReality_money() {
            return reality_money;
        }

        public void setReality_money(Double reality_money) {
            this.reality_money = reality_money;
        }
        /**
         * Declared after its accessors, which Java allows; like the other Double fields it starts
         * null.
         */
        private Double point_pay;

        public void setGift_limit_qty(Double gift_limit_qty) {
            this.gift_limit_qty = gift_limit_qty;
        }
        public Double getGift_limit_qty() {
            return gift_limit_qty;
        }

        public void setOnline_gift_list(List<String> online_gift_list) {
            this.online_gift_list = online_gift_list;
        }
        public List<String> getOnline_gift_list() {
            return online_gift_list;
        }

        public void setTotaldisc(Double totaldisc) {
            this.totaldisc = totaldisc;
        }
        public Double getTotaldisc() {
            return totaldisc;
        }

        public void setDiscount_pay_list(List<String> discount_pay_list) {
            this.discount_pay_list = discount_pay_list;
        }
        public List<String> getDiscount_pay_list() {
            return discount_pay_list;
        }

        public void setPosid(String posid) {
            this.posid = posid;
        }
        public String getPosid() {
            return posid;
        }

        public void setLevelid(Double levelid) {
            this.levelid = levelid;
        }
        public Double getLevelid() {
            return levelid;
        }

        public void setGift_pop_describe(List<String> gift_pop_describe) {
            this.gift_pop_describe = gift_pop_describe;
        }
        public List<String> getGift_pop_describe() {
            return gift_pop_describe;
        }

        public void setSheetid(String sheetid) {
            this.sheetid = sheetid;
        }
        public String getSheetid() {
            return sheetid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }
        public String getShopid() {
            return shopid;
        }

        public void setList_no(String list_no) {
            this.list_no = list_no;
        }
        public String getList_no() {
            return list_no;
        }

        /**
         * Stored by reference; the getter returns the same list object, so changes made through it
         * show in this holder.
         */
        public void setGoodslist(List<GoodslistData> goodslist) {
            this.goodslist = goodslist;
        }
        public List<GoodslistData> getGoodslist() {
            return goodslist;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }
        public String getMemberid() {
            return memberid;
        }

    }

    //产品数据集合
    public static class GoodslistData implements Serializable {
        /**
         * amount, item_value and price are primitive doubles starting at 0.0, unlike the nullable
         * Doubles of PaymentDetailsDtoData; seq is an int starting at 0, and the rest are Strings
         * starting null.
         */
        private String goodsno;
        private double amount;
        private String goodsid;
        private String item_type;
        private String gname;
        private double item_value;
        private String deptno;
        private String v_type;
        private String dt;
        private String use_goodsno;
        private String saletype;
        private double price;
        private String x;
        private String p_type;
        private String groupno;
        /**
         * seq is an int and seqid a String; they are separate fields and nothing here keeps them
         * in step.
         */
        private int seq;
        private String seqid;

        public void setGoodsno(String goodsno) {
            this.goodsno = goodsno;
        }
        public String getGoodsno() {
            return goodsno;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
        public double getAmount() {
            return amount;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }
        public String getGoodsid() {
            return goodsid;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }
        public String getItem_type() {
            return item_type;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }
        public String getGname() {
            return gname;
        }

        public void setItem_value(double item_value) {
            this.item_value = item_value;
        }
        public double getItem_value() {
            return item_value;
        }

        public void setDeptno(String deptno) {
            this.deptno = deptno;
        }
        public String getDeptno() {
            return deptno;
        }

        public void setV_type(String v_type) {
            this.v_type = v_type;
        }
        public String getV_type() {
            return v_type;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }
        public String getDt() {
            return dt;
        }

        public void setUse_goodsno(String use_goodsno) {
            this.use_goodsno = use_goodsno;
        }
        public String getUse_goodsno() {
            return use_goodsno;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
        }
        public String getSaletype() {
            return saletype;
        }

        /**
         * Stores the price as given; nothing here relates price, amount and item_value, so amount
         * is not recomputed when the price changes.
         */
        public void setPrice(double price) {
            this.price = price;
        }
        public double getPrice() {
            return price;
        }

        public void setX(String x) {
            this.x = x;
        }
        public String getX() {
            return x;
        }

        public void setP_type(String p_type) {
            this.p_type = p_type;
        }
        public String getP_type() {
            return p_type;
        }

        public void setGroupno(String groupno) {
            this.groupno = groupno;
        }
        public String getGroupno() {
            return groupno;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
        public int getSeq() {
            return seq;
        }

        public void setSeqid(String seqid) {
            this.seqid = seqid;
        }
        public String getSeqid() {
            return seqid;
        }

    }
}
