/*
 * Read-only content and name strings. Nothing here sets them, so an unset field reads as null.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class DocumentData implements Serializable {
    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
