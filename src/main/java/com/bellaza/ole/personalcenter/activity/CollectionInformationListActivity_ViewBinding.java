/*
 * Connects the collection information screen's pull-to-refresh container and list to the
 * activity's fields, found by id under a given root. The unbind method nulls them again and may
 * succeed only once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CollectionInformationListActivity_ViewBinding implements Unbinder {

    private CollectionInformationListActivity target;

    @UiThread
    public CollectionInformationListActivity_ViewBinding(CollectionInformationListActivity target) {
        // Defaults the root to the window's decor view, so the layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionInformationListActivity_ViewBinding(CollectionInformationListActivity target, View source) {
        this.target = target;

        target.collection_list_layout = Utils.findRequiredViewAsType(source, R.id.collection_list_layout, "field 'collection_list_layout'", PullToRefreshLayout.class);
        // The view with id collection_list must exist and be a ListView, or the lookup throws.
        target.collection_list = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'collection_list'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionInformationListActivity target = this.target;
        // The target is nulled on the first unbind, which is what makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collection_list_layout = null;
        target.collection_list = null;
    }

}
