/*
 * Data holder for one search-result item, pairing shop, product and goods records through plain
 * accessors with no logic of their own.
 */
package com.bellaza.ole.shopping.model;

public class NewSearchProductItemData {
    private NewProductInfoShopData productShop;
    private NewProductInfoProductData product;
    private NewProductInfoGoodsData goods;
    /**
     * Separate from productShop despite having the same type; each accessor pair touches only its
     * own field, so a value set under one name is not visible under the other.
     */
    private NewProductInfoShopData product_shop;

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
