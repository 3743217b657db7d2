// Stand-in for PullToNextLayout (com.mingle.pulltonextlayout): a small working replacement written from this app's callers.
package com.mingle.pulltonextlayout;

import android.view.View;

/**
 * Told which page the PullToNextLayout shows after a pull, with that page's view.
 */
public interface OnItemSelectListener {

    void onSelectItem(int position, View itemView);
}
