/*
 * Lets a host scroll a view to its top and ask whether that view is at its top or bottom.
 */
package com.bellaza.ole.shopping.callback;

/**
 * 监听view 移动到顶部或底部
 */
public interface ObservableView {
    void goTop();
    boolean isTop();
    boolean isBottom();
}
