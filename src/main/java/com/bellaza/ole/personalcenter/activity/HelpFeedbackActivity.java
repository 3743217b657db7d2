/*
 * Help center screen: each help topic row opens a help page in the in-app web view, the call row
 * opens the phone dialer, and the customer-service rows open messaging for logged-in members or
 * the login flow for guests. onCreate binds the views and caches the login state. onResume
 * refreshes that cache, so onClick acts on the state current when the screen came back into view.
 * Each page address is a fixed base plus a file name chosen per topic.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.jaeger.library.StatusBarUtil;

public class HelpFeedbackActivity extends BaseActivity {

    /**
     * Base address shared by every help page. startWeb appends the topic's file name directly, so
     * the value must keep its trailing slash.
     */
    private static final String BASE_ACTION = "https://help.shop.example/h5/helpCenter/pages/";
    /**
     * Cached login state read by onClick. It is reread in onResume, so a login done in the pushed
     * login flow takes effect on return without recreating the screen.
     */
    private boolean isLogin;

    @BindView(R.id.tx_accountManager)
    TextView tx_accountManager;
    @BindView(R.id.tx_user_account)
    TextView tx_user_account;
    @BindView(R.id.tx_integral)
    TextView tx_integral;
    @BindView(R.id.tx_user_leave)
    TextView tx_user_leave;
    @BindView(R.id.tx_exchange)
    TextView tx_exchange;
    @BindView(R.id.tx_purchase_process)
    TextView tx_purchase_process;
    @BindView(R.id.tx_instructions)
    TextView tx_instructions;
    @BindView(R.id.tx_help_coupon)
    TextView tx_help_coupon;
    @BindView(R.id.tx_pay_type)
    TextView tx_pay_type;
    @BindView(R.id.tx_delivery)
    TextView tx_delivery;
    @BindView(R.id.tx_invoice_problem)
    TextView tx_invoice_problem;

    @BindView(R.id.kf_call)
    TextView kf_call;

    /**
     * Holds the file name of the last topic tapped. startWeb receives the same value as its
     * argument.
     */
    private String pages = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and routes the clicks of every id listed on onClick to
        // that method.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.help_title);
        // Initial read, so the state is set even before the first onResume.
        isLogin = MemberUtils.isLogin();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rereads on every return to the screen, for example after the login flow started from the
        // messaging rows finishes.
        isLogin = MemberUtils.isLogin();
    }


    /**
     * The annotation routes taps from all fourteen listed ids here. help_call and help_words have
     * no field and are bound only for clicks.
     */
    @Override
    @OnClick({R.id.tx_accountManager, R.id.tx_user_account, R.id.tx_integral,
            R.id.tx_user_leave, R.id.tx_exchange, R.id.tx_purchase_process,
            R.id.tx_instructions, R.id.tx_help_coupon, R.id.tx_pay_type,
            R.id.tx_delivery, R.id.tx_invoice_problem,
            R.id.help_call, R.id.kf_call, R.id.help_words})
    public void onClick(View view) {
        // The base class handles each click first, then the switch picks this screen's action by
        // view id.
        super.onClick(view);
        switch (view.getId()) {
            // Each topic case pairs a file name with a localized title. For example, the coupon
            // row leads to base + "coupon.html" with the coupon title.
            case R.id.tx_accountManager:

                pages = "manageAccount.html";
                startWeb(pages, getString(R.string.help_account));
                break;
            case R.id.tx_user_account:

                pages = "account.html";
                startWeb(pages, getString(R.string.help_user_accont));
                break;
            case R.id.tx_integral:

                pages = "integral.html";
                startWeb(pages, getString(R.string.help_jifen));
                break;
            case R.id.tx_user_leave:
                pages = "equity.html";
                startWeb(pages, getString(R.string.help_level));
                break;
            case R.id.tx_exchange:
                pages = "transaction.html";
                startWeb(pages, getString(R.string.help_deal));
                break;
            case R.id.tx_purchase_process:
                pages = "shoppingrocess.html";
                startWeb(pages, getString(R.string.help_buyFlow));
                break;
            case R.id.tx_instructions:
                pages = "relatedOperations.html";
                startWeb(pages, getString(R.string.help_operate));
                break;
            case R.id.tx_help_coupon:
                pages = "coupon.html";
                startWeb(pages, getString(R.string.help_coupon));
                break;
            case R.id.tx_pay_type:
                pages = "payWay.html";
                startWeb(pages, getString(R.string.help_pay_type));
                break;
            case R.id.tx_delivery:
                pages = "shippingInstructions.html";
                startWeb(pages, getString(R.string.help_explain));
                break;
            case R.id.tx_invoice_problem:
                pages = "invoice.html";
                startWeb(pages, getString(R.string.help_billQuestion));
                break;
            case R.id.help_call:
                // The dial action only fills the number into the dialer and leaves placing the
                // call to the user.
                Intent phoneIntent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:400-000-0000"));
                startActivity(phoneIntent);
                break;


            // Both ids fall through to the same login check.
            case R.id.kf_call:
            case R.id.help_words:
                // Customer service messages need a logged-in member
                if (isLogin) {
                    toIntent(MessageActivity.class);
                } else {
                    // Guests go to the login flow instead. The refreshed state in onResume lets
                    // the next tap open messages.
                    MemberUtils.pushLoginVc(mContext);
                }
                break;


            default:
                break;
        }
    }

    // Opens a help center page in the in-app web view
    private void startWeb(String page, String title) {
        // Sends the title and the full address as the "title" and "url" extras. For example, the
        // invoice row gives base + "invoice.html".
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", BASE_ACTION + page);
        startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        // Colors the status bar light gray, and setLightMode switches its icons to the dark style
        // so they stay visible on that color.
        StatusBarUtil.setColor(this, getResources().getColor(
                R.color.c_f2f2f2), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Replaces the base navigation so each screen opened from here carries a "pageFrom" extra
     * holding the personal center string.
     */
    @Override
    public void toIntent(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }
}
