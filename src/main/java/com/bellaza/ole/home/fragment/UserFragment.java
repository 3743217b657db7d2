package com.bellaza.ole.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.home.activity.ScanBuyBlankActivity;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.personalcenter.activity.CardIntroduceActivity;
import com.bellaza.ole.personalcenter.activity.CenterActivity;
import com.bellaza.ole.personalcenter.activity.HelpFeedbackActivity;
import com.bellaza.ole.personalcenter.activity.LpCardActivity;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponManagerActivity;
import com.bellaza.ole.personalcenter.activity.ScanBuyActivity;
import com.bellaza.ole.personalcenter.activity.SettingActivity;
import com.bellaza.ole.personalcenter.activity.VipCardActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.CartCountResponseData;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.view.BadgeImgTextView;
import com.bellaza.ole.wallet.activity.WalletActivity;
import com.crazysunj.cardslideview.CardHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 我的 (an earlier form of NewUserFragment): an Ole member sees the Ole header and entries, any
 * other member the common ones, with the member's cards in a two-card pager, the order badges and
 * the cart count. Every entry asks for login first.
 */
public class UserFragment extends OleBaseFragment {

    ImageView oleSetting;
    ImageView oleMessageShow;
    ImageView oleMessage;
    TextView oleCardId;
    ImageView ivAvatar;
    RelativeLayout oleCardImg;
    RelativeLayout oleUserinfoRelahyout;
    BadgeImgTextView badge_shoping;
    BadgeImgTextView oleWalletLinLayout;
    BadgeImgTextView oleMembership_tv;
    BadgeImgTextView oleProbationLinLayout;
    BadgeImgTextView oleCollectLinLayout;
    LinearLayout oleFristLinlayout;
    LinearLayout oleSecondLinlayout;
    BadgeImgTextView oleShoppingCartLinLayout;
    BadgeImgTextView oleFeedBackOnlineLinLayout;
    BadgeImgTextView oleFeedBackLinLayout;
    ImageView oleLineImg;
    ImageView setting;
    ImageView messageShow;
    ImageView message;
    Button membershipCardLinLayout;
    RelativeLayout messageLayout;
    ImageView OleIvAvatar;
    RelativeLayout cardImg;
    RelativeLayout userinfoRelahyout;
    BadgeImgTextView yhqLinLayout;
    BadgeImgTextView wdscLinLayout;
    LinearLayout fristLinlayout;
    BadgeImgTextView jpsyLinLayout;
    BadgeImgTextView lpkLinLayout;
    BadgeImgTextView feedBackOnlineLinLayout;
    BadgeImgTextView feedBackLinLayout;
    LinearLayout secondLinlayout;
    TextView viptip_tv;
    TextView tip_tv;
    TextView normal_tip_tv;
    BadgeImgTextView non_tip_pay;
    BadgeImgTextView non_tip_shipment;
    BadgeImgTextView non_tip_receive;
    BadgeImgTextView non_tip_evaluated;
    BadgeImgTextView non_tip_sale;
    com.crazysunj.cardslideview.f viewpager;
    View width_1;
    View width_2;
    BadgeImgTextView ole_scan_buy_LinLayout;
    BadgeImgTextView scan_buy_LinLayout;

    private Unbinder unbinder;
    private UserCenterData.UserCenter userCenter;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void eventBus(String event) {
        if ("user_center_reload".equals(event) || "user_login_success".equals(event)) {
            refresh();
        }
    }

    private void refresh() {
        userCenter = BaseApplication.getInstance().getUserCenter();
        if (MemberUtils.isLogin()) {
            getUserCenter();
            getCartCount();
        } else {
            userCenter = null;
            switchView();
        }
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ole_setting:
            case R.id.setting:
                if (checkLogin()) {
                    toIntent(SettingActivity.class);
                }
                break;
            case R.id.ole_message_show:
            case R.id.ole_message:
            case R.id.message_show:
            case R.id.message:
            case R.id.message_layout:
                if (checkCard()) {
                    toIntent(MsgCenterActivity.class);
                }
                break;
            case R.id.iv_avatar:
            case R.id.ole_iv_avatar:
            case R.id.ole_userinfo_relahyout:
            case R.id.userinfo_relahyout:
                if (checkCard()) {
                    toIntent(CenterActivity.class);
                }
                break;
            case R.id.ole_card_id:
            case R.id.ole_card_img:
            case R.id.card_img:
            case R.id.ole_line_img:
            case R.id.ole_membership_tv:
            case R.id.membership_card_LinLayout:
                if (checkCard()) {
                    toIntent(VipCardActivity.class);
                }
                break;
            case R.id.normal_tip_tv:
                // A member without a card is offered the card.
                if (checkLogin()) {
                    startActivity(new Intent(mContext, CardIntroduceActivity.class).putExtra("source", "bind"));
                }
                break;
            case R.id.badge_shoping:
            case R.id.ole_shopping_cart_LinLayout:
                if (checkLogin()) {
                    toIntent(CartActivity.class);
                }
                break;
            case R.id.ole_wallet_LinLayout:
                if (checkCard()) {
                    toIntent(WalletActivity.class);
                }
                break;
            case R.id.ole_probation_LinLayout:
            case R.id.jpsy_LinLayout:
                if (checkCard()) {
                    toIntent(TrialListActivity.class);
                }
                break;
            case R.id.ole_collect_LinLayout:
            case R.id.wdsc_LinLayout:
                if (checkCard()) {
                    toIntent(MyCollectionActivity.class);
                }
                break;
            case R.id.yhq_LinLayout:
                if (checkCard()) {
                    toIntent(NewCouponManagerActivity.class);
                }
                break;
            case R.id.lpk_LinLayout:
                if (checkCard()) {
                    toIntent(LpCardActivity.class);
                }
                break;
            case R.id.ole_feed_back_online_LinLayout:
            case R.id.feed_back_online_LinLayout:
                if (checkCard()) {
                    toIntent(MessageActivity.class);
                }
                break;
            case R.id.ole_feed_back_LinLayout:
            case R.id.feed_back_LinLayout:
                if (checkLogin()) {
                    toIntent(HelpFeedbackActivity.class);
                }
                break;
            case R.id.ole_scan_buy_LinLayout:
            case R.id.scan_buy_LinLayout:
                scanBuy();
                break;
            case R.id.find_all_tv:
                toOrders(0);
                break;
            case R.id.badge_pay:
                toOrders(1);
                break;
            case R.id.badge_shipment:
                toOrders(2);
                break;
            case R.id.badge_receive:
                toOrders(3);
                break;
            case R.id.badge_evaluated:
                toOrders(4);
                break;
            case R.id.badge_sale:
                toOrders(5);
                break;
            default:
                // The entry rows themselves (ole_frist_linlayout, ole_second_linlayout,
                // frist_linlayout, second_linlayout) lead nowhere; their entries do.
                break;
        }
    }

    private boolean checkLogin() {
        if (MemberUtils.isLogin()) {
            return true;
        }
        MemberUtils.pushLoginVc(mContext);
        return false;
    }

    private boolean checkCard() {
        if (!checkLogin()) {
            return false;
        }
        if (MemberUtils.isBindCard(mContext)) {
            return true;
        }
        Log.i("用户没绑卡");
        return false;
    }

    /**
     * The orders at a tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review, 5 refunds.
     */
    private void toOrders(int position) {
        if (!checkCard()) {
            return;
        }
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void scanBuy() {
        if (!checkLogin()) {
            return;
        }
        if (!"1".equals(OleCacheUtils.fetchOpenScanBuyState())) {
            toIntent(ScanBuyBlankActivity.class);
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) {
            Log.i("用户没绑卡");
            return;
        }
        addDisposable(new RxPermissions(mContext).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                Intent scanIntent = new Intent(mContext, ScanBuyActivity.class);
                scanIntent.putExtra("fromAc", "usercenter");
                startActivity(scanIntent);
            }
        }));
    }

    private void toIntent(Class<?> targetClass) {
        Intent intent = new Intent(mContext, targetClass);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }

    /**
     * 个人中心资料
     */
    private void getUserCenter() {
        ServiceManger.getInstance().getUserCenterInfo(new HashMap<String, String>(), new BaseRequestCallback<UserCenterData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(UserCenterData data) {
                if (data != null && "S0A00000".equals(data.getRETURN_CODE()) && data.getRETURN_DATA() != null) {
                    userCenter = data.getRETURN_DATA();
                    BaseApplication.getInstance().setUserCenter(userCenter);
                } else if (data != null) {
                    Log.i("结果:" + data.getRETURN_DESC());
                }
                switchView();
            }

            @Override
            public void onFailed(String msg) {
                Log.e("用户中心获取失败" + msg);
                switchView();
            }
        });
    }

    private void getCartCount() {
        ServiceManger.getInstance().getCartCount("", "", new BaseRequestCallback<CartCountResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CartCountResponseData data) {
                if (data == null || !"S0A00000".equals(data.getRETURN_CODE()) || data.getRETURN_DATA() == null) {
                    return;
                }
                String count = data.getRETURN_DATA().getCount();
                if (userCenter != null) {
                    userCenter.setCartNum(count);
                    BaseApplication.getInstance().setUserCenter(userCenter);
                }
                int number = toInt(count);
                if (badge_shoping != null) {
                    badge_shoping.setBadgeCount(number);
                    oleShoppingCartLinLayout.setBadgeCount(number);
                }
            }
        });
    }

    private void switchView() {
        if (unbinder == null) {
            return;
        }
        boolean login = MemberUtils.isLogin() && userCenter != null;
        boolean ole = login && "ole".equals(userCenter.getMemberlevel());
        // The Ole member's header and entries, or the common ones.
        int oleShown = ole ? View.VISIBLE : View.GONE;
        int commonShown = ole ? View.GONE : View.VISIBLE;
        oleUserinfoRelahyout.setVisibility(oleShown);
        oleCardImg.setVisibility(oleShown);
        oleFristLinlayout.setVisibility(oleShown);
        oleSecondLinlayout.setVisibility(oleShown);
        userinfoRelahyout.setVisibility(commonShown);
        cardImg.setVisibility(commonShown);
        fristLinlayout.setVisibility(commonShown);
        secondLinlayout.setVisibility(commonShown);

        boolean hasMessage = login && toInt(userCenter.getMessageNum()) > 0;
        messageShow.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
        oleMessageShow.setVisibility(hasMessage ? View.VISIBLE : View.GONE);

        if (!login) {
            tip_tv.setText("登录/注册");
            viptip_tv.setText("");
            oleCardId.setText("");
            normal_tip_tv.setVisibility(View.GONE);
            LoadImageUtil.getInstance().loadIconImage(ivAvatar, "file:///xxx", true, R.drawable.ic_tx);
            LoadImageUtil.getInstance().loadIconImage(OleIvAvatar, "file:///xxx", true, R.drawable.ic_tx);
            setBadges(false, false, false, false);
            setCards(null);
            return;
        }
        tip_tv.setText(userCenter.getNickname());
        String avatar = TextUtils.isEmpty(userCenter.getUserimage()) ? "file:///xxx" : userCenter.getUserimage();
        LoadImageUtil.getInstance().loadIconImage(ivAvatar, avatar, true, R.drawable.icon_defalut_head);
        LoadImageUtil.getInstance().loadIconImage(OleIvAvatar, avatar, true, R.drawable.icon_defalut_head);
        boolean hasCard = !TextUtils.isEmpty(userCenter.getCardno());
        oleCardId.setText(hasCard ? userCenter.getCardno() : "");
        viptip_tv.setText(levelName(userCenter.getMemberlevel()));
        // Without a card the member is offered one.
        normal_tip_tv.setVisibility(hasCard ? View.GONE : View.VISIBLE);
        setBadges(userCenter.isNeedPayFlag(), userCenter.isStockingFlag(), userCenter.isDeliveringFlag(),
                userCenter.isBuyerreviewFlag());
        setCards(hasCard ? userCenter.getMemberlevel() : null);
    }

    private void setBadges(boolean pay, boolean shipment, boolean receive, boolean evaluated) {
        non_tip_pay.setBadgeCount(pay ? 1 : 0);
        non_tip_shipment.setBadgeCount(shipment ? 1 : 0);
        non_tip_receive.setBadgeCount(receive ? 1 : 0);
        non_tip_evaluated.setBadgeCount(evaluated ? 1 : 0);
        non_tip_sale.setBadgeCount(0);
    }

    /**
     * The card pager: the member's own card, and for an Ole member the common card too. No level,
     * no cards.
     */
    private void setCards(String memberLevel) {
        List<Integer> cards = new ArrayList<>();
        if (memberLevel != null) {
            cards.add(cardDrawable(memberLevel));
            if ("ole".equals(memberLevel)) {
                cards.add(R.drawable.v1k_s);
            }
        }
        viewpager.bind(new CardHandler<Integer>() {
            @Override
            public View onBind(Context context, Integer drawable, int position, int size) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setImageResource(drawable);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkCard()) {
                            toIntent(VipCardActivity.class);
                        }
                    }
                });
                return image;
            }
        }, cards);
        viewpager.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
        width_1.setVisibility(cards.size() > 1 ? View.VISIBLE : View.GONE);
        width_2.setVisibility(cards.size() > 1 ? View.VISIBLE : View.GONE);
        showIndicator(0);
    }

    /**
     * The indicator under the shown card is solid, the other faint.
     */
    private void showIndicator(int position) {
        width_1.setAlpha(position == 0 ? 1f : 0.3f);
        width_2.setAlpha(position == 1 ? 1f : 0.3f);
    }

    private static int cardDrawable(String memberLevel) {
        if ("ole".equals(memberLevel)) {
            return R.drawable.olek_s;
        } else if ("2".equals(memberLevel)) {
            return R.drawable.v2k_s;
        } else if ("3".equals(memberLevel)) {
            return R.drawable.v3k_s;
        }
        return R.drawable.v1k_s;
    }

    private static String levelName(String memberLevel) {
        if ("ole".equals(memberLevel)) {
            return "ole会员";
        } else if ("1".equals(memberLevel)) {
            return "畅享会员";
        } else if ("2".equals(memberLevel)) {
            return "优享会员";
        } else if ("3".equals(memberLevel)) {
            return "尊享会员";
        }
        return "";
    }

    private static int toInt(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
