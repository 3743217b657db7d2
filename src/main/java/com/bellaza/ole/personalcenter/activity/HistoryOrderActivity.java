/*
 * Hosts the history-order screen, which holds three switchable sections (ole, merchant, pre-sale),
 * each made of a tab strip over a six-page ViewPager. onCreate reads the member info and the
 * intent extras first, then builds the strips and adapters, and last wires the section tabs, the
 * search box and the title icon. The search box and the title icon both push the trimmed keyword
 * into the fragment on the current page of whichever section currentTab selects. onActivityResult
 * checks a signed payment result and, when verification passes, notifies the registered
 * OnPaySuccessListener and posts "user_center_reload" on EventBus.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.merchant.adapter.MerchantOrderPagerAdapter;
import com.bellaza.ole.merchant.fragment.MerchantOrderFragment;
import com.bellaza.ole.order.adapter.PreSaleOrderPagerAdapter;
import com.bellaza.ole.order.fragment.PreSaleOrderFragment;
import com.bellaza.ole.pay.unionpay.RSAUtil;
import com.bellaza.ole.personalcenter.adapter.HistoryOrderPagerAdapter;
import com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//历史订单
public class HistoryOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Each section pairs a tab strip with a ViewPager inside its own LinearLayout. Only one
     * LinearLayout is visible at a time, and the value of currentTab tracks which one.
     */
    @BindView(R.id.myOrder_pagerSlideTab)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.myOrder_pagerSlideTab_sj)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab_sj;
    @BindView(R.id.viewPager_sj)
    ViewPager viewPager_sj;
    @BindView(R.id.myOrder_pagerSlideTab_pre_sale)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab_pre_sale;
    @BindView(R.id.viewPager_pre_sale)
    ViewPager viewPager_pre_sale;
    /**
     * The adapters are kept as fields so the search handlers can reach the fragment on the current
     * page through getFragment.
     */
    private HistoryOrderPagerAdapter oleOrderAdapter;
    private MerchantOrderPagerAdapter merchantOrderAdapter;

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

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.ll_pre_sale)
    LinearLayout ll_pre_sale;

    /**
     * Fetched in onCreate before initListener, which reads its flags to build the strip markers
     * and clears them when a page is selected.
     */
    private MemberinfoBean memberinfoBean;
    private String orderTypeTip;
    private PreSaleOrderPagerAdapter preSaleOrderAdapter;

    /**
     * All three adapters share these six titles. Index mTitles.length-1 (5) is the last page,
     * where both search handlers return without setting a keyword.
     */
    private int[] mTitles = {
            R.string.myOrder_allOrder,
            R.string.myOrder_forPay,
            R.string.myOrder_forSend,
            R.string.myOrder_forGain,
            R.string.myOrder_forEval,
            R.string.myOrder_service
    };

    /**
     * -1 means the intent named no starting page, so the pager is left on page 0.
     */
    private int postion = -1;
    private int merchantPostion = -1,preSalePosition = -1;

    private String pageFrom;
    /**
     * Wall-clock start in milliseconds, read in onDestroy to report how long the screen stayed
     * open.
     */
    private long enterTime;

    /**
     * 当前Tab的位置
     */
    private int currentTab=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before any setup so that the reported duration covers the whole lifetime of the
        // activity.
        enterTime = System.currentTimeMillis();
        // Binding must happen before any method below touches the bound views.
        ButterKnife.bind(this);

        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        orderTypeTip = getIntent().getStringExtra("orderTypeTip");
        initVariable();
        initTitleViews();

        initBackButton();
        setBarTitle(R.string.myOrder_title);

        // These extras must be read before initListener, which applies them through
        // setCurrentItem.
        postion = getIntent().getIntExtra("position", -1);
        merchantPostion = getIntent().getIntExtra("merchantPostion", -1);
        preSalePosition = getIntent().getIntExtra("preSalePosition", -1);

        initView();
        initListener();

        initTab();

    }

    /**
     * Each section tab sets currentTab, disables its own TextView, enables the other two, and
     * shows only its own LinearLayout. The initial state shows the ole section and hides the other
     * two, which matches the default currentTab of 0.
     */
    private void initTab(){
        tv_ole_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 0;
                tv_ole_tab.setEnabled(false);
                tv_merchant_tab.setEnabled(true);
                tv_pre_sale_tab.setEnabled(true);
                ll_ole.setVisibility(View.VISIBLE);
                ll_sj.setVisibility(View.GONE);
                ll_pre_sale.setVisibility(View.GONE);
            }
        });
        tv_merchant_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 1;
                tv_ole_tab.setEnabled(true);
                tv_merchant_tab.setEnabled(false);
                tv_pre_sale_tab.setEnabled(true);
                ll_ole.setVisibility(View.GONE);
                ll_sj.setVisibility(View.VISIBLE);
                ll_pre_sale.setVisibility(View.GONE);
            }
        });

        tv_pre_sale_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 2;
                tv_ole_tab.setEnabled(true);
                tv_merchant_tab.setEnabled(true);
                tv_pre_sale_tab.setEnabled(false);
                ll_ole.setVisibility(View.GONE);
                ll_sj.setVisibility(View.GONE);
                ll_pre_sale.setVisibility(View.VISIBLE);
            }
        });


        ll_ole.setVisibility(View.VISIBLE);
        ll_sj.setVisibility(View.GONE);

        // The title icon runs the same keyword search as the keyboard search action, routed by
        // currentTab to the visible section's current fragment.
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == 0) {
                    // On the last page (index 5) the click is ignored, so no setKeyword call
                    // reaches that page's fragment.
                    if ((mViewPager.getCurrentItem())  == mTitles.length-1) {
                        return;
                    }

                    ((HistoryOrderFragment) oleOrderAdapter.getFragment(mViewPager.getCurrentItem()))
                            .setKeyword(search_et.getText().toString().trim());
                }else if (currentTab == 1) {

                    if ((viewPager_sj.getCurrentItem())  == mTitles.length-1) {
                        return;
                    }
                    ((MerchantOrderFragment) merchantOrderAdapter.getFragment(viewPager_sj.getCurrentItem()))
                            .setKeyword(search_et.getText().toString().trim());
                }else{
                    if ((viewPager_pre_sale.getCurrentItem())  == mTitles.length-1) {
                        return;
                    }
                    ((PreSaleOrderFragment) preSaleOrderAdapter.getFragment(viewPager_pre_sale.getCurrentItem()))
                            .setKeyword(search_et.getText().toString().trim());
                }
            }
        });
        ll_pre_sale.setVisibility(View.GONE);
    }

    /**
     * pageFrom stays null when the intent lacks the extra, and it is only passed on to the
     * analytics call in onDestroy.
     */
    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            pageFrom = intent.getStringExtra("pageFrom");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the page-view record under the same key that onPause closes with onPageEnd.
        OleStatService.onPageStart(this,"pageview_order_list");
    }

    /**
     * All three strips get the same colours and scrolling. Only the ole strip gets this activity
     * as its page-change listener, and the activity's own callbacks are empty.
     */
    private void initView() {
        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab.setScanScroll(true);
        myOrder_pagerSlideTab.setOnPageChangeListener(this);

        myOrder_pagerSlideTab_sj.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab_sj.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab_sj.setScanScroll(true);

        myOrder_pagerSlideTab_pre_sale.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab_pre_sale.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab_pre_sale.setScanScroll(true);
    }

    private void initListener() {
        // Builds the three adapters and pagers, sets the marker arrays and starting pages, and
        // installs the search action.
        oleOrderAdapter = new HistoryOrderPagerAdapter(mContext, getSupportFragmentManager(), mTitles, orderTypeTip);
        mViewPager.setAdapter(oleOrderAdapter);

        boolean totalFlag = memberinfoBean.totalFlag;
        boolean needPayFlag = memberinfoBean.needPayFlag;
        boolean stockingFlag = memberinfoBean.stockingFlag;
        boolean deliveringFlag = memberinfoBean.deliveringFlag;
        boolean buyerreviewFlag = memberinfoBean.buyerreviewFlag;

        // One marker per title. Slots 0 (all) and 5 are always false, and slots 1-4 mirror the
        // member flags only when totalFlag is set. For example, totalFlag=true with only
        // needPayFlag=true gives {false,true,false,false,false,false}.
        Boolean[] b = null;

        if (!totalFlag) {
            b = new Boolean[]{false, false, false, false, false, false};
        } else {
            b = new Boolean[]{false, needPayFlag, stockingFlag, deliveringFlag, buyerreviewFlag, false};
        }

        // Six offscreen pages on each side keep every page of the six-page pager attached once
        // created.
        mViewPager.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab.setViewPager(mViewPager, b);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip highlight in step with swipes, then clears the marker flag for
                // the selected status page (positions 1-4).
                myOrder_pagerSlideTab.setCurrentItem(position);

                // 选中某个状态页后清除其提示标记
                switch (position){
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

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applied after the adapter, the strip and the listener are set, so the page-selected
        // logic also runs for the starting page.
        if (postion != -1) {
            mViewPager.setCurrentItem(postion);
        }

        merchantOrderAdapter = new MerchantOrderPagerAdapter(mContext, getSupportFragmentManager(), mTitles);
        viewPager_sj.setAdapter(merchantOrderAdapter);


        // The merchant strip gets all-false markers whatever totalFlag is, and so does the
        // pre-sale strip below.
        Boolean[] b1 = null;

        if (!totalFlag) {
            b1 = new Boolean[]{false, false, false, false, false, false};
        } else {
            b1 = new Boolean[]{false, false, false, false, false, false};
        }

        viewPager_sj.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab_sj.setViewPager(viewPager_sj, b1);

        if (merchantPostion != -1) {
            viewPager_sj.setCurrentItem(merchantPostion);
        }

        preSaleOrderAdapter = new PreSaleOrderPagerAdapter(mContext, getSupportFragmentManager(), mTitles);
        // 订单列表-预定
        viewPager_pre_sale.setAdapter(preSaleOrderAdapter);

        Boolean[] b2 = null;

        if (!totalFlag) {
            b2 = new Boolean[]{false, false, false, false, false, false};
        } else {
            b2 = new Boolean[]{false, false, false, false, false, false};
        }

        viewPager_pre_sale.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab_pre_sale.setViewPager(viewPager_pre_sale, b2);

        if(preSalePosition != -1){
            viewPager_pre_sale.setCurrentItem(preSalePosition);
        }


        // Only IME_ACTION_SEARCH is handled. It sets the trimmed text as the keyword on the
        // current page's fragment of the section chosen by currentTab, casting to that section's
        // fragment type.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                     if (currentTab == 0) {
                         if ((mViewPager.getCurrentItem())  == mTitles.length-1) {
                             return false;
                         }

                         ((HistoryOrderFragment) oleOrderAdapter.getFragment(mViewPager.getCurrentItem()))
                                 .setKeyword(search_et.getText().toString().trim());
                     }else{


                         if (currentTab == 1) {
                             if ((viewPager_sj.getCurrentItem())  == mTitles.length-1) {
                                 return false;
                             }
                             ((MerchantOrderFragment) merchantOrderAdapter.getFragment(viewPager_sj.getCurrentItem()))
                                     .setKeyword(search_et.getText().toString().trim());
                         }else{
                             if ((viewPager_pre_sale.getCurrentItem())  == mTitles.length-1) {
                                 return false;
                             }
                             ((PreSaleOrderFragment) preSaleOrderAdapter.getFragment(viewPager_pre_sale.getCurrentItem()))
                                     .setKeyword(search_et.getText().toString().trim());
                         }
                     }
                }

                // Always returns false, both after a search and when the last page skips it, so
                // the editor's default action handling still runs.
                return false;
            }
        });
    }

    /**
     * These callbacks serve the ole strip's listener registration and do nothing, because page
     * selection is handled by the listener added to mViewPager.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }




    /**
     * Only request code 10 is handled, and a null data intent is ignored. The "pay_result" extra
     * selects the branch: "success", "fail" or "cancel", compared ignoring case, and only
     * "success" can lead to a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (data == null) {
                return;
            }
            //更新订单
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                // On success the "result_data" extra must be JSON holding "data" and "sign". Both
                // the listener call and the EventBus post happen only when RSAUtil.verify returns
                // true, and a JSON parse error skips them silently.
                if (data.hasExtra("result_data")) {
                    String result_data = data.getExtras().getString("result_data");
                    Log.v("银联支付回调数据："+result_data);
                    try {
                        JSONObject resultJson = new JSONObject(result_data);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean ret = RSAUtil.verify(dataOrg, sign, "00");
                        if (ret) {
                            Log.i("银联用户支付成功！！！");
                            if(onPaySuccessListener != null){
                                onPaySuccessListener.onPaySuccess();
                            }
                            EventBus.getDefault().post("user_center_reload");
                        } else {
                            Log.i("银联用户支付失败！！！");
                        }
                    } catch (JSONException e) {
                    }
                }
            } else if (result.equalsIgnoreCase("fail")) {
                Log.i("银联支付失败！！！");
            } else if (result.equalsIgnoreCase("cancel")) {
                Log.i("银联用户取消了支付！！！");
            }
        }
    }

    /**
     * Callback through which other code is told that a verified payment succeeded in
     * onActivityResult.
     */
    public interface OnPaySuccessListener{
        void onPaySuccess();
    }

    private OnPaySuccessListener onPaySuccessListener;

    /**
     * Holds a single listener, so each call replaces the previous one. Passing null stops the
     * notification without affecting the EventBus post.
     */
    public void setonPaySuccessListener(OnPaySuccessListener onPaySuccessListener){
        this.onPaySuccessListener = onPaySuccessListener;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page-view record that onResume opened, keeping start and end paired on every
        // pause/resume cycle.
        OleStatService.onPageEnd(this,"pageview_order_list");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The elapsed milliseconds are divided by 1000 with integer division, so 125,400 ms
        // reaches formatSecond as 125.
        UmengEventUtils.orderListPage(pageFrom,
                DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime) / 1000));
    }
}
