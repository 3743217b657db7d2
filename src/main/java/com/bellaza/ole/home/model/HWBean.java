/*
 * The outer class declares nothing of its own; all content sits in the static nested
 * RETURNDATABean.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class HWBean implements Serializable {

    /**
     * Read-only set of strings for a category image, an image, a discount, para and a time;
     * discount and time are not parsed here.
     */
    public static class RETURNDATABean implements Serializable {
        private String categoryImgUrl;
        private String discount;
        private String imgUrl;
        private String para;
        private String time;

        public String getCategoryImgUrl() {
            return categoryImgUrl;
        }

        public String getDiscount() {
            return discount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPara() {
            return para;
        }

        public String getTime() {
            return time;
        }
    }
}
