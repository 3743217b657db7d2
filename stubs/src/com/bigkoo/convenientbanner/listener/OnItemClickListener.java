// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small working replacement written from this app's callers.
package com.bigkoo.convenientbanner.listener;

/**
 * Told which page of a banner was tapped.
 */
public interface OnItemClickListener {

    /** @param position the page's index in the data list */
    void onItemClick(int position);
}
