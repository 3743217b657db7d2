/*
 * Serializable pair of an image URL and an OleLinkToBean link, each null until its setter runs;
 * serializing it also writes the link.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;

public class LoginBanner implements Serializable{
    private String imgUrl;
    private OleLinkToBean linkTo;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public OleLinkToBean getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(OleLinkToBean linkTo) {
        this.linkTo = linkTo;
    }
}
