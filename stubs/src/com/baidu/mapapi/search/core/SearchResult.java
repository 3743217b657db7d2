// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.search.core;

/**
 * What every search answers with: its error code (NO_ERROR on success).
 */
public class SearchResult {
    public ERRORNO error;

    public SearchResult() {
        this.error = ERRORNO.RESULT_NOT_FOUND;
    }

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
