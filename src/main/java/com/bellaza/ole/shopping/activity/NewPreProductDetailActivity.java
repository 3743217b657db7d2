/*
 * Shows the detail screen for one presale product, identified by the "activityId" intent extra,
 * and lets the user add it to the cart or buy it now. onCreate binds the views, builds the buy-now
 * popup, starts two network requests and then wires the click handlers; the product request's
 * success callback fills every field, picks the presale phase from the current time and starts a
 * countdown. The loaded product, the price for the current phase and the sellable stock are kept
 * in fields. The buy popup, the cart call and the buy-now call read those fields later, so they
 * only work once the product request has succeeded.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.PreBuyNewResponseData;
import com.bellaza.ole.shopping.model.PreGoodsRespose;
import com.bellaza.ole.shopping.model.ProductBean;
import com.bellaza.ole.shopping.model.ProductShareBean;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新预售商品详情页
 * */
public class NewPreProductDetailActivity extends BaseActivity implements View.OnClickListener
{

	@BindView(R.id.addCar_layout)
	RelativeLayout addCar_layout;
	@BindView(R.id.title_back_layout)
	RelativeLayout title_back_layout;
	@BindView(R.id.share_layout)
	RelativeLayout share_layout;
	@BindView(R.id.home_layout)
	RelativeLayout home_layout;
	@BindView(R.id.content_layout)
	LinearLayout contentLayout;
	@BindView(R.id.product_banner)
	ConvenientBanner<ImageItem> banner;
	@BindView(R.id.activity_icon)
	ImageView activity_icon;
	@BindView(R.id.cx_ry)
	RelativeLayout cx_ry;
	@BindView(R.id.cx_content)
	TextView cx_content;
	@BindView(R.id.countdown_layout)
	LinearLayout countdown_layout;
	@BindView(R.id.new_message)
	LinearLayout new_message;
	@BindView(R.id.ys_icon)
	TextView ys_icon;
	@BindView(R.id.ysjs_txt)
	TextView ysjs_txt;
	@BindView(R.id.ys_ks)
	TextView ys_ks;
	@BindView(R.id.product_priceTv)
	TextView price;
	@BindView(R.id.ole_price)
	TextView ole_price;
	@BindView(R.id.product_nameTv)
	TextView name;
	@BindView(R.id.brand_tv)
	TextView brandTv;
	@BindView(R.id.spec_tv)
	TextView specTv;
	@BindView(R.id.place_tv)
	TextView placeTv;
	@BindView(R.id.shelfLife_tv)
	TextView shelfLife_tv;
	@BindView(R.id.sellUnit_tv)
	TextView sellUnitTv;
	@BindView(R.id.temperatureControl_tv)
	TextView temperatureControl_tv;
	@BindView(R.id.hours_tv)
	TextView hours_tv;
	@BindView(R.id.minutes_tv)
	TextView minutes_tv;
	@BindView(R.id.seconds_tv)
	TextView seconds_tv;
	@BindView(R.id.num_ind)
	TextView num_ind;
	@BindView(R.id.product_saleMsgTv)
	TextView product_saleMsgTv;
	@BindView(R.id.ll_fh_time)
	LinearLayout ll_fh_time;
	@BindView(R.id.time1)
	TextView time1;
	@BindView(R.id.time3)
	TextView time3;
	@BindView(R.id.line4)
	View line4;
	@BindView(R.id.stock)
	TextView stock;
	@BindView(R.id.right_tv)
	TextView right_tv;
	@BindView(R.id.left_tv)
	TextView left_tv;
	@BindView(R.id.label_tv)
	TextView label_tv;
	@BindView(R.id.ll_fh_title)
	TextView ll_fh_title;
	@BindView(R.id.ll_baoyou)
	android.widget.ImageView ll_baoyou;
	@BindView(R.id.ll_product_info)
	LinearLayout ll_product_info;
	@BindView(R.id.ll_img_info)
	LinearLayout ll_img_info;
	/**
	 * Buy-now quantity popup, built once in initView and reused each time right_tv opens it.
	 */
	private PopupWindow mPopupWindow;
	/**
	 * Promotion popup; showCx builds a new one with a new view on every call.
	 */
	private PopupWindow mCxPopupWindow;
	private View chooseCxView,buyNowView;
	/**
	 * Quantity and total price labels inside buyNowView; found once in initView and updated by the
	 * plus and minus handlers and by showBuyNowDialog.
	 */
	private TextView amountTv,totalPriceTv;
	/**
	 * Upper bound for the quantity, set from the stock argument of showBuyNowDialog; the plus
	 * button refuses to go past it.
	 */
	private float totalStock;
	/**
	 * 商品实例
	 */
	private ProductBean datas;
	/**
	 * Created at most once, in getInfo, and cancelled in onDestroy so it stops ticking after the
	 * screen is gone.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Milliseconds left until the next presale boundary minus 500, used as the countdown length.
	 */
	private long cutTime;
	/**
	 * Read from the intent in initData; also sent in the share payload.
	 */
	private String activityId = "";
	/**
	 * Stock passed to showBuyNowDialog as the quantity cap.
	 */
	private int sellableAmount;
	/**
	 * Unit price used for the buy-popup total; getInfo first sets it from the activity price, then
	 * overwrites it with the price for the current presale phase.
	 */
	private float skuPrice = 0.0f;
	/**
	 * Promotion labels joined with commas; the promo row click opens showCx only when this is
	 * non-null and non-empty.
	 */
	private String cx;

	/**
	 * Order matters: initView must run before initListener, because initListener attaches handlers
	 * to views inside buyNowView. initData only starts requests, whose callbacks run later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		initView();
		initData();
		initListener();
	}

	@Override
	protected int getLayoutId(){
		return R.layout.new_pre_product_detail;
	}
	/**
	 * Cancels the countdown before the activity is torn down, so onTick stops touching views that
	 * are going away.
	 */
	@Override
	protected void onDestroy(){
		if (countDownTimer != null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
	/**
	 * Banner image items; cleared and refilled in getInfo and shared by the page counter, the
	 * page-change listener and the full-screen preview.
	 */
	private ArrayList<ImageItem> imgsList = new ArrayList<>();
	/**
	 * The product request runs only for a non-null, non-empty activityId. The cart-count request
	 * runs regardless of it.
	 */
	private void initData(){
		activityId = getIntent().getStringExtra("activityId");
		if (activityId != null && !"".equals(activityId)){
			getInfo(activityId);
		}
		getCartCount();
	}
	/**
	 * Only runs for a logged-in user. Otherwise the cart badge stays as the layout defines it.
	 */
	private void getCartCount(){
		if (MemberUtils.isLogin()){
			// The entered shop's id, city, appoint type and coordinates are passed so the server
			// can return that shop's cart.
			ServiceManger.getInstance().getCar(
					BaseApplication.getInstance().fetchEnterShopId(),
					BaseApplication.getInstance().fetchEnterShopCityId(),
					BaseApplication.getInstance().fetchEnterShopAppointType(),
					BaseApplication.getInstance().fetchEnterShopLongitude(),
					BaseApplication.getInstance().fetchEnterShopLatitude(),
					new BaseRequestCallback<CarResponse>(){
						@Override
						public void onSubscribe(Disposable disposable){
							addDisposable(disposable);
						}
						@Override
						public void onSuccess(CarResponse response){
							// Shows the badge only when state_code is 200, data is present and
							// total_count is non-zero. Every other outcome, failure included,
							// hides it.
							if (response != null && 200 == response.getState_code() && response.getData() != null){
								if (response.getData().getTotal_count() == 0){
									NewPreProductDetailActivity.this.findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
								} else{
									NewPreProductDetailActivity.this.findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
								}
							} else{
								NewPreProductDetailActivity.this.findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
							}
						}
						@Override
						public void onFailed(String s){
							NewPreProductDetailActivity.this.findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
						}
					});
		}
	}
	/**
	 * Shows a progress dialog that both onSuccess and onFailed dismiss. On success it fills the
	 * screen in this order: stock and buttons, prices, promotions, stock label, time range,
	 * delivery mode, presale phase and countdown, detail images, attributes, banner and icon
	 * sizes, and banner pages.
	 */
	private void getInfo(String activityId){
		showProgressDialog(getString(R.string.loading), null);
		ServiceManger.getInstance().getNewPreGoodsInfo(activityId, new BaseRequestCallback<PreGoodsRespose>(){
			@Override
			public void onSuccess(PreGoodsRespose data){
				dismissProgressDialog();
				// A response with success false, or with no data, only shows its message as a
				// toast, and the screen stays unfilled.
				if (data.getSuccess()){
					if (data.getData() != null){
						datas = data.getData();
						if (data.getData().getActivityProducts() != null){
							// Zero stock disables both action buttons, greys them with the same
							// drawable and shows the sale message. Any other stock enables them
							// with their normal colours.
							if (data.getData().getActivityProducts().getStock() == 0){
								right_tv.setEnabled(false);
								left_tv.setEnabled(false);
								right_tv.setBackground(getResources().getDrawable(R.drawable.bg_bkdj));
								left_tv.setBackground(getResources().getDrawable(R.drawable.bg_bkdj));
								product_saleMsgTv.setVisibility(View.VISIBLE);
							} else {
								right_tv.setEnabled(true);
								left_tv.setEnabled(true);
								right_tv.setBackground(getResources().getDrawable(R.color.c_AB6E1F));
								left_tv.setBackground(getResources().getDrawable(R.color.c_222222));
								product_saleMsgTv.setVisibility(View.GONE);
							}
							// A missing origin price hides the struck-through price and shows
							// "暂无价格". Otherwise skuPrice is parsed from the activity price and the
							// origin price is shown with a strikethrough.
							if (data.getData().getActivityProducts().getOriginPrice() != null){
								skuPrice = Float.parseFloat(ToolUtils.disposFloatStr(
									data.getData().getActivityProducts().getActivityPrice().toString().trim()));
								ole_price.setVisibility(View.VISIBLE);
								RxTextUtils.getBuilder(ToolUtils.disposFloatStr("¥" + data.getData().getActivityProducts().getOriginPrice())).setStrikethrough()
									.into(ole_price);
							} else {
								ole_price.setVisibility(View.GONE);
								price.setText("暂无价格");
							}
							// Labels are joined with commas and no leading comma. For example,
							// ["A","B","C"] becomes "A,B,C". The result goes to cx_content and to
							// cx, and the row is shown. An empty or missing list hides it.
							if (data.getData().getActivityProducts().getPromotionLabel() != null
								&& data.getData().getActivityProducts().getPromotionLabel().size() > 0){
								StringBuffer promotionLabelSb = new StringBuffer();
								for (int j = 0; j < data.getData().getActivityProducts().getPromotionLabel().size(); j++){
									if (j == 0){
										promotionLabelSb.append(data.getData().getActivityProducts().getPromotionLabel().get(j));
									} else {
										promotionLabelSb.append("," + data.getData().getActivityProducts().getPromotionLabel().get(j));
									}
								}
								cx = promotionLabelSb.toString().trim();
								cx_content.setText(promotionLabelSb);
								new_message.setVisibility(View.VISIBLE);
							} else {
								new_message.setVisibility(View.GONE);
							}
							// The stock label "还剩N件" appears only when the server allows showing
							// stock and the stock is non-zero.
							if (data.getData().getIsShowStock()){
								if (data.getData().getActivityProducts().getStock() != 0){
									stock.setVisibility(View.VISIBLE);
									// sellableAmount is set here and also when stock is hidden. With
									// zero stock it keeps its earlier value, which the buy dialog
									// uses as its quantity cap.
									sellableAmount = data.getData().getActivityProducts().getStock();
									stock.setText("还剩"+data.getData().getActivityProducts().getStock()+"件");
								} else {
									stock.setVisibility(View.GONE);
								}
							} else {
								stock.setVisibility(View.GONE);
								sellableAmount = data.getData().getActivityProducts().getStock();
							}
						} else {
							ole_price.setVisibility(View.GONE);
							price.setText("暂无价格");
						}
						if (data.getData().getPresaleActivity() != null){
							// The range is built as the caseData day part ("MM月dd日") followed by
							// characters 10 to 15 of the raw "yyyy-MM-dd HH:mm:ss" string. Those
							// characters are the space and "HH:mm", and trimming drops the space.
							// The result reads "MM月dd日HH:mm-MM月dd日HH:mm".
							if (data.getData().getPresaleActivity().getBuyStartTime() != null
								&& data.getData().getPresaleActivity().getBuyEndTime() != null)
								time1.setText(caseData(data.getData().getPresaleActivity().getBuyStartTime()) + data.getData().getPresaleActivity()
									.getBuyStartTime().trim().substring(10, 16).trim() + "-" + caseData(data.getData()
									.getPresaleActivity().getBuyEndTime()) + data.getData().getPresaleActivity()
									.getBuyEndTime().trim().substring(10, 16).trim());
						}
						// LOGISTICS titles the row as the ship time and hides the label. PICK_UP,
						// below, titles it as the pick-up time, shows label_tv and indents the
						// name with getSpannableString. Each mode loads its own notice image and
						// builds the start text from sendStartTime, the same way as time1.
						if (data.getData().getDeliveryType().equals("LOGISTICS")){
							ll_fh_title.setText("发货时间");
							label_tv.setVisibility(View.GONE);
							name.setText(data.getData().getActivityProducts().getGoodsName());
							Glide.with(NewPreProductDetailActivity.this).load("https://res.shop.example/vgdt/images/mini/presale/presale_notice_1.jpg")
								.into(ll_baoyou);
							time3.setText(caseData(data.getData().getPresaleActivity().getSendStartTime()) + data.getData().getPresaleActivity()
								.getSendStartTime().trim().substring(10, 16).trim() + "起开始发货");
						} else if (data.getData().getDeliveryType().equals("PICK_UP")){
							// The first line of the name is indented by the width
							// getSpannableString works out for "自提", so the visible label_tv sits
							// in that gap.
							ll_fh_title.setText("自提时间");
							label_tv.setVisibility(View.VISIBLE);
							name.setText(getSpannableString("自提",data.getData().getActivityProducts().getGoodsName()));
							Glide.with(NewPreProductDetailActivity.this).load("https://res.shop.example/vgdt/images/mini/presale/presale_notice_2.jpg")
								.into(ll_baoyou);
							time3.setText(caseData(data.getData().getPresaleActivity().getSendStartTime()) + data.getData().getPresaleActivity()
								.getSendStartTime().trim().substring(10, 16).trim() + "起开始自提");
						}
						// The phase is picked by comparing the current time with buyStartTime and
						// then buyEndTime, each less 500 ms. A time that fails to parse becomes 0
						// through convertTimeToLong, so its check fails. If both fail, the screen
						// falls through to the ended state.
						if (data.getData().getPresaleActivity() != null){
							//若当前为预售开始时间前
							if (((convertTimeToLong(data.getData().getPresaleActivity().getBuyStartTime()) - System.currentTimeMillis()) - 500) > 0){
								cutTime = (convertTimeToLong(data.getData().getPresaleActivity().getBuyStartTime()) - System.currentTimeMillis()) - 500;
								ys_icon.setText("即将开始预售");
								ys_ks.setText("距开始还有");
								price.setText("" + ToolUtils.disposFloatStr(data.getData().getActivityProducts().getActivityPrice().toString()));
								skuPrice = Float.parseFloat(
									ToolUtils.disposFloatStr(data.getData().getActivityProducts().getActivityPrice().toString().trim()));
								//开启倒计时
								if (countDownTimer == null){
									// Ticks once a second for cutTime ms and hides the countdown
									// row when it finishes. A timer is only built if none exists,
									// so a second pass would not restart it.
									countDownTimer = new CountDownTimer(cutTime, 1000){
										@Override
										public void onTick(long millisUntilFinished){
											countdown_layout.setVisibility(View.VISIBLE);
											// The remaining time is split into hours, minutes and
											// seconds, and each is zero-padded to two digits. For
											// example, 3,725,000 ms gives hr=1,
											// min=(3,725,000-3,600,000)/60,000=2 and
											// s=(125,000-120,000)/1000=5, shown as "01", "02",
											// "05". Hours above 99 show all their digits.
											long hr = millisUntilFinished / (60 * 60 * 1000);
											long min = (millisUntilFinished - hr * 60 * 60 * 1000) / (60 * 1000);
											long s = (millisUntilFinished - hr * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
											if (hr < 10){
												hours_tv.setText("0" + hr);
											} else {
												hours_tv.setText("" + hr);
											}
											if (min < 10){
												minutes_tv.setText("0" + min);
											} else {
												minutes_tv.setText("" + min);
											}
											if (s < 10){
												seconds_tv.setText("0" + s);
											} else {
												seconds_tv.setText("" + s);
											}
										}
										@Override
										public void onFinish(){
											countdown_layout.setVisibility(View.GONE);
										}
									};
									countDownTimer.start();
								}
								//若当前为预售进行时
							} else if (((convertTimeToLong(data.getData().getPresaleActivity().getBuyEndTime()) - System.currentTimeMillis()) - 500) > 0){
								cutTime = (convertTimeToLong(data.getData().getPresaleActivity().getBuyEndTime()) - System.currentTimeMillis()) - 500;
								ys_icon.setText("预售进行中");
								ys_ks.setText("距结束还有");
								price.setText("" + ToolUtils.disposFloatStr(data.getData().getActivityProducts().getPosActivityPrice().toString()));
								skuPrice = Float.parseFloat(
									ToolUtils.disposFloatStr(data.getData().getActivityProducts().getPosActivityPrice().toString().trim()));
								if (countDownTimer == null){
									countDownTimer = new CountDownTimer(cutTime, 1000){
										@Override
										public void onTick(long millisUntilFinished){
											countdown_layout.setVisibility(View.VISIBLE);
											long hr = millisUntilFinished / (60 * 60 * 1000);
											long min = (millisUntilFinished - hr * 60 * 60 * 1000) / (60 * 1000);
											long s = (millisUntilFinished - hr * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
											if (hr < 10){
												hours_tv.setText("0" + hr);
											} else {
												hours_tv.setText("" + hr);
											}
											if (min < 10){
												minutes_tv.setText("0" + min);
											} else {
												minutes_tv.setText("" + min);
											}
											if (s < 10){
												seconds_tv.setText("0" + s);
											} else {
												seconds_tv.setText("" + s);
											}
										}
										@Override
										public void onFinish(){
											countdown_layout.setVisibility(View.GONE);
										}
									};
									countDownTimer.start();
								}
								//当前为预售结束后
							} else {
								// After the sale ends, the countdown, both buy buttons, the
								// divider, the time row and the stock label are hidden, and the
								// ended text is shown. The price goes back to the activity price.
								countdown_layout.setVisibility(View.GONE);
								ys_icon.setText("预售已结束");
								ysjs_txt.setVisibility(View.VISIBLE);
								left_tv.setVisibility(View.GONE);
								right_tv.setVisibility(View.GONE);
								line4.setVisibility(View.GONE);
								ll_fh_time.setVisibility(View.GONE);
								stock.setVisibility(View.GONE);
								skuPrice = Float.parseFloat(
									ToolUtils.disposFloatStr(data.getData().getActivityProducts().getActivityPrice().toString().trim()));
								price.setText("" + ToolUtils.disposFloatStr(data.getData().getActivityProducts().getActivityPrice().toString()));
							}
						}
						//商品详情
						if ((data.getData().getProduct() != null && data.getData().getProduct().getDetails() != null
							&& data.getData().getProduct().getDetails().size() > 0)){
							// Each detail image gets its own ImageView. It is added at index k
							// with a temporary height of 500 px and resized once its bitmap
							// arrives.
							for (int k = 0; k < data.getData().getProduct().getDetails().size(); k++){
								final String url = data.getData().getProduct().getDetails().get(k);
								// The tag holds k so the Glide request can read the image's
								// position when it sets the priority.
								final ImageView imageView = new ImageView(mContext);
								imageView.setTag(k);
								// The params object is shared with the callback. Changing its
								// height there resizes the view that was already added.
								final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
								if (!NewPreProductDetailActivity.this.isFinishing()){
									// The first five images (tags 0 to 4) load at HIGH priority
									// and the rest at NORMAL. No request is started if the
									// activity is finishing, but the empty view is still added.
									Glide.with(NewPreProductDetailActivity.this).load(url)
										.asBitmap()
										.priority(((int) imageView.getTag()) < 5 ? Priority.HIGH : Priority.NORMAL)
										.into(new SimpleTarget<Bitmap>(){
											@Override
											public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation){
												int width = resource.getWidth();
												int height = resource.getHeight();

												// The height keeps the bitmap's aspect ratio at full
												// device width. For example, a 750×1500 bitmap on a
												// 1080 px wide device gives 1080*1500/750 = 2160 px.
												lp.height = BaseApplication.getDeviceWidth() * height / width;
												imageView.setLayoutParams(lp);
												LoadImageUtil.getInstance().loadBackground(imageView,url);
												System.gc();
											}
										});
								}

								// Passing index k keeps the images in list order at the top of
								// contentLayout, ahead of any children the layout already has
								// after them.
								contentLayout.addView(imageView, k);
							}
						}
						// Resets the container to match the parent's width and wrap its content,
						// so it grows with the images added above.
						contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						if (!TextUtils.isEmpty(data.getData().getProduct().getBrandName())){
							brandTv.setText(data.getData().getProduct().getBrandName());
						} else {
							brandTv.setText("");
						}
						if (!TextUtils.isEmpty(data.getData().getProduct().getSalesUnit())){
							sellUnitTv.setText(data.getData().getProduct().getSalesUnit());
						} else {
							sellUnitTv.setText("");
						}
						if (!TextUtils.isEmpty(data.getData().getProduct().getSpecifications())){
							specTv.setText(data.getData().getProduct().getSpecifications());
						} else {
							specTv.setText("");
						}
						if (!TextUtils.isEmpty(data.getData().getProduct().getProducingArea())){
							placeTv.setText(data.getData().getProduct().getProducingArea());
						} else {
							placeTv.setText("");
						}
						if (!TextUtils.isEmpty(String.valueOf(data.getData().getProduct().getQadays()))){
							shelfLife_tv.setText("" + data.getData().getProduct().getQadays());
						} else {
							shelfLife_tv.setText("");
						}
						// Storage codes "0", "1" and "2" map to the three temperature labels. Any
						// other non-empty code shows an empty label.
						if (!TextUtils.isEmpty(data.getData().getProduct().getStorageType())){
							String temperature = "";
							if (data.getData().getProduct().getStorageType().equals("0")){
								temperature = "常温";
							} else if (data.getData().getProduct().getStorageType().equals("1")){
								temperature = "冷藏";
							} else if (data.getData().getProduct().getStorageType().equals("2")){
								temperature = "冷冻";
							}
							temperatureControl_tv.setText(temperature);
						} else {
							temperatureControl_tv.setText("");
						}
						//设置首页banner高度
						RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
						// The banner gets full device width and a height of width*808/750. For
						// example, 1080 gives 1163 px. LocalImageHolderView later resets the
						// height when an image loads.
						layoutParams1.height = BaseApplication.getDeviceWidth()* 808 / 750 ;
						layoutParams1.width = BaseApplication.getDeviceWidth();
						banner.setLayoutParams(layoutParams1);
						//设置首页活动图标
						RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) activity_icon.getLayoutParams();
						// The activity icon overlay is full width with a height of width*708/750.
						// For example, 1080 gives 1019 px.
						layoutParams2.height = BaseApplication.getDeviceWidth() * 708 / 750;
						layoutParams2.width = BaseApplication.getDeviceWidth();
						activity_icon.setLayoutParams(layoutParams2);
						// The icon is only loaded if the activity is not finishing, but it is made
						// visible whenever a URL exists.
						if (data.getData().getIconUrl() != null){
							if (!NewPreProductDetailActivity.this.isFinishing()){
								Glide.with(NewPreProductDetailActivity.this)
									.load(data.getData().getIconUrl())
									.into(activity_icon);
							}
							activity_icon.setVisibility(View.VISIBLE);
						} else {
							activity_icon.setVisibility(View.GONE);
						}
						//同步首页商品图片
						if (data.getData().getProduct().getImages() != null && data.getData().getProduct().getImages().size() > 0){
							// Leaving here skips only the banner setup, because that setup is the
							// last step of onSuccess.
							if (banner == null){
								return;
							}
							// The list is cleared before refilling, so a repeated response does
							// not duplicate pages.
							imgsList.clear();
							for (String url : data.getData().getProduct().getImages()){
								ImageItem imageItem = new ImageItem();
								imageItem.path = url;
								imgsList.add(imageItem);
							}
							// The counter starts at "1/N" and onPageSelected updates it to
							// position+1. For example, the third of five pages shows "3/5".
							num_ind.setText("" + 1 + "/" + imgsList.size());
							banner.setPages(
								new CBViewHolderCreator<LocalImageHolderView>(){
									@Override
									public LocalImageHolderView createHolder(){
										return new LocalImageHolderView();
									}
								}, imgsList).setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
								@Override
								public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

								}
								@Override
								public void onPageSelected(int position){
									// The activity icon overlays only the first page, and only
									// when an icon URL exists.
									if (data.getData().getIconUrl() != null){
										if (position == 0){
											activity_icon.setVisibility(View.VISIBLE);
										} else {
											activity_icon.setVisibility(View.GONE);
										}
									} else {
										activity_icon.setVisibility(View.GONE);
									}
									num_ind.setText("" + (position + 1) + "/" + imgsList.size());
								}
								@Override
								public void onPageScrollStateChanged(int state){

								}
							});
							//允许手动翻页，不循环轮播
							banner.setManualPageable(true);
							// Pages change only by swiping, and swiping past the last page does
							// not wrap to the first.
							banner.setCanLoop(false);
							banner.setOnItemClickListener(new OnItemClickListener(){
								@Override
								public void onItemClick(int position){
									// Opens the full-screen preview at the tapped page with the
									// whole image list.
									NoTitlePicPreviewActivity.instance(mContext, imgsList, position, false, true);
								}
							});
						}
					} else {
						ToastUtil.showToast(data.getMsg() + "");
					}
				} else {
					ToastUtil.showToast(data.getMsg() + "");
				}
			}
			@Override
			public void onSubscribe(Disposable disposable){

			}
			@Override
			public void onFailed(String msg){
				super.onFailed(msg);
				// super.onFailed runs first, then the loading dialog is dismissed.
				dismissProgressDialog();
			}
		});
	}
	/**
	 * Builds the buy popup once as a focusable, full-screen window that resizes for the soft
	 * keyboard, and keeps the quantity and total labels for later updates.
	 */
	private void initView(){
                buyNowView = LayoutInflater.from(mContext).inflate(R.layout.buynow_layout, null);
		mPopupWindow = new PopupWindow(buyNowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setAnimationStyle(R.style.popwindow_style);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		amountTv = (TextView) buyNowView.findViewById(R.id.product_numTv);
		totalPriceTv = (TextView) buyNowView.findViewById(R.id.product_totalPriceTv);
	}
	/**
	 * Does nothing until the product has loaded. It builds two share targets. The web link carries
	 * goodId, activityId and pageType as raw JSON in its query. The mini-program path carries a
	 * JSON object of type and data.id, URL-encoded with UTF-8.
	 */
	private void share(){
		if (datas == null || datas.getActivityProducts() == null){
			return;
		}
		String shareImageUrl = "";
		if (datas.getActivityProducts() != null && datas.getActivityProducts().getGoodsPic() != null){
			shareImageUrl = datas.getActivityProducts().getGoodsPic();
		}
		String shareContent = datas.getName();
		// The goods id, not the activity id, goes into "goodId". The activity id comes from the
		// intent.
		Map hashMap = new HashMap();
		hashMap.put("goodId", datas.getActivityProducts().getGoodsId());
		hashMap.put("activityId", activityId);
		hashMap.put("pageType", "NewPreProductDetailActivity");
		String path = "https://res.shop.example/h5/activity/index.html#/pages/shareGoodDetailActivity/shareGoodDetailActivity?params=" + new Gson().toJson(hashMap);
		// The mini-program payload uses datas.getId(), the id returned by the server, rather than
		// the intent extra.
		Map thisMap = new HashMap();
		thisMap.put("type", "open_booking_commodity");
		Map data = new HashMap();
		data.put("id", datas.getId());
		thisMap.put("data", data);
		String path1 = "";
		try{
			// If encoding fails, the path keeps its "link=" prefix with an empty value.
			path1 = "pages/shareEntrance/shareEntrance?link=" + URLEncoder.encode(new Gson().toJson(thisMap), "UTF-8");
		}catch (UnsupportedEncodingException e){
			e.printStackTrace();
			path1 = "pages/shareEntrance/shareEntrance?link=";
		}
		ProductShareBean bean = new ProductShareBean();
		bean.setPageType("NewPreProductDetailActivity");
		bean.setValue(datas.getActivityProducts().getGoodsId());
		bean.setUserId(activityId);
		// Success, failure and cancel each show a toast. The share title is the product name, and
		// the goods picture is the thumbnail when one exists.
		UmengUtils.shareMiniApp(this, shareContent, path, "https://wx.shop.example/h5Activity/wechatX/index.html"
			, shareImageUrl, path1, new String[]{"wechat","wechatcicle"}, new UmengUtils.ShareCallBack() {
			@Override
			public void onStart(UmengUtils.ShareType shareType) {
				shareType.equals("");
			}

			@Override
			public void onResult(UmengUtils.ShareType shareType) {
				ToastUtil.showToast("分享成功");
			}

			@Override
			public void onError(UmengUtils.ShareType shareType, Throwable throwable) {
				ToastUtil.showToast("分享失败");
			}

			@Override
			public void onCancel(UmengUtils.ShareType shareType) {
				ToastUtil.showToast("分享取消");
			}

			@Override
			public void onDismiss() {

			}

			@Override
			public void onShow() {

			}
		});
	}
	/**
	 * Only share, left_tv and the popup's confirm button check the login state. right_tv opens the
	 * quantity popup without checking it.
	 */
	private void initListener(){
		addCar_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Intent intent = new Intent(NewPreProductDetailActivity.this, CartActivity.class);
				startActivity(intent);
			}
		});
		title_back_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				finish();
			}
		});
		share_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (MemberUtils.isLogin()){
					share();
				} else {
					startActivity(new Intent(NewPreProductDetailActivity.this, LoginActivity.class));
				}
			}
		});
		home_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				goToSuperketHomePage();
			}
		});
		cx_ry.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (!"".equals(cx) && cx != null){
					showCx();
				} else {
					ToastUtil.showToast("暂无促销信息");
				}

			}
		});
		left_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Adding needs login and a bound card; without a card the tap is only logged. It
				// also needs a loaded product with a non-empty goods id, or nothing happens.
				if (MemberUtils.isLogin()){
					if (!MemberUtils.isBindCard(mContext)){
						Log.i("用户没绑卡");
					} else {
						if (datas != null && datas.getActivityProducts() != null && datas.getActivityProducts().getGoodsId() != null && !"".equals(datas.getActivityProducts().getGoodsId())){
							addCar();

						}
					}
				} else {
					MemberUtils.pushLoginVc(mContext);
				}
			}
		});
		buyNowView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				mPopupWindow.dismiss();
			}
		});
		//减少数量
		buyNowView.findViewById(R.id.product_substract_layout).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The quantity never goes below 1. Each change recomputes the total through
				// getSumNum.
				if (amount <= 1){
					ToastUtil.showToast("购买数量至少为1哦");
					return;
				}
				amount -= 1;
				amountTv.setText("" + amount);
				totalPriceTv.setText("¥" + getSumNum());
			}
		});
		//增加数量
		buyNowView.findViewById(R.id.product_add_layout).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The quantity stops at totalStock. For example, with a stock of 3, a fourth press
				// shows the toast and leaves amount at 3.
				if (amount >= totalStock){
					ToastUtil.showToast("购买数量不能大于库存数哦");
					return;
				}
				amount = amount + 1;
				amountTv.setText("" + amount);
				totalPriceTv.setText("¥" + getSumNum());
			}
		});
		buyNowView.findViewById(R.id.product_accountBtn).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				if (MemberUtils.isLogin()){
					if (!MemberUtils.isBindCard(mContext)){
						Log.i("用户没绑卡");
					} else {
						buyNow();
					}
				} else {
					MemberUtils.pushLoginVc(mContext);
				}
			}
		});
		// Passes the current phase's price and the stock kept by getInfo into the popup.
		right_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				showBuyNowDialog(skuPrice,sellableAmount);
			}
		});
	}
	/**
	 * Unit price used by getSumNum; set by showBuyNowDialog.
	 */
	private float prices = 1.0f;
	/**
	 * The quantity is not reset when the popup closes, so reopening it keeps the last value.
	 */
	private int amount = 1;
	/**
	 * Copies the price and stock into the fields used by getSumNum and the plus button, refreshes
	 * both labels, then shows the popup at the bottom of the window.
	 */
	public void showBuyNowDialog(float price,int stock){
		this.prices = TextUtils.isEmpty("" + price) ? 1.0f : price;
		// The stock argument becomes totalStock, the cap checked by the plus button.
		this.totalStock = TextUtils.isEmpty("" + totalStock) ? 1.0f : stock;
		amountTv.setText("" + amount);
		totalPriceTv.setText("¥" + getSumNum());
		mPopupWindow.showAsDropDown(findViewById(R.id.title_layout));
		mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
	/**
	 * Rounds amount*prices to cents and pads the text to two decimals. For example, 3 × 19.9 gives
	 * round(5970.0)/100 = 59.7, and "59.7" has one decimal, so it becomes "59.70". The result then
	 * passes through ToolUtils.disposFloatStr.
	 */
	private String getSumNum(){
		// Math.round on a float returns an int, and dividing by 100f gives a float with at most
		// two decimals of value.
		float sum_f = Math.round(amount * prices * 100) / 100f;
		String sum_s = "" + sum_f;
		int f_index = sum_s.indexOf(".");
		// Float-to-string conversion normally includes a dot, so the branch without a dot only
		// appends "00".
		if (f_index > 0){
			int length = sum_s.length();
			if ((length - f_index - 1) == 1){
				sum_s = sum_s + "0";
			}
		} else {
			sum_s = sum_s + "00";
		}
		return ToolUtils.disposFloatStr(sum_s);
	}
	/**
	 * Banner page holder. createView makes a bare ImageView, and UpdateUI sizes it and the banner
	 * once its image loads.
	 */
	public class LocalImageHolderView implements Holder<ImageItem> {
		private ImageView imageView;
		@Override
		public View createView(Context context){
			// The view is kept in a field so the asynchronous callback in UpdateUI can size and
			// fill it.
			imageView = new ImageView(mContext);
			return imageView;
		}
		@Override
		public void UpdateUI(Context context, final int position, ImageItem data){

			// The first load only supplies a ready signal. The view is then sized to full width by
			// width*708/750, and the banner is set to the same height. That overrides the 808/750
			// height set in getInfo. The image is loaded a second time into the view.
			Glide.with(context).load(data.path).asBitmap().into(new SimpleTarget<Bitmap>(){
				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation){
					ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
					layoutParams.height = BaseApplication.getDeviceWidth() * 708 / 750;
					layoutParams.width = BaseApplication.getDeviceWidth();
					imageView.setLayoutParams(layoutParams);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
					layoutParams1.height = layoutParams.height;
					banner.setLayoutParams(layoutParams1);
					Glide.with(context).load(data.path).asBitmap().into(imageView);
					// Runs after the next layout pass, so the measured heights of the info and
					// image sections are available.
					ll_product_info.post(new Runnable() {
						@Override
						public void run() {
							if (ll_product_info == null) return;
							// If ll_img_info is null, the same 708/750 height used for the banner
							// stands in for it.
							int img_info_height = ll_img_info != null ? ll_img_info.getMeasuredHeight() : BaseApplication.getDeviceWidth() * 708 / 750;
							int pro_measuredHeight = ll_product_info.getMeasuredHeight();
							int status_height = Utils.getStatusHeight(NewPreProductDetailActivity.this);
							ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams)ll_product_info.getLayoutParams();
							int button_hegiht = DisplayUtil.dip2px(mContext,60);
							int head_height = DisplayUtil.dip2px(mContext,145);

							// Free height is the screen height minus the status bar, 145 dp of
							// header, the image section, the product info and 60 dp of buttons.
							// The info layout params are reapplied only when that free height is
							// at least half the info height.
							if ((BaseApplication.getDeviceHeight() - status_height - head_height - img_info_height - pro_measuredHeight - button_hegiht) >= (pro_measuredHeight * 1 / 2)){
								ll_product_info.setLayoutParams(layoutParams2);
							}
						}
					});
				}
			});
		}
	}
	/**
	 * 加入购物车
	 */
	public void addCar(){
		// Sends one goods entry with number 1 and settlement 0, tagged with the server's activity
		// id, as a JSON array.
		showProgressDialog(getString(R.string.loading), null);
		List list = new ArrayList<>();
		Map hashMap = new HashMap();
		hashMap.put("goodsId", datas.getActivityProducts().getGoodsId());
		hashMap.put("number", 1);
		hashMap.put("activityId", datas.getId());
		hashMap.put("settlement", 0);
		list.add(hashMap);
		//添加到购物车
		ServiceManger.getInstance().preAddGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>(){
			@Override
			public void onSuccess(CrvBaseResponseData data){
				dismissProgressDialog();
				// State code 0 means success, which shows the cart badge. On failure the toast
				// uses msg, then err_msg, then a fixed text.
				if (data != null && data.getStateCode() == 0){
					ToastUtil.showToast(R.string.add_car_success);
					findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
				} else {
					if (!TextUtils.isEmpty(data.getMsg())){
						ToastUtil.showToast(data.getMsg());
					} else if (!TextUtils.isEmpty(data.getErr_msg())){
						ToastUtil.showToast(data.getErr_msg());
					} else {
						ToastUtil.showToast("服务器异常！");
					}
				}
				// A cart-refresh event is posted after any server response, successful or not, but
				// not after a network failure.
				EventBus.getDefault().post("event_refresh_cart");
			}
			@Override
			public void onSubscribe(Disposable disposable){
			}
			@Override
			public void onFailed(String msg){
				dismissProgressDialog();
				ToastUtil.showToast("加入购物车失败！");
			}
		});
	}
	/**
	 * 商品促销弹窗
	 */
	private void showCx(){
		// A new view and popup are inflated on every tap. Only the promotion row stays visible,
		// filled with cx, and the jf and hd rows are hidden.
		chooseCxView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gg, null);
		mCxPopupWindow = new PopupWindow(chooseCxView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
		mCxPopupWindow.setAnimationStyle(R.style.popwindow_style);
		mCxPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mCxPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		TextView mjs_ll_txt = (TextView) chooseCxView.findViewById(R.id.mjs_ll_txt);
		mjs_ll_txt.setText(cx);
		chooseCxView.findViewById(R.id.jf_ll).setVisibility(View.GONE);
		chooseCxView.findViewById(R.id.jf_line).setVisibility(View.GONE);
		chooseCxView.findViewById(R.id.hd_ll).setVisibility(View.GONE);
		chooseCxView.findViewById(R.id.hd_line).setVisibility(View.VISIBLE);
		chooseCxView.findViewById(R.id.mjs_line).setVisibility(View.VISIBLE);
		// 关闭
		chooseCxView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				mCxPopupWindow.dismiss();
			}
		});
	}
	/**
	 * 将时间转换为时间戳
	 */
	public Long convertTimeToLong(String dataTime){
		// Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Any parse exception
		// leaves the result at 0, which getInfo treats as a time already passed.
		Long timeStamp = 0l;
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdf.parse(dataTime);
			timeStamp = date.getTime();
		}catch (Exception e){
			e.printStackTrace();
		}
		return timeStamp;
	}
	// 转换后的span
	private SpannableString getSpannableString(String str,String name) {
		// The indent applies only to the first line (the rest margin is 0). It equals str.length()
		// times the sp10 dimension plus 15 dp. For example, with "自提", sp10 at 30 px and a density
		// of 3, the indent is 2*30 + 45 = 105 px.
		SpannableString spannableString = new SpannableString(name);
		// 计算缩进位置
		int intent = (int) (str.length() * getResources().getDimension(R.dimen.sp10) + dp2px(this, 15));
		// 设置缩进
		LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(intent, 0);
		// The span covers the whole name.
		spannableString.setSpan(span, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 */
	public int dp2px(Context context, float dipValue) {
		// Multiplies by the display density and adds 0.5, so truncation rounds to the nearest
		// pixel for positive values. For example, 15 dp at density 2.75 gives 41.25+0.5 = 41.75,
		// which becomes 41.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}


	//格式化时间
	public  String caseData(String timeStr){
		// Parses the server time string and returns only its month and day part.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = null;
		try {
			date=format.parse(timeStr);
		} catch (ParseException e){
			e.printStackTrace();
		}
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日hh时mm分");
		String format2 = format1.format(date);
		// After formatting, characters 0 to 4 are the year and "年", so substring(5, 11) keeps the
		// six characters "MM月dd日".
		format2 = format2.substring(5, 11);
		return format2;
	}
	/**
	 * Sends the popup's current quantity in the same single-entry JSON shape as addCar.
	 */
	private void buyNow(){
		showProgressDialog(getString(R.string.loading), null);
		List list = new ArrayList<>();
		Map hashMap = new HashMap();
		hashMap.put("goodsId", datas.getActivityProducts().getGoodsId());
		// amount is the quantity chosen in the popup, kept between 1 and totalStock by the plus
		// and minus buttons.
		hashMap.put("number", amount);
		hashMap.put("activityId", datas.getId());
		hashMap.put("settlement", 0);
		list.add(hashMap);
		//获得立即购买数据
		ServiceManger.getInstance().preBuyNow(new Gson().toJson(list), new BaseRequestCallback<PreBuyNewResponseData>(){
			@Override
			public void onSuccess(PreBuyNewResponseData data){
				dismissProgressDialog();
				if (data != null && data.getStateCode() == 0){
					mPopupWindow.dismiss();
					Intent intent = new Intent(NewPreProductDetailActivity.this,
						NewPreConfirmOrderActivity.class);
					// On state 0 the popup closes and the confirm-order screen opens with the
					// cart, shop, activity type and checkout ids taken from the first entry of the
					// response list.
					intent.putExtra("cartId", data.getData().get(0).getCartId());
					intent.putExtra("shopId", data.getData().get(0).getShopId());
					intent.putExtra("activityType", data.getData().get(0).getActiveType());
					intent.putExtra("checkoutId", data.getData().get(0).getCheckoutId());
					startActivity(intent);
				} else{
					if (!TextUtils.isEmpty(data.getMsg())){
						ToastUtil.showToast(data.getMsg());
					} else if (!TextUtils.isEmpty(data.getMsg())){
						ToastUtil.showToast(data.getMsg());
					} else{
						ToastUtil.showToast("购买失败！");
					}
				}
			}
			@Override
			public void onSubscribe(Disposable disposable){
			}
			@Override
			public void onFailed(String msg){
				dismissProgressDialog();
				ToastUtil.showToast("购买失败！");
			}
		});
	}

}
