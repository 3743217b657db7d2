/*
 * Serializable holder pairing a list of image strings with an int index; this class only reads
 * them and never assigns them.
 */
package com.bellaza.ole.information.model;

import java.io.Serializable;
import java.util.List;

public class ArticleImageBean implements Serializable {
    private List<String> imgs;
    private int index;

    public List<String> getImgs() {
        return imgs;
    }

    public int getIndex() {
        return index;
    }
}
