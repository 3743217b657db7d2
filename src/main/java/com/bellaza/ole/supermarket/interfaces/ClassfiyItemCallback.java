/*
 * Callback reporting a tapped category entry together with its list position.
 */
package com.bellaza.ole.supermarket.interfaces;

import com.bellaza.ole.supermarket.model.ClassifyContentItemBean;

public interface ClassfiyItemCallback {
    public void onItemClick(int position,ClassifyContentItemBean entry);

}
