/*
 * Runs the screen that creates a new wish list. The user types a title and picks products on two
 * swipeable pages, a shopping-cart page and a collection page, which WishsItemPageAdapter holds.
 * The search box sends its keyword to both pages. The create button joins the selected product ids
 * from both pages into productIds, checks the title, and sends it all through addWishList. When
 * the server reports success, the screen posts "addWishListSuccess" on EventBus and closes.
 * onClick writes the productIds field and addWishList then reads it, so productIds is only current
 * right after onClick has set it.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.adapter.WishsItemPageAdapter;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建心愿单
 */
public class AddWishsActivity extends BaseActivity {


    /**
     * These widgets are looked up with findViewById in onCreate. Only edit_title and bt_create are
     * filled in by ButterKnife.
     */
    TextView tx_tab1, tx_tab2;
    LinearLayout ll_tab1, ll_tab2;
    EditText edit_search;
    ViewPager viewPager;
    /**
     * Holds the cart and collection pages. The search listeners and the create button read these
     * pages through their getters.
     */
    private WishsItemPageAdapter adapter;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.bt_create)
    TextView bt_create;
    /**
     * A comma-joined list of selected ids from both pages, rebuilt on each create click. It may be
     * empty or null, and then it is left out of the request.
     */
    private String productIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wish_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before bt_create.setOnClickListener below, because bt_create is null
        // until ButterKnife fills it in.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("新建心愿单");

        ll_tab1 = (LinearLayout) findViewById(R.id.ll_tab1);
        ll_tab2 = (LinearLayout) findViewById(R.id.ll_tab2);
        tx_tab1 = (TextView) findViewById(R.id.tx_tab1);
        tx_tab2 = (TextView) findViewById(R.id.tx_tab2);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        edit_search = (EditText) findViewById(R.id.edit_search);
        adapter = new WishsItemPageAdapter(this, getSupportFragmentManager(),2);
        viewPager.setAdapter(adapter);
        // All three clicks go to this activity's onClick, which tells them apart by view id.
        ll_tab1.setOnClickListener(this);
        ll_tab2.setOnClickListener(this);
        bt_create.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int position) {
                // Both labels are set each time, so swiping back and forth always leaves exactly
                // one label highlighted.
                if (position == 0) {
                    tx_tab1.setTextColor(getResources().getColor(R.color.d_d9be64));
                    tx_tab2.setTextColor(getResources().getColor(R.color.c_999999));
                } else {
                    tx_tab1.setTextColor(getResources().getColor(R.color.c_999999));
                    tx_tab2.setTextColor(getResources().getColor(R.color.d_d9be64));
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // The pager already starts at page 0, and setCurrentItem on the current page does not call
        // onPageSelected. So the first tab's colors are set by hand here.
        viewPager.setCurrentItem(0);
        tx_tab1.setTextColor(getResources().getColor(R.color.d_d9be64));
        tx_tab2.setTextColor(getResources().getColor(R.color.c_999999));


        //过滤查询
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. For an empty or blank keyword, it
                // shows a toast and returns true to consume the action. Otherwise the trimmed
                // keyword goes to each page that already exists, and the method returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(edit_search.getText().toString().trim())){
                        //关键字为空
                        ToastUtil.showToast("请输入要搜索的关键字");
                        return true;
                    }else {
                        //查询
                        if(adapter!=null){
                            if(adapter.getWishsShoppingCarFragment()!=null){
                                // The keyword is trimmed before it is passed on, so " bag " is
                                // searched as "bag".
                                adapter.getWishsShoppingCarFragment().search(edit_search.getText().toString().trim());
                            }
                            if(adapter.getWishCollectFragment()!=null){
                                adapter.getWishCollectFragment().search(edit_search.getText().toString().trim());
                            }
                        }

                    }

                }
                return false;
            }
        });

        //搜索变化
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                //关键字为空
                if(TextUtils.isEmpty(s)){
                    if(adapter!=null){
                        if(adapter.getWishsShoppingCarFragment()!=null){
                            adapter.getWishsShoppingCarFragment().search("");
                        }
                        if(adapter.getWishCollectFragment()!=null){
                            adapter.getWishCollectFragment().search("");
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_create:
                //创建
                //获取购物所有选中的商品
                String carStr = adapter.getWishsShoppingCarFragment().getProdustStr();
                //获取收藏所有选中的商品
                String collectStr = adapter.getWishCollectFragment().getProdustStr();
                // For example, cart "1,2" and collect "3" give "1,2,3". An empty cart gives
                // collectStr alone, which may itself be empty.
                if(!TextUtils.isEmpty(carStr)){
                    if(TextUtils.isEmpty(collectStr)){
                        productIds  = carStr;
                    }else {
                        productIds = carStr+","+collectStr;
                    }
                }else {
                    productIds  = collectStr;
                }

                // The title is checked after productIds is built. A blank title stops here and no
                // request is sent.
                if(TextUtils.isEmpty(edit_title.getText().toString().trim())){
                    ToastUtil.showToast("请输入标题");
                    return;
                }

                addWishList();
                break;
            case R.id.ll_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_tab2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 创建心愿单
     */
    private void addWishList() {
        // The title is sent trimmed. productIds is added only when at least one product was
        // selected, so a list can be created with no products.
        Map<String, String> params = new HashMap<>();
        params.put("name", edit_title.getText().toString().trim());
        if(!TextUtils.isEmpty(productIds)){
            params.put("productIds", productIds);
        }
        ServiceManger.getInstance().addWishList(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onEnd.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onSuccess(BaseResponseData baseResponseData) {
                // Only this return code counts as success: toast, post "addWishListSuccess" on
                // EventBus for its subscribers, and close. Any other code leaves the page open
                // and shows a failure message.
                if ("S0A00000".equals(baseResponseData.getRETURN_CODE())){
                 ToastUtil.showToast("新建心愿单成功");
                 EventBus.getDefault().post("addWishListSuccess");
                 finish();
                }else {
                 ToastUtil.showToast("新建心愿单失败");
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is given to BaseActivity's addDisposable instead of being kept
                // here.
                addDisposable(disposable);
            }
        });
    }
}
