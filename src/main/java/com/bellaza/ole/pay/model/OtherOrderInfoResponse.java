/*
 * Order-information response built on CrvBaseResponseData. Its data part holds cart items, point
 * settings, amounts, store, a token, a coupon list and a coupon activity, each in its own nested
 * Serializable class. Every field is read-only here, and getters return the stored references. Any
 * nested part left unset is null, so a chain such as getData().getAmount().getPayableAmount()
 * needs null checks at each step.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class OtherOrderInfoResponse extends CrvBaseResponseData implements Serializable {
    private DataBean data;
    /**
     * Response-level text read with getMessage, kept beside the data part.
     */
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        /**
         * The full OtherOrderInfoResponse.DataBean prefix avoids a name mix-up. Inside DataBean
         * the simple name StoreBean resolves to the nested class, not the top-level StoreBean of
         * this package, because a member type hides a same-package top-level type of that name.
         */
        private OtherOrderInfoResponse.DataBean.CartBean cart;
        private OtherOrderInfoResponse.DataBean.PointBean point;
        private OtherOrderInfoResponse.DataBean.AmountBean amount;
        private OtherOrderInfoResponse.DataBean.StoreBean store;
        private String token;
        private List<CouponVO> couponList;
        /**
         * coupon_activity and the CouponactivityBean fields keep their underscored names. Field
         * names are part of Java's default serialized form, so renaming them breaks reading
         * objects serialized before the change.
         */
        private OtherOrderInfoResponse.DataBean.CouponactivityBean coupon_activity;
        private String id;

        public OtherOrderInfoResponse.DataBean.CartBean getCart() {
            return cart;
        }

        public OtherOrderInfoResponse.DataBean.PointBean getPoint() {
            return point;
        }

        public OtherOrderInfoResponse.DataBean.AmountBean getAmount() {
            return amount;
        }

        public OtherOrderInfoResponse.DataBean.StoreBean getStore() {
            return store;
        }

        public String getToken() {
            return token;
        }

        public List<CouponVO> getCouponList() {
            return couponList;
        }

        public OtherOrderInfoResponse.DataBean.CouponactivityBean getCoupon_activity() {
            return coupon_activity;
        }

        public String getId() {
            return id;
        }

        public static class CartBean implements Serializable {
            private List<OtherItemsBean> items;

            public List<OtherItemsBean> getItems() {
                return items;
            }
        }

        public static class PointBean implements Serializable {
            /**
             * A boolean with a getCanUsePoint getter rather than isCanUsePoint; the other three
             * point values are strings.
             */
            private boolean canUsePoint;
            private String payPointValue;
            private String payValue;
            private String pointBalance;

            public boolean getCanUsePoint() {
                return canUsePoint;
            }

            public String getPayPointValue() {
                return payPointValue;
            }

            public String getPayValue() {
                return payValue;
            }

            public String getPointBalance() {
                return pointBalance;
            }
        }

        public static class AmountBean implements Serializable {
            private String payableFreight;
            /**
             * payableAmount is the only double here, while freight and both discounts are strings.
             * Combining them needs parsing: Double.parseDouble("5.00") + 20.0 gives 25.0.
             */
            private double payableAmount;
            private String discountAmount;
            private String couponDiscountAmount;

            public String getPayableFreight() {
                return payableFreight;
            }

            public double getPayableAmount() {
                return payableAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public String getCouponDiscountAmount() {
                return couponDiscountAmount;
            }
        }

        public static class StoreBean implements Serializable {
            private String storeName;
            private String storeType;

            public String getStoreName() {
                return storeName;
            }

            public String getStoreType() {
                return storeType;
            }
        }

        public static class CouponactivityBean implements Serializable {
            private String activity_reception_name;
            private String price;
            private String activity_image;

            public String getActivity_reception_name() {
                return activity_reception_name;
            }

            public String getPrice() {
                return price;
            }

            public String getActivity_image() {
                return activity_image;
            }
        }
    }
}
