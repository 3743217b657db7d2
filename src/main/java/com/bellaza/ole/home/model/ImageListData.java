/*
 * Adds a code string and a list of image entries, each holding only a display URL, to
 * CrvBaseResponseData.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class ImageListData extends CrvBaseResponseData implements Serializable {
    /**
     * DataBean here is the nested type below, not the package-level DataBean.
     */
    private List<DataBean> data;
    private String code;

    public List<DataBean> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private String showImageUrl;

        public String getShowImageUrl() {
            return showImageUrl;
        }
    }
}
