/*
 * Shows one supermarket category, given as a ClassifyItemBean in the fragment's arguments. The
 * page is fetched from the server the first time it is shown and again on pull-down refresh. It is
 * drawn as a banner, a four-column subcategory grid, a vertical list of floors and a stack of
 * hot-recommend product grids. showThisPage guards the first fetch with isLoading and isLoad, and
 * getData stores a successful response in data and calls showData to redraw the page. Each floor
 * row from FloorListAdapter holds an optional banner and title plus a horizontal product strip
 * drawn by FloorProductListAdapter. Taps open product detail, the product list of a subcategory,
 * or a link resolved through OleLinkToBean.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.activity.ClassifyProductListActivity;
import com.bellaza.ole.supermarket.adapter.HomeCommonChildClassifyListAdapter;
import com.bellaza.ole.supermarket.adapter.MarketCommonItemProductListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.ole.supermarket.model.MarketHomeClassifyData;
import com.bellaza.ole.supermarket.view.DividerItemDecoration;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 逛超市-分类-左边列表实体(通用)
 */
public class MarketCommonItemFragment extends OleBaseFragment {

    /**
     * Its refresh callback calls getData, and getData's failure and end callbacks stop the refresh
     * animation.
     */
    @BindView(R.id.fragment_market_common_item_layout)
    PullToRefreshLayout common_item_layout;//刷新组件
    @BindView(R.id.iv_banner)
    ImageView ivBanner;//标题banner图
    @BindView(R.id.ll_hot_recommend)
    LinearLayout llHotRecommend;
    /**
     * True while a request started from showThisPage is running, so a second showThisPage in that
     * time starts no second request. It is cleared when the request fails or ends.
     */
    private boolean isLoading = false;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_common_item_layout, container, false);
        // Views must be bound before initView and initListener run, since both use the annotated
        // fields.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initListener();
        return view;
    }

    private void initView(){
        // Load-more is turned off, so only pull-down refresh reloads this page.
        common_item_layout.setCanLoadMore(false);

        // Subcategory grid with four columns. It is laid out inside the outer scrolling area
        // (nested scrolling off), and the spacing decoration uses w20 over the same four columns.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        listviewChildClassify.setLayoutManager(manager);
        listviewChildClassify.setHasFixedSize(true);
        listviewChildClassify.setNestedScrollingEnabled(false);
        listviewChildClassify.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelOffset(R.dimen.w20), true));

        homeCommonChildClassifyListAdapter = new HomeCommonChildClassifyListAdapter(mContext);
        // A tap on any subcategory opens the product list with all subcategories passed along and
        // the tapped one selected by index.
        homeCommonChildClassifyListAdapter.setOnItemClickListener(new OnItemClickListener<MarketHomeClassifyData.ChildClassifyItem>() {
            @Override
            public void OnItemClick(MarketHomeClassifyData.ChildClassifyItem childClassifyItem, int position) {
                //跳转商品列表
                startActivityToProductList(position);
            }
        });
        listviewChildClassify.setAdapter(homeCommonChildClassifyListAdapter);
    }

    /**
     * Requests this category's page keyed by classID, so classify must already be set by onCreate.
     * On success the result replaces data and showData redraws the page. Any other return code
     * leaves data as it was and shows the server's description in a toast.
     */
    private void getData(){
        Map map = new HashMap<>();
        map.put("classID", classify.getClassID());
        ServiceManger.getInstance().getMarketClassifyData(map, new BaseRequestCallback<MarketHomeClassifyData>() {
            @Override
            public void onSuccess(MarketHomeClassifyData data) {
                // Only this exact return code counts as success.
                if(TextUtils.equals(data.getRETURN_CODE(), "S0A00000")){
                    MarketCommonItemFragment.this.data = data.getRETURN_DATA();
                    showData();
                }else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            // Failure and end both dismiss the loading dialog, stop the refresh animation and
            // clear isLoading. This is what lets a later showThisPage or pull-down start a new
            // request.
            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                common_item_layout.finishRefresh();
                isLoading = false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                common_item_layout.finishRefresh();
                isLoading = false;
            }
        });
    }

    private HomeCommonChildClassifyListAdapter homeCommonChildClassifyListAdapter;
    /**
     * Redraws from data in four sections. A section is changed only when its list is non-null and
     * non-empty, so a response with an empty list leaves that section as the earlier load drew it.
     * The four sections are the first banner, the subcategories, the floors and the hot
     * recommends.
     */
    private void showData(){
        if(data != null){
            //banner图
            if(data.getBannerList() != null && data.getBannerList().size() > 0){
                //banner只取数组第一个
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The banner is the screen width minus 20dp margins on each side, and its height
                // is 387/750 of the screen width. On a 1080px-wide screen the height is
                // 1080*387/750 = 557px after integer division.
                layoutParams.width = BaseApplication.getDeviceWidth()  - DisplayUtil.dip2px(mContext, 40f);
                layoutParams.height = BaseApplication.getDeviceWidth() * 387 / 750;
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 20f);
                layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 20f);
                layoutParams.topMargin = DisplayUtil.dip2px(mContext, 5f);
                ivBanner.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .load(data.getBannerList().get(0).getImgUrl())
                        .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4f)))
                        .into(ivBanner);
                // The handler reads the first banner from data when tapped, so after a refresh it
                // follows the newest response.
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //其他跳转
                        OleLinkToBean linkToBean = new OleLinkToBean();
                        linkToBean.setPageType(data.getBannerList().get(0).getDescription());
                        linkToBean.setValue(data.getBannerList().get(0).getLinkTo());
                        OleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(mContext, false);
                    }
                });
            }
            //子分类
            if(data.getSubCategories() != null && data.getSubCategories().size() > 0){
                // Feeds the adapter created in initView instead of making a new one.
                homeCommonChildClassifyListAdapter.setData(data.getSubCategories());
            }
            //楼层
            if(data.getFloors() != null && data.getFloors().size() > 0){
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setSmoothScrollbarEnabled(true);
                manager.setAutoMeasureEnabled(true);
                floorList.setLayoutManager(manager);
                floorList.setHasFixedSize(true);
                floorList.setNestedScrollingEnabled(false);
                // Removes every decoration left by an earlier showData before the divider is
                // added, so refreshes do not stack gaps.
                while (floorList.getItemDecorationCount() > 0) {
                    floorList.removeItemDecorationAt(0);
                }
                // A transparent divider of height h10 works as a plain gap between floors.
                DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 1, R.color.transparent);
                itemDecoration.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.h10));
                floorList.addItemDecoration(itemDecoration);
                // A new FloorListAdapter is made on each load, holding this response's floor list.
                floorList.setAdapter(new FloorListAdapter(mContext, data.getFloors()));
            }

            //循环热销商品
            if(data.getHotRecommends() != null && data.getHotRecommends().size() > 0){
                if(llHotRecommend != null){
                    // Clears the titles and grids of the earlier load, so a refresh rebuilds this
                    // area instead of appending to it.
                    llHotRecommend.removeAllViews();
                }
                //热销商品标题
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.h30);
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.w20);
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.w20);

                //热销商品
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = getResources().getDimensionPixelOffset(R.dimen.w10);
                layoutParams1.rightMargin = getResources().getDimensionPixelOffset(R.dimen.w10);

                //遍历热销商品/title来源于hotRecommendItem
                for(int i = 0 ; i < data.getHotRecommends().size(); i ++){
                    TextView tvTitle = new TextView(mContext);
                    tvTitle.setTextColor(getResources().getColor(R.color.c_222222));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
                    if(data.getHotRecommends().get(i).getTitle() != null){
                        tvTitle.setText(data.getHotRecommends().get(i).getTitle().getContent());
                        llHotRecommend.addView(tvTitle, layoutParams);
                    }
                    //商品列表
                    RecyclerView listview = new RecyclerView(mContext);
                    GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                    manager.setSmoothScrollbarEnabled(true);
                    manager.setAutoMeasureEnabled(true);
                    listview.setLayoutManager(manager);
                    listview.setHasFixedSize(true);
                    listview.setNestedScrollingEnabled(false);
                    listview.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
                    MarketCommonItemProductListAdapter adapter = new MarketCommonItemProductListAdapter(mContext, data.getHotRecommends().get(i).getList());
                    // Opens product detail with linkTo as the product id. An empty linkTo only
                    // logs a warning and opens nothing.
                    adapter.setOnItemClickListener(new OnItemClickListener<MarketHomeClassifyData.FloorIconItem>() {
                        @Override
                        public void OnItemClick(MarketHomeClassifyData.FloorIconItem floorIconItem, int position) {
                            //跳转商品详情
                            if(!TextUtils.isEmpty(floorIconItem.getLinkTo())){
                                startActivity(new Intent(mContext, ProductDetailActivity.class)
                                        .putExtra("productId", floorIconItem.getLinkTo()));
                            }else {
                                Log.w("商品id为空");
                            }
                        }
                    });//点击列表中每个item
                    listview.setAdapter(adapter);
                    // Gravity is set on the shared parameters, so every grid gets the same value.
                    layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
                    llHotRecommend.addView(listview, layoutParams1);
                }
            }
            // Set after any non-null data, so showThisPage will not fetch again. Later reloads
            // come only from pull-down refresh.
            isLoad = true;
        }
    }

    private void initListener(){
        // Pull-down calls getData directly, skipping the classify, isLoad and isLoading checks
        // that showThisPage applies.
        common_item_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * Builds parallel arrays from every subcategory, ids from linkTo and names from name, and
     * sends them with the parent class id and name. The tapped index travels as a string, so
     * position 2 becomes "2". Nothing starts when there are no subcategories.
     */
    private void startActivityToProductList(int position){
        if(data.getSubCategories() != null && data.getSubCategories().size() > 0){
            String[] ids = new String[data.getSubCategories().size()];
            String[] names = new String[data.getSubCategories().size()];
            for(int i = 0 ; i < data.getSubCategories().size() ; i ++){
                ids[i] = data.getSubCategories().get(i).getLinkTo();//子分类列表
                names[i] = data.getSubCategories().get(i).getName();//子分类标题
            }

            startActivity(new Intent(mContext, ClassifyProductListActivity.class)
                    .putExtra("superClassId", classify.getClassID())
                    .putExtra("superClassName", classify.getClassName())
                    .putExtra("ids", ids)
                    .putExtra("position", position + "")
                    .putExtra("names", names));
        }
    }

    /**
     * Loads the page on first display, but only when a category is set, nothing has loaded yet and
     * no request is running. isLoading is set before getData, so a quick second call is ignored.
     */
    @Override
    public void showThisPage() {
        super.showThisPage();
        if(classify != null && !isLoad && !isLoading){
            //获取数据
            if(mDialog != null){
                mDialog.showProgressDialog(R.string.loading);
            }
            isLoading = true;
            getData();
        }
    }

    /**
     * Stores the category under "classify", the key onCreate reads back, so instances need to come
     * from here to carry a category.
     */
    public static MarketCommonItemFragment getInstance(ClassifyItemBean classifyItemBean){
        MarketCommonItemFragment fragment = new MarketCommonItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classify", classifyItemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ClassifyItemBean classify;
    private MarketHomeClassifyData.RETURN_DATA data;
    /**
     * Restores the category passed to getInstance. getData reads its classID and
     * startActivityToProductList its id and name, so it is needed before either runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取类别bean
        classify = (ClassifyItemBean) getArguments().getSerializable("classify");
    }

    @Override
    public void eventBus(String tag) {

    }

    @BindView(R.id.listview_child_classify)
    RecyclerView listviewChildClassify;//子类list
    @BindView(R.id.floor_list)
    RecyclerView floorList;//楼层列表
    /**
     * Vertical list of floors. Each row shows an optional banner, an optional title and a
     * horizontal strip of the floor's icons, backed by a new FloorProductListAdapter on every
     * bind.
     */
    public class FloorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<MarketHomeClassifyData.FloorItem> dataList = null;
        /**
         * Called with the floor and its index when a row's content area is tapped. While it is
         * null, taps on the row do nothing.
         */
        private OnItemClickListener<MarketHomeClassifyData.FloorItem> itemClickListener;
        public FloorListAdapter(Context context, List<MarketHomeClassifyData.FloorItem> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        public FloorListAdapter(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener listence) {
            itemClickListener = listence;
        }

        /**
         * Replaces the whole list and redraws all rows.
         */
        public void setData(List<MarketHomeClassifyData.FloorItem> data) {
            this.dataList = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_common_classify_floor_layout, parent, false);
            FloorListAdapter.FloorListViewHolder viewHolder = new FloorListAdapter.FloorListViewHolder(view);
            return viewHolder;
        }

        /**
         * Binds one floor. Any exception is caught and printed, so a bad item leaves its row
         * partly bound instead of crashing the list.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int pos) {
            try {
                if (holders != null && holders instanceof FloorListAdapter.FloorListViewHolder) {
                    // Listeners and the decoration below capture this index and look up
                    // dataList.get(position) when they run.
                    final int position = pos;
                    final FloorListAdapter.FloorListViewHolder holder = (FloorListAdapter.FloorListViewHolder) holders;
                    //点击事件
                    holder.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.OnItemClick(dataList.get(position), position);
                            }
                        }
                    });
                    // The banner view carries its row index as its tag.
                    holder.ivSgjxImage.setTag(position);

                    //banner跳转
                    holder.ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                        // The banner follows imgLinkTo when it is set, otherwise linkTo, and takes
                        // its page type from the banner's description. With no banner, or with
                        // neither link, the tap does nothing.
                        @Override
                        public void onClick(View v) {
                            //其他跳转
                            OleLinkToBean linkToBean = new OleLinkToBean();
                            if(dataList.get(position).getBanner() == null){
                                return;
                            }
                            linkToBean.setPageType(dataList.get(position).getBanner().getDescription());
                            if(dataList.get(position).getBanner().getImgLinkTo() != null){
                                linkToBean.setValue(dataList.get(position).getBanner().getImgLinkTo());
                            }else {
                                if(dataList.get(position).getBanner().getLinkTo() == null){
                                    return;
                                }
                                linkToBean.setValue(dataList.get(position).getBanner().getLinkTo());
                            }
                            OleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(mContext, false);
                        }
                    });

                    // Floor banners use the page banner's width rule but a height of 300/750 of
                    // the screen width, which is 1080*300/750 = 432px on a 1080px screen. The
                    // existing params are cast to LinearLayout params, so the image must sit in a
                    // LinearLayout.
                    if(dataList.get(position).getBanner() != null){
                        holder.ivSgjxImage.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivSgjxImage.getLayoutParams();
                        layoutParams.width = BaseApplication.getDeviceWidth()  - DisplayUtil.dip2px(mContext, 40f);
                        layoutParams.height = BaseApplication.getDeviceWidth() * 300 / 750;
                        layoutParams.topMargin = DisplayUtil.dip2px(mContext, 10f);
                        holder.ivSgjxImage.setLayoutParams(layoutParams);
                        Glide.with(mContext)
                                .load(dataList.get(position).getBanner().getImgUrl())
                                .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4f)))
                                .into(holder.ivSgjxImage);
                    }else {
                        // Both branches set visibility, so a recycled row never shows the banner
                        // of the floor it held before.
                        holder.ivSgjxImage.setVisibility(View.GONE);
                    }
                    if(dataList.get(position).getTitle() != null){
                        holder.tvSgjxTitle.setVisibility(View.VISIBLE);
                        holder.tvSgjxTitle.setText(dataList.get(position).getTitle().getContent());
                    }else {
                        holder.tvSgjxTitle.setVisibility(View.GONE);
                    }
                    //商品列表
                    if(dataList.get(position).getIcons() != null && dataList.get(position).getIcons().size() > 0){
                        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
                        manager.setSmoothScrollbarEnabled(true);
                        manager.setAutoMeasureEnabled(true);
                        holder.listview.setLayoutManager(manager);

                        // Removes decorations a recycled holder kept from an earlier bind, so the
                        // offsets below are not applied twice.
                        for(int i = 0 ; i < holder.listview.getItemDecorationCount() ; i++){
                            holder.listview.removeItemDecorationAt(i);
                        }
                        holder.listview.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                // Offsets are measured in 1/750 of the screen width. With a width
                                // of 1080, spacing is 14, the first item gets left 56 and later
                                // items get left 1080*25/750 = 36. The last item gets right 56 and
                                // the others get right 0, so a one-item strip gets 56 on both
                                // sides.
                                int spacing = BaseApplication.getDeviceWidth() * 10 / 750 ;
                                int childAdapterPosition = parent.getChildAdapterPosition(view);
                                if (childAdapterPosition == 0) {
                                    outRect.left = spacing * 4;
                                } else {
                                    outRect.left = BaseApplication.getDeviceWidth() * 25 / 750 ;
                                }

                                if (childAdapterPosition == dataList.get(position).getIcons().size() - 1) {
                                    outRect.right = spacing * 4;
                                } else {
                                    outRect.right = 0;
                                }
                            }
                        });
                        holder.listview.setHasFixedSize(true);
                        holder.listview.setNestedScrollingEnabled(false);

                        // A fresh adapter on each bind wraps this floor's icon list.
                        FloorProductListAdapter adapter = new FloorProductListAdapter(mContext, dataList.get(position).getIcons());

                        holder.listview.setAdapter(adapter);
                    }else {
                        holder.listview.setAdapter(null);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * With no list there are zero rows.
         */
        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor from
         * item_market_common_classify_floor_layout.
         */
        public class FloorListViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_sgjx_image)
            ImageView ivSgjxImage;
            @BindView(R.id.tv_sgjx_title)
            TextView tvSgjxTitle;
            @BindView(R.id.listview)
            RecyclerView listview;

            @BindView(R.id.content)
            LinearLayout content;
            public FloorListViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Small product cards for one floor's strip. Each card shows a square image, name and price,
     * and may also show an old price struck through, a delivery badge, a promotion tag, a stock
     * marker and pre-sale or promotion marks.
     */
    public class FloorProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        private List<MarketHomeClassifyData.FloorIconItem> dataList = null;

        public FloorProductListAdapter(Context context) {
            this.context = context;
        }

        public FloorProductListAdapter(Context context, List<MarketHomeClassifyData.FloorIconItem> dataList) {
            this.context = context;
            this.dataList = dataList;
        }


        public void setData(List<MarketHomeClassifyData.FloorIconItem> data) {
            this.dataList = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_small_layout, parent, false);
            FloorProductListAdapter.FloorProductListViewHolder viewHolder = new FloorProductListAdapter.FloorProductListViewHolder(view);
            return viewHolder;
        }

        /**
         * Each optional view is shown or hidden on every bind, so a recycled card does not keep
         * marks from its previous product. The stock marker shows when the sellable count is 0 or
         * less, and exceptions are caught and printed.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int pos) {
            try {
                if (holders != null && holders instanceof FloorProductListAdapter.FloorProductListViewHolder) {
                    final int position = pos;
                    FloorProductListAdapter.FloorProductListViewHolder holder = (FloorProductListAdapter.FloorProductListViewHolder) holders;
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The image box is square and shares its width with the card, at 200/750 of
                    // the screen width. On a 1080px screen that is 288px.
                    int width = BaseApplication.getDeviceWidth() * 200 / 750;
                    layoutParams1.width = width;
                    layoutParams1.height = width;
                    holder.rl_goods_image.setLayoutParams(layoutParams1);
                    holder.iv_goods_image.setTag(position);
                    Glide.with(mContext).load(dataList.get(position).getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4f))).into(holder.iv_goods_image);
                    ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.width = width;
                    holder.content.setLayoutParams(layoutParams2);
                    // Opens product detail with this item's linkTo, read at tap time. Unlike the
                    // hot-recommend grid, there is no check for an empty value.
                    holder.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, ProductDetailActivity.class)
                                    .putExtra("productId", dataList.get(position).getLinkTo()));
                        }
                    });
                    holder.tv_goods_name.setText(dataList.get(position).getName());
                    // Member price is shown with a ¥ prefix after formatting by disposFloatStr,
                    // unless it equals the placeholder literal, which is shown as is. The old
                    // price starts hidden and is turned on further down only when it qualifies.
                    holder.tv_price.setText(("暂无价格".equals(dataList.get(position).getMemberPrice())) ? "暂无价格" : "¥" + ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()));
                    holder.tv_price_old.setVisibility(View.GONE);

                    //配送图标处理

                    if(dataList.get(position).getDisProperCheckBoxGroup()!=null){

                        if(dataList.get(position).getDisProperCheckBoxGroup().equals("velocity")){

                            holder.tcp.setVisibility(View.VISIBLE);
                            holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));

                        }else if(dataList.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                            holder.tcp.setVisibility(View.VISIBLE);
                            holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));

                        }
                        else {
                            holder.tcp.setVisibility(View.GONE);
                        }

                    }else{
                        holder.tcp.setVisibility(View.GONE);
                    }

                    //标签处理
                    if(dataList.get(position).getPromotionRuleNameList()!=null&&dataList.get(position).getPromotionRuleNameList().size()>0){

                        holder.tvTag.setVisibility(View.VISIBLE);
                        holder.tvTag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
                    }else{
                        holder.tvTag.setVisibility(View.GONE);//标签
                    }

                    ((FloorProductListViewHolder) holder).product_state.setVisibility(dataList.get(position).getSellAbleCount()>0?View.GONE:View.VISIBLE);
                    //预售处理
                    if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {
                        ((FloorProductListViewHolder) holder).tx_article_tag.setVisibility(View.INVISIBLE);
                        ((FloorProductListViewHolder) holder).tx_tag.setVisibility(View.VISIBLE);
                        ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(View.VISIBLE);
                        ((FloorProductListViewHolder) holder).tx_tag.setBackgroundResource(R.mipmap.ys);
                        // Reached only when the pre-sale state is non-empty. By this point the
                        // article tag is invisible but keeps its space, and the corner image shows
                        // the ys mark. State "0" shows the starting-soon text, "3" and "4" hand
                        // the marks over to the promotion logo, and any other value, for example
                        // "1", shows the in-progress text.
                        switch (dataList.get(position).getPreSaleInfo().getState()) {
                            case "0":
                                //预售即将开始
                                ((FloorProductListViewHolder) holder).tx_product_desc.setText("预售即将开始");
                                ((FloorProductListViewHolder) holder).tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                                break;
                            // Hides the pre-sale corner and text. The text and colour set here
                            // stay hidden unless promotionLogo has a subscript, which then
                            // replaces the text. Without a promotionLogo, only the invisible
                            // article tag is left.
                            case "3":
                                //已结束，角标使用促销返回
                                ((FloorProductListViewHolder) holder).tx_tag.setVisibility(View.GONE);
                                ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(View.GONE);
                                ((FloorProductListViewHolder) holder).tx_product_desc.setText("已结束");
                                ((FloorProductListViewHolder) holder).tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                                // Each of the three marks shows only when its promotionLogo field
                                // is non-empty, and the logo image is loaded into the corner only
                                // in that case.
                                if (dataList.get(position).getPromotionLogo() != null) {
                                    ((FloorProductListViewHolder) holder).tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                                    ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                                    ((FloorProductListViewHolder) holder).tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                                    if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                                        Glide.with(mContext).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(((FloorProductListViewHolder) holder).tx_tag);
                                    }
                                    ((FloorProductListViewHolder) holder).tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                                    ((FloorProductListViewHolder) holder).tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                                }
                                break;
                            // Handled exactly like state "3".
                            case "4":
                                //预售结束，角标使用促销返回
                                ((FloorProductListViewHolder) holder).tx_tag.setVisibility(View.GONE);
                                ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(View.GONE);
                                ((FloorProductListViewHolder) holder).tx_product_desc.setText("已结束");
                                ((FloorProductListViewHolder) holder).tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                                if (dataList.get(position).getPromotionLogo() != null) {
                                    ((FloorProductListViewHolder) holder).tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                                    ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                                    ((FloorProductListViewHolder) holder).tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                                    if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                                        Glide.with(mContext).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(((FloorProductListViewHolder) holder).tx_tag);
                                    }
                                    ((FloorProductListViewHolder) holder).tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                                    ((FloorProductListViewHolder) holder).tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                                }
                                break;
                            // Keeps the ys corner, shows the description with the in-progress text
                            // and sets its background colour.
                            default:
                                //预售中
                                ((FloorProductListViewHolder) holder).tx_product_desc.setText("预售中");
                                ((FloorProductListViewHolder) holder).tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                                break;
                        }
                    } else {
                        //普通商品角标
                        if (dataList.get(position).getPromotionLogo() != null) {
                            ((FloorProductListViewHolder) holder).tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            ((FloorProductListViewHolder) holder).tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            // Products without a pre-sale state follow promotionLogo the same way
                            // as ended pre-sales. When there is no promotionLogo at all, the else
                            // branch hides all three marks.
                            if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(((FloorProductListViewHolder) holder).tx_tag);
                            }
                            ((FloorProductListViewHolder) holder).tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                            ((FloorProductListViewHolder) holder).tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                        } else {
                            ((FloorProductListViewHolder) holder).tx_tag.setVisibility(View.GONE);
                            ((FloorProductListViewHolder) holder).tx_product_desc.setVisibility(View.GONE);
                            ((FloorProductListViewHolder) holder).tx_article_tag.setVisibility(View.GONE);
                        }
                    }
                    // The old price appears only if the market price string is non-empty and not
                    // the placeholder, both prices parse as floats, and the member price is lower.
                    // For example, member "88" and market "99" show the formatted market price
                    // string struck through, while equal prices leave it hidden. The comparison
                    // uses getMarketPrice, but the displayed text comes from getMarketPriceString.
                    if (!TextUtils.isEmpty(dataList.get(position).getMarketPriceString()) && !"暂无价格".equals(dataList.get(position).getMarketPriceString())) {
                        String memberPrice = dataList.get(position).getMemberPrice();
                        String marketPriceString = dataList.get(position).getMarketPrice();
                        if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPriceString) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPriceString) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPriceString)) {
                            holder.tv_price_old.setVisibility(View.VISIBLE);
                            RxTextUtils.getBuilder(ToolUtils.disposFloatStr(dataList.get(position).getMarketPriceString())).setStrikethrough().into(holder.tv_price_old);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * With no list there are zero cards.
         */
        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }


        /**
         * Fields are filled by ButterKnife.bind in the constructor from item_goods_small_layout.
         */
        public class FloorProductListViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_goods_image)
            RelativeLayout rl_goods_image;
            @BindView(R.id.iv_goods_image)
            ImageView iv_goods_image;
            @BindView(R.id.tv_goods_name)
            TextView tv_goods_name;
            @BindView(R.id.tv_price)
            TextView tv_price;
            @BindView(R.id.tv_price_old)
            TextView tv_price_old;
            @BindView(R.id.content)
            RelativeLayout content;
            @BindView(R.id.product_state)
            ImageView product_state;
            @BindView(R.id.tx_tag)
            ImageView tx_tag;
            @BindView(R.id.tx_product_desc)
            TextView tx_product_desc;
            @BindView(R.id.tx_article_tag)
            TextView tx_article_tag;
            @BindView(R.id.tv_tag)
            TextView tvTag;
            @BindView(R.id.tcp)
            LinearLayout tcp;
            @BindView(R.id.tcps)
            ImageView tcps;



            public FloorProductListViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
