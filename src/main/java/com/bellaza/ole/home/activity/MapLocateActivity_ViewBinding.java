/*
 * Binds the map-locate screen's views into fields of the activity and sends clicks from three of
 * them to its onViewClicked handler. Each lookup uses ButterKnife helpers that throw when the id
 * is missing or the view has the wrong type. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. unbind clears every field and detaches
 * the three listeners; a second call throws.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bellaza.ole.R;

public class MapLocateActivity_ViewBinding implements Unbinder {
  private MapLocateActivity target;

  /**
   * Back-button view, kept so unbind can detach its click listener.
   */
  private View view2131297367;

  /**
   * Cancel view, kept so unbind can detach its click listener.
   */
  private View view2131298607;

  /**
   * City container view, kept only so unbind can detach its listener; the activity has no field
   * for it.
   */
  private View view2131297537;

  @UiThread
  public MapLocateActivity_ViewBinding(MapLocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocateActivity_ViewBinding(final MapLocateActivity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297367 = view;
    // The debouncing listener ignores a click that comes right after another. It passes the
    // clicked view through, so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131298607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sugRecyclerView = Utils.findRequiredViewAsType(source, R.id.sug_recycler_view, "field 'sugRecyclerView'", RecyclerView.class);
    target.llSugContainer = Utils.findRequiredViewAsType(source, R.id.ll_sug_container, "field 'llSugContainer'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Only a listener is bound here, because the city container is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_city_container, "method 'onViewClicked'");
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocateActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly and does not null
    // out fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.ivBack = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.sugRecyclerView = null;
    target.llSugContainer = null;
    target.tvCity = null;

    // Removing the listeners drops the anonymous classes, which still point at the activity, from
    // the views.
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131298607.setOnClickListener(null);
    view2131298607 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
  }
}
