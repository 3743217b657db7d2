/*
 * Data holder for one recommended-product entry, grouping shop, product and goods records through
 * plain getters and setters with no logic of their own.
 */
package com.bellaza.ole.shopping.model;

public class NewRecommedProductData {
    private NewProductInfoShopData productShop;
    private NewProductInfoProductData product;
    private NewProductInfoGoodsData goods;
    /**
     * Kept apart from productShop although it has the same type; each getter and setter pair reads
     * or writes only its own field, so setting one leaves the other null.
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
