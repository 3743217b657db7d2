/*
 * Describes one product: identifiers, brand, origin, shelf life, storage, sales unit and weight,
 * plus lists of detail entries and images. Eight of these values have a camelCase field and a
 * snake_case field, each with its own getter and setter and nothing keeping the pair in step, so
 * data set under one name reads null under the other. Every accessor only reads or writes its own
 * field.
 */
package com.bellaza.ole.shopping.model;

import java.util.List;

public class NewProductInfoProductData {
    private String productId;//SKU号,,
    private String specification;//规格,
    /**
     * goodsWeight is an int while weight below is a String; they are unrelated fields, and an
     * unset goodsWeight reads 0.
     */
    private int goodsWeight;//重量,,
    private String spuCode;
    private String volume;//容量,,
    private String component;//成分,,
    private String expirationDay;//保质期,,
    private String producingArea;//生产产地,,
    private String tagImage;
    private String name;
    private String brandName;//品牌名称
    private String weight;//商品重量
    private String salesUnit;//销售单位,,
    private String storageType;//存储方式,,
    /**
     * details and images are stored and returned by reference, so later changes to the caller's
     * list show through the getters; both are null until set.
     */
    private List<String> details;

    /**
     * Snake_case counterparts start here: spu_code, expiration_day, brand_name, producing_area,
     * storage_type, product_id, tag_image and sales_unit each have a camelCase field above with
     * separate accessors.
     */
    private String spu_code;
    private List<String> images;
    private String expiration_day;//保质期,
    private String brand_name;//品牌名称
    private String producing_area;//产地名称
    private String storage_type;
    private String product_id;//商品id,,
    private String tag_image;//商品标签,,
    private String sales_unit;
    /**
     * Accessors are not grouped by naming style, so a camelCase getter and its snake_case twin can
     * sit far apart in this class.
     */
    public int getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getTagImage() {
        return tagImage;
    }

    public void setTagImage(String tagImage) {
        this.tagImage = tagImage;
    }

    public String getExpirationDay() {
        return expirationDay;
    }

    public void setExpirationDay(String expirationDay) {
        this.expirationDay = expirationDay;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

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

    /**
     * Stores the text form of the weight; it does not update goodsWeight.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * specification, volume, component, name and weight have a single field each, with no twin in
     * the other naming style.
     */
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

    /**
     * Plain setter; an empty or null name is stored as given.
     */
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

    /**
     * The list passed in is kept as the same object, not copied.
     */
    public void setDetails(List<String> details) {
        this.details = details;
    }

    public List<String> getDetails() {
        return details;
    }

    public void setTag_image(String tag_image) {
        this.tag_image = tag_image;
    }

    public String getTag_image() {
        return tag_image;
    }
}
