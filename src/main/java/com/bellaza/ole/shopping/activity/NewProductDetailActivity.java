/*
 * Shows one product's detail page: onCreate binds the views, builds the buy-now popup, then
 * initData uses the "goodsId" intent extra to load the product, its top comment and the cart
 * badge, and initListener wires the buttons. The getInfo callback fills most of the shared state
 * (datas, shopId, skuPrice, sellableAmount, cx and the stock flags leftEnable and rightEnable),
 * and the click handlers read that state later when the user shares, opens the promotion popup,
 * adds to the cart or buys. Buying runs through three steps: showBuyNowDialog stores price and
 * stock, the +/- handlers keep amount within [1, totalStock], and buyNow posts goodsId and amount
 * and opens order confirmation with the returned cart id. Each network call hands its Disposable
 * to addDisposable. The carousel uses the inner LocalImageHolderView to size each page and the
 * banner once its bitmap arrives.
 */
package com.bellaza.ole.shopping.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoBean;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.model.DataBeans;
import com.bellaza.ole.home.model.RootBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.ProductShareBean;
import com.bellaza.ole.supermarket.activity.CommentActivity;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.CommentBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.lzy.okgo.model.HttpParams;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The empty onClick required by View.OnClickListener is never registered; every click handler in
 * this class is an anonymous listener attached in initListener.
 */
public class NewProductDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Picture carousel. getInfo first sizes it to the screen width at a 608/750 ratio, and
     * LocalImageHolderView later sets its height to the 708/750 ratio once a page bitmap loads.
     */
    @BindView(R.id.product_banner)
    ConvenientBanner banner;

    /**
     * Add-to-cart button. Its click calls addCar only when the user is logged in, has a bound card
     * and leftEnable is true.
     */
    @BindView(R.id.left_tv)
    TextView left_tv;

    /**
     * Buy-now button. Its click opens the quantity popup only when the user is logged in, has a
     * bound card and rightEnable is true.
     */
    @BindView(R.id.right_tv)
    TextView right_tv;

    /**
     * Page indicator in the form "current/total", for example "1/5" right after loading and "3/5"
     * when the third picture is selected.
     */
    @BindView(R.id.num_ind)
    TextView num_ind;

    /**
     * Overlay shown over the first carousel page, and only when the product has an icon URL. It is
     * sized to the screen width at a 708/750 ratio.
     */
    @BindView(R.id.activity_icon)
    ImageView activity_icon;

    @BindView(R.id.icons)
    ImageView icons;

    @BindView(R.id.shop_name)
    TextView shopame;

    @BindView(R.id.product_nameTv)
    TextView first;

    @BindView(R.id.label_tv)
    TextView second;

    @BindView(R.id.product_priceTv)
    TextView price;

    @BindView(R.id.ole_price)
    TextView ole_price;

    /**
     * Promotion row. Tapping it opens the promotion popup only when cx holds text; otherwise it
     * shows a toast.
     */
    @BindView(R.id.cx_ry)
    RelativeLayout cx_ry;

    @BindView(R.id.cx_content)
    TextView cx_content;

    /**
     * Comment count label. getFirstComment writes a placeholder here whenever no comment is
     * displayed and leaves it unchanged when a comment is shown.
     */
    @BindView(R.id.nums)
    TextView nums;

    @BindView(R.id.label_tvs)
    TextView Shoplabeltvs;

    @BindView(R.id.brand_tv)
    TextView brandTv;

    @BindView(R.id.sellUnit_tv)
    TextView sellUnitTv;

    @BindView(R.id.spec_tv)
    TextView specTv;

    @BindView(R.id.place_tv)
    TextView placeTv;

    @BindView(R.id.shelfLife_tv)
    TextView shelfLife_tv;

    @BindView(R.id.temperatureControl_tv)
    TextView temperatureControl_tv;

    /**
     * Cart entry. Tapping it always opens CartActivity, whatever the login state.
     */
    @BindView(R.id.addCar_layout)
    RelativeLayout addCar_layout;

    @BindView(R.id.sc_btn)
    Button sc_btn;

    @BindView(R.id.sc_layout)
    RelativeLayout sc_layout;

    /**
     * Container for the long description images. getInfo inserts them from index 1, so this layout
     * must already hold at least one child, or addView at index 1 would throw.
     */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Measured together with ll_product_info after layout, in the height check that
     * LocalImageHolderView posts.
     */
    @BindView(R.id.ll_img_info)
    LinearLayout ll_img_info;

    @BindView(R.id.ll_product_info)
    LinearLayout ll_product_info;

    @BindView(R.id.product_saleMsgTv)
    TextView product_saleMsgTv;

    /**
     * Author row of the top comment, hidden together with the rest of the comment area when no
     * comment is shown.
     */
    @BindView(R.id.comment_one)
    LinearLayout comment_one;

    @BindView(R.id.comment_img)
    ImageView comment_img;

    @BindView(R.id.comment_more)
    ImageView comment_more;

    @BindView(R.id.comment_name)
    TextView comment_name;

    @BindView(R.id.comment_time)
    TextView comment_time;

    @BindView(R.id.comment_likes)
    TextView comment_likes;

    @BindView(R.id.comment_zanImg)
    ImageView comment_zanImg;

    @BindView(R.id.comment_data)
    TextView comment_data;

    /**
     * Up to four thumbnail slots, filled in list order from the comment's image URLs.
     */
    @BindView(R.id.comment_imgs_1)
    ImageView comment_imgs_1;

    @BindView(R.id.comment_imgs_2)
    ImageView comment_imgs_2;

    @BindView(R.id.comment_imgs_3)
    ImageView comment_imgs_3;

    @BindView(R.id.comment_imgs_4)
    ImageView comment_imgs_4;

    @BindView(R.id.title_back_layout)
    RelativeLayout title_back_layout;

    @BindView(R.id.share_layout)
    RelativeLayout share_layout;

    @BindView(R.id.home_layout)
    RelativeLayout home_layout;

    @BindView(R.id.comment_imgs_layout)
    LinearLayout comment_imgs_layout;

    @BindView(R.id.comment_title_layout)
    RelativeLayout comment_title_layout;

    /**
     * Inflated once in initView and reused on every opening of the buy-now popup. It holds the
     * quantity, the total price and the close, minus, plus and checkout controls.
     */
    private View buyNowView;

    /**
     * Unit price used by getSumNum to compute the total; showBuyNowDialog overwrites it on each
     * opening.
     */
    private float prices = 1;

    /**
     * Quantity chosen in the buy-now popup. It starts at 1 and is kept within [1, totalStock] by
     * the +/- handlers. showBuyNowDialog does not reset it, so reopening the popup shows the last
     * chosen quantity.
     */
    private int amount = 1;

    private int buyType;

    private View chooseCxView;

    private PopupWindow mPopupWindow;

    /**
     * Product data from the last successful getInfo. share reads its picture list and name from
     * here.
     */
    private DataBeans datas;

    /**
     * Supplier code from getInfo. It is sent as "storeId" to the merchant page and as "shopId" to
     * order confirmation.
     */
    private String shopId;

    private PopupWindow mCxPopupWindow;

    /**
     * Stock count taken from getStock in getInfo and passed to showBuyNowDialog, which uses it as
     * the quantity cap.
     */
    private int sellableAmount;

    /**
     * Parsed from the POS price in getInfo. It stays 0 when no price is given, in which case
     * getSumNum gives "0.00".
     */
    private float skuPrice = 0;

    /**
     * Promotion descriptions joined with commas, for example descriptions "A" and "B" give "A,B".
     * It stays null when getInfo finds no promotions, which keeps the promotion popup closed.
     */
    private String cx;

    private String skuId;

    private String goodsId = "";

    /**
     * Upper bound for amount. It is a float, compared in the plus handler with the int amount.
     */
    private float totalStock;

    /**
     * Views inside buyNowView, looked up once in initView so the +/- handlers and showBuyNowDialog
     * can update them without another search.
     */
    private TextView amountTv;

    private TextView totalPriceTv;

    /**
     * Carousel pictures wrapped as ImageItem with only path set. The list is cleared and refilled
     * on each successful getInfo and passed whole to the preview activity on tap.
     */
    private ArrayList<ImageItem> imgsList = new ArrayList<>();

    /**
     * Both flags follow the product's stock. getInfo sets both to false when there is no stock,
     * and then the add-to-cart and buy-now clicks do nothing.
     */
    private boolean leftEnable = true;
    private boolean rightEnable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.new_product_detail;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    /**
     * A missing or empty "goodsId" extra skips both the product and the comment request, and the
     * page keeps its layout defaults. The cart badge refresh still runs.
     */
    private void initData() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        if (goodsId != null && !goodsId.isEmpty()) {
            getInfo(goodsId);
            getFirstComment(goodsId);
        }
        processCartInfo();
    }


    /**
     * Adds up totalCount over all baskets and shows the badge layout only when the sum is above
     * zero; for example, baskets with 2 and 3 give 5 and the badge is shown. A non-zero state
     * code, missing data or a failed request hides the badge. When the user is not logged in,
     * nothing is requested and the badge keeps its current visibility.
     */
    private void processCartInfo() {
        if(MemberUtils.isLogin()){
            ServiceManger.getInstance().cartInfo(new BaseRequestCallback<CartInfoResponseData>() {
                @Override
                public void onSuccess(CartInfoResponseData cartInfoResponseData) {
                    if (cartInfoResponseData.getStateCode() == 0
                            && cartInfoResponseData.getData() != null) {
                        CartInfoBean cartInfo = cartInfoResponseData.getData();
                        //购物车数量标记
                        int totalCount = 0;
                        if (cartInfo.getBasketMap() != null && cartInfo.getBasketMap().size() > 0) {
                            for (CartBasketBean basket : cartInfo.getBasketMap()) {
                                totalCount = totalCount + basket.getTotalCount();
                            }
                        }
                        if (totalCount == 0) {
                            findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                        } else {
                            findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
                        }
                    } else {
                        findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the subscription to the base class, as every request in this activity
                    // does.
                    addDisposable(d);
                }

                @Override
                public void onFailed(String msg) {
                    findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Another badge refresh, for the cart of the shop whose id, city, appoint type and coordinates
     * are stored in BaseApplication. Here success means state_code 200 rather than 0, and
     * total_count decides visibility. A failed request sets the badge to GONE instead of
     * INVISIBLE, so it also stops taking up space.
     */
    private void getCartCount() {
        ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CarResponse carResponse) {
                if (carResponse != null && 200 == carResponse.getState_code() && carResponse.getData() != null) {
                    if (carResponse.getData().getTotal_count() == 0) {
                        findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                    } else {
                        findViewById(R.id.addCar_numLayout).setVisibility(View.VISIBLE);
                    }

                } else {
                    findViewById(R.id.addCar_numLayout).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {
                findViewById(R.id.addCar_numLayout).setVisibility(View.GONE);
            }
        });
    }


    /**
     * Inflates and shows a new popup from dialog_gg on every call, anchored to the bottom of the
     * window, and puts cx in its mjs text. The jf and hd sections are hidden while the hd and mjs
     * separator lines stay visible. The cx_ry handler calls this only when cx is non-empty.
     */
    private void showCx() {
        chooseCxView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gg, null);
        mCxPopupWindow = new PopupWindow(chooseCxView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        mCxPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mCxPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCxPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        ((TextView) chooseCxView.findViewById(R.id.mjs_ll_txt)).setText(cx);
        chooseCxView.findViewById(R.id.jf_ll).setVisibility(View.GONE);
        chooseCxView.findViewById(R.id.jf_line).setVisibility(View.GONE);
        chooseCxView.findViewById(R.id.hd_ll).setVisibility(View.GONE);
        chooseCxView.findViewById(R.id.hd_line).setVisibility(View.VISIBLE);
        chooseCxView.findViewById(R.id.mjs_line).setVisibility(View.VISIBLE);
        chooseCxView.findViewById(R.id.product_close_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCxPopupWindow.dismiss();
            }
        });

    }

    /**
     * Reads datas, so it relies on getInfo having succeeded. The first picture becomes the
     * thumbnail; the thumbnail stays an empty string when the list is empty or its first entry is
     * null. The product name becomes the title.
     */
    private void share() {

        String imgUrl = "";
        if (datas.getPicUrlList() != null && datas.getPicUrlList().size() > 0 && datas.getPicUrlList().get(0) != null) {
            imgUrl = datas.getPicUrlList().get(0);
        }

        String title = datas.getProductName();

        // Raw maps serialized by Gson as plain JSON objects. This first JSON is appended to the
        // page path as it is, without URL encoding, and HashMap does not fix the key order.
        Map map = new HashMap();
        map.put("goodId",goodsId);
        map.put("pageType","NewProductDetailActivity");

        Gson gson =  new Gson();
        String param = gson.toJson(map);
        String shareUrl="https://appres.mall.example/h5/activity/index.html#/pages/shareGoodDetailActivity/shareGoodDetailActivity?params="+param;

        String shareUrl2 = "";

        // Nested payload of the form {"type":...,"data":{"id":goodsId}}. The second page path
        // below URL-encodes it in UTF-8.
        Map map2 = new HashMap();
        map2.put("type","branded_merchant_goods");
        Map map3 = new HashMap();
        map3.put("id",goodsId);
        map2.put("data",map3);

        try {
            shareUrl2 = "pages/shareEntrance/shareEntrance?link="+ URLEncoder.encode(gson.toJson(map2),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            shareUrl2 = "pages/shareEntrance/shareEntrance?link=";
        }

        //生成动态链接
        ProductShareBean bean = new ProductShareBean();
        bean.setPageType("NewProductDetailActivity");
        bean.setValue(goodsId);
        bean.setUserId(OleCacheUtils.fetchUserId());
        try {
            Base64.encode(gson.toJson(bean).getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String linkUrl = OleCacheUtils.fetchShareUrl() + "shareJump/";
        // Shares through Umeng to the two channel names given. The callbacks only show toasts for
        // success, failure and cancel.
        UmengUtils.shareMiniApp(this, title, shareUrl, "https://weixin.mall.example/h5Activity/wechatX/index.html", imgUrl, shareUrl2, new String[]{"wechat", "wechatcicle"}, new UmengUtils.ShareCallBack() {
            @Override
            public void onStart(UmengUtils.ShareType shareType) {
                if(shareType.equals("")){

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
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void initView() {
        // The popup is built once here with MATCH_PARENT in both dimensions and focusable set to
        // true, so it takes touches and the back key while shown. ADJUST_RESIZE resizes it when
        // the soft keyboard appears.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.buynow_layout, null);
        mPopupWindow = new PopupWindow(buyNowView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        amountTv = (TextView) buyNowView.findViewById(R.id.product_numTv);
        totalPriceTv = (TextView) buyNowView.findViewById(R.id.product_totalPriceTv);
    }

    private void initListener() {
        title_back_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        share_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires login. Without it the user is sent to LoginActivity, and the
                // share does not resume after returning.
                if (!MemberUtils.isLogin()) {
                    Intent intent = new Intent(NewProductDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    //分享到微信小程序
                    share();
                }
            }
        });

        cx_ry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cx)) {
                    showCx();
                } else {
                    ToastUtil.showToast("暂无促销信息");
                }

            }
        });

        addCar_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewProductDetailActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });

        // Both the store button and its surrounding layout open the merchant home page for shopId.
        // shopId is null until getInfo succeeds.
        sc_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewProductDetailActivity.this, MerchantHomeActivity.class);
                intent.putExtra("storeId", shopId);
                startActivity(intent);
            }
        });

        sc_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewProductDetailActivity.this, MerchantHomeActivity.class);
                intent.putExtra("storeId", shopId);
                startActivity(intent);
            }
        });

        buyNowView.findViewById(R.id.product_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Refuses to go below 1 and shows a toast instead. After each change the quantity and the
        // total are redrawn through getSumNum; for example, amount 2 at price 9.9 gives "19.80".
        buyNowView.findViewById(R.id.product_substract_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amount <= 1) {
                    ToastUtil.showToast("购买数量至少为1哦");
                    return;
                }
                amount--;
                amountTv.setText("" + amount);
                totalPriceTv.setText("¥" + getSumNum());
            }
        });

        // Stops once amount reaches totalStock. With a stock of 3, amount goes 1, 2, 3 and a
        // fourth tap only shows the toast; with totalStock 0 even the first tap only shows the
        // toast.
        buyNowView.findViewById(R.id.product_add_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amount >= totalStock) {
                    ToastUtil.showToast("购买数量不能大于库存数哦");
                    return;
                }
                amount++;
                amountTv.setText("" + amount);
                totalPriceTv.setText("¥" + getSumNum());
            }
        });


        // Checkout posts the quantity currently shown in the popup.
        buyNowView.findViewById(R.id.product_accountBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow(goodsId);
            }
        });

        left_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user without a bound card gets no action from this handler. A
                // logged-out user is sent to login through MemberUtils.pushLoginVc.
                if (MemberUtils.isLogin()) {
                    boolean isBind = MemberUtils.isBindCard(mContext);
                    if (isBind) {
                        if (leftEnable) {
                            addCar(goodsId);
                        }

                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
            }
        });

        right_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    boolean isBind = MemberUtils.isBindCard(mContext);
                    if (isBind) {
                        if (rightEnable) {
                            // Passes the current skuPrice, sellableAmount and skuId, with
                            // Context.MODE_PRIVATE (0) as the type argument.
                            showBuyNowDialog(skuPrice, sellableAmount, skuId, NewProductDetailActivity.MODE_PRIVATE);
                        }

                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
            }
        });

        home_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity and finishes this page, so it is not left on the back
                // stack.
                Intent intent = new Intent(NewProductDetailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The image strip and the title row both open CommentActivity with goodsId under the "id"
        // extra.
        comment_imgs_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewProductDetailActivity.this, CommentActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
            }
        });

        comment_title_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewProductDetailActivity.this, CommentActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a progress dialog, then posts goodsId and the chosen number. The response string is
     * parsed with Gson into RequestResult. State code 0 closes the popup and opens
     * NewOtherConfirmOrderActivity with shopId and, as the cart id, the string form of the result
     * data. Any other code, or a failed request, shows a toast and leaves the popup open.
     */
    private void buyNow(final String goodsId) {
        showProgressDialog(getString(R.string.loading), null);
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId, new boolean[0]);
        params.put("number", amount, new boolean[0]);
        ServiceManger.getInstance().buyNows(params, new BaseRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            public void onSuccess(String response) {
                dismissProgressDialog();
                RequestResult result = new Gson().fromJson(response, RequestResult.class);
                if (result.getStateCode() == 0) {
                    String carId = result.getData().toString();
                    mPopupWindow.dismiss();
                    Intent intent = new Intent(NewProductDetailActivity.this, NewOtherConfirmOrderActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("carId", carId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("购买失败！");
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("购买失败！");
            }
        });
    }

    /**
     * Posts only goodsId, with no quantity. State code 0 shows a toast and refreshes the badge
     * through processCartInfo. The "event_refresh_cart" string is posted on EventBus after every
     * response that reaches onSuccess, whatever its state code, so any subscriber for that string
     * is told to refresh. It is not posted when the request fails.
     */
    private void addCar(final String goodsId) {
        showProgressDialog(getString(R.string.loading), null);
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId, new boolean[0]);
        ServiceManger.getInstance().addCar(params, new BaseRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                RequestResult result = new Gson().fromJson(response, RequestResult.class);
                if (result.getStateCode() == 0) {
                    ToastUtil.showToast("加入购物车成功！");
                    processCartInfo();
                }
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败！");

            }
        });
    }

    /**
     * Comments are requested only for logged-in users. Logged-out users, an unsuccessful response
     * and a response without data all end in the same hidden state: placeholder count text and a
     * hidden author row, arrow, body and image strip.
     */
    private void getFirstComment(final String id) {
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getCommentHot(id, new BaseRequestCallback<CommentBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(CommentBean commentBean) {
                    dismissProgressDialog();
                    if (commentBean.getSuccess()) {
                        if (commentBean.getData() != null) {
                            // A comment count of zero hides the text parts of the comment. The
                            // image handling below still runs on the same data.
                            if (commentBean.getData().getCommentNum() == 0) {
                                nums.setText("暂无评论");

                                comment_one.setVisibility(View.GONE);
                                comment_more.setVisibility(View.GONE);
                                comment_data.setVisibility(View.GONE);
                                comment_imgs_layout.setVisibility(View.GONE);
                            } else {
                                LoadImageUtil.getInstance().loadImage(comment_img, commentBean.getData().getAvatar(), true, R.drawable.bg_default);
                                comment_one.setVisibility(View.VISIBLE);
                                comment_more.setVisibility(View.VISIBLE);
                                comment_data.setVisibility(View.VISIBLE);

                                comment_name.setText(commentBean.getData().getUsername());
                                comment_time.setText(commentBean.getData().getCreateTime());
                                comment_likes.setText(commentBean.getData().getLikeNum() + "");
                                // The like icon and the count color follow the current user's like
                                // state on this comment.
                                if (commentBean.getData().getLikeStatus()) {
                                    comment_zanImg.setBackgroundResource(R.drawable.zan_sele);
                                    comment_likes.setTextColor(getResources().getColor(R.color.c_DF4041));
                                } else {
                                    comment_zanImg.setBackgroundResource(R.drawable.btn_ztxq_dz_normal);
                                    comment_likes.setTextColor(getResources().getColor(R.color.b_b5b5b5));
                                }
                                comment_data.setText(commentBean.getData().getContent());
                            }

                            // Loads up to four thumbnails, each with a center crop and 4dp rounded
                            // corners. Slots 2 to 4 turn INVISIBLE, and keep their space, when
                            // their entry is null; slots beyond the list length are left as they
                            // were. A null first entry just leaves slot 1 unloaded, and a null or
                            // empty list hides the whole strip.
                            if (commentBean.getData().getImageUrl() != null && commentBean.getData().getImageUrl().size() > 0) {
                                if (commentBean.getData().getImageUrl().get(0) != null) {
                                    Glide.with(NewProductDetailActivity.this).load(commentBean.getData().getImageUrl().get(0)).transform(new CenterCrop(NewProductDetailActivity.this),
                                            new GlideRoundTransformation(NewProductDetailActivity.this, DisplayUtil.dip2px(NewProductDetailActivity.this, 4f))).into(comment_imgs_1);
                                }
                                if (commentBean.getData().getImageUrl().size() > 1) {
                                    if (commentBean.getData().getImageUrl().get(1) != null) {
                                        Glide.with(NewProductDetailActivity.this).load(commentBean.getData().getImageUrl().get(1)).transform(new CenterCrop(NewProductDetailActivity.this),
                                                new GlideRoundTransformation(NewProductDetailActivity.this, DisplayUtil.dip2px(NewProductDetailActivity.this, 4f))).into(comment_imgs_2);
                                    } else {
                                        comment_imgs_2.setVisibility(View.INVISIBLE);
                                    }

                                }

                                if (commentBean.getData().getImageUrl().size() > 2) {
                                    if (commentBean.getData().getImageUrl().get(2) != null) {
                                        Glide.with(NewProductDetailActivity.this).load(commentBean.getData().getImageUrl().get(2)).transform(new CenterCrop(NewProductDetailActivity.this),
                                                new GlideRoundTransformation(NewProductDetailActivity.this, DisplayUtil.dip2px(NewProductDetailActivity.this, 4f))).into(comment_imgs_3);
                                    } else {
                                        comment_imgs_3.setVisibility(View.INVISIBLE);
                                    }

                                }

                                if (commentBean.getData().getImageUrl().size() > 3) {
                                    if (commentBean.getData().getImageUrl().get(3) != null) {
                                        Glide.with(NewProductDetailActivity.this).load(commentBean.getData().getImageUrl().get(3)).transform(new CenterCrop(NewProductDetailActivity.this),
                                                new GlideRoundTransformation(NewProductDetailActivity.this, DisplayUtil.dip2px(NewProductDetailActivity.this, 4f))).into(comment_imgs_4);
                                    } else {
                                        comment_imgs_4.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else {
                                comment_imgs_layout.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.showToast("" + commentBean.getMsg());
                            nums.setText("暂无评论");
                            comment_one.setVisibility(View.GONE);
                            comment_more.setVisibility(View.GONE);
                            comment_data.setVisibility(View.GONE);
                            comment_imgs_layout.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtil.showToast("" + commentBean.getMsg());
                        nums.setText("暂无评论");
                        comment_one.setVisibility(View.GONE);
                        comment_more.setVisibility(View.GONE);
                        comment_data.setVisibility(View.GONE);
                        comment_imgs_layout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    dismissProgressDialog();

                }
            });
        } else {
            nums.setText("暂无评论");
            comment_one.setVisibility(View.GONE);
            comment_more.setVisibility(View.GONE);
            comment_data.setVisibility(View.GONE);
            comment_imgs_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Main loader for the page. It shows a progress dialog, and on success stores datas, fills the
     * header, prices, promotions, description images, attributes and carousel, and sets the stock
     * flags. When success is false or the data is missing, it only shows the server message as a
     * toast.
     */
    private void getInfo(final String goodsId) {
        showProgressDialog(getString(R.string.loading), null);
        ServiceManger.getInstance().getGoodsInfo(goodsId, new BaseRequestCallback<RootBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(final RootBean result) {
                dismissProgressDialog();
                if (result.getSuccess()) {
                    if (result.getData() != null) {
                        NewProductDetailActivity.this.datas = result.getData();
                        shopame.setText(result.getData().getSupplierName());//商家名称
                        shopId = result.getData().getSupplierCode();//商家ID

                        //商品详情
                        first.setText(getSpannableString("品牌", result.getData().getProductName()));
                        second.setText(result.getData().getStoreType());
                        sellableAmount = result.getData().getStock();
                        Shoplabeltvs.setText(result.getData().getStoreType());

                        if (result.getData().getPosPrice() != null) {
                            if (result.getData().getPosPrice().getPrice() != null) {
                                price.setText(result.getData().getPosPrice().getPrice() + "");
                                // The price is parsed from its trimmed string form, so it must
                                // print as a plain number, or parseFloat throws
                                // NumberFormatException.
                                skuPrice = Float.parseFloat(result.getData().getPosPrice().getPrice().toString().trim());
                                if (result.getData().getCostPrice() != null) {
                                    ole_price.setVisibility(View.VISIBLE);
                                    // The cost price is shown with a "¥" prefix, formatted through
                                    // ToolUtils.disposFloatStr, and struck through. It is shown
                                    // only when a current price exists.
                                    RxTextUtils.getBuilder(ToolUtils.disposFloatStr("¥" + result.getData().getCostPrice())).setStrikethrough().into(ole_price);
                                } else {
                                    ole_price.setVisibility(View.GONE);
                                }
                            } else {
                                ole_price.setVisibility(View.GONE);
                                price.setText("暂无价格");
                            }

                            //优惠信息
                            if (result.getData().getPosPrice().getPopDetails() != null && result.getData().getPosPrice().getPopDetails().size() > 0) {
                                StringBuffer buffer = new StringBuffer();
                                for (int i = 0; i < result.getData().getPosPrice().getPopDetails().size(); i++) {
                                    if (i == 0) {
                                        buffer.append(result.getData().getPosPrice().getPopDetails().get(i).getPopDescribe());
                                    } else {
                                        buffer.append("," + result.getData().getPosPrice().getPopDetails().get(i).getPopDescribe());
                                    }
                                }

                                cx = buffer.toString();
                                cx_content.setText(buffer);
                            }
                        } else {
                            ole_price.setVisibility(View.GONE);
                            price.setText("暂无价格");
                        }

                        //商家logo图片
                        Glide.with(NewProductDetailActivity.this).load(result.getData().getSupplierLogoUrl()).transform(new CenterCrop(NewProductDetailActivity.this),
                                new GlideRoundTransformation(NewProductDetailActivity.this, DisplayUtil.dip2px(NewProductDetailActivity.this, 4f))).into(icons);

                        // For each description URL, adds an ImageView that starts 500px high and
                        // is resized once its bitmap loads. Tags 0 to 4, the first five images,
                        // load with HIGH priority and the rest with NORMAL. Views are inserted at
                        // i + 1, so they keep list order after contentLayout's first child.
                        if (result.getData().getDescription() != null && result.getData().getDescription().size() > 0) {
                            for (int i = 0; i < result.getData().getDescription().size(); i++) {
                                final String url = result.getData().getDescription().get(i);
                                ImageView imageView = new ImageView(mContext);
                                imageView.setTag(i);
                                final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, 500);
                                //设置图片与屏幕同宽
                                Glide.with(NewProductDetailActivity.this)
                                        .load(url)
                                        .asBitmap()
                                        .priority((Integer) imageView.getTag() < 5 ? Priority.HIGH
                                                : Priority.NORMAL)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                                                //获取图片的高和宽
                                                int bitmapWidth = arg0.getWidth();
                                                int bitmapHeight = arg0.getHeight();
                                                //设置图片宽度铺满屏幕
                                                imageParams.height = BaseApplication.getDeviceWidth() * bitmapHeight / bitmapWidth;
                                                imageView.setLayoutParams(imageParams);
                                                // This Glide request only measures the bitmap; the
                                                // visible picture is then set on the view through
                                                // LoadImageUtil.loadBackground.
                                                LoadImageUtil.getInstance().loadBackground(imageView, url);
                                                //Bitmap回收
                                                System.gc();
                                            }
                                        });
                                //添加到布局中
                                contentLayout.addView(imageView, i + 1);
                            }
                        }

                        // Full width and wrap-content height let the container grow as the
                        // description images are resized.
                        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT));

                        // Each optional attribute falls back to an empty string when null or
                        // empty.
                        if (!TextUtils.isEmpty(result.getData().getBrandName())) {
                            brandTv.setText(result.getData().getBrandName());
                        } else {
                            brandTv.setText("");
                        }
                        if (!TextUtils.isEmpty(result.getData().getSalesUnit())) {
                            sellUnitTv.setText(result.getData().getSalesUnit());
                        } else {
                            sellUnitTv.setText("");
                        }
                        if (!TextUtils.isEmpty(result.getData().getSpecifications())) {
                            specTv.setText(result.getData().getSpecifications());
                        } else {
                            specTv.setText("");
                        }
                        if (!TextUtils.isEmpty(result.getData().getOrigin())) {
                            placeTv.setText(result.getData().getOrigin());
                        } else {
                            placeTv.setText("");
                        }
                        if (!TextUtils.isEmpty(result.getData().getQadays())) {
                            shelfLife_tv.setText(result.getData().getQadays());
                        } else {
                            shelfLife_tv.setText("");
                        }
                        if (!TextUtils.isEmpty(result.getData().getStorageType())) {
                            temperatureControl_tv.setText(result.getData().getStorageType());
                        } else {
                            temperatureControl_tv.setText("");
                        }

                        // Banner height at a 608/750 ratio of the screen width: 1080 * 608 / 750 =
                        // 875.52, truncated to 875 on a 1080px-wide screen.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                        layoutParams.height = BaseApplication.getDeviceWidth() * 608 / 750;
                        layoutParams.width = BaseApplication.getDeviceWidth();
                        banner.setLayoutParams(layoutParams);

                        RelativeLayout.LayoutParams activity_icon_layoutParams = (RelativeLayout.LayoutParams) activity_icon.getLayoutParams();
                        // Same width at a 708/750 ratio: 1080 * 708 / 750 = 1019 after truncation.
                        activity_icon_layoutParams.height = BaseApplication.getDeviceWidth() * 708 / 750;
                        activity_icon_layoutParams.width = BaseApplication.getDeviceWidth();

                        activity_icon.setLayoutParams(activity_icon_layoutParams);
                        if (result.getData().getIconUrl() != null) {
                            Glide.with(NewProductDetailActivity.this).load(result.getData().getIconUrl()).into(activity_icon);
                            activity_icon.setVisibility(View.VISIBLE);
                        } else {
                            activity_icon.setVisibility(View.GONE);
                        }

                        // The carousel is built only when the picture list is non-empty. Otherwise
                        // the banner keeps no pages and num_ind keeps its layout text.
                        if (result.getData().getPicUrlList() != null && result.getData().getPicUrlList().size() > 0 && banner != null) {
                            imgsList.clear();
                            for (String urlStr : result.getData().getPicUrlList()) {
                                ImageItem imageItem = new ImageItem();
                                imageItem.path = urlStr;
                                imgsList.add(imageItem);
                            }

                            num_ind.setText("1/" + imgsList.size());

                            //设置图片轮播
                            banner.setPages(
                                    new CBViewHolderCreator<LocalImageHolderView>() {
                                        @Override
                                        public LocalImageHolderView createHolder() {
                                            return new LocalImageHolderView();
                                        }
                                    }, imgsList)
                                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int i) {
                                            // Shows the icon overlay only on page 0, and only when
                                            // the product has an icon URL. The indicator is
                                            // 1-based, so position 2 of 5 reads "3/5".
                                            if (result.getData().getIconUrl() != null) {
                                                if (i == 0) {
                                                    activity_icon.setVisibility(View.VISIBLE);
                                                } else {
                                                    activity_icon.setVisibility(View.GONE);
                                                }
                                            } else {
                                                activity_icon.setVisibility(View.GONE);
                                            }

                                            num_ind.setText((i + 1) + "/" + imgsList.size());
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int i) {

                                        }
                                    });
                            // Manual paging stays on and looping is off, so swiping stops at the
                            // first and last pictures.
                            banner.setManualPageable(true);

                            banner.setCanLoop(false);//取消循环

                            banner.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Opens the full-screen preview at the tapped position, with
                                    // the whole picture list.
                                    NoTitlePicPreviewActivity.instance(mContext, imgsList, position, false, true);
                                }
                            });
                        }

                        // In stock: hides the sold-out message, colors the buy button and enables
                        // both actions. Out of stock: greys out both buttons, shows the message,
                        // and makes both click handlers do nothing.
                        if (result.getData().getHasStock()) {
                            product_saleMsgTv.setVisibility(View.GONE);
                            right_tv.setBackgroundResource(R.color.c_AB6E1F);
                            leftEnable = true;
                            rightEnable = true;
                        } else {
                            leftEnable = false;
                            rightEnable = false;
                            right_tv.setBackgroundResource(R.drawable.bg_bkdj);
                            left_tv.setBackgroundResource(R.drawable.bg_bkdj);
                            product_saleMsgTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showToast("" + result.getMessage());
                    }
                } else {
                    ToastUtil.showToast("" + result.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();

            }
        });
    }

    /**
     * Indents only the first line of str by sp.length() times the sp10 dimension plus 10dp. For
     * example, with sp10 at 20px and a density of 2, "品牌" gives 2 * 20 + 20 = 60px; later lines
     * start at 0.
     */
    private SpannableString getSpannableString(String sp, String str) {
        SpannableString spannableString = new SpannableString(str);
        int firstLineLeadingMargin = (int) (sp.length() * getResources().getDimension(R.dimen.sp10) + dp2px(this, 10));
        LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(firstLineLeadingMargin, 0);
        spannableString.setSpan(what, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Converts dp to px by density and rounds half up through the +0.5 before truncation. For
     * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dpVale) {
        float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores the unit price, stock cap and sku, then redraws the quantity and total before showing
     * the popup. A float or int concatenated with an empty string is never empty, so prices takes
     * price, totalStock takes stock and buyType takes type. amount is not reset here.
     */
    public void showBuyNowDialog(float price, int stock, String sku, int type) {
        prices = TextUtils.isEmpty(price + "") ? 1 : price;
        totalStock = TextUtils.isEmpty(totalStock + "") ? 1 : stock;
        skuId = TextUtils.isEmpty(sku) ? "" : sku;
        buyType = TextUtils.isEmpty(type + "") ? 0 : type;
        amountTv.setText("" + amount);
        totalPriceTv.setText("¥" + getSumNum());
        mPopupWindow.showAsDropDown(findViewById(R.id.title_layout));
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Rounds amount times prices to cents, then pads the text to two decimals. For example, 3 *
     * 12.5 = 37.5 prints "37.5" and becomes "37.50", and 2 * 10 = 20.0 prints "20.0" and becomes
     * "20.00".
     */
    private String getSumNum() {
        String str = "" + Math.round((amount * prices) * 100) / 100f;
        int dotIndex = str.indexOf(".");
        if (dotIndex > 0) {
            if ((str.length() - dotIndex - 1) == 1) {
                str = str + "0";
            }
        } else {
            str = str + "00";
        }
        return str;
    }


    /**
     * Carousel page holder. createView makes a bare ImageView, and UpdateUI fills it and resizes
     * both the page and the banner once the picture's bitmap is ready.
     */
    public class LocalImageHolderView implements Holder<ImageItem> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(mContext);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final ImageItem data) {
            // The first load waits for the bitmap before sizing. The second load then puts the
            // same picture into the view, which has been stretched with FIT_XY.
            Glide.with(context).load(data.path).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                    // Every page gets the screen width and a 708/750 height, whatever the bitmap's
                    // own proportions. For example, a 1080px-wide screen gives 1019.
                    layoutParams.height = BaseApplication.getDeviceWidth() * 708 / 750;
                    layoutParams.width = BaseApplication.getDeviceWidth();
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);


                    // Sets the banner to the page height, replacing the 608/750 height that
                    // getInfo set.
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    layoutParams2.height = layoutParams.height;
                    banner.setLayoutParams(layoutParams2);

                    Glide.with(context).load(data.path).asBitmap().into(imageView);

                    // Posted so the measurement runs after layout, when getMeasuredHeight returns
                    // real values. ll_img_info falls back to the 708/750 image height when it is
                    // null.
                    ll_product_info.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_product_info == null) {
                                return;
                            }
                            final int imgHeight = ll_img_info != null ? ll_img_info.getMeasuredHeight() : BaseApplication.getDeviceWidth() * 708 / 750;
                            final int infoHight = ll_product_info.getMeasuredHeight();
                            int statusHeight = Utils.getStatusHeight(NewProductDetailActivity.this);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_product_info.getLayoutParams();
                            // Space left below the image and info blocks after the status bar,
                            // 145dp and 60dp are subtracted, compared with half the info height.
                            // For example, with a screen height of 2340, a status bar of 80, 435
                            // and 180 px for the two dp values, an image of 1019 and info of 600,
                            // the remainder is 26, which is below 300, so nothing is reapplied.
                            if (BaseApplication.getDeviceHeight()
                                    - statusHeight
                                    - DisplayUtil.dip2px(mContext, 145f)
                                    - imgHeight
                                    - infoHight
                                    - DisplayUtil.dip2px(mContext, 60f) >= infoHight * 1 / 2) {
                                ll_product_info.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            });
        }
    }
}
