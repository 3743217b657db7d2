/*
 * Connects NewProductDetailActivity's view fields to the views of its layout and later breaks that
 * link. A binder is built with the activity and either searches the window's decor view or a view
 * tree the caller supplies. The constructor looks up every id once and writes each result straight
 * into the activity's fields, which therefore have to be reachable from this package. unbind is
 * the reverse step and runs once only: it drops the stored activity and sets each of those fields
 * back to null.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class NewProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here marks the bindings as
   * already cleared.
   */
  private NewProductDetailActivity target;

  /**
   * Binds against the activity's whole window, so the activity's content view must already be in
   * place when this runs, or the first missing id makes the lookup throw.
   */
  @UiThread
  public NewProductDetailActivity_ViewBinding(NewProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call finds the id under source and casts it to the given
   * class. It throws IllegalStateException when the view is absent or of another type, and the
   * quoted field text only feeds that error message. A single missing id aborts the whole binding:
   * fields assigned before it stay set and later ones stay unset.
   */
  @UiThread
  public NewProductDetailActivity_ViewBinding(NewProductDetailActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids: shopame reads shop_name, first reads
    // product_nameTv and second reads label_tv. Renaming a layout id therefore means editing the
    // id here and leaving the field name alone.
    target.shopame = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopame'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.product_nameTv, "field 'first'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'second'", TextView.class);
    target.Shoplabeltvs = Utils.findRequiredViewAsType(source, R.id.label_tvs, "field 'Shoplabeltvs'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_priceTv, "field 'price'", TextView.class);
    target.ole_price = Utils.findRequiredViewAsType(source, R.id.ole_price, "field 'ole_price'", TextView.class);
    target.cx_content = Utils.findRequiredViewAsType(source, R.id.cx_content, "field 'cx_content'", TextView.class);
    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.sellUnitTv = Utils.findRequiredViewAsType(source, R.id.sellUnit_tv, "field 'sellUnitTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'placeTv'", TextView.class);
    // The banner is cast to ConvenientBanner, so the element with id product_banner must be that
    // class or a subclass, or the type check throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'banner'", ConvenientBanner.class);
    target.activity_icon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activity_icon'", ImageView.class);
    target.num_ind = Utils.findRequiredViewAsType(source, R.id.num_ind, "field 'num_ind'", TextView.class);
    target.ll_product_info = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'll_product_info'", LinearLayout.class);
    target.ll_img_info = Utils.findRequiredViewAsType(source, R.id.ll_img_info, "field 'll_img_info'", LinearLayout.class);
    target.product_saleMsgTv = Utils.findRequiredViewAsType(source, R.id.product_saleMsgTv, "field 'product_saleMsgTv'", TextView.class);
    target.comment_img = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment_img'", ImageView.class);
    target.comment_name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'comment_name'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.comment_one = Utils.findRequiredViewAsType(source, R.id.comment_one, "field 'comment_one'", LinearLayout.class);
    target.comment_more = Utils.findRequiredViewAsType(source, R.id.comment_more, "field 'comment_more'", ImageView.class);
    target.comment_zanImg = Utils.findRequiredViewAsType(source, R.id.comment_zanImg, "field 'comment_zanImg'", ImageView.class);
    target.comment_data = Utils.findRequiredViewAsType(source, R.id.comment_data, "field 'comment_data'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.comment_likes = Utils.findRequiredViewAsType(source, R.id.comment_likes, "field 'comment_likes'", TextView.class);
    target.comment_imgs_layout = Utils.findRequiredViewAsType(source, R.id.comment_imgs_layout, "field 'comment_imgs_layout'", LinearLayout.class);
    // The four comment images are fixed, separate fields. A fifth image would need a new layout
    // id, a new field, a line here and a matching null assignment in unbind.
    target.comment_imgs_1 = Utils.findRequiredViewAsType(source, R.id.comment_imgs_1, "field 'comment_imgs_1'", ImageView.class);
    target.comment_imgs_2 = Utils.findRequiredViewAsType(source, R.id.comment_imgs_2, "field 'comment_imgs_2'", ImageView.class);
    target.comment_imgs_3 = Utils.findRequiredViewAsType(source, R.id.comment_imgs_3, "field 'comment_imgs_3'", ImageView.class);
    target.comment_imgs_4 = Utils.findRequiredViewAsType(source, R.id.comment_imgs_4, "field 'comment_imgs_4'", ImageView.class);
    target.title_back_layout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'title_back_layout'", RelativeLayout.class);
    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", RelativeLayout.class);
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", RelativeLayout.class);
    target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.sc_layout = Utils.findRequiredViewAsType(source, R.id.sc_layout, "field 'sc_layout'", RelativeLayout.class);
    target.sc_btn = Utils.findRequiredViewAsType(source, R.id.sc_btn, "field 'sc_btn'", Button.class);
    target.addCar_layout = Utils.findRequiredViewAsType(source, R.id.addCar_layout, "field 'addCar_layout'", RelativeLayout.class);
    target.shelfLife_tv = Utils.findRequiredViewAsType(source, R.id.shelfLife_tv, "field 'shelfLife_tv'", TextView.class);
    target.temperatureControl_tv = Utils.findRequiredViewAsType(source, R.id.temperatureControl_tv, "field 'temperatureControl_tv'", TextView.class);
    target.cx_ry = Utils.findRequiredViewAsType(source, R.id.cx_ry, "field 'cx_ry'", RelativeLayout.class);
    // Every field assigned in this constructor has a matching null assignment in unbind, so adding
    // a field means adding both lines.
    target.comment_title_layout = Utils.findRequiredViewAsType(source, R.id.comment_title_layout, "field 'comment_title_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field makes the activity stop holding its old view tree. Activity code
    // that reads these fields after unbind gets null.
    target.shopame = null;
    target.first = null;
    target.second = null;
    target.Shoplabeltvs = null;
    target.price = null;
    target.ole_price = null;
    target.cx_content = null;
    target.icons = null;
    target.contentLayout = null;
    target.brandTv = null;
    target.sellUnitTv = null;
    target.specTv = null;
    target.placeTv = null;
    target.banner = null;
    target.activity_icon = null;
    target.num_ind = null;
    target.ll_product_info = null;
    target.ll_img_info = null;
    target.product_saleMsgTv = null;
    target.comment_img = null;
    target.comment_name = null;
    target.nums = null;
    target.comment_one = null;
    target.comment_more = null;
    target.comment_zanImg = null;
    target.comment_data = null;
    target.comment_time = null;
    target.comment_likes = null;
    target.comment_imgs_layout = null;
    target.comment_imgs_1 = null;
    target.comment_imgs_2 = null;
    target.comment_imgs_3 = null;
    target.comment_imgs_4 = null;
    target.title_back_layout = null;
    target.share_layout = null;
    target.home_layout = null;
    target.left_tv = null;
    target.right_tv = null;
    target.sc_layout = null;
    target.sc_btn = null;
    target.addCar_layout = null;
    target.shelfLife_tv = null;
    target.temperatureControl_tv = null;
    target.cx_ry = null;
    target.comment_title_layout = null;
  }
}
