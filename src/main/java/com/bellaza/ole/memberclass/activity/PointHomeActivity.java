/*
 * Builds and runs a points mall home screen: a RecyclerView of floors assembled from a page
 * configuration response, a member points balance, a cart badge, a rotating search hint, and a
 * paged list of points goods with a pinned filter bar. onCreate binds the views, initView
 * registers one delegate adapter per floor type, and initData starts the cart, page and points
 * requests. The page response reaches pressData, which turns each component key into NewFloorItem
 * entries through chains of gate helpers (date window, channel list, delivery type and position)
 * that end in a builder method. pressData always appends the goods channel item, which
 * getPointGoods fills later, and a closing item of type 100. Click handlers and pull callbacks
 * write the shared fields pageNum, type, i, startPoint, endPoint, isAllPoint and productsList, and
 * getPointGoods reads them when it builds its request.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.adapter.HomeEndAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeCouponAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsChannelAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeTopAdapter;
import com.bellaza.ole.memberclass.model.CouponListResponse;
import com.bellaza.ole.memberclass.model.CouponTypesBean;
import com.bellaza.ole.memberclass.model.SearchPointGoodsResponseData;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.NewProductInfoData;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.NewVerticalScrollTextView;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.SyncHorizontalScrollView;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointHomeActivity extends BaseActivity implements PointHomeProductsChannelAdapter.OnChannelGoodsListener, MarketBannerAdapter.marketBannermCallBack, PointHomeCouponAdapter.couponmCallBack {

    @BindView(R.id.title_back_btn)
    ImageView  titleBackBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Pinned copy of the filter bar. The scroll listener shows or hides it, and the two point tab
     * click listeners do nothing unless it is VISIBLE.
     */
    @BindView(R.id.title)
    LinearLayout title;
    /**
     * First point tab, which stands for type 0. Its hint image is VISIBLE and its text takes
     * c_ab6e1f while it is selected.
     */
    @BindView(R.id.point_hint)
    ImageView pointHint;
    @BindView(R.id.point_txt)
    TextView pointTxt;
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    /**
     * Second point tab, which stands for type 1, styled in the opposite way to the first tab by
     * ChannelTypeGoods and OnChannelTypeGoodsClick.
     */
    @BindView(R.id.point_two_hint)
    ImageView pointTwoHint;
    @BindView(R.id.point_two_txt)
    TextView pointTwoTxt;
    @BindView(R.id.point_two_layout)
    LinearLayout pointTwoLayout;
    /**
     * Pull layout. refresh reloads page one and loadMore asks for the next goods page.
     * getPointHome's callbacks close both indicators, and getPointGoods closes only the refresh
     * indicator.
     */
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    /**
     * Rotating hint text filled by getSearchContent. Its click listener opens the search screen
     * with the tapped hint or with an empty key.
     */
    @BindView(R.id.et_search_hint)
    NewVerticalScrollTextView etSearchHint;
    /**
     * Shows the available points returned by getMemberPoint. Tapping it opens
     * IntegralDetailActivity.
     */
    @BindView(R.id.point)
    TextView point;
    /**
     * Cart badge. This class only switches it between VISIBLE and INVISIBLE and never sets its
     * text.
     */
    @BindView(R.id.tx_cart_num)
    TextView txCartNum;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.order_list)
    TextView tvrderList;
    /**
     * Ten price range buttons of the pinned bar. Index 0 to 9 matches the position given to
     * ChannelGoods and to the adapter. Buttons seven to ten are GONE while type is 0.
     */
    @BindView(R.id.button_one)
    RelativeLayout buttonOne;
    @BindView(R.id.button_two)
    RelativeLayout buttonTwo;
    @BindView(R.id.button_three)
    RelativeLayout buttonThree;
    @BindView(R.id.button_four)
    RelativeLayout buttonFour;
    @BindView(R.id.button_five)
    RelativeLayout buttonFive;
    @BindView(R.id.button_six)
    RelativeLayout buttonSix;
    @BindView(R.id.button_seven)
    RelativeLayout buttonSeven;
    @BindView(R.id.button_eight)
    RelativeLayout buttonEight;
    @BindView(R.id.button_nine)
    RelativeLayout buttonNine;
    @BindView(R.id.button_ten)
    RelativeLayout buttonTen;
    /**
     * Labels of the ten buttons. ChannelGoods and OnChannelGoodsClick rewrite them from type: six
     * labels for type 0 and ten for any other type.
     */
    @BindView(R.id.button_one_title)
    TextView buttonOneTitle;
    @BindView(R.id.button_two_title)
    TextView buttonTwoTitle;
    @BindView(R.id.button_three_title)
    TextView buttonThreeTitle;
    @BindView(R.id.button_four_title)
    TextView buttonFourTitle;
    @BindView(R.id.button_five_title)
    TextView buttonFiveTitle;
    @BindView(R.id.button_six_title)
    TextView buttonSixTitle;
    @BindView(R.id.button_seven_title)
    TextView buttonSevenTitle;
    @BindView(R.id.button_eight_title)
    TextView buttonEightTitle;
    @BindView(R.id.button_nine_title)
    TextView buttonNineTitle;
    @BindView(R.id.button_ten_title)
    TextView buttonTenTitle;
    /**
     * Selection marks. After a highlight for positions 0 to 9, exactly one is VISIBLE and the
     * other nine are INVISIBLE.
     */
    @BindView(R.id.button_one_image)
    ImageView buttonOneImg;
    @BindView(R.id.button_two_image)
    ImageView buttonTwoImg;
    @BindView(R.id.button_three_image)
    ImageView  buttonThreeImg;
    @BindView(R.id.button_four_image)
    ImageView buttonFourImg;
    @BindView(R.id.button_five_image)
    ImageView buttonFiveImg;
    @BindView(R.id.button_six_image)
    ImageView buttonSixImg;
    @BindView(R.id.button_seven_image)
    ImageView  buttonSevenImg;
    @BindView(R.id.button_eight_image)
    ImageView buttonEightImg;
    @BindView(R.id.button_nine_image)
    ImageView buttonNineImg;
    @BindView(R.id.button_ten_image)
    ImageView buttonTenImg;
    /**
     * Horizontal scroller of the pinned bar. OnChannelGoodsClick links it to the adapter's
     * scroller through setScrollView.
     */
    @BindView(R.id.scrollView)
    SyncHorizontalScrollView syncHorizontalScrollView;


    /**
     * First visible adapter position last seen by the scroll listener. It starts at 0 and lets the
     * listener skip work when a scroll does not change the top row.
     */
    private int mCurrentPosition = 0;
    /**
     * Scratch wrapper that the pressData branches and PictureInfoData reassign. TitleImgDetailData
     * writes its floor into whatever instance this field holds, so the titleImg branch assigns a
     * fresh one just before it calls TitleImgData.
     */
    private MarketIndexDataResopnse.TemplateBean iconBean; //新版楼层类型数据
    /**
     * Scratch image holder that TitleImgDetailData reassigns for each entry. The value left here
     * after a call is the last image built.
     */
    private MarketIndexDataResopnse.ImagesBean imagesBean; //轮播图片
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean; //楼层图片
    /**
     * Scratch template data that the imgNav branch and PictureInfoData reassign before they wrap
     * it in iconBean.
     */
    private MarketIndexDataResopnse.TemplateData templateData;
    /**
     * The one channel goods delegate. It is kept in a field so that pressData can hand it the
     * channel item with setAdver and the listeners can call pointChannelTypeGoods and
     * pointChannelOneTypeGoods on it.
     */
    private PointHomeProductsChannelAdapter adapters; //首页推荐商品
    /**
     * Scratch link holder, rebuilt for each image entry by TitleImgDetailData and PictureInfoData.
     */
    private NewOleLinkToBean mOleLinkToBean;
    private MarketIndexDataResopnse.navListDataBean navListDataBean;
    /**
     * Multi-delegate adapter behind recyclerView. Each NewFloorItem's type picks which registered
     * delegate binds it.
     */
    private NewFloorAdapter mAdapter;
    /**
     * Image list used by the titleImg branch. The slide branch declares a local list with the same
     * name, which hides this field inside that branch.
     */
    private List<MarketIndexDataResopnse.ImagesBean> bannerList;
    /**
     * Current hint list. The search click handler reads its first entry and indexes it with the
     * tapped position.
     */
    private List<String> titleLists;
    private MarketIndexDataResopnse.FlashSaleBannerBean flashSaleBannerBean;
    /**
     * Navigation entries of the imgNav component being built. pressData replaces it with a new
     * list before each TopData call, because TopInfoData only appends to this field.
     */
    private List<MarketIndexDataResopnse.navListDataBean> navList;
    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;
    private MarketIndexDataResopnse.ProductBean productBean;
    /**
     * The list last handed to mAdapter. The scroll listener compares the first visible position
     * with its size, and while it is null the listener never changes the pinned bar.
     */
    private List<NewFloorItem> newList;
    /**
     * Last position received from any click. The switch statements use it as their selector, and
     * it is passed to the channel adapter's constructor while still 0.
     */
    private int i = 0;
    /**
     * Shop id read at the start of each getPointHome. An empty value means no page request is
     * sent.
     */
    private String enterShopCode;
    private List<NewProductInfoData> products;
    /**
     * Range bounds sent with getPointGoods. Both are 0 for the first button. OnChannelGoodsClick
     * sets them per button, for example type 0 and position 2 give 2501 and 5000.
     */
    private int startPoint = 0;
    private int endPoint = 0;
    /**
     * Flag sent with getPointGoods. OnChannelTypeGoodsClick sets it to true for the first tab and
     * to false for the second.
     */
    private  boolean isAllPoint = true;
    /**
     * Set true by the tab and button handlers and set back to false once a page response passes
     * the checks in getPointHome.
     */
    private  boolean isFirst = false;

    /**
     * Banner delegate callback. It paints the dot of the selected page with main_color and leaves
     * the other dots as they are.
     */
    @Override
    public void banneronPageSelected( int position ,ImageView dotImageView) {
        dotImageView.setBackground( getResources().getDrawable( R.color.main_color ) );
    }

    /**
     * Member snapshot taken in initData. getMemberPoint reads member_no from it, so the points
     * shown belong to the member seen at the latest initData.
     */
    private MemberinfoBean memberinfoBean;
    private List<CouponTypesBean> couponTypes;

    /**
     * Coupon delegate callback. It reloads the whole screen through initData, which means city,
     * cart badge, page floors and points.
     */
    @Override
    public void couponSelected() {
        initData();
    }

    /**
     * Layout resource for this screen. Every id bound above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_home;
    }

    /**
     * ButterKnife.bind must come first, because initView, initData and initListener all use the
     * bound views. The listeners are attached after the first requests have been started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public interface OnPointHomeChannelGoodsListener{
        void OnPointHomeChannelGoodsClick(int position);
    }

    /**
     * String event handler. A null message returns at once, and any message that matches none of
     * the three branches is ignored.
     */
    @Override
    public void eventBus( String  msg) {
        if( msg == null ){
            return;
        }
        // A shop switch reloads everything. addCarSuccess only makes the badge visible without
        // asking for the count. event_refresh_cart asks the server for the count again.
        if( "event_enter_shop_success".equals(msg)){
            //切换门店重新请求数据
            onEnterShop();
        } else if( "addCarSuccess".equals( msg )){
            txCartNum.setVisibility(View.VISIBLE);
        } else if( msg.equals( "event_refresh_cart" ) ){
            getCartCount();
        }
    }

    /**
     * Runs after a shop switch. It updates the city label, posts new_event_market_refresh_data for
     * other subscribers, and reloads this screen.
     */
    private void onEnterShop() {
        // An empty location name shows an empty label here, whereas initData keeps the old text in
        // that case.
        tvCity.setText( TextUtils.isEmpty( BaseApplication.getInstance().fetchLocationName() ) ? "" : BaseApplication.getInstance().fetchLocationName() );
        EventBus.getDefault().post("new_event_market_refresh_data");
        initData();
    }

    /**
     * Builds the adapter chain once. Only floor types registered here can be shown, and the
     * channel delegate instance is also kept in the adapters field.
     */
    private void initView() {

        // The channel adapter gets this activity both as context and as its click listener,
        // together with i (still 0) and the pinned scroller.
        adapters = new PointHomeProductsChannelAdapter(this,this, i,syncHorizontalScrollView);
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        // Load more is turned on, and each pull-up runs loadMore in initListener.
        pull_layout.setCanLoadMore( true );
        // Registration order follows the page layout: banner, coupons, navigation, pictures,
        // product rows, big title images, the channel goods list and the end item.
        mAdapter = new NewFloorAdapter( this );
        mAdapter.addDelegate( new MarketBannerAdapter( this,this,1  ) );
        mAdapter.addDelegate( new PointHomeCouponAdapter( this,this ) );
        mAdapter.addDelegate( new PointHomeTopAdapter( this ) );
        mAdapter.addDelegate( new MarketAdverAdapter( this ) );
        mAdapter.addDelegate( new PointHomeProductsAdapter( this ));
        mAdapter.addDelegate( new PointHomeProductsTwoAdapter( this ));
        mAdapter.addDelegate( new PointHomeBigOneAdapter( this ));
        mAdapter.addDelegate( new PointHomeBigTwoAdapter( this ));
        mAdapter.addDelegate( new PointHomeBigThreeAdapter( this ));
        mAdapter.addDelegate( adapters );
        mAdapter.addDelegate( new HomeEndAdapter( this ) );
        recyclerView.setAdapter( mAdapter );

    }

    /**
     * Starts the three loads of the screen. They run on their own and do not depend on each
     * other's results.
     */
    private void initData() {
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        // The city label is overwritten only when a location name exists. An empty name keeps
        // whatever text the label already shows.
        if( !StringUtils.isNullOrEmpty( BaseApplication.getInstance().fetchLocationName() ) ){
            tvCity.setText( "" + BaseApplication.getInstance().fetchLocationName() );
        }
        getCartCount();
        getPointHome(true);
        getMemberPoint(  );
    }

    /**
     * 获取会员积分信息
     */
    private void getMemberPoint() {
        // No member or an empty member_no sends no request, and the points text keeps its previous
        // value.
        if( memberinfoBean == null || TextUtils.isEmpty( memberinfoBean.member_no ) ){
            return;
        }

        // Points are looked up by member number. Only onSuccess changes the view.
        ServiceManger.getInstance().getMemberPoint( memberinfoBean.member_no, new BaseRequestCallback<PointInfoResponse>() {
            @Override
            public void onSuccess( PointInfoResponse result ) {
                // Only state code 200 updates the text. Null data leaves it unchanged, and an
                // empty available_points value shows "0".
                if( result.getState_code() == 200 ){
                    if( result.getData() == null ){
                        return;
                    }
                    if( !StringUtils.isNullOrEmpty( result.getData().getAvailable_points() ) ){
                        point.setText( result.getData().getAvailable_points() );
                    } else {
                        point.setText( "0" );
                    }
                }
            }

            @Override
            public void onSubscribe( Disposable d ) {

            }
        } );
    }

    /**
     * Loads the page configuration for the current shop. isRefresh is passed on to pressData and
     * then to getPointGoods, where it decides whether the goods list is cleared or extended.
     */
    private void getPointHome( boolean isRefresh){
        // The shop id is read fresh on each call, so a shop switch followed by initData requests
        // the new shop.
        enterShopCode =  BaseApplication.getInstance().fetchEnterShopId();
        if( !StringUtils.isNullOrEmpty(enterShopCode  )){
            ServiceManger.getInstance().getNewPointHome( enterShopCode  , new BaseRequestCallback<NewMarketResopnse>() {
                @Override
                public void onStart() {
                    // The progress dialog opens when the request starts. Both onSuccess and onEnd
                    // dismiss it.
                    showProgressDialog("请求中...", null);
                }

                @Override
                public void onSuccess( NewMarketResopnse result ) {
                    // The dialog and both pull indicators are closed before the result is looked
                    // at, so they close even when the result is rejected.
                    dismissProgressDialog();
                    if( pull_layout != null ){
                        pull_layout.finishRefresh();
                        pull_layout.finishLoadMore();
                    }

                    // Every level down to the component list must be non-null. Any gap shows the
                    // server message as a toast and leaves the current floors in place.
                    if( result != null &&  200 == result.getState_code() && result.getData() != null
                            && result.getData().getPage_conf() != null && result.getData().getPage_conf().getComponents() != null ){
                        pressData( result,isRefresh ); //处理首页请求到的数据
                        isFirst = false;
                    }else {
                        ToastUtil.showToast("" + result.getMessage());
                    }
                }

                // Repeats the cleanup from onSuccess, so a request that ends through onEnd also
                // leaves the dialog and indicators closed.
                @Override public void onEnd() {
                    super.onEnd();
                    dismissProgressDialog();
                    if( pull_layout != null ){
                        pull_layout.finishRefresh();
                        pull_layout.finishLoadMore();
                    }
                }
                @Override public void onSubscribe( Disposable d ) {
                }
            } );
        }else {
            // Without a shop id no request is sent, both pull indicators are closed, and a load
            // more does not advance the page.
            if( !isRefresh ){
                pageNum = pageNum - 1;
            }
            if(pull_layout != null){
                pull_layout.finishRefresh();
                pull_layout.finishLoadMore();
            }
        }
    }

    /**
     * Accumulates goods pages for the channel item. A refresh clears it and a load more appends to
     * it. The same list object is set as the item's data, so later additions appear after
     * notifyDataSetChanged.
     */
    private List<NewProductInfoData> productsList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Holder last received from a channel adapter click. It is passed back to the adapter by the
     * listeners and is null until the first click.
     */
    private PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder viewHolder;
    /**
     * 1-based page index for getPointGoods. Refresh and every filter click reset it to 1, and
     * loadMore raises it by one before the request.
     */
    private  int pageNum = 1;
    /**
     * Page size sent with getPointGoods: 30 goods per page.
     */
    private  int pageShowNum = 30;
    /**
     * Selects the label set and the price ranges: 0 gives six buttons with wide ranges, any other
     * value gives ten buttons. It is set from the tab position and from the two point tab layouts.
     */
    private int type = 0;

    /**
     * Rebuilds the whole floor list from one page response and hands it to mAdapter. Any exception
     * thrown inside is caught with an empty handler, and the adapter then keeps the list it showed
     * before.
     */
    private void pressData( NewMarketResopnse data ,boolean isRefresh) {
        try{
            List<NewFloorItem>  list = new ArrayList<>();
            list.clear();

            // Counts slide entries across all slide components, including entries that the gates
            // later drop. Each call receives the running count, so three entries in the first
            // slide component get sizes 1, 2 and 3.
            int bannerCount = 0;
            if( data.getData() != null && data.getData().getPage_conf() != null ){
                // Hints are updated before the components are read, so they change even when no
                // floor is built.
                getSearchContent( data );

                if( data.getData().getPage_conf().getComponents() != null ) { //处理新加的楼层接口的数据
                    // An empty component list builds no floors, but the goods channel item and the
                    // end item are still appended below.
                    if( data.getData().getPage_conf().getComponents() == null || data.getData().getPage_conf().getComponents().size() <= 0 ){
                        //继续添加商品列表
                    } else {
                        // Each component's key picks a branch. Keys that match none are skipped,
                        // and the floors keep the order of the components.
                        for( int i = 0; i < data.getData().getPage_conf().getComponents().size(); i++ ){
                            NewMarketComponentsData templateBean = data.getData().getPage_conf().getComponents().get( i );
                            Log.e("积分商城楼层:" + templateBean.getKey() );

                            // slide: one banner item per component, holding every entry that
                            // passes BannerData's gates.
                            if( "slide".equals( templateBean.getKey() ) ){
                                if( templateBean.getData() == null || templateBean.getData().size() <= 0 ){
                                    //继续添加商品列表
                                }else {
                                    NewFloorItem mBannerItem = new NewFloorItem();
                                    List<MarketIndexDataResopnse.ImagesBean> bannerList = new ArrayList<>(); //首页轮播图片
                                    for( int j = 0; j< templateBean.getData().size(); j++ ){     //轮播图片
                                        // Sets the same type on each pass, so the item has the
                                        // banner type whenever at least one entry exists.
                                        mBannerItem.setType( MarketBannerAdapter.MARKET_BANNER_ID );
                                        bannerCount++;
                                        // Entries with no channel list, or whose channel list
                                        // fails StringUtils.useList with 3, go through BannerData.
                                        // Entries for which useList returns true are skipped.
                                        if( templateBean.getData().get( j ).getChannel() == null || templateBean.getData().get( j ).getChannel().size() <= 0 ){
                                            BannerData(templateBean,  bannerCount, bannerList, j);
                                        } else {
                                            if( StringUtils.useList( templateBean.getData().get( j ).getChannel(),3 ) ){
                                            }else {
                                                BannerData(templateBean,  bannerCount, bannerList, j);
                                            }
                                        }
                                    }
                                    // A slide component whose entries were all filtered out adds
                                    // no item at all.
                                    if( bannerList.size() > 0 ){
                                        mBannerItem.setData( bannerList );
                                        list.add( mBannerItem );
                                    }
                                }
                            }else if( "couponCenter".equals( templateBean.getKey() ) ){
                                NewFloorItem couponCenterAdver = new NewFloorItem(  );
                                couponCenterAdver.setType( PointHomeCouponAdapter.MARKET_FLASH_SALE_FOUR_ID );
                                couponTypes = new ArrayList<>(  );
                                // For a guest this call starts LoginActivity during page building,
                                // so each page load that has this component opens the login
                                // screen.
                                getCouponList( couponCenterAdver );
                                list.add( couponCenterAdver );
                            }   else if( "imgNav".equals( templateBean.getKey() ) ){   //新增导航入口接口
                                if( templateBean.getData() == null || templateBean.getData().size() <= 0 ){
                                    //继续添加商品列表
                                }else {
                                    NewFloorItem cBaseAdapter = new NewFloorItem(  );
                                    // A new list for each component, because TopInfoData appends
                                    // to the navList field.
                                    navList = new ArrayList<>(  );
                                    cBaseAdapter.setType( PointHomeTopAdapter.MARKET_TOP_ID );

                                    // With both dates set, entries are added only when
                                    // Morethanpredate is false for the start and true for the end.
                                    // With a date missing, there is no window check.
                                    if( templateBean.getDatePicker() != null && !StringUtils.isNullOrEmpty( templateBean.getDatePicker().getStart() ) && !StringUtils.isNullOrEmpty( templateBean.getDatePicker().getEnd() ) ){
                                        if( !DateTimeUtil.Morethanpredate( templateBean.getDatePicker().getStart() ) && DateTimeUtil.Morethanpredate( templateBean.getDatePicker().getEnd() )  ){
                                            TopData( templateBean );
                                        }
                                    }else {
                                        TopData( templateBean );
                                    }

                                    iconBean = new MarketIndexDataResopnse.TemplateBean(  );
                                    templateData = new MarketIndexDataResopnse.TemplateData(  );
                                    templateData.setNavDataList( navList );
                                    iconBean.setData( templateData );
                                    cBaseAdapter.setData( iconBean );

                                    // A navigation component with no surviving entries adds
                                    // nothing.
                                    if( navList.size() > 0 && null != cBaseAdapter.getData()){
                                        list.add(cBaseAdapter);
                                    }
                                }
                            }   else if( "pictures".equals( templateBean.getKey() ) ){    //1、2、3楼层图片接口
                                if( templateBean.getData() == null || templateBean.getData().size() <= 0 ){
                                    //继续添加商品列表
                                }else {
                                    for( int j = 0; j< templateBean.getData().size(); j++ ){
                                        NewFloorItem floorItem = new NewFloorItem();
                                        floorItem.setType( MarketAdverAdapter.MARKET_ADVER_ID );
                                        PictureData( templateBean,floorItem,j );
                                        // PictureData sets data only when the entry passes its
                                        // gates, so a null data marks an entry that was filtered
                                        // out and is dropped here.
                                        if( floorItem.getData() != null ){
                                            list.add( floorItem );
                                        }
                                    }
                                }
                            }else if( "imageAds".equals( templateBean.getKey() ) ) {     //本地推荐楼层

                                if( templateBean.getGoods() == null  ){
                                    //继续添加商品列表
                                } else {
                                    NewFloorItem giftAreaAdapter = new NewFloorItem();
                                    // A showType of "carousel", or an empty one, gives
                                    // POINT_HOME_PRODUCTS. Any other non-empty value gives
                                    // PointHomeProductsTwoAdapter.POINT_HOME_BIG_TWO.
                                    if( !StringUtils.isNullOrEmpty( templateBean.getShowType() ) ){
                                        if( templateBean.getShowType().equals( "carousel" ) ){
                                            giftAreaAdapter.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                                        } else {
                                            giftAreaAdapter.setType(PointHomeProductsTwoAdapter.POINT_HOME_BIG_TWO);
                                        }
                                    } else {
                                        giftAreaAdapter.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                                    }

                                    MarketIndexDataResopnse.FlashSaleBannerBean giftBannerBean = new MarketIndexDataResopnse.FlashSaleBannerBean();
                                    NewOleLinkToBean giftLinkToBean = new NewOleLinkToBean(  );
                                    ArrayList<MarketIndexDataResopnse.ProductBean> giftProductList = new ArrayList<>();
                                    MarketIndexDataResopnse.TemplateBean giftTemplateBean = new MarketIndexDataResopnse.TemplateBean();
                                    MarketIndexDataResopnse.TemplateData giftTemplateData = new MarketIndexDataResopnse.TemplateData();
                                    // Starts asynchronous requests that append to giftProductList.
                                    // The list is still empty when the item is added and fills in
                                    // as each response calls notifyDataSetChanged.
                                    GoodsData( templateBean,giftProductList );
                                    // The component link prefers the id over spu_code and name
                                    // over page_name, which is the reverse of the order used for
                                    // banner and titleImg entries.
                                    if( templateBean.getLink() != null ){
                                        giftLinkToBean.setPageType( templateBean.getLink().getType() );
                                        if( templateBean.getLink().getData() != null ){
                                            if( templateBean.getLink().getData().getId() != null ){
                                                giftLinkToBean.setValue( templateBean.getLink().getData().getId() );
                                            }else {
                                                if( !StringUtils.isNullOrEmpty( templateBean.getLink().getData().getSpu_code() ) ){
                                                    giftLinkToBean.setValue( templateBean.getLink().getData().getSpu_code() );
                                                }
                                            }

                                            if( !StringUtils.isNullOrEmpty( templateBean.getLink().getData().getPage() ) ){
                                                giftLinkToBean.setPage( templateBean.getLink().getData().getPage() );
                                            }

                                            if( templateBean.getLink().getData().getName() != null ){
                                                giftLinkToBean.setTitle( templateBean.getLink().getData().getName() );
                                            }else {
                                                giftLinkToBean.setTitle( templateBean.getLink().getData().getPage_name() );
                                            }

                                            if( templateBean.getLink().getData().getStore_id() != null ){
                                                giftLinkToBean.setStore_id( templateBean.getLink().getData().getStore_id() );
                                            }
                                        }
                                        giftTemplateData.setNewLinkTo( giftLinkToBean );
                                    }
                                    giftBannerBean.setImgUrl( templateBean.getBackgroundImage() );
                                    giftTemplateData.setProductList( giftProductList );
                                    giftTemplateData.setBanner( giftBannerBean  );
                                    giftTemplateBean.setData( giftTemplateData );

                                    giftAreaAdapter.setData( giftTemplateBean );

                                    // The item is added only when the background image is
                                    // non-empty. Without it the row is dropped, although its goods
                                    // requests still run.
                                    if( !StringUtils.isNullOrEmpty( giftBannerBean.getImgUrl() ) && null != giftAreaAdapter.getData()){
                                        list.add( giftAreaAdapter );
                                    }
                                }
                            }   else if( "titleImg".equals( templateBean.getKey() ) ){    //新手楼层接口
                                if( templateBean.getData() == null || templateBean.getData().size() <= 0 ){
                                    //继续添加商品列表
                                }else {
                                    NewFloorItem mBannerItem = new NewFloorItem();
                                    if( templateBean.getShowStyle() == 1 ){
                                        mBannerItem.setType( PointHomeBigOneAdapter.POINT_HOME_BIG_ONE );
                                    }else if( templateBean.getShowStyle() == 2 ){
                                        mBannerItem.setType( PointHomeBigTwoAdapter.POINT_HOME_BIG_TWO );
                                    }else if( templateBean.getShowStyle() ==3 ) {
                                        mBannerItem.setType(PointHomeBigThreeAdapter.POINT_HOME_BIG_THREE);
                                    }else {
                                        mBannerItem.setType( PointHomeBigOneAdapter.POINT_HOME_BIG_ONE );
                                    }

                                    // The field list and a fresh iconBean are set up first,
                                    // because TitleImgDetailData fills that list and writes the
                                    // floor into the field.
                                    bannerList = new ArrayList<>(); //首页轮播图片
                                    iconBean = new MarketIndexDataResopnse.TemplateBean(  );
                                    TitleImgData( templateBean,bannerList );
                                    mBannerItem.setData(iconBean);
                                    // Added only when at least one image survived the date,
                                    // channel and position gates.
                                    if( mBannerItem.getData() !=null && bannerList.size() > 0 ){
                                        list.add(mBannerItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The goods channel item is always appended, even when the response had no usable
            // components.
            NewFloorItem pointListAdapter = new NewFloorItem();
            pointListAdapter.setType( PointHomeProductsChannelAdapter.POINT_HOME_PROCUCTS_CHANNEL );
            // Gives the channel adapter the item and the floor list before the goods request fills
            // the item.
            adapters.setAdver( pointListAdapter ,list );
            // With isRefresh false, as from loadMore, the floors are rebuilt but productsList
            // keeps the earlier pages and the next page is appended to it.
            getPointGoods(pointListAdapter, list, isRefresh);
            list.add( pointListAdapter );


            // Closing item of type 100, always last. The scroll listener's last-two-items check
            // counts it.
            NewFloorItem mBanners = new NewFloorItem();
            mBanners.setType( 100);
            list.add( mBanners );
            // Stored for the scroll listener before the adapter receives the same list.
            newList = list;
            if( mAdapter != null ){
                mAdapter.setDataItems( list );
            }
        } catch ( Exception e ){

        }

    }

    /**
     * Fills the coupon item. A guest is sent to LoginActivity, while a member without a bound card
     * or without a member number gets no request. In each of these cases the item keeps null data.
     */
    private void getCouponList( final NewFloorItem couponCenterAdver ) {
        if( !MemberUtils.isLogin() ){
            mContext.startActivity( new Intent( mContext, LoginActivity.class ) );
            return;
        }

        if( !MemberUtils.isBindCard( mContext ) ){
            return;
        }

        if( StringUtils.isNullOrEmpty( MemberUtils.fetchMemberNo() ) ){
            return;
        }

        // The body is sent as JSON: page 1 with up to 100 coupons, filtered to the current shop
        // only.
        Map<String, Object> map = new HashMap<>();
        List<String> shopList = new ArrayList<>();
        shopList.add( BaseApplication.getInstance().fetchEnterShopId() );
        map.put("page", "1");
        map.put("prePage", "100");
        map.put("orderType", "1");
        map.put( "memberId", MemberUtils.fetchMemberNo() );
        map.put("shopList", shopList);
        map.put("needPoint", "Y");
        map.put("printTouchPoint", "OLE_APP");
        map.put("allowGiven", "0");

        ServiceManger.getInstance().searchCounpsList(  new Gson().toJson( map ) , new BaseRequestCallback<CouponListResponse>() {
            @Override
            public void onSubscribe( Disposable d ) {

            }

            @Override
            public void onSuccess( CouponListResponse result ) {
                if( result == null ){
                    return;
                }

                // Only stateCode 0 with a non-empty list sets data on the item. Any other result
                // leaves it unchanged but still refreshes the adapter.
                if( result.getStateCode() == 0 && result.getData() != null && result.getData().getCouponTypes() != null && result.getData().getCouponTypes().size() > 0 ){
                    couponTypes = result.getData().getCouponTypes();
                    couponCenterAdver.setData( couponTypes );
                }
                mAdapter.notifyDataSetChanged();
            }

            // A failure shows a toast and leaves the item without data.
            @Override
            public void onFailed( String message ) {
                super.onFailed( message );
                ToastUtil.showToast( "领券失败，请稍后再试！" );
            }
        } );
    }

    /**
     * 获取推荐商品
     */
    private void getPointGoods(final NewFloorItem itemAdapterAdver, final List<NewFloorItem> itemlLists,final boolean isRefresh) {
        // No shop id means no request. The channel item keeps its previous data and no indicator
        // is closed here.
        if( StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchEnterShopId() ) ){
            return;
        }

        // The filter fields are read when the call is made, so a click handler must set
        // startPoint, endPoint, isAllPoint and pageNum before calling this method.
        ServiceManger.getInstance().getPonitGoods(  BaseApplication.getInstance().fetchEnterShopId(), pageNum, pageShowNum, BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),  startPoint, endPoint,isAllPoint, new BaseRequestCallback<SearchPointGoodsResponseData>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SearchPointGoodsResponseData result) {
                if( mDialog != null ){
                    mDialog.dissmissDialog();
                }

                // Only the returncode "00000" is handled. Any other result shows the server
                // message as a toast.
                if( result != null && "00000".equals( result.getReturncode() )) {

                    if( result.getData() != null && result.getData().getItems() != null && result.getData().getItems().size() > 0 ){
                        // Refresh replaces the list and load more extends it. For example, page 1
                        // with 30 items followed by page 2 with 12 items leaves 42.
                        if( isRefresh ){
                            productsList.clear();
                        }
                        productsList.addAll( result.getData().getItems() );

                        itemAdapterAdver.setData( productsList );
                    }else {
                        if( isRefresh ){
                            productsList.clear();
                        }
                        if( productsList != null && productsList.size() > 0){
                            itemAdapterAdver.setData( productsList );
                        }else {
                            itemAdapterAdver.setData( new ArrayList<NewProductInfoData>() );
                        }
                    }

                    // The whole adapter is redrawn, because the item's data list is updated in
                    // place.
                    mAdapter.notifyDataSetChanged();

                }else {
                    ToastUtil.showToast("" + result.getMessage());
                }
            }
            // Closes only the refresh indicator. The load more indicator is closed by the
            // callbacks of getPointHome.
            @Override
            public void onEnd() {
                super.onEnd();
                if( mDialog != null ){
                    mDialog.dissmissDialog();
                }

                if( pull_layout != null ){
                    pull_layout.finishRefresh();
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * 处理热词
     */
    private void getSearchContent( NewMarketResopnse data){

        // Hints come from the page props searchWord, split by StringUtils.stringToList. Without it
        // the single hint "请输入商品名称" is used, which the search click handler treats as an empty
        // key.
        titleLists = new ArrayList<>(  );
        if( data.getData().getPage_conf().getPageProps() != null && !StringUtils.isNullOrEmpty( data.getData().getPage_conf().getPageProps().getSearchWord() ) ){
            titleLists = StringUtils.stringToList( data.getData().getPage_conf().getPageProps().getSearchWord() );
        }else {
            titleLists = StringUtils.stringToList( "请输入商品名称" );
        }

        // Scrolling is stopped before the list is replaced and then started again with the new
        // hints.
        etSearchHint.stopScroll();
        etSearchHint.setList( titleLists );
        etSearchHint.startScroll();
    }

    /**
     * 处理页面标题  titleImg
     */
    public void TitleImgData( NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ImagesBean> bannerList ) {
        // Date gate for titleImg. With both start and end set, the floor passes only when
        // Morethanpredate is false for the start and true for the end. With either missing, there
        // is no gate.
        if( templateBean.getDatePicker() != null && !StringUtils.isNullOrEmpty( templateBean.getDatePicker().getStart() )
                && !StringUtils.isNullOrEmpty( templateBean.getDatePicker().getEnd() ) ){
            if( !DateTimeUtil.Morethanpredate( templateBean.getDatePicker().getStart() )
                    && DateTimeUtil.Morethanpredate( templateBean.getDatePicker().getEnd() )  ){
                TitleImgListData(  templateBean,bannerList );
            }
        }else {
            TitleImgListData(  templateBean,bannerList );
        }
    }

    /**
     * Channel gate. An empty channel list passes. A non-empty list passes only when
     * StringUtils.useList with 3 returns false, and when it returns true nothing is added.
     */
    public void TitleImgListData( NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ImagesBean> bannerList ) {
        if( templateBean.getChannel() == null || templateBean.getChannel().size() <= 0 ){
            TitleImgInfoData(  templateBean,bannerList );
        }else {
            if( StringUtils.useList( templateBean.getChannel(),3 ) ){

            } else {
                TitleImgInfoData(  templateBean,bannerList );
            }
        }
    }

    /**
     * Position gate against the shop's appoint type. COUNTRY_DELIVERY needs "national",
     * CITY_DELIVERY accepts "city" or "national", and any other type passes without a check.
     */
    public  void TitleImgInfoData(NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ImagesBean> bannerList){    //楼层接口
        if( BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY") ){    //全国
            if( !StringUtils.isNullOrEmpty( templateBean.getPosition() ) && templateBean.getPosition().equals( "national" ) ){
                TitleImgDetailData(templateBean,bannerList);
            }
        } else if( BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY") ){    //同城
            if( !StringUtils.isNullOrEmpty( templateBean.getPosition() ) && ( templateBean.getPosition().equals( "city" ) || templateBean.getPosition().equals("national") ) ){
                TitleImgDetailData(templateBean,bannerList);
            }
        } else {   //快店
            TitleImgDetailData(templateBean,bannerList);
        }
    }

    /**
     * Builds one floor holding the title (an empty string when there is none) and one image per
     * data entry, appends each image to bannerList, and stores the floor in the iconBean field.
     */
    public  void TitleImgDetailData(NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ImagesBean> bannerList){
        MarketIndexDataResopnse.FLoorBean fLoorBean = new MarketIndexDataResopnse.FLoorBean(  );

        if( StringUtils.isNullOrEmpty( templateBean.getTitle() ) ){
            fLoorBean.setTitle( "" );
        }else {
            fLoorBean.setTitle( templateBean.getTitle() );
        }

        // Every data entry is taken, because the date, channel and position gates for this floor
        // were applied to the component as a whole.
        for( int a = 0; a< templateBean.getData().size(); a ++ ){
            imagesBean = new MarketIndexDataResopnse.ImagesBean(  );
            mOleLinkToBean = new NewOleLinkToBean(  );

            imagesBean.setImgUrl( templateBean.getData().get( a ).getImg() );
            // The link value prefers spu_code and falls back to a non-empty id. The title prefers
            // a non-empty page_name and falls back to name. Without a link the image keeps an
            // empty link holder.
            if( templateBean.getData().get( a ).getLink() != null ){
                mOleLinkToBean.setPageType( templateBean.getData().get( a ).getLink().getType() );
                if( templateBean.getData().get( a ).getLink().getData() != null ){
                    if( templateBean.getData().get( a ).getLink().getData().getSpu_code() != null ){
                        mOleLinkToBean.setValue( templateBean.getData().get( a ).getLink().getData().getSpu_code() );
                    }else {
                        if( !StringUtils.isNullOrEmpty( templateBean.getData().get( a ).getLink().getData().getId() ) ){
                            mOleLinkToBean.setValue( templateBean.getData().get( a ).getLink().getData().getId() );
                        }
                    }

                    if( !StringUtils.isNullOrEmpty( templateBean.getData().get( a ).getLink().getData().getPage() ) ){
                        mOleLinkToBean.setPage( templateBean.getData().get( a ).getLink().getData().getPage() );
                    }

                    if( templateBean.getData().get( a ).getLink().getData().getStore_id() != null ){
                        mOleLinkToBean.setStore_id( templateBean.getData().get( a ).getLink().getData().getStore_id() );
                    }

                    if( !StringUtils.isNullOrEmpty( templateBean.getData().get( a ).getLink().getData().getPage_name() ) ){
                        mOleLinkToBean.setTitle( templateBean.getData().get( a ).getLink().getData().getPage_name() );
                    }else {
                        mOleLinkToBean.setTitle( templateBean.getData().get( a ).getLink().getData().getName() );
                    }
                }
            }
            imagesBean.setNewLinkTo( mOleLinkToBean );
            bannerList.add( imagesBean );
        }
        fLoorBean.setDatas( bannerList );
        iconBean.setFloor( fLoorBean );
    }

    /**
     * Chooses the first non-empty goods source in this order: integral goods, presale goods, plain
     * goods. Each request's success handler then moves on to the later sources, so all present
     * sources load one after another.
     */
    public void GoodsDetailData(NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ProductBean> productBeanlist ){
        if( templateBean.getGoods().getIntegralGoods() != null && templateBean.getGoods().getIntegralGoods().size() > 0 ){
            StringBuilder sb = new StringBuilder();

            // Codes are joined with commas and the last comma is removed, so codes A and B give
            // "A,B,", which becomes "A,B". When no code is present, an empty string is sent.
            for( int k = 0; k < templateBean.getGoods().getIntegralGoods().size(); k ++ ){
                if( !StringUtils.isNullOrEmpty( templateBean.getGoods().getIntegralGoods().get( k ).getSpu_code() )){
                    sb.append( templateBean.getGoods().getIntegralGoods().get( k ).getSpu_code() );
                    sb.append(",");
                }
            }
            String s = sb.toString();
            getNewUserProductList(productBeanlist, TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1) , templateBean);
        }else if( templateBean.getGoods().getPresaleGoods() != null && templateBean.getGoods().getPresaleGoods().size() > 0 ){
            StringBuilder sb = new StringBuilder();
            for( int m = 0; m < templateBean.getGoods().getPresaleGoods().size(); m ++ ){
                if( !StringUtils.isNullOrEmpty( templateBean.getGoods().getPresaleGoods().get( m ).getSpuCode() )){
                    // Presale entries are filtered on a non-empty spuCode, but what is sent is id
                    // and goodsId joined by "_", for example "12_34".
                    sb.append( templateBean.getGoods().getPresaleGoods().get( m ).getId()+ "_" + templateBean.getGoods().getPresaleGoods().get( m ).getGoodsId() );
                    sb.append(",");
                }
            }
            String s = sb.toString();
            getImgPreGoodsProductList( productBeanlist, TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1) , templateBean);
        } else if( templateBean.getGoods().getGoods() != null && templateBean.getGoods().getGoods().size() > 0 ) {
            StringBuilder sb = new StringBuilder();
            for( int l = 0; l < templateBean.getGoods().getGoods().size(); l ++ ){
                // Plain goods are filtered on a non-null spu_code, so an empty code still adds a
                // lone comma to the string.
                if( templateBean.getGoods().getGoods().get( l ).getSpu_code() != null  ){
                    sb.append( templateBean.getGoods().getGoods().get( l ).getSpu_code() );
                    sb.append(",");
                }
            }
            String s = sb.toString();
            getImgNewProductLists(productBeanlist, TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1), templateBean );
        }
    }

    /**
     * 获取新手专享商品
     */
    private void getNewUserProductList(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCodes, final NewMarketComponentsData templateBean) {
        // Points search for the given codes: page 1, 20 items. The request is tracked through
        // addDisposable.
        ServiceManger.getInstance().getPointSeach(  BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "",
                "", "", spuCodes, 0, 0, true,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {addDisposable(disposable);}

                    @Override
                    public void onSuccess(NewSearchProductListResponseData result) {
                        if( result != null && "00000".equals( result.getReturncode() ) ){
                            if( result.getData() != null && result.getData().getItems() != null && result.getData().getItems().size() > 0 ){
                                // The target list is cleared only when items came back, so the new
                                // items replace earlier entries for this row.
                                productBeanlist.clear();

                                for( int i = 0; i< result.getData().getItems().size(); i++ ){
                                    NewSearchProductItemData datas = result.getData().getItems().get( i );
                                    MarketIndexDataResopnse.ProductBean productBean = new MarketIndexDataResopnse.ProductBean();
                                    if( datas != null ){

                                        NewProductInfoProductData product = datas.getProduct();
                                        NewProductInfoGoodsData goods = datas.getGoods();
                                        NewProductInfoShopData shop = datas.getProductShop();
                                        if( product != null ){
                                            if( product.getImages() != null && product.getImages().size() > 0 ){
                                                productBean.setImgUrl( product.getImages().get( 0 ) );
                                            }
                                            productBean.setName( product.getName() );
                                            productBean.setProductId( product.getProductId() );
                                            productBean.setTag( product.getTagImage() );
                                            productBean.setSpuCode(product.getSpuCode());
                                        }
                                        if( goods != null ){
                                            productBean.setGoodsId( goods.getGoodsId() );
                                            // A point amount of 0 is shown as an empty string, and
                                            // a null point value also becomes an empty string.
                                            if( goods.getPointAmount() == 0 ){
                                                productBean.setPoint_amount( "" );
                                            }else {
                                                productBean.setPoint_amount( "" + goods.getPointAmount() );
                                            }

                                            if( goods.getPointValue() == null ){
                                                productBean.setPoint_value( "" );
                                            }else {
                                                productBean.setPoint_value( "" + goods.getPointValue() );
                                            }
                                            // Prices are cleared on purpose here, so these beans
                                            // carry only point values and are marked with type 3.
                                            productBean.setMemberPrice( null );
                                            productBean.setMarketPrice( null );

                                            productBean.setPromotionRuleNameList( goods.getPromotionTags() );
                                            // CITY_DELIVERY maps to "cityDistribution" and
                                            // FAST_DELIVERY to "velocity". Any other tag gives an
                                            // empty string, and a null tag leaves the field unset.
                                            if( goods.getAppointTag() != null ){
                                                if( goods.getAppointTag().equals( "CITY_DELIVERY" ) ){     //同城
                                                    productBean.setDisProperCheckBoxGroup( "cityDistribution" );
                                                }else if( goods.getAppointTag().equals( "FAST_DELIVERY" ) ){   //快店
                                                    productBean.setDisProperCheckBoxGroup( "velocity" );
                                                }else {    ///全国
                                                    productBean.setDisProperCheckBoxGroup( "" );
                                                }
                                            }

                                            // A true stock state sets the sellable count to 1.
                                            // Otherwise the bean keeps its default count.
                                            if( goods.getStockState() ){   //商品库存
                                                productBean.setSellableCount( 1 );
                                            }
                                        }
                                        if( shop != null ){
                                            productBean.setShopCode( shop.getShopCode() );
                                        }
                                        productBean.setType( 3 );
                                    }
                                    productBeanlist.add( productBean );
                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged();

                        // The chain continues with presale goods if there are any, otherwise with
                        // plain goods. onFailed is empty, so a failure here stops the chain.
                        if( templateBean.getGoods().getPresaleGoods() != null && templateBean.getGoods().getPresaleGoods().size() > 0 ){
                            StringBuilder sb = new StringBuilder();
                            for( int m = 0; m < templateBean.getGoods().getPresaleGoods().size(); m ++ ){
                                if( !StringUtils.isNullOrEmpty( templateBean.getGoods().getPresaleGoods().get( m ).getSpuCode() )){
                                    sb.append( templateBean.getGoods().getPresaleGoods().get( m ).getId()+ "_" + templateBean.getGoods().getPresaleGoods().get( m ).getGoodsId() );
                                    sb.append(",");
                                }
                            }
                            String s = sb.toString();
                            String s1 = TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1);
                            getImgPreGoodsProductList(productBeanlist, s1, templateBean);
                        } else if( templateBean.getGoods().getGoods() != null && templateBean.getGoods().getGoods().size() > 0 ) {
                            StringBuilder sb = new StringBuilder();
                            for( int l = 0; l < templateBean.getGoods().getGoods().size(); l ++ ){
                                if( templateBean.getGoods().getGoods().get( l ).getSpu_code() != null  ){
                                    sb.append( templateBean.getGoods().getGoods().get( l ).getSpu_code() );
                                    sb.append(",");
                                }
                            }
                            String s = sb.toString();
                            String s1 = TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1);
                            getImgNewProductLists(productBeanlist, s1, templateBean );
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFailed(String e) {
                    }
                });
    }

    /**
     * 获取商品信息(malls) 直降接口
     */
    private void getImgPreGoodsProductList( final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCodes, final NewMarketComponentsData templateBean ){
        // Loads presale goods by "id_goodsId" keys and appends them as beans of type 1 without
        // clearing the list, carrying origin and activity prices.
        ServiceManger.getInstance().getYsGoodsNewSeach( spuCodes, new BaseRequestCallback<PreGoodsBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean data) {
                // Only stateCode 0 with data adds beans, but the adapter is refreshed and the
                // chain goes on either way.
                if( data != null && data.getStateCode() == 0 ){
                    if( data.getData() != null && data.getData().size() > 0 ){
                        for( int i =0; i< data.getData().size(); i ++  ){
                            MarketIndexDataResopnse.ProductBean preProductBean = new MarketIndexDataResopnse.ProductBean();
                            preProductBean.setImgUrl( data.getData().get( i ).getGoodsPic() );
                            preProductBean.setName( data.getData().get( i ).getGoodsName() );
                            preProductBean.setMarketPrice( ""+ data.getData().get( i ).getOriginPrice()  );
                            preProductBean.setMemberPrice( ""+ data.getData().get( i ).getActivityPrice() );
                            preProductBean.setPoint_amount( "" );
                            preProductBean.setPoint_value( "" );
                            preProductBean.setType(1);

                            preProductBean.setDisProperCheckBoxGroup( "" );

                            // The sellable count copies the real stock only when it is above 0.
                            // Otherwise it stays at its default.
                            if( data.getData().get( i ).getStock() > 0 ){ //商品库存
                                preProductBean.setSellableCount( data.getData().get( i ).getStock() );
                            }
                            preProductBean.setActivityId(data.getData().get( i ).getActivityId()+"");

                            preProductBean.setSpuCode(data.getData().get( i ).getSpuCode() + "");
                            preProductBean.setGoodsId(data.getData().get( i ).getGoodsId() + "");

                            // Only the first promotion label is kept.
                            if( data.getData().get( i ).getPromotionLabel() != null && data.getData().get( i ).getPromotionLabel().size() > 0){
                                preProductBean.setPromotionLabel( data.getData().get( i ).getPromotionLabel().get( 0 ) );
                            }
                            productBeanlist.add( preProductBean );
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();

                // Continues to the plain goods request when that source exists. onFailed is empty,
                // so a failure ends the chain here.
                if( templateBean.getGoods().getGoods() != null && templateBean.getGoods().getGoods().size() > 0 ){
                    StringBuilder sb = new StringBuilder();
                    for( int l = 0; l < templateBean.getGoods().getGoods().size(); l ++ ){
                        if( templateBean.getGoods().getGoods().get( l ).getSpu_code() != null  ){
                            sb.append( templateBean.getGoods().getGoods().get( l ).getSpu_code() );
                            sb.append(",");
                        }
                    }
                    String s = sb.toString();
                    String s1 = TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1);

                    getImgNewProductLists( productBeanlist, s1, templateBean );
                }
            }
            @Override
            public void onFailed(String e) {

            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    /**
     * 获取商品信息(malls)
     */
    private void getImgNewProductLists(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCodes, final NewMarketComponentsData templateBean) {
        // Last step of the chain: a search for the codes (page 1, up to 100 items) that appends
        // beans of type 0.
        ServiceManger.getInstance().getNewSeach( BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 100, "",
                "", "", spuCodes, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        // Every level must be present and returncode must be "00000". Otherwise
                        // nothing is added, but the adapter is still refreshed.
                        if( data != null && "00000".equals( data.getReturncode() ) && data.getData() != null &&  data.getData().getItems() != null && data.getData().getItems().size() > 0 ){
                            for( int i = 0; i< data.getData().getItems().size(); i++ ){
                                MarketIndexDataResopnse.ProductBean newProductBean = new MarketIndexDataResopnse.ProductBean();
                                if(  data.getData().getItems().get( i ).getProduct().getImages() != null && data.getData().getItems().get( i ).getProduct().getImages().size() > 0 ){
                                    newProductBean.setImgUrl( data.getData().getItems().get( i ).getProduct().getImages().get( 0 ) );
                                }
                                newProductBean.setName( data.getData().getItems().get( i ).getProduct().getName() );
                                // The market price comes from price and the member price from
                                // salePrice, both turned into strings.
                                newProductBean.setMarketPrice( ""+ data.getData().getItems().get( i ).getGoods().getPrice() );
                                newProductBean.setType(0);

                                newProductBean.setMemberPrice( ""+ data.getData().getItems().get( i ).getGoods().getSalePrice() );
                                if(  data.getData().getItems().get( i ).getGoods().getStock_state() ){   //商品库存
                                    newProductBean.setSellableCount( 1 );
                                }
                                newProductBean.setProductId( data.getData().getItems().get( i ).getProduct().getProductId() );
                                newProductBean.setSpuCode( data.getData().getItems().get( i ).getProduct().getSpuCode() );
                                newProductBean.setTag( data.getData().getItems().get( i ).getProduct().getTagImage() );
                                newProductBean.setGoodsId( data.getData().getItems().get( i ).getGoods().getGoodsId() ); //商品id

                                newProductBean.setPromotionRuleNameList( data.getData().getItems().get( i ).getGoods().getPromotionTags() );
                                newProductBean.setShopCode( data.getData().getItems().get( i ).getProductShop().getShopCode() );

                                // Tag mapping as in getNewUserProductList, but the tag is read
                                // without a null check here.
                                if( data.getData().getItems().get( i ).getGoods().getAppointTag().equals( "CITY_DELIVERY" ) ){     //同城
                                    newProductBean.setDisProperCheckBoxGroup( "cityDistribution" );
                                }else if( data.getData().getItems().get( i ).getGoods().getAppointTag().equals( "FAST_DELIVERY" ) ){   //快店
                                    newProductBean.setDisProperCheckBoxGroup( "velocity" );
                                }else {    ///全国
                                    newProductBean.setDisProperCheckBoxGroup( "" );
                                }

                                productBeanlist.add( newProductBean );
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFailed(String e) {

                    }
                });
    }

    /**
     * Position gate for the goods of an imageAds component, with the same rules as
     * TitleImgInfoData: national only, city or national, or no check for other appoint types.
     */
    public void GoodsInfoData( NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ProductBean> productBeanlist ){
        if( BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY") ){    //全国
            if( !StringUtils.isNullOrEmpty( templateBean.getPosition() ) &&  templateBean.getPosition().equals("national") ){
                GoodsDetailData( templateBean,productBeanlist );
            }
        }else if( BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY") ){    //同城
            if( !StringUtils.isNullOrEmpty( templateBean.getPosition() ) && ( templateBean.getPosition().equals("city") || templateBean.getPosition().equals("national") ) ){
                GoodsDetailData( templateBean,productBeanlist );
            }
        }else {   //快店
            GoodsDetailData( templateBean,productBeanlist );
        }
    }

    /**
     * Channel gate for the goods. An empty channel list passes, and otherwise it passes only when
     * useList with 3 returns false.
     */
    public void GoodsListData( NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ProductBean> productBeanlist){
        if( templateBean.getChannel() == null || templateBean.getChannel().size() <= 0 ){
            GoodsInfoData( templateBean,productBeanlist );
        }else {
            if( StringUtils.useList( templateBean.getChannel(),3 ) ){

            } else {
                GoodsInfoData( templateBean,productBeanlist );
            }
        }
    }

    /**
     * Entry point from pressData for imageAds goods. It applies the same date window as
     * TitleImgData before the channel and position gates.
     */
    public void GoodsData( NewMarketComponentsData templateBean,List<MarketIndexDataResopnse.ProductBean> productBeanlist ){
        if( templateBean.getDatePicker() != null && !StringUtils.isNullOrEmpty( templateBean.getDatePicker().getStart() )
                && !StringUtils.isNullOrEmpty( templateBean.getDatePicker().getEnd() ) ){
            if( !DateTimeUtil.Morethanpredate( templateBean.getDatePicker().getStart() )
                    && DateTimeUtil.Morethanpredate( templateBean.getDatePicker().getEnd() )  ){
                GoodsListData( templateBean,productBeanlist );
            }
        }else {
            GoodsListData( templateBean,productBeanlist );
        }
    }

    /**
     * Builds the data of one picture item from entry j: its image and its link. It also overwrites
     * the iconBean, panicBugImageBean, templateData and mOleLinkToBean fields.
     */
    public void PictureInfoData( NewMarketComponentsData templateBean,NewFloorItem floorItem  ,int j){
        iconBean = new MarketIndexDataResopnse.TemplateBean(  );
        panicBugImageBean = new MarketIndexDataResopnse.PanicBugImageBean(); //楼层图片
        templateData = new MarketIndexDataResopnse.TemplateData();

        panicBugImageBean.setImgUrl( templateBean.getData().get( j ).getImg() );
        templateData.setPanicBugImg( panicBugImageBean );
        mOleLinkToBean = new NewOleLinkToBean(  );
        if(  templateBean.getData().get( j ).getLink() != null ){
            mOleLinkToBean.setPageType( templateBean.getData().get( j ).getLink().getType() );
            if( templateBean.getData().get( j ).getLink().getData() != null ){
                // The link value prefers spu_code. Without it, store_id is set when present, and
                // id is used only when store_id is also null.
                if( templateBean.getData().get( j ).getLink().getData().getSpu_code() != null ){
                    mOleLinkToBean.setValue( templateBean.getData().get( j ).getLink().getData().getSpu_code() );
                }else {
                    if( templateBean.getData().get( j ).getLink().getData().getStore_id() != null ){
                        mOleLinkToBean.setStore_id( templateBean.getData().get( j ).getLink().getData().getStore_id() );
                    }else {
                        if( templateBean.getData().get( j ).getLink().getData().getId() != null ){
                            mOleLinkToBean.setValue( templateBean.getData().get( j ).getLink().getData().getId() );
                        }
                    }
                }

                // Unlike the other builders, the page is set whenever it is non-null, even when it
                // is empty.
                if(templateBean.getData().get( j ).getLink().getData().getPage() != null ){
                    mOleLinkToBean.setPage( templateBean.getData().get( j ).getLink().getData().getPage() );
                }

                if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getPage_name() ) ){
                    mOleLinkToBean.setTitle( templateBean.getData().get( j ).getLink().getData().getPage_name()  );
                }else {
                    mOleLinkToBean.setTitle( templateBean.getData().get( j ).getLink().getData().getName()  );
                }
            }
        }
        templateData.setNewLinkTo( mOleLinkToBean );
        iconBean.setData( templateData );
        floorItem.setData( iconBean );
    }

    /**
     * Position gate for one entry, using the entry's own position rather than the component's. For
     * example, under CITY_DELIVERY an entry marked "3km" is dropped.
     */
    public void PictureListData( NewMarketComponentsData templateBean,NewFloorItem floorItem ,int j){
        if( "COUNTRY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType()) ){
            if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getPosition() ) && templateBean.getData().get( j ).getPosition().equals( "national" ) ){
                PictureInfoData( templateBean,floorItem,j );
            }
        }else if( "CITY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType()) ){
            if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getPosition() ) && ( templateBean.getData().get( j ).getPosition().equals( "city" ) || templateBean.getData().get( j ).getPosition().equals( "national" ) ) ){
                PictureInfoData( templateBean,floorItem,j );
            }
        }else {
            PictureInfoData( templateBean,floorItem,j );
        }
    }

    /**
     * Date gate for one picture entry. With both dates set, the window must be open. With either
     * missing, the entry always goes on to the position gate.
     */
    public void PictureData( NewMarketComponentsData templateBean,NewFloorItem floorItem ,int j){
        if( templateBean.getData().get( j ).getDatePicker() != null && !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getDatePicker().getStart() ) && !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getDatePicker().getEnd() )){
            if( !DateTimeUtil.Morethanpredate( templateBean.getData().get( j ).getDatePicker().getStart() ) && DateTimeUtil.Morethanpredate( templateBean.getData().get( j ).getDatePicker().getEnd() ) ){
                PictureListData( templateBean,floorItem,j );
            }
        }else {
            PictureListData( templateBean,floorItem,j );
        }
    }

    /**
     * Channel gate for the imgNav component. An empty list or a false useList result fills
     * navList, and a true result leaves it empty.
     */
    public void TopData(  NewMarketComponentsData templateBean ) {
        if(  templateBean.getChannel() == null ||  templateBean.getChannel().size() <= 0 ){
            TopInfoData(  templateBean );
        }else {
            if( StringUtils.useList(  templateBean.getChannel(),3 ) ){

            } else {
                TopInfoData(templateBean);
            }
        }
    }

    /**
     * Appends one navigation entry per data item to navList. The caller must have assigned a new
     * list first. Links prefer id over spu_code.
     */
    public void TopInfoData( NewMarketComponentsData templateBean ){
        for( int x = 0; x< templateBean.getData().size(); x ++ ){
            NewOleLinkToBean navLinkToBean = new NewOleLinkToBean(  );
            MarketIndexDataResopnse.navListDataBean navItemBean = new MarketIndexDataResopnse.navListDataBean(  );
            if(  templateBean.getData().get( x ).getLink() != null ){
                navLinkToBean.setPageType( templateBean.getData().get( x ).getLink().getType() );
                if( templateBean.getData().get( x ).getLink().getData() != null ){
                    if( templateBean.getData().get( x ).getLink().getData().getId() != null ){
                        navLinkToBean.setValue( templateBean.getData().get( x ).getLink().getData().getId() );
                    }else {
                        if( !StringUtils.isNullOrEmpty( templateBean.getData().get( x ).getLink().getData().getSpu_code() ) ){
                            navLinkToBean.setValue( templateBean.getData().get( x ).getLink().getData().getSpu_code() );
                        }
                    }

                    if( !StringUtils.isNullOrEmpty( templateBean.getData().get( x ).getLink().getData().getPage() ) ){
                        navLinkToBean.setPage( templateBean.getData().get( x ).getLink().getData().getPage() );
                    }

                    if( templateBean.getData().get( x ).getLink().getData().getStore_id() != null ){
                        navLinkToBean.setStore_id( templateBean.getData().get( x ).getLink().getData().getStore_id() );
                    }

                    if( !StringUtils.isNullOrEmpty( templateBean.getData().get( x ).getLink().getData().getPage_name() ) ){
                        navLinkToBean.setTitle( templateBean.getData().get( x ).getLink().getData().getPage_name() );
                    }else {
                        navLinkToBean.setTitle( templateBean.getData().get( x ).getLink().getData().getName() );
                    }
                }
            }

            navItemBean.setNewLinkTo( navLinkToBean );
            navItemBean.setImgUrl( templateBean.getData().get( x ).getImg() );
            navList.add( navItemBean );
        }
    }

    /**
     * Date gate and builder for one slide entry. An entry with both dates set and the window
     * closed adds nothing. Otherwise it adds an image whose size is set to the running
     * bannerCount.
     */
    public  void BannerInfoData(NewMarketComponentsData templateBean,int bannerCount,List<MarketIndexDataResopnse.ImagesBean> bannerList,int j){
        if( templateBean.getData().get( j ).getDatePicker() != null
                && !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getDatePicker().getStart() )
                && !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getDatePicker().getEnd() ) ){        //轮播图片
            if( !DateTimeUtil.Morethanpredate( templateBean.getData().get( j ).getDatePicker().getStart() )
                    && DateTimeUtil.Morethanpredate( templateBean.getData().get( j ).getDatePicker().getEnd() )  ){
                // Both branches build the same bean: the link prefers spu_code, then a non-empty
                // id, and the title prefers page_name, then name.
                NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean(  );
                MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean(  );

                imagesBean.setImgUrl( templateBean.getData().get( j ).getImg() );

                if( templateBean.getData().get( j ).getLink() != null ){
                    newOleLinkToBean.setPageType( templateBean.getData().get( j ).getLink().getType() );
                    if( templateBean.getData().get( j ).getLink().getData() != null ){
                        if( templateBean.getData().get( j ).getLink().getData().getSpu_code() != null ) {
                            newOleLinkToBean.setValue(templateBean.getData().get(j).getLink().getData().getSpu_code());
                        }else {
                            if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getId() ) ){
                                newOleLinkToBean.setValue( templateBean.getData().get( j ).getLink().getData().getId() );
                            }
                        }
                        if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getPage() ) ){
                            newOleLinkToBean.setPage( templateBean.getData().get( j ).getLink().getData().getPage() );
                        }
                        if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getPage_name() ) ){
                            newOleLinkToBean.setTitle( templateBean.getData().get( j ).getLink().getData().getPage_name() );
                        }else {
                            newOleLinkToBean.setTitle( templateBean.getData().get( j ).getLink().getData().getName() );
                        }

                        if( templateBean.getData().get( j ).getLink().getData().getStore_id() != null ){
                            newOleLinkToBean.setStore_id( templateBean.getData().get( j ).getLink().getData().getStore_id() );
                        }
                    }
                }

                imagesBean.setSize( bannerCount );
                imagesBean.setNewLinkTo(  newOleLinkToBean );
                bannerList.add(  imagesBean );
            }
        }else {
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean(  );
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean(  );
            imagesBean.setImgUrl( templateBean.getData().get( j ).getImg() );

            if( templateBean.getData().get( j ).getLink() != null ){
                newOleLinkToBean.setPageType( templateBean.getData().get( j ).getLink().getType() );
                if( templateBean.getData().get( j ).getLink().getData() != null ){
                    if( templateBean.getData().get( j ).getLink().getData().getSpu_code() != null ){
                        newOleLinkToBean.setValue( templateBean.getData().get( j ).getLink().getData().getSpu_code() );
                    }else {
                        if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getId() ) ){
                            newOleLinkToBean.setValue( templateBean.getData().get( j ).getLink().getData().getId() );
                        }
                    }

                    if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getPage() ) ){
                        newOleLinkToBean.setPage( templateBean.getData().get( j ).getLink().getData().getPage() );
                    }
                    if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getLink().getData().getPage_name() ) ){
                        newOleLinkToBean.setTitle( templateBean.getData().get( j ).getLink().getData().getPage_name() );
                    }else {
                        newOleLinkToBean.setTitle( templateBean.getData().get( j ).getLink().getData().getName() );
                    }

                    if( templateBean.getData().get( j ).getLink().getData().getStore_id() != null ){
                        newOleLinkToBean.setStore_id( templateBean.getData().get( j ).getLink().getData().getStore_id() );
                    }
                }
            }
            imagesBean.setSize( bannerCount );
            imagesBean.setNewLinkTo(  newOleLinkToBean );
            bannerList.add(  imagesBean );
        }
    }

    /**
     * Position gate for one slide entry. The three checks are separate ifs, but the appoint types
     * exclude each other, so at most one of them runs.
     */
    public  void BannerData(NewMarketComponentsData templateBean,  int bannerCount, List<MarketIndexDataResopnse.ImagesBean> bannerList, int j){
        if( "COUNTRY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType()) ){    //全国
            // COUNTRY_DELIVERY skips entries marked "3km" or "city" and keeps every other
            // position, including an empty one.
            if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getPosition() ) && templateBean.getData().get( j ).getPosition().equals( "3km" ) ){
            } else if( "city".equals( templateBean.getData().get( j ).getPosition() ) ){     //省内
            } else {
                BannerInfoData(templateBean,  bannerCount, bannerList, j);
            }
        }
        // CITY_DELIVERY skips only entries marked "3km".
        if( "CITY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType()) ){    //同城
            if( !StringUtils.isNullOrEmpty( templateBean.getData().get( j ).getPosition() ) && templateBean.getData().get( j ).getPosition().equals( "3km" ) ){

            } else {
                BannerInfoData(templateBean,  bannerCount, bannerList, j);
            }
        }
        // FAST_DELIVERY keeps every entry. An appoint type that is none of these three adds no
        // slide entry at all, unlike the other gates, which let unknown types pass.
        if( "FAST_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType()) ){    //快店
            BannerInfoData(templateBean,  bannerCount, bannerList, j);
        }
    }

    /**
     * Highlights one of the two point tabs on the pinned bar. Positions other than 0 and 1 only
     * update i.
     */
    public void ChannelTypeGoods(int position) {
        i = position;
        switch (i){
            case 0:
                pointTxt.setTextColor(mContext.getResources().getColor(R.color.c_ab6e1f));
                pointTwoTxt.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                pointHint.setVisibility( View.VISIBLE);
                pointTwoHint.setVisibility(View.INVISIBLE);
                break;
            case 1:
                pointTxt.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                pointTwoTxt.setTextColor(mContext.getResources().getColor(R.color.c_ab6e1f));
                pointHint.setVisibility( View.INVISIBLE);
                pointTwoHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Syncs the pinned bar with a price button: first the labels for the current type, then the
     * highlight of one button. It sends no request.
     */
    public void ChannelGoods(int position) {
        i = position;
        // Type 0 shows six ranges and hides buttons seven to ten. Any other type shows all ten
        // with narrower ranges.
        if (type == 0){
            buttonOneTitle.setText("精选商品");
            buttonTwoTitle.setText("0-2500");
            buttonThreeTitle.setText("2501-5000");
            buttonFourTitle.setText("5001-10000");
            buttonFiveTitle.setText("10001-50000");
            buttonSixTitle.setText("50001+以上");
            buttonSeven.setVisibility(View.GONE);
            buttonEight.setVisibility(View.GONE);
            buttonNine.setVisibility(View.GONE);
            buttonTen.setVisibility(View.GONE);
        }else {
            buttonOneTitle.setText("精选商品");
            buttonTwoTitle.setText("0-500");
            buttonThreeTitle.setText("501-1000");
            buttonFourTitle.setText("1001-2000");
            buttonFiveTitle.setText("2001-3000");
            buttonSixTitle.setText("3001-5000");
            buttonSevenTitle.setText("5001-10000");
            buttonEightTitle.setText("10001-30000");
            buttonNineTitle.setText("30001-50000");
            buttonTenTitle.setText("50001+以上");
            buttonSeven.setVisibility(View.VISIBLE);
            buttonEight.setVisibility(View.VISIBLE);
            buttonNine.setVisibility(View.VISIBLE);
            buttonTen.setVisibility(View.VISIBLE);
        }

        // Each case colours one title c_222222 and shows its mark, and greys the other nine.
        // Positions outside 0 to 9 only change the labels.
        switch (i){
            case 0:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonOneImg.setVisibility(View.VISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 1:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonTwoImg.setVisibility(View.VISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 2:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonThreeImg.setVisibility(View.VISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 3:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonFourImg.setVisibility(View.VISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 4:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonFiveImg.setVisibility(View.VISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 5:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonSixImg.setVisibility(View.VISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 6:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonSevenImg.setVisibility(View.VISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 7:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonEightImg.setVisibility(View.VISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 8:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonNineImg.setVisibility(View.VISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 9:
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonTenImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Tab click from the channel adapter. The position becomes both i and type, so it also decides
     * which label set and ranges are used afterwards.
     */
    @Override
    public void OnChannelTypeGoodsClick(int position, PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder viewHolders, SyncHorizontalScrollView syncHorizontalScrollView, NewFloorItem itemAdapterAdver, List<NewFloorItem> itemlLists) {
        i = position;
        type = i;
        viewHolder = viewHolders;
        switch (i){
            // The first tab asks for all points goods. The range is reset to 0 and 0, the page to
            // 1, the list is reloaded with refresh, and the pinned bar is reset to its first
            // button.
            case 0:
                isAllPoint = true;
                isFirst = true;
                startPoint = 0;
                endPoint = 0;
                pageNum = 1;

                getPointGoods(itemAdapterAdver, itemlLists, true);
                pointTxt.setTextColor(mContext.getResources().getColor(R.color.c_ab6e1f));
                pointTwoTxt.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                pointHint.setVisibility( View.VISIBLE);
                pointTwoHint.setVisibility(View.INVISIBLE);
                ChannelGoods(0);
                break;
            // The second tab does the same with isAllPoint false. Positions other than 0 and 1
            // only store i, type and the holder.
            case 1:
                isAllPoint = false;
                isFirst = true;
                startPoint = 0;
                endPoint = 0;
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                pointTxt.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                pointTwoTxt.setTextColor(mContext.getResources().getColor(R.color.c_ab6e1f));
                pointHint.setVisibility( View.INVISIBLE);
                pointTwoHint.setVisibility(View.VISIBLE);
                ChannelGoods(0);
                break;
        }
    }

    /**
     * Price button click from the channel adapter. It sets the range bounds for the position and
     * type, resets the page to 1, reloads with refresh, and mirrors the selection on the pinned
     * bar.
     */
    @Override
    public void OnChannelGoodsClick(int position, PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder viewHolders, SyncHorizontalScrollView syncHorizontalScrollView, NewFloorItem itemAdapterAdver, List<NewFloorItem> itemlLists) {
        i = position;
        // Links the pinned scroller to the scroller inside the adapter.
        this.syncHorizontalScrollView.setScrollView(syncHorizontalScrollView);
        viewHolder = viewHolders;
        if (type == 0){
            buttonOneTitle.setText("精选商品");
            buttonTwoTitle.setText("0-2500");
            buttonThreeTitle.setText("2501-5000");
            buttonFourTitle.setText("5001-10000");
            buttonFiveTitle.setText("10001-50000");
            buttonSixTitle.setText("50001+以上");
            buttonSeven.setVisibility(View.GONE);
            buttonEight.setVisibility(View.GONE);
            buttonNine.setVisibility(View.GONE);
            buttonTen.setVisibility(View.GONE);
        }else {
            buttonOneTitle.setText("精选商品");
            buttonTwoTitle.setText("0-500");
            buttonThreeTitle.setText("501-1000");
            buttonFourTitle.setText("1001-2000");
            buttonFiveTitle.setText("2001-3000");
            buttonSixTitle.setText("3001-5000");
            buttonSevenTitle.setText("5001-10000");
            buttonEightTitle.setText("10001-30000");
            buttonNineTitle.setText("30001-50000");
            buttonTenTitle.setText("50001+以上");
            buttonSeven.setVisibility(View.VISIBLE);
            buttonEight.setVisibility(View.VISIBLE);
            buttonNine.setVisibility(View.VISIBLE);
            buttonTen.setVisibility(View.VISIBLE);
        }

        switch (i){
            case 0:
                //精选商品
                startPoint = 0;
                endPoint = 0;
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                isFirst = true;

                buttonOneTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonOneImg.setVisibility(View.VISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            // The range depends on type. For example, position 1 gives 0 to 2500 for type 0 and 0
            // to 500 otherwise, and position 3 gives 5001 to 10000 or 1001 to 2000.
            case 1:
                if( type == 0 ){
                    startPoint = 0;
                    endPoint = 2500;
                }else {
                    startPoint = 0;
                    endPoint = 500;
                }
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                isFirst = true;
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonTwoImg.setVisibility(View.VISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 2:
                if( type == 0 ){
                    startPoint = 2501;
                    endPoint = 5000;
                }else {
                    startPoint = 501;
                    endPoint = 1000;
                }

                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonThreeImg.setVisibility(View.VISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 3:
                if( type == 0 ){
                    startPoint = 5001;
                    endPoint = 10000;
                }else {
                    startPoint = 1001;
                    endPoint = 2000;
                }

                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonFourImg.setVisibility(View.VISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 4:
                if( type == 0 ){
                    startPoint = 10001;
                    endPoint = 50000;
                }else {
                    startPoint = 2001;
                    endPoint = 3000;
                }

                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonFiveImg.setVisibility(View.VISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            // For type 0 the top range runs from 50001 to 5000000. Otherwise position 5 gives 3001
            // to 5000.
            case 5:
                if( type == 0 ){
                    startPoint = 50001;
                    endPoint = 5000000;
                }else {
                    startPoint = 3001;
                    endPoint = 5000;
                }

                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonSixImg.setVisibility(View.VISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            // Positions 6 to 9 use fixed bounds whatever the type: 5001 to 10000, 10001 to 30000,
            // 30001 to 50000, and 50001 to 1000000.
            case 6:
                startPoint = 5001;
                endPoint = 10000;
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonSevenImg.setVisibility(View.VISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 7:
                startPoint = 10001;
                endPoint = 30000;
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonEightImg.setVisibility(View.VISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 8:
                startPoint = 30001;
                endPoint = 50000;
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonNineImg.setVisibility(View.VISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 9:
                startPoint = 50001;
                endPoint = 1000000;
                pageNum = 1;
                getPointGoods(itemAdapterAdver, itemlLists, true);
                buttonOneTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonOneImg.setVisibility(View.INVISIBLE);
                buttonTwoTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonTwoImg.setVisibility(View.INVISIBLE);
                buttonThreeTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonThreeImg.setVisibility(View.INVISIBLE);
                buttonFourTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFourImg.setVisibility(View.INVISIBLE);
                buttonFiveTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonFiveImg.setVisibility(View.INVISIBLE);
                buttonSixTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSixImg.setVisibility(View.INVISIBLE);
                buttonSevenTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonSevenImg.setVisibility(View.INVISIBLE);
                buttonEightTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonEightImg.setVisibility(View.INVISIBLE);
                buttonNineTitle.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                buttonNineImg.setVisibility(View.INVISIBLE);
                buttonTenTitle.setTextColor(getResources().getColor(R.color.c_222222));
                buttonTenImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wires all click, scroll and pull handlers. It runs once from onCreate after the first
     * requests have started.
     */
    private void initListener() {
        point.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Opens the points detail screen through BaseActivity's toIntent.
                toIntent( IntegralDetailActivity.class );
            }
        } );
        pointLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Works only while the pinned bar is shown. It resets the page and type to 0,
                // updates the pinned bar, then asks the adapter to switch its own tabs and
                // buttons, passing the last holder, which may be null.
                if (title.getVisibility() == View.VISIBLE){
                    pageNum = 1;
                    type = 0;
                    ChannelTypeGoods(0);
                    ChannelGoods(0);
                    adapters.pointChannelOneTypeGoods(0, viewHolder, syncHorizontalScrollView);
                    adapters.pointChannelTypeGoods(type, 0, viewHolder, syncHorizontalScrollView);
                }
            }
        } );
        pointTwoLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Same as the first tab with type 1, so the adapter switches to the ten-range set.
                if (title.getVisibility() == View.VISIBLE){
                    pageNum = 1;
                    type = 1;
                    ChannelTypeGoods(1);
                    ChannelGoods(0);
                    adapters.pointChannelOneTypeGoods(1, viewHolder, syncHorizontalScrollView);
                    adapters.pointChannelTypeGoods(type, 0, viewHolder, syncHorizontalScrollView);
                }
            }
        } );
        tvrderList.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Orders open only for a logged-in member with a bound card. A member without a
                // card only gets a log line, and a guest is sent to login.
                if( MemberUtils.isLogin()){
                    if( !MemberUtils.isBindCard( mContext )){
                        Log.i( "用户没绑卡" );
                    }else {
                        startActivity( new Intent( mContext, MyOrderActivity.class )  );
                    }
                } else {

                    MemberUtils.pushLoginVc( mContext );
                }
            }
        } );
        llCity.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                startActivity( new Intent( mContext,  AddressSelectActivity.class  ) );
            }
        } );

        // Each price button first highlights itself, resets the page, then asks the adapter to
        // select the same position for the current type. The adapter's handling then decides what
        // is requested.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(0);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 0,viewHolder, syncHorizontalScrollView);
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(1);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 1, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(2);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 2, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(3);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 3, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(4);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 4, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(5);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 5, viewHolder, syncHorizontalScrollView);

            }
        });

        // Buttons seven to ten are only visible when type is not 0, and they map to positions 6 to
        // 9.
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(6);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 6, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(7);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 7, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(8);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 8, viewHolder, syncHorizontalScrollView);
            }
        });

        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelGoods(9);
                pageNum = 1;
                adapters.pointChannelTypeGoods(type, 9, viewHolder, syncHorizontalScrollView);
            }
        });

        // Shows the pinned filter bar once the top visible row reaches one of the last two items,
        // which are the goods channel item and the closing item.
        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
                super.onScrollStateChanged( recyclerView, newState );
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
                super.onScrolled( recyclerView, dx, dy );
                // Nothing happens until the first visible position changes, so small scrolls
                // inside one row cost nothing.
                if( mCurrentPosition == ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() ){
                    return;
                }else {
                    mCurrentPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if( newList == null || newList.size() <=0 ){

                    } else {
                        // For a list of 8 items, the bar is hidden while the first visible
                        // position is below 6 and shown from 6 onward. An empty or null list
                        // leaves it as it is.
                        if( mCurrentPosition < newList.size()-2 ){
                            title.setVisibility(View.GONE);

                        } else if( mCurrentPosition >= newList.size() - 2){
                            title.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        } );

        rlCart.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                Intent intent = new Intent(PointHomeActivity.this, CartActivity.class);
                startActivity(intent);
            }
        } );

        etSearchHint.setClickLisener( new NewVerticalScrollTextView.ItemClickLisener() {
            @Override public void onClick( int clickIndex ) {
                // An empty hint list, or a first hint equal to "搜索商品" or to the fallback prompt,
                // opens search with an empty key. Otherwise the clicked hint is passed as the key.
                if( titleLists == null || titleLists.size() <= 0 ){
                    startActivity( new Intent( mContext, ProductSearchHistoryActivity.class  ).putExtra( "type", "point" ).putExtra( "key", "" ) );
                }else {
                    if( titleLists.get( 0 ).equals( "搜索商品" ) || titleLists.get( 0 ).equals( "请输入商品名称" ) ){
                        startActivity( new Intent( mContext, ProductSearchHistoryActivity.class  ).putExtra( "type", "point" ).putExtra( "key", "" ) );
                    }else {
                        // A real hint list passes the tapped hint as the search key, indexed by
                        // the position the text view reports.
                        startActivity( new Intent( mContext, ProductSearchHistoryActivity.class  ).putExtra( "type", "point" ).putExtra( "key", titleLists.get( clickIndex ) ) );
                    }
                }
            }
        } );

        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both pull callbacks rebuild the page through getPointHome, which also reloads the goods
        // page chosen by pageNum.
        pull_layout.setRefreshListener( new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh resets to page 1 and clears the goods list. It then scrolls to the top
                // with stack-from-end off and sets the same manager on the view again.
                pageNum = 1;
                getPointHome( true );

                LinearLayoutManager layoutmanager = (LinearLayoutManager)recyclerView.getLayoutManager();
                layoutmanager.setStackFromEnd(false);
                layoutmanager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
                recyclerView.setLayoutManager( layoutmanager );
            }

            @Override
            public void loadMore() {
                // Load more raises pageNum before the request. If there is no shop id,
                // getPointHome takes the increment back.
                pageNum = pageNum + 1;
                getPointHome( false );

                // The item count is read before the response arrives, so the scroll target is the
                // current end of the list.
                int nums = mAdapter.getItemCount();

                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // Stack-from-end and scrolling to the count keep the bottom of the list in view
                // while the next page loads.
                layoutManager.setStackFromEnd(true);

                // 滚动到要加载的一行
                layoutManager.scrollToPositionWithOffset(nums, Integer.MIN_VALUE);

                recyclerView.setLayoutManager( layoutManager );
            }
        } );
    }

    /**
     * 获取购物车数量
     */
    private void getCartCount(){
        // A guest gets no request and the badge is hidden.
        if( MemberUtils.isLogin() == false ){
            txCartNum.setVisibility(View.INVISIBLE);
            return ;
        }
        // The count is asked for the current shop, city, appoint type and coordinates, and the
        // request is tracked through addDisposable.
        ServiceManger.getInstance().getCar( BaseApplication.getInstance().fetchEnterShopId() , BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CarResponse result) {

                // The badge is shown only for state code 200 with a non-zero total_count. Any
                // other result or a failure hides it.
                if( result != null && 200 == result.getState_code() && result.getData() != null){
                    if( result.getData().getTotal_count() == 0 ){
                        txCartNum.setVisibility(View.INVISIBLE);
                    }else {
                        txCartNum.setVisibility(View.VISIBLE);
                    }
                }else {
                    txCartNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String e) {
               txCartNum.setVisibility(View.INVISIBLE);
            }
        });
    }

}
