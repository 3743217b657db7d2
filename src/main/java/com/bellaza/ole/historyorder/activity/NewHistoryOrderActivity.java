/*
 * Shows the order-history screen: a tab strip over a ViewPager with six pages, one for each title
 * in mTitles, and a search box above them. onCreate binds the views, reads the intent extras and
 * then builds the pager in initListener, which must run after initVariable because it uses
 * orderTypeTip, postion and memberinfoBean. The tab hint dots come from the flags in the cached
 * member info. Selecting a tab clears that tab's flag and saves the member info back to the
 * application. A keyboard search or a tap on the title icon hands the trimmed text to the current
 * page's fragment, except on the last tab. Page-view statistics are sent on resume and pause, and
 * the time spent on the screen is reported on destroy.
 */
package com.bellaza.ole.historyorder.activity;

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
import com.bellaza.ole.historyorder.adapter.HistoryOrderPagerAdapter;
import com.bellaza.ole.historyorder.fragment.HistoryOrderFragment;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

public class NewHistoryOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener 
{
	@BindView(R.id.ll_ole)
	LinearLayout ll_ole;

	@BindView(R.id.myOrder_pagerSlideTab)
	OrderPagerSlidingTabStrip myOrder_pagerSlideTab;
	@BindView(R.id.viewPager)
	ViewPager mViewPager;

	@BindView(R.id.search_et)
	EditText search_et;

	private String pageFrom;
	private String orderTypeTip;
	private int[] mTitles = {R.string.myOrder_allOrder, R.string.myOrder_forPay,
			R.string.myOrder_forSend, R.string.myOrder_forGain, R.string.myOrder_forEval, R.string.myOrder_service,};
	private HistoryOrderPagerAdapter oleOrderAdapter;
	private int postion = -1; //该fragment的索引
	private long enterTime;
	private MemberinfoBean memberinfoBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_history_order;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		initVariable();
		initTitleViews();
		initBackButton();
		initView();
		initListener();
	}

	private void initVariable()
	{
		Intent intent = getIntent();
		if (null != intent){
			pageFrom = intent.getStringExtra("pageFrom");
			orderTypeTip = intent.getStringExtra("orderTypeTip");
			// The default of -1 means no starting tab was asked for, so the pager stays on its
			// first page.
			postion = intent.getIntExtra("position", -1);
		}

		// onDestroy subtracts this value to get the number of seconds spent on the screen.
		enterTime = System.currentTimeMillis();
		memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		OleStatService.onPageStart(this,"pageview_order_list");
	}

	private void initView()
	{
		setBarTitle(R.string.myOrder_title);
		myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab.setScanScroll(true);
		myOrder_pagerSlideTab.setOnPageChangeListener(this);
		myOrder_pagerSlideTab.setTextSize(ToolUtils.dp2(13));
		ll_ole.setVisibility(View.VISIBLE);
	}

	private void initListener()
	{
		// The adapter has to be set before setViewPager and setCurrentItem below, because both use
		// the pager's pages.
		oleOrderAdapter = new HistoryOrderPagerAdapter(mContext,getSupportFragmentManager(), mTitles,orderTypeTip);
        mViewPager.setAdapter(oleOrderAdapter);

		boolean all = false;
		boolean topay = false;
		boolean togain = false;
		boolean dogain = false;
		boolean toeval = false;
		if (null != memberinfoBean){
			all = memberinfoBean.totalFlag;
			topay = memberinfoBean.needPayFlag;
			togain = memberinfoBean.stockingFlag;
			dogain = memberinfoBean.deliveringFlag;
			toeval = memberinfoBean.buyerreviewFlag;
		}

		// Each index matches the tab order in mTitles, so the first and last tabs never show a
		// hint. When totalFlag is false, every hint is off. For example, totalFlag true with
		// needPayFlag true lights only tab 1.
		Boolean[] mIndicatorHints = all ? new Boolean[]{false, topay, togain, dogain, toeval, false}
				: new Boolean[]{false, false, false, false, false, false};

		// With six pages, a limit of 6 keeps every page attached once it has been created, so
		// getFragment can reach the page the user is on.
		mViewPager.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab.setViewPager(mViewPager,mIndicatorHints);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				myOrder_pagerSlideTab.setCurrentItem(position);

				// Without member info, only the tab strip is kept in step; there is no flag to
				// clear or save.
				if (null == memberinfoBean){
					return;
				}
				// Tabs 1 to 4 each own one flag; tab 0 and tab 5 fall to default and change
				// nothing.
				switch (position){
					default:
						break;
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

				// totalFlag is cleared only once all four flags are false. For example, if
				// stockingFlag is still true, the total hint stays on.
				if (!memberinfoBean.needPayFlag &&
						!memberinfoBean.stockingFlag &&
						!memberinfoBean.deliveringFlag &&
						!memberinfoBean.buyerreviewFlag){
					memberinfoBean.totalFlag = false;
				}

				BaseApplication.getInstance().saveMemberInfo(memberinfoBean);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// This call comes after the listener is added, so opening straight onto a tab that shows a
		// hint also clears that tab's flag.
		if (postion != -1){
			mViewPager.setCurrentItem(postion);
		}

		search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					int ss = mViewPager.getCurrentItem();
					// On the last tab the search is skipped and the cast to HistoryOrderFragment
					// is never attempted.
					if (mViewPager.getCurrentItem() == mTitles.length - 1){
						return false;
					}

					HistoryOrderFragment ofg = (HistoryOrderFragment)oleOrderAdapter.getFragment(mViewPager.getCurrentItem());
					ofg.setKeyword(search_et.getText().toString().trim());
				}
				// Returning false leaves the editor's own handling of the action in place.
				return false;
			}
		});

		title_iv_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int ss = mViewPager.getCurrentItem();
				if (mViewPager.getCurrentItem() == mTitles.length - 1){
					return ;
				}
				HistoryOrderFragment ofg = (HistoryOrderFragment)oleOrderAdapter.getFragment(mViewPager.getCurrentItem());
				// Unlike the keyboard action, the icon only passes the keyword on when the trimmed
				// text is not empty.
				if (!StringUtils.isNullOrEmpty(search_et.getText().toString().trim())) {
					ofg.setKeyword(search_et.getText().toString().trim());
				}
			}
		});

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onPause() {
		super.onPause();

		OleStatService.onPageEnd(this,"pageview_order_list");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		long leaveTime = System.currentTimeMillis();
		// Integer division drops the remainder, so 125999 ms becomes 125 seconds.
		long time = (leaveTime-enterTime)/1000L;
		String s = DateTimeUtil.formatSecond(time);
		// pageFrom is null when the intent carried no such extra.
		UmengEventUtils.orderListPage(pageFrom,s);
	}
}
