/*
 * Binds MarketClassifyActivity's list view and sends clicks from the cancel and input views to its
 * onClick method, undoing both in unbind. The constructor finds each required view under the given
 * root, which defaults to the decor view. It keeps the two clickable views in private fields
 * because the activity holds no field for them.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketClassifyActivity_ViewBinding implements Unbinder {
    private MarketClassifyActivity target;

    private View view2131296738;
    private View view2131296740;

    @UiThread
    public MarketClassifyActivity_ViewBinding(MarketClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketClassifyActivity_ViewBinding(final MarketClassifyActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.classify_listView, "field 'listView'", ListView.class);
        // Only a click method is bound here, so the view is fetched untyped and not cast; a
        // missing id makes the lookup fail with this text in its message.
        view = Utils.findRequiredView(source, R.id.classify_cancel, "method 'onClick'");
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.classify_inputTv, "method 'onClick'");
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        // Listeners are removed so these views no longer call into the released activity.
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
    }
}
