/*
 * Binds and releases the activity's list view field. The one-argument constructor searches the
 * window's decor view; the other looks up content_layout under any given root and fails if that
 * view is missing or not a ListView. unbind clears the field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PickupNewCodeActivity_ViewBinding implements Unbinder {
  private PickupNewCodeActivity target;

  @UiThread
  public PickupNewCodeActivity_ViewBinding(PickupNewCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupNewCodeActivity_ViewBinding(PickupNewCodeActivity target, View source) {
    this.target = target;

    target.listViews = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'listViews'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupNewCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViews = null;
  }
}
