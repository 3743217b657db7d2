/*
 * A page of messages. list holds MessageItemData entries, and pageCount is an int that reads 0
 * when never filled.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class MessageData implements Serializable {
    private List<MessageItemData> list;
    private int pageCount;

    public List<MessageItemData> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
