// Stand-in for CardSlideView (com.crazysunj.cardslideview): a small working replacement written from this app's callers.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one card from its data; size is the number of cards.
 */
public interface CardHandler<T> {

    View onBind(Context context, T data, int position, int size);
}
