/*
 * Wires the views of a product detail screen into fields of NewOtherProductDetailActivity, and
 * later releases them. A constructor looks up each view by resource id under a root view, checks
 * its class, and stores it straight into the matching activity field, so those fields must be
 * visible from this package. The one-argument form uses the window's decor view as that root.
 * unbind() undoes the work by dropping the activity reference and setting each bound field back to
 * null. Each instance binds once, when it is constructed, and can be unbound at most once.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class NewOtherProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until unbind(), and
   * unbind() treats a null here as proof that it has already run.
   */
  private NewOtherProductDetailActivity target;

  /**
   * Convenience form for binding from the activity itself. The decor view spans the whole window,
   * so every id below is searched across the full screen. The layout must already be set on the
   * window, or the first required lookup throws.
   */
  @UiThread
  public NewOtherProductDetailActivity_ViewBinding(NewOtherProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor; source is the root under which every id is searched. target is
   * stored before any lookup. If a lookup throws partway through, the fields assigned before it
   * keep their views and the later fields are left as they were.
   */
  @UiThread
  public NewOtherProductDetailActivity_ViewBinding(NewOtherProductDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. If
    // the view is missing or has another type, it throws an IllegalStateException whose message
    // includes the quoted description, so the failing field can be identified.
    target.name = Utils.findRequiredViewAsType(source, R.id.product_nameTv, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_priceTv, "field 'price'", TextView.class);
    target.ole_price = Utils.findRequiredViewAsType(source, R.id.ole_price, "field 'ole_price'", TextView.class);
    target.cx_content = Utils.findRequiredViewAsType(source, R.id.cx_content, "field 'cx_content'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // The type checked here is the third-party ConvenientBanner. The widget under product_banner
    // must be that class or a subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'banner'", ConvenientBanner.class);
    target.num_ind = Utils.findRequiredViewAsType(source, R.id.num_ind, "field 'num_ind'", TextView.class);
    target.ll_product_info = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'll_product_info'", LinearLayout.class);
    target.ll_img_info = Utils.findRequiredViewAsType(source, R.id.ll_img_info, "field 'll_img_info'", LinearLayout.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.sellUnitTv = Utils.findRequiredViewAsType(source, R.id.sellUnit_tv, "field 'sellUnitTv'", TextView.class);
    target.sellUnitTvs = Utils.findRequiredViewAsType(source, R.id.sellUnit_tvs, "field 'sellUnitTvs'", TextView.class);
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
    // line4 is bound with findRequiredView, which only checks that the view exists and does no
    // cast, so any View kind is accepted.
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.ll_fh_title = Utils.findRequiredViewAsType(source, R.id.ll_fh_title, "field 'll_fh_title'", TextView.class);
    target.zl_tv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zl_tv'", TextView.class);
    target.tj_tv = Utils.findRequiredViewAsType(source, R.id.tj_tv, "field 'tj_tv'", TextView.class);
    // Unlike the other ll_ fields, which are checked as LinearLayout or TextView, this id is
    // checked as an ImageView. Changing the widget's type in the layout makes binding throw here.
    target.ll_baoyou = Utils.findRequiredViewAsType(source, R.id.ll_baoyou, "field 'll_baoyou'", ImageView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.cx_ry = Utils.findRequiredViewAsType(source, R.id.cx_ry, "field 'cx_ry'", RelativeLayout.class);
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", RelativeLayout.class);
    target.title_back_layout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'title_back_layout'", RelativeLayout.class);
    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", RelativeLayout.class);
    target.addCar_layout = Utils.findRequiredViewAsType(source, R.id.addCar_layout, "field 'addCar_layout'", RelativeLayout.class);
    target.product_saleMsgTv = Utils.findRequiredViewAsType(source, R.id.product_saleMsgTv, "field 'product_saleMsgTv'", TextView.class);
    target.activity_icon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activity_icon'", ImageView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    // The class checked here is the support-library RecyclerView imported above. The widget in the
    // layout must be that class or a subclass of it.
    target.product_list_recycler = Utils.findRequiredViewAsType(source, R.id.product_list_recycler, "field 'product_list_recycler'", RecyclerView.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    target.more_info = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'more_info'", LinearLayout.class);
    target.more_content = Utils.findRequiredViewAsType(source, R.id.more_content, "field 'more_content'", TextView.class);
    target.more_img = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'more_img'", ImageView.class);
    target.car_hint = Utils.findRequiredViewAsType(source, R.id.car_hint, "field 'car_hint'", ImageView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.point_layout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'point_layout'", LinearLayout.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.point_add = Utils.findRequiredViewAsType(source, R.id.point_add, "field 'point_add'", TextView.class);
    target.point_add_hint = Utils.findRequiredViewAsType(source, R.id.point_add_hint, "field 'point_add_hint'", TextView.class);
    target.point_price = Utils.findRequiredViewAsType(source, R.id.point_price, "field 'point_price'", TextView.class);
    target.point_unit = Utils.findRequiredViewAsType(source, R.id.point_unit, "field 'point_unit'", TextView.class);
    target.cc_layout = Utils.findRequiredViewAsType(source, R.id.cc_layout, "field 'cc_layout'", LinearLayout.class);
    target.xsdw_layout = Utils.findRequiredViewAsType(source, R.id.xsdw_layout, "field 'xsdw_layout'", LinearLayout.class);
    target.cf_layout = Utils.findRequiredViewAsType(source, R.id.cf_layout, "field 'cf_layout'", LinearLayout.class);
    target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
    // The field viewPagerviewPager is bound to the id viewPager, and the view under that id must
    // be a ScrollView.
    target.viewPagerviewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPagerviewPager'", ScrollView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buyLayout, "field 'buyLayout'", LinearLayout.class);
    // The id has a trailing s (location_fail_layouts) while the field does not. Renaming either
    // side must keep this mapping intact.
    target.location_fail_layout = Utils.findRequiredViewAsType(source, R.id.location_fail_layouts, "field 'location_fail_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before any views are released. A
    // second call therefore sees null and throws IllegalStateException rather than silently doing
    // nothing.
    NewOtherProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order, so the activity no
    // longer holds views from this layout. A field added to the constructor needs a matching line
    // in this list.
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
    target.sellUnitTvs = null;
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
    // line4 is cleared like the typed fields, even though it was bound as a plain View.
    target.line4 = null;
    target.ll_fh_title = null;
    target.zl_tv = null;
    target.tj_tv = null;
    target.ll_baoyou = null;
    target.time3 = null;
    target.cx_ry = null;
    target.home_layout = null;
    target.title_back_layout = null;
    target.share_layout = null;
    target.addCar_layout = null;
    target.product_saleMsgTv = null;
    target.activity_icon = null;
    target.tcp = null;
    target.product_list_recycler = null;
    target.tcps = null;
    target.more_info = null;
    target.more_content = null;
    target.more_img = null;
    target.car_hint = null;
    target.rootview = null;
    target.point_layout = null;
    target.price_layout = null;
    target.point = null;
    target.point_add = null;
    target.point_add_hint = null;
    target.point_price = null;
    target.point_unit = null;
    target.cc_layout = null;
    target.xsdw_layout = null;
    target.cf_layout = null;
    target.add_address_btn = null;
    target.viewPagerviewPager = null;
    target.title_layout = null;
    target.buyLayout = null;
    // Once this returns, every bound field is null. Any activity code that still reads one of them
    // after unbind gets null.
    target.location_fail_layout = null;
  }
}
