// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchAnswer;

/**
 * Geocoding. No map search service is reachable here, so every search answers, on the main thread,
 * with a result whose error is RESULT_NOT_FOUND.
 */
public class GeoCoder {
    private final SearchAnswer answer = new SearchAnswer();
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        answer.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
                }
            }
        });
        return true;
    }

    public void destroy() {
        answer.cancelAll();
        listener = null;
    }
}
