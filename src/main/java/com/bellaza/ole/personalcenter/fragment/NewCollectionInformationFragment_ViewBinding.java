/*
 * Binds the three views NewCollectionInformationFragment uses to its fields and nulls them again
 * on unbind; it is the Unbinder that ButterKnife.bind returns in that fragment's onCreateView.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewCollectionInformationFragment_ViewBinding implements Unbinder {
    private NewCollectionInformationFragment target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing or the
     * view has another type. The inflated layout must therefore contain
     * collection_information_layout, collection_list and tx_empty.
     */
    @UiThread
    public NewCollectionInformationFragment_ViewBinding(NewCollectionInformationFragment target, View source) {
        this.target = target;

        target.collection_information_layout = Utils.findRequiredViewAsType(source, R.id.collection_information_layout, "field 'collection_information_layout'", PullToRefreshLayout.class);
        target.collection_infomation_list = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'collection_infomation_list'", SwipeMenuRecyclerView.class);
        target.tx_empty = Utils.findRequiredViewAsType(source, R.id.tx_empty, "field 'tx_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCollectionInformationFragment target = this.target;
        // Clearing target first makes unbind work only once. A second call throws, which is why
        // the fragment nulls its Unbinder after calling it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collection_information_layout = null;
        target.collection_infomation_list = null;
        target.tx_empty = null;
    }
}
