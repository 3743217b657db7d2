/*
 * Serializable record of one invited user: portrait, creation time and user name, all strings with
 * getters only, and the time is never parsed here.
 */
package com.bellaza.ole.invitation.model;

import java.io.Serializable;

public class InvitationUserInfo implements Serializable {
    private String loadPortrait;
    private String createTime;
    private String userName;

    public String getLoadPortrait() {
        return loadPortrait;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }
}
