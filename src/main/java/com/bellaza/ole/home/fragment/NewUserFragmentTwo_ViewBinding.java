/*
 * Binds the views of a NewUserFragmentTwo layout to that fragment's fields and later releases
 * them. The constructor looks up each view by resource id inside the given source view and assigns
 * it, cast to the expected class, to the matching field. unbind clears the same fields and drops
 * the stored fragment, so each binding can be released once. The constructor must run before the
 * fragment reads any of these fields, and after unbind all of them are null again.
 */
package com.bellaza.ole.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.home.view.MyNoClickScrollView;

/**
 * Holds the link from one fragment to its views between construction and unbind.
 */
public class NewUserFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private NewUserFragmentTwo target;

  /**
   * Each of the 25 lookups is required: Utils.findRequiredViewAsType fails if the id is absent
   * from source or the view is not of the given class. The quoted text names the field in that
   * error. So a layout lacking any one of these ids makes construction fail.
   */
  @UiThread
  public NewUserFragmentTwo_ViewBinding(NewUserFragmentTwo target, View source) {
    this.target = target;

    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.message_layout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'message_layout'", RelativeLayout.class);
    target.message_show = Utils.findRequiredViewAsType(source, R.id.message_show, "field 'message_show'", ImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.rl_nick = Utils.findRequiredViewAsType(source, R.id.rl_nick, "field 'rl_nick'", RelativeLayout.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", RelativeLayout.class);
    target.card_img = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'card_img'", ImageView.class);
    target.card_num = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'card_num'", TextView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.rl_detil = Utils.findRequiredViewAsType(source, R.id.rl_detil, "field 'rl_detil'", RelativeLayout.class);
    target.rl_qb = Utils.findRequiredViewAsType(source, R.id.rl_qb, "field 'rl_qb'", RelativeLayout.class);
    target.rl_sc = Utils.findRequiredViewAsType(source, R.id.rl_sc, "field 'rl_sc'", RelativeLayout.class);
    target.rl_dd = Utils.findRequiredViewAsType(source, R.id.rl_dd, "field 'rl_dd'", RelativeLayout.class);
    target.im_dd_message = Utils.findRequiredViewAsType(source, R.id.im_dd_message, "field 'im_dd_message'", ImageView.class);
    target.rl_sy = Utils.findRequiredViewAsType(source, R.id.rl_sy, "field 'rl_sy'", RelativeLayout.class);
    target.rl_lp =Utils.findRequiredViewAsType(source, R.id.rl_lp, "field 'rl_lp'", RelativeLayout.class);
    target.rl_xysp = Utils.findRequiredViewAsType(source, R.id.rl_xysp, "field 'rl_xysp'", RelativeLayout.class);
    target.rl_zzfp = Utils.findRequiredViewAsType(source, R.id.rl_zzfp, "field 'rl_zzfp'", RelativeLayout.class);
    target.rl_smg = Utils.findRequiredViewAsType(source, R.id.rl_smg, "field 'rl_smg'", RelativeLayout.class);
    target.kf = Utils.findRequiredViewAsType(source, R.id.kf, "field 'kf'", RelativeLayout.class);
    target.rl_kf = Utils.findRequiredViewAsType(source, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    // The view with this id must be a MyNoClickScrollView or a subclass of it, or the typed lookup
    // fails.
    target.my_scrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollView, "field 'my_scrollView'", MyNoClickScrollView.class);
    target.rl_yq = Utils.findRequiredViewAsType(source, R.id.rl_yq, "field 'rl_yq'", RelativeLayout.class);
    target.rl_kt = Utils.findRequiredViewAsType(source, R.id.rl_kt, "field 'rl_kt'", RelativeLayout.class);
    }

  /**
   * Subclasses that override this must call it (CallSuper). It nulls exactly the fields the
   * constructor set, so the fragment keeps no references to views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reached through it.
    NewUserFragmentTwo target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting = null;
    target.message_layout = null;
    target.message_show = null;
    target.tx_name = null;
    target.rl_nick = null;
    target.im_head = null;
    target.card_layout = null;
    target.card_img = null;
    target.card_num = null;
    target.card_name = null;
    target.rl_detil = null;
    target.rl_qb = null;
    target.rl_sc = null;
    target.rl_dd = null;
    target.im_dd_message = null;
    target.rl_sy = null;
    target.rl_lp = null;
    target.rl_xysp = null;
    target.rl_zzfp = null;
    target.rl_smg = null;
    target.kf = null;
    target.rl_kf = null;
    target.my_scrollView = null;
    target.rl_yq = null;
    target.rl_kt = null;
    }
  }
