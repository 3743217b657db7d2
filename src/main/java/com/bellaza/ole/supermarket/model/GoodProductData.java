/*
 * Models a response that extends BaseResponseData and carries its payload in one RETURN_DATA
 * object, whose items list holds GoodProductItemData records. Both nested classes are inner,
 * non-static classes, so each instance keeps a reference to an enclosing GoodProductData and must
 * be created from one, as in outer.new RETURN_DATA(). A caller reads an item through
 * getRETURN_DATA(), then getItems(), then the item accessors, and any step can yield null when the
 * payload lacks it.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.List;

public class GoodProductData extends BaseResponseData {

    /**
     * The field and the nested class share the name RETURN_DATA; Java tells them apart by context,
     * so here the first is the type and the second the field.
     */
    private RETURN_DATA RETURN_DATA;

    public void setRETURN_DATA(RETURN_DATA RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    public RETURN_DATA getRETURN_DATA() {
        return RETURN_DATA;
    }

    public class GoodProductItemData implements Serializable {
        /**
         * Primitive counters default to 0, so a missing count reads the same as a real zero.
         */
        private int likecount;
        private int viewcount;
        private String createTime;
        private String datatype;
        /**
         * imgLinkTo is a plain String while linkTo holds an OleLinkToBean; they are separate
         * fields, and setting one leaves the other unchanged.
         */
        private String imgLinkTo;
        private String imgUrl;
        private String title;
        private String description;
        private String showType;
        private String categoryImgUrl;
        private String discount;
        private OleLinkToBean linkTo;

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getCategoryImgUrl() {
            return categoryImgUrl;
        }

        public void setCategoryImgUrl(String categoryImgUrl) {
            this.categoryImgUrl = categoryImgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getImgLinkTo() {
            return imgLinkTo;
        }

        public void setImgLinkTo(String imgLinkTo) {
            this.imgLinkTo = imgLinkTo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public int getViewcount() {
            return viewcount;
        }

        public void setViewcount(int viewcount) {
            this.viewcount = viewcount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public class RETURN_DATA {
        /**
         * Null until set, so an unset list and an empty one are distinct states that callers must
         * tell apart.
         */
        private List<GoodProductItemData> items;

        public List<GoodProductItemData> getItems() {
            return items;
        }

        public void setItems(List<GoodProductItemData> items) {
            this.items = items;
        }
    }
}
