/*
 * Holds one floating badge for the market page: an image, a NewMarketDateData range and a
 * NewMarketLinkData target, with plain accessors. Lists of these come from
 * NewMarketPagePropsData.getBuoy.
 */
package com.bellaza.ole.supermarket.model;

//浮标
public class NewMarketBuoyData {

    private String img;
    private NewMarketDateData datePicker;
    private NewMarketLinkData link;

    public void setDatePicker(NewMarketDateData datePicker) {
        this.datePicker = datePicker;
    }

    public NewMarketDateData getDatePicker() {
        return datePicker;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setLink(NewMarketLinkData link) {
        this.link = link;
    }

    public NewMarketLinkData getLink() {
        return link;
    }

}
