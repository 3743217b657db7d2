/*
 * Serializable entry with id, logo and nick name strings, readable through getters only; nothing
 * here sets them.
 */
package com.bellaza.ole.login.model;

import java.io.Serializable;

public class LoginInfoListBean implements Serializable {
    private String id;
    private String logo;
    private String nickName;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }
}
