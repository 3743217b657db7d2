/*
 * Mutable Serializable bean for one category: its name, id, main image, link, list of second-level
 * entries and a selection flag, each with a getter and a setter.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.utils.NewOleLinkToBean;

import java.io.Serializable;
import java.util.List;

public class ClassifyItemBean implements Serializable {
    private String className;
    private String classID;
    /**
     * Defaults to false and is plain state with no tie to the other fields, so callers set and
     * clear it themselves.
     */
    private boolean selected;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ClassifyContentItemBean> secondClass;
    private String mainImage;
    private NewOleLinkToBean newLinkTo;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ClassifyContentItemBean> getSecondClass() {
        return secondClass;
    }

    public void setSecondClass(List<ClassifyContentItemBean> secondClass) {
        this.secondClass = secondClass;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public NewOleLinkToBean getNewLinkTo() {
        return newLinkTo;
    }

    public void setNewLinkTo(NewOleLinkToBean newLinkTo) {
        this.newLinkTo = newLinkTo;
    }
}
