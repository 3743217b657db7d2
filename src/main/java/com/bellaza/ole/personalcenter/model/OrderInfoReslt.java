/*
 * Carries the detail reply for one order: RETURN_DATA leads to a RETURNDATABean holding the
 * order's lines, states, payment, delivery and delivery point data, price totals, pre-sale data
 * and a list of after-sale orders. Most parts are small nested beans reached in two steps, as
 * getRETURN_DATA().getPayStateInfo().getFormatPayTime(), and any step may be null when the reply
 * left it out. Control buttons reuse OrderData.OrderControlBtn, while item lines use this file's
 * ItemsBean rather than OrderItem. Apart from selfDeliveryPointName, values cannot be changed
 * through methods once filled.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class OrderInfoReslt extends BaseResponseData implements Serializable {
    /**
     * With no serialVersionUID declared, Java computes one from the class shape, so renaming or
     * adding fields here stops older serialized instances from being read back.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Holds every field of the order detail; nested types are named in full,
     * OrderInfoReslt.RETURNDATABean.X, which keeps each reference unambiguous, since
     * ProcessStateBean exists both here and inside AfterSaleOrder and several simple names also
     * appear in OrderData.
     */
    public static class RETURNDATABean implements Serializable {
        private String groupNumber;
        /**
         * Primitive int, so an absent value reads as 0, as in OrderData.
         */
        private int pieceLessNumber;
        private String pieceEndTime;
        private List<String> pieceUserLogoList;
        private List<OrderInfoReslt.RETURNDATABean.ItemsBean> items;
        private String orderAliasCode;
        private String pieceState;
        private OrderInfoReslt.RETURNDATABean.BuyerReviewInfoBean buyerReviewInfo;
        /**
         * Uses OrderData's OrderControlBtn, so a change to that class changes what this reply can
         * hold too.
         */
        private List<OrderData.OrderControlBtn> orderControlBtns;
        private OrderInfoReslt.RETURNDATABean.InvoiceInfoBean invoiceInfo;
        private String orderTitle;
        private OrderInfoReslt.RETURNDATABean.OrderTypeInfoBean orderTypeInfo;
        private String refundTime;
        private OrderInfoReslt.RETURNDATABean.PayStateInfoBean payStateInfo;
        private OrderInfoReslt.RETURNDATABean.DeliveryInfoBean deliveryInfo;
        private OrderInfoReslt.RETURNDATABean.OrderTypeTipBean orderTypeTip;
        private OrderInfoReslt.RETURNDATABean.TotalCashInfoBean totalCashInfo;
        private OrderInfoReslt.RETURNDATABean.TotalIntegralInfoBean totalIntegralInfo;
        /**
         * FTotalDeliveryPrice and FTotalOrderPrice start with a capital F while fTotalProductPrice
         * does not; each getter follows its field's spelling, and the field names also form the
         * default serialized form, so unifying them changes that form.
         */
        private String FTotalDeliveryPrice;
        private String fTotalProductPrice;
        private OrderInfoReslt.RETURNDATABean.TotalCuponInfoBean totalCuponInfo;
        private OrderInfoReslt.RETURNDATABean.TotalPrepaidCardInfoBean totalPrepaidCardInfo;
        private String createTimeString;
        private OrderInfoReslt.RETURNDATABean.DeliveryInfoExtBean deliveryInfoExt;
        /**
         * canBeRefunded and pieceOrder are primitive booleans, so a missing value reads as false.
         */
        private boolean canBeRefunded;
        private OrderInfoReslt.RETURNDATABean.PreSaleInfoBean preSaleInfo;
        private String formatShipTime;
        private String formatFinishTime;
        /**
         * Returned as held; null when absent, like every list in this class.
         */
        private List<OrderInfoReslt.RETURNDATABean.AfterSaleOrder> afterSaleOrderList;
        private boolean pieceOrder;
        private String afterState;
        private String formatCloseTime;
        private OrderInfoReslt.RETURNDATABean.ProcessStateBean processState;
        private OrderInfoReslt.RETURNDATABean.DeliveryPointBean deliveryPoint;
        /**
         * A String, not a boolean, so callers test its text.
         */
        private String isSelfDeliveryOrder;
        private String FTotalOrderPrice;
        private String selfDeliveryPointName;

        public String getGroupNumber() {
            return groupNumber;
        }

        public int getPieceLessNumber() {
            return pieceLessNumber;
        }

        public String getPieceEndTime() {
            return pieceEndTime;
        }

        public List<String> getPieceUserLogoList() {
            return pieceUserLogoList;
        }

        public List<OrderInfoReslt.RETURNDATABean.ItemsBean> getItems() {
            return items;
        }

        public String getOrderAliasCode() {
            return orderAliasCode;
        }

        public String getPieceState() {
            return pieceState;
        }

        public OrderInfoReslt.RETURNDATABean.BuyerReviewInfoBean getBuyerReviewInfo() {
            return buyerReviewInfo;
        }

        public List<OrderData.OrderControlBtn> getOrderControlBtns() {
            return orderControlBtns;
        }

        public OrderInfoReslt.RETURNDATABean.InvoiceInfoBean getInvoiceInfo() {
            return invoiceInfo;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public OrderInfoReslt.RETURNDATABean.OrderTypeInfoBean getOrderTypeInfo() {
            return orderTypeInfo;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public OrderInfoReslt.RETURNDATABean.PayStateInfoBean getPayStateInfo() {
            return payStateInfo;
        }

        public OrderInfoReslt.RETURNDATABean.DeliveryInfoBean getDeliveryInfo() {
            return deliveryInfo;
        }

        public OrderInfoReslt.RETURNDATABean.OrderTypeTipBean getOrderTypeTip() {
            return orderTypeTip;
        }

        public OrderInfoReslt.RETURNDATABean.TotalCashInfoBean getTotalCashInfo() {
            return totalCashInfo;
        }

        public OrderInfoReslt.RETURNDATABean.TotalIntegralInfoBean getTotalIntegralInfo() {
            return totalIntegralInfo;
        }

        public String getFTotalDeliveryPrice() {
            return FTotalDeliveryPrice;
        }

        public String getfTotalProductPrice() {
            return fTotalProductPrice;
        }

        public OrderInfoReslt.RETURNDATABean.TotalCuponInfoBean getTotalCuponInfo() {
            return totalCuponInfo;
        }

        public OrderInfoReslt.RETURNDATABean.TotalPrepaidCardInfoBean getTotalPrepaidCardInfo() {
            return totalPrepaidCardInfo;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public OrderInfoReslt.RETURNDATABean.DeliveryInfoExtBean getDeliveryInfoExt() {
            return deliveryInfoExt;
        }

        public boolean isCanBeRefunded() {
            return canBeRefunded;
        }

        public OrderInfoReslt.RETURNDATABean.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getFormatShipTime() {
            return formatShipTime;
        }

        public String getFormatFinishTime() {
            return formatFinishTime;
        }

        public List<OrderInfoReslt.RETURNDATABean.AfterSaleOrder> getAfterSaleOrderList() {
            return afterSaleOrderList;
        }

        public boolean isPieceOrder() {
            return pieceOrder;
        }

        public String getAfterState() {
            return afterState;
        }

        public String getFormatCloseTime() {
            return formatCloseTime;
        }

        public OrderInfoReslt.RETURNDATABean.ProcessStateBean getProcessState() {
            return processState;
        }

        public OrderInfoReslt.RETURNDATABean.DeliveryPointBean getDeliveryPoint() {
            return deliveryPoint;
        }

        public String getIsSelfDeliveryOrder() {
            return isSelfDeliveryOrder;
        }

        public String getFTotalOrderPrice() {
            return FTotalOrderPrice;
        }

        public String getSelfDeliveryPointName() {
            return selfDeliveryPointName;
        }

        /**
         * The only setter in RETURNDATABean, letting callers store a point name after the reply
         * has been filled.
         */
        public void setSelfDeliveryPointName(String selfDeliveryPointName) {
            this.selfDeliveryPointName = selfDeliveryPointName;
        }

        /**
         * One after-sale order with its id, refund alias code, creation time and items, plus its
         * own ProcessStateBean and TypeBean, each wrapping a desc; these are different classes
         * from RETURNDATABean.ProcessStateBean even though one shares its simple name.
         */
        public static class AfterSaleOrder implements Serializable {
            private String id;
            private String formatCreateTime;
            /**
             * Uses the same ItemsBean as the order's own lines, so both lists hold the same item
             * type.
             */
            private List<OrderInfoReslt.RETURNDATABean.ItemsBean> items;
            /**
             * Inside AfterSaleOrder a bare ProcessStateBean would resolve to the nested
             * AfterSaleOrder.ProcessStateBean; the full name states that target explicitly.
             */
            private OrderInfoReslt.RETURNDATABean.AfterSaleOrder.ProcessStateBean processState;
            private String refundAliasCode;
            private OrderInfoReslt.RETURNDATABean.AfterSaleOrder.TypeBean type;

            public String getId() {
                return id;
            }

            public String getFormatCreateTime() {
                return formatCreateTime;
            }

            public List<OrderInfoReslt.RETURNDATABean.ItemsBean> getItems() {
                return items;
            }

            public OrderInfoReslt.RETURNDATABean.AfterSaleOrder.ProcessStateBean getProcessState() {
                return processState;
            }

            public String getRefundAliasCode() {
                return refundAliasCode;
            }

            public OrderInfoReslt.RETURNDATABean.AfterSaleOrder.TypeBean getType() {
                return type;
            }

            public static class ProcessStateBean implements Serializable {
                private String desc;

                public String getDesc() {
                    return desc;
                }
            }

            public static class TypeBean implements Serializable {
                private String desc;

                public String getDesc() {
                    return desc;
                }
            }
        }

        /**
         * One item line of the detail reply; every value is a String except chooseAmount, a char
         * array, while OrderItem keeps chooseAmount as a String, so moving values between the two
         * needs a conversion such as new String(chars).
         */
        public static class ItemsBean implements Serializable {
            private String fUnitPrice;
            private String logoUrl;
            private String productId;
            private String productName;
            private String amount;
            private String cartItemId;
            private String skuId;
            private String fIntegralPrice;
            private String attrString;
            private char[] chooseAmount;
            private String moneyTypeName;
            private String sellUnitName;
            private String signedAmount;
            private String fTotalPrice;

            public String getfUnitPrice() {
                return fUnitPrice;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getAmount() {
                return amount;
            }

            public String getCartItemId() {
                return cartItemId;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getfIntegralPrice() {
                return fIntegralPrice;
            }

            public String getAttrString() {
                return attrString;
            }

            /**
             * Returns the array itself, so writes into it change this item; null when absent.
             */
            public char[] getChooseAmount() {
                return chooseAmount;
            }

            public String getMoneyTypeName() {
                return moneyTypeName;
            }

            public String getSellUnitName() {
                return sellUnitName;
            }

            public String getSignedAmount() {
                return signedAmount;
            }

            public String getfTotalPrice() {
                return fTotalPrice;
            }
        }

        /**
         * This and the other one-field wrappers below mirror OrderData classes of the same simple
         * name but are distinct types, so values cannot be passed between them without copying.
         */
        public static class BuyerReviewInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        public static class InvoiceInfoBean implements Serializable {
            private String invoiceTitle;

            public String getInvoiceTitle() {
                return invoiceTitle;
            }
        }

        public static class OrderTypeInfoBean implements Serializable {
            private String orderType;

            public String getOrderType() {
                return orderType;
            }
        }

        /**
         * Holds the formatted pay time and the end pay time as Strings.
         */
        public static class PayStateInfoBean implements Serializable {
            private String formatPayTime;
            private String endPayTime;

            public String getFormatPayTime() {
                return formatPayTime;
            }

            public String getEndPayTime() {
                return endPayTime;
            }
        }

        /**
         * Receiver name, mobile and address as Strings, with no setters.
         */
        public static class DeliveryInfoBean implements Serializable {
            private String userName;
            private String mobile;
            private String address;

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class OrderTypeTipBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        /**
         * Cash total as an int faceValue; the coupon and prepaid card totals below use double and
         * the integral total uses String, so each total needs its own formatting.
         */
        public static class TotalCashInfoBean implements Serializable {
            private int faceValue;

            public int getFaceValue() {
                return faceValue;
            }
        }

        /**
         * Integral total whose faceValue and fMoney are both Strings, so neither can be summed
         * without parsing.
         */
        public static class TotalIntegralInfoBean implements Serializable {
            private String faceValue;
            private String fMoney;

            public String getFaceValue() {
                return faceValue;
            }

            public String getfMoney() {
                return fMoney;
            }
        }

        /**
         * A double reads 0.0 when absent and holds decimals such as 0.1 only approximately, so a
         * sum like 0.1 + 0.2 prints as 0.30000000000000004 unless rounded.
         */
        public static class TotalCuponInfoBean implements Serializable {
            private double faceValue;

            public double getFaceValue() {
                return faceValue;
            }
        }

        /**
         * Same shape as TotalCuponInfoBean, but a separate class.
         */
        public static class TotalPrepaidCardInfoBean implements Serializable {
            private double faceValue;

            public double getFaceValue() {
                return faceValue;
            }
        }

        public static class DeliveryInfoExtBean implements Serializable {
            private String description;

            public String getDescription() {
                return description;
            }
        }

        /**
         * Adds processTime and the formatted deposit and balance pay times to the fields found in
         * OrderData.PreSaleInfoBean; the two classes are separate types.
         */
        public static class PreSaleInfoBean implements Serializable {
            private String preSaleType;
            private String preSalePayState;
            private String processTime;
            private String deposit;
            private String balance;
            private String formatBalancePayTime;
            private String formatDepositPayTime;

            public String getPreSaleType() {
                return preSaleType;
            }

            public String getPreSalePayState() {
                return preSalePayState;
            }

            public String getProcessTime() {
                return processTime;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getBalance() {
                return balance;
            }

            public String getFormatBalancePayTime() {
                return formatBalancePayTime;
            }

            public String getFormatDepositPayTime() {
                return formatDepositPayTime;
            }
        }

        /**
         * Wraps desc for the order's process state; it has the same shape as
         * AfterSaleOrder.ProcessStateBean but is a different class.
         */
        public static class ProcessStateBean implements Serializable {
            private String desc;

            public String getDesc() {
                return desc;
            }
        }

        /**
         * Delivery point data: deliveryDate and deliveryShopName through getters, while
         * deliveryState is the only field in this file reached without one.
         */
        public static class DeliveryPointBean implements Serializable {
            /**
             * Read directly as a field by HistoryOrderInfoActivity, so it is public.
             */
            public String deliveryState;
            private String deliveryDate;
            private String deliveryShopName;

            public String getDeliveryDate() {
                return deliveryDate;
            }

            public String getDeliveryShopName() {
                return deliveryShopName;
            }
        }
    }
}
