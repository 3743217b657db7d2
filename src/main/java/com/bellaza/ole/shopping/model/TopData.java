/*
 * Models a paged product-listing reply: TopData holds status fields and one TopDataBean, whose
 * items and products lists hold TopDataItemsBean entries that in turn point to a ProductBean, shop
 * data and Goods. All nested types are static, so each can be built on its own, and every member
 * is a bare field with a getter and setter that do no checking or conversion. Several values exist
 * twice under snake_case and camelCase names (for example shop_code and shopCode). Each name is
 * its own field, so a caller must read the same spelling that was filled.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.util.List;

public class TopData extends BaseResponseData {

    /**
     * returncode is a string and state_code an int; they are separate fields and neither setter
     * derives one from the other.
     */
    private String returncode;
    private int state_code;
    /**
     * Null until setData runs, so callers reaching data.getItems() must check this step first.
     */
    private TopDataBean data;
    private String message;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public int getState_code() {
        return state_code;
    }

    public void setData(TopDataBean data) {
        this.data = data;
    }

    public TopDataBean getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Paging block: per_page, total and page are ints, while total_page is a string.
     */
    public static class TopDataBean {

        private int per_page;
        /**
         * Because total_page is a string, comparing it with the int page (for example page 3
         * against "5") requires the caller to parse it first; a null or non-numeric value would
         * make that parse fail.
         */
        private String total_page;
        private int total;
        private int page;
        private List<TopDataItemsBean> items;
        /**
         * items and products are two separate lists of the same type; filling one leaves the other
         * null.
         */
        private List<TopDataItemsBean> products;

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setItems(List<TopDataItemsBean> items) {
            this.items = items;
        }

        public List<TopDataItemsBean> getItems() {
            return items;
        }

        public List<TopDataItemsBean> getProducts() {
            return products;
        }

        public void setProducts(List<TopDataItemsBean> products) {
            this.products = products;
        }
    }

    /**
     * One listing row that bundles a product, its shop and its goods data; any of them may be null
     * if its setter was never called.
     */
    public static class TopDataItemsBean {

        private ProductBean product;
        /**
         * product_shop and productShop are two distinct fields of the same type, each with its own
         * accessor pair, so reading one never returns data stored in the other.
         */
        private Product_shop product_shop;
        private Product_shop productShop;
        private Goods goods;

        /**
         * Reads only the camelCase field; getProduct_shop reads the snake_case one.
         */
        public Product_shop getProductShop() {
            return productShop;
        }

        public void setProductShop(Product_shop productShop) {
            this.productShop = productShop;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setGoods(Goods goods) {
            this.goods = goods;
        }

        public Goods getGoods() {
            return goods;
        }

        public void setProduct_shop(Product_shop product_shop) {
            this.product_shop = product_shop;
        }

        public Product_shop getProduct_shop() {
            return product_shop;
        }

    }

    /**
     * Shop reference for a row: shopCode and shop_code are stored apart, as are shop_type and
     * shop_name, which have only snake_case accessors.
     */
    public static class Product_shop {

        private String shopCode;
        private String shop_code;
        private String shop_type;
        private String shop_name;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

    /**
     * Sale-side data for a row, with several values held twice: goodsId/goods_id,
     * salePrice/sale_price, stockState/stock_state, promotionTags/promotion_tags and
     * appointTag/appoint_tag.
     */
    public static class Goods {

        /**
         * Defaults to false like stock_state; the two flags are set separately, so they can
         * disagree if only one is filled.
         */
        private boolean stockState;
        /**
         * String form of the sale price, whereas sale_price below is a double; a value set through
         * setSalePrice does not change getSale_price, which stays 0.0.
         */
        private String salePrice;
        private String goodsId;
        private String service_promise;
        private List<String> promotion_tags;
        private List<String> promotionTags;
        private String appoint_tag;
        private String appointTag;
        /**
         * A double that defaults to 0.0, so an unset price reads the same as a price of zero.
         */
        private double price;
        private String goods_id;
        private String delivery_tip;
        /**
         * Stock count kept as a string, unlike the numeric price fields; any arithmetic on it
         * needs parsing by the caller.
         */
        private String stock;
        private double sale_price;
        private boolean stock_state;

        public String getAppointTag() {
            return appointTag;
        }

        public void setAppointTag(String appointTag) {
            this.appointTag = appointTag;
        }

        public List<String> getPromotionTags() {
            return promotionTags;
        }

        public void setPromotionTags(List<String> promotionTags) {
            this.promotionTags = promotionTags;
        }

        public void setStockState(boolean stockState) {
            this.stockState = stockState;
        }

        /**
         * Boolean read through a get prefix rather than is, as also done by getStock_state.
         */
        public boolean getStockState() {
            return stockState;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setService_promise(String service_promise) {
            this.service_promise = service_promise;
        }

        public String getService_promise() {
            return service_promise;
        }

        public void setPromotion_tags(List<String> promotion_tags) {
            this.promotion_tags = promotion_tags;
        }

        public List<String> getPromotion_tags() {
            return promotion_tags;
        }

        public void setAppoint_tag(String appoint_tag) {
            this.appoint_tag = appoint_tag;
        }

        public String getAppoint_tag() {
            return appoint_tag;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setDelivery_tip(String delivery_tip) {
            this.delivery_tip = delivery_tip;
        }

        public String getDelivery_tip() {
            return delivery_tip;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock() {
            return stock;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setStock_state(boolean stock_state) {
            this.stock_state = stock_state;
        }

        public boolean getStock_state() {
            return stock_state;
        }
    }

    /**
     * Descriptive product record: images and details are lists, every other value is a string, and
     * spuCode/spu_code, productId/product_id and tagImage/tag_image each exist as two separate
     * fields.
     */
    public static class ProductBean {

        private String storage_type;
        private List<String> images;
        private String expiration_day;
        private String spu_code;
        private String spuCode;

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        /**
         * Returns tagImage, not tag_image; declaring the accessors above their fields changes
         * nothing, since Java resolves fields regardless of order.
         */
        public String getTagImage() {
            return tagImage;
        }

        public void setTagImage(String tagImage) {
            this.tagImage = tagImage;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        private String weight;
        private String specification;
        private String brand_name;
        private String volume;
        private String component;
        private String producing_area;
        /**
         * product_id and productId below are independent; getProductId and getProduct_id each
         * return only their own field.
         */
        private String product_id;
        private String productId;
        private String name;
        private String sales_unit;
        private String tag_image;
        private String tagImage;
        /**
         * Null until set; the getter returns the stored list itself, so changes a caller makes to
         * it are seen by this bean.
         */
        private List<String> details;

        public void setStorage_type(String storage_type) {
            this.storage_type = storage_type;
        }

        public String getStorage_type() {
            return storage_type;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getImages() {
            return images;
        }

        public void setExpiration_day(String expiration_day) {
            this.expiration_day = expiration_day;
        }

        public String getExpiration_day() {
            return expiration_day;
        }

        public void setSpu_code(String spu_code) {
            this.spu_code = spu_code;
        }

        public String getSpu_code() {
            return spu_code;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeight() {
            return weight;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getSpecification() {
            return specification;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getVolume() {
            return volume;
        }

        public void setComponent(String component) {
            this.component = component;
        }

        public String getComponent() {
            return component;
        }

        public void setProducing_area(String producing_area) {
            this.producing_area = producing_area;
        }

        public String getProducing_area() {
            return producing_area;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSales_unit(String sales_unit) {
            this.sales_unit = sales_unit;
        }

        public String getSales_unit() {
            return sales_unit;
        }

        public void setDetails(List<String> details) {
            this.details = details;
        }

        public List<String> getDetails() {
            return details;
        }

        public void setTag_image(String tag_image) {
            this.tag_image = tag_image;
        }

        /**
         * Returns only the snake_case tag_image, leaving tagImage untouched.
         */
        public String getTag_image() {
            return tag_image;
        }
    }
}
