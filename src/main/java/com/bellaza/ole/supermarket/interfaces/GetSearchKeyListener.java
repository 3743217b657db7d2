/*
 * Callback through which a component passes a search keyword string on to its listener.
 */
package com.bellaza.ole.supermarket.interfaces;

public interface GetSearchKeyListener {
    void getSearchKey(String keywords);
}
