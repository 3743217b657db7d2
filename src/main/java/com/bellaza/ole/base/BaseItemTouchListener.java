/*
 * Callback for a tap on an item, passing the item and its position.
 */
package com.bellaza.ole.base;

public interface BaseItemTouchListener<T> {

	public void onItemClick(T item, int position);

}
