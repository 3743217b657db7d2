/*
 * Contract for one row type of a delegating list: claim a view type, create its holder, then bind
 * items of type T.
 */
package com.bellaza.ole.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface IDelegateAdapter<T> {
    boolean isForViewType(int viewType);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item);
}
