// Stand-in for the nested RecyclerView library (com.andyyuan.nestedvvrecyclerview): a small working replacement written from this app's callers.
package com.andyyuan.nestedvvrecyclerview.java.adapter;

import com.andyyuan.nestedvvrecyclerview.java.view.ChildRecyclerView;

/**
 * Implemented by the adapter of a ParentRecyclerView: names the inner list that takes over the
 * scrolling once the outer list reached its end.
 */
public interface MultiMainTypeAdapter {

    ChildRecyclerView getCurrentChildRecyclerView();
}
