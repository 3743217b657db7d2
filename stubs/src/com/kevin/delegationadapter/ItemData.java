// Stand-in for the DelegationAdapter library (com.kevin.delegationadapter): a small working replacement written from this app's callers.
package com.kevin.delegationadapter;

/**
 * One adapter item with a tag: the item goes to the delegate that was added under the same tag,
 * which is given {@link #getData()}.
 */
public class ItemData {

    private final Object data;
    private final String tag;

    public ItemData(Object data, String tag) {
        this.data = data;
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }
}
