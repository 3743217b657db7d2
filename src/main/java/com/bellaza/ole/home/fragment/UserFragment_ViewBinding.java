/*
 * Looks up each view that UserFragment needs in an inflated layout by resource id, stores it in a
 * field on the fragment, and gives most of these views the same click path. The constructor does
 * all the binding in one pass on the UI thread. It also keeps every clickable view in a private
 * field of this object, so unbind can later remove that view's listener. Each click listener
 * passes the clicked view to the fragment's single onViewClicked method, which has to tell the
 * views apart itself. unbind undoes the work once: it clears the fragment's view fields, then
 * removes every listener, and it throws if called a second time.
 */
package com.bellaza.ole.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.BadgeImgTextView;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object calls unbind when the views go
 * away. One instance serves one bind of one view hierarchy, because unbind clears target for good
 * and a later call fails.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set once in the constructor and set to null by
   * unbind, which uses that null to detect a repeated call.
   */
  private UserFragment target;

  /**
   * Each viewXxx field holds the raw View behind one clickable binding. It is typed as plain View
   * because unbind only needs it to call setOnClickListener(null). Views bound without a click
   * handler get no such field.
   */
  private View viewOleSetting;

  private View viewOleMessageShow;

  private View viewOleMessage;

  private View viewOleCardId;

  private View viewIvAvatar;

  private View viewOleCardImg;

  private View viewOleUserinfoRelahyout;

  private View viewBadgeShoping;

  private View viewOleWalletLinLayout;

  private View viewOleMembershipTv;

  private View viewOleProbationLinLayout;

  private View viewOleCollectLinLayout;

  private View viewOleFristLinlayout;

  private View viewOleSecondLinlayout;

  private View viewOleShoppingCartLinLayout;

  private View viewOleFeedBackOnlineLinLayout;

  private View viewOleFeedBackLinLayout;

  private View viewOleLineImg;

  /**
   * The fields from here on sit beside the ole-prefixed ones above: setting beside oleSetting,
   * message beside oleMessage, and so on. Each pair uses two separate resource ids. Every lookup
   * here is required, so both ids of every pair must exist in the layout passed as source.
   */
  private View viewSetting;

  private View viewMessageShow;

  private View viewMessage;

  private View viewMembershipCardLinLayout;

  private View viewMessageLayout;

  private View viewOleIvAvatar;

  private View viewCardImg;

  private View viewUserinfoRelahyout;

  private View viewYhqLinLayout;

  private View viewWdscLinLayout;

  private View viewFristLinlayout;

  private View viewJpsyLinLayout;

  private View viewLpkLinLayout;

  private View viewFeedBackOnlineLinLayout;

  private View viewFeedBackLinLayout;

  private View viewSecondLinlayout;

  /**
   * Of the three TextViews bound near the end, only normal_tip_tv has a click handler and so a
   * field here. viptip_tv and tip_tv have none.
   */
  private View viewNormalTipTv;

  private View viewBadgePay;

  private View viewBadgeShipment;

  private View viewBadgeReceive;

  private View viewBadgeEvaluated;

  private View viewBadgeSale;

  private View viewOleScanBuyLinLayout;

  private View viewScanBuyLinLayout;

  /**
   * Holds find_all_tv, the one view bound only for its click and never copied into a fragment
   * field. This is the only reference through which unbind can reach it.
   */
  private View viewFindAllTv;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    // Stored so unbind can reach the fragment. The listeners below capture the final constructor
    // parameter, not this field, so they keep the fragment reachable from its views until unbind
    // removes them.
    this.target = target;

    // Reused for each lookup. It holds the found view just long enough to cast it into the
    // fragment field, remember it in the matching viewXxx field and attach the listener.
    View view;
    // Each clickable block takes the same four steps: find the required view by id, cast it to the
    // fragment field's type, keep it for unbind, then install a debounced listener. The
    // description names both the field and the handler, so a failure message points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ole_setting, "field 'oleSetting' and method 'onViewClicked'");
    target.oleSetting = Utils.castView(view, R.id.ole_setting, "field 'oleSetting'", ImageView.class);
    viewOleSetting = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable
    // step, posted to the main thread, is still pending. That gate is shared by all such
    // listeners, so two quick taps on two different bound views run only the first. doClick is
    // called only for clicks that get through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, not an id. onViewClicked must branch on the view's id to
        // tell which of the 43 clickable views fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_message_show, "field 'oleMessageShow' and method 'onViewClicked'");
    target.oleMessageShow = Utils.castView(view, R.id.ole_message_show, "field 'oleMessageShow'", ImageView.class);
    viewOleMessageShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_message, "field 'oleMessage' and method 'onViewClicked'");
    target.oleMessage = Utils.castView(view, R.id.ole_message, "field 'oleMessage'", ImageView.class);
    viewOleMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // oleCardId is cast to TextView, while its neighbours are ImageView. castView returns the
    // requested class, so that class has to be assignable to the fragment field's declared type
    // for the assignment to compile.
    view = Utils.findRequiredView(source, R.id.ole_card_id, "field 'oleCardId' and method 'onViewClicked'");
    target.oleCardId = Utils.castView(view, R.id.ole_card_id, "field 'oleCardId'", TextView.class);
    viewOleCardId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ole_card_img is cast to RelativeLayout. A click anywhere on that layout reaches
    // onViewClicked with the RelativeLayout as v.
    view = Utils.findRequiredView(source, R.id.ole_card_img, "field 'oleCardImg' and method 'onViewClicked'");
    target.oleCardImg = Utils.castView(view, R.id.ole_card_img, "field 'oleCardImg'", RelativeLayout.class);
    viewOleCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_userinfo_relahyout, "field 'oleUserinfoRelahyout' and method 'onViewClicked'");
    target.oleUserinfoRelahyout = Utils.castView(view, R.id.ole_userinfo_relahyout, "field 'oleUserinfoRelahyout'", RelativeLayout.class);
    viewOleUserinfoRelahyout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field badge_shoping keeps the id's underscore spelling, unlike the camelCase names
    // around it. The quoted string only feeds error messages, so it names the field exactly as
    // written.
    view = Utils.findRequiredView(source, R.id.badge_shoping, "field 'badge_shoping' and method 'onViewClicked'");
    target.badge_shoping = Utils.castView(view, R.id.badge_shoping, "field 'badge_shoping'", BadgeImgTextView.class);
    viewBadgeShoping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Most ids ending in LinLayout are cast to BadgeImgTextView, not LinearLayout. The layout must
    // declare them on BadgeImgTextView elements (or subclasses), or castView throws. Only the
    // frist and second linlayout ids are cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ole_wallet_LinLayout, "field 'oleWalletLinLayout' and method 'onViewClicked'");
    target.oleWalletLinLayout = Utils.castView(view, R.id.ole_wallet_LinLayout, "field 'oleWalletLinLayout'", BadgeImgTextView.class);
    viewOleWalletLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_membership_tv, "field 'oleMembership_tv' and method 'onViewClicked'");
    target.oleMembership_tv = Utils.castView(view, R.id.ole_membership_tv, "field 'oleMembership_tv'", BadgeImgTextView.class);
    viewOleMembershipTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_probation_LinLayout, "field 'oleProbationLinLayout' and method 'onViewClicked'");
    target.oleProbationLinLayout = Utils.castView(view, R.id.ole_probation_LinLayout, "field 'oleProbationLinLayout'", BadgeImgTextView.class);
    viewOleProbationLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_collect_LinLayout, "field 'oleCollectLinLayout' and method 'onViewClicked'");
    target.oleCollectLinLayout = Utils.castView(view, R.id.ole_collect_LinLayout, "field 'oleCollectLinLayout'", BadgeImgTextView.class);
    viewOleCollectLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ole_frist_linlayout and ole_second_linlayout, and later frist_linlayout and
    // second_linlayout, are the ids cast to LinearLayout. Clicks on them report the whole
    // LinearLayout as v.
    view = Utils.findRequiredView(source, R.id.ole_frist_linlayout, "field 'oleFristLinlayout' and method 'onViewClicked'");
    target.oleFristLinlayout = Utils.castView(view, R.id.ole_frist_linlayout, "field 'oleFristLinlayout'", LinearLayout.class);
    viewOleFristLinlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_second_linlayout, "field 'oleSecondLinlayout' and method 'onViewClicked'");
    target.oleSecondLinlayout = Utils.castView(view, R.id.ole_second_linlayout, "field 'oleSecondLinlayout'", LinearLayout.class);
    viewOleSecondLinlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_shopping_cart_LinLayout, "field 'oleShoppingCartLinLayout' and method 'onViewClicked'");
    target.oleShoppingCartLinLayout = Utils.castView(view, R.id.ole_shopping_cart_LinLayout, "field 'oleShoppingCartLinLayout'", BadgeImgTextView.class);
    viewOleShoppingCartLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_feed_back_online_LinLayout, "field 'oleFeedBackOnlineLinLayout' and method 'onViewClicked'");
    target.oleFeedBackOnlineLinLayout = Utils.castView(view, R.id.ole_feed_back_online_LinLayout, "field 'oleFeedBackOnlineLinLayout'", BadgeImgTextView.class);
    viewOleFeedBackOnlineLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_feed_back_LinLayout, "field 'oleFeedBackLinLayout' and method 'onViewClicked'");
    target.oleFeedBackLinLayout = Utils.castView(view, R.id.ole_feed_back_LinLayout, "field 'oleFeedBackLinLayout'", BadgeImgTextView.class);
    viewOleFeedBackLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ole_line_img, "field 'oleLineImg' and method 'onViewClicked'");
    target.oleLineImg = Utils.castView(view, R.id.ole_line_img, "field 'oleLineImg'", ImageView.class);
    viewOleLineImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_show, "field 'messageShow' and method 'onViewClicked'");
    target.messageShow = Utils.castView(view, R.id.message_show, "field 'messageShow'", ImageView.class);
    viewMessageShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Despite its LinLayout suffix, membership_card_LinLayout is cast to Button. The element at
    // this id must be a Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.membership_card_LinLayout, "field 'membershipCardLinLayout' and method 'onViewClicked'");
    target.membershipCardLinLayout = Utils.castView(view, R.id.membership_card_LinLayout, "field 'membershipCardLinLayout'", Button.class);
    viewMembershipCardLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onViewClicked'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    viewMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field OleIvAvatar starts with a capital letter, unlike ivAvatar bound earlier. Both are
    // required ImageViews sending clicks to the same handler, so onViewClicked tells them apart
    // only by id.
    view = Utils.findRequiredView(source, R.id.ole_iv_avatar, "field 'OleIvAvatar' and method 'onViewClicked'");
    target.OleIvAvatar = Utils.castView(view, R.id.ole_iv_avatar, "field 'OleIvAvatar'", ImageView.class);
    viewOleIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_img, "field 'cardImg' and method 'onViewClicked'");
    target.cardImg = Utils.castView(view, R.id.card_img, "field 'cardImg'", RelativeLayout.class);
    viewCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_relahyout, "field 'userinfoRelahyout' and method 'onViewClicked'");
    target.userinfoRelahyout = Utils.castView(view, R.id.userinfo_relahyout, "field 'userinfoRelahyout'", RelativeLayout.class);
    viewUserinfoRelahyout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // yhq_LinLayout, wdsc_LinLayout, jpsy_LinLayout and lpk_LinLayout follow the same
    // BadgeImgTextView pattern. Each click reaches onViewClicked with the BadgeImgTextView itself
    // as v.
    view = Utils.findRequiredView(source, R.id.yhq_LinLayout, "field 'yhqLinLayout' and method 'onViewClicked'");
    target.yhqLinLayout = Utils.castView(view, R.id.yhq_LinLayout, "field 'yhqLinLayout'", BadgeImgTextView.class);
    viewYhqLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdsc_LinLayout, "field 'wdscLinLayout' and method 'onViewClicked'");
    target.wdscLinLayout = Utils.castView(view, R.id.wdsc_LinLayout, "field 'wdscLinLayout'", BadgeImgTextView.class);
    viewWdscLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frist_linlayout, "field 'fristLinlayout' and method 'onViewClicked'");
    target.fristLinlayout = Utils.castView(view, R.id.frist_linlayout, "field 'fristLinlayout'", LinearLayout.class);
    viewFristLinlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jpsy_LinLayout, "field 'jpsyLinLayout' and method 'onViewClicked'");
    target.jpsyLinLayout = Utils.castView(view, R.id.jpsy_LinLayout, "field 'jpsyLinLayout'", BadgeImgTextView.class);
    viewJpsyLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lpk_LinLayout, "field 'lpkLinLayout' and method 'onViewClicked'");
    target.lpkLinLayout = Utils.castView(view, R.id.lpk_LinLayout, "field 'lpkLinLayout'", BadgeImgTextView.class);
    viewLpkLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_online_LinLayout, "field 'feedBackOnlineLinLayout' and method 'onViewClicked'");
    target.feedBackOnlineLinLayout = Utils.castView(view, R.id.feed_back_online_LinLayout, "field 'feedBackOnlineLinLayout'", BadgeImgTextView.class);
    viewFeedBackOnlineLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_LinLayout, "field 'feedBackLinLayout' and method 'onViewClicked'");
    target.feedBackLinLayout = Utils.castView(view, R.id.feed_back_LinLayout, "field 'feedBackLinLayout'", BadgeImgTextView.class);
    viewFeedBackLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_linlayout, "field 'secondLinlayout' and method 'onViewClicked'");
    target.secondLinlayout = Utils.castView(view, R.id.second_linlayout, "field 'secondLinlayout'", LinearLayout.class);
    viewSecondLinlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viptip_tv and tip_tv are bound with findRequiredViewAsType, which finds and casts in one
    // call and attaches no listener. Neither gets a viewXxx field, so unbind only nulls them on
    // the fragment.
    target.viptip_tv = Utils.findRequiredViewAsType(source, R.id.viptip_tv, "field 'viptip_tv'", TextView.class);
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_tip_tv, "field 'normal_tip_tv' and method 'onViewClicked'");
    target.normal_tip_tv = Utils.castView(view, R.id.normal_tip_tv, "field 'normal_tip_tv'", TextView.class);
    viewNormalTipTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the id and field names differ: id badge_pay fills field non_tip_pay. The description
    // names the field, so an error for a missing badge_pay mentions non_tip_pay. The four badge
    // ids that follow map to non_tip fields the same way.
    view = Utils.findRequiredView(source, R.id.badge_pay, "field 'non_tip_pay' and method 'onViewClicked'");
    target.non_tip_pay = Utils.castView(view, R.id.badge_pay, "field 'non_tip_pay'", BadgeImgTextView.class);
    viewBadgePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_shipment, "field 'non_tip_shipment' and method 'onViewClicked'");
    target.non_tip_shipment = Utils.castView(view, R.id.badge_shipment, "field 'non_tip_shipment'", BadgeImgTextView.class);
    viewBadgeShipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_receive, "field 'non_tip_receive' and method 'onViewClicked'");
    target.non_tip_receive = Utils.castView(view, R.id.badge_receive, "field 'non_tip_receive'", BadgeImgTextView.class);
    viewBadgeReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_evaluated, "field 'non_tip_evaluated' and method 'onViewClicked'");
    target.non_tip_evaluated = Utils.castView(view, R.id.badge_evaluated, "field 'non_tip_evaluated'", BadgeImgTextView.class);
    viewBadgeEvaluated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_sale, "field 'non_tip_sale' and method 'onViewClicked'");
    target.non_tip_sale = Utils.castView(view, R.id.badge_sale, "field 'non_tip_sale'", BadgeImgTextView.class);
    viewBadgeSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewpager is bound without a listener. The found view must still be an instance of the class
    // f named here, or the call throws. unbind later sets it to null like the other fields.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", com.crazysunj.cardslideview.f.class);
    // width_1 and width_2 are stored as plain View with no cast and no listener, so any view type
    // at these ids is accepted. Only their presence is checked.
    target.width_1 = Utils.findRequiredView(source, R.id.width_1, "field 'width_1'");
    target.width_2 = Utils.findRequiredView(source, R.id.width_2, "field 'width_2'");
    // ole_scan_buy_LinLayout and scan_buy_LinLayout keep underscores in their field names and are
    // both BadgeImgTextView. Each gets its own stored view and listener like the blocks above.
    view = Utils.findRequiredView(source, R.id.ole_scan_buy_LinLayout, "field 'ole_scan_buy_LinLayout' and method 'onViewClicked'");
    target.ole_scan_buy_LinLayout = Utils.castView(view, R.id.ole_scan_buy_LinLayout, "field 'ole_scan_buy_LinLayout'", BadgeImgTextView.class);
    viewOleScanBuyLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_buy_LinLayout, "field 'scan_buy_LinLayout' and method 'onViewClicked'");
    target.scan_buy_LinLayout = Utils.castView(view, R.id.scan_buy_LinLayout, "field 'scan_buy_LinLayout'", BadgeImgTextView.class);
    viewScanBuyLinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // find_all_tv has no fragment field, so the description mentions only the method. It is bound
    // only to send its clicks to onViewClicked, and unbind releases it through viewFindAllTv
    // alone.
    view = Utils.findRequiredView(source, R.id.find_all_tv, "method 'onViewClicked'");
    viewFindAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still null
    // the fragment's fields. The null check makes a second call throw IllegalStateException rather
    // than run again.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If an exception stops this run part-way, a later call still
    // fails at the check above instead of repeating the cleanup.
    this.target = null;

    // Nulls each of the 47 fragment fields the constructor assigned, one line per field.
    // find_all_tv has no fragment field, so it does not appear here. After this, fragment code
    // that reads any of these fields gets null.
    target.oleSetting = null;
    target.oleMessageShow = null;
    target.oleMessage = null;
    target.oleCardId = null;
    target.ivAvatar = null;
    target.oleCardImg = null;
    target.oleUserinfoRelahyout = null;
    target.badge_shoping = null;
    target.oleWalletLinLayout = null;
    target.oleMembership_tv = null;
    target.oleProbationLinLayout = null;
    target.oleCollectLinLayout = null;
    target.oleFristLinlayout = null;
    target.oleSecondLinlayout = null;
    target.oleShoppingCartLinLayout = null;
    target.oleFeedBackOnlineLinLayout = null;
    target.oleFeedBackLinLayout = null;
    target.oleLineImg = null;
    target.setting = null;
    target.messageShow = null;
    target.message = null;
    target.membershipCardLinLayout = null;
    target.messageLayout = null;
    target.OleIvAvatar = null;
    target.cardImg = null;
    target.userinfoRelahyout = null;
    target.yhqLinLayout = null;
    target.wdscLinLayout = null;
    target.fristLinlayout = null;
    target.jpsyLinLayout = null;
    target.lpkLinLayout = null;
    target.feedBackOnlineLinLayout = null;
    target.feedBackLinLayout = null;
    target.secondLinlayout = null;
    target.viptip_tv = null;
    target.tip_tv = null;
    target.normal_tip_tv = null;
    target.non_tip_pay = null;
    target.non_tip_shipment = null;
    target.non_tip_receive = null;
    target.non_tip_evaluated = null;
    target.non_tip_sale = null;
    target.viewpager = null;
    target.width_1 = null;
    target.width_2 = null;
    target.ole_scan_buy_LinLayout = null;
    target.scan_buy_LinLayout = null;

    // Removes each stored view's listener and drops this object's reference to the view. Removing
    // the listener cuts the link from the view back to the fragment that the listener captured.
    // There are 43 such pairs, in the order they were bound.
    viewOleSetting.setOnClickListener(null);
    viewOleSetting = null;
    viewOleMessageShow.setOnClickListener(null);
    viewOleMessageShow = null;
    viewOleMessage.setOnClickListener(null);
    viewOleMessage = null;
    viewOleCardId.setOnClickListener(null);
    viewOleCardId = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewOleCardImg.setOnClickListener(null);
    viewOleCardImg = null;
    viewOleUserinfoRelahyout.setOnClickListener(null);
    viewOleUserinfoRelahyout = null;
    viewBadgeShoping.setOnClickListener(null);
    viewBadgeShoping = null;
    viewOleWalletLinLayout.setOnClickListener(null);
    viewOleWalletLinLayout = null;
    viewOleMembershipTv.setOnClickListener(null);
    viewOleMembershipTv = null;
    viewOleProbationLinLayout.setOnClickListener(null);
    viewOleProbationLinLayout = null;
    viewOleCollectLinLayout.setOnClickListener(null);
    viewOleCollectLinLayout = null;
    viewOleFristLinlayout.setOnClickListener(null);
    viewOleFristLinlayout = null;
    viewOleSecondLinlayout.setOnClickListener(null);
    viewOleSecondLinlayout = null;
    viewOleShoppingCartLinLayout.setOnClickListener(null);
    viewOleShoppingCartLinLayout = null;
    viewOleFeedBackOnlineLinLayout.setOnClickListener(null);
    viewOleFeedBackOnlineLinLayout = null;
    viewOleFeedBackLinLayout.setOnClickListener(null);
    viewOleFeedBackLinLayout = null;
    viewOleLineImg.setOnClickListener(null);
    viewOleLineImg = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMessageShow.setOnClickListener(null);
    viewMessageShow = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMembershipCardLinLayout.setOnClickListener(null);
    viewMembershipCardLinLayout = null;
    viewMessageLayout.setOnClickListener(null);
    viewMessageLayout = null;
    viewOleIvAvatar.setOnClickListener(null);
    viewOleIvAvatar = null;
    viewCardImg.setOnClickListener(null);
    viewCardImg = null;
    viewUserinfoRelahyout.setOnClickListener(null);
    viewUserinfoRelahyout = null;
    viewYhqLinLayout.setOnClickListener(null);
    viewYhqLinLayout = null;
    viewWdscLinLayout.setOnClickListener(null);
    viewWdscLinLayout = null;
    viewFristLinlayout.setOnClickListener(null);
    viewFristLinlayout = null;
    viewJpsyLinLayout.setOnClickListener(null);
    viewJpsyLinLayout = null;
    viewLpkLinLayout.setOnClickListener(null);
    viewLpkLinLayout = null;
    viewFeedBackOnlineLinLayout.setOnClickListener(null);
    viewFeedBackOnlineLinLayout = null;
    viewFeedBackLinLayout.setOnClickListener(null);
    viewFeedBackLinLayout = null;
    viewSecondLinlayout.setOnClickListener(null);
    viewSecondLinlayout = null;
    viewNormalTipTv.setOnClickListener(null);
    viewNormalTipTv = null;
    viewBadgePay.setOnClickListener(null);
    viewBadgePay = null;
    viewBadgeShipment.setOnClickListener(null);
    viewBadgeShipment = null;
    viewBadgeReceive.setOnClickListener(null);
    viewBadgeReceive = null;
    viewBadgeEvaluated.setOnClickListener(null);
    viewBadgeEvaluated = null;
    viewBadgeSale.setOnClickListener(null);
    viewBadgeSale = null;
    viewOleScanBuyLinLayout.setOnClickListener(null);
    viewOleScanBuyLinLayout = null;
    viewScanBuyLinLayout.setOnClickListener(null);
    viewScanBuyLinLayout = null;
    // find_all_tv is released last. Since it was bound only for its click, removing the listener
    // and clearing viewFindAllTv are all the cleanup it needs.
    viewFindAllTv.setOnClickListener(null);
    viewFindAllTv = null;
  }
}
