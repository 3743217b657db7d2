// Stand-in for the MZBanner library (com.zhouwei.mzbanner): a small working replacement written from this app's callers.
package com.zhouwei.mzbanner.holder;

/**
 * Makes a new {@link MZViewHolder} for each page the banner builds.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
