package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class RefundBean extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private String orderAliasCode;
        private RefundBean.RETURNDATABean.TypeBean type;
        private RefundBean.RETURNDATABean.ProcessStateBean processState;
        private String refundOrderId;
        private String aliasCode;
        private String deliveryNo;
        private RefundBean.RETURNDATABean.ProcessTimeBean processTime;
        private String FMoney;
        private String reason;
        private String cusRemark;
        private String refIntegral;
        private String refTicketMoney;

        public String getOrderAliasCode() {
            return orderAliasCode;
        }

        public RefundBean.RETURNDATABean.TypeBean getType() {
            return type;
        }

        public RefundBean.RETURNDATABean.ProcessStateBean getProcessState() {
            return processState;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getAliasCode() {
            return aliasCode;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public RefundBean.RETURNDATABean.ProcessTimeBean getProcessTime() {
            return processTime;
        }

        public String getFMoney() {
            return FMoney;
        }

        public String getReason() {
            return reason;
        }

        public String getCusRemark() {
            return cusRemark;
        }

        public String getRefIntegral() {
            return refIntegral;
        }

        public String getRefTicketMoney() {
            return refTicketMoney;
        }

        public static class TypeBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        public static class ProcessStateBean implements Serializable {
            private String state;
            private String desc;

            public String getState() {
                return state;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class ProcessTimeBean implements Serializable {
            private String getMailnoTime;
            private String refundOrderCreateTime;
            private String formatCreateTime;
            private String approvedTime;
            private String refundTime;

            public String getGetMailnoTime() {
                return getMailnoTime;
            }

            public String getRefundOrderCreateTime() {
                return refundOrderCreateTime;
            }

            public String getFormatCreateTime() {
                return formatCreateTime;
            }

            public String getApprovedTime() {
                return approvedTime;
            }

            public String getRefundTime() {
                return refundTime;
            }
        }
    }
}
