/*
 * Carries a wish-list reply: RETURN_DATA holds a total count and a list of MyWishBean entries,
 * each with an id, a name, an amount as text and image URLs, read as getRETURN_DATA().getList().
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class MyWishListResponse extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * selected is the only field here with a setter, so it is the one value callers can change
     * after the entry is filled; it starts false.
     */
    public static class MyWishBean implements Serializable {
        private boolean selected;
        private String productAmount;
        private List<String> productImages;
        private String id;
        private String name;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getProductAmount() {
            return productAmount;
        }

        /**
         * Returns the held list itself, so changes made through it show in this entry.
         */
        public List<String> getProductImages() {
            return productImages;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class RETURNDATABean implements Serializable {
        private int total;
        private List<MyWishBean> list;

        public int getTotal() {
            return total;
        }

        public List<MyWishBean> getList() {
            return list;
        }
    }
}
