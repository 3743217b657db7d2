/*
 * Renders the pre-order goods floor in a delegated RecyclerView list. The adapter claims view type
 * 71, reuses the flash-sale floor layout, and on bind takes the product list from the item's
 * TemplateBean. The banner gets a one-element list copied from the first product, so it shows a
 * single page. That page's SGJXItemHolderView receives the full product list when it is created
 * and draws it as one horizontal row that does not scroll. The title row opens the pre-sale
 * product list page; this floor has no countdown.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsAdapter implements IDelegateAdapter<NewFloorItem> {
	/**
	 * Same field name as in the flash-sale adapter, but with value 71, so the two adapters serve
	 * different rows; isForViewType compares against it.
	 */
	public static int MARKET_SECKOND_KILL_ONE_ID = 71;
	private Context mContext;
	/**
	 * list holds the products of the latest bind; lists holds a copy of just its first element,
	 * used as the banner's data.
	 */
	private List<MarketIndexDataResopnse.ProductBean> list;
	private List<MarketIndexDataResopnse.ProductBean> lists;
	//预约购商品
	public PreGoodsAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public boolean isForViewType(int viewType) {
		return MARKET_SECKOND_KILL_ONE_ID == viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(this.mContext).inflate(R.layout.new_home_holder_seckill_layout, null);
		return new PreGoodsAdapterHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
		PreGoodsAdapterHolder viewHolder = (PreGoodsAdapterHolder) holder;
		final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
		// Floors without data are skipped, and the holder keeps its earlier content.
		if (templateBean.getData() == null)return;

		list = new ArrayList<>();
		list = templateBean.getData().getProductList();
		// Returning on an empty list, before any view is touched, ensures subList(0,1) below
		// always has an element to copy.
		if(list.size() == 0){return;}

		// Copied into a new ArrayList so the banner's data is detached from the product list it
		// came from.
		lists = new ArrayList<>(list.subList(0,1));
		// Captured as a final local so that each page holder created from this bind gets this
		// bind's products, not whatever list holds after a later bind.
		final List<MarketIndexDataResopnse.ProductBean> floorList = list;
		//设置显示列表
		viewHolder.xsms_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
					@Override
					public SGJXItemHolderView createHolder() {
						SGJXItemHolderView holderView = new SGJXItemHolderView();
						holderView.products = floorList;
						return holderView;
					}
				},lists).setPointViewVisible(true)
				.setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
		//设置是否手动影响（设置了该项无法手动切换）
		viewHolder.xsms_layout.setManualPageable(true);
		//设置不循环，隐藏指示器
		viewHolder.xsms_layout.setCanLoop(false);
		// Overrides the setPointViewVisible(true) in the chain above, leaving the indicator
		// hidden.
		viewHolder.xsms_layout.setPointViewVisible(false);
		//点击左边标题跳转
		viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation uses only a fixed page type; nothing from the floor's data is passed,
				// and no event is logged.
				OleLinkToBean bean = new OleLinkToBean();
				bean.setPageType("CrvPreSaleProductListActivity");
				OleLinkToBean.convertToLinkToBean(bean).LinkToActivity(mContext, false);
			}
		});
		//设置左边标题
		viewHolder.tv_xsms_title.setText(templateBean.getTitles());
		//设置字体加粗
		viewHolder.tv_xsms_title.getPaint().setFakeBoldText(true);
	}

	/**
	 * Binds only the three views this floor uses; the countdown views in the shared layout are
	 * left unbound here.
	 */
	public static class  PreGoodsAdapterHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.tv_xsms_title)
		TextView tv_xsms_title;
		@BindView(R.id.xsms_layout)
		ConvenientBanner xsms_layout;
		@BindView(R.id.rl_tite)
		RelativeLayout rl_tite;

		public PreGoodsAdapterHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	//定义item UI
	public class SGJXItemHolderView implements Holder<MarketIndexDataResopnse.ProductBean> {
		@BindView(R.id.recycler_goods)
		RecyclerView recycler_goods;

		/**
		 * Null until the creator assigns it; UpdateUI hands it straight to the item adapter.
		 */
		private List<MarketIndexDataResopnse.ProductBean> products;

		@Override
		public View createView(Context context) {
			View view = LayoutInflater.from(context).inflate(R.layout.market_icon_list_layout, null);
			ButterKnife.bind(this, view);//视图
			return view;
		}

		@Override
		public void UpdateUI(Context context, int position, MarketIndexDataResopnse.ProductBean data) {
			// The cast requires a LinearLayout parent. The side margins are 15/750 and the top
			// margin 20/750 of the device width: on a screen 1125 px wide that gives 22 px at each
			// side and 30 px on top.
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycler_goods.getLayoutParams();
			linearParams.rightMargin = BaseApplication.getDeviceWidth()*15/750;
			linearParams.leftMargin = BaseApplication.getDeviceWidth()*15/750;
			linearParams.topMargin = BaseApplication.getDeviceWidth()*20/750;
			recycler_goods.setLayoutParams(linearParams);
			LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
				@Override
				public boolean canScrollHorizontally() {
					return false;
				}
			};
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			recycler_goods.setLayoutManager(layoutManager);
			// Removes the decoration added by an earlier UpdateUI before adding another, so the
			// gaps do not stack.
			for (int i =0;i<recycler_goods.getItemDecorationCount();i++){
				recycler_goods.removeItemDecorationAt(i);
			}
			recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					int width = BaseApplication.getDeviceWidth()*10/750;
					// The first product sits flush left; each later one gets 35/750 of the device
					// width as its left gap, and the right gap is always zero.
					if (parent.getChildAdapterPosition(view) == 0) {
						outRect.left = 0;
					} else {
						int margin = BaseApplication.getDeviceWidth()*35/750;
						outRect.left = margin;
					}
					outRect.right = 0;
				}
			});
			// Uses the whole product list of the floor that created this page rather than data, so
			// all products sit in the one page row, which cannot scroll horizontally.
			PreProductItemAdapter preProductItemAdapter = new PreProductItemAdapter(mContext,products);
			recycler_goods.setAdapter(preProductItemAdapter);
			// Tells RecyclerView that its own size does not change with the adapter's contents.
			recycler_goods.setHasFixedSize(true);
		}
	}

}
