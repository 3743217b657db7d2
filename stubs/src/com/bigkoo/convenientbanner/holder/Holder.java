// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small working replacement written from this app's callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 *
 * @param <T> the type of one page's data
 */
public interface Holder<T> {

    /** Creates the page's view; the banner adds it to its pager. */
    View createView(Context context);

    /** Shows the data of the page at {@code position} (0-based in the data list). */
    void UpdateUI(Context context, int position, T data);
}
