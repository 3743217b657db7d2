/*
 * Shows a list of shop-page components, each a MerchantConfigInfo.Component, with one reported
 * view type; creating a holder always builds a recommendation holder with four product fragments.
 * When bound to a picture-product holder, a component appears either as a swipe banner of product
 * pages or as a three-column grid. Both forms are filled by a goods search on the component's ids
 * and shown over a background picture loaded with Glide. Background taps and grid actions go to
 * the owner's OnCallBack, while the banner's nested holder opens product details and adds goods to
 * the cart on its own. getCurrentChildRecyclerView exposes the inner list of the most recently
 * created recommendation holder.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andyyuan.nestedvvrecyclerview.java.adapter.MultiMainTypeAdapter;
import com.andyyuan.nestedvvrecyclerview.java.adapter.MultiTypeAdapter;
import com.andyyuan.nestedvvrecyclerview.java.view.ChildRecyclerView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.merchant.NotifiyCallBack;
import com.bellaza.ole.merchant.adapter.MechantPictureProductAdapter;
import com.bellaza.ole.merchant.fragment.MerchantShopIndexProductFragment;
import com.bellaza.ole.merchant.holder.MerchantShopIndexPictureProductHolder;
import com.bellaza.ole.merchant.holder.MerchantShopIndexRecommendHolder;
import com.bellaza.ole.merchant.model.BannerProductBean;
import com.bellaza.ole.merchant.model.MerchantConfigInfo;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.merchant.model.MerchantProductSearchResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The two lists given to the MultiTypeAdapter constructor are new and empty; counting and binding
 * in this class read mDataList instead.
 */
public class PointHomePointProductsAdapter extends MultiTypeAdapter implements MultiMainTypeAdapter {

    /**
     * Components in display order; the constructor keeps the caller's list itself, so outside
     * changes show up on the next count or bind.
     */
    private ArrayList<MerchantConfigInfo.Component> mDataList;
    /**
     * The context this adapter was built with. The static nested holder uses its own context.
     */
    private Context mContext;
    /**
     * Passed both to the base class and to every recommendation holder built in
     * onCreateViewHolder.
     */
    private FragmentManager fragmentManager;
    private String supplierCode;
    /**
     * Column count handed to each product fragment under the "spanCount" key.
     */
    private int recommendSpanCount = 3;
    /**
     * Optional owner callback; it may stay null, and each forwarding site checks for null first.
     */
    private OnCallBack mOnCallBack;
    public static final int TYPE_RECOMMEND = 2;

    /**
     * Last holder built by onCreateViewHolder; each new call replaces it, and
     * getCurrentChildRecyclerView reads only this one. It is null until the first holder is
     * created.
     */
    MerchantShopIndexRecommendHolder merchantShopIndexRecommendHolder;
    /**
     * Four labels; the position of each label becomes its fragment's "index" argument, so
     * reordering them changes which fragment gets which index.
     */
    String[] strArray = {"综合", "最新", "销量", "价格"};


    /**
     * supplier_code is kept for the fragments' arguments; the merchant FragmentManager goes to the
     * base class and to the holders.
     */
    public PointHomePointProductsAdapter(Context mContext, ArrayList<MerchantConfigInfo.Component> mDataList, FragmentManager merchantFragmentManager, String supplier_code) {
        super(new ArrayList(), new ArrayList(), merchantFragmentManager);
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.fragmentManager = merchantFragmentManager;
        this.supplierCode = supplier_code;
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding.
     */
    public void setOnCallBack(OnCallBack callBack) {
        this.mOnCallBack = callBack;
    }

    /**
     * Returns the same list object the constructor received, not a copy; changes made through it
     * reach the screen only after a RecyclerView notify call.
     */
    public List<MerchantConfigInfo.Component> getData() {
        return mDataList;
    }

    /**
     * Ignores viewType and always builds a recommendation holder: four new fragments, one per
     * label, each given its index, the supplier code and the span count. The holder then receives
     * the labels together with these fragments.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A fixed-size list backed by strArray; the holder receives it together with the
        // fragments, in the same order.
        List<String> list = Arrays.asList(strArray);
        List<MerchantShopIndexProductFragment> fragmentList = new ArrayList<MerchantShopIndexProductFragment>();
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("supplierCode", supplierCode);
            bundle.putInt("spanCount", recommendSpanCount);
            // Arguments the fragment reads: "index" as the label position, "supplierCode", and
            // "spanCount".
            MerchantShopIndexProductFragment fragment = MerchantShopIndexProductFragment.getInstance(bundle);
            // When a fragment signals new data, the adapter asks the latest holder for its current
            // child list; the returned value is not used.
            fragment.setNotifiyCallBack(new NotifiyCallBack() {
                @Override
                public void notifyData() {
                    getCurrentChildRecyclerView();
                }
            });
            fragmentList.add(fragment);

        }
        // Inflated against parent without attaching, as RecyclerView requires; the field is
        // assigned before returning, so getCurrentChildRecyclerView can reach this holder at once.
        merchantShopIndexRecommendHolder = new MerchantShopIndexRecommendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_recommend_product, parent, false), mContext, fragmentManager, list, fragmentList);
        return merchantShopIndexRecommendHolder;
    }

    /**
     * Only the holder type chooses the branch: picture-product holders get banner or grid setup,
     * recommendation holders just bind their data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Read before the type check, so position must be within mDataList for either branch.
        final MerchantConfigInfo.Component component = mDataList.get(position);
        if (holder instanceof MerchantShopIndexPictureProductHolder) {
            // "swiper"：横滑，其他：矩形展示
            final MerchantShopIndexPictureProductHolder h = (MerchantShopIndexPictureProductHolder) holder;
            // Swipe mode shows the banner and hides the grid; any other mode value, null included,
            // goes to the grid branch.
            if ("swiper".equals(component.getMode())) {//横滑
                h.banner_layout.setVisibility(View.VISIBLE);
                h.recycler.setVisibility(View.GONE);
                // The swipe container is fixed at 255 dp tall and the screen width less 20 dp, the
                // same width the background picture gets below.
                ViewGroup.LayoutParams layoutParams = h.rl_swipe.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(mContext, 255);
                layoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20));//设置当前控件布局的宽度
                h.rl_swipe.setLayoutParams(layoutParams);

                // This first load fetches the transformed bitmap only to read its size, so the
                // background view can be sized before the picture itself is shown.
                Glide.with(mContext).load(component.getPic()).asBitmap().transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int realWidth = resource.getWidth();
                        int realHeight = resource.getHeight();
                        int maxWidth = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20);
                        // Height keeps the bitmap's aspect ratio at the fitted width: a 750 x 500
                        // bitmap with maxWidth 1020 px gives 500 * 1020 / 750 = 680 px, with
                        // integer division truncating.
                        int maxHeight = realHeight * maxWidth / realWidth;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.img_background.getLayoutParams();
                        layoutParams.width = maxWidth;
                        layoutParams.height = maxHeight;
                        h.img_background.setLayoutParams(layoutParams);
                        // Second load puts the same picture into the now-sized view, with
                        // FitCenter and then the 10 dp GlideRoundTransformation.
                        Glide.with(mContext).load(component.getPic()).transform(new FitCenter(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).into(h.img_background);

                    }
                });
                // Tapping the background passes the component's activity id to goActionPage, when
                // a callback is set.
                h.img_background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = component.getActivityId();
                        if (mOnCallBack != null) {
                            mOnCallBack.goActionPage(url);
                        }

                    }

                });

                // Ids are joined with commas and the last character dropped, so ["a", "b"] becomes
                // "a,b", sent as the single "id" search value.
                List<String> ids = component.getIds();
                StringBuilder stringBuilder = new StringBuilder();

                for (String id : ids) {
                    stringBuilder.append(id).append(",");
                }
                String id = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                // Banner pages; filled only when the search succeeds, and cleared first so the
                // callback always starts from an empty list.
                final List<BannerProductBean> list = new ArrayList<BannerProductBean>();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                ServiceManger.getInstance().getMerchantGoodsSearch(map, new BaseRequestCallback<MerchantProductSearchResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MerchantProductSearchResponseData productSearchResponse) {
                        // Success needs a non-null response, state code 0 and non-null data;
                        // anything else goes to onFailed with the server message, or an empty
                        // string when the response is null.
                        if (productSearchResponse != null && productSearchResponse.getStateCode() == 0 && productSearchResponse.getData() != null) {
                            List<MerchantProductInfo.ResultBean> resultBeanList = productSearchResponse.getData().getResult();
                            list.clear();
                            // 每页三个商品
                            int size = resultBeanList.size() % 3 == 0 ? resultBeanList.size() / 3 : resultBeanList.size() / 3 + 1;
                            for (int i = 0; i < size; i++) {
                                BannerProductBean bannerProductBean = new BannerProductBean();
                                List<MerchantProductInfo.ResultBean> subBeanList = new ArrayList<>();
                                // The end index is clamped to the list size, so with 7 results
                                // page 2 takes only index 6; every page holds one to three
                                // products.
                                int tempSize = i * 3 + 3 > resultBeanList.size() ? resultBeanList.size() : i * 3 + 3;
                                for (int j = i * 3; j < tempSize; j++) {
                                    subBeanList.add(resultBeanList.get(j));
                                }
                                bannerProductBean.setList(subBeanList);
                                list.add(bannerProductBean);
                            }

                            // Each page is drawn by a new ProductListSwipeHolderView, with two
                            // indicator images and the dots centred horizontally.
                            h.banner_layout
                                    .setPages(new CBViewHolderCreator<ProductListSwipeHolderView>() {
                                        @Override
                                        public ProductListSwipeHolderView createHolder() {
                                            return new ProductListSwipeHolderView();
                                        }
                                    }, list)
                                    .setPageIndicator(new int[]{R.mipmap.ic_dqlb, R.mipmap.ic_xiglb})
                                    .setPointViewVisible(true)
                                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int i, float v, int i1) {
                                        }

                                        @Override
                                        public void onPageSelected(int i) {
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int i) {

                                        }
                                    }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            // Pages can be swiped by hand as well as turned by the timer below.
                            h.banner_layout.setManualPageable(true);
                            // A single page does not loop; two or more pages wrap around.
                            if (list.size() == 1) {
                                h.banner_layout.setCanLoop(false);
                            } else {
                                h.banner_layout.setCanLoop(true);
                            }

                            // Page-level clicks do nothing; taps on products are handled by the
                            // listeners set in UpdateUI.
                            h.banner_layout.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });

                            // Starts auto-turning every 4000 ms only if the banner is not already
                            // turning, so a later rebind leaves a running timer alone.
                            if (!h.banner_layout.isTurning()) {
                                h.banner_layout.startTurning(4000);
                            }
                        } else {
                            // msg stays empty when the response itself is null, so the toast may
                            // show no text.
                            String msg = "";
                            if (productSearchResponse != null) {
                                msg = productSearchResponse.getMsg();
                            }
                            onFailed(msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                });


            } else {//矩形展示
                // Grid mode: the banner is hidden and the products go in a three-column grid.
                h.banner_layout.setVisibility(View.GONE);
                h.recycler.setVisibility(View.VISIBLE);
                h.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                int count = h.recycler.getItemDecorationCount();
                for (int i = 0; i < h.recycler.getItemDecorationCount(); i++) {
                    h.recycler.removeItemDecorationAt(i);
                }
                h.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Positions 0 to 2 form the first row of the three-column grid and get a
                        // 10 dp top gap; every item gets 15 dp below.
                        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2) {
                            outRect.top = DisplayUtil.dip2px(mContext, 10);
                        } else {
                            outRect.top = 0;
                        }
                        outRect.bottom = DisplayUtil.dip2px(mContext, 15);
                    }
                });
                // Starts empty and is shared with the grid adapter; the search callback fills this
                // same list and then notifies that adapter.
                final List<MerchantProductInfo.ResultBean> resultBeanList = new ArrayList<>();
                final MechantPictureProductAdapter mechantPictureProductAdapter = new MechantPictureProductAdapter(mContext, resultBeanList);
                // Add-to-cart and detail taps from the grid are passed to the owner's callback,
                // unlike the banner pages, which act on their own.
                mechantPictureProductAdapter.setOnCallBack(new MechantPictureProductAdapter.OnCallBack() {
                    @Override
                    public void onAddGoods(String goodsId) {
                        if (mOnCallBack != null) {
                            mOnCallBack.onAddGoods(goodsId);
                        }

                    }

                    @Override
                    public void onShowProductDetail(String goodsId) {
                        if (mOnCallBack != null) {
                            mOnCallBack.onShowProductDetail(goodsId);
                        }

                    }
                });
                h.recycler.setAdapter(mechantPictureProductAdapter);

                // Same comma join as in the swipe branch, e.g. ["a", "b"] becomes "a,b".
                List<String> ids = component.getIds();
                StringBuilder stringBuilder = new StringBuilder();

                for (String id : ids) {
                    stringBuilder.append(id).append(",");
                }
                String id = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                ServiceManger.getInstance().getMerchantGoodsSearch(map, new BaseRequestCallback<MerchantProductSearchResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MerchantProductSearchResponseData productSearchResponse) {
                        if (productSearchResponse != null && productSearchResponse.getStateCode() == 0 && productSearchResponse.getData() != null) {
                            List<MerchantProductInfo.ResultBean> result = productSearchResponse.getData().getResult();
                            resultBeanList.clear();
                            // Results replace the list contents in place, because the grid adapter
                            // holds this same list object.
                            resultBeanList.addAll(result);
                            mechantPictureProductAdapter.notifyDataSetChanged();
                            // The background is loaded only after the products arrive, and its
                            // height comes from the row count rather than the bitmap's
                            // proportions.
                            Glide.with(mContext).load(component.getPic()).asBitmap().transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int realWidth = resource.getWidth();
                                    int realHeight = resource.getHeight();
                                    // Rows are counted from the requested ids, not the returned
                                    // results: 5 ids give 2 rows, 2 * 174 = 348, plus 43 and 10
                                    // makes 401 dp.
                                    int size = component.getIds().size();
                                    int recyclerHeight = size % 3 == 0 ? size / 3 : size / 3 + 1;
                                    int bottomImageHeight = 43;
                                    int imageHeight = recyclerHeight * 174;
                                    int appletImageHeight = 10;
                                    int imageTotalHeight = bottomImageHeight + imageHeight + appletImageHeight;
                                    int maxWidth = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20);
                                    // The dp total is converted to px; the width matches the swipe
                                    // branch.
                                    int maxHeight = DisplayUtil.dip2px(mContext, imageTotalHeight);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.img_background.getLayoutParams();
                                    layoutParams.width = maxWidth;//设置当前控件布局的宽度
                                    layoutParams.height = maxHeight;//设置当前控件布局的高度
                                    h.img_background.setLayoutParams(layoutParams);
                                    Glide.with(mContext).load(component.getPic()).transform(new FitCenter(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).into(h.img_background);

                                }
                            });
                        } else {
                            String msg = "";
                            if (productSearchResponse != null) {
                                msg = productSearchResponse.getMsg();
                            }
                            onFailed(msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                });
            }
        } else if (holder instanceof MerchantShopIndexRecommendHolder) {

            ((MerchantShopIndexRecommendHolder) holder).bindData();
        }
    }

    /**
     * One row per component in mDataList.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Implemented by the owner. goActionPage receives a component's activity id, and the goods
     * methods receive ids forwarded from the grid adapter.
     */
    public interface OnCallBack {
        void goActionPage(String url);

        void onAddGoods(String goodsId);


        void onShowProductDetail(String goodsId);
    }


    /**
     * Draws one banner page of up to three products into fixed slots. The banner calls createView
     * to build the page view, then UpdateUI with the page's BannerProductBean. Detail and cart
     * taps are handled here without the adapter's OnCallBack.
     */
    public static class ProductListSwipeHolderView implements Holder<BannerProductBean> {
        /**
         * Slots one to three each have a container, picture, sold-out mark, sale price, struck-out
         * cost price and cart button; the three product names have their own text views.
         */
        @BindView(R.id.ll_one)
        LinearLayout ll_one;
        @BindView(R.id.im_product_one)
        ImageView im_product_one;
        @BindView(R.id.im_sell_out_one)
        ImageView im_sell_out_one;
        @BindView(R.id.tx_product_name_one)
        TextView tx_product_name_one;
        @BindView(R.id.tx_product_name_two)
        TextView tx_product_name_two;
        @BindView(R.id.tx_product_name_three)
        TextView tx_product_name_three;

        @BindView(R.id.pos_price_one)
        TextView pos_price_one;
        @BindView(R.id.cos_price_one)
        TextView cos_price_one;

        @BindView(R.id.im_add_car_one)
        ImageView im_add_car_one;
        @BindView(R.id.ll_two)
        LinearLayout ll_two;
        @BindView(R.id.im_product_two)
        ImageView im_product_two;
        @BindView(R.id.im_sell_out_two)
        ImageView im_sell_out_two;
        @BindView(R.id.pos_price_two)
        TextView pos_price_two;
        @BindView(R.id.cos_price_two)
        TextView cos_price_two;

        @BindView(R.id.im_add_car_two)
        ImageView im_add_car_two;
        @BindView(R.id.ll_three)
        LinearLayout ll_three;
        @BindView(R.id.im_product_three)
        ImageView im_product_three;
        @BindView(R.id.im_sell_out_three)
        ImageView im_sell_out_three;
        @BindView(R.id.pos_price_three)
        TextView pos_price_three;
        @BindView(R.id.cos_price_three)
        TextView cos_price_three;

        @BindView(R.id.im_add_car_three)
        ImageView im_add_car_three;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the layout root gets no parent-based layout params.
            // ButterKnife then fills the annotated fields below from this view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_banner_layout, null, false);
            ButterKnife.bind(this, view);
            return view;
        }

        /**
         * Fills slot N with the N-th product of the page and marks later slots INVISIBLE, which
         * keeps their space. All three slots are hidden when the list is null or empty.
         */
        @Override
        public void UpdateUI(Context context, final int position, final BannerProductBean data) {


            if (data.getList() != null && data.getList().size() > 0) {
                // Pages built by the adapter hold one to three products, so these three cases
                // cover them.
                switch (data.getList().size()) {

                    case 1:
                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.INVISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);
                        LoadImageUtil.getInstance().loadRoundImage(im_product_one, data.getList().get(0).getPicUrl(), DisplayUtil.dip2px(context, 10));

                        // The sold-out mark shows when stock is zero or less.
                        if (data.getList().get(0).getStock() > 0) {
                            im_sell_out_one.setVisibility(View.GONE);
                        } else {
                            im_sell_out_one.setVisibility(View.VISIBLE);
                        }
                        // With a sale price, that price is shown and the cost price appears struck
                        // through unless the two match; without one, the cost price is shown alone
                        // as the main price.
                        if (data.getList().get(0).getPosPrice() != null) {
                            pos_price_one.setText("¥" + data.getList().get(0).getPosPrice().getPrice());
                            //原价和消费价一样时不显示原价
                            cos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                            // The match compares the sale price text with the cost price turned
                            // into a string, so both must be written the same way; for example
                            // "9.9" against 9.9 matches.
                            if (data.getList().get(0).getPosPrice().getPrice().equals(data.getList().get(0).getCostPrice() + "")) {
                                cos_price_one.setVisibility(View.GONE);
                            } else {
                                cos_price_one.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // No sale price: the struck-out view is hidden and the cost price
                            // takes the main price view.
                            cos_price_one.setVisibility(View.GONE);
                            pos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                        }

                        tx_product_name_one.setText(data.getList().get(0).getProductName());

                        break;
                    case 2:
                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);

                        LoadImageUtil.getInstance().loadRoundImage(im_product_one, data.getList().get(0).getPicUrl(), DisplayUtil.dip2px(context, 10));
                        if (data.getList().get(0).getStock() > 0) {
                            im_sell_out_one.setVisibility(View.GONE);
                        } else {
                            im_sell_out_one.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(0).getPosPrice() != null) {
                            pos_price_one.setText("¥" + data.getList().get(0).getPosPrice().getPrice());
                            //原价和消费价一样时不显示原价
                            cos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                            if (data.getList().get(0).getPosPrice().getPrice().equals(data.getList().get(0).getCostPrice() + "")) {
                                cos_price_one.setVisibility(View.GONE);
                            } else {
                                cos_price_one.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_one.setVisibility(View.GONE);
                            pos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                        }


                        LoadImageUtil.getInstance().loadRoundImage(im_product_two, data.getList().get(1).getPicUrl(), DisplayUtil.dip2px(context, 10));
                        if (data.getList().get(1).getStock() > 0) {
                            im_sell_out_two.setVisibility(View.GONE);
                        } else {
                            im_sell_out_two.setVisibility(View.VISIBLE);

                        }
                        if (data.getList().get(1).getPosPrice() != null) {
                            pos_price_two.setText("¥" + data.getList().get(1).getPosPrice().getPrice());
                            //原价和消费价一样时不显示原价
                            cos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                            if (data.getList().get(1).getPosPrice().getPrice().equals(data.getList().get(1).getCostPrice() + "")) {
                                cos_price_two.setVisibility(View.GONE);
                            } else {
                                cos_price_two.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_two.setVisibility(View.GONE);
                            pos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                        }

                        // Names are set only for filled slots; hidden slots keep whatever text
                        // they had before.
                        tx_product_name_one.setText(data.getList().get(0).getProductName());
                        tx_product_name_two.setText(data.getList().get(1).getProductName());

                        break;
                    case 3:
                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.VISIBLE);

                        LoadImageUtil.getInstance().loadRoundImage(im_product_one, data.getList().get(0).getPicUrl(), DisplayUtil.dip2px(context, 10));
                        if (data.getList().get(0).getStock() > 0) {
                            im_sell_out_one.setVisibility(View.GONE);
                        } else {
                            im_sell_out_one.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(0).getPosPrice() != null) {
                            pos_price_one.setText("¥" + data.getList().get(0).getPosPrice().getPrice());
                            //原价和消费价一样时不显示原价
                            cos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                            if (data.getList().get(0).getPosPrice().getPrice().equals(data.getList().get(0).getCostPrice() + "")) {
                                cos_price_one.setVisibility(View.GONE);
                            } else {
                                cos_price_one.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_one.setVisibility(View.GONE);
                            pos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                        }


                        LoadImageUtil.getInstance().loadRoundImage(im_product_two, data.getList().get(1).getPicUrl(), DisplayUtil.dip2px(context, 10));

                        if (data.getList().get(1).getStock() > 0) {
                            im_sell_out_two.setVisibility(View.GONE);
                        } else {
                            im_sell_out_two.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(1).getPosPrice() != null) {
                            pos_price_two.setText("¥" + data.getList().get(1).getPosPrice().getPrice());
                            cos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                            if (data.getList().get(1).getPosPrice().getPrice().equals(data.getList().get(1).getCostPrice() + "")) {
                                cos_price_two.setVisibility(View.GONE);
                            } else {
                                cos_price_two.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_two.setVisibility(View.GONE);
                            pos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                        }

                        LoadImageUtil.getInstance().loadRoundImage(im_product_three, data.getList().get(2).getPicUrl(), DisplayUtil.dip2px(context, 10));
                        if (data.getList().get(2).getStock() > 0) {
                            im_sell_out_three.setVisibility(View.GONE);
                        } else {
                            im_sell_out_three.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(2).getPosPrice() != null) {
                            pos_price_three.setText("¥" + data.getList().get(2).getPosPrice().getPrice());

                            cos_price_three.setText("¥" + data.getList().get(2).getCostPrice());
                            if (data.getList().get(2).getPosPrice().getPrice().equals(data.getList().get(2).getCostPrice() + "")) {
                                cos_price_three.setVisibility(View.GONE);
                            } else {
                                cos_price_three.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_three.setVisibility(View.GONE);
                            pos_price_three.setText("¥" + data.getList().get(2).getCostPrice());
                        }


                        tx_product_name_one.setText(data.getList().get(0).getProductName());
                        tx_product_name_two.setText(data.getList().get(1).getProductName());
                        tx_product_name_three.setText(data.getList().get(2).getProductName());

                        break;
                }
            } else {
                // An empty or null product list hides all three slots.
                ll_one.setVisibility(View.INVISIBLE);
                ll_two.setVisibility(View.INVISIBLE);
                ll_three.setVisibility(View.INVISIBLE);
            }
            // setFlags replaces the whole flag set with strike-through plus anti-aliasing; it is
            // applied to all three cost prices on every update, whatever the case.
            cos_price_one.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            cos_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            cos_price_three.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Each listener reads the product from data by its fixed slot index at tap time, not
            // when the listener is set.
            ll_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean = data.getList().get(0);

                    // The activity is started from the clicked view's context, with the product id
                    // in the "goodsId" extra.
                    view.getContext().startActivity(new Intent(view.getContext(), NewProductDetailActivity.class).putExtra("goodsId", resultBean.getGoodsId()));
                }
            });
            ll_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean = data.getList().get(1);
                    view.getContext().startActivity(new Intent(view.getContext(), NewProductDetailActivity.class).putExtra("goodsId", resultBean.getGoodsId()));
                }
            });
            ll_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean = data.getList().get(2);
                    view.getContext().startActivity(new Intent(view.getContext(), NewProductDetailActivity.class).putExtra("goodsId", resultBean.getGoodsId()));
                }
            });
            // Cart buttons call this holder's own onAddGoods rather than the adapter's OnCallBack.
            im_add_car_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean = data.getList().get(0);


                    onAddGoods(resultBean.getGoodsId());
                }
            });
            im_add_car_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean = data.getList().get(1);
                    onAddGoods(resultBean.getGoodsId());

                }
            });
            im_add_car_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean = data.getList().get(2);
                    onAddGoods(resultBean.getGoodsId());

                }
            });

        }

        /**
         * Adds one unit of the product to the cart by sending a one-element JSON array such as
         * [{"goodsId":"g1","number":1,"settlement":0}]. The key order follows the HashMap
         * iteration.
         */
        public void onAddGoods(String goodsId) {
            List<Map<String, Object>> params = new ArrayList<>();
            Map<String, Object> param1 = new HashMap<>();
            param1.put("goodsId", goodsId);
            param1.put("number", 1);
            param1.put("settlement", 0);
            params.add(param1);
            ServiceManger.getInstance().addGoods(new Gson().toJson(params), new BaseRequestCallback<CrvBaseResponseData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(CrvBaseResponseData addGoodsResponseData) {

                    // A cart add counts as successful only with a non-null reply and state code 0.
                    if ((addGoodsResponseData != null && addGoodsResponseData.getStateCode() == 0)) {

                        ToastUtil.showToast(R.string.add_car_success);

                    } else {
                        // Error text is chosen in this order: msg, then err_msg, then a fixed
                        // message.
                        if (addGoodsResponseData != null && !TextUtils.isEmpty(addGoodsResponseData.getMsg())) {
                            ToastUtil.showToast(addGoodsResponseData.getMsg());
                        } else if (addGoodsResponseData != null && !TextUtils.isEmpty(addGoodsResponseData.getErr_msg())) {
                            ToastUtil.showToast(addGoodsResponseData.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }

                    }
                    // The cart-refresh event is posted after any reply that reaches onSuccess,
                    // including rejected ones, but not after onFailed.
                    EventBus.getDefault().post("event_refresh_cart");
                }

                @Override
                public void onFailed(String msg) {
                    // Request failures show a fixed message; the msg argument is not shown.
                    ToastUtil.showToast("加入购物车失败！");
                }


            });
        }
    }

    /**
     * Null before any recommendation holder exists; otherwise the current child list of the last
     * holder created.
     */
    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (merchantShopIndexRecommendHolder != null) {
            return merchantShopIndexRecommendHolder.getCurrentChildRecyclerView();
        } else {
            return null;
        }

    }

    /**
     * Every position reports TYPE_RECOMMEND, matching onCreateViewHolder, which ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_RECOMMEND;
    }

}
