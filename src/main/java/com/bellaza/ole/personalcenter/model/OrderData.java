/*
 * Models one order as shown in a list: its alias code, OrderItem lines, price totals as Strings,
 * the piece fields (pieceOrder, pieceState, pieceEndTime, pieceLessNumber, pieceUserLogoList) and
 * small nested beans that each wrap a single state, description, type or face value. Control
 * buttons come as OrderControlBtn entries, each with a state, a value and optional ConfirmInfo
 * text. Reading a nested value takes two steps, such as getPayStateInfo().getState(), and the
 * wrapper itself may be null. OrderInfoReslt reuses OrderControlBtn, so that shape is shared
 * between list and detail data.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {
    private String orderAliasCode;
    private List<OrderItem> items;
    private int pieceLessNumber;
    private String groupNumber;
    private PreSaleInfoBean preSaleInfo;
    private ProcessStateInfoBean processStateInfo;
    private TotalCashInfoBean totalCashInfo;
    private BuyerReviewInfoBean buyerReviewInfo;
    private OrderTypeTipBean orderTypeTip;
    private TotalIntegralInfoBean totalIntegralInfo;
    private List<OrderControlBtn> orderControlBtns;
    private OrderTypeInfoBean orderTypeInfo;
    private String pieceEndTime;
    private List<String> pieceUserLogoList;
    private ProcessStateBean processState;
    private boolean pieceOrder;
    private String afterState;
    private String orderTitle;
    private PayStateInfoBean payStateInfo;
    private String pieceState;
    private String fTotalDeliveryPrice;
    private String fTotalOrderPrice;
    private String fTotalOrderRealPrice;

    public String getOrderAliasCode() {
        return orderAliasCode;
    }

    /**
     * orderAliasCode and items are the only fields with setters here; every other field keeps
     * whatever was put in when the order was filled, with defaults of null, 0 or false.
     */
    public void setOrderAliasCode(String orderAliasCode) {
        this.orderAliasCode = orderAliasCode;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    public int getPieceLessNumber() {
        return pieceLessNumber;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public PreSaleInfoBean getPreSaleInfo() {
        return preSaleInfo;
    }

    public ProcessStateInfoBean getProcessStateInfo() {
        return processStateInfo;
    }

    public TotalCashInfoBean getTotalCashInfo() {
        return totalCashInfo;
    }

    public BuyerReviewInfoBean getBuyerReviewInfo() {
        return buyerReviewInfo;
    }

    public OrderTypeTipBean getOrderTypeTip() {
        return orderTypeTip;
    }

    public TotalIntegralInfoBean getTotalIntegralInfo() {
        return totalIntegralInfo;
    }

    public List<OrderControlBtn> getOrderControlBtns() {
        return orderControlBtns;
    }

    public OrderTypeInfoBean getOrderTypeInfo() {
        return orderTypeInfo;
    }

    public String getPieceEndTime() {
        return pieceEndTime;
    }

    public List<String> getPieceUserLogoList() {
        return pieceUserLogoList;
    }

    public ProcessStateBean getProcessState() {
        return processState;
    }

    /**
     * Primitive boolean: false both when sent as false and when absent.
     */
    public boolean isPieceOrder() {
        return pieceOrder;
    }

    public String getAfterState() {
        return afterState;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public PayStateInfoBean getPayStateInfo() {
        return payStateInfo;
    }

    public String getPieceState() {
        return pieceState;
    }

    /**
     * These getters keep a lowercase f after get, matching the field spelling; OrderInfoReslt
     * instead has getFTotalDeliveryPrice for a field that starts with a capital F.
     */
    public String getfTotalDeliveryPrice() {
        return fTotalDeliveryPrice;
    }

    public String getfTotalOrderPrice() {
        return fTotalOrderPrice;
    }

    public String getfTotalOrderRealPrice() {
        return fTotalOrderRealPrice;
    }

    /**
     * Text for a confirmation prompt tied to a control button: a title, the content and the label
     * of the confirm button.
     */
    public static class ConfirmInfo implements Serializable {
        private String content;
        private String okBtnContent;
        private String title;

        public String getContent() {
            return content;
        }

        public String getOkBtnContent() {
            return okBtnContent;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One control button of an order; isShowConfirm and hadAfterSaleOrderMoreThan2 are Strings,
     * not booleans, so callers must compare their text, and afterSaleOrderIdList holds after-sale
     * order ids as Strings.
     */
    public static class OrderControlBtn implements Serializable {
        private String state;
        private ConfirmInfo confirmInfo;
        private String isShowConfirm;
        private List<String> afterSaleOrderIdList;
        private String hadAfterSaleOrderMoreThan2;
        private String value;

        public String getState() {
            return state;
        }

        public ConfirmInfo getConfirmInfo() {
            return confirmInfo;
        }

        public String getIsShowConfirm() {
            return isShowConfirm;
        }

        /**
         * Returns the held list itself; null when absent.
         */
        public List<String> getAfterSaleOrderIdList() {
            return afterSaleOrderIdList;
        }

        public String getHadAfterSaleOrderMoreThan2() {
            return hadAfterSaleOrderMoreThan2;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Pre-sale data with type, pay state, deposit and balance, all as Strings; the detail reply's
     * PreSaleInfoBean adds times but is a separate class, so values are not passed between them by
     * type.
     */
    public static class PreSaleInfoBean implements Serializable {
        private String preSaleType;
        private String preSalePayState;
        private String deposit;
        private String balance;

        public String getPreSaleType() {
            return preSaleType;
        }

        public String getPreSalePayState() {
            return preSalePayState;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getBalance() {
            return balance;
        }
    }

    /**
     * Wraps a state String; distinct from ProcessStateBean below, which wraps a desc, though both
     * describe the order's process state.
     */
    public static class ProcessStateInfoBean implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }

    /**
     * faceValue is an int here but a String in TotalIntegralInfoBean, so the two totals need
     * different handling when shown or combined.
     */
    public static class TotalCashInfoBean implements Serializable {
        private int faceValue;

        public int getFaceValue() {
            return faceValue;
        }
    }

    public static class BuyerReviewInfoBean implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }

    /**
     * Like ProcessStateInfoBean, wraps a single state String.
     */
    public static class OrderTypeTipBean implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }

    public static class TotalIntegralInfoBean implements Serializable {
        private String faceValue;

        public String getFaceValue() {
            return faceValue;
        }
    }

    /**
     * Wraps a single orderType String.
     */
    public static class OrderTypeInfoBean implements Serializable {
        private String orderType;

        public String getOrderType() {
            return orderType;
        }
    }

    public static class ProcessStateBean implements Serializable {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }

    public static class PayStateInfoBean implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }
}
