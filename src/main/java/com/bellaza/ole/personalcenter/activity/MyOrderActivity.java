/*
 * Shows the member's orders in three switchable sections (the store's own orders, merchant orders
 * and pre-sale orders), each a six-page ViewPager with its own tab strip and pager adapter.
 * onCreate reads intent extras and the cached member info, initListener builds the three pagers
 * and their listeners, and initTab then wires the section buttons, which swap the visible
 * container and record the choice in currentTab. currentTab steers both search triggers, the
 * keyboard search action and the title icon, to the fragment on the visible pager's current page.
 * Selecting a page in the first section clears the matching new-order flag in the member info and
 * saves it back. A payment result returned to onActivityResult is checked, then announced to a
 * listener and over EventBus.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.historyorder.activity.NewHistoryOrderActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.merchant.adapter.MerchantOrderPagerAdapter;
import com.bellaza.ole.merchant.fragment.MerchantOrderFragment;
import com.bellaza.ole.order.adapter.PreSaleOrderPagerAdapter;
import com.bellaza.ole.order.fragment.PreSaleOrderFragment;
import com.bellaza.ole.pay.unionpay.RSAUtil;
import com.bellaza.ole.personalcenter.adapter.MyOrderPagerAdapter;
import com.bellaza.ole.personalcenter.fragment.MyOrderFragment;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_history_enter_close)
    ImageView ivHistoryEnterClose;
    @BindView(R.id.rl_history_enter)
    RelativeLayout rlHistoryEnter;

    @BindView(R.id.viewPager_sj)
    ViewPager viewPager_sj;
    @BindView(R.id.myOrder_pagerSlideTab_sj)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab_sj;
    @BindView(R.id.viewPager_pre_sale)
    ViewPager viewPager_pre_sale;
    @BindView(R.id.myOrder_pagerSlideTab_pre_sale)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab_pre_sale;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private MyOrderPagerAdapter oleOrderAdapter;
    private PreSaleOrderPagerAdapter preSaleOrderAdapter;
    private MerchantOrderPagerAdapter merchantOrderAdapter;

    @BindView(R.id.myOrder_pagerSlideTab)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab;

    @BindView(R.id.tv_ole_tab)
    TextView tv_ole_tab;
    @BindView(R.id.tv_merchant_tab)
    TextView tv_merchant_tab;
    @BindView(R.id.tv_pre_sale_tab)
    TextView tv_pre_sale_tab;
    @BindView(R.id.ll_ole)
    LinearLayout ll_ole;
    @BindView(R.id.ll_sj)
    LinearLayout ll_sj;
    @BindView(R.id.ll_pre_sale)
    LinearLayout ll_pre_sale;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * Read from the "orderTypeTip" extra and only handed to the first section's adapter.
     */
    private String orderTypeTip;
    @BindView(R.id.search_et)
    EditText search_et;


    /**
     * Six titles shared by all three pagers; searches compare the current page with mTitles.length
     * - 1, so page 5, the last one, never receives a keyword.
     */
    private int[] mTitles = {R.string.myOrder_allOrder, R.string.myOrder_forPay, R.string.myOrder_forSend, R.string.myOrder_forGain, R.string.myOrder_forEval, R.string.myOrder_service};

    /**
     * Matched in onActivityResult; results carrying any other request code fall through the switch
     * untouched.
     */
    private static final int REQUEST_CODE_UNION_UAC_PAY = 10;
    /**
     * These three values are matched against the "pay_result" extra with equalsIgnoreCase, so
     * letter case does not matter.
     */
    private static final String UNIONPAY_SUCCESS = "success";
    private static final String UNIONPAY_FAIL = "fail";
    private static final String UNIONPAY_CANCEL = "cancel";

    /**
     * Holds one listener at a time; the setter replaces it, and a null value is tolerated because
     * the call site checks for it.
     */
    private OnPaySuccessListener onPaySuccessListener;

    /**
     * Start pages taken from intent extras, one per section; -1, the default when an extra is
     * absent, leaves that pager on its first page.
     */
    private int postion = -1;
    private int merchantPostion = -1;
    private int preSalePosition = -1;
    /**
     * Cached member info whose status flags seed the first tab strip and are cleared and saved in
     * onPageSelected; it may be null, so every use is guarded.
     */
    private MemberinfoBean memberinfoBean;
    /**
     * Set when the close icon is tapped and never reset here, so the history entry stays hidden
     * when the user later returns to the first section.
     */
    private boolean hideHistory = false;

    /**
     * Taken in onCreate and subtracted in onDestroy to report how long the page was open.
     */
    private long enterTime;
    private String pageFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enterTime = System.currentTimeMillis();

        // Binding must come before any @BindView field is used by the init methods below.
        ButterKnife.bind(this);
        orderTypeTip = getIntent().getStringExtra("orderTypeTip");
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        initVariable();
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.myOrder_title);
        // The position extras must be read before initListener, which applies them to the pagers.
        postion = getIntent().getIntExtra("position", -1);
        merchantPostion = getIntent().getIntExtra("merchantPostion", -1);
        preSalePosition = getIntent().getIntExtra("preSalePosition", -1);
        initView();
        initListener();
        // initTab runs last; its initial visibility calls override whatever the layout declared.
        initTab();
    }

    /**
     * 0 selects the first section, 1 the merchant section, 2 pre-sale; the search code sends any
     * value other than 0 or 1 to the pre-sale pager.
     */
    private int currentTab = 0;

    private void initTab() {
        // The start state matches section 0: bold first button, first container visible.
        tv_ole_tab.getPaint().setFakeBoldText(true);
        tv_ole_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                // The selected button is disabled so tapping it again does nothing; the other two
                // are re-enabled.
                tv_ole_tab.setEnabled(false);
                tv_merchant_tab.setEnabled(true);
                tv_pre_sale_tab.setEnabled(true);
                tv_ole_tab.getPaint().setFakeBoldText(true);
                tv_merchant_tab.getPaint().setFakeBoldText(false);
                tv_pre_sale_tab.getPaint().setFakeBoldText(false);
                ll_ole.setVisibility(View.VISIBLE);
                ll_sj.setVisibility(View.GONE);
                ll_pre_sale.setVisibility(View.GONE);
                // The history entry belongs only to the first section and reappears there unless
                // the user closed it.
                if (hideHistory) {
                    rlHistoryEnter.setVisibility(View.GONE);
                } else {
                    rlHistoryEnter.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_merchant_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                tv_ole_tab.setEnabled(true);
                tv_merchant_tab.setEnabled(false);
                tv_pre_sale_tab.setEnabled(true);
                tv_ole_tab.getPaint().setFakeBoldText(false);
                tv_merchant_tab.getPaint().setFakeBoldText(true);
                tv_pre_sale_tab.getPaint().setFakeBoldText(false);
                ll_ole.setVisibility(View.GONE);
                ll_sj.setVisibility(View.VISIBLE);
                ll_pre_sale.setVisibility(View.GONE);
                // The merchant and pre-sale sections always hide the history entry.
                rlHistoryEnter.setVisibility(View.GONE);
            }
        });
        tv_pre_sale_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 2;
                tv_ole_tab.setEnabled(true);
                tv_merchant_tab.setEnabled(true);
                tv_pre_sale_tab.setEnabled(false);
                tv_ole_tab.getPaint().setFakeBoldText(false);
                tv_merchant_tab.getPaint().setFakeBoldText(false);
                tv_pre_sale_tab.getPaint().setFakeBoldText(true);
                ll_ole.setVisibility(View.GONE);
                ll_sj.setVisibility(View.GONE);
                ll_pre_sale.setVisibility(View.VISIBLE);
                rlHistoryEnter.setVisibility(View.GONE);
            }
        });

        ll_ole.setVisibility(View.VISIBLE);
        ll_sj.setVisibility(View.GONE);
        rlHistoryEnter.setVisibility(View.VISIBLE);
        // Title icon search: unlike the keyboard action, it applies only a non-empty trimmed
        // keyword, so it cannot clear an existing filter.
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (currentTab == 0) {
                    int position = mViewPager.getCurrentItem();
                    if (mViewPager.getCurrentItem() != mTitles.length - 1) {
                        // The cast assumes the first adapter returns a MyOrderFragment for this
                        // index; the other branches make the same assumption for their own types.
                        MyOrderFragment orderFragment = (MyOrderFragment) oleOrderAdapter.getFragment(mViewPager.getCurrentItem());
                        if (!StringUtils.isNullOrEmpty(search_et.getText().toString().trim())) {
                            orderFragment.setKeyword(search_et.getText().toString().trim());
                        }
                    }
                } else if (currentTab == 1) {
                    if (viewPager_sj.getCurrentItem() != mTitles.length - 1) {
                        MerchantOrderFragment orderFragment = (MerchantOrderFragment) merchantOrderAdapter.getFragment(viewPager_sj.getCurrentItem());
                        if (!StringUtils.isNullOrEmpty(search_et.getText().toString().trim())) {
                            orderFragment.setKeyword(search_et.getText().toString().trim());
                        }
                    }
                } else {
                    if (viewPager_pre_sale.getCurrentItem() != mTitles.length - 1) {
                        PreSaleOrderFragment orderFragment = (PreSaleOrderFragment) preSaleOrderAdapter.getFragment(viewPager_pre_sale.getCurrentItem());
                        if (!StringUtils.isNullOrEmpty(search_et.getText().toString().trim())) {
                            orderFragment.setKeyword(search_et.getText().toString().trim());
                        }
                    }
                }
            }
        });
        ll_pre_sale.setVisibility(View.GONE);
    }

    private void initVariable() {
        Intent intent = getIntent();
        // Reads pageFrom, which is reported together with the dwell time in onDestroy.
        if (intent != null) {
            pageFrom = intent.getStringExtra("pageFrom");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch is counted once.
        OleStatService.onPageStart(MyOrderActivity.this, "pageview_order_list");
    }

    private void initView() {
        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab.setScanScroll(true);
        // Only the first tab strip forwards page changes to this activity, whose own listener
        // methods are empty.
        myOrder_pagerSlideTab.setOnPageChangeListener(this);
        myOrder_pagerSlideTab.setTextSize(ToolUtils.dp2(13));
        myOrder_pagerSlideTab_sj.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab_sj.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab_sj.setScanScroll(true);
        myOrder_pagerSlideTab_sj.setTextSize(ToolUtils.dp2(13));
        myOrder_pagerSlideTab_pre_sale.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab_pre_sale.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab_pre_sale.setScanScroll(true);
        myOrder_pagerSlideTab_pre_sale.setTextSize(ToolUtils.dp2(13));
    }

    private void initListener() {
        oleOrderAdapter = new MyOrderPagerAdapter(mContext,
                getSupportFragmentManager(), mTitles, orderTypeTip);
        mViewPager.setAdapter(oleOrderAdapter);

        boolean totalFlag = false;
        boolean needPayFlag = false;
        boolean stockingFlag = false;
        boolean deliveringFlag = false;
        boolean buyerreviewFlag = false;
        // Without member info all five flags stay false, so every tab gets false.
        if (memberinfoBean != null) {
            totalFlag = memberinfoBean.totalFlag;
        }
        if (memberinfoBean != null) {
            needPayFlag = memberinfoBean.needPayFlag;
        }
        if (memberinfoBean != null) {
            stockingFlag = memberinfoBean.stockingFlag;
        }
        if (memberinfoBean != null) {
            deliveringFlag = memberinfoBean.deliveringFlag;
        }
        if (memberinfoBean != null) {
            buyerreviewFlag = memberinfoBean.buyerreviewFlag;
        }
        Boolean[] needClearNewMessage = null;
        // Badge flags run in page order; the first and last pages always get false. For example,
        // with totalFlag true and only needPayFlag true, the array is {false, true, false, false,
        // false, false}, and page 1 alone is flagged.
        if (totalFlag) {
            needClearNewMessage = new Boolean[]{false, needPayFlag, stockingFlag, deliveringFlag, buyerreviewFlag, false};
        } else {
            needClearNewMessage = new Boolean[]{false, false, false, false, false, false};
        }
        // A limit of 6 exceeds the five neighbours any page can have, so none of the six pages is
        // dropped while paging.
        mViewPager.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab.setViewPager(mViewPager, needClearNewMessage);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip highlight in step with swipes.
                myOrder_pagerSlideTab.setCurrentItem(position);
                if (memberinfoBean == null) {
                    return;
                }

                // Pages 1 to 4 map to needPay, stocking, delivering and buyerreview; pages 0 and 5
                // clear nothing.
                switch (position) {
                    case 1:
                        memberinfoBean.needPayFlag = false;
                        break;
                    case 2:
                        memberinfoBean.stockingFlag = false;
                        break;
                    case 3:
                        memberinfoBean.deliveringFlag = false;
                        break;
                    case 4:
                        memberinfoBean.buyerreviewFlag = false;
                        break;
                }
                // totalFlag is cleared only once all four status flags are false. For example, if
                // stocking was the last one still set, selecting page 2 turns totalFlag off.
                if (!memberinfoBean.needPayFlag && !memberinfoBean.stockingFlag && !memberinfoBean.deliveringFlag && !memberinfoBean.buyerreviewFlag) {
                    memberinfoBean.totalFlag = false;
                }
                // Saved on every selection, even when the switch changed nothing.
                BaseApplication.getInstance().saveMemberInfo(memberinfoBean);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
        // Applied after the listener is attached, so a start page from the intent also clears its
        // flag.
        if (postion != -1) {
            mViewPager.setCurrentItem(postion);
        }

        merchantOrderAdapter = new MerchantOrderPagerAdapter(mContext,
                getSupportFragmentManager(), mTitles);
        viewPager_sj.setAdapter(merchantOrderAdapter);

        // Both branches give the merchant strip all-false flags, so the member's status flags
        // affect only the first section; the pre-sale strip below works the same way.
        Boolean[] needClearNewMessage_sj = null;
        if (totalFlag) {
            needClearNewMessage_sj = new Boolean[]{false, false, false, false, false, false};
        } else {
            needClearNewMessage_sj = new Boolean[]{false, false, false, false, false, false};
        }
        viewPager_sj.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab_sj.setViewPager(viewPager_sj, needClearNewMessage_sj);
        if (merchantPostion != -1) {
            viewPager_sj.setCurrentItem(merchantPostion);
        }

        preSaleOrderAdapter = new PreSaleOrderPagerAdapter(mContext,
                getSupportFragmentManager(), mTitles);
        viewPager_pre_sale.setAdapter(preSaleOrderAdapter);

        Boolean[] needClearNewMessage_pre_sale = null;
        if (totalFlag) {
            needClearNewMessage_pre_sale = new Boolean[]{false, false, false, false, false, false};
        } else {
            needClearNewMessage_pre_sale = new Boolean[]{false, false, false, false, false, false};
        }
        viewPager_pre_sale.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab_pre_sale.setViewPager(viewPager_pre_sale, needClearNewMessage_pre_sale);
        if (preSalePosition != -1) {
            viewPager_pre_sale.setCurrentItem(preSalePosition);
        }

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers filtering; other editor actions fall
                // through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (currentTab == 0) {
                        int position = mViewPager.getCurrentItem();
                        if (mViewPager.getCurrentItem() != mTitles.length - 1) {
                            MyOrderFragment orderFragment = (MyOrderFragment) oleOrderAdapter.getFragment(mViewPager.getCurrentItem());
                            // The trimmed text is passed even when empty, so searching with a
                            // cleared field resets the fragment's keyword.
                            orderFragment.setKeyword(search_et.getText().toString().trim());
                        }
                    } else if (currentTab == 1) {
                        if (viewPager_sj.getCurrentItem() != mTitles.length - 1) {
                            MerchantOrderFragment orderFragment = (MerchantOrderFragment) merchantOrderAdapter.getFragment(viewPager_sj.getCurrentItem());
                            orderFragment.setKeyword(search_et.getText().toString().trim());
                        }
                    } else {
                        if (viewPager_pre_sale.getCurrentItem() != mTitles.length - 1) {
                            PreSaleOrderFragment orderFragment = (PreSaleOrderFragment) preSaleOrderAdapter.getFragment(viewPager_pre_sale.getCurrentItem());
                            orderFragment.setKeyword(search_et.getText().toString().trim());
                        }
                    }
                }

                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs.
                return false;
            }
        });

        ivHistoryEnterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the choice so the first section's tab button does not show the entry
                // again.
                hideHistory = true;
                rlHistoryEnter.setVisibility(View.GONE);
            }
        });

        rlHistoryEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the entry opens the history order screen; the close icon hides it
                // instead.
                Intent intent = new Intent(mContext,NewHistoryOrderActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment request code is handled.
        switch (requestCode) {
            case REQUEST_CODE_UNION_UAC_PAY:
                // A null Intent is returned when no result data was sent back.
                if (data == null) {
                    return;
                }
                String result = data.getExtras().getString("pay_result");
                // Success is trusted only after signature verification of the result data; the
                // failure and cancel outcomes are only logged.
                if (result.equalsIgnoreCase(UNIONPAY_SUCCESS)) {
                    // A success result without "result_data" takes no further action.
                    if (data.hasExtra("result_data")) {
                        String jsonData = data.getExtras().getString("result_data");
                        Log.v("银联支付回调数据：" + jsonData);
                        try {
                            JSONObject resultJson = new JSONObject(jsonData);
                            String sign = resultJson.getString("sign");
                            String dataOrg = resultJson.getString("data");
                            // The "data" string is verified against "sign"; only a true result
                            // notifies the listener and posts the reload event.
                            boolean ret = RSAUtil.verify(dataOrg, sign, "00");
                            if (ret) {
                                Log.i("银联用户支付成功！！！");
                                if (onPaySuccessListener != null) {
                                    onPaySuccessListener.onPaySuccess();
                                }
                                // Posts the plain string "user_center_reload" on the default
                                // EventBus, so subscribers must listen for String events.
                                EventBus.getDefault().post("user_center_reload");
                            } else {
                                Log.i("银联用户支付失败！！！");
                            }
                        } catch (JSONException e) {
                        }
                    }
                } else if (result.equalsIgnoreCase(UNIONPAY_FAIL)) {
                    Log.i("银联支付失败！！！");
                } else if (result.equalsIgnoreCase(UNIONPAY_CANCEL)) {
                    Log.i("银联用户取消了支付！！！");
                }
                break;
        }
    }

    /**
     * Replaces any listener set before; onActivityResult calls it after a verified payment.
     */
    public void setonPaySuccessListener(
            OnPaySuccessListener onPaySuccessListener) {
        this.onPaySuccessListener = onPaySuccessListener;
    }

    /**
     * Callback invoked once per verified payment result.
     */
    public interface OnPaySuccessListener {
        void onPaySuccess();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page view opened in onResume.
        OleStatService.onPageEnd(MyOrderActivity.this, "pageview_order_list");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Elapsed milliseconds are divided by 1000 in long arithmetic, so fractions are dropped:
        // 65,400 ms is reported as formatSecond(65).
        UmengEventUtils.orderListPage(pageFrom, DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime) / 1000));
    }
}
