package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.pay.adapter.ChooseDiscountCouponListAdapter;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.shopping.model.Bigocs;
import com.bellaza.ole.utils.Arith;

import java.util.ArrayList;

/**
 * Coupon choice for one big order on the order-confirm screens. The coupons come in
 * "discount_coupon_list", the big order (with the coupons it already uses) in "bigocs". The
 * answer (result code 100) is "chooseList", the index of the picked coupon in the list given
 * (-1: none), and "discount_coupon_data", the list with its choice flags. Picking the coupon the
 * order already uses gives that coupon's index back, which the caller takes as taking it off.
 * 确定 with no row tapped answers RESULT_CANCELED, as back does: the order keeps its coupon.
 */
public class ChooseDiscountCouponActivity extends BaseActivity {
    ListView choose_discount_coupon_list;
    Button choose_discount_coupon_confirm_btn;
    TextView choose_discount_coupon_amount;

    private ArrayList<OrderConfirmAllCardsData> dataList;
    private Bigocs bigocs;
    private ChooseDiscountCouponListAdapter mAdapter;
    /** Position of the last row the user tapped, -1 before any tap. */
    private int lastPosition = -1;
    private boolean tapped;
    /** Rows of the coupons the order used when the list opened: the adapter clears their ids in bigocs when they are unticked. */
    private final ArrayList<Integer> used = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_discount_coupon;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.choose_discount_coupon_title);
        dataList = (ArrayList<OrderConfirmAllCardsData>) getIntent().getSerializableExtra("discount_coupon_list");
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        bigocs = (Bigocs) getIntent().getSerializableExtra("bigocs");
        initView();
    }

    private void initView() {
        for (int i = 0; i < dataList.size(); i++) {
            if (isInUse(dataList.get(i))) {
                used.add(i);
            }
        }
        mAdapter = new ChooseDiscountCouponListAdapter(this, dataList, null, bigocs, null);
        mAdapter.setOnConfirmAmountListener(new ChooseDiscountCouponListAdapter.OnConfirmAmountListener() {
            @Override
            public void onConfirmAmount(int position, ArrayList<OrderConfirmAllCardsData> list) {
                lastPosition = position;
                tapped = true;
                showAmount();
            }
        });
        choose_discount_coupon_list.setAdapter(mAdapter);
        choose_discount_coupon_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击确定
                Intent intent = new Intent();
                intent.putExtra("chooseList", chooseIndex());
                intent.putExtra("discount_coupon_data", dataList);
                setResult(tapped ? 100 : RESULT_CANCELED, intent);
                finish();
            }
        });
        showAmount();
    }

    /**
     * The index to answer: a coupon the order used when the list opened, now unchosen, when it is
     * the row tapped (the adapter reports -1 for a goods coupon's); else the tapped coupon when it
     * is now chosen; otherwise -1.
     */
    private int chooseIndex() {
        for (int i : used) {
            if (!dataList.get(i).isChoose() && (i == lastPosition || lastPosition < 0 && "0".equals(dataList.get(i).getTypes()))) {
                return i;
            }
        }
        if (lastPosition < 0 || lastPosition >= dataList.size()) {
            return -1;
        }
        return dataList.get(lastPosition).isChoose() ? lastPosition : -1;
    }

    private boolean isInUse(OrderConfirmAllCardsData data) {
        if (bigocs == null || data.getId() == null) {
            return false;
        }
        if (TextUtils.equals("0", data.getTypes())) {
            return TextUtils.equals(data.getId(), bigocs.getCouponId());
        }
        return TextUtils.equals(data.getId(), bigocs.getYfcouponId());
    }

    private void showAmount() {
        double amount = 0;
        for (OrderConfirmAllCardsData data : dataList) {
            if (data.isChoose() || isInUse(data)) {
                amount = Arith.add(amount, data.getFaceValue());
            }
        }
        choose_discount_coupon_amount.setText("合计使用：¥" + amount);
    }
}
