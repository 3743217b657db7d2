/*
 * Models an after-sale detail reply. BaseResponseData supplies the shared reply part, and
 * RETURN_DATA carries the detail as small Serializable beans for state, type, reason, delivery,
 * refund totals, a log list and an item list. No class here has a setter or constructor that
 * writes a field, so values arrive from outside, such as through deserialization. Each getter
 * returns the stored reference as is, or null when that part was absent. Every bean implements
 * Serializable, so the whole tree can be passed as one serialized object.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class AfterSaleDetailResult extends BaseResponseData implements Serializable {
    /**
     * Null until filled from outside, so callers should check it before reading any nested value.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * The reply's payload. Order, return and refund codes and all times are plain Strings, so no
     * parsing or formatting happens here.
     */
    public static class RETURNDATABean implements Serializable {
        private String orderAliasCode;
        private AfterSaleDetailResult.RETURNDATABean.ProcessStateBean processState;
        private String returnOrderAliasCode;
        private AfterSaleDetailResult.RETURNDATABean.TypeBean type;
        /**
         * Log entries stay in the order the list holds them; this class neither sorts nor copies
         * the list.
         */
        private List<AfterSaleDetailResult.RETURNDATABean.AfterOrderLogsInfo> afterOrderLogsInfo;
        private AfterSaleDetailResult.RETURNDATABean.ReturnDeliveryInfoBean returnDeliveryInfo;
        private String cusRemark;
        private AfterSaleDetailResult.RETURNDATABean.CustomServiceReasonBean customServiceReason;
        private String formatCreateTime;
        private List<AfterSaleDetailResult.RETURNDATABean.ItemsBean> items;
        private String refundJustFormateTime;
        private String refundOrderAliasCode;
        private String refundSuccessFormatTime;
        /**
         * This field and the next use two bean types of identical shape, each holding one fMoney
         * String.
         */
        private AfterSaleDetailResult.RETURNDATABean.TotalRefundCuponInfoBean totalRefundCuponInfo;
        private AfterSaleDetailResult.RETURNDATABean.TotalRefundIntegralInfoBean totalRefundIntegralInfo;
        /**
         * Refund total kept as text. Its getter is getfTotalRefundPrice, with a lowercase f after
         * "get".
         */
        private String fTotalRefundPrice;

        public String getOrderAliasCode() {
            return orderAliasCode;
        }

        public AfterSaleDetailResult.RETURNDATABean.ProcessStateBean getProcessState() {
            return processState;
        }

        public String getReturnOrderAliasCode() {
            return returnOrderAliasCode;
        }

        public AfterSaleDetailResult.RETURNDATABean.TypeBean getType() {
            return type;
        }

        public List<AfterSaleDetailResult.RETURNDATABean.AfterOrderLogsInfo> getAfterOrderLogsInfo() {
            return afterOrderLogsInfo;
        }

        public AfterSaleDetailResult.RETURNDATABean.ReturnDeliveryInfoBean getReturnDeliveryInfo() {
            return returnDeliveryInfo;
        }

        public String getCusRemark() {
            return cusRemark;
        }

        public AfterSaleDetailResult.RETURNDATABean.CustomServiceReasonBean getCustomServiceReason() {
            return customServiceReason;
        }

        public String getFormatCreateTime() {
            return formatCreateTime;
        }

        public List<AfterSaleDetailResult.RETURNDATABean.ItemsBean> getItems() {
            return items;
        }

        public String getRefundJustFormateTime() {
            return refundJustFormateTime;
        }

        public String getRefundOrderAliasCode() {
            return refundOrderAliasCode;
        }

        public String getRefundSuccessFormatTime() {
            return refundSuccessFormatTime;
        }

        public AfterSaleDetailResult.RETURNDATABean.TotalRefundCuponInfoBean getTotalRefundCuponInfo() {
            return totalRefundCuponInfo;
        }

        public AfterSaleDetailResult.RETURNDATABean.TotalRefundIntegralInfoBean getTotalRefundIntegralInfo() {
            return totalRefundIntegralInfo;
        }

        public String getfTotalRefundPrice() {
            return fTotalRefundPrice;
        }

        /**
         * One log entry. It keeps desc and description as separate Strings, and no rule ties them
         * together.
         */
        public static class AfterOrderLogsInfo implements Serializable {
            private String deliveryNo;
            private String desc;
            private String description;
            private String formatCreateTime;

            public String getDeliveryNo() {
                return deliveryNo;
            }

            public String getDesc() {
                return desc;
            }

            public String getDescription() {
                return description;
            }

            public String getFormatCreateTime() {
                return formatCreateTime;
            }
        }

        /**
         * One item of the after-sale order. exchangedAmount is a String, so any numeric use needs
         * parsing by the caller.
         */
        public static class ItemsBean implements Serializable {
            private String imgUrl;
            private String name;
            private AfterSaleDetailResult.RETURNDATABean.ItemsBean.PriceInfoBean priceInfo;
            private String exchangedAmount;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public AfterSaleDetailResult.RETURNDATABean.ItemsBean.PriceInfoBean getPriceInfo() {
                return priceInfo;
            }

            public String getExchangedAmount() {
                return exchangedAmount;
            }

            /**
             * Wraps a single unit-price String. Its getter, getFUnitPrice, keeps the field's
             * capital F.
             */
            public static class PriceInfoBean implements Serializable {
                private String FUnitPrice;

                public String getFUnitPrice() {
                    return FUnitPrice;
                }
            }
        }

        /**
         * A state code with its text and time, all Strings. No mapping from state to desc is done
         * here.
         */
        public static class ProcessStateBean implements Serializable {
            private String state;
            private String desc;
            private String formatCreateTime;

            public String getState() {
                return state;
            }

            public String getDesc() {
                return desc;
            }

            public String getFormatCreateTime() {
                return formatCreateTime;
            }
        }

        /**
         * The same state-and-desc pair as ProcessStateBean, but without a time and as a distinct
         * type.
         */
        public static class TypeBean implements Serializable {
            private String desc;
            private String state;

            public String getDesc() {
                return desc;
            }

            public String getState() {
                return state;
            }
        }

        /**
         * Holds only deliveryNo. Each AfterOrderLogsInfo entry also has its own deliveryNo field.
         */
        public static class ReturnDeliveryInfoBean implements Serializable {
            private String deliveryNo;

            public String getDeliveryNo() {
                return deliveryNo;
            }
        }

        /**
         * A single name String for the reason; no code or id comes with it.
         */
        public static class CustomServiceReasonBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TotalRefundCuponInfoBean implements Serializable {
            private String fMoney;

            public String getfMoney() {
                return fMoney;
            }
        }

        public static class TotalRefundIntegralInfoBean implements Serializable {
            private String fMoney;

            public String getfMoney() {
                return fMoney;
            }
        }
    }
}
