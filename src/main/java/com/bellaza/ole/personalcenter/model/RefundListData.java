/*
 * One entry of a refund list: refund id, alias code, total refund price, order title and type code
 * as strings, an item list and three nested state beans. Only getters are present, so every field
 * starts null until it is populated from outside.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.shopping.model.RefundDetailResponseData;

import java.io.Serializable;
import java.util.List;

public class RefundListData implements Serializable {
    /**
     * The element type comes from the shopping package's RefundDetailResponseData, so a change
     * there changes what each refund entry lists here.
     */
    private List<RefundDetailResponseData.Items> items;
    private ProcessStateBean processState;
    private String id;
    private OrderTypeTipBean orderTypeTip;
    private String aliasCode;
    /**
     * The total refund is a string; parse it before doing arithmetic and allow for null.
     */
    private String totalRefundPrice;
    private TypeBean type;
    private String asType;
    private String orderTitle;

    public List<RefundDetailResponseData.Items> getItems() {
        return items;
    }

    public ProcessStateBean getProcessState() {
        return processState;
    }

    public String getId() {
        return id;
    }

    public OrderTypeTipBean getOrderTypeTip() {
        return orderTypeTip;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public String getTotalRefundPrice() {
        return totalRefundPrice;
    }

    public TypeBean getType() {
        return type;
    }

    public String getAsType() {
        return asType;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public static class ProcessStateBean implements Serializable {
        private String desc;
        private String state;

        public String getDesc() {
            return desc;
        }

        public String getState() {
            return state;
        }
    }

    public static class OrderTypeTipBean implements Serializable {
        /**
         * A single string exposed through getSatte, the accessor that matches the field name as it
         * is spelled.
         */
        private String satte;

        public String getSatte() {
            return satte;
        }
    }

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
}
