/*
 * Shows a merchant's product search page: a text box, plus a list header holding the current
 * user's saved search terms as tappable chips. Submitting from the keyboard saves the typed text,
 * or the hint when blank, to SearchHistoryModel and opens MerchantProductSearchResultListActivity
 * with the supplierCode this screen was started with. onCreate builds the header and listeners
 * once, while onResume rebuilds the chips from storage every time the screen comes back. Stat
 * events are logged for typing, clearing history, chip taps and cancel.
 */
package com.bellaza.ole.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.shopping.adapter.SearchRecommendProductListAdapter;
import com.bellaza.ole.shopping.model.SearchHistoryData;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantProductSearchActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText search_et ;

    @BindView(R.id.tx_cart_num)
    TextView tx_cart_num ;

    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list ;
    @BindView(R.id.product_list_recycler)
    RecyclerView product_list_recycler ;

    private LayoutInflater inflater;
    private TextView tx_empty_desc ;
    private View headView;
    FlexboxLayout hot_search,history_search;
    RelativeLayout rl_delete_history;
    private RelativeLayout rl_history_head;


    private SearchRecommendProductListAdapter searchRecommendProductListAdapter ;
    /**
     * Set on the first text change and never reset, so the input-keywords stat event fires at most
     * once per activity instance.
     */
    boolean isInput = false;
    /**
     * Read once from the launching intent and passed unchanged to every result-list launch; null
     * if the extra is absent.
     */
    private String supplierCode ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        inflater =LayoutInflater.from(this);
        supplierCode = getIntent().getStringExtra("supplierCode");

        // Inflated without a parent, so it carries no layout params; the explicit MATCH_PARENT by
        // WRAP_CONTENT params make it span the list width.
        headView = inflater.inflate(R.layout.merchant_product_search_head_view_layout, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hot_search = headView.findViewById(R.id.hot_search);
        history_search= headView.findViewById(R.id.history_search);
        rl_delete_history = headView.findViewById(R.id.rl_delete_history);
        tx_empty_desc = headView.findViewById(R.id.tx_empty_desc);
        rl_history_head = headView.findViewById(R.id.rl_history_head);

        product_list_recycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecommendProductListAdapter = new SearchRecommendProductListAdapter(this);
        searchRecommendProductListAdapter.setHeadView(headView);
        product_list_recycler.setAdapter(searchRecommendProductListAdapter);
        initLister();

        // Stays hidden until getHistoryData, run from onResume, decides from the stored count
        // whether the empty message is needed.
        tx_empty_desc.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here rather than in onCreate picks up terms saved by searches launched from
        // this screen before returning to it.
        getHistoryData();
    }

    private void initLister() {
        // A non-empty key extra becomes the hint, which is also the fallback search term; focus is
        // requested and the keyboard asked to show so typing can start at once.
        String keyString = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(keyString)) {
            search_et.setHint(keyString);
            search_et.setFocusableInTouchMode(true);
            search_et.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Any editor action counts as a submit: actionId is only logged, and returning true
        // consumes the event.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Log.i("acitonId:" + actionId);
                String search = search_et.getText().toString().trim();
                // Trimmed typed text wins over the hint, e.g. "  shoes " is saved and searched as
                // "shoes" with the first flag true; a blank box searches the hint with that flag
                // false.
                if (search.length() > 0) {
                    SearchHistoryModel.insertHistory(search);
                    hideSoftInput();
                    ArrayList<String> list = new ArrayList<>();
                    MerchantProductSearchResultListActivity.instance(mContext, search, true, false, list, supplierCode);
                } else {
                    // Empty input: search for the hint keyword instead
                    String text = search_et.getHint().toString().trim();
                    SearchHistoryModel.insertHistory(text);
                    hideSoftInput();
                    ArrayList<String> list = new ArrayList<>();
                    MerchantProductSearchResultListActivity.instance(mContext, text, false, false, list, supplierCode);
                }

                return true;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isInput) {
                    isInput = true;
                    OleStatService.onEvent(MerchantProductSearchActivity.this, "pageview_searchproduct", "searchproduct_input_keywords", "输入关键词");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rl_delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(MerchantProductSearchActivity.this, "pageview_searchproduct", "searchproduct_delete_history", "清空搜索记录");
                // Deletes every stored term for the current user and empties the chip row; the
                // header and empty message keep their visibility until the next onResume
                // recomputes it.
                SearchHistoryModel.deleteByUserId(OleCacheUtils.fetchUserId());
                history_search.removeAllViews();
            }
        });

    }


    /**
     * Rebuilds the history chip row from SearchHistoryModel for the current user, in the order the
     * query returns.
     */
    private void getHistoryData() {
        List<SearchHistoryData> list = SearchHistoryModel.querySearchHistory(OleCacheUtils.fetchUserId());
        // Clearing first keeps repeated onResume calls from appending duplicate chips.
        history_search.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Final locals let each chip's listeners capture their own entry and view.
            final SearchHistoryData historyName = list.get(i);
            final View hisView = inflater.inflate(R.layout.serach_item, null);
            TextView title = hisView.findViewById(R.id.itemname_tv);
            RelativeLayout rl_state = hisView.findViewById(R.id.rl_state);
            title.setText(historyName.getText());
            // Inserting at index i keeps chips in list order; three entries land at positions 0, 1
            // and 2.
            history_search.addView(hisView, i);
            // Tapping a chip reruns its term with the second flag true; this screen does not save
            // the term again.
            hisView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleStatService.onEvent(MerchantProductSearchActivity.this, "pageview_searchproduct", "searchproduct_click_keywords", "点击热搜关键词");
                    ArrayList<String> list = new ArrayList<>();
                    MerchantProductSearchResultListActivity.instance(MerchantProductSearchActivity.this, historyName.getText(), false, true, list, supplierCode);
                }
            });
            // The rl_state area inside the chip deletes only this entry, matched by user id and
            // text, and removes only this chip; header visibility is not updated until the next
            // rebuild.
            rl_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleStatService.onEvent(MerchantProductSearchActivity.this, "pageview_searchproduct", "searchproduct_click_history", "点击搜索记录关键词");
                    SearchHistoryModel.deleteByText(OleCacheUtils.fetchUserId(), historyName.getText());
                    history_search.removeView(hisView);
                }
            });
        }
        // Zero entries hides the history header and shows the empty message; one or more does the
        // reverse.
        if (list.size() > 0) {
            rl_history_head.setVisibility(View.VISIBLE);
            tx_empty_desc.setVisibility(View.GONE);
        } else {
            rl_history_head.setVisibility(View.GONE);
            tx_empty_desc.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @OnClick({R.id.title_back_btn,R.id.rl_cart})
    public void onClick(View view) {
        // Reached through the debounced listeners the view binding attaches to these two ids.
        switch (view.getId()){
            case R.id.title_back_btn:
                OleStatService.onEvent(mContext, "pageview_searchproduct", "searchproduct_cancel", "取消搜索");
                finish();
                break ;

            case R.id.rl_cart:
                // Opens the cart without finishing, so pressing back returns to this search page.
                startActivity(new Intent(this,CartActivity.class));
                break ;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_marketsearch;
    }
}
