/*
 * Plain bean describing one product: identifiers, name and brand, category, storage and freight
 * codes, and lists of images and details. Every accessor passes values straight through without
 * validation, and the only defaults are Java's own: null for the strings and lists, 0 for the int
 * fields.
 */
package com.bellaza.ole.shopping.model;

import java.util.List;

public class PreProductBean {

    /**
     * id and productId are separate fields; nothing here links them or checks one against the
     * other.
     */
    private String id;
    private String productId;
    private String barcode;
    private String name;
    /**
     * Whole numbers only, so a fractional weight cannot be stored; an unset weight reads 0.
     */
    private int weight;
    private String salesUnit;
    private String channelBrand;
    private String brandName;
    private String storageType;
    private String spuCode;
    private String producingArea;
    private String specifications;
    private String shopCategoryId;
    private String marketCategory;
    /**
     * Separate from shopCategoryId and marketCategory; the three category fields are set and read
     * independently.
     */
    private String categoryId;
    /**
     * Primitive int, so a missing value reads 0 rather than null.
     */
    private int qadays;
    /**
     * String code kept as given; no format is enforced.
     */
    private String storeCode;
    private String freightModeId;
    /**
     * Primitive int returned unchanged; 0 is both the default and an explicit zero, so the two
     * cannot be told apart here.
     */
    private int type;
    /**
     * Both lists are null until set, so callers iterating them must check for null first.
     */
    private List<String> images;
    private List<String> details;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible through getImages().
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Behaves like setImages: the passed list is stored as is.
     */
    public void setDetails(List<String> details) {
        this.details = details;
    }

    public List<String> getDetails() {
        return details;
    }

    public void setChannelBrand(String channelBrand) {
        this.channelBrand = channelBrand;
    }

    public String getChannelBrand() {
        return channelBrand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setShopCategoryId(String shopCategoryId) {
        this.shopCategoryId = shopCategoryId;
    }

    public String getShopCategoryId() {
        return shopCategoryId;
    }

    public void setMarketCategory(String marketCategory) {
        this.marketCategory = marketCategory;
    }

    public String getMarketCategory() {
        return marketCategory;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setQadays(int qadays) {
        this.qadays = qadays;
    }

    public int getQadays() {
        return qadays;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setFreightModeId(String freightModeId) {
        this.freightModeId = freightModeId;
    }

    public String getFreightModeId() {
        return freightModeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
