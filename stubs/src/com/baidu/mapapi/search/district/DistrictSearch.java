// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.search.core.SearchAnswer;

/**
 * District look-up. No map search service is reachable here, so every search answers, on the main
 * thread, with a result whose error is RESULT_NOT_FOUND.
 */
public class DistrictSearch {
    private final SearchAnswer answer = new SearchAnswer();
    private OnGetDistricSearchResultListener listener;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        answer.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDistrictResult(new DistrictResult());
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
