// Stand-in for the PullToRefresh library (com.jwenfeng.library.pulltorefresh): a small working replacement written from this app's callers.
package com.jwenfeng.library.pulltorefresh.util;

import android.content.Context;

/**
 * Unit conversion used by the pull layout and its callers.
 */
public class DisplayUtil {

    /**
     * Converts density-independent pixels to whole pixels, rounding to the nearest pixel.
     */
    public static int dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
