/*
 * Read-only product record covering pictures, naming, supplier and brand, pricing, stock and
 * storage details. Stock is held twice, as the count stock and the flag hasStock; the two are
 * filled independently and no code here derives one from the other.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.List;

public class DataBeans implements Serializable {
    private List<String> picUrlList;
    private String productName;
    private String supplierName;
    private String supplierCode;
    private String storeType;
    private int stock;
    /**
     * The only nested object in the record; null when no POS price came with it.
     */
    private PosPriceBean posPrice;
    /**
     * Kept as a String, unlike the structured posPrice, so any arithmetic needs parsing first.
     */
    private String costPrice;
    private String supplierLogoUrl;
    /**
     * The description arrives as a list of lines rather than one text block.
     */
    private List<String> description;
    private String brandName;
    private String salesUnit;
    private String specifications;
    private String origin;
    private String qadays;
    private String storageType;
    private String iconUrl;
    private boolean hasStock;

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getProductName() {
        return productName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getStoreType() {
        return storeType;
    }

    public int getStock() {
        return stock;
    }

    public PosPriceBean getPosPrice() {
        return posPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getSupplierLogoUrl() {
        return supplierLogoUrl;
    }

    public List<String> getDescription() {
        return description;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getOrigin() {
        return origin;
    }

    public String getQadays() {
        return qadays;
    }

    public String getStorageType() {
        return storageType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * A boolean read through a get-prefixed getter; false here also covers an absent value.
     */
    public boolean getHasStock() {
        return hasStock;
    }
}
