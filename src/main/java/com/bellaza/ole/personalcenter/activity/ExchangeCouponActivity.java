/*
 * Redeems a coupon code typed by the user and lists the cards the server returns for it. The
 * button checks the trimmed input, hides the keyboard and calls exChange, which sends the code to
 * ServiceManger.getCardByCode. Its callback either shows the count row and refills the list behind
 * GetCardByCodeListAdapter, or hides the count and shows the error line. Any edit to the input
 * hides that error line again. ButterKnife.bind must run before initView, since initView and the
 * callbacks use the bound view fields.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.adapter.GetCardByCodeListAdapter;
import com.bellaza.ole.personalcenter.model.GetCardByCodeReponse;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeCouponActivity extends BaseActivity {

    @BindView(R.id.edit_input_exchange_code)
    EditText edit_input_exchange_code;
    @BindView(R.id.bt_exchange)
    Button bt_exchange;
    @BindView(R.id.recycler_exchange_coupon_list)
    RecyclerView recycler_exchange_coupon_list;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tx_exchange_count)
    TextView tx_exchange_count;
    @BindView(R.id.tx_exchange_error)
    TextView tx_exchange_error;
    private GetCardByCodeListAdapter adapter;
    /**
     * listList is the one List object handed to the adapter in initView, and exChange refills it
     * in place instead of assigning a new list.
     */
    private List<GetCardByCodeReponse.Card> listList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_coupon_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which reads every bound field; until then those
        // fields are null.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("领取优惠券");
        initView();
    }

    private void initView() {
        bt_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed before the empty check, so input of only spaces gets the
                // toast and no request is sent.
                if (TextUtils.isEmpty(edit_input_exchange_code.getText().toString().trim())) {
                    ToastUtil.showToast("请输入兑换码");
                } else {
                    hideSoftInput();
                    exChange();
                }
            }
        });
        // Any edit hides the error line, so the failure message from the last request goes away as
        // soon as the user changes the code.
        edit_input_exchange_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                showError(false);
            }
        });
        recycler_exchange_coupon_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetCardByCodeListAdapter(this, listList);
        recycler_exchange_coupon_list.setAdapter(adapter);
    }

    private void exChange() {
        // The request carries the fixed channel value app and the trimmed code; for the input "
        // AB12 " the code sent is "AB12".
        Map map = new HashMap();
        map.put("channel", "app");
        map.put("code", edit_input_exchange_code.getText().toString().trim());
        ServiceManger.getInstance().getCardByCode(map, new BaseRequestCallback<GetCardByCodeReponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(GetCardByCodeReponse baseResponse) {
                // Success needs all three: the expected return code, a non-null card list and at
                // least one card, with the code compared first. With 3 cards, the count text is
                // formatted with 3, the list holds those 3 cards and the adapter redraws.
                if ("S0A00000".equals(baseResponse.getRETURN_CODE()) && baseResponse.getRETURN_DATA().getCards() != null && baseResponse.getRETURN_DATA().getCards().size() > 0) {
                    showError(false);
                    ll_count.setVisibility(View.VISIBLE);
                    tx_exchange_count.setText(String.format(getString(R.string.tx_exchange_count), baseResponse.getRETURN_DATA().getCards().size()));
                    listList.clear();
                    listList.addAll(baseResponse.getRETURN_DATA().getCards());
                    adapter.notifyDataSetChanged();

                } else {
                    // Any other outcome hides the count row but keeps its space (INVISIBLE). Only
                    // return code 105 replaces the error text with the server's description; for
                    // other codes the error view shows whatever text it already held.
                    ll_count.setVisibility(View.INVISIBLE);
                    if ("105".equals(baseResponse.getRETURN_CODE())) {
                        tx_exchange_error.setText(baseResponse.getRETURN_DESC());
                    }
                    showError(true);

                }
            }
        });
    }

    private void showError(boolean isShow) {
        tx_exchange_error.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }
}
