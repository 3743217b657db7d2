/*
 * Holds one page of merchant product listings: four paging counters plus two item lists,
 * recommendResult of RecommendResultBean and result of ResultBean. Each item carries product,
 * stock, sales-count and supplier fields, a nested price record and a list of categories. The
 * class only stores what callers set. No member computes, validates or relates values, so page and
 * totalPage are never checked against totalNum or perPage. Every nested type is a static class
 * that implements Serializable, so a whole page can pass through Java serialization as one object
 * graph. The two item types are near copies that differ in weight's type, in their nested price
 * and category types, and in couponUseList's type inside the price record.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java computes one from each
 * class's structure. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to deserialize with InvalidClassException.
 */
public class MerchantProductInfo implements Serializable {
    
    /**
     * The paging counters are plain ints that default to 0, so an unset counter reads the same as
     * a real zero. None is derived from another or from the size of result, and a caller that
     * needs them consistent must set all four itself.
     */
    private int totalNum;
    private int perPage;
    /**
     * Stored exactly as given; this class does not fix whether the first page is 0 or 1.
     */
    private int page;
    private int totalPage;
    /**
     * Stays null until setRecommendResult is called. Serialization succeeds only if the list
     * object actually stored is itself serializable (ArrayList is), because List as an interface
     * does not extend Serializable.
     */
    private List<RecommendResultBean> recommendResult;
    /**
     * Kept apart from recommendResult with a different element type. The two item classes share no
     * supertype but Object and Serializable, so code that walks both lists must handle each type
     * on its own.
     */
    private List<ResultBean> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the very list that was set, not a copy, so edits made through it change this page's
     * contents.
     */
    public List<RecommendResultBean> getRecommendResult() {
        return recommendResult;
    }

    public void setRecommendResult(List<RecommendResultBean> recommendResult) {
        this.recommendResult = recommendResult;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the reference as passed, null included, without copying or checking its elements.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Used by both PosPriceBean and PosPriceBeanX through their popDetails lists, so a change here
     * affects recommended and regular items alike. Its fields are only stored and are never
     * combined with the item prices.
     */
    public static class PopDetailBean implements Serializable {

        /**
         * The freight amounts are whole-number longs, unlike the double prices on the item beans
         * and the String price on the price records. A fractional amount cannot be held here
         * unless the caller scales it first.
         */
        private long freightAmount;
        private String popDescribe;
        private long freightValue;

        public long getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(long freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getPopDescribe() {
            return popDescribe;
        }

        public void setPopDescribe(String popDescribe) {
            this.popDescribe = popDescribe;
        }

        public long getFreightValue() {
            return freightValue;
        }

        public void setFreightValue(long freightValue) {
            this.freightValue = freightValue;
        }
    }

    /**
     * One entry of recommendResult. It declares the same fields in the same order as ResultBean,
     * but weight is a double here, posPrice is a PosPriceBean and categories holds CategoriesBean.
     */
    public static class RecommendResultBean implements Serializable {

        private String shopCode;
        private String goodsId;
        private String productId;
        private String productName;
        /**
         * costPrice and price are binary doubles. Arithmetic on them can drift: 0.1 + 0.2 gives
         * 0.30000000000000004, so any totals or comparisons need rounding. Nothing here ties
         * either value to the String price inside posPrice.
         */
        private double costPrice;
        private double price;
        private String qadays;
        private String freightModeId;
        private String salesUnit;
        private String barCode;
        /**
         * A double here, while ResultBean keeps weight as an int. A value such as 1.5 fits here
         * but would lose its fraction if copied into ResultBean with a cast.
         */
        private double weight;
        private String spuCode;
        private String brandId;
        private String brandName;
        private String buId;
        /**
         * The count fields default to 0 when never set. integrationVolume below is the only one
         * held as a double.
         */
        private int salesVolume;
        private int addBuyVolume;
        private double integrationVolume;
        private int collectVolume;
        private int browsingVolume;
        private String id;
        /**
         * Null until set. Its own price is a String kept separately from the double price above,
         * and the two are not kept in step.
         */
        private PosPriceBean posPrice;
        private String specifications;
        private String storageType;
        private int priority;
        private String picUrl;
        /**
         * shelfTime is a plain String. Nothing here parses it or checks its format.
         */
        private String shelfTime;
        private String simpleDesc;
        private String storeType;
        /**
         * shelfStatus, hasStock and stock are independent. hasStock is not derived from stock, so
         * an item can hold stock 0 with hasStock true, and every one of them defaults to false or
         * 0.
         */
        private boolean shelfStatus;
        private boolean hasStock;
        private int stock;
        private String supplierCode;
        private String supplierName;
        private String supplierLogoUrl;
        /**
         * Defaults to false, so an item built without setHidden reads as not hidden.
         */
        private boolean hidden;
        private String origin;
        private int payVolume;
        /**
         * The three lists below stay null until their setters run. Their getters return the stored
         * list itself, not a copy.
         */
        private List<CategoriesBean> categories;
        private List<String> description;
        private List<String> picUrlList;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getQadays() {
            return qadays;
        }

        public void setQadays(String qadays) {
            this.qadays = qadays;
        }

        public String getFreightModeId() {
            return freightModeId;
        }

        public void setFreightModeId(String freightModeId) {
            this.freightModeId = freightModeId;
        }

        public String getSalesUnit() {
            return salesUnit;
        }

        public void setSalesUnit(String salesUnit) {
            this.salesUnit = salesUnit;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBuId() {
            return buId;
        }

        public void setBuId(String buId) {
            this.buId = buId;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getAddBuyVolume() {
            return addBuyVolume;
        }

        public void setAddBuyVolume(int addBuyVolume) {
            this.addBuyVolume = addBuyVolume;
        }

        public double getIntegrationVolume() {
            return integrationVolume;
        }

        public void setIntegrationVolume(double integrationVolume) {
            this.integrationVolume = integrationVolume;
        }

        public int getCollectVolume() {
            return collectVolume;
        }

        public void setCollectVolume(int collectVolume) {
            this.collectVolume = collectVolume;
        }

        public int getBrowsingVolume() {
            return browsingVolume;
        }

        public void setBrowsingVolume(int browsingVolume) {
            this.browsingVolume = browsingVolume;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public PosPriceBean getPosPrice() {
            return posPrice;
        }

        public void setPosPrice(PosPriceBean posPrice) {
            this.posPrice = posPrice;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getStorageType() {
            return storageType;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public void setShelfTime(String shelfTime) {
            this.shelfTime = shelfTime;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        /**
         * Boolean properties use the JavaBeans is-prefix, which yields the name isHasStock below
         * for the hasStock property.
         */
        public boolean isShelfStatus() {
            return shelfStatus;
        }

        public void setShelfStatus(boolean shelfStatus) {
            this.shelfStatus = shelfStatus;
        }

        public boolean isHasStock() {
            return hasStock;
        }

        public void setHasStock(boolean hasStock) {
            this.hasStock = hasStock;
        }

        /**
         * Returns the raw int. Negative values are not rejected anywhere in this class.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierLogoUrl() {
            return supplierLogoUrl;
        }

        public void setSupplierLogoUrl(String supplierLogoUrl) {
            this.supplierLogoUrl = supplierLogoUrl;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getPayVolume() {
            return payVolume;
        }

        public void setPayVolume(int payVolume) {
            this.payVolume = payVolume;
        }

        /**
         * Returns the same list object that setCategories received, or null if it was never
         * called.
         */
        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public List<String> getDescription() {
            return description;
        }

        public void setDescription(List<String> description) {
            this.description = description;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public void setPicUrlList(List<String> picUrlList) {
            this.picUrlList = picUrlList;
        }

        /**
         * Declared as a static nested class, so instances can be created without an enclosing
         * RecommendResultBean. It has the same three fields as CategoriesBeanX, but the two are
         * distinct types. parentId is only stored, and nothing here resolves it into another
         * category object.
         */
        public static class CategoriesBean implements Serializable {

            private String categoryId;
            private String categoryName;
            private String parentId;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Price record for a recommended item. All fields except v_type, popDetails and
         * couponSendList are Strings, price included. A caller that needs a number must parse it,
         * and Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        public static class PosPriceBean implements Serializable {

            private String price;
            /**
             * Field names with underscores are kept as they stand, and their accessors, such as
             * getItem_value, repeat them. A rename must change the field and both accessors
             * together.
             */
            private String item_value;
            private String use_goodsno;
            private String seq;
            private String couponSendTag;
            private String p_type;
            private String gname;
            private String plus_value;
            private String goodsid;
            private String deptno;
            /**
             * A String here but a List<?> in PosPriceBeanX, so code that reads this field cannot
             * be shared between the two price classes without a conversion.
             */
            private String couponUseList;
            private String groupno;
            private String couponUseTag;
            /**
             * The only int among the scalar fields. It defaults to 0 when never set.
             */
            private int v_type;
            /**
             * Elements are the shared top-level PopDetailBean, not a type nested in this class.
             */
            private List<PopDetailBean> popDetails;
            /**
             * Declared with a wildcard, so through this reference only null can be added and
             * elements read back as Object. Serializing the enclosing object also requires every
             * element to be serializable.
             */
            private List<?> couponSendList;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getItem_value() {
                return item_value;
            }

            public void setItem_value(String item_value) {
                this.item_value = item_value;
            }

            public String getUse_goodsno() {
                return use_goodsno;
            }

            public void setUse_goodsno(String use_goodsno) {
                this.use_goodsno = use_goodsno;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public String getCouponSendTag() {
                return couponSendTag;
            }

            public void setCouponSendTag(String couponSendTag) {
                this.couponSendTag = couponSendTag;
            }

            public String getP_type() {
                return p_type;
            }

            public void setP_type(String p_type) {
                this.p_type = p_type;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getPlus_value() {
                return plus_value;
            }

            public void setPlus_value(String plus_value) {
                this.plus_value = plus_value;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getDeptno() {
                return deptno;
            }

            public void setDeptno(String deptno) {
                this.deptno = deptno;
            }

            public String getCouponUseList() {
                return couponUseList;
            }

            public void setCouponUseList(String couponUseList) {
                this.couponUseList = couponUseList;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
            }

            public String getCouponUseTag() {
                return couponUseTag;
            }

            public void setCouponUseTag(String couponUseTag) {
                this.couponUseTag = couponUseTag;
            }

            public int getV_type() {
                return v_type;
            }

            public void setV_type(int v_type) {
                this.v_type = v_type;
            }

            /**
             * Returns the stored list itself, or null if setPopDetails was never called.
             */
            public List<PopDetailBean> getPopDetails() {
                return popDetails;
            }

            public void setPopDetails(List<PopDetailBean> popDetails) {
                this.popDetails = popDetails;
            }

            public List<?> getCouponSendList() {
                return couponSendList;
            }

            /**
             * Accepts a list of any element type, since List<?> matches every parameterized List.
             */
            public void setCouponSendList(List<?> couponSendList) {
                this.couponSendList = couponSendList;
            }

        }
    }

    /**
     * One entry of result. It keeps RecommendResultBean's field list and order, but weight is an
     * int, posPrice is a PosPriceBeanX and categories holds CategoriesBeanX. Values cannot be
     * moved between the two item types by plain assignment.
     */
    public static class ResultBean implements Serializable {

        private String shopCode;
        private String goodsId;
        private String productId;
        private String productName;
        private double costPrice;
        private double price;
        private String qadays;
        private String freightModeId;
        private String salesUnit;
        private String barCode;
        /**
         * An int here, unlike the double in RecommendResultBean. Copying 1.5 from there with an
         * (int) cast stores 1.
         */
        private int weight;
        private String spuCode;
        private String brandId;
        private String brandName;
        private String buId;
        private int salesVolume;
        private int addBuyVolume;
        private double integrationVolume;
        private int collectVolume;
        private int browsingVolume;
        private String id;
        /**
         * Null until set. Its String price is separate from the double price field, and nothing
         * here reconciles them.
         */
        private PosPriceBeanX posPrice;
        private String specifications;
        private String storageType;
        private int priority;
        private String picUrl;
        private String shelfTime;
        private String simpleDesc;
        private String storeType;
        private boolean shelfStatus;
        /**
         * Independent of stock, as in RecommendResultBean, so the two flags and the count can
         * disagree.
         */
        private boolean hasStock;
        private int stock;
        private String supplierCode;
        private String supplierName;
        private String supplierLogoUrl;
        private boolean hidden;
        private String origin;
        private int payVolume;
        /**
         * Holds CategoriesBeanX rather than CategoriesBean, so a list built for a recommended item
         * cannot be passed to setCategories here.
         */
        private List<CategoriesBeanX> categories;
        private List<String> description;
        private List<String> picUrlList;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getQadays() {
            return qadays;
        }

        public void setQadays(String qadays) {
            this.qadays = qadays;
        }

        public String getFreightModeId() {
            return freightModeId;
        }

        public void setFreightModeId(String freightModeId) {
            this.freightModeId = freightModeId;
        }

        public String getSalesUnit() {
            return salesUnit;
        }

        public void setSalesUnit(String salesUnit) {
            this.salesUnit = salesUnit;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        /**
         * Returns the stored int, which defaults to 0 when setWeight was never called.
         */
        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBuId() {
            return buId;
        }

        public void setBuId(String buId) {
            this.buId = buId;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getAddBuyVolume() {
            return addBuyVolume;
        }

        public void setAddBuyVolume(int addBuyVolume) {
            this.addBuyVolume = addBuyVolume;
        }

        public double getIntegrationVolume() {
            return integrationVolume;
        }

        public void setIntegrationVolume(double integrationVolume) {
            this.integrationVolume = integrationVolume;
        }

        public int getCollectVolume() {
            return collectVolume;
        }

        public void setCollectVolume(int collectVolume) {
            this.collectVolume = collectVolume;
        }

        public int getBrowsingVolume() {
            return browsingVolume;
        }

        public void setBrowsingVolume(int browsingVolume) {
            this.browsingVolume = browsingVolume;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored record, which may be null.
         */
        public PosPriceBeanX getPosPrice() {
            return posPrice;
        }

        public void setPosPrice(PosPriceBeanX posPrice) {
            this.posPrice = posPrice;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getStorageType() {
            return storageType;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public void setShelfTime(String shelfTime) {
            this.shelfTime = shelfTime;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public boolean isShelfStatus() {
            return shelfStatus;
        }

        public void setShelfStatus(boolean shelfStatus) {
            this.shelfStatus = shelfStatus;
        }

        public boolean isHasStock() {
            return hasStock;
        }

        public void setHasStock(boolean hasStock) {
            this.hasStock = hasStock;
        }

        /**
         * Stock is stored as given, and nothing keeps it consistent with hasStock.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierLogoUrl() {
            return supplierLogoUrl;
        }

        public void setSupplierLogoUrl(String supplierLogoUrl) {
            this.supplierLogoUrl = supplierLogoUrl;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getPayVolume() {
            return payVolume;
        }

        public void setPayVolume(int payVolume) {
            this.payVolume = payVolume;
        }

        /**
         * Returns the same list object that was set, not a copy.
         */
        public List<CategoriesBeanX> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBeanX> categories) {
            this.categories = categories;
        }

        public List<String> getDescription() {
            return description;
        }

        public void setDescription(List<String> description) {
            this.description = description;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public void setPicUrlList(List<String> picUrlList) {
            this.picUrlList = picUrlList;
        }

        /**
         * Price record for a regular result item. It matches PosPriceBean field by field except
         * that couponUseList is a List<?> instead of a String. Both classes use the top-level
         * PopDetailBean for popDetails.
         */
        public static class PosPriceBeanX implements Serializable {

            /**
             * As in PosPriceBean, price is a String and must be parsed before any numeric use.
             */
            private String price;
            private String item_value;
            private String use_goodsno;
            private String seq;
            private String couponSendTag;
            private String p_type;
            private String gname;
            private String plus_value;
            private String goodsid;
            private String deptno;
            /**
             * The wildcard lets any list be stored, but through this reference only null can be
             * added and elements read back as Object.
             */
            private List<?> couponUseList;
            private String groupno;
            private String couponUseTag;
            /**
             * Defaults to 0 when never set.
             */
            private int v_type;
            private List<PopDetailBean> popDetails;
            private List<?> couponSendList;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getItem_value() {
                return item_value;
            }

            public void setItem_value(String item_value) {
                this.item_value = item_value;
            }

            public String getUse_goodsno() {
                return use_goodsno;
            }

            public void setUse_goodsno(String use_goodsno) {
                this.use_goodsno = use_goodsno;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public String getCouponSendTag() {
                return couponSendTag;
            }

            public void setCouponSendTag(String couponSendTag) {
                this.couponSendTag = couponSendTag;
            }

            public String getP_type() {
                return p_type;
            }

            public void setP_type(String p_type) {
                this.p_type = p_type;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getPlus_value() {
                return plus_value;
            }

            public void setPlus_value(String plus_value) {
                this.plus_value = plus_value;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getDeptno() {
                return deptno;
            }

            public void setDeptno(String deptno) {
                this.deptno = deptno;
            }

            public List<?> getCouponUseList() {
                return couponUseList;
            }

            /**
             * Stores the given list without copying it. For serialization of the enclosing object
             * to succeed, both the list and its elements must be serializable.
             */
            public void setCouponUseList(List<?> couponUseList) {
                this.couponUseList = couponUseList;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
            }

            public String getCouponUseTag() {
                return couponUseTag;
            }

            public void setCouponUseTag(String couponUseTag) {
                this.couponUseTag = couponUseTag;
            }

            public int getV_type() {
                return v_type;
            }

            public void setV_type(int v_type) {
                this.v_type = v_type;
            }

            public List<PopDetailBean> getPopDetails() {
                return popDetails;
            }

            public void setPopDetails(List<PopDetailBean> popDetails) {
                this.popDetails = popDetails;
            }

            public List<?> getCouponSendList() {
                return couponSendList;
            }

            public void setCouponSendList(List<?> couponSendList) {
                this.couponSendList = couponSendList;
            }
        }

        /**
         * Same three String fields as CategoriesBean, but a separate type with no conversion
         * between the two. parentId is only stored.
         */
        public static class CategoriesBeanX implements Serializable {

            private String categoryId;
            private String categoryName;
            private String parentId;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }
    }

}
