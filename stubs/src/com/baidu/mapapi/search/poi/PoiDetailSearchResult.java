// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * A point-of-interest search answer of a kind this app does not ask for.
 */
public class PoiDetailSearchResult extends SearchResult {
}
