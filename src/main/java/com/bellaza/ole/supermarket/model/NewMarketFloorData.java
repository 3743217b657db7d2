/*
 * Describes one floor of the market page: name, title, image, sort data, channel codes, a count, a
 * link, a date range, a position string, nav entries and a goods container. Each NewMarketNavsData
 * entry carries its own image, link, layout style and NewMarketInfoDatas goods, so goods can hang
 * off the floor itself or off each nav. Every member is a plain field with accessors; no code here
 * checks or derives values.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class NewMarketFloorData {
    private String name;
    private NewMarketAscData asc;
    private String img;
    /**
     * Channel codes are boxed Integers, so list elements may be null and need a check before
     * unboxing.
     */
    private List<Integer> channel;
    /**
     * Plain int, so an absent count reads as 0.
     */
    private int number;
    private List<NewMarketNavsData> navs;
    private NewMarketLinkData link;
    private NewMarketDateData datePicker;
    private String position;
    /**
     * The explicit false matches the Java default, so a floor built without calling setOnlyNew
     * reports false.
     */
    private boolean onlyNew = false;

    private String title;

    private NewMarketInfoDatas goods;

    public List<NewMarketNavsData> getNavs() {
        return navs;
    }

    public void setNavs(List<NewMarketNavsData> navs) {
        this.navs = navs;
    }

    public boolean isOnlyNew() {
        return onlyNew;
    }

    public void setOnlyNew(boolean onlyNew) {
        this.onlyNew = onlyNew;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewMarketInfoDatas getGoods() {
        return goods;
    }

    public void setGoods(NewMarketInfoDatas goods) {
        this.goods = goods;
    }


    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAsc(NewMarketAscData asc) {
        this.asc = asc;
    }

    public NewMarketAscData getAsc() {
        return asc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setChannel(List<Integer> channel) {
        this.channel = channel;
    }

    public List<Integer> getChannel() {
        return channel;
    }

    public void setLink(NewMarketLinkData link) {
        this.link = link;
    }

    public NewMarketLinkData getLink() {
        return link;
    }

    public void setDatePicker(NewMarketDateData datePicker) {
        this.datePicker = datePicker;
    }

    public NewMarketDateData getDatePicker() {
        return datePicker;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    /**
     * A non-static inner class: in Java, constructing one needs an enclosing NewMarketFloorData
     * instance, unlike the static nested classes in NewFloorListBean.
     */
    public class NewMarketNavsData {
        private String img;
        private NewMarketLinkData link;
        private NewMarketInfoDatas goods;
        /**
         * Same layout code set as the showStyle fields in NewFloorListBean; 0 when unset.
         */
        private int showStyle;//"布局样式: "10 : 左一右二,20 : 左二右三,30:三个 ,40:二个"

        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        public NewMarketLinkData getLink() {
            return link;
        }

        public void setLink(NewMarketLinkData link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public NewMarketInfoDatas getGoods() {
            return goods;
        }

        public void setGoods(NewMarketInfoDatas goods) {
            this.goods = goods;
        }
    }
}
