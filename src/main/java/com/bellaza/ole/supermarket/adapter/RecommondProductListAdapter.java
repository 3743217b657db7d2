/*
 * RecyclerView adapter that shows recommended products as grid cells, with an optional header view
 * at position 0. When a header is set, getItemCount adds one, getItemViewType marks position 0 as
 * the header, and onBindViewHolder subtracts one to reach the product list.
 * onAttachedToRecyclerView makes that header span a full grid row. Each product cell gets a sized
 * image, current and struck-through prices, delivery and promotion badges, and two click handlers.
 * Tapping the cart icon sends an add-to-cart request through ServiceManger and reports the result
 * by toast, an EventBus post or an address dialog. setHeadView and setOnItemClickListener trigger
 * no refresh, so they take effect on later bindings.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.shopping.model.RecommendProductsResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐商品适配器 返回一个recycleView适配器
 */

public class RecommondProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Stays null when the one-argument constructor is used and setData is never called;
	 * getItemCount then reports only the header, if any.
	 */
	private List<RecommendProductsResponseData.RecommendProductBean> dataList = null;
	/**
	 * Header type is 0 and product type is 1; only these two values are returned by
	 * getItemViewType.
	 */
	private static int HEAD_VIEW_TYPE = 0;
	private static int NOMAL_VIEW_TYPE = HEAD_VIEW_TYPE + 1;
	private View headView;
	private Context context;
	private OnItemClickListener<RecommendProductsResponseData.RecommendProductBean> itemClickListener;

	public RecommondProductListAdapter(Context context, List<RecommendProductsResponseData.RecommendProductBean> dataList) {
		this.context = context;
		this.dataList = dataList;
	}
	public RecommondProductListAdapter(Context context) {
		this.context = context;
	}

	// 设置lister
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		// Takes a raw listener type, so the product bean type is not checked at compile time.
		this.itemClickListener = itemClickListener;
	}

	// 设置list
	public void setData(List<RecommendProductsResponseData.RecommendProductBean> dataList) {
		// Replaces the list reference rather than copying it, then redraws every item.
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	// 创建ViewHolder
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The header holder wraps the one shared headView instance, so only a single header item
		// can exist.
		if (viewType == HEAD_VIEW_TYPE) {
			return new HeadViewViewHolder(headView);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.item_market_common_product_layout, parent, false);
		return new ClassifyProductListViewHolder(view);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Only a grid layout is adjusted; other layout managers lay out the header like any other
		// item.
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// With a span count of 2, the header takes both columns and each product takes
					// one, giving two products per row.
					return getItemViewType(position) == HEAD_VIEW_TYPE
							? gridManager.getSpanCount() : 1;
				}
			});
		}
	}

	public void setHeadView(View headView) {
		this.headView = headView;
	}

	public class HeadViewViewHolder extends RecyclerView.ViewHolder {

		public HeadViewViewHolder(View itemView) {
			super(itemView);
		}
	}

	public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_classify_product_item)
		ImageView ivClassifyProductItem;//商品图片
		@BindView(R.id.tv_classify_product_item_name)
		TextView tvClassifyProductItemName;//商品名称
		@BindView(R.id.tv_classify_product_item_price)
		TextView tvClassifyProductItemPrice;//商品价格
		@BindView(R.id.tv_classify_product_item_price_old)
		TextView tv_classify_product_item_price_old;//旧的价格 --原价
		@BindView(R.id.iv_classify_product_item_cart)
		ImageView ivClassifyProductItemCart;//购物车
		@BindView(R.id.content)
		RelativeLayout content;
		@BindView(R.id.tcp)
		LinearLayout tcp;
		@BindView(R.id.tcps)
		ImageView tcps;
		@BindView(R.id.product_state)
		ImageView product_state;
		@BindView(R.id.tx_tag)
		ImageView tx_tag;
		@BindView(R.id.tx_product_desc)
		TextView tx_product_desc;
		//社区团购的活动角标显示
		@BindView(R.id.tx_article_tag)
		TextView tx_article_tag;
		@BindView(R.id.tv_tag)
		TextView tvTag;

		public ClassifyProductListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		// Header holders need no binding, so only product holders continue.
		if (holder == null || !(holder instanceof ClassifyProductListViewHolder)) return;

		// With a header, adapter position 3 maps to product index 2; without one, positions and
		// indexes match.
		final int index = headView != null ? position - 1 : position;
		final ClassifyProductListViewHolder holders = (ClassifyProductListViewHolder) holder;
		RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) holders.ivClassifyProductItem.getLayoutParams();
		// Two columns fill the screen width minus 30dp of spacing, e.g. 1080px at density 3: (1080
		// - 90) / 2 = 495px wide.
		ivParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
		// Keeps a 326:351 aspect ratio with integer division: 495 * 351 / 326 = 532px high.
		ivParams.height = ivParams.width * 351 / 326;
		holders.ivClassifyProductItem.setLayoutParams(ivParams);
		RelativeLayout.LayoutParams txtagParams = (RelativeLayout.LayoutParams) holders.tx_tag.getLayoutParams();
		// The tag overlay gets the same size as the product image so it covers it exactly.
		txtagParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
		txtagParams.height = txtagParams.width * 351 / 326;
		holders.tx_tag.setLayoutParams(txtagParams);
		//显示商品图片
		LoadImageUtil.getInstance().loadImage(holders.ivClassifyProductItem, dataList.get(index).getImgUrl());
		//商品名称
		holders.tvClassifyProductItemName.setText(dataList.get(index).getName());
		//商品价格
		holders.tvClassifyProductItemPrice.setText("¥" + ToolUtils.disposFloatStr(dataList.get(index).getMemberPrice()));
		//商品旧价格
		holders.tv_classify_product_item_price_old.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(dataList.get(index).getMarketPrice()) && !"暂无价格".equals(dataList.get(index).getMarketPrice())) {
			String memberPrice = dataList.get(index).getMemberPrice();
			String mkPrice = dataList.get(index).getMarketPrice();
			//显示原价
			if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(mkPrice)) {
				// Both prices must parse as floats before Float.parseFloat is called, which avoids
				// a NumberFormatException on non-numeric text.
				if (ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(mkPrice)) {
					// Shows the original price only when it is higher, e.g. member "59.9" and
					// market "79.9" shows a struck-through market price.
					if (Float.parseFloat(memberPrice) < Float.parseFloat(mkPrice)) {
						holders.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
						RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(index).getMarketPrice()))
								.setStrikethrough().into(holders.tv_classify_product_item_price_old);
					}
				}
			}
		}
		if (dataList.get(index).getDisProperCheckBoxGroup() != null) {
			// Only these two delivery values show the delivery badge, each with its own icon.
			if (dataList.get(index).getDisProperCheckBoxGroup().equals("velocity")) {//极速达
				holders.tcp.setVisibility(View.VISIBLE);
				holders.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
			} else if (dataList.get(index).getDisProperCheckBoxGroup().equals("cityDistribution")) {//同城配送
				holders.tcp.setVisibility(View.VISIBLE);
				holders.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
			} else {
				// INVISIBLE rather than GONE keeps the badge's space, so cells stay aligned
				// whether or not a badge is shown.
				holders.tcp.setVisibility(View.INVISIBLE);
			}
		} else {
			holders.tcp.setVisibility(View.INVISIBLE);
		}

		// Only the first promotion rule name is shown, even when the list holds several.
		if (dataList.get(index).getPromotionRuleNameList() != null && dataList.get(index).getPromotionRuleNameList().size() > 0) {
			holders.tvTag.setVisibility(View.VISIBLE);
			holders.tvTag.setText(dataList.get(index).getPromotionRuleNameList().get(0));
		} else {
			holders.tvTag.setVisibility(View.GONE);
		}
		//点击加入购物车
		holders.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.v("点击加入购物车");
				addShoppingCart(dataList.get(index));
			}
		});
		//点击查看
		holders.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击查看商品详情
				if (itemClickListener != null) {
					itemClickListener.OnItemClick(dataList.get(index), index);
				}
			}
		});
		// The out-of-stock marker shows when the sellable amount is zero or negative.
		holders.product_state.setVisibility(dataList.get(index).getSellableAmount()>0?View.GONE:View.VISIBLE);
		// A non-empty pre-sale state takes priority over the plain promotion badges handled in the
		// else branch.
		if(dataList.get(index).getPreSaleInfo()!=null && !TextUtils.isEmpty(dataList.get(index).getPreSaleInfo().getState())){
			holders.tx_article_tag.setVisibility(View.INVISIBLE);
			holders.tx_tag.setVisibility(View.VISIBLE);
			holders.tx_product_desc.setVisibility(View.VISIBLE);
			holders.tx_tag.setBackgroundResource(R.color.transparent);
			// Cancels any logo load still pending for this reused ImageView and clears its image,
			// so an earlier item's logo cannot appear here.
			Glide.clear(holders.tx_tag);
			holders.tx_tag.setImageDrawable(null);
			switch (dataList.get(index).getPreSaleInfo().getState()){
				case "0"://预售即将开始
					holders.tx_product_desc.setText("预售即将开始");
					holders.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
					break;
				// In states "3" and "4", the "已结束" text and both badges stay hidden unless a
				// promotion logo exists. In that case, the logo's own image, subscript and
				// activity tag replace them.
				case "3"://已结束
					holders.tx_product_desc.setVisibility(View.GONE);
					holders.tx_tag.setVisibility(View.GONE);
					holders.tx_product_desc.setText("已结束");
					holders.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
					if(dataList.get(index).getPromotionLogo()!=null){
						holders.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
						holders.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getSubscript())?View.GONE:View.VISIBLE);
						//社区团购的活动标签显示
						holders.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getActivityTag())?View.INVISIBLE:View.VISIBLE);
						// The logo image is loaded only when its URL is non-empty; otherwise
						// tx_tag is already GONE.
						if(!TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getLogo())){
							Glide.with(context).load(dataList.get(index).getPromotionLogo().getLogo())
									.asBitmap().into(holders.tx_tag);
						}
						holders.tx_product_desc.setText(dataList.get(index).getPromotionLogo().getSubscript());
						//社区团购的活动标签
						holders.tx_article_tag.setText(dataList.get(index).getPromotionLogo().getActivityTag());
					}
					break;
				case "4"://已结束
					holders.tx_product_desc.setVisibility(View.GONE);
					holders.tx_tag.setVisibility(View.GONE);
					holders.tx_product_desc.setText("已结束");
					holders.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
					if(dataList.get(index).getPromotionLogo()!=null){
						holders.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
						holders.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getSubscript())?View.GONE:View.VISIBLE);
						//社区团购的活动标签显示
						holders.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getActivityTag())?View.INVISIBLE:View.VISIBLE);
						if(!TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getLogo())){
							Glide.with(context).load(dataList.get(index).getPromotionLogo().getLogo())
									.asBitmap().into(holders.tx_tag);
						}
						holders.tx_product_desc.setText(dataList.get(index).getPromotionLogo().getSubscript());
						//社区团购的活动标签
						holders.tx_article_tag.setText(dataList.get(index).getPromotionLogo().getActivityTag());
					}
					break;
				// Any other non-empty state, including values other than "0", "3" and "4", is
				// shown as pre-sale in progress.
				default:
					//预售中
					holders.tx_product_desc.setText("预售中");
					holders.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
					break;
			}

		}else{
			// With no pre-sale state, only the promotion logo drives the badges. When it is null,
			// the badge views are hidden.
			if(dataList.get(index).getPromotionLogo()!=null){
				holders.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
				holders.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getSubscript())?View.GONE:View.VISIBLE);
				//社区团购的活动标签显示
				holders.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getActivityTag())?View.INVISIBLE:View.VISIBLE);
				if(!TextUtils.isEmpty(dataList.get(index).getPromotionLogo().getLogo())){
					Glide.with(context).load(dataList.get(index).getPromotionLogo().getLogo())
							.asBitmap().into(holders.tx_tag);
				}
				holders.tx_product_desc.setText(dataList.get(index).getPromotionLogo().getSubscript());
				//社区团购的活动标签
				holders.tx_article_tag.setText(dataList.get(index).getPromotionLogo().getActivityTag());
			}else{
				holders.tx_tag.setVisibility(View.GONE);
				holders.tx_product_desc.setVisibility(View.GONE);
				holders.tx_article_tag.setVisibility(View.INVISIBLE);
			}
		}
	}
	@Override
	public int getItemCount() {
		// With a header and 4 products the count is 5; with a header and a null list it is 1; with
		// neither it is 0.
		int size = 0;
		if (headView != null) {
			size = 1;
			if (dataList != null) {
				size += dataList.size();
			}
		} else {
			size = dataList == null ? 0 : dataList.size();
		}
		return size;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is the header only while headView is set; otherwise every position is a
		// product.
		if (position == 0 && headView != null) {
			return HEAD_VIEW_TYPE;
		} else {
			return NOMAL_VIEW_TYPE;
		}
	}

	/**
	 * 添加购物车
	 *
	 * @param productBean 商品信息bean
	 */
	private void addShoppingCart(RecommendProductsResponseData.RecommendProductBean productBean ) {
		// Adds one unit of the product's id; the other arguments are fixed values passed unchanged
		// for every product.
		ServiceManger.getInstance().addToCartBatch("", productBean.getProductId(), "","1",false,
				new BaseRequestCallback<AddCartResponseData>(){

					@Override
					public void onSuccess(AddCartResponseData resultBean) {
						// Success is recognised only by the exact return code "S0A00000"; any
						// other code or a null response goes to the else branch.
						if (resultBean != null && "S0A00000".equals(resultBean.getRETURN_CODE())) {
							// The string event is posted so that EventBus subscribers listening
							// for it can refresh the cart.
							EventBus.getDefault().post("event_refresh_cart_by_recommend");
							if ("S0A00000".equals(resultBean.getRETURN_CODE())) {
								ToastUtil.showToast(R.string.add_car_success);
							} else {
								ToastUtil.showToast(resultBean.getRETURN_DESC());
							}

						} else {
							// The "E1M01016" code opens a confirm dialog whose confirm button
							// starts the address screen; cancel only closes it.
							if (resultBean != null && "E1M01016".equals(resultBean.getRETURN_CODE())) {      //收货地址相关弹框
								WhiteCustomDiaglog whiteCustomDiaglog = new WhiteCustomDiaglog(context, "请先填写地址信息,再将商品加入购物车",
										"取消", "确认");
								whiteCustomDiaglog.setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
									@Override
									public void onCanleClick() {

									}

									@Override
									public void OnConfimClick() {
										Intent intent = new Intent(context, GoodsAddressActivity.class);
										context.startActivity(intent);
									}
								});
								whiteCustomDiaglog.show();
							} else {
								// A null response falls back to a fixed failure message; otherwise
								// the server's description is shown.
								String msg = resultBean != null ? resultBean.getRETURN_DESC() : "加入购物车失败";
								ToastUtil.showToast(msg);
							}
						}
					}

					/**
					 * Provides the Observer with the means of cancelling (disposing) the
					 * connection (channel) with the Observable (both synchronously).
					 *
					 * @param d the Disposable instance whose {@link Disposable#dispose()} can
					 *          be called anytime to cancel the connection
					 */
					@Override
					public void onSubscribe(Disposable d) {

					}
				});
	}
}
