/*
 * Binds the views of a second product detail screen into fields of NewPreProductDetailActivity and
 * releases them on unbind. It follows the same pattern as the binding for
 * NewOtherProductDetailActivity: it looks each id up under a root view, checks the type, and
 * assigns the result directly to activity fields visible from this package, then nulls them all in
 * a single unbind. Its set of views is smaller, and it adds label_tv, time1 and new_message, which
 * the other screen does not bind.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class NewPreProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null only between construction and unbind(), which relies on
   * that to reject a second call.
   */
  private NewPreProductDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs.
   */
  @UiThread
  public NewPreProductDetailActivity_ViewBinding(NewPreProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed, and target is stored first. An exception from any lookup
   * leaves the earlier fields bound and the later ones unchanged.
   */
  @UiThread
  public NewPreProductDetailActivity_ViewBinding(NewPreProductDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the given class.
    target.name = Utils.findRequiredViewAsType(source, R.id.product_nameTv, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_priceTv, "field 'price'", TextView.class);
    target.ole_price = Utils.findRequiredViewAsType(source, R.id.ole_price, "field 'ole_price'", TextView.class);
    target.cx_content = Utils.findRequiredViewAsType(source, R.id.cx_content, "field 'cx_content'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // The banner id must hold a ConvenientBanner or a subclass of it, or the type check fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'banner'", ConvenientBanner.class);
    target.num_ind = Utils.findRequiredViewAsType(source, R.id.num_ind, "field 'num_ind'", TextView.class);
    target.ll_product_info = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'll_product_info'", LinearLayout.class);
    target.ll_img_info = Utils.findRequiredViewAsType(source, R.id.ll_img_info, "field 'll_img_info'", LinearLayout.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.sellUnitTv = Utils.findRequiredViewAsType(source, R.id.sellUnit_tv, "field 'sellUnitTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    target.shelfLife_tv = Utils.findRequiredViewAsType(source, R.id.shelfLife_tv, "field 'shelfLife_tv'", TextView.class);
    target.temperatureControl_tv = Utils.findRequiredViewAsType(source, R.id.temperatureControl_tv, "field 'temperatureControl_tv'", TextView.class);
    target.countdown_layout = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'countdown_layout'", LinearLayout.class);
    target.hours_tv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hours_tv'", TextView.class);
    target.minutes_tv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutes_tv'", TextView.class);
    target.seconds_tv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'seconds_tv'", TextView.class);
    target.ys_icon = Utils.findRequiredViewAsType(source, R.id.ys_icon, "field 'ys_icon'", TextView.class);
    target.ys_ks = Utils.findRequiredViewAsType(source, R.id.ys_ks, "field 'ys_ks'", TextView.class);
    target.ysjs_txt = Utils.findRequiredViewAsType(source, R.id.ysjs_txt, "field 'ysjs_txt'", TextView.class);
    target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.ll_fh_time = Utils.findRequiredViewAsType(source, R.id.ll_fh_time, "field 'll_fh_time'", LinearLayout.class);
    // Bound without a class check, so line4 accepts any kind of View that carries this id.
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.ll_fh_title = Utils.findRequiredViewAsType(source, R.id.ll_fh_title, "field 'll_fh_title'", TextView.class);
    // label_tv must be a TextView in this screen's layout.
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.ll_baoyou = Utils.findRequiredViewAsType(source, R.id.ll_baoyou, "field 'll_baoyou'", ImageView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.cx_ry = Utils.findRequiredViewAsType(source, R.id.cx_ry, "field 'cx_ry'", RelativeLayout.class);
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", RelativeLayout.class);
    target.title_back_layout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'title_back_layout'", RelativeLayout.class);
    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", RelativeLayout.class);
    target.addCar_layout = Utils.findRequiredViewAsType(source, R.id.addCar_layout, "field 'addCar_layout'", RelativeLayout.class);
    target.product_saleMsgTv = Utils.findRequiredViewAsType(source, R.id.product_saleMsgTv, "field 'product_saleMsgTv'", TextView.class);
    target.activity_icon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activity_icon'", ImageView.class);
    // new_message is checked as a LinearLayout, so a layout that uses another container type for
    // this id fails to bind.
    target.new_message = Utils.findRequiredViewAsType(source, R.id.new_message, "field 'new_message'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and then nulling it makes any later call fail fast with
    // IllegalStateException.
    NewPreProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity drops its view
    // references. New bindings need a matching reset here.
    target.name = null;
    target.price = null;
    target.ole_price = null;
    target.cx_content = null;
    target.stock = null;
    target.contentLayout = null;
    target.banner = null;
    target.num_ind = null;
    target.ll_product_info = null;
    target.ll_img_info = null;
    target.brandTv = null;
    target.sellUnitTv = null;
    target.specTv = null;
    target.placeTv = null;
    target.shelfLife_tv = null;
    target.temperatureControl_tv = null;
    target.countdown_layout = null;
    target.hours_tv = null;
    target.minutes_tv = null;
    target.seconds_tv = null;
    target.ys_icon = null;
    target.ys_ks = null;
    target.ysjs_txt = null;
    target.left_tv = null;
    target.right_tv = null;
    target.ll_fh_time = null;
    target.line4 = null;
    target.ll_fh_title = null;
    target.label_tv = null;
    target.ll_baoyou = null;
    target.time1 = null;
    target.time3 = null;
    target.cx_ry = null;
    target.home_layout = null;
    target.title_back_layout = null;
    target.share_layout = null;
    target.addCar_layout = null;
    target.product_saleMsgTv = null;
    target.activity_icon = null;
    // After this line all bound fields are null, so the activity must not touch them once
    // unbinding has run.
    target.new_message = null;
  }
}
