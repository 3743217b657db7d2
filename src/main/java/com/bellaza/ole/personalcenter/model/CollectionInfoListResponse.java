/*
 * Reply whose RETURN_DATA wraps a list of collected items. Each item holds id, objId, title,
 * preface, image and type Strings, plus a mutable selected flag.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CollectionInfoListResponse extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class CollectionInfoBean implements Serializable {
        /**
         * The only settable field in the entry. It starts false and changes through setSelected.
         */
        private boolean selected;
        private String imgUrl;
        private String id;
        /**
         * Kept apart from id; the two are separate Strings, and no link between them is enforced
         * here.
         */
        private String objId;
        private String title;
        private String preface;
        /**
         * A free-form String; no check limits its values.
         */
        private String type;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getId() {
            return id;
        }

        public String getObjId() {
            return objId;
        }

        public String getTitle() {
            return title;
        }

        public String getPreface() {
            return preface;
        }

        public String getType() {
            return type;
        }
    }

    public static class RETURNDATABean implements Serializable {
        private List<CollectionInfoBean> list;

        public List<CollectionInfoBean> getList() {
            return list;
        }
    }
}
