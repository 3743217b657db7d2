// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small working replacement written from this app's callers.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each page the banner builds.
 *
 * @param <Holder> the holder type made
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
