package com.bellaza.ole.shopping.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of search-result items behind a getter only. The list is null until assigned.
 */
public class NewSearchProductListData implements Serializable {
    private List<NewSearchProductItemData> items;

    public List<NewSearchProductItemData> getItems() {
        return items;
    }
}
