/*
 * Lets the user pick products on two pager tabs provided by WishsItemPageAdapter and add them to
 * the wish list named by the "id" extra. Ids already in the list arrive in the "productIds" extra
 * and go to the adapter. The search box sends a trimmed keyword to both fragments, and clearing
 * the box resets both with an empty keyword. Confirm joins the two fragments' selections with a
 * comma and posts them through ServiceManger.addProductToWishList. On return code "S0A00000" the
 * activity posts "addProductWishToList" and finishes.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddProductToWishActivity extends BaseActivity {


    @BindView(R.id.bt_confim)
    TextView bt_confim;


    private LinearLayout ll_tab1, ll_tab2;
    private TextView tx_tab1, tx_tab2;
    private ViewPager viewPager;
    private WishsItemPageAdapter adapter;
    private EditText edit_search;
    /**
     * Comma-joined ids of the selected products, rebuilt on each confirm click.
     */
    private String productIds;
    private ArrayList<String> existProductIds;//已存在心愿单的商品ids
    /**
     * Wish list id from the intent, sent as "id" in the request.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_to_wish_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("添加心愿商品");
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        // This is null when the extra is absent, and it is handed to the adapter as is.
        existProductIds = (ArrayList<String>) getIntent().getSerializableExtra("productIds");
        ll_tab1 = findViewById(R.id.ll_tab1);
        ll_tab2 = findViewById(R.id.ll_tab2);
        tx_tab1 = findViewById(R.id.tx_tab1);
        tx_tab2 = findViewById(R.id.tx_tab2);
        viewPager = findViewById(R.id.viewPager);
        edit_search = findViewById(R.id.edit_search);
        // Two pages: index 0 is reached from ll_tab1 and index 1 from ll_tab2.
        adapter= new WishsItemPageAdapter(AddProductToWishActivity.this, getSupportFragmentManager(), 2,existProductIds);
        viewPager.setAdapter(adapter);

        // All three views share the activity's onClick, which switches on the view id.
        ll_tab1.setOnClickListener(this);
        ll_tab2.setOnClickListener(this);
        bt_confim.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The selected tab's label gets the d_d9be64 color and the other gets c_999999.
                if (i == 0) {
                    tx_tab1.setTextColor(getResources().getColor(R.color.d_d9be64));
                    tx_tab2.setTextColor(getResources().getColor(R.color.c_999999));

                } else {
                    tx_tab1.setTextColor(getResources().getColor(R.color.c_999999));
                    tx_tab2.setTextColor(getResources().getColor(R.color.d_d9be64));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Page 0 is already current, so no onPageSelected fires here, and the initial colors are
        // set by hand.
        viewPager.setCurrentItem(0);
        tx_tab1.setTextColor(getResources().getColor(R.color.d_d9be64));
        tx_tab2.setTextColor(getResources().getColor(R.color.c_999999));

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. A blank trimmed keyword shows a toast and
                // consumes the event. Otherwise each fragment that already exists receives the
                // keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(edit_search.getText().toString().trim())){
                        ToastUtil.showToast("请输入要搜索的关键字");
                        return true;
                    }
                    if(adapter!=null){
                        if(adapter.getWishsShoppingCarFragment()!=null)
                            adapter.getWishsShoppingCarFragment().search(edit_search.getText().toString().trim());
                        if(adapter.getWishCollectFragment()!=null)
                            adapter.getWishCollectFragment().search(edit_search.getText().toString().trim());
                    }

                }
                // Returning false lets the system's default handling of the editor action
                // continue.
                return false;
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs only when the box becomes empty, not on every keystroke, sending "" to both
                // fragments to reset their search.
                if(TextUtils.isEmpty(editable)){
                    if(adapter!=null){
                        if(adapter.getWishsShoppingCarFragment()!=null)
                            adapter.getWishsShoppingCarFragment().search("");
                        if(adapter.getWishCollectFragment()!=null)
                            adapter.getWishCollectFragment().search("");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_tab2:
                viewPager.setCurrentItem(1);
                break;

            case R.id.bt_confim:
                String stringSC= adapter.getWishsShoppingCarFragment().getProdustStr();
                String stringC=adapter.getWishCollectFragment().getProdustStr();

                // Example: selections "a,b" and "c" give "a,b,c". Only "c" selected gives "c". If
                // the first is empty, the second is used as is, even when it is empty too.
                if(!TextUtils.isEmpty(stringSC)){
                    if(!TextUtils.isEmpty(stringC)){
                        productIds=stringSC+","+stringC;
                    }else{
                        productIds=stringSC;
                    }
                }else{
                    productIds=stringC;
                }

                // Nothing selected on either tab shows a toast and sends no request.
                if(TextUtils.isEmpty(productIds)){
                    ToastUtil.showToast("请选择商品");
                    return;
                }
                addProductToWishList();
                break;
        }
    }

    private void addProductToWishList(){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        if(!TextUtils.isEmpty(productIds))
        map.put("productIds", productIds +"");
        ServiceManger.getInstance().addProductToWishList(map,
                new BaseRequestCallback<BaseResponseData>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog(R.string.waiting);
                    }

                    // Dismissal lives in onEnd, so it does not depend on the result branch in
                    // onSuccess.
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponseData response) {
                        // Only this return code counts as success. Any other code shows the
                        // server's RETURN_DESC and keeps the screen open.
                        if ("S0A00000".equals(response.getRETURN_CODE())) {
                            ToastUtil.showToast("添加成功");
                            EventBus.getDefault().post("addProductWishToList");
                            finish();
                        }else {
                            ToastUtil.showToast(response.getRETURN_DESC());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


}
