/*
 * Serializable description of a page shown in Flutter: its id and type, a list of name/value
 * params, and an int tab bar flag, along with setters for where it was opened from. Being
 * Serializable, it can be put whole into a Bundle or Intent extra.
 */
package com.bellaza.ole.flutter;

import java.io.Serializable;
import java.util.List;

public class PageInfo implements Serializable {
    private int fragmentIndex;
    private boolean preIsNative;
    private String pageId;
    private String pageType;
    private String preClassName;
    /**
     * There is no setter, so this stays null on an object filled only through the setters.
     */
    private List<ParamsKeyAndValue> params;
    private int tabBarHidden;

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public void setPreIsNative(boolean preIsNative) {
        this.preIsNative = preIsNative;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPreClassName(String preClassName) {
        this.preClassName = preClassName;
    }

    public List<ParamsKeyAndValue> getParams() {
        return params;
    }

    public int getTabBarHidden() {
        return tabBarHidden;
    }

    public void setTabBarHidden(int tabBarHidden) {
        this.tabBarHidden = tabBarHidden;
    }

    /**
     * One name/value entry of params; it has getters only, so it is read and never assigned by the
     * shown code.
     */
    public static class ParamsKeyAndValue implements Serializable {
        private String paramsName;
        private String parasmValue;

        public String getParamsName() {
            return paramsName;
        }

        public String getParasmValue() {
            return parasmValue;
        }
    }
}
