package com.bellaza.ole.home.model;

import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;

/**
 * Carries the content of one reward entry: an image, a title, button text and where it leads. The
 * target is held three ways: as a direct URL and as two link objects of different types.
 */
public class RewardInfo implements Serializable {
    private String imageUrl;
    private String rulestateval;
    /**
     * Nothing in this class chooses between directUrl, linkTo and newlinkTo. A caller must pick
     * which one to follow and handle any of them being null.
     */
    private String directUrl;
    private String buttonText;
    private OleLinkToBean linkTo;
    private NewOleLinkToBean newlinkTo;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRulestateval(String rulestateval) {
        this.rulestateval = rulestateval;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public OleLinkToBean getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(OleLinkToBean linkTo) {
        this.linkTo = linkTo;
    }

    public NewOleLinkToBean getNewlinkTo() {
        return newlinkTo;
    }

    public void setNewlinkTo(NewOleLinkToBean newlinkTo) {
        this.newlinkTo = newlinkTo;
    }

    public String getTitle() {
        return title;
    }
}
