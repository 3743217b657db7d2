/*
 * Page-wide properties: a list of floating badges (NewMarketBuoyData), a list of popup windows
 * (NewMarketPopWinData) and a search word string. Both lists are null until set, and nothing here
 * filters them by their date pickers.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class NewMarketPagePropsData {
    private List<NewMarketBuoyData> buoy;
    private List<NewMarketPopWinData> popupWindow;
    private String searchWord;
    public void setBuoy(List<NewMarketBuoyData> buoy){
        this.buoy = buoy;
    }
    public List<NewMarketBuoyData> getBuoy(){
        return buoy;
    }
    public void setPopupWindow(List<NewMarketPopWinData> popupWindow){
        this.popupWindow = popupWindow;
    }
    public List<NewMarketPopWinData> getPopupWindow(){
        return popupWindow;
    }
    public void setSearchWord(String searchWord){
        this.searchWord = searchWord;
    }
    public String getSearchWord(){
        return searchWord;
    }

}
