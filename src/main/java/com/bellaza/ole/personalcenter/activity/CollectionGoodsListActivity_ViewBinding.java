/*
 * Binds the collection goods screen's pull-to-refresh container and grid to the activity's fields
 * by looking each view up by id under a root view. The unbind method later clears those fields
 * once and fails if it is called again.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CollectionGoodsListActivity_ViewBinding implements Unbinder {

    private CollectionGoodsListActivity target;

    @UiThread
    public CollectionGoodsListActivity_ViewBinding(CollectionGoodsListActivity target) {
        // With no root given, the lookup starts from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public CollectionGoodsListActivity_ViewBinding(CollectionGoodsListActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes this lookup throw, with the field name
        // in the message.
        target.collection_list_layout = Utils.findRequiredViewAsType(source, R.id.collection_list_layout, "field 'collection_list_layout'", PullToRefreshLayout.class);
        target.collection_list = Utils.findRequiredViewAsType(source, R.id.collection_goods_list, "field 'collection_list'", GridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionGoodsListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collection_list_layout = null;
        target.collection_list = null;
    }
}
