// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchAnswer;

/**
 * Point-of-interest search. No map search service is reachable here, so every search answers, on the
 * main thread, with a result whose error is RESULT_NOT_FOUND.
 */
public class PoiSearch {
    private final SearchAnswer answer = new SearchAnswer();
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        answer.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult());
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
