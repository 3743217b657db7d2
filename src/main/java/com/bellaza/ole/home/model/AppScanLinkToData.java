/*
 * Response model whose RETURN_DATA holds an AppScanLinkTo pairing a link value with a target page
 * type, both plain strings.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class AppScanLinkToData extends BaseResponseData implements Serializable {

    private AppScanLinkTo RETURN_DATA;

    public AppScanLinkTo getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(AppScanLinkTo RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AppScanLinkToData to be
     * created.
     */
    public class AppScanLinkTo {
        private String value;    //跳转的商品链接
        private String pageType; //跳转的页面

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }
    }
}
