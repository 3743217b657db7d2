/*
 * Serializable entry for a second-level category, holding an id, a name, an image, a link target
 * and a selection flag. Each of these is read or written only through its own accessor.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.utils.NewOleLinkToBean;

import java.io.Serializable;

public class ClassifyContentItemBean implements Serializable{

    /**
     * Serializing this bean also serializes newLinkTo, so when it is set, NewOleLinkToBean must be
     * Serializable or writing fails with NotSerializableException.
     */
    private NewOleLinkToBean newLinkTo;
    private String image;
    private String secondClassID;
    private String secondClassName;
    /**
     * The explicit false equals the default; setSelect changes only this entry, and other entries'
     * flags are not touched.
     */
    private boolean isSelect = false;

    public NewOleLinkToBean getNewLinkTo() {
        return newLinkTo;
    }

    public void setNewLinkTo(NewOleLinkToBean newLinkTo) {
        this.newLinkTo = newLinkTo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSecondClassID() {
        return secondClassID;
    }

    public void setSecondClassID(String secondClassID) {
        this.secondClassID = secondClassID;
    }

    public String getSecondClassName() {
        return secondClassName;
    }

    public void setSecondClassName(String secondClassName) {
        this.secondClassName = secondClassName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
