/*
 * Read-only video entry with an id, a name, a secondary name, a main_image string and a duration.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class MemberClubVideoInfo implements Serializable {
    /**
     * A boxed Double, so it can be null. Unboxing a null value into a double or an int throws
     * NullPointerException, so check it first.
     */
    private Double video_duration;
    private String id;
    private String main_image;
    private String name;
    private String secondary_name;

    public Double getVideo_duration() {
        return video_duration;
    }

    public String getId() {
        return id;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getName() {
        return name;
    }

    public String getSecondary_name() {
        return secondary_name;
    }
}
