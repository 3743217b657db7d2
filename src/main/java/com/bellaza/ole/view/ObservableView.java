/*
 * Contract for scrollable views that can jump to their top and can report whether they are at the
 * top or the bottom.
 */
package com.bellaza.ole.view;

public interface ObservableView {
    public void goTop();
    public boolean isTop();
    public boolean isBottom();
}
