/*
 * Read-only club entry with an id, a name and an entrance_image string; each is null unless
 * populated.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class MemberClubInfo implements Serializable {
    private String id;
    private String name;
    private String entrance_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEntrance_image() {
        return entrance_image;
    }
}
