// Stand-in for the MZBanner library (com.zhouwei.mzbanner): a small working replacement written from this app's callers.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 *
 * @param <T> the type of one page's data
 */
public interface MZViewHolder<T> {

    /** Creates the page's view; the banner adds it to its pager. */
    View createView(Context context);

    /** Shows the data of the page at {@code position} (0-based in the data list). */
    void onBind(Context context, int position, T data);
}
