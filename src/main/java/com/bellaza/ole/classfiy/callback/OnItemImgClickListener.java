/*
 * Extends the base item touch listener with one callback that receives an item and its position.
 */
package com.bellaza.ole.classfiy.callback;

import com.bellaza.ole.base.BaseItemTouchListener;

public interface OnItemImgClickListener<T> extends BaseItemTouchListener<T> {
    void OnAddToShoppingCar(T t, int position);
}
