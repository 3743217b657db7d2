/*
 * A callback that passes a page position so that a listener can update its title.
 */
package com.bellaza.ole.shopping.callback;

public interface PageChangeInter {
    public void updateTitle(int position);
}
