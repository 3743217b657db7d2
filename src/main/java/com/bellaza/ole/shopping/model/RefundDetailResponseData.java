/*
 * Models one refunded product in Items: its image, name, ids, exchanged and signed amounts, and a
 * nested PriceInfoBean that carries the unit price. The outer class has no fields of its own and
 * only groups Items.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class RefundDetailResponseData implements Serializable {

    public static class Items implements Serializable {
        private String imgUrl;
        /**
         * Amounts are kept as Strings and stay null until assigned, so any arithmetic needs a null
         * check and parsing by the caller.
         */
        private String exchangedAmount;
        private String name;
        private RefundDetailResponseData.Items.PriceInfoBean priceInfo;
        private String productId;
        private String realSkuId;
        private String signedAmount;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getExchangedAmount() {
            return exchangedAmount;
        }

        public String getName() {
            return name;
        }

        public RefundDetailResponseData.Items.PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public String getProductId() {
            return productId;
        }

        public String getRealSkuId() {
            return realSkuId;
        }

        public String getSignedAmount() {
            return signedAmount;
        }

        public static class PriceInfoBean implements Serializable {
            private String FUnitPrice;

            public String getFUnitPrice() {
                return FUnitPrice;
            }
        }
    }
}
