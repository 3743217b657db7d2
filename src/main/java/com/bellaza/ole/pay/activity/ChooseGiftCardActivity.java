package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.R;
import com.bellaza.ole.pay.model.GiftCardItemData;
import com.bellaza.ole.pay.model.GiftCardListData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Gift (prepay) card choice for the order-confirm screen, like ChooseDiscountCouponActivity for
 * coupons. "pay_amount" is what is left to pay, "gift_card_data" the cards already chosen. The
 * member's cards are loaded from the server; several may be ticked, and the sum they cover (never
 * more than the amount to pay) is shown. The answer (result code 100) is "gift_card_data", the
 * ticked cards, and "gift_card_amount", the sum they cover.
 */
public class ChooseGiftCardActivity extends BaseActivity {

    PullToRefreshLayout choose_gift_card_list_layout;
    ListView choose_gift_card_list;
    TextView choose_gift_card_amount;
    Button choose_gift_card_confirm_btn;

    private final List<GiftCardItemData> dataList = new ArrayList<>();
    /** Card numbers ticked, kept across reloads. */
    private final ArrayList<String> chosenCardNos = new ArrayList<>();
    private float payAmount;
    private ArrayAdapter<GiftCardItemData> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_gift_card;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("选择礼品卡");
        payAmount = getIntent().getFloatExtra("pay_amount", 0f);
        ArrayList<GiftCardItemData> chosen = (ArrayList<GiftCardItemData>) getIntent().getSerializableExtra("gift_card_data");
        if (chosen != null) {
            for (GiftCardItemData card : chosen) {
                chosenCardNos.add(card.getCardNo());
            }
        }
        initView();
        getGiftCardList();
    }

    private void initView() {
        adapter = new ArrayAdapter<GiftCardItemData>(this, android.R.layout.simple_list_item_multiple_choice, dataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
                GiftCardItemData card = getItem(position);
                row.setText("礼品卡 " + card.getCardNo() + "    余额：¥" + ToolUtils.disposFloatStr(card.getBalance()));
                return row;
            }
        };
        choose_gift_card_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        choose_gift_card_list.setAdapter(adapter);
        choose_gift_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cardNo = dataList.get(position).getCardNo();
                if (choose_gift_card_list.isItemChecked(position)) {
                    if (!chosenCardNos.contains(cardNo)) {
                        chosenCardNos.add(cardNo);
                    }
                } else {
                    chosenCardNos.remove(cardNo);
                }
                showAmount();
            }
        });
        choose_gift_card_list_layout.setCanLoadMore(false);
        choose_gift_card_list_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getGiftCardList();
            }

            @Override
            public void loadMore() {
                choose_gift_card_list_layout.finishLoadMore();
            }
        });
        choose_gift_card_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("gift_card_data", chosenCards());
                intent.putExtra("gift_card_amount", usedAmount());
                setResult(100, intent);
                finish();
            }
        });
        showAmount();
    }

    private void getGiftCardList() {
        ServiceManger.getInstance().getGiftCardList(new HashMap<String, String>(), new BaseRequestCallback<GiftCardListData>() {
            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(GiftCardListData data) {
                if (data == null) {
                    ToastUtil.showToast("数据解析失败");
                    return;
                }
                if (!"S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast(data.getRETURN_DESC());
                    return;
                }
                dataList.clear();
                if (data.getRETURN_DATA() != null && data.getRETURN_DATA().getList() != null) {
                    dataList.addAll(data.getRETURN_DATA().getList());
                }
                adapter.notifyDataSetChanged();
                // Cards no longer offered are no longer chosen.
                ArrayList<String> offered = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    String cardNo = dataList.get(i).getCardNo();
                    boolean checked = chosenCardNos.contains(cardNo);
                    choose_gift_card_list.setItemChecked(i, checked);
                    if (checked) {
                        offered.add(cardNo);
                    }
                }
                chosenCardNos.retainAll(offered);
                showAmount();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
                choose_gift_card_list_layout.finishRefresh();
            }
        });
    }

    private ArrayList<GiftCardItemData> chosenCards() {
        ArrayList<GiftCardItemData> chosen = new ArrayList<>();
        for (GiftCardItemData card : dataList) {
            if (chosenCardNos.contains(card.getCardNo())) {
                chosen.add(card);
            }
        }
        return chosen;
    }

    /**
     * The sum of the ticked cards' balances, at most the amount to pay.
     */
    private double usedAmount() {
        double amount = 0;
        for (GiftCardItemData card : chosenCards()) {
            if (!TextUtils.isEmpty(card.getBalance()) && ToolUtils.isFloatStr(card.getBalance())) {
                amount = Arith.add(amount, Double.parseDouble(card.getBalance()));
            }
        }
        return Math.min(amount, payAmount);
    }

    private void showAmount() {
        choose_gift_card_amount.setText("合计使用：¥" + ToolUtils.disposFloatStr(Arith.convert(usedAmount())));
    }
}
