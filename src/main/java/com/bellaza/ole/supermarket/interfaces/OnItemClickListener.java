/*
 * Generic click callback that passes the clicked item's data and its position.
 */
package com.bellaza.ole.supermarket.interfaces;

public interface OnItemClickListener<T> {
    void OnItemClick(T data, int position);
}
