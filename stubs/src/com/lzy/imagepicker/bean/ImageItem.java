// Stand-in for the ImagePicker library (com.lzy.imagepicker): a small working replacement written from this app's callers.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image: a local file path or a remote URL in {@code path}, passed between screens as a
 * Serializable extra.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    /** Two items are the same image when their paths are equal. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageItem)) {
            return false;
        }
        String otherPath = ((ImageItem) other).path;
        return path == null ? otherPath == null : path.equalsIgnoreCase(otherPath);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
