/*
 * Declares a single onSelect() hook the after-sale adapter can store.
 */
package com.bellaza.ole.integral.callback;

public interface VirtualProductApplyAfterSaleItemCallBack {

    void onSelect();

}
