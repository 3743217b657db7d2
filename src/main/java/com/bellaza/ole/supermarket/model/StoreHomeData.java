/*
 * Response model for a store home page. RETURN_DATA holds a RETURNDATABean whose list carries
 * activity images, each with a picture address and an OleLinkToBean target. Every type here is
 * Serializable and exposes getters only.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.List;

public class StoreHomeData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class ActivityItemData implements Serializable {
        private String imgUrl;
        /**
         * Where a tap on the image leads; may be null.
         */
        private OleLinkToBean linkTo;

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
    }

    public static class RETURNDATABean implements Serializable {
        private List<ActivityItemData> shopActivityImgList;

        /**
         * Hands out the field itself, so changes a caller makes to the list show in this bean. It
         * is null when nothing filled it.
         */
        public List<ActivityItemData> getShopActivityImgList() {
            return shopActivityImgList;
        }
    }
}
