/*
 * Wraps a list of DocumentBean; getDocuments returns null, not an empty list, when unset.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.List;

public class DocumentsInfo implements Serializable {
    private List<DocumentBean> documents;

    public List<DocumentBean> getDocuments() {
        return documents;
    }
}
