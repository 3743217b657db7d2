/*
 * Response listing several self-delivery codes: RETURN_DATA is a list whose elements are of the
 * nested class that is also named RETURN_DATA. Each element carries the same products, delivery
 * states, shop name, date, icon and buttons as SelfDeliveryCodeData.SelfDeliveryCode, plus a
 * pickup code and a share configuration. The nested types duplicate rather than reuse those of
 * SelfDeliveryCodeData, so an element of one cannot be passed where the other is expected.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class SelfDeliveryCodeListData extends BaseResponseData implements Serializable {
    /**
     * A field and a class can share the name RETURN_DATA because Java keeps type names and
     * variable names apart; in the type position here the name means the nested class.
     */
    private List<RETURN_DATA> RETURN_DATA;

    public List<RETURN_DATA> getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Holds the same single state string as SelfDeliveryCodeData.OrderControlBtn, but it is a
     * distinct type.
     */
    public static class OrderControlBtns implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }

    public static class RETURN_DATA implements Serializable {
        private List<SelfDeliveryCodeListData.RETURN_DATA.ProductsBean> products;
        private SelfDeliveryCodeListData.RETURN_DATA.DeliveryStateBean deliveryState;
        private SelfDeliveryCodeListData.RETURN_DATA.ShareConfigBean shareConfig;
        private SelfDeliveryCodeListData.RETURN_DATA.DeliveryCodeStateBean deliveryCodeState;
        private String deliveryDate;
        private String deliveryShopName;
        private String icon;
        private List<OrderControlBtns> orderControlBtns;
        private String orderDeliveryCode;
        /**
         * pickupCode sits beside orderDeliveryCode; both are strings, and neither is derived from
         * the other here.
         */
        private String pickupCode;

        public List<SelfDeliveryCodeListData.RETURN_DATA.ProductsBean> getProducts() {
            return products;
        }

        public SelfDeliveryCodeListData.RETURN_DATA.DeliveryStateBean getDeliveryState() {
            return deliveryState;
        }

        public SelfDeliveryCodeListData.RETURN_DATA.ShareConfigBean getShareConfig() {
            return shareConfig;
        }

        public SelfDeliveryCodeListData.RETURN_DATA.DeliveryCodeStateBean getDeliveryCodeState() {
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

        public List<OrderControlBtns> getOrderControlBtns() {
            return orderControlBtns;
        }

        public String getOrderDeliveryCode() {
            return orderDeliveryCode;
        }

        public String getPickupCode() {
            return pickupCode;
        }

        /**
         * Holds code rather than state, unlike the DeliveryStateBean of SelfDeliveryCodeData, so
         * code written against one will not compile against the other.
         */
        public static class DeliveryStateBean implements Serializable {
            private String code;

            public String getCode() {
                return code;
            }
        }

        /**
         * Repeats an orderDeliveryCode next to the element's own field, and nothing here keeps the
         * two equal.
         */
        public static class ShareConfigBean implements Serializable {
            private String orderCode;
            private String orderDeliveryCode;

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderDeliveryCode() {
                return orderDeliveryCode;
            }
        }

        public static class DeliveryCodeStateBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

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
