/*
 * Renders the product-introduction part of a product detail screen: image banner, normal, member,
 * flash-sale and presale prices, promotion tags and countdowns, plus a spec popup for buying,
 * adding to cart and saving the product. updatePageInfo must run first, because it stores
 * returnData and productId. Every later request reads productId, and setSaleInfo reads returnData.
 * Countdowns use CountDownTimer for flash sales and RxJava interval streams in setTime for
 * promotions and presales, reporting through TimeCountInter and ProductDetailActivity. Requests go
 * through ServiceManger callbacks, which write views, including chooseView, the spec popup that
 * showPayType creates.
 */
package com.bellaza.ole.shopping.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.home.model.GoodsArray;
import com.bellaza.ole.home.model.GoodsArrayResponse;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.CollectionResultData;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;
import com.bellaza.ole.shopping.model.ProductSaleInfoData;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.PromotionLogo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 商品介绍
 */
public class ProductFragment extends OleBaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.product_preSaleMsgTv)
    TextView preSaleMsg;//预售阶段文本描述
    @BindView(R.id.product_priceTv)
    TextView priceTv;//热销价
    @BindView(R.id.product_brandIv)
    ImageView brandTv;//商品品牌图标
    @BindView(R.id.product_nameTv)
    TextView nameTv;//商品名称
    @BindView(R.id.product_tagTv)
    TextView tagTv;//标签
    @BindView(R.id.product_primePriceTv)
    TextView primePriceTv;//商品原价
    @BindView(R.id.product_banner)
    ConvenientBanner banner;//轮播图
    @BindView(R.id.product_saleMsgTv)
    TextView saleMsg;//促销描述
    @BindView(R.id.product_content)
    LinearLayout contentLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.product_presellMsgTv)
    TextView productPresellMsgTv;//预售信息
    @BindView(R.id.product_myPriceTv)
    TextView myPriceTv;//我的等级价格
    @BindView(R.id.product_myPriceTagIv)
    ImageView myPriceTagIv;
    @BindView(R.id.product_vipPrice_layout)
    LinearLayout vipPriceLayout;
    @BindView(R.id.product_myPrice_layout)
    RelativeLayout myPriceLayout;
    @BindView(R.id.product_saleRemindTv)
    TextView preSaleRemindTv;
    @BindView(R.id.tcp)
    LinearLayout tcp; //同城配送
    @BindView(R.id.tcps)
    ImageView tcps;
    @BindView(R.id.cx_content)
    TextView cx_content;
    @BindView(R.id.ps_line)
    View ps_line;
    @BindView(R.id.ps_layout)
    RelativeLayout ps_layout;
    @BindView(R.id.ps_content)
    TextView ps_content;
    @BindView(R.id.ll_price_info)
    LinearLayout ll_price_info;
    @BindView(R.id.ll_baoyou)
    ImageView ll_baoyou;
    @BindView(R.id.ll_share_coupon)
    LinearLayout ll_share_coupon;
    @BindView(R.id.tx_share_desc)
    TextView tx_share_desc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.time1)
    TextView ydTime;
    @BindView(R.id.time2)
    TextView wkTime;
    @BindView(R.id.time3)
    TextView fhTime;
    @BindView(R.id.tx_price_type)
    TextView tx_price_type;
    @BindView(R.id.dj_txt)
    TextView dj;
    @BindView(R.id.fh_txt)
    TextView fh;
    @BindView(R.id.wkzf_txt)
    TextView wkzf;
    @BindView(R.id.sy_txt)
    TextView syTxt;
    @BindView(R.id.preSale_progress)
    ProgressBar progressBar;
    @BindView(R.id.tx_time)
    TextView tx_time;
    @BindView(R.id.tx_flag)
    TextView tx_flag;
    @BindView(R.id.ll_ms)
    LinearLayout ll_ms;
    @BindView(R.id.tx_ms_price)
    TextView tx_ms_price;
    @BindView(R.id.tx_market_price)
    TextView tx_market_price;
    @BindView(R.id.ll_img_info)
    LinearLayout ll_img_info;
    @BindView(R.id.ll_product_info)
    LinearLayout ll_product_info;


    /**
     * Receives the product id of a spec button tapped in the spec popup, through
     * callBackChooseGoods; while it is null, taps only update the popup itself.
     */
    private chooseGoods mListener;

    private LayoutInflater inflater;
    private Resources resources;
    /**
     * Banner pages, rebuilt from returnData images on each updatePageInfo call; the same list goes
     * to the preview screen on a page click, so preview indexes match banner positions.
     */
    private ArrayList<ImageItem> imgsList = new ArrayList<>();
    /**
     * Current unit price parsed by setPrice from the SKU's current price; it stays 0 when no
     * current price is present.
     */
    private float price = 0;
    /**
     * Detail data for the shown product, set by updatePageInfo and again by setPrice; setPreSale,
     * setSaleInfo and showPayType read it, so they depend on updatePageInfo having run.
     */
    private ProductDetailsInfoData.RETURNDATABean returnData;
    /**
     * Promotion data loaded by getProductSaleActivity; setSaleInfo and setReminder return early
     * while it is null, and the reminder requests take their rule id from it.
     */
    private ProductSaleInfoData.RETURNDATABean saleData;
    /**
     * Last spec-list response from getGoodsAttributeData, stored even when its RETURN_CODE is not
     * the success code; a tap on the spec row passes its goods array to showPayType.
     */
    private GoodsArrayResponse datas;

    /**
     * True from ACTION_DOWN until the gesture hands scrolling to the host or ends with ACTION_UP,
     * so one gesture calls startScroll at most once.
     */
    private boolean ifStartTouch = false;

    /**
     * Wish-list popup opened after a successful save; kept so its close button and the success
     * callback in add can dismiss it.
     */
    private PopupWindow addPop;

    /**
     * Raw screen Y of the gesture's down event and of its latest move event, compared to detect an
     * upward swipe.
     */
    private float yDown, yMove;

    // 控件选择了预售信息
    private boolean ifPreSale = false;

    //商品是否已经设置提醒
    private boolean isRemind = false;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.tx_article_tag)
    TextView tx_article_tag;
    @BindView(R.id.tx_product_desc)
    TextView tx_product_desc;
    @BindView(R.id.tx_tag)
    ImageView tx_tag;

    /**
     * Latest countdown subscription made by setTime; each observer clears this field only when it
     * still points at its own subscription, so a finished countdown never clears a newer one.
     */
    private Disposable disposable;

    /**
     * Created lazily by the first setTime subscription and disposed and set to null in
     * onDestroyView, so a countdown started afterwards gets a fresh container.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Server time at which setSaleInfo ran, in whole seconds; together with beginTime and endTime
     * it decides whether the promotion is over, running or not yet started.
     */
    private long currTime;

    /**
     * Promotion rule start in whole seconds, from toMillions divided by 1000.
     */
    private long beginTime;

    /**
     * Promotion rule end in whole seconds, from toMillions divided by 1000.
     */
    private long endTime;

    /**
     * Server system date text from the promotion rule; when it is empty, setSaleInfo falls back to
     * the device clock.
     */
    private String currTimeStr;

    /**
     * Product id given to updatePageInfo; the spec, cart, buy-now, collection, reminder and
     * promotion requests all send it.
     */
    private String productId;
    /**
     * Taken from the current price's skuId only when that is non-empty, so a detail without one
     * keeps the SKU from the previous call.
     */
    private String skuId;
    private int sellableAmount; //商品可售库存
    /**
     * Sharer id passed to updatePageInfo and forwarded unchanged to the add-to-cart request.
     */
    private String shareUserId;
    /**
     * Product id of the last spec button tapped, forwarded to the listener through
     * callBackChooseGoods.
     */
    private String poductId;

    /**
     * Page name sent with the page start/end and click statistics events.
     */
    private final String pageName = "pageview_product_detail";

    /**
     * Spec popup from showPayType; each call creates a new window, and buyNow's success dismisses
     * the current one.
     */
    private PopupWindow mPopupWindow;
    /**
     * Cart badge number, set from the server total in getCartCount and raised by one after each
     * successful addCart.
     */
    private int carNum;
    /**
     * Quantity shown in the spec popup; reset to 1 when the popup opens or a spec is picked, and
     * the minus button never takes it below 1.
     */
    private int count = 1;
    /**
     * 1-based index of the highlighted spec button, from 1 to 8, equal to the spec's position in
     * the goods array plus one.
     */
    private int lastChoose = 1;
    /**
     * Null until showPayType first runs; afterwards updatePageInfo refreshes its price and image,
     * and the cart and collection callbacks write into it.
     */
    private View chooseView;
    private View chooseCxView;
    /**
     * Promotion segments for the joined promotion line; hd and jf get a leading comma when an
     * earlier segment is set, e.g. rule name A, activity tag B and rule info C give A,B,C, while
     * only B and C give B,C.
     */
    private String mj = "", jf = "", hd = "";
    /**
     * The same three texts without commas, used by the promotion popup and to decide whether any
     * promotion exists at all.
     */
    private String mjs = "", jfs = "", hds = "";
    private PopupWindow mCxPopupWindow;
    /**
     * Set to true when a spec choice is forwarded to a registered listener; nothing in this class
     * resets it.
     */
    private boolean isChcek = false;

    /**
     * Registers the spec-change callback; passing null turns forwarding off.
     */
    public void setListener(chooseGoods mListener) {
        this.mListener = mListener;
    }

    /**
     * Forwards only when a listener is set; with none, neither the callback nor isChcek changes.
     */
    private void callBackChooseGoods(String str) {
        if (mListener != null) {
            isChcek = true;
            mListener.ChooseGoodsId(str);
        }
    }

    /**
     * Callback for spec switches in the popup; ChooseGoodsId receives the product id of the chosen
     * spec.
     */
    public interface chooseGoods {
        void ChooseGoodsId(String str);
    }


    /**
     * Host callback that takes over scrolling when an upward swipe starts on the content; while
     * null, swipes are consumed here and nothing scrolls.
     */
    private ProductDetailActivity.scrollInter scrollInter;

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment;
     * all data arrives later through updatePageInfo.
     */
    public ProductFragment() {

    }

    /**
     * Caches resources and an inflater from mContext after super.onAttach; setPreSaleInfo uses the
     * resources for colours and setPrice uses the inflater for member price rows.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        resources = mContext.getResources();
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Returns a new fragment without an arguments bundle; the host must call updatePageInfo to
     * fill it.
     */
    public static ProductFragment getInstance() {
        ProductFragment fragment = new ProductFragment();
        return fragment;
    }


    public void setScrollInter(ProductDetailActivity.scrollInter scrollInter) {
        this.scrollInter = scrollInter;
    }


    /**
     * Captures rootLayout as a bitmap through its drawing cache; destroying the cache first makes
     * each call draw the current content rather than returning an older capture.
     */
    public Bitmap getScreenShot() {
        rootLayout.destroyDrawingCache();
        rootLayout.setDrawingCacheEnabled(true);
        rootLayout.buildDrawingCache();
        return rootLayout.getDrawingCache();
    }


    /**
     * Notified when a setTime countdown completes; while it is null, completion only releases the
     * subscription, for every countdown type.
     */
    private ProductDetailActivity.TimeCountInter timeCountInter;
    /**
     * ksCountDownTime counts to the flash-sale start and msCountDownTime to its end;
     * setSecKillInfo cancels them before a reload and onDestroy cancels them, not onDestroyView.
     */
    private CountDownTimer ksCountDownTime, msCountDownTime;

    /**
     * Sets the receiver of countdown completions used in setTime's onComplete.
     */
    public void setTimeCountInter(ProductDetailActivity.TimeCountInter timeCountInter) {
        this.timeCountInter = timeCountInter;
    }

    /**
     * Inflates and binds the layout, then installs a touch listener on the content area that hands
     * upward swipes to the host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = null;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_product_layout, container, false);
        }
        // Binding must come before the listener, since contentLayout is one of the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // The listener returns true for every event except the one that triggers the hand-off, so
        // it keeps receiving the gesture's move and up events.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ifStartTouch = true;
                        yDown = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        yMove = event.getRawY();
                        float yScape = Math.abs(yMove - yDown);//Y轴滑动的距离
                        // An upward swipe means the finger moved up, down Y greater than current
                        // Y, by more than the activity's touch slop; e.g. down at 800 px, move at
                        // 770 px and slop 24 gives 30 > 24, which triggers once.
                        if (yDown > yMove && yScape > ProductDetailActivity.getmTouchSlop() && scrollInter != null && ifStartTouch) {
                            ifStartTouch = false;
                            // After this, ifStartTouch is false, so further moves in the same
                            // gesture fall through to break and return true.
                            scrollInter.startScroll(0, true);
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        ifStartTouch = false;
                        break;
                }
                return true;
            }
        });
        return view;
    }

    /**
     * Takes detail data and refreshes everything except the promotion countdown, which
     * getProductSaleActivity starts; returns with no change when returnData is null or productId
     * empty. Order matters: the fields are stored before getGoodsAttributeData reads productId and
     * before setPreSale or setPrice read returnData.
     */
    public void updatePageInfo(ProductDetailsInfoData.RETURNDATABean returnData, String productId, boolean isPreSale, String shareUserId) {
        if (returnData == null || TextUtils.isEmpty(productId)) {
            return;
        }
        // The share-coupon strip shows only when the flag is exactly "Y" and the message is
        // non-empty.
        if ("Y".equals(returnData.getIsShareGiveCoupon()) && !TextUtils.isEmpty(returnData.getShareMsg())) {
            ll_share_coupon.setVisibility(View.VISIBLE);
            tx_share_desc.setText(returnData.getShareMsg());
        } else {
            ll_share_coupon.setVisibility(View.GONE);
        }
        this.returnData = returnData;
        this.productId = productId;
        this.ifPreSale = isPreSale;
        this.shareUserId = shareUserId;
        // Delivery way 1 hides the free-shipping image; any other value shows it, and commonImage
        // is loaded into it when present.
        if (this.returnData.getDeliveryWay() == 1) {
            ll_baoyou.setVisibility(View.GONE);
        } else {
            ll_baoyou.setVisibility(View.VISIBLE);
        }
        if (this.returnData.getCommonImage() != null) {
            Glide.with(getActivity()).load(this.returnData.getCommonImage()).into(ll_baoyou);
        }
        // Asynchronous: the spec selector row changes visibility when the response arrives, after
        // this method has returned.
        getGoodsAttributeData();
        // The delivery time row and its divider show only for non-null, non-empty text.
        if (this.returnData.getExpectedDeliveryTimeDesc() != null
                && !"".equals(this.returnData.getExpectedDeliveryTimeDesc())) {
            ps_line.setVisibility(View.VISIBLE);
            ps_layout.setVisibility(View.VISIBLE);

            ps_content.setText("" + this.returnData.getExpectedDeliveryTimeDesc());
        } else {
            ps_line.setVisibility(View.GONE);
            ps_layout.setVisibility(View.GONE);
        }
        // chooseView exists only after the spec popup has been opened once; then the popup gets
        // this data's price, special price first, and its first image.
        if (chooseView != null) {
            if (this.returnData.getSkuPrice().getSpecialPirce() != null &&
                    this.returnData.getSkuPrice().getSpecialPirce().getUnitPrice() != null)
                ((TextView) chooseView.findViewById(R.id.prices)).setText("¥" + ToolUtils.disposFloatStr(this.returnData.getSkuPrice().getSpecialPirce().getUnitPrice()));
            else
                ((TextView) chooseView.findViewById(R.id.prices)).setText("¥" + ToolUtils.disposFloatStr(this.returnData.getSkuPrice().getCurPrice().getUnitPrice()));
            LoadImageUtil.getInstance().loadBackground(((ImageView) chooseView.findViewById(R.id.icons)), this.returnData.getImages().get(0).getUrl());
        }
        // Two delivery tags choose the icon of the tcp row; any other value or null hides the row.
        if (this.returnData.getDisProperCheckBoxGroup() != null) {
            if (this.returnData.getDisProperCheckBoxGroup().equals("velocity")) {
                tcp.setVisibility(View.VISIBLE);
                tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (this.returnData.getDisProperCheckBoxGroup().equals("cityDistribution")) {
                tcp.setVisibility(View.VISIBLE);
                tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
            } else tcp.setVisibility(View.GONE);
        } else
            tcp.setVisibility(View.GONE);

        if (TextUtils.isEmpty(OleCacheUtils.fetchFreeDelivryPrice())) {

        }

        // skuId is overwritten only when the current price carries a non-empty one.
        if (this.returnData.getSkuPrice().getCurPrice() != null && !TextUtils.isEmpty(this.returnData.getSkuPrice().getCurPrice().getSkuId())) {
            skuId = this.returnData.getSkuPrice().getCurPrice().getSkuId();
        }
        sellableAmount = this.returnData.getSellableAmount(); //可售库存

        /********** 促销标签显示**********/

        if (this.returnData.getPromotionRuleNameList() != null && this.returnData.getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is used; an empty or null list sets both rule
            // texts to the literal "".
            mj = this.returnData.getPromotionRuleNameList().get(0);
            mjs = this.returnData.getPromotionRuleNameList().get(0);
        } else {
            mj = "";
            mjs = "";
        }
        if (this.returnData.getPromotionLogo() != null && this.returnData.getPromotionLogo().getActivityTag() != null) {
            // hd gets a leading comma unless mj still holds the "" literal assigned above.
            if (mj != "") {
                hd = "," + this.returnData.getPromotionLogo().getActivityTag();
            } else {
                hd = this.returnData.getPromotionLogo().getActivityTag();
            }
            hds = this.returnData.getPromotionLogo().getActivityTag();
        } else {
            hd = "";
            hds = "";
        }

        // jf gets a leading comma unless both hd and mj hold the "" literals assigned above.
        if (this.returnData.getPromotionRulesInfo() != null
                && this.returnData.getPromotionRulesInfo().getName() != null) {
            if (hd == "" && mj == "") {
                jf = this.returnData.getPromotionRulesInfo().getName();
            } else {
                jf = "," + this.returnData.getPromotionRulesInfo().getName();
            }
            jfs = this.returnData.getPromotionRulesInfo().getName();
        } else {
            jf = "";
            jfs = "";
        }
        cx_content.setText(mj + hd + jf);
        // The promotion row shows when any of the three raw texts is set, and the joined line
        // above reads e.g. A,B,C.
        if (mjs == "" && jfs == "" && hds == "") {
            view.findViewById(R.id.new_message).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.new_message).setVisibility(View.VISIBLE);
        }
        PromotionLogo promotionLogo = returnData.getPromotionLogo();
        // Promotion logo and subscript are handled only when there is no flash sale (no seckill
        // info or flag "0"); during a flash sale those views keep their earlier state.
        if (this.returnData.getSeckillProductInfo() == null || "0".equals(this.returnData.getSeckillProductInfo().getFlag())) {
            if (promotionLogo != null) {
                tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                tx_product_desc.setText(promotionLogo.getSubscript());
                if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                    tx_tag.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(promotionLogo.getLogo()).asBitmap().into(tx_tag);
                } else {
                    tx_tag.setVisibility(View.GONE);
                }

            } else {
                tx_tag.setVisibility(View.GONE);
                tx_article_tag.setVisibility(View.INVISIBLE);
                tx_product_desc.setVisibility(View.GONE);

            }
        }
        if (!TextUtils.isEmpty(this.returnData.getName())) {
            nameTv.setText(this.returnData.getName());
        }

        // getCountry must be non-null here; an empty image URL hides the brand icon.
        if (!TextUtils.isEmpty(this.returnData.getCountry().getImgUrl())) {
            LoadImageUtil.getInstance().loadBackground(brandTv, this.returnData.getCountry().getImgUrl());
        } else {
            brandTv.setVisibility(View.GONE);
        }

        // isPreSale picks the layout: presale goes through setPreSale, otherwise setPrice runs and
        // a flash-sale flag other than "0" puts the flash-sale block on top.
        if (ifPreSale) {
            setPreSale();
        } else {
            setPrice(this.returnData);
            if (this.returnData.getSeckillProductInfo() != null && !"0".equals(this.returnData.getSeckillProductInfo().getFlag())) {
                setSecKillInfo(this.returnData);
            }
        }
        // Banner height is 608/750 of the device width, e.g. 1080 px wide gives 1080 * 608 / 750 =
        // 875 px with integer division; LocalImageHolderView later changes it when an image loads.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        linearParams.height = BaseApplication.getDeviceWidth() * 608 / 750;
        linearParams.width = BaseApplication.getDeviceWidth();
        banner.setLayoutParams(linearParams);


        // The tag view is sized to full width and 9000/750 of the width, e.g. 1080 px wide gives
        // 12960 px.
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) tagTv.getLayoutParams();
        linearParams2.height = BaseApplication.getDeviceWidth() * 9000 / 750;
        linearParams2.width = BaseApplication.getDeviceWidth();
        tagTv.setLayoutParams(linearParams2);

        // The banner is rebuilt only when there is at least one image; with none, the earlier
        // pages and counter stay as they were.
        if (this.returnData.getImages().size() > 0 && banner != null) {

            imgsList.clear();
            for (ProductDetailsInfoData.RETURNDATABean.ImagesBean url : this.returnData.getImages()) {
                ImageItem item = new ImageItem();
                item.path = url.getUrl();//图片绝对路径
                imgsList.add(item);
            }
            // The counter starts at the first page, e.g. 1/3 for three images.
            num_ind.setText("1" + "/" + imgsList.size());//设置页码
            banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, imgsList).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {  //监听翻页事件
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // ViewPager positions are 0-based, so position 2 of 3 shows 3/3.
                    ProductFragment.this.num_ind.setText((position + 1) + "/" + imgsList.size());//设置页码

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setManualPageable(true);//允许手动翻页
            // Without looping, banner positions map directly to imgsList indexes, which the click
            // handler relies on.
            banner.setCanLoop(false);//设置不能循环
            // A tap opens the full-screen preview at the tapped image.
            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    NoTitlePicPreviewActivity.instance(mContext, imgsList, position, false, true);
                }
            });
        }

    }


    /**
     * Shows the flash-sale block for flag "2" (not started, counts down to start) or flag "1" with
     * an end time (running); any other flag changes nothing beyond stopping the earlier timers.
     */
    private void setSecKillInfo(ProductDetailsInfoData.RETURNDATABean returnData) {
        final ProductDetailsInfoData.RETURNDATABean.SeckillProductInfo seckillProductInfo = returnData.getSeckillProductInfo();
        // A reload stops the countdowns that the previous product info started.
        if (ksCountDownTime != null) {
            ksCountDownTime.cancel();
        }
        if (msCountDownTime != null) {
            msCountDownTime.cancel();
        }
        // Before the start, the per-person limit line shows only when userLimitCount is above 0;
        // otherwise the line is hidden.
        if ("2".equals(seckillProductInfo.getFlag())) {
            if (seckillProductInfo.getUserLimitCount() > 0) {
                productPresellMsgTv.setVisibility(View.VISIBLE);
                productPresellMsgTv.setText("每人限购" + seckillProductInfo.getUserLimitCount() + "件");
                productPresellMsgTv.setCompoundDrawables(null, null, null, null);
            } else {
                productPresellMsgTv.setVisibility(View.GONE);
                productPresellMsgTv.setText("每人限购" + seckillProductInfo.getSeckillStock() + "件");
                productPresellMsgTv.setCompoundDrawables(null, null, null, null);
            }
            // CountDownTimer takes milliseconds, so beginTime is read as milliseconds left until
            // the start and ticks every 1000 ms; it must be a whole number, or Long.valueOf throws
            // NumberFormatException. E.g. "90000" counts 90 seconds, then switches to secKilling.
            ksCountDownTime = new CountDownTimer(Long.valueOf(seckillProductInfo.getBeginTime()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tx_time.setText(DateTimeUtil.formatMines4(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // On reaching the start, the same views switch to the running state without a
                    // reload.
                    secKilling(seckillProductInfo);
                }
            }.start();
            // "距开始" labels the countdown as time until the start.
            tx_flag.setText("距开始");
            ll_ms.setVisibility(View.VISIBLE);
            tx_ms_price.setText(seckillProductInfo.getSeckillPrice());
            tx_market_price.setText("¥" + seckillProductInfo.getMarketPrice());
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
            // strike-through.
            tx_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ll_price_info.setVisibility(View.GONE);
            // Fills the timer text at once; CountDownTimer delivers its first tick only after this
            // method returns, and from then on formatMines4 writes it.
            tx_time.setText(DateTimeUtil.formatMines5(Long.valueOf(seckillProductInfo.getBeginTime())));
        } else if (!TextUtils.isEmpty(seckillProductInfo.getEndTime()) && "1".equals(seckillProductInfo.getFlag())) {
            // A running sale with an end time goes straight to the running state.
            secKilling(seckillProductInfo);
        }
    }

    /**
     * Shows the flash-sale price block labelled "距结束" (time until the end), counts down endTime
     * milliseconds, and shows the normal price block again when that countdown finishes.
     */
    private void secKilling(final ProductDetailsInfoData.RETURNDATABean.SeckillProductInfo seckillProductInfo) {
        ll_ms.setVisibility(View.VISIBLE);
        tx_flag.setText("距结束");
        tx_ms_price.setText(seckillProductInfo.getSeckillPrice());
        tx_market_price.setText("¥" + seckillProductInfo.getMarketPrice());
        tx_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ll_price_info.setVisibility(View.GONE);
        // An empty end time leaves the block without a running timer.
        if (!TextUtils.isEmpty(seckillProductInfo.getEndTime())) {
            // endTime is read as milliseconds left until the end; onFinish only shows the normal
            // price block again, and the flash-sale block stays visible.
            msCountDownTime = new CountDownTimer(Long.valueOf(seckillProductInfo.getEndTime()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tx_time.setText(DateTimeUtil.formatMines4(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Both price blocks can be visible after the end, since ll_ms is not hidden
                    // here.
                    ll_price_info.setVisibility(View.VISIBLE);
                }
            }.start();
        }
        // Zero stock wins over the purchase limit: the line reads "秒杀已抢光" (flash sale sold out)
        // and the normal price shows at once; with stock but no limit, the line keeps its earlier
        // state.
        if (seckillProductInfo.getSeckillStock() == 0) {
            productPresellMsgTv.setVisibility(View.VISIBLE);
            productPresellMsgTv.setText("秒杀已抢光");
            productPresellMsgTv.setCompoundDrawables(null, null, null, null);
            ll_price_info.setVisibility(View.VISIBLE);
        } else if (seckillProductInfo.getUserLimitCount() > 0) {
            productPresellMsgTv.setVisibility(View.VISIBLE);
            productPresellMsgTv.setText("每人限购" + seckillProductInfo.getUserLimitCount() + "件");
            productPresellMsgTv.setCompoundDrawables(null, null, null, null);
        }
    }


    //设置buyLayout
    private void setPreSale() {
        // Switches to the presale layout, hides the promotion row, fills price, tag and the three
        // time rows from jRule, then calls setPreSaleInfo; getPreSaleAttr and its jRule are read
        // directly here, so both must be non-null.
        view.findViewById(R.id.new_message).setVisibility(View.GONE);
        view.findViewById(R.id.preSaleProduct_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.normalProduct_layout).setVisibility(View.GONE);

        ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean.JRuleBean jRuleBean = returnData.getPreSaleAttr().getJRule();

        // The total price becomes the presale price with the "预售价 ¥" (presale price) label at
        // 24sp; without a total price the label is hidden and priceTv keeps its earlier text.
        if (!TextUtils.isEmpty(jRuleBean.getTotalPrice())) {
            tvTips.setVisibility(View.VISIBLE);//区别于normal 的tip
            tvTips.setText("预售价 ¥");
            tvTips.setTextColor(resources.getColor(R.color.d_d9be64));
            priceTv.setText(ToolUtils.disposFloatStr(jRuleBean.getTotalPrice()));
            priceTv.setTextColor(resources.getColor(R.color.d_d9be64));
            priceTv.setTextSize(24);
            tx_article_tag.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        //预售标签
        if (!StringUtils.isNullOrEmpty(returnData.getTag())) {
            // Spaces become tag separators, e.g. "A B" shows as "#A    #B"; an empty tag hides the
            // view.
            tag.setText("#" + returnData.getTag().replace(" ", "    #"));
        } else
            tag.setVisibility(View.GONE);

        //设置各项时间文案
        if (!TextUtils.isEmpty(jRuleBean.getDepositBeginTime()) && !TextUtils.isEmpty(jRuleBean.getDepositEndTime())) {
            // Each time row is filled only when both of its ends are present; otherwise it keeps
            // the layout's text.
            ydTime.setText(jRuleBean.getDepositBeginTime() + " ~ " + jRuleBean.getDepositEndTime());
        }
        if (!TextUtils.isEmpty(jRuleBean.getBeginTime()) && !TextUtils.isEmpty(jRuleBean.getEndTime())) {
            wkTime.setText(jRuleBean.getBeginTime() + " ~ " + jRuleBean.getEndTime());
        }

        if (!TextUtils.isEmpty(jRuleBean.getStockingTime())) {
            // "开始发货" means shipping starts, so the row reads the stocking time followed by that
            // text.
            fhTime.setText(jRuleBean.getStockingTime() + " 开始发货");
        }

        // Reads returnData again, which updatePageInfo has just stored.
        setPreSaleInfo(returnData);
    }


    /**
     * Picks payment wording by jRule type and the progress bar and countdown by the presale state
     * code: "0" not started, "1" running, anything else sold out. Returns early when rData or its
     * jRule is null.
     */
    public void setPreSaleInfo(ProductDetailsInfoData.RETURNDATABean rData) {
        if (rData == null
                || rData.getPreSaleAttr().getJRule() == null) {
            return;
        }

        ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean.JRuleBean jRuleBean = rData.getPreSaleAttr().getJRule();
        // The state code and type are compared as strings in the switches below.
        String activityStatus = rData.getPreSaleAttr().getState().getCode();
        //1 定金 3 全款
        String type = rData.getPreSaleAttr().getJRule().getType();
        // Type "1" shows the deposit and the final-payment row; type "3" shows the full price and
        // the shipping time row; other types leave these views unchanged.
        switch (type) {
            case "1":
                tx_price_type.setText("支付订金");
                dj.setText("¥ " + jRuleBean.getDeposit());
                view.findViewById(R.id.ll_end_pay).setVisibility(View.VISIBLE);
                fh.setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_fh_time).setVisibility(View.GONE);
                break;
            case "3":
                tx_price_type.setText("支付全款");
                dj.setText("¥ " + jRuleBean.getTotalPrice());
                view.findViewById(R.id.ll_end_pay).setVisibility(View.GONE);
                view.findViewById(R.id.ll_fh_time).setVisibility(View.VISIBLE);
                break;
        }
        // Empty amounts become "0" so parseFloat does not fail on them; non-numeric text still
        // throws NumberFormatException.
        float limitAmount = Float.parseFloat((TextUtils.isEmpty(jRuleBean.getLimitAmount()) ? "0" : jRuleBean.getLimitAmount()));
        float preSellableAmount = Float.parseFloat((TextUtils.isEmpty(jRuleBean.getPreSellableAmount()) ? "0" : jRuleBean.getPreSellableAmount() + ""));
        float totalAmount = Float.parseFloat((TextUtils.isEmpty(jRuleBean.getPreTotalAmount()) ? "0" : jRuleBean.getPreTotalAmount() + ""));
        switch (activityStatus) {
            // Not started: empty bar, limit text, and a type 2 countdown whose length is
            // depositBeginLongTimeDif milliseconds divided by 1000, e.g. "3600000" gives 3600
            // seconds; completion reports state 2 to timeCountInter.
            case "0":
                //预售开始
                progressBar.setProgress(0);
                // "限量N份, 售完为止" reads limited to N portions, while stock lasts; the cast truncates,
                // e.g. 99.9 becomes 99.
                syTxt.setText("限量" + (int) limitAmount + "份, 售完为止");
                //在预定阶段
                switch (type) {
                    case "1":
                        wkzf.setTextColor(resources.getColor(R.color.d_dbdbdb));//文字灰掉
                        wkTime.setTextColor(resources.getColor(R.color.d_dbdbdb));
                        fh.setTextColor(resources.getColor(R.color.d_dbdbdb));
                        break;
                }
                // The countdown's onSubscribe writes the start text once; type 2 adds no per-tick
                // text.
                productPresellMsgTv.setVisibility(View.VISIBLE);
                //预售开始中有一个计时回调
                setTime(2, Long.valueOf(jRuleBean.getDepositBeginLongTimeDif()) / 1000, jRuleBean.getDepositBeginTime() + "开始预售");


                break;
            // Running: the bar shows the sold share and a type 3 countdown runs until the deposit
            // phase ends.
            case "1":
                //预售中
                if (preSellableAmount <= 0) {
                    // Nothing left shows "已售罄" (sold out) with a full bar; the countdown below
                    // still starts.
                    syTxt.setText("已售罄");
                    progressBar.setProgress(100);
                } else if (limitAmount > 0) {
                    // With a limit the text reads limited to N, M left; the branch below without a
                    // limit shows only M left.
                    syTxt.setText("限量" + (int) limitAmount + "份, 还剩" + (int) preSellableAmount + "份");
                    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int currentProgress = (int) valueAnimator.getAnimatedValue();
                            progressBar.setProgress(currentProgress);
                        }
                    };
                    // The bar animates linearly from 0 to the sold share over 500 ms, e.g. total
                    // 200 with 50 left gives (200 - 50) / 200 * 100 = 75.
                    ValueAnimator progressAnimationValue = ValueAnimator.ofInt(0, (int) ((totalAmount - preSellableAmount) / totalAmount * 100));
                    progressAnimationValue.setDuration(500);
                    progressAnimationValue.addUpdateListener(animatorUpdateListener);
                    progressAnimationValue.setInterpolator(new LinearInterpolator());
                    progressAnimationValue.start();
                } else {
                    syTxt.setText("还剩" + (int) preSellableAmount + "份");
                    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int currentProgress = (int) valueAnimator.getAnimatedValue();
                            // The bar can be null when animation updates arrive after
                            // onDestroyView has unbound the views.
                            if (progressBar != null) {
                                progressBar.setProgress(currentProgress);
                            }
                        }
                    };
                    ValueAnimator progressAnimationValue = ValueAnimator.ofInt(0, (int) ((totalAmount - preSellableAmount) / totalAmount * 100));
                    progressAnimationValue.setDuration(500);
                    progressAnimationValue.addUpdateListener(animatorUpdateListener);
                    progressAnimationValue.setInterpolator(new LinearInterpolator());
                    progressAnimationValue.start();
                }

                // For deposit presales, the final-payment labels stay grey while the deposit phase
                // runs.
                switch (type) {
                    case "1":
                        wkzf.setTextColor(resources.getColor(R.color.d_dbdbdb));//文字灰掉
                        wkTime.setTextColor(resources.getColor(R.color.d_dbdbdb));
                        fh.setTextColor(resources.getColor(R.color.d_dbdbdb));
                        break;
                }
                productPresellMsgTv.setVisibility(View.VISIBLE);
                //在订金支付阶段，这里传进去的是秒
                setTime(3, Long.valueOf(jRuleBean.getDepositEndLongTimeDif()) / 1000, "距离结束：");
                // Each tick writes "距离结束：" (until the end) followed by hh:mm:ss; completion marks
                // the presale sold out and calls payLast on the activity.
                break;
            // Any other state shows sold out with a full bar, hides the message line and starts no
            // countdown.
            default:
                progressBar.setProgress(100);
                syTxt.setText("已售罄");
                productPresellMsgTv.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Fills the normal price block: main price, then either a struck-through market price when a
     * special price exists, or member-level prices. It also replaces returnData and hides both
     * product layouts; returns when rData is null.
     */
    public void setPrice(final ProductDetailsInfoData.RETURNDATABean rData) {
        if (rData == null) {
            return;
        }
        returnData = rData;
        view.findViewById(R.id.normalProduct_layout).setVisibility(View.GONE);
        view.findViewById(R.id.preSaleProduct_layout).setVisibility(View.GONE);

        //设置tag
        if (!TextUtils.isEmpty(returnData.getTag())) {
            tagTv.setText("#" + returnData.getTag().replace(" ", "    #"));
        } else
            tagTv.setVisibility(View.GONE);

        ProductDetailsInfoData.RETURNDATABean.SkuPriceBean skuPriceBean = returnData.getSkuPrice();

        // Without a current unit price the text is "暂无价格" (no price); setTime's type 1 compares
        // against exactly this text before enabling the activity's left action.
        if (returnData.getSkuPrice().getCurPrice() != null && !TextUtils.isEmpty(skuPriceBean.getCurPrice().getUnitPrice())) {
            // parseFloat throws NumberFormatException for non-numeric price text.
            price = Float.parseFloat(skuPriceBean.getCurPrice().getUnitPrice());
            if (skuPriceBean.getSpecialPirce() != null &&
                    skuPriceBean.getSpecialPirce().getUnitPrice() != null) {
                // A special price, when present, is shown instead of the current price, while
                // price keeps the current one.
                priceTv.setText(ToolUtils.disposFloatStr(skuPriceBean.getSpecialPirce().getUnitPrice()));
            } else {
                priceTv.setText(ToolUtils.disposFloatStr(skuPriceBean.getCurPrice().getUnitPrice()));
            }
        } else {
            priceTv.setText("暂无价格");
        }
        //有特价时显示市场价
        if (skuPriceBean.isHasSpecialPrice()) {
            // The market price appears only when present; otherwise primePriceTv keeps its earlier
            // state.
            if (skuPriceBean.getMarketPrice() == null || TextUtils.isEmpty(skuPriceBean.getMarketPrice().getUnitPrice())) {
                ;
            } else {
                primePriceTv.setText("¥" + ToolUtils.disposFloatStr(skuPriceBean.getMarketPrice().getUnitPrice()));
                primePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                primePriceTv.setVisibility(View.VISIBLE);
            }
        } else {
            //没有特价,根据会员价个数判断等级
            if (skuPriceBean.getMembersPrices() == null) {
                ;
            } else if (skuPriceBean.getMembersPrices().size() == 1) {
                //根据当前用户等级判断等级
                myPriceLayout.setVisibility(View.VISIBLE);
                // One member price fills the "my price" row with a V1 to V3 badge; any other level
                // hides the row.
                myPriceTv.setText(ToolUtils.disposFloatStr(skuPriceBean.getMembersPrices().get(0).getPrice().getUnitPrice()));
                switch (skuPriceBean.getMembersPrices().get(0).getMemberLv()) {
                    case 1:
                        myPriceTagIv.setBackgroundResource(R.drawable.ic_v1);
                        break;
                    case 2:
                        myPriceTagIv.setBackgroundResource(R.drawable.ic_v2);
                        break;
                    case 3:
                        myPriceTagIv.setBackgroundResource(R.drawable.ic_v3);
                        break;
                    default:
                        //等级乱了
                        myPriceLayout.setVisibility(View.GONE);
                        break;
                }
                //不是v3显示角标
                if (skuPriceBean.getMembersPrices().get(0).getMemberLv() != 3) {
                    // The product_v3_98Iv badge shows for every level except 3, including unknown
                    // levels whose row was just hidden.
                    view.findViewById(R.id.product_v3_98Iv).setVisibility(View.VISIBLE);
                }
            } else if (skuPriceBean.getMembersPrices().size() > 1) {
                //vip价格显示
                vipPriceLayout.setVisibility(View.VISIBLE);
                // With several member prices the badge is shown first and then hidden if any entry
                // is level 3.
                view.findViewById(R.id.product_v3_98Iv).setVisibility(View.VISIBLE);
                for (int i = 0; i < skuPriceBean.getMembersPrices().size(); i++) {
                    ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MembersPricesBean memberBean = skuPriceBean.getMembersPrices().get(i);
                    // One row is inflated and appended per known level; unknown levels are skipped
                    // by the continue below, so they add no row.
                    View v = inflater.inflate(R.layout.vip_price_layout, null);
                    TextView priceTv = v.findViewById(R.id.price_tv);
                    String vipStr = "";
                    switch (memberBean.getMemberLv()) {
                        case 1:
                            vipStr = "V1 会员价";
                            break;
                        case 2:
                            vipStr = "V2 会员价";
                            break;
                        case 3:
                            vipStr = "V3 会员价";
                            view.findViewById(R.id.product_v3_98Iv).setVisibility(View.GONE);
                            break;
                        default:
                            continue;
                    }
                    // Row text is the level label, a space, the formatted price and "元" (yuan).
                    priceTv.setText(vipStr + " " + ToolUtils.disposFloatStr(memberBean.getPrice().getUnitPrice()) + "元");
                    vipPriceLayout.addView(v);
                }
            }
            // A running promotion hides the badge whatever the member prices say; this only
            // happens in the branch without a special price.
            if (returnData.isHasPromotion()) {
                //有促销价
                view.findViewById(R.id.product_v3_98Iv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the promotion state by comparing rule begin and end with server time, all in seconds.
     * E.g. begin 1000, now 1600, end 4600: running, countdown 3000 seconds, first shown as
     * 00:50:00. End before now: expired, both promotion views hidden. Begin at or after now: not
     * started, reminder button and start date shown.
     */
    private void setSaleInfo() {
        // Needs saleData with a rule, i.e. a successful getProductSaleActivity.
        if (saleData == null || saleData.getRule() == null) {
            return;
        }
        ProductSaleInfoData.RETURNDATABean.RuleBean rule = saleData.getRule();
        currTimeStr = rule.getSystemDate();
        // toMillions returns -1 on failure and -1 / 1000 is 0 in integer division, so an
        // unparsable end date gives endTime 0, which is below now and counts as expired.
        beginTime = toMillions(rule.getBeginDate()) / 1000;
        endTime = toMillions(rule.getEndDate()) / 1000;
        if (!TextUtils.isEmpty(currTimeStr)) {
            currTime = toMillions(currTimeStr) / 1000;
        } else {
            // The device clock is used only when the rule carries no server time.
            currTime = System.currentTimeMillis() / 1000;
        }
        // An end equal to now is not expired; with begin before now it counts as running with a
        // 0-second countdown.
        if (endTime < currTime) {
            /*促销活动失效*/
            saleMsg.setVisibility(View.GONE);
            view.findViewById(R.id.product_preSaleLayout).setVisibility(View.GONE);
        } else if (beginTime < currTime) {
            /*促销中，有结束时间*/
            saleMsg.setVisibility(View.VISIBLE);
            view.findViewById(R.id.product_preSaleLayout).setVisibility(View.GONE);
            String saleMsgTemp = "【" + rule.getName() + "】 仅剩";
            setTime(1, endTime - currTime, saleMsgTemp);
        } else {
            /*促销未开始*/
            if (returnData.getPromotionNotify().isState()) {
                // The button shows the stored notify state from returnData, so updatePageInfo must
                // have run; isRemind mirrors it so a button tap chooses cancel or set.
                preSaleRemindTv.setBackgroundResource(R.color.b_b5b5b5);
                preSaleRemindTv.setText("已提醒");
                isRemind = true;
            } else {
                preSaleRemindTv.setBackgroundResource(R.color.c_d9be64);
                preSaleRemindTv.setText("提醒我");
                isRemind = false;
            }
            saleMsg.setVisibility(View.GONE);
            view.findViewById(R.id.product_preSaleLayout).setVisibility(View.VISIBLE);
            // The message is the rule name in brackets followed by the start as month, day, hour
            // and minute from formatDate.
            String saleMsgTemp = "【" + rule.getName() + "】" + formatDate(toMillions(rule.getBeginDate()));
            // Type 0 writes this text once and turns off the activity's left action; it shows no
            // per-tick time.
            setTime(0, beginTime - currTime, saleMsgTemp);
        }
    }


    /**
     * Handles the reminder button, the promotion line and the spec row bound to the three listed
     * ids.
     */
    @OnClick({R.id.product_saleRemindTv, R.id.cx_content, R.id.choose_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_saleRemindTv:
                OleStatService.onEvent(mContext, pageName, "product_click_sales_remind", "点击促销提醒");
                // isRemind selects cancel or set, both for the promotion rule (type 0).
                if (isRemind) {
                    cancelNotify(0);
                } else
                    setReminder(0);
                break;
            case R.id.cx_content:
                // With all three raw texts at the "" literal, a toast reads "暂无促销信息" (no promotion
                // info); otherwise the promotion popup opens.
                if (mjs == "" && jfs == "" && hds == "") {
                    if (mjs == "" && jfs == "" && hds == "") {
                        ToastUtil.showToast("暂无促销信息");
                    }
                } else
                    showCx();
                break;
            case R.id.choose_num:

                // The request fired here answers later, so showPayType on the next line uses the
                // spec list from the previous response.
                getGoodsAttributeData();
                showPayType(datas.getRETURN_DATA().getGoodsArray());
                break;
        }
    }

    /**
     * Loads the spec list for productId; a success code with more than one entry shows the spec
     * row, e.g. two sizes show it and a single size hides it. Any other code hides the row and
     * toasts the server text; a failed request only toasts and leaves the row unchanged.
     */
    private void getGoodsAttributeData() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        ServiceManger.getInstance().getGoodsChoose(params, new BaseRequestCallback<GoodsArrayResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                Log.i("开始getGoodsAttributeData");
            }

            @Override
            public void onSuccess(GoodsArrayResponse data) {
                if (data != null) {
                    datas = data;
                    Log.i("getGoodsAttributeData：" + new Gson().toJson(data));
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        if (data.getRETURN_DATA().getGoodsArray() != null && data.getRETURN_DATA().getGoodsArray().size() > 1) {
                            choose_num.setVisibility(View.VISIBLE);
                            choose_num_view.setVisibility(View.VISIBLE);
                        } else {
                            choose_num.setVisibility(View.GONE);
                            choose_num_view.setVisibility(View.GONE);
                        }
                    } else {
                        choose_num.setVisibility(View.GONE);
                        choose_num_view.setVisibility(View.GONE);
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showToast("getGoodsAttributeData失败！");
            }

            @Override
            public void onEnd() {

            }


        });
    }

    @BindView(R.id.num_ind)
    TextView num_ind;

    @BindView(R.id.choose_num_view)
    View choose_num_view;
    @BindView(R.id.choose_ry)
    TextView choose_ry;
    @BindView(R.id.choose_num)
    RelativeLayout choose_num;

    /**
     * Opens a new full-screen promotion popup from the bottom on each tap; each of the three rows
     * shows its raw text, or is hidden together with its divider.
     */
    private void showCx() {
        chooseCxView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gg, null);
        // Focusable so the popup takes input until its close area dismisses it.
        mCxPopupWindow = new PopupWindow(chooseCxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mCxPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mCxPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the activity's decor view, so the fragment must be attached when this runs.
        mCxPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        if (mjs != "") {
            ((TextView) chooseCxView.findViewById(R.id.mjs_ll_txt)).setText(mjs);
        } else {
            chooseCxView.findViewById(R.id.mjs_ll).setVisibility(View.GONE);
            chooseCxView.findViewById(R.id.mjs_line).setVisibility(View.GONE);
        }
        if (jfs != "") {
            ((TextView) chooseCxView.findViewById(R.id.jf_ll_txt)).setText(jfs);
        } else {
            chooseCxView.findViewById(R.id.jf_ll).setVisibility(View.GONE);
            chooseCxView.findViewById(R.id.jf_line).setVisibility(View.GONE);
        }
        if (hds != "") {
            ((TextView) chooseCxView.findViewById(R.id.hd_ll_txt)).setText(hds);
        } else {
            chooseCxView.findViewById(R.id.hd_ll).setVisibility(View.GONE);
            chooseCxView.findViewById(R.id.hd_line).setVisibility(View.GONE);
        }

        chooseCxView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCxPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the spec popup: resets quantity to 1, loads the cart badge, highlights the current
     * spec, labels up to eight buttons, shows price and first image, and wires every button. Each
     * call inflates a new view and replaces chooseView and mPopupWindow.
     */
    public void showPayType(final List<GoodsArray> data) {
        chooseView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose, null);
        mPopupWindow = new PopupWindow(chooseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Asynchronous; its callbacks write into the chooseView created just above.
        getCartCount();
        count = 1;
        ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);

        //找出当前商品对应的规格序号
        if (data.size() > 1) {
            // The last entry whose id equals productId wins, e.g. a match at index 2 gives
            // lastChoose 3; a one-entry list skips the search and keeps the earlier lastChoose, 1
            // at first.
            for (int k = 0; k < data.size(); k++) {
                if (data.get(k).getProductId().equals(productId)) {
                    lastChoose = k + 1;
                }
            }
        }
        // Highlighting comes before labelling; lists of 1 to 8 entries show and label that many
        // buttons, and any other length leaves the buttons as inflated.
        showBtnStatus(lastChoose);

        //规格数量数据展示
        if (data.size() == 1) {
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
        } else if (data.size() == 2) {
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
        } else if (data.size() == 3) {
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn3)).setText("" + data.get(2).getAttributeValue());
        } else if (data.size() == 4) {
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn4)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn3)).setText("" + data.get(2).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn4)).setText("" + data.get(3).getAttributeValue());
        } else if (data.size() == 5) {
            ((TextView) chooseView.findViewById(R.id.btn5)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn4)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn3)).setText("" + data.get(2).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn4)).setText("" + data.get(3).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn5)).setText("" + data.get(4).getAttributeValue());
        } else if (data.size() == 6) {
            ((TextView) chooseView.findViewById(R.id.btn6)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn5)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn4)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn3)).setText("" + data.get(2).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn4)).setText("" + data.get(3).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn5)).setText("" + data.get(4).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn6)).setText("" + data.get(5).getAttributeValue());
        } else if (data.size() == 7) {
            ((TextView) chooseView.findViewById(R.id.btn7)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn6)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn5)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn4)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn3)).setText("" + data.get(2).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn4)).setText("" + data.get(3).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn5)).setText("" + data.get(4).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn6)).setText("" + data.get(5).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn7)).setText("" + data.get(6).getAttributeValue());
        } else if (data.size() == 8) {
            ((TextView) chooseView.findViewById(R.id.btn8)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn7)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn6)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn5)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn4)).setVisibility(View.VISIBLE);
            ((TextView) chooseView.findViewById(R.id.btn1)).setText("" + data.get(0).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn2)).setText("" + data.get(1).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn3)).setText("" + data.get(2).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn4)).setText("" + data.get(3).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn5)).setText("" + data.get(4).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn6)).setText("" + data.get(5).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn7)).setText("" + data.get(6).getAttributeValue());
            ((TextView) chooseView.findViewById(R.id.btn8)).setText("" + data.get(7).getAttributeValue());
        }
        //展示规格价格和图片
        if (returnData.getSkuPrice().getSpecialPirce() != null &&
                returnData.getSkuPrice().getSpecialPirce().getUnitPrice() != null) {
            ((TextView) chooseView.findViewById(R.id.prices)).setText("¥" + ToolUtils.disposFloatStr(returnData.getSkuPrice().getSpecialPirce().getUnitPrice()));
        } else {
            ((TextView) chooseView.findViewById(R.id.prices)).setText("¥" + ToolUtils.disposFloatStr(returnData.getSkuPrice().getCurPrice().getUnitPrice()));
        }
        // Uses the first image of returnData, so the detail must carry at least one image.
        LoadImageUtil.getInstance().loadBackground(((ImageView) chooseView.findViewById(R.id.icons)), returnData.getImages().get(0).getUrl());

        //点击切换规格逻辑 包括规格个数加、减
        chooseView.findViewById(R.id.btn5).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                // Every spec button does the same: quantity back to 1, record its 1-based index,
                // forward entry index minus one's product id to the listener, and re-highlight;
                // button 5 reads entry 4.
                count = 1;
                lastChoose = 5;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(4).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });
        chooseView.findViewById(R.id.btn6).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 6;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(5).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });
        chooseView.findViewById(R.id.btn7).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 7;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(6).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });
        chooseView.findViewById(R.id.btn8).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 8;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(7).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });

        // Button 1 reads entry 0; buttons 1 to 4 follow the same steps as 5 to 8 above.
        chooseView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 1;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(0).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);
            }
        });
        chooseView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 2;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(1).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });

        chooseView.findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 3;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(2).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });

        chooseView.findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                count = 1;
                lastChoose = 4;
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
                poductId = data.get(3).getProductId();
                callBackChooseGoods(poductId);
                showBtnStatus(lastChoose);

            }
        });

        chooseView.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Each tap raises the quantity by one; buyNow and addCart send it as the amount.
                count++;//购物车 新增，针对规格
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
            }
        });
        chooseView.findViewById(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The quantity floors at 1, so a tap at 1 only rewrites the same text.
                if (count == 1) {
                    count = 1;
                } else {
                    count--;
                }
                ((TextView) chooseView.findViewById(R.id.tvCount)).setText("" + count);
            }
        });

        //关闭选择规格弹窗
        chooseView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses; chooseView stays set and updatePageInfo keeps refreshing
                // it.
                mPopupWindow.dismiss();
            }
        });

        //立即购买
        chooseView.findViewById(R.id.left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy-now sends the current count, productId and skuId.
                buyNow();
            }
        });
        //加入购物车.
        chooseView.findViewById(R.id.right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add-to-cart sends the current count together with the sharer id.
                addCart();
            }
        });
        //跳转购物车
        chooseView.findViewById(R.id.addCar_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart screen without closing the popup.
                startActivity(new Intent(mContext, CartActivity.class));
            }
        });
        //添加商品收藏
        chooseView.findViewById(R.id.addLikes_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the product or, when already saved, removes it.
                addLike();
            }
        });

    }

    /**
     * 页面排版
     *
     * @param num 选中哪个规格
     */
    private void showBtnStatus(int num) {

        //根据选择的情况进行布局
        switch (num) {
            // Highlights button num (1 to 8) with bg_corner15 and white text and resets the other
            // seven to bg_white_corner15 and c_666666; the cases differ only in which button is
            // highlighted, and other values leave all buttons untouched.
            case 1://选中第一个规格

                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                break;
            // Same pattern with button 2 highlighted.
            case 2:

                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));


                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));


                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                break;
            case 3:

                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));


                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));


                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                break;
            case 4:

                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));


                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));


                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                break;
            case 5:
                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                break;
            case 6:
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                break;
            case 7:
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                break;
            case 8:
                ((TextView) chooseView.findViewById(R.id.btn8)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner15));
                ((TextView) chooseView.findViewById(R.id.btn1)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn3)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn2)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn4)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn5)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn6)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));
                ((TextView) chooseView.findViewById(R.id.btn7)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner15));

                ((TextView) chooseView.findViewById(R.id.btn8)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) chooseView.findViewById(R.id.btn1)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn3)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn2)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn4)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn5)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn6)).setTextColor(mContext.getResources().getColor(R.color.c_666666));
                ((TextView) chooseView.findViewById(R.id.btn7)).setTextColor(mContext.getResources().getColor(R.color.c_666666));

                break;
        }
    }

    /**
     * Starts false for each fragment instance; only the collection callbacks change it, and
     * addLike reads it to choose add or remove.
     */
    boolean ifLiked = false;

    /**
     * 添加商品收藏
     */
    private void addLike() {

        // The collection helper is a shared instance, so its listener is replaced on each add
        // attempt.
        final CollectionUtils collectionUtils = CollectionUtils.getInstance();

        // An already saved product is removed directly, without the dialog.
        if (ifLiked) {
            OleStatService.onEvent(mContext, pageName, "product_click_cancel_collect", "取消收藏");
            removeGoodsCollection();
        } else {
            OleStatService.onEvent(mContext, pageName, "product_click_collect", "收藏商品");
            // The listener is set before the dialog opens so the dialog's result reaches this
            // fragment.
            collectionUtils.setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
                @Override
                public void onCollection(int index, int likes) {
                    // On success the product counts as saved, the heart icon fills and the
                    // wish-list offer pops up.
                    ifLiked = true;
                    chooseView.findViewById(R.id.addLikes_Iv).setBackgroundResource(R.mipmap.ic_sc_selection_product);
                    showAddWishPop();
                }

                @Override
                public void onFailed(String error) {
                    ToastUtil.showToastAt("收藏失败", Gravity.CENTER);
                }
            });

            // The dialog gets a one-element list holding the current productId.
            List<String> productIdAray = new ArrayList<>();
            productIdAray.add(productId);
            collectionUtils.showCollectionDialog(mContext, CollectionUtils.CollectionTypeEnum.GOODS_COLLECTION, productIdAray);
        }


    }

    /**
     * Shows a small popup anchored to the spec popup's collection button and shifted 140 dp
     * upward, e.g. -420 px at density 3; its add row calls add with productId.
     */
    private void showAddWishPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.product_detail_add_wish_pop_layout, null);
        addPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addPop.setBackgroundDrawable(new ColorDrawable());
        contentView.setAlpha(1);
        // showAsDropDown with a negative y offset places the popup above its anchor instead of
        // below it.
        addPop.showAsDropDown(chooseView.findViewById(R.id.addLikes_layout), 0, DisplayUtil.dip2px(mContext, 140) * -1);
        contentView.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addPop != null) {
                    addPop.dismiss();

                }
            }
        });
        contentView.findViewById(R.id.rl_add_wish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wish-list add sends productId, even though add names its parameter skuId.
                add(productId);
            }
        });
    }

    /**
     * Sends the given id as "productIds" with an empty "id"; a progress dialog shows from onStart
     * until onEnd.
     */
    private void add(String skuId) {
        Map params = new HashMap<>();
        params.put("id", "");
        params.put("productIds", skuId);
        ServiceManger.getInstance().addProductToWishList(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    // Success broadcasts "addProductWishToList" on EventBus so other screens can
                    // refresh, then closes the wish popup; other codes toast the server text.
                    EventBus.getDefault().post("addProductWishToList");
                    ToastUtil.showToast("添加成功，可以在我的收藏\n-心愿单，进行查看和管理");
                    if (addPop != null) {
                        addPop.dismiss();
                    }
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });

    }

    //删除收藏商品
    private void removeGoodsCollection() {
        // The progress dialog shows before the request and onEnd dismisses it; success with the
        // success code clears ifLiked and resets the heart icon.
        mDialog.showProgressDialog("加载中...",null);
        Map<String, String> params = new HashMap<>();
        // The saved product is identified by productId sent as "objId".
        params.put("objId", productId);
        ServiceManger.getInstance().removeGoodsCollection(params, new BaseRequestCallback<CollectionResultData>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CollectionResultData data) {
                if (data != null) {
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        ToastUtil.showToastAt("取消收藏成功", Gravity.CENTER);
                        ifLiked = false;
                        chooseView.findViewById(R.id.addLikes_Iv).setBackgroundResource(R.mipmap.ic_sc_unchecked_product);
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showToast("取消商品收藏失败！");
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Loads the cart total only for a logged-in user, using the entered shop's id, city,
     * appointment type and coordinates from the application; otherwise the badge keeps its
     * inflated state.
     */
    private void getCartCount() {
        if (MemberUtils.isLogin())
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                    BaseApplication.getInstance().fetchEnterShopCityId(),
                    BaseApplication.getInstance().fetchEnterShopAppointType(),
                    BaseApplication.getInstance().fetchEnterShopLongitude(),
                    BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onSuccess(CarResponse data) {
                            // state_code 200 with data: a total of 0 hides the badge (INVISIBLE
                            // keeps its space), any other total shows it and stores carNum; every
                            // other result hides it.
                            if (data != null && (200 == data.getState_code()) && data.getData() != null) {
                                if (data.getData().getTotal_count() == 0) {
                                    chooseView.findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                                } else {
                                    chooseView.findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
                                    carNum = data.getData().getTotal_count();
                                    ((TextView) chooseView.findViewById(R.id.addCar_numTv)).setText("" + carNum);
                                }
                            } else {
                               /*请求数据不成功*/
                                chooseView.findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                        /*请求数据异常*/
                            chooseView.findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                        }
                    });
    }

    /**
     * Sends sharer id, productId, skuId, the quantity as text and false to the batch add request.
     */
    private void addCart() {
        /**
         * 加入购物车参数
         * 购买数量
         * skuId
         * shareUserId
         */
        ServiceManger.getInstance().addToCartBatch(shareUserId, productId, skuId, "" + count, false, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast(R.string.add_car_success);
                    // The badge rises by one per successful request, and "user_center_reload" is
                    // posted on EventBus for other screens.
                    carNum = carNum + 1;
                    ((TextView) chooseView.findViewById(R.id.addCar_numTv)).setText("" + carNum);
                    //更新购物车
                    EventBus.getDefault().post("user_center_reload");
                } else if (data != null && data.getRETURN_CODE().equals("E1M01016")) {
                    // This code opens a dialog asking for an address first; confirm opens the
                    // address screen, cancel does nothing.
                    new WhiteCustomDiaglog(getActivity(), "请先填写地址信息,再将商品加入购物车", "取消", "确认")
                            .setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void onCanleClick() {

                                }

                                @Override
                                public void OnConfimClick() {
                                    Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
                                    getActivity().startActivity(intent);
                                }
                            }).show();
                } else {
                    // Other failures toast the server text, or "加入购物车失败" (add to cart failed) when
                    // the response is null.
                    ToastUtil.showToast(data != null ? data.getRETURN_DESC() : "加入购物车失败");
                }
            }
        });
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        // Buy-now sends "amount", "productId" and "skuId" as strings.
        Map params = new HashMap<>();
        params.put("amount", "" + count);
        params.put("productId", productId);
        params.put("skuId", skuId);
        ServiceManger.getInstance().buyNow(params, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                Log.i("开始立即购买");

            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                if (data != null) {
                    Log.i("立即购买：" + new Gson().toJson(data));
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        Intent intent = new Intent(mContext, NewConfirmOrderActivity.class);
                        intent.putExtra("from_tag", "common_buy");
                        // FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an
                        // Activity, since the order screen is started from mContext.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                        // The spec popup closes only on success, so on failure the user stays in
                        // it.
                        mPopupWindow.dismiss();

                    } else if (data.getRETURN_CODE().equals("E1M01016")) {
                        // Same address prompt as addCart returns for this code.
                        new WhiteCustomDiaglog(getActivity(), "请先填写地址信息,再将商品加入购物车", "取消", "确认")
                                .setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                    @Override
                                    public void onCanleClick() {

                                    }

                                    @Override
                                    public void OnConfimClick() {
                                        Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
                                        getActivity().startActivity(intent);
                                    }
                                }).show();
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showToast("立即购买失败！");
            }

            @Override
            public void onEnd() {
                Log.i("立即购买成功");
            }
        });

    }

    //----------------------------------------------业务区----------------------------------------
    /**
     * 添加促销提醒
     *
     * @param type 0 促销
     */
    private void setReminder(int type) {
        // Sends nothing until promotion data has loaded.
        if (saleData == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("objId", productId);
        // Type 0 marks the request as "promotion" and replaces objId with the rule id; other types
        // keep productId as objId.
        if (type == 0) {
            params.put("type", "promotion");
            params.put("objId", saleData.getRule().getRuleId());
        }
        ServiceManger.getInstance().addNotify(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                Log.i("开始设置提醒");
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                if (data != null) {
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        // The button switches to reminded only after the server confirms.
                        if (type == 0) {
                            setRemindTx(true);
                        }
                        ToastUtil.showToastAt("设置提醒成功", Gravity.CENTER);
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailed(String error) {
                LogUtil.i("设置提醒失败: " + error);
                ToastUtil.showToast("设置提醒失败");
            }

            @Override
            public void onEnd() {
                // Dismisses the progress dialog; this method does not show it itself.
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * 取消通知
     */
    private void cancelNotify(int type) {
        // Uses the same parameters as setReminder, so the server finds the same rule to cancel.
        Map<String, String> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("objId", productId);
        if (type == 0) {
            params.put("type", "promotion");
            params.put("objId", saleData.getRule().getRuleId());
        }
        ServiceManger.getInstance().cancelNotify(params, new BaseRequestCallback<BaseResponseData>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                if (data != null) {
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        if (type == 0) {
                            setRemindTx(false);
                        }
                        ToastUtil.showToastAt("取消提醒成功", Gravity.CENTER);
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                LogUtil.i("取消提醒失败: " + error);
                ToastUtil.showToast("取消提醒失败");
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Lets the host read whether the promotion reminder is set.
     */
    public boolean getIsRemind() {
        return isRemind;
    }

    /**
     * Updates isRemind together with the button so flag and label stay in step; "已提醒" means
     * reminded and "提醒我" means remind me.
     */
    public void setRemindTx(boolean status) {
        isRemind = status;
        if (status) {
            preSaleRemindTv.setBackgroundResource(R.color.b_b5b5b5);
            preSaleRemindTv.setText("已提醒");
        } else {
            preSaleRemindTv.setBackgroundResource(R.color.c_d9be64);
            preSaleRemindTv.setText("提醒我");
        }
    }


    /**
     * Counts time seconds down to 0: the interval emits at once and then every second on the io
     * scheduler, take(time + 1) stops after time + 1 values, and results are delivered on the main
     * thread. E.g. time 3 shows 3, 2, 1, 0 and completes about 3 seconds after subscribing. Type
     * picks the views: 0 promotion start, 1 promotion end, 2 presale start, 3 deposit end.
     */
    private void setTime(int type, final long time, final String timeInfo) {
        final long mills = time;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(time + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // aLong counts 0, 1, 2 and so on, so mills minus it counts down to 0.
                        return mills - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable self;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Every subscription goes into the composite, which onDestroyView clears.
                        // The disposable field holds the latest one, and each observer keeps its
                        // own for the cleanup in onError and onComplete.
                        if (compositeDisposable == null) {
                            compositeDisposable = new CompositeDisposable();
                        }
                        compositeDisposable.add(d);
                        self = d;
                        disposable = d;
                        // Fixed text and activity state are set once here: type 0 turns the left
                        // action off, type 1 turns it on unless the price text is "暂无价格", and
                        // types 2 and 3 only write their text.
                        if (type == 0) {
                            preSaleMsg.setText(timeInfo);
                            ProductDetailActivity activity1 = (ProductDetailActivity) getActivity();
                            if (activity1 != null) {
                                activity1.setLeftTvState(false);
                            }
                        } else if (type == 1) {
                            saleMsg.setText(timeInfo);
                            // Reads the text setPrice wrote earlier, so the left action stays
                            // unchanged for a product without a price.
                            String s = priceTv.getText().toString();
                            //判断是否 有报价
                            if (!TextUtils.equals("暂无价格", s)) {
                                ProductDetailActivity activity1 = (ProductDetailActivity) getActivity();
                                if (activity1 != null) {
                                    activity1.setLeftTvState(true);

                                }
                            }

                        } else if (type == 2) {
                            productPresellMsgTv.setText(timeInfo);
                        } else if (type == 3) {
                            productPresellMsgTv.setText(timeInfo);
                        }

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        //格式化
                        String timeStr = formatTime(aLong);
                        // Only types 1 and 3 update per tick: type 1 appends a space and hh:mm:ss,
                        // type 3 appends hh:mm:ss directly; the null checks cover views cleared by
                        // unbinding.
                        if (type == 0) {
                        } else if (type == 1) {
                            if (saleMsg != null)
                                saleMsg.setText(timeInfo + " " + timeStr);
                        } else if (type == 2) {
                        } else if (type == 3) {
                            if (productPresellMsgTv != null)
                                productPresellMsgTv.setText(timeInfo + timeStr);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (compositeDisposable != null) {
                            compositeDisposable.delete(self);
                        }
                        if (disposable == self) {
                            disposable = null;
                        }
                        ToastUtil.showToast("计时功能错乱，退出后重新试试");
                    }

                    @Override
                    public void onComplete() {
                        //倒计时结束
                        if (timeCountInter != null) {
                            // Completion reports state 1 for types 0 and 1 and state 2 for type 2;
                            // type 3 marks the presale sold out and calls payLast. All of this is
                            // skipped while timeCountInter is null.
                            if (type == 0) {
                                timeCountInter.setProductState(1);
                            } else if (type == 1) {
                                timeCountInter.setProductState(1);
                            } else if (type == 2) {
                                timeCountInter.setProductState(2);
                            } else if (type == 3) {
                                //结束了更新为已售罄
                                productPresellMsgTv.setVisibility(View.GONE);
                                // Fills the bar and shows "已售罄" (sold out) once the deposit phase
                                // countdown ends.
                                progressBar.setProgress(100);
                                syTxt.setText("已售罄");
                                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                                if (activity != null) {
                                    activity.payLast();

                                }

                            }
                        }

                        // As in onError, a finished countdown releases only its own subscription,
                        // so other countdowns keep running.
                        if (compositeDisposable != null) {
                            compositeDisposable.delete(self);
                        }
                        if (disposable == self) {
                            disposable = null;
                        }
                    }
                });
    }


    /**
     * 获取商品进行的优惠活动信息
     */
    public void getProductSaleActivity() {
        // Loads promotion data for productId; success stores saleData, passes it to the activity
        // and runs setSaleInfo, which reads returnData, so updatePageInfo must have run first.
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        ServiceManger.getInstance().getProductSaleActivity(params, new BaseRequestCallback<ProductSaleInfoData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                Log.i("开始获取促销活动");

            }

            @Override
            public void onSuccess(ProductSaleInfoData data) {
                Log.i("促销活动：" + new Gson().toJson(data));
                if (data != null) {
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        // saleData is stored before the activity and setSaleInfo read it; any
                        // other code toasts the server text and leaves saleData as it was.
                        saleData = data.getRETURN_DATA();
                        ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                        if (activity != null) {
                            activity.setProductPreSaleData(saleData);

                        }
                        setSaleInfo();
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showToast("获取促销活动失败！");
            }

            @Override
            public void onEnd() {
                Log.i("获取促销活动结束");
            }
        });
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the device's default time zone into epoch milliseconds;
     * null or unparsable text is caught and gives -1.
     */
    public long toMillions(String data) {
        long millionSeconds = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(data);
            millionSeconds = mDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    /**
     * Turns seconds into hh:mm:ss with two-digit padding and uncapped hours, e.g. 3725 gives
     * 01:02:05 and 360000 gives 100:00:00.
     */
    private String formatTime(long time) {
        long h = time / 3600;   //秒转化为时分秒
        long m = (time - h * 3600) / 60;
        long s = (time - h * 3600 - m * 60) / 1;
        // Values up to 9 get a leading 0, e.g. 5 becomes 05 while 10 stays 10.
        String hour = h > 9 ? h + "" : (0 + "" + h);    //设置时的格式
        String minute = m > 9 ? m + "" : (0 + "" + m);   //设置分的格式
        String second = s > 9 ? s + "" : (0 + "" + s);   //设置秒的格式
        return hour + ":" + minute + ":" + second;
    }

    /**
     * Formats epoch milliseconds as month, day, hour and minute in the device's time zone, ending
     * with a space before the caller's text.
     */
    private String formatDate(long propTime) {
        Date date = new Date(propTime);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm ");
        return sdf.format(date);
    }

    /**
     * Page start here and page end in onPause bracket the visible period for statistics.
     */
    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(getActivity(), pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(getActivity(), pageName);
    }

    /**
     * Calls ServiceManger's onDestory, unbinds views, clears the banner and disposes every
     * countdown before super.onDestroyView; the CountDownTimers run on until onDestroy.
     */
    @Override
    public void onDestroyView() {
        ServiceManger.getInstance().onDestory();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (view != null) {

        }
        // The banner is nulled after its pages are removed; holder callbacks that still run read
        // this field.
        if (banner != null) {

            banner.removeAllViews();
            banner.destroyDrawingCache();
            banner = null;
        }

        // clear disposes every tracked countdown, dispose stops further adds, and nulling lets a
        // later setTime create a new container.
        if (compositeDisposable != null) {
            compositeDisposable.delete(disposable);
            compositeDisposable.clear();
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        // Also disposes the latest countdown held outside the container.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Cancels both flash-sale timers so no tick or finish callback writes to views after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msCountDownTime != null) {
            msCountDownTime.cancel();
            msCountDownTime = null;
        }
        if (ksCountDownTime != null) {
            ksCountDownTime.cancel();
            ksCountDownTime = null;
        }
    }


    public void toTop() {
    }

    public void toBottom() {
    }

    /**
     * Banner page holder: each page gets its own ImageView, which on load is resized to 708/750 of
     * the device width and resizes the banner to match.
     */
    public class LocalImageHolderView implements Holder<ImageItem> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Built from the fragment's mContext rather than the context argument.
            imageView = new ImageView(mContext);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, int position, ImageItem data) {
            // The first load only signals that the bitmap is ready; sizing happens then and the
            // image is loaded again into imageView.
            Glide.with(context).load(data.path).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                    // Page height is 708/750 of the width, e.g. 1080 px gives 1019 px with integer
                    // division.
                    layoutParams.height = BaseApplication.getDeviceWidth() * 708 / 750;
                    layoutParams.width = BaseApplication.getDeviceWidth();
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片的缩放方式
                    // The banner takes the page height, replacing the 608/750 height set in
                    // updatePageInfo.
                    RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    linearParams2.height = layoutParams.height;
                    banner.setLayoutParams(linearParams2);
                    Glide.with(context).load(data.path).asBitmap().into(imageView);//显示图片
                    // post runs after the next layout pass, so the measured heights below are
                    // current.
                    ll_product_info.post(new Runnable() {
                        @Override
                        public void run() {
                            // The info block can be null by then if the views were unbound.
                            if (ll_product_info == null)
                                return;
                            // Without an image block, the computed banner height stands in for its
                            // measured height.
                            int bnHeight = (int) (ll_img_info != null ? ll_img_info.getMeasuredHeight() : BaseApplication.getDeviceWidth() * 708 / 750);
                            int pdHeight = (int) (ll_product_info.getMeasuredHeight());
                            int statusBar = Utils.getStatusHeight(getContext());
                            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) ll_product_info.getLayoutParams();
                            // Space left is device height minus status bar, 145 dp, banner, info
                            // block and 60 dp; when it is at least half the info height the
                            // block's own params are set again, which requests a layout. E.g. 1920
                            // - 60 - 435 - 1019 - 300 - 180 = -74 at density 3, below 150, so
                            // nothing happens.
                            if ((BaseApplication.getDeviceHeight() - statusBar
                                            - DisplayUtil.dip2px(mContext, 145)
                                            - bnHeight - pdHeight - DisplayUtil.dip2px(mContext, 60)
                                    ) >= (pdHeight * 1 / 2)
                                    ) {
                                ll_product_info.setLayoutParams(lp2);
                            }

                        }
                    });
                }
            });


        }
    }


}
