// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a search's answer to the main thread, as a search service would; answers still pending when the
 * search is destroyed are dropped.
 */
public class SearchAnswer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(Runnable answer) {
        mainHandler.post(answer);
    }

    public void cancelAll() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
