/*
 * Shows a list of coupon cards passed in by the launching intent, together with their count, and
 * closes when the back button is pressed. onCreate binds the views, sets the bar title and reads
 * the list from the couponList extra. It then calls initView, which fills the count text and hands
 * the list to GetCardByCodeListAdapter.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.adapter.GetCardByCodeListAdapter;
import com.bellaza.ole.personalcenter.model.GetCardByCodeReponse;

import java.util.ArrayList;

public class ExchangeCouponResultActivity extends BaseActivity {

    @BindView(R.id.recycler_exchange_coupon_list)
    RecyclerView recycler_exchange_coupon_list;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tx_exchange_count)
    TextView tx_exchange_count;
    @BindView(R.id.bt_back)
    Button bt_back;
    private GetCardByCodeListAdapter adapter;
    private ArrayList<GetCardByCodeReponse.Card> listList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_coupon_result_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("兑换优惠券");
        // Replaces the empty list from the field initializer with the ArrayList the launching
        // intent placed under couponList. initView reads its size, so the extra has to be present.
        listList = (ArrayList<GetCardByCodeReponse.Card>) getIntent().getSerializableExtra("couponList");
        initView();
    }

    private void initView() {
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unlike the exchange screen, this screen always shows the count row; with 2 cards the
        // count text is formatted with 2.
        ll_count.setVisibility(View.VISIBLE);
        tx_exchange_count.setText(String.format(getString(R.string.tx_exchange_count), listList.size()));
        recycler_exchange_coupon_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetCardByCodeListAdapter(this, listList);
        recycler_exchange_coupon_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
