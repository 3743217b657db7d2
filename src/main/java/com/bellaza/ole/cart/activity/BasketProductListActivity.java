/*
 * Screen that lists the products of one cart basket: on creation it reads a CartBasketBean from
 * the launching intent and hands its goods list to a BasketProductListAdapter in a vertical
 * RecyclerView, while the back control finishes the activity.
 */
package com.bellaza.ole.cart.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.cart.adapter.BasketProductListAdapter;
import com.bellaza.ole.cart.model.CartBasketBean;

public class BasketProductListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CartBasketBean mCartBasketBean;
    private BasketProductListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which uses recyclerView.
        ButterKnife.bind(this);
        // Must run before initViews, which reads mCartBasketBean; the caller has to put a
        // CartBasketBean under "basket_data", since initViews calls getGoodsmap on it.
        initVariable();
        initTitleViews();
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new BasketProductListAdapter(mContext, mCartBasketBean.getGoodsmap()));
    }

    private void initVariable() {
        mCartBasketBean = (CartBasketBean) getIntent().getSerializableExtra("basket_data");
    }

    @OnClick(R.id.title_back_layout)
    public void onViewClicked() {
        finish();
    }
}
