/*
 * Adds an image URL and nested shop, product and goods parts to whatever BaseResponseData already
 * holds; the class has no logic beyond reading and writing its fields.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

public class NewProductInfoData extends BaseResponseData {
    private String image_url;
    /**
     * productShop and product_shop are separate fields of one type; setting one leaves the other
     * untouched, so readers must use whichever accessor pair was filled.
     */
    private NewProductInfoShopData productShop;
    private NewProductInfoProductData product;
    /**
     * The nested parts all start null, so a caller should check them before reading through them.
     */
    private NewProductInfoGoodsData goods;
    private NewProductInfoShopData product_shop;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public NewProductInfoShopData getProductShop() {
        return productShop;
    }

    public void setProductShop(NewProductInfoShopData productShop) {
        this.productShop = productShop;
    }

    public void setProduct(NewProductInfoProductData product) {
        this.product = product;
    }

    public NewProductInfoProductData getProduct() {
        return product;
    }

    public void setGoods(NewProductInfoGoodsData goods) {
        this.goods = goods;
    }

    public NewProductInfoGoodsData getGoods() {
        return goods;
    }

    public void setProduct_shop(NewProductInfoShopData product_shop) {
        this.product_shop = product_shop;
    }

    public NewProductInfoShopData getProduct_shop() {
        return product_shop;
    }
}
