/*
 * Lets the user pick discount coupons for an order and returns the picks to the caller. onCreate
 * reads the coupon list, the rules and any earlier picks from the intent, marks those picks in the
 * list and seeds discountCouponMap with them. initView then wires the adapter, whose callback
 * updates that map, and the confirm button, which sends back every chosen entry in the map. The
 * map, keyed by list row, is the shared state that both the running total and the returned result
 * are read from.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.pay.adapter.PickChooseDiscountCouponListAdapter;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.pay.model.OrderConfirmCouponData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择优惠券
 */
public class PickChooseDiscountCouponActivity extends BaseActivity {

    @BindView(R.id.choose_discount_coupon_amount)
    TextView choose_discount_coupon_amount;
    @BindView(R.id.choose_discount_coupon_confirm_btn)
    Button choose_discount_coupon_confirm_btn;
    private ArrayList<OrderConfirmAllCardsData> dataList;
    @BindView(R.id.choose_discount_coupon_list)
    ListView choose_discount_coupon_list;

    private ArrayList<OrderConfirmCouponData> OrderConfirmCouponRules;

    private PickChooseDiscountCouponListAdapter mAdapter;

    /**
     * Maps a row position in dataList to the entry shown in that row. Entries whose choose flag is
     * off stay in the map but are skipped when summing and when returning.
     */
    private Map<Integer, OrderConfirmAllCardsData> discountCouponMap;

    private ArrayList<OrderConfirmAllCardsData> chooseDataList;


    private OrderConfirmAllCardsData curOrderConfirmAllCardsData;

    /**
     * Built only on confirm; it stays null when the map is empty or null, and that null is what
     * the caller receives.
     */
    private ArrayList<OrderConfirmAllCardsData> selectedList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_discount_coupon;
    }


    private float amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.choose_discount_coupon_title);
        dataList = (ArrayList<OrderConfirmAllCardsData>) getIntent().getSerializableExtra("discount_coupon_list");
        OrderConfirmCouponRules = getIntent().getParcelableArrayListExtra("discount_coupon_rule");
        // Earlier picks may come as a list, a single entry, or both; the single entry is appended
        // to the list.
        if (getIntent().hasExtra("discount_coupon_choose_list")) {
            chooseDataList = (ArrayList<OrderConfirmAllCardsData>) getIntent().getSerializableExtra("discount_coupon_choose_list");
        }
        if (getIntent().hasExtra("discount_coupon_choose")) {
            if (chooseDataList == null) {
                chooseDataList = new ArrayList<>();
            }
            curOrderConfirmAllCardsData = (OrderConfirmAllCardsData) getIntent().getSerializableExtra("discount_coupon_choose");
            if (curOrderConfirmAllCardsData != null) {
                chooseDataList.add(curOrderConfirmAllCardsData);
            }
        }

        // Matches are made by comparing indices as strings. For dataList indices 3 and 7 and a
        // pick with index 7, row 1 is flagged and put in the map under key 1. A second pick with
        // the same index removes that row from the map again, though its flag stays set.
        if (chooseDataList != null && chooseDataList.size() > 0) {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < chooseDataList.size(); j++) {
                        if (!TextUtils.equals("" + dataList.get(i).getIndex(), "" + chooseDataList.get(j).getIndex())) {
                            continue;
                        } else {
                            dataList.get(i).setChoose(true);
                            if (discountCouponMap == null) {
                                discountCouponMap = new HashMap<>();
                            }
                            if (discountCouponMap.containsKey(i)) {
                                discountCouponMap.remove(i);
                            } else {
                                discountCouponMap.put(i, dataList.get(i));
                            }
                        }
                    }
                }
            }
        }

        initView();
    }

    private void initView() {
        ListView listView = (ListView) findViewById(R.id.choose_discount_coupon_list);
        choose_discount_coupon_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击确定
                if (discountCouponMap != null) {
                    if (discountCouponMap.size() > 0) {
                        if (selectedList == null) {
                            selectedList = new ArrayList<>();
                        }
                        for (OrderConfirmAllCardsData data : discountCouponMap.values()) {
                            if (data.isChoose()) {
                                selectedList.add(data);
                            }
                        }


                    }
                }
                // Result code 100 carries the list under discount_coupon_data, and the screen
                // closes right after.
                PickChooseDiscountCouponActivity.this.setResult(100, new Intent().putExtra("discount_coupon_data",selectedList));
                PickChooseDiscountCouponActivity.this.finish();
            }
        });
        mAdapter = new PickChooseDiscountCouponListAdapter(this, dataList, OrderConfirmCouponRules, chooseDataList);
        // The adapter reports each row it changes with its position. Storing the row under that
        // key replaces any earlier entry for it, and the total is redrawn at once.
        mAdapter.setOnConfirmAmountListener(new PickChooseDiscountCouponListAdapter.OnConfirmAmountListener() {
            @Override
            public void onConfirmAmount(int pos, OrderConfirmAllCardsData data) {
                if (discountCouponMap == null) {
                    discountCouponMap = new HashMap<>();
                }
                discountCouponMap.put(pos, data);
                showAmount();
            }
        });
        listView.setAdapter(mAdapter);

        // Shows the total for the earlier picks before the user touches anything.
        showAmount();
    }

    private void showAmount() {
        // Reset so each call sums from scratch; with no map the label shows 0.0.
        amount = 0;
        if (discountCouponMap != null) {
            // The total is the sum of the chosen entries. For face values 10 and 5 the label reads
            // "合计使用：¥15.0".
            for (OrderConfirmAllCardsData data : discountCouponMap.values()) {
                if (data.isChoose()) {
                    amount += data.getFaceValue();
                }
            }

        }
        choose_discount_coupon_amount.setText("合计使用：¥" + String.valueOf(amount));
    }
}
