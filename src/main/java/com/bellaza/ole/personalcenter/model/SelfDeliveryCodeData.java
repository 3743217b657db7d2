/*
 * Response for one self-delivery code: RETURN_DATA holds a SelfDeliveryCode with the code,
 * delivery shop name and date, an icon, the products, the control buttons and two nested state
 * beans. Each nested type is a static class and Serializable, so instances can be created without
 * an outer object and the whole graph serializes. No field is assigned anywhere in this code, so
 * every value starts null until it is populated externally.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class SelfDeliveryCodeData extends BaseResponseData implements Serializable {
    private SelfDeliveryCode RETURN_DATA;

    public SelfDeliveryCode getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Button descriptor holding only a state string; SelfDeliveryCodeListData declares a similar
     * class named OrderControlBtns.
     */
    public static class OrderControlBtn implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }

    public static class SelfDeliveryCode implements Serializable {
        /**
         * The product list may be null as well as empty, so check both before binding rows.
         */
        private List<SelfDeliveryCodeData.SelfDeliveryCode.ProductsBean> products;
        private SelfDeliveryCodeData.SelfDeliveryCode.DeliveryStateBean deliveryState;
        private String orderDeliveryCode;
        private SelfDeliveryCodeData.SelfDeliveryCode.DeliveryCodeStateBean deliveryCodeState;
        private String deliveryDate;
        private String deliveryShopName;
        private String icon;
        private List<OrderControlBtn> orderControlBtns;

        public List<SelfDeliveryCodeData.SelfDeliveryCode.ProductsBean> getProducts() {
            return products;
        }

        public SelfDeliveryCodeData.SelfDeliveryCode.DeliveryStateBean getDeliveryState() {
            return deliveryState;
        }

        public String getOrderDeliveryCode() {
            return orderDeliveryCode;
        }

        public SelfDeliveryCodeData.SelfDeliveryCode.DeliveryCodeStateBean getDeliveryCodeState() {
            return deliveryCodeState;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getDeliveryShopName() {
            return deliveryShopName;
        }

        public String getIcon() {
            return icon;
        }

        public List<OrderControlBtn> getOrderControlBtns() {
            return orderControlBtns;
        }

        public static class DeliveryStateBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        /**
         * Has the same shape as DeliveryStateBean but is a distinct type, so the two states cannot
         * be assigned to each other.
         */
        public static class DeliveryCodeStateBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        /**
         * Prices and amount are strings, so totals need parsing, and nothing here checks that
         * totalPrice equals unitPrice times amount.
         */
        public static class ProductsBean implements Serializable {
            private String totalPrice;
            private String logoUrl;
            private String productName;
            private String unitPrice;
            private String amount;

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
