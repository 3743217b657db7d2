/*
 * Response model that carries one AlterInfo in RETURN_DATA next to whatever BaseResponseData
 * supplies. AlterInfo holds a type, description, image URL, page type, an OleLinkToBean link
 * target, button words and two return-URL strings, each with a plain getter and setter and no
 * checks or conversions. Both classes are Serializable, so a filled response can be passed through
 * Java serialization as one object graph.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;

public class AlterInfoResponse extends BaseResponseData implements Serializable {

    /**
     * Starts null until set, so callers must check it before reading AlterInfo fields.
     */
    private AlterInfo RETURN_DATA;

    public AlterInfo getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(AlterInfo RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * As a non-static inner class, each AlterInfo keeps a hidden reference to an enclosing
     * AlterInfoResponse, so it can only be built from an outer instance and serializing it also
     * writes that outer object.
     */
    public class AlterInfo implements Serializable {
        private String type;
        private String description;
        private String imgUrl;
        private String pageType;
        private OleLinkToBean linkTo;
        private String btnWords;
        /**
         * Held as text like returnUrl; nothing here ties the two together, so a caller decides how
         * this value governs use of returnUrl.
         */
        private String existReturnUrl;
        private String returnUrl;

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }

        public String getBtnWords() {
            return btnWords;
        }

        public void setBtnWords(String btnWords) {
            this.btnWords = btnWords;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExistReturnUrl() {
            return existReturnUrl;
        }

        public void setExistReturnUrl(String existReturnUrl) {
            this.existReturnUrl = existReturnUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
