/*
 * A serializable bean holding six image references as plain strings, each with a matching getter
 * and setter. Nothing here checks their format or sets a default, so any of them reads as null
 * until it is set.
 */
package com.bellaza.ole.invitation.model;

import java.io.Serializable;

public class InvitationInfo implements Serializable {
    /**
     * Each field is read and written only through its own getter and setter, and the names pair up
     * one to one, such as activityImage with getActivityImage and setActivityImage.
     */
    private String activityImage;
    private String qrCodeImage;
    private String activityBackImage;
    private String posterBackImage;
    private String popupImage;
    private String qrCodeUserImage;



    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    public String getActivityBackImage() {
        return activityBackImage;
    }

    public void setActivityBackImage(String activityBackImage) {
        this.activityBackImage = activityBackImage;
    }

    public String getPosterBackImage() {
        return posterBackImage;
    }

    public void setPosterBackImage(String posterBackImage) {
        this.posterBackImage = posterBackImage;
    }

    public String getPopupImage() {
        return popupImage;
    }

    public void setPopupImage(String popupImage) {
        this.popupImage = popupImage;
    }

    public String getQrCodeUserImage() {
        return qrCodeUserImage;
    }

    public void setQrCodeUserImage(String qrCodeUserImage) {
        this.qrCodeUserImage = qrCodeUserImage;
    }
}
