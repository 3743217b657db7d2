/*
 * Holds two strings; SpecialDeatail1Activity2 shows its loading dialog only when visible equals
 * "1".
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class ToogleLoading implements Serializable {
    private String content;
    private String visible;

    public String getContent() {
        return content;
    }

    public String getVisible() {
        return visible;
    }
}
