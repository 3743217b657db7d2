/*
 * Models a classification reply on BaseResponseData: RETURN_DATA is a list of entries, each with a
 * list of text items, one image holder and a plain string. Every nested bean is a static class, so
 * each level can be instantiated on its own.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class ClassifyInfoResult extends BaseResponseData implements Serializable {
    /**
     * Null rather than empty when nothing was filled in, so check before iterating.
     */
    private List<RETURNDATABean> RETURN_DATA;

    public List<RETURNDATABean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<ClassifyInfoResult.RETURNDATABean.SortListBean> sort_list;
        /**
         * A single object, not a list, holding only an image URL.
         */
        private ClassifyInfoResult.RETURNDATABean.SortiBean sort_i;
        private String sort_t;

        public List<ClassifyInfoResult.RETURNDATABean.SortListBean> getSort_list() {
            return sort_list;
        }

        public ClassifyInfoResult.RETURNDATABean.SortiBean getSort_i() {
            return sort_i;
        }

        public String getSort_t() {
            return sort_t;
        }

        public static class SortListBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class SortiBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
