/*
 * A reply describing one sale rule. RETURN_DATA holds a single RuleBean with its name, id, begin
 * and end dates, and a system date. Every rule value is a String, and nothing here parses or
 * compares the dates, so callers must do that themselves.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class ProductSaleInfoData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private ProductSaleInfoData.RETURNDATABean.RuleBean rule;

        public ProductSaleInfoData.RETURNDATABean.RuleBean getRule() {
            return rule;
        }

        public static class RuleBean implements Serializable {
            private String beginDate;
            private String name;
            private String ruleId;
            private String endDate;
            /**
             * systemDate is kept beside beginDate and endDate as plain text; no date format is
             * checked here.
             */
            private String systemDate;

            public String getBeginDate() {
                return beginDate;
            }

            public String getName() {
                return name;
            }

            public String getRuleId() {
                return ruleId;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getSystemDate() {
                return systemDate;
            }
        }
    }
}
