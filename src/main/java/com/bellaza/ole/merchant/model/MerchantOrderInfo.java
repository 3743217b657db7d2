/*
 * Binds the generic order base type to concrete types: BaseOrderInfo gets ProductsBean as its
 * product type and ExpressInfoBean for delivery. This class adds only the nested product line. A
 * line carries a name, an image, prices kept as strings, a quantity, codes and after-sale fields.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class MerchantOrderInfo extends BaseOrderInfo<MerchantOrderInfo.ProductsBean, ExpressInfoBean> {

    public static class ProductsBean implements Serializable {
        private String imageUrl;
        private String excutePrice;
        private String name;
        /**
         * price and productId have setters but no getters here, so this class can write them but
         * not read them.
         */
        private String price;
        private String productId;
        private int quantity;
        private String spuCode;
        private String id;
        /**
         * afterSale and afterSaleId are set separately, and nothing here checks that they agree.
         */
        private boolean afterSale;
        private String afterSaleId;
        /**
         * checked can be set but has no getter in this class.
         */
        private boolean checked;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getExcutePrice() {
            return excutePrice;
        }

        public void setExcutePrice(String excutePrice) {
            this.excutePrice = excutePrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isAfterSale() {
            return afterSale;
        }

        public void setAfterSale(boolean afterSale) {
            this.afterSale = afterSale;
        }

        public String getAfterSaleId() {
            return afterSaleId;
        }

        public void setAfterSaleId(String afterSaleId) {
            this.afterSaleId = afterSaleId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
