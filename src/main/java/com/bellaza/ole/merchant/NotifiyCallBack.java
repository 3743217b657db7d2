/*
 * Single-method callback that tells a listener to refresh its data.
 */
package com.bellaza.ole.merchant;

public interface NotifiyCallBack {
    public void notifyData();
}
