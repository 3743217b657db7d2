/*
 * Response with a list of route records. Each record pairs one ExtraInfosBean (mail number,
 * product image, name, delivery merchant name and telephone) with a list of RouteInfoBean steps,
 * each an accept time and a remark. Every value is a string and is only read here.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class SfRouteBean extends BaseResponseData implements Serializable {
    private List<RETURNDATABean> RETURN_DATA;

    public List<RETURNDATABean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private SfRouteBean.RETURNDATABean.ExtraInfosBean extraInfos;
        /**
         * Steps keep the order in which they were supplied, and nothing here sorts them by
         * accept_time.
         */
        private List<SfRouteBean.RETURNDATABean.RouteInfoBean> routeInfo;

        public SfRouteBean.RETURNDATABean.ExtraInfosBean getExtraInfos() {
            return extraInfos;
        }

        public List<SfRouteBean.RETURNDATABean.RouteInfoBean> getRouteInfo() {
            return routeInfo;
        }

        public static class RouteInfoBean implements Serializable {
            /**
             * The accept time is an unparsed string, so comparing or formatting it needs parsing
             * first.
             */
            private String accept_time;
            private String remark;

            public String getAccept_time() {
                return accept_time;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class ExtraInfosBean implements Serializable {
            /**
             * The mail number is kept as a string, which preserves any leading zeros.
             */
            private String mailno;
            private String productImg;
            private String name;
            private String deliveryMerchantName;
            private String telephone;

            public String getMailno() {
                return mailno;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getName() {
                return name;
            }

            public String getDeliveryMerchantName() {
                return deliveryMerchantName;
            }

            public String getTelephone() {
                return telephone;
            }
        }
    }
}
