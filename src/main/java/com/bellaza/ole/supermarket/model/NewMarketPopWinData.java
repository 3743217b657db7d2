/*
 * Holds one popup advertisement: an image, a NewMarketDateData range and a NewMarketLinkData
 * target. It has the same shape as NewMarketBuoyData but is a separate type, so a change to one
 * does not carry over to the other.
 */
package com.bellaza.ole.supermarket.model;

//弹窗广告牌
public class NewMarketPopWinData {

  private String img;
  private NewMarketDateData datePicker;
  private NewMarketLinkData link;

  public NewMarketDateData getDatePicker() {
    return datePicker;
  }

  public void setDatePicker(NewMarketDateData datePicker) {
    this.datePicker = datePicker;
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
