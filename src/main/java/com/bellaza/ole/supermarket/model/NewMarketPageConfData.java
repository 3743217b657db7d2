/*
 * Page configuration reached through NewMarketData.page_conf: a type and a name string, a list of
 * NewMarketComponentsData, and a NewMarketPagePropsData for page-wide extras such as floating
 * badges, popup windows and the search word. All fields are null until set.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class NewMarketPageConfData {

    private String type;
    private List< NewMarketComponentsData> components;
    private String name;
    private NewMarketPagePropsData pageProps;

    public void setComponents(List<NewMarketComponentsData> components){
        this.components = components;
    }
    public List<NewMarketComponentsData> getComponents(){
        return components;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setPageProps(NewMarketPagePropsData pageProps){
        this.pageProps = pageProps;
    }
    public NewMarketPagePropsData getPageProps(){
        return pageProps;
    }
    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return type;
    }
}
