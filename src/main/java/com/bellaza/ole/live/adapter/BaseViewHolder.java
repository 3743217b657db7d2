/*
 * Generic RecyclerView holder that caches child views by id in a SparseArray. Binding an item of
 * type T is left to subclasses through setUpView, which also receives the position and the
 * MultiTypeAdapter.
 */
package com.bellaza.ole.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private View mItemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        this.mItemView = itemView;
    }

    /**
     * 通过viewId获取控件
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        // If findViewById returns null, null is stored, and views.get keeps returning null for
        // that id, so an absent id is searched again on every call.
        if (view == null) {
            view = mItemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * 填充控件的数据
     */
    public abstract void setUpView(T t, int position, MultiTypeAdapter adapter);
}
