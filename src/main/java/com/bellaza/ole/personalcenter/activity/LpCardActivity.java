/*
 * Loads the member's gift-card information in one request and shows it as a balance header above a
 * card list. onCreate builds the header in code, attaches CardAdapter and starts getCardInfo.
 * getCardInfo parses the text reply and hands its data object to showCards, which refills cards,
 * sets the header and picks the list or the empty view. CardAdapter reads straight from cards, so
 * showCards refills that list before notifyDataSetChanged.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member's e-gift cards (电子礼品卡): the total balance over the list of cards, each with its
 * number, balance and expiry date, from the stored-value card home information
 * (crv.ole.appV4.order.getCardInfo). The reply comes as text: {"stateCode":0,"data":{"totalBalance",
 * "cardList":[{"cardNo","balance","expireDate"}]}}, stateCode 0 meaning success as for the other
 * appV4.order methods. Pulling down loads it again.
 */
public class LpCardActivity extends BaseActivity {

    private PullToRefreshLayout listLayout;
    private ListView listView;
    private TextView balanceTv;

    /**
     * Each entry is one card object from cardList; the adapter reads its fields with optString.
     */
    private final List<JSONObject> cards = new ArrayList<>();
    private CardAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Reuses the message-list layout for its pull-to-refresh layout and ListView ids.
        return R.layout.activity_logistics_helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        initBackButton();
        setBarTitle("电子礼品卡");

        listLayout = (PullToRefreshLayout) findViewById(R.id.logistics_helper_list_layout);
        listView = (ListView) findViewById(R.id.logistics_helper_list);

        balanceTv = new TextView(this);
        // Padding of 15 on every side, converted through ToolUtils.dp2.
        balanceTv.setPadding(ToolUtils.dp2(15), ToolUtils.dp2(15), ToolUtils.dp2(15), ToolUtils.dp2(15));
        balanceTv.setTextSize(16);
        // The header is not selectable, so tapping the balance does nothing, and it scrolls with
        // the cards.
        listView.addHeaderView(balanceTv, null, false);
        adapter = new CardAdapter();
        listView.setAdapter(adapter);

        // The information comes in one reply, so there is nothing more to load.
        listLayout.setCanLoadMore(false);
        listLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull asks again without the dialog; showCards then replaces the whole list.
                getCardInfo(false);
            }

            @Override
            public void loadMore() {
            }
        });
        // Only the first load shows the progress dialog.
        getCardInfo(true);
    }

    private void getCardInfo(final boolean isShowProgressDialog) {
        ServiceManger.getInstance().getCardInfo(new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                if (isShowProgressDialog) {
                    showProgressDialog("加载中……", null);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Stopped first, so the refresh indicator ends on every reply, including an error
                // stateCode or a parse failure.
                listLayout.finishRefresh();
                Log.i("礼品卡信息:" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // A missing stateCode reads as -1 and fails like any nonzero code; the list
                    // keeps what it showed before.
                    if (json.optInt("stateCode", -1) != 0) {
                        String message = json.optString("message");
                        // Falls back to a generic text when the reply carries no message.
                        ToastUtil.showToast(TextUtils.isEmpty(message) ? "获取礼品卡信息失败" : message);
                        return;
                    }
                    // A missing "data" object passes null, which showCards shows as balance 0 and
                    // no cards.
                    showCards(json.optJSONObject("data"));
                } catch (Exception e) {
                    // Reached when the reply is not valid JSON; the user gets a parse-failure
                    // toast.
                    Log.i("礼品卡信息解析失败:" + e.getMessage());
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                listLayout.finishRefresh();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void showCards(JSONObject data) {
        // Cleared first so a refresh replaces the cards instead of adding to them.
        cards.clear();
        String totalBalance = "0";
        if (data != null) {
            // An empty or missing totalBalance keeps the "0" default; for example
            // {"totalBalance":"","cardList":[]} shows balance 0 and the empty view.
            if (!TextUtils.isEmpty(data.optString("totalBalance"))) {
                totalBalance = data.optString("totalBalance");
            }
            JSONArray cardList = data.optJSONArray("cardList");
            if (cardList != null) {
                for (int i = 0; i < cardList.length(); i++) {
                    JSONObject card = cardList.optJSONObject(i);
                    // Entries that are not objects are skipped; for example [{"cardNo":"1"},"x"]
                    // yields one card.
                    if (card != null) {
                        cards.add(card);
                    }
                }
            }
        }
        balanceTv.setText("礼品卡余额 ￥" + totalBalance);
        adapter.notifyDataSetChanged();
        if (cards.isEmpty()) {
            // 2 selects the layout's empty-state view, as in the message list.
            listLayout.showView(2);
            TextView textView = (TextView) listLayout.getView(2).findViewById(R.id.tx_empty_title);
            if (textView != null) {
                textView.setText("暂无礼品卡");
            }
        } else {
            listLayout.showView(0);
        }
    }

    private class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows reuse convertView; simple_list_item_2 supplies the two lines text1 and
                // text2.
                convertView = LayoutInflater.from(LpCardActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            JSONObject card = cards.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText("No." + card.optString("cardNo"));
            // Missing keys read as "", so a card without a number shows just "No."; an empty
            // expiry leaves the second line as the balance alone, for example "余额 ￥50", and
            // otherwise the date follows after four spaces.
            String expireDate = card.optString("expireDate");
            ((TextView) convertView.findViewById(android.R.id.text2)).setText("余额 ￥" + card.optString("balance")
                    + (TextUtils.isEmpty(expireDate) ? "" : "    有效期至 " + expireDate));
            return convertView;
        }
    }
}
