/*
 * Serializable holder of three string fields for an invitation dialog, readable through getters;
 * nothing in it sets them.
 */
package com.bellaza.ole.invitation.model;

import java.io.Serializable;

public class InvitationDialogInfo implements Serializable {
    private String img;
    private String isShow;
    private String url;

    public String getImg() {
        return img;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getUrl() {
        return url;
    }
}
