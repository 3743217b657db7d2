/*
 * Receiver for bridge calls that each carry one properties string: subclasses must implement
 * setProperties and may override any of the other hooks, which by default do nothing with the
 * string they get.
 */
package com.bellaza.ole.base.web;

public abstract class JsCallbackLister {
    public abstract void setProperties(String properties) ;
    public void handleCollect(String properties) {
    }
    public void toSegue(String properties) {
    }
    public void jsToOcWithPrams(String properties) {
    }
    public void toogleLoading(String properties) {
    }
    public void showToast(String properties) {
    }
    public void showPictureCollection(String properties) {
    }
    public void fetch(String properties) {
    }
    public void getCurrentPosition(String properties) {
    }
    public void actionEvent(String properties) {
    }
    public void goTo(String properties) {
    }


}
