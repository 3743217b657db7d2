/*
 * Shows one product's detail page, for regular goods or point goods, and lets the user add it to
 * the cart, buy it now or share it. onCreate binds the views, builds the buy-now popup in
 * initView, reads intent extras in initData and wires clicks in initListener. initData either
 * calls getInfo directly or first runs a product search that settles shopId and appoint_type and
 * then calls getInfo from its callback. getInfo stores the reply in mNewProductInfoData and fills
 * the price, point, promotion, delivery, attribute, detail-image and banner views; the cart, buy
 * and share handlers read that field later. The buy-now popup keeps the quantity in amount and
 * prices it through getSumNum from the unit price that getInfo leaves in skuPrice.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.ScrollView;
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
import com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.ProductListAdapter;
import com.bellaza.ole.shopping.model.GoodsBean;
import com.bellaza.ole.shopping.model.GoodsRequest;
import com.bellaza.ole.shopping.model.NewProductInfoData;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewRecommedProductData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.shopping.model.ProductShareBean;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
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
 * Handles the recommendation grid's item events through onItemClick and onAddShoppingCart. State
 * lives in fields shared by the network callbacks: the search callbacks set shopId and
 * appoint_type and only then call getInfo, which reads both fields when it builds its request.
 */
public class NewOtherProductDetailActivity extends BaseActivity implements ProductListAdapter.OnItemTouchListener<Product>, View.OnClickListener{
    /**
     * Image carousel at the top. getInfo sizes it to device width times 808/750 and fills it from
     * imgsList, and LocalImageHolderView then resets its height to the picture height as each page
     * loads.
     */
    @BindView(R.id.product_banner)
    ConvenientBanner banner;
    /**
     * Tag image overlay on the carousel. It shows only when the product has a tag image and, once
     * paging starts, only on the first page.
     */
    @BindView(R.id.activity_icon)
    ImageView activity_icon;
    @BindView(R.id.addCar_layout)
    RelativeLayout addCar_layout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Scrolling body of the page. showPage(0) hides it and shows location_fail_layout in its
     * place.
     */
    @BindView(R.id.viewPager)
    ScrollView viewPagerviewPager;
    @BindView(R.id.tcps)
    ImageView tcps;
    /**
     * Receives the image that getServicePromise loads from the returned image URL.
     */
    @BindView(R.id.ll_baoyou)
    ImageView ll_baoyou;
    @BindView(R.id.ll_fh_title)
    TextView ll_fh_title;
    /**
     * Row that holds time3. It is shown only when the goods carry a non-empty delivery tip.
     */
    @BindView(R.id.ll_fh_time)
    LinearLayout ll_fh_time;
    @BindView(R.id.ll_product_info)
    LinearLayout ll_product_info;
    /**
     * Shown in place of the page body by showPage(0).
     */
    @BindView(R.id.location_fail_layouts)
    LinearLayout location_fail_layout;
    @BindView(R.id.add_address_btn)
    TextView add_address_btn;
    @BindView(R.id.ll_img_info)
    LinearLayout ll_img_info;
    /**
     * Shown for FAST_DELIVERY and CITY_DELIVERY goods, each with its own icon set as the
     * background of tcps, and hidden for any other tag.
     */
    @BindView(R.id.tcp)
    LinearLayout tcp;
    /**
     * Tapping opens the promotion popup filled from cx, or shows a toast when cx is not set.
     */
    @BindView(R.id.cx_ry)
    RelativeLayout cx_ry;
    /**
     * Tapping toggles cc_layout, xsdw_layout and cf_layout together, tracked by isShowMore.
     */
    @BindView(R.id.more_info)
    LinearLayout more_info;
    @BindView(R.id.more_img)
    ImageView more_img;
    @BindView(R.id.more_content)
    TextView more_content;
    @BindView(R.id.cc_layout)
    LinearLayout cc_layout;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.cf_layout)
    LinearLayout cf_layout;
    @BindView(R.id.xsdw_layout)
    LinearLayout xsdw_layout;
    @BindView(R.id.cx_content)
    TextView cx_content;
    @BindView(R.id.car_hint)
    ImageView car_hint;
    @BindView(R.id.home_layout)
    RelativeLayout home_layout;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.ys_icon)
    TextView ys_icon;
    @BindView(R.id.ys_ks)
    TextView ys_ks;
    @BindView(R.id.ysjs_txt)
    TextView ysjs_txt;
    @BindView(R.id.countdown_layout)
    LinearLayout countdown_layout;
    @BindView(R.id.hours_tv)
    TextView hours_tv;
    @BindView(R.id.minutes_tv)
    TextView minutes_tv;
    @BindView(R.id.seconds_tv)
    TextView seconds_tv;
    /**
     * Used instead of price_layout for point goods. point shows the point amount, and point_add,
     * point_add_hint and point_price show the extra cash part when there is one.
     */
    @BindView(R.id.point_layout)
    LinearLayout point_layout;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.point_unit)
    TextView point_unit;
    @BindView(R.id.point_add)
    TextView point_add;
    @BindView(R.id.point_add_hint)
    TextView point_add_hint;

    /**
     * Buy-now button. getInfo disables it and greys it out when the goods' stock state is false.
     */
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.buyLayout)
    LinearLayout buyLayout;
    /**
     * Two-column recommendation grid, set up in initData.
     */
    @BindView(R.id.product_list_recycler)
    RecyclerView product_list_recycler;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.product_nameTv)
    TextView name;
    @BindView(R.id.product_priceTv)
    TextView price;
    @BindView(R.id.point_price)
    TextView point_price;
    /**
     * Shows the carousel position as a 1-based index over the image count, such as 1/5.
     */
    @BindView(R.id.num_ind)
    TextView num_ind;
    /**
     * Add-to-cart button. getInfo enables or disables it together with right_tv.
     */
    @BindView(R.id.left_tv)
    TextView left_tv;
    /**
     * Shown only when the goods' stock state is false.
     */
    @BindView(R.id.product_saleMsgTv)
    TextView product_saleMsgTv;
    @BindView(R.id.brand_tv)
    TextView brandTv;
    @BindView(R.id.sellUnit_tv)
    TextView sellUnitTv;
    @BindView(R.id.sellUnit_tvs)
    TextView sellUnitTvs;
    @BindView(R.id.spec_tv)
    TextView specTv;
    @BindView(R.id.place_tv)
    TextView placeTv;
    @BindView(R.id.shelfLife_tv)
    TextView shelfLife_tv;
    @BindView(R.id.temperatureControl_tv)
    TextView temperatureControl_tv;
    @BindView(R.id.zl_tv)
    TextView zl_tv;
    @BindView(R.id.tj_tv)
    TextView tj_tv;
    @BindView(R.id.title_back_layout)
    RelativeLayout title_back_layout;
    @BindView(R.id.share_layout)
    RelativeLayout share_layout;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.stock)
    TextView stock;
    /**
     * Struck-through market price. getInfo hides it first and shows it again only when the sale
     * price is below the market price.
     */
    @BindView(R.id.ole_price)
    TextView ole_price;

    /**
     * Inflated once in initView and reused each time the popup opens. Its quantity, total and
     * point views are cached in the fields below.
     */
    private View buyNowView;//立即购买弹框
    /**
     * Created in initData with no items. getRecommendProduct replaces its items.
     */
    private ProductListAdapter mAdapter;
    /**
     * Full-screen, focusable popup that wraps buyNowView.
     */
    private PopupWindow mPopupWindow;
    /**
     * Rebuilt with a new view on each showCx call.
     */
    private PopupWindow mCxPopupWindow;
    private View chooseCxView;
    /**
     * Views inside buyNowView, looked up once in initView.
     */
    private TextView amountTv, totalPriceTv, dialog_point, dialog_point_unit, dialog_point_add;

    private long cutTime;
    /**
     * Starts at 1 and is not reset between openings of the popup. The minus and plus buttons keep
     * it between 1 and totalStock.
     */
    private int amount = 1;//购买数量
    /**
     * Upper bound for amount, set from the stock passed to showBuyNowDialog. It stays 0 until the
     * popup first opens.
     */
    private float totalStock;
    /**
     * Unit cash price. For regular goods it is the sale price; for point goods it is the cash part
     * added to the points. It stays 0 when neither is parsed.
     */
    private float skuPrice = 0;
    /**
     * Stock from getInfo, handed to showBuyNowDialog. It is updated only when the reported stock
     * is non-zero.
     */
    private int sellableAmount;
    /**
     * Product id from the productId extra. It serves both as the search code and as the id passed
     * to getInfo.
     */
    private String activityId = "";
    /**
     * Unit price used by getSumNum, set by showBuyNowDialog. It is 1 until the popup first opens.
     */
    private float prices = 1;
    /**
     * List of Product items built by getRecommendProduct and handed to the adapter.
     */
    private List mSearch;
    /**
     * Holds the item that getRecommendProduct is building. Each loop pass assigns a new Product to
     * it.
     */
    private Product bean;
    /**
     * Promotion tags of the current goods joined by commas. getInfo sets it only when the goods
     * have tags.
     */
    private String cx;
    /**
     * True for point goods. It chooses the point search, the point price layout, point_tag in the
     * cart request, the service promise type and the share page type.
     */
    private boolean goodsType = false;
    /**
     * Shop code sent to getProductInfo and placed in the share link. It starts from shareUserId or
     * the entered shop, and a search reply replaces it with the first item's shop code.
     */
    private String shopId;
    /**
     * Last product info from getInfo. It is null until the first reply with return code "00000";
     * share, left_tv and the checkout button check it before use.
     */
    private NewProductInfoData mNewProductInfoData;
    private boolean isShowMore = false;
    /**
     * Comes from the isOrderInfo extra. When true, initData searches for the product first so that
     * shopId and appoint_type come from the search result.
     */
    private boolean isOrderInfo = false;
    private CountDownTimer countDownTimer;
    /**
     * Delivery kind. initData and the searches normalise it to CITY_DELIVERY, FAST_DELIVERY or
     * COUNTRY_DELIVERY; when it comes from fetchEnterShopAppointType it is used as returned.
     */
    private String appoint_type;

    /**
     * Carousel images of the current product. The banner and NoTitlePicPreviewActivity both read
     * it, so each getInfo reply with images clears and refills it.
     */
    private ArrayList<ImageItem> imgsList = new ArrayList<>();

    /**
     * Detail image views added to contentLayout by the last getInfo.
     */
    private final List<View> detailViews = new ArrayList<>();

    /**
     * Order matters. ButterKnife.bind must come before initData and initListener, which use bound
     * views, and initView must run before initListener, because buyNowView is null until initView
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_other_product_detail;
    }

    /**
     * Receives string events, and only messages containing event_enter_shop_success act. After a
     * shop is entered it re-checks the address flag. With the flag set it shows the page and, if a
     * product id is known, reruns the point or regular search so the shop and delivery type are
     * resolved again before getInfo. Without the flag it shows the location-fail layout.
     */
    @Override
    public void eventBus(String msg) {
        if (msg == null) return;
        if (msg.contains("event_enter_shop_success")) {
            if (BaseApplication.getInstance().fetchAddressFlag()) {
                showPage(1);
                if (!StringUtils.isNullOrEmpty(activityId)) {
                    if (goodsType) {
                        getPointProductSearch(activityId);
                    } else {
                        getProductSearch(activityId);
                    }
                }

            } else {
                showPage(0);
            }
        }
    }

    /**
     * Searches point goods in the entered shop for the product code, asking for page 1 with 20
     * items and using the entered shop's city, delivery type and coordinates. A reply with items
     * sets appoint_type and shopId from the first item and loads details. An empty item list
     * closes the page with a toast. Any other reply, and any failure, leaves the page as it is.
     */
    private void getPointProductSearch(String code) {
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", code, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData response) {
                        if (response != null && "00000".equals(response.getReturncode())) {
                            if (response.getData() != null) {
                                if (response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                                    // appoint_type and shopId are taken from the first returned
                                    // item when present, and getInfo then runs once for it.
                                    for (int i = 0; i < response.getData().getItems().size(); i++) {
                                        if (!StringUtils.isNullOrEmpty(response.getData().getItems().get(i).getGoods().getAppointTag())) {
                                            // Any non-empty tag other than CITY_DELIVERY or
                                            // FAST_DELIVERY becomes COUNTRY_DELIVERY. An empty tag
                                            // leaves appoint_type as initData set it.
                                            if (response.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                appoint_type = "CITY_DELIVERY";
                                            } else if (response.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                appoint_type = "FAST_DELIVERY";
                                            } else {
                                                appoint_type = "COUNTRY_DELIVERY";
                                            }
                                        }
                                        // An empty shop code keeps the shopId that initData chose.
                                        if (!StringUtils.isNullOrEmpty(response.getData().getItems().get(i).getProductShop().getShopCode())) {
                                            shopId = response.getData().getItems().get(i).getProductShop().getShopCode();
                                        }
                                        // Passes the goodsType field, so the info request asks for
                                        // point goods on this path.
                                        getInfo(code, goodsType);
                                        break;
                                    }
                                } else {
                                    backMarketHome();
                                    ToastUtil.showToast(R.string.product_info_tip);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed(String error) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });

    }

    /**
     * Follows the same flow as getPointProductSearch for regular goods, but calls getNewSeach with
     * a page size of 100 and without the point search's trailing arguments.
     */
    private void getProductSearch(String code) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 100, "", "", "", code, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData response) {
                        if (response != null && "00000".equals(response.getReturncode())) {
                            if (response.getData() != null) {
                                if (response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                                    // Only the first item is read, because the loop breaks after
                                    // one pass. The list size only decides between loading details
                                    // and closing the page.
                                    for (int i = 0; i < response.getData().getItems().size(); i++) {
                                        if (!StringUtils.isNullOrEmpty(response.getData().getItems().get(i).getGoods().getAppointTag())) {
                                            if (response.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                appoint_type = "CITY_DELIVERY";
                                            } else if (response.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                appoint_type = "FAST_DELIVERY";
                                            } else {
                                                appoint_type = "COUNTRY_DELIVERY";
                                            }
                                        }
                                        if (!StringUtils.isNullOrEmpty(response.getData().getItems().get(i).getProductShop().getShopCode())) {
                                            shopId = response.getData().getItems().get(i).getProductShop().getShopCode();
                                        }
                                        getInfo(code, goodsType);
                                        break;
                                    }
                                } else {
                                    backMarketHome();
                                    ToastUtil.showToast(R.string.product_info_tip);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed(String error) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });

    }

    /**
     * Reads the intent extras into fields and then decides how details are loaded. After that it
     * starts the recommendation and cart-count requests and sets up the grid.
     */
    private void initData() {
        // showPage runs before anything loads. Without the address flag the page body stays hidden
        // while the requests below still go out.
        if (BaseApplication.getInstance().fetchAddressFlag()) {
            showPage(1);
        } else {
            showPage(0);
        }
        if (getIntent().hasExtra("goodsType")) {
            goodsType = getIntent().getBooleanExtra("goodsType", false);
        }
        if (getIntent().hasExtra("isOrderInfo")) {
            isOrderInfo = getIntent().getBooleanExtra("isOrderInfo", false);
        }
        if (getIntent().hasExtra("productId")) {
            activityId = getIntent().getStringExtra("productId");
        }
        // A missing or empty shareUserId falls back to the entered shop's id.
        if (getIntent().hasExtra("shareUserId")) {
            shopId = getIntent().getStringExtra("shareUserId");
            if (StringUtils.isNullOrEmpty(shopId)) {
                shopId = BaseApplication.getInstance().fetchEnterShopId();
            }
        } else {
            shopId = BaseApplication.getInstance().fetchEnterShopId();
        }
        // Accepts both the short values that the recommendation grid sends (cityDistribution,
        // velocity or empty) and the full tags. For example, an empty distribution type from
        // onItemClick becomes COUNTRY_DELIVERY.
        if (getIntent().hasExtra("appoint_type") && (getIntent().getStringExtra("appoint_type")) != null) {
            appoint_type = getIntent().getStringExtra("appoint_type");
            if (appoint_type.equals("cityDistribution") || appoint_type.equals("CITY_DELIVERY")) {
                appoint_type = "CITY_DELIVERY";
            } else if (appoint_type.equals("velocity") || appoint_type.equals("FAST_DELIVERY")) {
                appoint_type = "FAST_DELIVERY";
            } else {
                appoint_type = "COUNTRY_DELIVERY";
            }
        } else {
            appoint_type = BaseApplication.getInstance().fetchEnterShopAppointType();
        }

        // With isOrderInfo set, the search runs first and calls getInfo from its callback.
        // Otherwise getInfo runs at once with the shopId and appoint_type gathered above. With no
        // product id, no details load.
        if (activityId != null && !activityId.isEmpty()) {
            if (isOrderInfo) {
                if (goodsType) {
                    getPointProductSearch(activityId);
                } else {
                    getProductSearch(activityId);
                }
            } else {
                getInfo(activityId, goodsType);
            }
        }
        // These two requests run whether or not a product id was given.
        getRecommendProduct();
        getCartCount();
        product_list_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        product_list_recycler.setHasFixedSize(true);
        // GridSpacingItemDecoration gets 2 columns and the w10 dimension as its spacing.
        product_list_recycler.addItemDecoration(new GridSpacingItemDecoration(2, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
        product_list_recycler.setItemAnimator(new DefaultItemAnimator());
        product_list_recycler.setNestedScrollingEnabled(false);
        // Starts with no items. getRecommendProduct's callback fills it with setAllItem.
        mAdapter = new ProductListAdapter(null, this);
        mAdapter.setListener(this);
        product_list_recycler.setAdapter(mAdapter);
    }

    /**
     * type 0 hides the body, the title bar and the buy bar and shows location_fail_layout. Any
     * other value does the reverse.
     */
    private void showPage(int type) {
        if (type == 0) {
            viewPagerviewPager.setVisibility(View.GONE);
            title_layout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
            location_fail_layout.setVisibility(View.VISIBLE);
        } else {
            viewPagerviewPager.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.VISIBLE);
            location_fail_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a new detail page for the tapped recommendation instead of reloading this one. The
     * shop code goes in as shareUserId, so the new page uses that shop. The short distribution
     * type is normalised by the new page's initData. No isOrderInfo or goodsType extra is sent, so
     * the new page loads regular goods directly.
     */
    @Override
    public void onItemClick(Product bean, int position) {
        Intent in = new Intent(this, NewOtherProductDetailActivity.class);
        in.putExtra("productId", bean.getProductId());
        in.putExtra("shareUserId", bean.getShop_code());
        in.putExtra("appoint_type", bean.getDistributionType());
        startActivity(in);
    }

    /**
     * Adds one unit of a recommended product, after login and card binding. The recommendations are
     * regular goods, so point_tag is false on a point-goods page too.
     */
    @Override
    public void onAddShoppingCart(Product bean, int position) {
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        if (!MemberUtils.isBindCard(mContext, mContext.getString(R.string.cart_bind_card_content))) {
            return;
        }
        // Always adds one unit. Gson turns this map into the JSON body of the request.
        Map params = new HashMap();
        params.put("goods_id", bean.getGoods_id());
        params.put("number", 1);
        params.put("point_tag", false);

        params.put("product_id", bean.getProduct_id());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData response) {
                dismissProgressDialog();
                // State code 200 counts as added, and the cart badge layout is shown at once. The
                // event_refresh_cart post after this block is sent on every non-null reply,
                // whether the add succeeded or not.
                if (200 == response.getState_code()) {

                    ToastUtil.showToast(R.string.add_car_success);
                    if (findViewById(R.id.addCar_numLayout).getVisibility() != View.VISIBLE) {
                        findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
                    }
                } else {//提示返回的信息
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常!");
                    }
                }

                //刷新购物车数量
                EventBus.getDefault().post("event_refresh_cart");

            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * Runs only for logged-in users; otherwise the badge layout keeps its current visibility.
     * addCar_numLayout is shown when the cart total count is non-zero. It is hidden on a zero
     * count, a non-200 state, missing data or a failed request.
     */
    private void getCartCount() {
        if (!MemberUtils.isLogin()) {
            return;
        }

        ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                new BaseRequestCallback<CarResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CarResponse response) {
                        if (response != null && 200 == response.getState_code() && response.getData() != null) {

                            if (response.getData().getTotal_count() == 0) {
                                findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
                            }
                        } else {
                            findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Loads recommendations for the entered shop and maps each one into a Product for the grid.
     * Each item is mapped inside its own try, so an item that throws is still added with the
     * fields set before the error. The stock state becomes a sellable count of 1 or 0. The appoint
     * tag becomes the short distribution type that onItemClick passes on.
     */
    private void getRecommendProduct() {
        ServiceManger.getInstance().getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<NewRecommedProductResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewRecommedProductResponseData response) {
                        if (response != null && "00000".equals(response.getReturncode())) {
                            if (response.getData() != null) {
                                mSearch = new ArrayList();
                                for (int i = 0; i < response.getData().getProducts().size(); i++) {
                                    bean = new Product();
                                    try {
                                        if (response.getData().getProducts().get(i).getProduct() != null && response.getData().getProducts().get(i).getProduct().getImages() != null
                                                && response.getData().getProducts().get(i).getProduct().getImages().size() > 0) {
                                            bean.setProductImage(response.getData().getProducts().get(i).getProduct().getImages().get(0));
                                        }
                                        bean.setName(response.getData().getProducts().get(i).getProduct().getName());
                                        bean.setMarketPrice(response.getData().getProducts().get(i).getGoods().getPrice() + "");
                                        bean.setMemberPrice(response.getData().getProducts().get(i).getGoods().getSalePrice() + "");
                                        if (response.getData().getProducts().get(i).getGoods().getStockState()) {
                                            bean.setSellAbleCount(1);
                                        } else {
                                            bean.setSellAbleCount(0);
                                        }
                                        // productId holds the SPU code, which onItemClick sends as
                                        // the productId extra. product_id holds the product id,
                                        // which the cart request uses.
                                        bean.setProductId(response.getData().getProducts().get(i).getProduct().getSpuCode());
                                        bean.setProduct_id(response.getData().getProducts().get(i).getProduct().getProductId());
                                        bean.setGoods_id(response.getData().getProducts().get(i).getGoods().getGoodsId());
                                        bean.setTag(response.getData().getProducts().get(i).getProduct().getTagImage());
                                        bean.setShop_code(response.getData().getProducts().get(i).getProductShop().getShopCode());
                                        bean.setPromotionRuleNameList(response.getData().getProducts().get(i).getGoods().getPromotionTags());
                                        // CITY_DELIVERY maps to cityDistribution, FAST_DELIVERY to
                                        // velocity and any other tag to empty. initData maps these
                                        // values back to the full tags.
                                        if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                            bean.setDistributionType("cityDistribution");
                                        } else if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                            bean.setDistributionType("velocity");
                                        } else {
                                            bean.setDistributionType("");
                                        }
                                    } catch (Exception e) {

                                    }
                                    mSearch.add(bean);
                                }
                                // Replaces all grid items with the new list and redraws the grid.
                                mAdapter.setAllItem(mSearch);
                                mAdapter.notifyDataSetChanged();

                            }

                        }
                    }

                    @Override
                    public void onFailed(String error) {
                    }
                });
    }

    /**
     * Asks for the service promise image by goods kind, NONE for regular goods or POINT_EXCHANGE
     * for point goods, and loads it into ll_baoyou. A non-200 state shows the server message or a
     * generic toast, and a null reply shows the generic toast. getInfo calls it for every reply
     * that carries goods.
     */
    private void getServicePromise(){
        String type = "NONE";//默认
        if (goodsType){
            type = "POINT_EXCHANGE";//积点商品
        }
        ServiceManger.getInstance().getServicePromise(type, new BaseRequestCallback<NewProductInfoResponseData>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData response) {
                if (response != null) {
                    if (200 == response.getState_code()) {
                        if (response.getData() != null && !StringUtils.isNullOrEmpty(response.getData().getImage_url())){
                            try{
                                // The try also covers Glide.with, which throws if the activity is
                                // already destroyed when the reply arrives.
                                Glide.with(NewOtherProductDetailActivity.this).load(response.getData().getImage_url()).into(ll_baoyou);
                            }catch (Exception e){
                            }
                        }
                    } else {//提示返回的信息
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(response.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * Loads full product info and fills the page. The goodsType parameter shadows the field of the
     * same name, and callers pass the field. shopId goes in both the first and third positions,
     * along with the entered shop's city, delivery type and coordinates and the resolved
     * appoint_type. A progress dialog covers the request and is dismissed on success, on a null
     * reply and on failure.
     */
    private void getInfo(String id, final boolean goodsType) {
        showProgressDialog(getString(R.string.loading), null);
        ServiceManger.getInstance().getProductInfo(shopId, id, shopId,
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                appoint_type, goodsType,
                new BaseRequestCallback<NewProductInfoResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(final NewProductInfoResponseData response) {
                        dismissProgressDialog();
                        if (response != null) {
                            if ("00000".equals(response.getReturncode())) {
                                mNewProductInfoData = response.getData();
                                if (response.getData().getGoods() != null) {
                                    // Out-of-stock goods disable both buttons and show
                                    // product_saleMsgTv. In-stock goods enable them, and only a
                                    // non-zero stock updates sellableAmount, so a stock of zero
                                    // keeps the previous value.
                                    if (!response.getData().getGoods().getStockState()) {
                                        right_tv.setEnabled(false);
                                        left_tv.setEnabled(false);
                                        right_tv.setBackground(getResources().getDrawable(R.color.b_b5b5b5));
                                        left_tv.setBackground(getResources().getDrawable(R.color.tab_unselect));
                                        product_saleMsgTv.setVisibility(View.VISIBLE);
                                    } else {
                                        try {
                                            if (response.getData().getGoods().getStock() != 0){
                                                sellableAmount = response.getData().getGoods().getStock();
                                            }
                                        }catch (Exception e){
                                            sellableAmount = 0;
                                        }
                                        right_tv.setEnabled(true);
                                        left_tv.setEnabled(true);
                                        right_tv.setBackground(getResources().getDrawable(R.color.c_AB6E1F));
                                        left_tv.setBackground(getResources().getDrawable(R.color.c_222222));
                                        product_saleMsgTv.setVisibility(View.GONE);
                                    }
                                    // Requested for every reply that has goods, in stock or not.
                                    getServicePromise();
                                    if (response.getData().getGoods().getAppointTag() != null) {
                                        if (response.getData().getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                            tcp.setVisibility(View.VISIBLE);
                                            tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
                                        } else if (response.getData().getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                            tcp.setVisibility(View.VISIBLE);
                                            tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
                                        } else {
                                            tcp.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tcp.setVisibility(View.GONE);
                                    }
                                    // For point goods, a zero point amount shows a toast and
                                    // finishes the page. The point value, after
                                    // ToolUtils.disposFloatStr, decides whether the extra cash row
                                    // shows: "0" hides it, and any other value becomes skuPrice
                                    // and appears in point_price.
                                    if (goodsType) {
                                        point_layout.setVisibility(View.VISIBLE);
                                        price_layout.setVisibility(View.GONE);
                                        if (response.getData().getGoods().getPointAmount() != 0) {
                                            point.setText(response.getData().getGoods().getPointAmount() + "");
                                            point_unit.setVisibility(View.VISIBLE);
                                        } else {
                                            ToastUtil.showToast("活动已结束");
                                            finish();
                                            point.setText("暂无价格");
                                            point_unit.setVisibility(View.GONE);
                                        }
                                        if (!StringUtils.isNullOrEmpty(response.getData().getGoods().getPointValue())) {
                                            if (ToolUtils.disposFloatStr(response.getData().getGoods().getPointValue()).equals("0")) {
                                                point_add.setVisibility(View.GONE);
                                                point_add_hint.setVisibility(View.GONE);
                                                point_price.setVisibility(View.GONE);
                                            } else {
                                                skuPrice = Float.parseFloat(ToolUtils.disposFloatStr(response.getData().getGoods().getPointValue().trim()));
                                                point_price.setText(response.getData().getGoods().getPointValue());
                                                point_add.setVisibility(View.VISIBLE);
                                                point_add_hint.setVisibility(View.VISIBLE);
                                                point_price.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            point_add.setVisibility(View.GONE);
                                            point_add_hint.setVisibility(View.GONE);
                                            point_price.setVisibility(View.GONE);
                                        }
                                    } else {
                                        point_layout.setVisibility(View.GONE);
                                        price_layout.setVisibility(View.VISIBLE);
                                        // For regular goods, the sale price, normalised by
                                        // ToolUtils.disposFloatStr, becomes both skuPrice and the
                                        // shown price. A missing sale price shows the no-price
                                        // text and leaves skuPrice as it was.
                                        if (response.getData().getGoods().getSalePrice() != null) {
                                            skuPrice = Float.parseFloat(ToolUtils.disposFloatStr(response.getData().getGoods().getSalePrice().toString().trim()));
                                            price.setText(ToolUtils.disposFloatStr(response.getData().getGoods().getSalePrice().toString().trim()));
                                        } else {
                                            ole_price.setVisibility(View.GONE);
                                            price.setText("暂无价格");
                                        }
                                        // Hidden first so that a struck price from an earlier load
                                        // does not stay; the check below can show it again.
                                        ole_price.setVisibility(View.GONE);
                                        String salePrice = response.getData().getGoods().getSalePrice();
                                        String marketPrice = response.getData().getGoods().getPrice();
                                        // The struck-through market price shows only when both
                                        // prices are present, both parse as floats,
                                        // and the sale price is the lower one. A sale price of "8.8" with a
                                        // market price of "12" shows a struck "¥12".
                                        if (!TextUtils.isEmpty(salePrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(salePrice) && ToolUtils.isFloatStr(marketPrice)
                                                && Float.parseFloat(salePrice) < Float.parseFloat(marketPrice)) {
                                            //价格和市场价对比默认显示划线价
                                            ole_price.setVisibility(View.VISIBLE);
                                            RxTextUtils.getBuilder(ToolUtils.disposFloatStr("¥" + response.getData().getGoods().getPrice())).setStrikethrough().into(ole_price);
                                        }

                                    }
                                    // Promotion tags are joined with commas in order. For example,
                                    // tags A and B give "A,B", which is kept in cx for the popup
                                    // and shown in cx_content.
                                    if ((response.getData().getGoods().getPromotionTags() != null && response.getData().getGoods().getPromotionTags().size() > 0)) {
                                        findViewById(R.id.new_message).setVisibility(View.VISIBLE);
                                        StringBuffer word = new StringBuffer();
                                        for (int i = 0; i < response.getData().getGoods().getPromotionTags().size(); i++) {
                                            if (i == 0) {
                                                word.append(response.getData().getGoods().getPromotionTags().get(i));
                                            } else {
                                                word.append("," + response.getData().getGoods().getPromotionTags().get(i));
                                            }
                                        }
                                        cx = word.toString().trim();
                                        cx_content.setText(word);
                                    } else {
                                        findViewById(R.id.new_message).setVisibility(View.GONE);
                                    }
                                } else {
                                    // When the goods are missing, only the no-price text is set.
                                    // The buttons, tcp and the promotion row keep their earlier
                                    // state.
                                    ole_price.setVisibility(View.GONE);
                                    price.setText("暂无价格");
                                }
                                if (response.getData().getGoods() != null
                                        && !StringUtils.isNullOrEmpty(response.getData().getGoods().getDeliveryTip())) {
                                    ll_fh_time.setVisibility(View.VISIBLE);
                                    time3.setText(response.getData().getGoods().getDeliveryTip() + "");
                                } else {
                                    ll_fh_time.setVisibility(View.GONE);
                                    time3.setText("");
                                }
                                if (response.getData().getProduct().getName() != null) {
                                    name.setText(response.getData().getProduct().getName());
                                }
                                // Earlier detail images are removed first, so a later getInfo,
                                // such as one started by an event reload, replaces them instead of
                                // stacking a new set above the old one.
                                for (View detailView : detailViews) {
                                    contentLayout.removeView(detailView);
                                }
                                detailViews.clear();
                                if (response.getData().getProduct()!=null
                                        &&response.getData().getProduct().getDetails()!= null
                                        && response.getData().getProduct().getDetails().size() > 0) {
                                    // Each detail image is inserted at index i, so the set sits at
                                    // the top of contentLayout in reply order, before any views
                                    // that were already in it.
                                    for (int i = 0; i < response.getData().getProduct().getDetails().size(); i++) {
                                        final String url = response.getData().getProduct().getDetails().get(i);
                                        final ImageView imgeView = new ImageView(mContext);
                                        imgeView.setTag(i);
                                        // A 500px placeholder height is used until the bitmap
                                        // arrives.
                                        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
                                        // The first five images, tags 0 to 4, load at high
                                        // priority and the rest at normal priority.
                                        Glide.with(NewOtherProductDetailActivity.this)
                                                .load(url)
                                                .asBitmap()
                                                .priority((Integer) imgeView.getTag() < 5 ? Priority.HIGH : Priority.NORMAL)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                        int width = bitmap.getWidth();
                                                        int height = bitmap.getHeight();
                                                        // The height scales the bitmap to the device width.
                                                        // For example, a 750x1500 image on a 1080-wide
                                                        // screen gets 1080*1500/750 = 2160. The
                                                        // multiplication comes before the division so that
                                                        // integer maths keeps precision.
                                                        lp.height = BaseApplication.getDeviceWidth() * height / width;
                                                        imgeView.setLayoutParams(lp);
                                                        // The bitmap here only serves to measure the image.
                                                        // The view's picture is loaded again from url, and
                                                        // the measuring bitmap stays with Glide.
                                                        LoadImageUtil.getInstance().loadBackground(imgeView, url);
                                                        System.gc();
                                                    }
                                                });
                                        contentLayout.addView(imgeView,i);
                                        detailViews.add(imgeView);
                                    }
                                }
                                // Resets contentLayout to full width and wrapped height so it
                                // grows with the added images.
                                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


                                // Each attribute row falls back to empty text, so values from an
                                // earlier load are cleared.
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getBrandName())) {
                                    brandTv.setText(response.getData().getProduct().getBrandName());
                                } else {
                                    brandTv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getStorageType())) {
                                    sellUnitTv.setText(response.getData().getProduct().getStorageType());
                                } else {
                                    sellUnitTv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getSalesUnit())) {
                                    sellUnitTvs.setText(response.getData().getProduct().getSalesUnit());
                                } else {
                                    sellUnitTvs.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getSpecification())) {
                                    specTv.setText(response.getData().getProduct().getSpecification());
                                } else {
                                    specTv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getProducingArea())) {
                                    placeTv.setText(response.getData().getProduct().getProducingArea());
                                } else {
                                    placeTv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getExpirationDay())) {
                                    shelfLife_tv.setText(response.getData().getProduct().getExpirationDay() + "");
                                } else {
                                    shelfLife_tv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getComponent())) {
                                    temperatureControl_tv.setText(response.getData().getProduct().getComponent());
                                } else {
                                    temperatureControl_tv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getWeight())) {
                                    zl_tv.setText(response.getData().getProduct().getWeight() + "");
                                } else {
                                    zl_tv.setText("");
                                }
                                if (!StringUtils.isNullOrEmpty(response.getData().getProduct().getVolume())) {
                                    tj_tv.setText(response.getData().getProduct().getVolume() + "");
                                } else {
                                    tj_tv.setText("");
                                }
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                                // The carousel is sized to width*808/750; for example, a 1080-wide
                                // screen gives 1163. LocalImageHolderView later changes the height
                                // to width*708/750.
                                layoutParams.height = BaseApplication.getDeviceWidth() * 808 / 750;
                                layoutParams.width = BaseApplication.getDeviceWidth();
                                banner.setLayoutParams(layoutParams);

                                layoutParams = (RelativeLayout.LayoutParams) activity_icon.getLayoutParams();
                                // The overlay is width*708/750, for example 1019 on a 1080-wide
                                // screen, which is the same height the holder uses for pictures.
                                layoutParams.height = BaseApplication.getDeviceWidth() * 708 / 750;
                                layoutParams.width = BaseApplication.getDeviceWidth();
                                activity_icon.setLayoutParams(layoutParams);
                                if (response.getData().getProduct().getTagImage() != null) {
                                    Glide.with(NewOtherProductDetailActivity.this).load(response.getData().getProduct().getTagImage()).into(activity_icon);
                                    activity_icon.setVisibility(View.VISIBLE);
                                } else {
                                    activity_icon.setVisibility(View.GONE);
                                }
                                // With no images, the carousel and imgsList keep their earlier
                                // content.
                                if (response.getData().getProduct().getImages() != null && response.getData().getProduct().getImages().size() > 0 && banner != null) {
                                    imgsList.clear();
                                    for (String path : response.getData().getProduct().getImages()) {
                                        ImageItem item = new ImageItem();
                                        item.path = path;
                                        imgsList.add(item);
                                    }

                                    num_ind.setText("1/" + imgsList.size());

                                    //设置自定义的ViewHolder
                                    banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                        @Override
                                        public LocalImageHolderView createHolder() {
                                            return new LocalImageHolderView();
                                        }
                                    }, imgsList).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // The overlay shows on the first page only when
                                            // getTag_image is non-null. The counter is 1-based, so
                                            // position 2 of 5 shows 3/5.
                                            if (response.getData().getProduct().getTag_image() != null) {
                                                if (position == 0) {
                                                    activity_icon.setVisibility(View.VISIBLE);
                                                } else {
                                                    activity_icon.setVisibility(View.GONE);
                                                }
                                            } else {
                                                activity_icon.setVisibility(View.GONE);
                                            }
                                            num_ind.setText((position + 1) + "/" + imgsList.size());
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                    // Manual paging without looping keeps each position equal to
                                    // an index into imgsList, which the counter and the preview
                                    // rely on.
                                    banner.setManualPageable(true);
                                    banner.setCanLoop(false);
                                    // Tapping a page opens the full-screen preview at the tapped
                                    // index over the same imgsList.
                                    banner.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            NoTitlePicPreviewActivity.instance(mContext, imgsList, position, false, true);
                                        }
                                    });
                                }
                            } else {//查询商品信息失败
                                // A return code other than "00000" closes the page and shows the
                                // server message or a generic toast.
                                backMarketHome();
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    ToastUtil.showToast(response.getMessage());
                                }else {
                                    ToastUtil.showToast("服务器异常！");
                                }
                            }

                        } else {
                            dismissProgressDialog();//返回数据异常
                            ToastUtil.showToast("服务器异常！");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        super.onFailed(error);
                        dismissProgressDialog();
                    }
                });
    }



    /**
     * Only finishes this activity.
     */
    private void backMarketHome() {
        finish();
    }

    /**
     * Holds one carousel page. createView makes a bare ImageView. UpdateUI loads the picture,
     * sizes the page and the whole banner to width*708/750, and then checks on a later layout pass
     * how much room is left below the product info block.
     */
    public class LocalImageHolderView implements Holder<ImageItem> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(mContext);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, int position, final ImageItem data) {
            // This first load only signals that the image has decoded; its bitmap is not set. The
            // view gets its picture from the second load below.
            Glide.with(context).load(data.path).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
                    layoutParams.height = BaseApplication.getDeviceWidth() * 708 / 750;
                    layoutParams.width = BaseApplication.getDeviceWidth();
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Each page that loads resets the banner height to the page height, which
                    // replaces the 808/750 height set in getInfo.
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    layoutParams1.height = layoutParams.height;
                    banner.setLayoutParams(layoutParams1);


                    Glide.with(context).load(data.path).asBitmap().into(imageView);

                    // Posted so the measurements below read the heights after the new sizes have
                    // been laid out.
                    ll_product_info.post(new Runnable() {
                        @Override
                        public void run() {

                            // Returns early if ll_product_info is null when the post runs.
                            if (ll_product_info == null) {
                                return;
                            }

                            // Falls back to the computed picture height when ll_img_info is null.
                            int headerPictureHeight;
                            if (ll_img_info != null) {
                                headerPictureHeight = ll_img_info.getMeasuredHeight();
                            } else {
                                headerPictureHeight = BaseApplication.getDeviceWidth() * 708 / 750;
                            }

                            int h = ll_product_info.getMeasuredHeight();

                            int statusHeight = Utils.getStatusHeight(NewOtherProductDetailActivity.this);

                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_product_info.getLayoutParams();

                            // Room left on screen: screen height minus the status bar, 145dp, the
                            // picture height, the info height and 60dp. For example, height 2340
                            // and status bar 80, with 145dp = 435 and 60dp = 180 at density 3,
                            // picture 1019 and info 400, gives 226.
                            int h1  = BaseApplication.getDeviceHeight()
                                    - statusHeight
                                    - DisplayUtil.dip2px(mContext, 145)
                                    - headerPictureHeight
                                    - h
                                    - DisplayUtil.dip2px(mContext, 60);
                            // Half of the info height. In the example that is 200, so 226 passes
                            // and the info block's own layout params are applied again.
                            int h2 = (h * 1 / 2);

                            if (h1 >= h2) {
                                ll_product_info.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Builds the buy-now popup once: full screen, focusable and resized for the soft keyboard. It
     * also caches the popup's quantity, total and point views. It must run before initListener
     * attaches clicks to the popup's children.
     */
    private void initView(){
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.buynow_layout, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        amountTv = (TextView) buyNowView.findViewById(R.id.product_numTv);
        totalPriceTv = (TextView) buyNowView.findViewById(R.id.product_totalPriceTv);
        dialog_point = (TextView) buyNowView.findViewById(R.id.point);
        dialog_point_unit = (TextView) buyNowView.findViewById(R.id.point_unit);
        dialog_point_add = (TextView) buyNowView.findViewById(R.id.point_add);
    }

    /**
     * Shares the current product as a mini-program card, and returns if no info has loaded. Gson
     * builds two payloads. ole is appended as raw JSON to the web link and carries goodId and
     * shopInfo: the shop code, the location, the point flag or the appoint tag, the entered
     * delivery type and the city. ole1 is URL-encoded into the mini-program path and carries the
     * page type and spu_code.
     */
    private void share() {
        if (mNewProductInfoData == null) {
            return;
        }
        String shareImage = "";
        if (mNewProductInfoData.getProduct() != null && mNewProductInfoData.getProduct().getImages() != null
                && mNewProductInfoData.getProduct().getImages().size() > 0) {
            shareImage = mNewProductInfoData.getProduct().getImages().get(0);
        }
        String title = mNewProductInfoData.getProduct().getName();
        String link = "https://res.shop.example/h5/activity/index.html#/pages/shareGoodDetailActivity/shareGoodDetailActivity?params=";

        Map ole = new HashMap();
        Map params1 = new HashMap();
        Map params2 = new HashMap();
        ole.put("goodId", mNewProductInfoData.getProduct().getSpuCode());
        params1.put("shop_code", shopId);
        params2.put("latitude", BaseApplication.getInstance().fetchEnterShopLatitude());
        params2.put("longitude", BaseApplication.getInstance().fetchEnterShopLongitude());
        params1.put("location", params2);
        // Point goods send point_tag 1 and no appoint_tag. Regular goods send the resolved
        // appoint_type as appoint_tag.
        if (goodsType) {
            params1.put("point_tag", 1);
        } else {
            params1.put("appoint_tag", appoint_type);
        }
        params1.put("appoint_type", BaseApplication.getInstance().fetchEnterShopAppointType());
        params1.put("city_id", BaseApplication.getInstance().fetchEnterShopCityId());
        ole.put("shopInfo", params1);
        // ole's JSON is appended as it is, without the URL encoding that ole1 gets below.
        String shareUrl = link + new Gson().toJson(ole);
        ProductShareBean productShareBean = new ProductShareBean();
        Map ole1 = new HashMap();
        Map params3 = new HashMap();
        // The page type is integral_goods for point goods and OleGBGoodsDetail otherwise. ole1's
        // type is integral_goods or goods.
        if (goodsType) {
            ole1.put("type", "integral_goods");
            productShareBean.setPageType("integral_goods");
        } else {
            ole1.put("type", "goods");
            productShareBean.setPageType("OleGBGoodsDetail");
        }
        params3.put("spu_code", mNewProductInfoData.getProduct().getSpuCode());
        ole1.put("data", params3);
        String query_params_share = "pages/shareEntrance/shareEntrance?link=";
        productShareBean.setValue(mNewProductInfoData.getProduct().getSpuCode());
        // The share bean's user id is the shop code of the product's shop in the reply, not the
        // shopId field.
        productShareBean.setUserId(mNewProductInfoData.getProductShop().getShopCode());
        // Java guarantees UTF-8 support, so the catch and the bare path set above are not expected
        // to be used.
        try {
            query_params_share = "pages/shareEntrance/shareEntrance?link=" + URLEncoder.encode(new Gson().toJson(ole1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Two share targets are passed. The callback shows toasts on success, error and cancel.
        UmengUtils.shareMiniApp(this, title, shareUrl, "https://mp.shop.example/h5Activity/wechatX/index.html", shareImage, query_params_share, new String[]{"wechat", "wechatcicle"}, new UmengUtils.ShareCallBack() {
            @Override
            public void onStart(UmengUtils.ShareType shareType) {
                if (shareType.equals("")) {

                }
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
     * Wires the page and popup clicks. The popup handlers share amount, prices and totalStock with
     * showBuyNowDialog and getSumNum, and only showBuyNowDialog sets prices and totalStock.
     */
    private void initListener() {
        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to the address editor; others go to login first. Both get the
                // param0 extra.
                if (MemberUtils.isLogin()) {
                    startActivity(new Intent(mContext, EditGoodsAddressActivity.class).putExtra("param0", true));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class).putExtra("param0", true));
                }
            }
        });
        more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isShowMore and swaps the label and arrow icon to match.
                if (isShowMore) {
                    isShowMore = false;
                    more_content.setText("查看更多");
                    cc_layout.setVisibility(View.GONE);
                    xsdw_layout.setVisibility(View.GONE);
                    cf_layout.setVisibility(View.GONE);
                    more_img.setBackgroundResource(R.mipmap.sx_jt);
                } else {
                    isShowMore = true;
                    more_content.setText("收起");
                    more_img.setBackgroundResource(R.mipmap.sx_jtsq);
                    cc_layout.setVisibility(View.VISIBLE);
                    xsdw_layout.setVisibility(View.VISIBLE);
                    cf_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.addCar_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cartIntent = new Intent(NewOtherProductDetailActivity.this, CartActivity.class);
                startActivity(cartIntent);
            }
        });
        findViewById(R.id.title_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(NewOtherProductDetailActivity.this, LoginActivity.class));
                    return;
                }
                share();
            }
        });

        home_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSuperketHomePage();
            }
        });
        cx_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the promotion popup when cx holds text; otherwise shows a toast.
                if (cx != "" && cx != null) {
                    showCx();
                } else {
                    ToastUtil.showToast("暂无促销信息");
                }
            }
        });
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires login and loaded info with a product id and a goods id, then adds one
                // unit through addCar. Unlike right_tv, it does not check card binding.
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(mContext);
                    return;
                }
                if (mNewProductInfoData == null) {
                    return;
                }
                if (mNewProductInfoData.getProduct().getProductId() != null && mNewProductInfoData.getGoods() != null && mNewProductInfoData.getGoods().getGoodsId() != null) {
                    addCar();
                }
            }
        });
        buyNowView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        buyNowView.findViewById(R.id.product_substract_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps amount at 1 or more.
                if (amount <= 1) {
                    ToastUtil.showToast("购买数量至少为1哦");
                    return;
                }
                amount--;
                amountTv.setText("" + amount);
                // Point goods show amount times the point amount; for example, 3 units at 200
                // points show 600.
                if (goodsType) {
                    dialog_point.setText("" + amount * mNewProductInfoData.getGoods().getPointAmount());
                } else {
                    dialog_point_add.setVisibility(View.GONE);
                }
                // getSumNum returns "0.00" when the unit price is zero, as with point goods that
                // have no cash part. In that case the total and the plus-cash sign are hidden.
                if (getSumNum().equals("0.00")) {
                    totalPriceTv.setVisibility(View.GONE);
                    dialog_point_add.setVisibility(View.GONE);
                } else {
                    totalPriceTv.setVisibility(View.VISIBLE);
                    // If the rich-text price fails to build, the plain number is shown.
                    try {
                        totalPriceTv.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(getSumNum())));
                    } catch (Exception e) {
                        totalPriceTv.setText(getSumNum());
                    }
                }
            }
        });
        buyNowView.findViewById(R.id.product_add_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // amount can reach totalStock but not pass it; with a stock of 3, the plus button
                // stops at 3.
                if (amount >= totalStock) {
                    ToastUtil.showToast("商品库存不足");
                    return;
                }
                amount++;
                amountTv.setText("" + amount);
                if (goodsType) {
                    dialog_point.setText("" + amount * (mNewProductInfoData.getGoods().getPointAmount()));
                } else {
                    dialog_point_add.setVisibility(View.GONE);
                }
                if (getSumNum().equals("0.00")) {
                    totalPriceTv.setVisibility(View.GONE);
                    dialog_point_add.setVisibility(View.GONE);
                } else {
                    totalPriceTv.setVisibility(View.VISIBLE);
                    try {
                        totalPriceTv.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(getSumNum())));
                    } catch (Exception e) {
                        totalPriceTv.setText(getSumNum());
                    }
                }
            }
        });
        buyNowView.findViewById(R.id.product_accountBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNewProductInfoData == null) {
                    return;
                }
                // Checks the single item against the weight limit before ordering. Delivery type
                // FAST_DELIVERY is sent as a fixed value, together with the app's self-pick state.
                List<GoodsBean> list = new ArrayList<>();
                GoodsRequest getRequest = new GoodsRequest();
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setGoods_id(mNewProductInfoData.getGoods().getGoodsId());
                goodsBean.setGoods_weight(String.valueOf(mNewProductInfoData.getProduct().getGoodsWeight()));
                goodsBean.setNumber(String.valueOf(amount));
                list.add(goodsBean);
                getRequest.setCheckout_goods_params(list);
                getRequest.setDelivery_type("FAST_DELIVERY");
                getRequest.setSelf_pick_state(BaseApplication.getInstance().fetchSelfPickState());
                ServiceManger.getInstance().orderCheckOutCheck(new Gson().toJson(getRequest), new BaseRequestCallback<CarResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CarResponse response) {
                        // Only state 200 is handled. Any other state leaves the popup open with no
                        // message.
                        if (200 == response.getState_code()) {
                            // When the item is not overweight, opens order confirmation with the
                            // shop, delivery tag, goods id, amount and goods kind, then closes the
                            // popup.
                            if (!response.getData().isOver_weight()) {
                                Intent intent = new Intent(NewOtherProductDetailActivity.this, NewAddConfirmOrderActivity.class);
                                intent.putExtra("shop_code", mNewProductInfoData.getProductShop().getShopCode());
                                intent.putExtra("delivery_type", mNewProductInfoData.getGoods().getAppointTag());
                                intent.putExtra("goods_id", mNewProductInfoData.getGoods().getGoodsId());
                                intent.putExtra("number", amount);
                                if (goodsType) {
                                    intent.putExtra("goodsType", true);
                                } else {
                                    intent.putExtra("goodsType", false);
                                }
                                startActivity(intent);
                                mPopupWindow.dismiss();
                            } else {
                                mPopupWindow.dismiss();
                                // When the item is overweight, the popup closes and a reminder
                                // shows the server's remark. With self-pick state Y, its confirm
                                // button opens the order page with isPickUp true.
                                if (BaseApplication.getInstance().fetchSelfPickState().equals("Y")) {
                                    new CustomDiaglog(NewOtherProductDetailActivity.this, "提醒", response.getData().getOver_remark(), "知道了", "确认自提", false).setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                                        @Override
                                        public void OnConfimClick() {
                                            Intent intent = new Intent(NewOtherProductDetailActivity.this, NewAddConfirmOrderActivity.class);
                                            intent.putExtra("shop_code", mNewProductInfoData.getProductShop().getShopCode());
                                            intent.putExtra("delivery_type", mNewProductInfoData.getGoods().getAppointTag());
                                            intent.putExtra("goods_id", mNewProductInfoData.getGoods().getGoodsId());
                                            intent.putExtra("number", amount);
                                            intent.putExtra("isPickUp", true);
                                            if (goodsType) {
                                                intent.putExtra("goodsType", true);
                                            } else {
                                                intent.putExtra("goodsType", false);
                                            }
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCanleClick() {

                                        }
                                    }).show();
                                } else {
                                    new CustomDiaglog(NewOtherProductDetailActivity.this, "提醒", response.getData().getOver_remark(), "知道了", "", false).setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                                        @Override
                                        public void OnConfimClick() {

                                        }

                                        @Override
                                        public void onCanleClick() {

                                        }
                                    }).show();
                                }
                            }
                        }
                    }
                });
            }
        });
        // Buy now requires login and a bound card. When fetchSelectTypeState is set, the user is
        // first asked to choose an address (the address list if a default exists, the editor
        // otherwise) and the popup does not open. Otherwise the popup opens with skuPrice and
        // sellableAmount.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MemberUtils.isLogin()) {
                    startActivityWithAnim(LoginActivity.class);
                    return;
                }
                if (!MemberUtils.isBindCard(mContext, mContext.getString(R.string.cart_bind_card_content))) {
                    return;
                }
                if (BaseApplication.getInstance().fetchSelectTypeState()) {
                    new WhiteCustomDiaglog(NewOtherProductDetailActivity.this, "请选择收货地址", "为了给您更好的购物体验，请先选择收货地址", "取消", "选择收货地址", true).setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            if (BaseApplication.getInstance().fetchHasDefaultAddress()) {
                                startActivity(new Intent(mContext, GoodsAddressActivity.class).putExtra("from_page", "address_select"));
                            } else {
                                Intent intent = new Intent(NewOtherProductDetailActivity.this, EditGoodsAddressActivity.class);
                                intent.putExtra("param0", true);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    }).show();
                } else {
                    showBuyNowDialog(skuPrice, sellableAmount);
                }
            }
        });
    }

    /**
     * Fills the buy popup and opens it. The string of a float is never empty, so prices always
     * takes price and totalStock always takes stock. For example, price 12.5 and stock 4 cap the
     * quantity at 4 and price each unit at 12.5.
     */
    public void showBuyNowDialog(float price, int stock) {
        prices = !TextUtils.isEmpty("" + price) ? price : 1;
        totalStock = !TextUtils.isEmpty("" + totalStock) ? stock : 1;
        amountTv.setText("" + amount);
        // Point goods show points and, when the cash total is non-zero, the plus-cash sign and the
        // total. Regular goods hide the point views and show only the cash total.
        if (goodsType) {
                dialog_point.setVisibility(View.VISIBLE);
                dialog_point_unit.setVisibility(View.VISIBLE);
                dialog_point.setText("" + amount * (mNewProductInfoData.getGoods().getPointAmount()));
                if (getSumNum().equals("0.00")) {
                    totalPriceTv.setVisibility(View.GONE);
                    dialog_point_add.setVisibility(View.GONE);
                } else {
                    totalPriceTv.setVisibility(View.VISIBLE);
                    dialog_point_add.setVisibility(View.VISIBLE);
                    try {
                        totalPriceTv.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(getSumNum())));
                    } catch (Exception e) {
                        totalPriceTv.setText(getSumNum());
                    }
                    point_price.setVisibility(View.VISIBLE);
                }
            }else {
                dialog_point.setVisibility(View.GONE);
                dialog_point_unit.setVisibility(View.GONE);
                dialog_point_add.setVisibility(View.GONE);
                try {
                    totalPriceTv.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(getSumNum())));
                } catch (Exception e) {
                    totalPriceTv.setText(getSumNum());
                }
            }
            mPopupWindow.showAsDropDown(findViewById(R.id.title_layout));

            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns amount times prices, rounded to cents and padded to two decimals. For 3 times 2.5,
     * round(750) is 750 and 750/100f is 7.5; the string "7.5" has one digit after the point, so a
     * zero is added to give "7.50". For 2 times 4 the string is "8.0", which becomes "8.00".
     */
    private String getSumNum() {
        String result = "" + Math.round(amount * prices * 100) / 100f;
        int i = result.indexOf(".");
        if (i > 0) {
            if (result.length() - i - 1 == 1) {
                return result + "0";
            } else {
                return result;
            }
        } else {
            return result + "00";
        }
    }


    /**
     * Adds one unit of the shown goods to the cart. point_tag follows goodsType, so point goods go
     * in as point goods. It reads mNewProductInfoData, which left_tv checks before calling. An
     * exception while handling the reply ends in a generic failure toast, and then the refresh
     * event is not posted.
     */
    public void addCar() {
        showProgressDialog(getString(R.string.loading), null);
        Map params = new HashMap();
        params.put("goods_id", mNewProductInfoData.getGoods().getGoodsId());
        params.put("number", 1);
        if (goodsType) {
            params.put("point_tag", true);
        } else {
            params.put("point_tag", false);
        }
        params.put("product_id", mNewProductInfoData.getProduct().getProductId());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData response) {
                dismissProgressDialog();
                try {
                    if (200 == response.getState_code()) {
                        ToastUtil.showToast(R.string.add_car_success);
                        if (findViewById(R.id.addCar_numLayout).getVisibility() != View.VISIBLE) {
                            findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
                        }
                    } else {//添加失败则提示文案
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(response.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }

                    //刷新购物车数量
                    EventBus.getDefault().post("event_refresh_cart");

                } catch (Exception e) {
                    ToastUtil.showToast("添加购物车失败");
                }
            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败");
            }
        });
    }


    /**
     * Builds a new promotion popup on each call and shows cx in its mjs_ll_txt row. The jf and hd
     * rows are hidden, and the hd and mjs lines are shown.
     */
    private void showCx() {
        chooseCxView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gg, null);
        mCxPopupWindow = new PopupWindow(chooseCxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mCxPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mCxPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCxPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ((TextView) chooseCxView.findViewById(R.id.mjs_ll_txt)).setText(cx);
        chooseCxView.findViewById(R.id.jf_ll).setVisibility(View.GONE);
        chooseCxView.findViewById(R.id.jf_line).setVisibility(View.GONE);
        chooseCxView.findViewById(R.id.hd_ll).setVisibility(View.GONE);
        chooseCxView.findViewById(R.id.hd_line).setVisibility(View.VISIBLE);
        chooseCxView.findViewById(R.id.mjs_line).setVisibility(View.VISIBLE);
        chooseCxView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCxPopupWindow.dismiss();
            }
        });
    }


    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds. Any parse
     * failure, including a null string, returns 0.
     */
    public Long convertTimeToLong(String time) {
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//年-月-日 时-分-秒
        try {
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            return (long) 0;
        }
    }


    /**
     * Indents the first line of res by the length of first times the sp10 dimension, plus 15dp.
     * For example, 3 characters at 30px each plus 45px at density 3 gives 135px. Later lines get
     * no indent.
     */
    private SpannableString getSpannableString(String first, String res) {
        SpannableString spanString = new SpannableString(res);
        // 首行宽度
        int textSize = (int) (first.length() * getResources().getDimension(R.dimen.sp10) + dp2px(this, 15));
        // 首行缩进
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(textSize, 0);
        // The span covers all of res; INCLUSIVE_EXCLUSIVE lets text inserted at the start take the
        // indent.
        spanString.setSpan(span, 0, res.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 15dp at density 3 is 45.5,
     * which truncates to 45.
     */
    public int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);

    }

    /**
     * Reads yyyy-MM-dd hh:mm:ss, whose hour field is 12-hour, and rewrites it in a pattern with
     * Chinese unit markers. substring(5, 11) drops the four-digit year and its marker and keeps
     * six characters: the month, its marker, the day and its marker.
     */
    public String caseData(String data) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日hh时mm分");
        String str_date = simpleDateFormat1.format(date).substring(5, 11);
        return str_date;
    }
}
