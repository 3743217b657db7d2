package com.bellaza.ole.shopping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.fragment.EvaluateFragment;
import com.bellaza.ole.shopping.fragment.HotFragment;
import com.bellaza.ole.shopping.fragment.ProductFragment;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;
import com.bellaza.ole.shopping.model.ProductSaleInfoData;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情 of the crv back end (extras: productId, preSale, shareUserId). The product page
 * (ProductFragment), its comments (EvaluateFragment) and the hot goods (HotFragment) share
 * fg_content, one shown at a time; a page asks through scrollInter for the page below or above it.
 * The host loads the product's details and hands them to the product page, and answers what the
 * pages call on it: the bottom "add to cart" button state, the sold-out state when a sale ends,
 * the sale data and the countdown's end; a size picked in the product page's choice pop-up loads
 * that size's product.
 */
public class ProductDetailActivity extends BaseActivity {

    private ProductSaleInfoData.RETURNDATABean productPreSaleData;

    private String productId;
    private String shareUserId;
    private boolean preSale;
    private TextView left_tv, right_tv, product_saleMsgTv;
    private ProductFragment productFragment;
    private EvaluateFragment evaluateFragment;
    private HotFragment hotFragment;
    /**
     * The pages by the position each one passes to startScroll: 0 the product, 3 the comments, 4 the
     * hot goods.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        shareUserId = getIntent().getStringExtra("shareUserId");
        preSale = getIntent().getBooleanExtra("preSale", false);
        left_tv = findViewById(R.id.left_tv);
        right_tv = findViewById(R.id.right_tv);
        product_saleMsgTv = findViewById(R.id.product_saleMsgTv);
        left_tv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        scrollInter scroll = new scrollInter() {
            @Override
            public void startScroll(int position, boolean down) {
                int index = pages.indexOfKey(position) + (down ? 1 : -1);
                if (index >= 0 && index < pages.size()) {
                    showPage(pages.valueAt(index));
                }
            }
        };
        productFragment = (ProductFragment) getSupportFragmentManager().findFragmentByTag("0");
        if (productFragment == null) {
            productFragment = ProductFragment.getInstance();
        }
        productFragment.setScrollInter(scroll);
        productFragment.setTimeCountInter(new TimeCountInter() {
            @Override
            public void setProductState(int state) {
                loadProduct();
            }
        });
        productFragment.setListener(new ProductFragment.chooseGoods() {
            @Override
            public void ChooseGoodsId(String str) {
                productId = str;
                loadProduct();
            }
        });
        evaluateFragment = (EvaluateFragment) getSupportFragmentManager().findFragmentByTag("3");
        if (evaluateFragment == null) {
            evaluateFragment = EvaluateFragment.getInstance();
        }
        evaluateFragment.setScrollInter(scroll);
        hotFragment = (HotFragment) getSupportFragmentManager().findFragmentByTag("4");
        if (hotFragment == null) {
            hotFragment = HotFragment.getInstance();
        }
        hotFragment.setScrollInter(scroll);
        pages.put(0, productFragment);
        pages.put(3, evaluateFragment);
        pages.put(4, hotFragment);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < pages.size(); i++) {
                transaction.add(R.id.fg_content, pages.valueAt(i), String.valueOf(pages.keyAt(i)));
            }
            transaction.hide(evaluateFragment).hide(hotFragment).commitNow();
        }
        loadProduct();
    }

    private void showPage(Fragment page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            transaction.hide(pages.valueAt(i));
        }
        transaction.show(page).commitAllowingStateLoss();
    }

    /**
     * Loads the product's details into the product page, then its sale, comments and hot goods.
     */
    private void loadProduct() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        ServiceManger.getInstance().getProductDetails(params, new BaseRequestCallback<ProductDetailsInfoData>() {
            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ProductDetailsInfoData data) {
                if (data == null || data.getRETURN_DATA() == null) {
                    ToastUtil.showToast("获取商品详情失败！");
                    return;
                }
                productFragment.updatePageInfo(data.getRETURN_DATA(), productId, preSale, shareUserId);
                productFragment.getProductSaleActivity();
                evaluateFragment.loadData(productId);
                hotFragment.loadData(productId);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("获取商品详情失败！");
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Both bottom buttons open the product page's variant popup, which holds buy now and add to cart.
     */
    @Override
    public void onClick(View view) {
        if (productFragment.getView() != null) {
            productFragment.getView().findViewById(R.id.choose_num).performClick();
        }
    }

    /**
     * Distance a touch must move before the detail pages treat it as a scroll.
     */
    public static int getmTouchSlop() {
        return ViewConfiguration.get(BaseApplication.getInstance()).getScaledTouchSlop();
    }

    /**
     * Releases the drawables of a page's views when the page is destroyed, so their bitmaps can be
     * collected.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    /**
     * Enables or greys out the "add to cart" button, e.g. while a sale has not started yet.
     */
    public void setLeftTvState(boolean enable) {
        left_tv.setEnabled(enable);
        left_tv.setBackground(getResources().getDrawable(enable ? R.color.c_222222 : R.color.tab_unselect));
    }

    /**
     * The sale has ended: the product is shown as sold out and both buttons are disabled.
     */
    public void payLast() {
        right_tv.setEnabled(false);
        left_tv.setEnabled(false);
        right_tv.setBackground(getResources().getDrawable(R.color.b_b5b5b5));
        left_tv.setBackground(getResources().getDrawable(R.color.tab_unselect));
        product_saleMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * The product's sale (promotion) data, as loaded by the product page.
     */
    public void setProductPreSaleData(ProductSaleInfoData.RETURNDATABean data) {
        productPreSaleData = data;
    }

    /**
     * Countdown state of the product page: 1 running, 2 started, 3 ended.
     */
    public interface TimeCountInter {
        void setProductState(int state);
    }

    /**
     * Asks the host to move between the detail pages (page index, downwards or not).
     */
    public interface scrollInter {
        void startScroll(int position, boolean down);
    }
}
