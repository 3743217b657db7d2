/*
 * Describes one configured page: a name, a type string, page-level properties, and a list of
 * components whose type comes from the supermarket model. There is no logic, and unlike several
 * sibling types it does not implement Serializable. The components list stays null until set, and
 * the getter returns the stored reference, not a copy.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.supermarket.model.NewMarketComponentsData;

import java.util.List;

public class MemberCenterVisualPageConfData{
    private List<NewMarketComponentsData> components;
    private String name;
    private MemberCenterVisualPagePropsData pageProps;
    private String type;

    public void setComponents(List<NewMarketComponentsData> components){
        this.components = components;
    }
    public List<NewMarketComponentsData> getComponents(){
        return this.components;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }
    public void setPageProps(MemberCenterVisualPagePropsData pageProps){
        this.pageProps = pageProps;
    }
    public MemberCenterVisualPagePropsData getPageProps(){
        return this.pageProps;
    }
    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return this.type;
    }

}
