/*
 * Shows a paged list of invoices with pull-to-refresh and load-more, and links to title
 * management, invoicing and the detail screen. onCreate binds the views, sets up the title bar,
 * the list and the refresh listener, shows the loading view and requests page 1. Each response is
 * parsed from JSON. Page 1 replaces the adapter's data and later pages are appended. currentPage
 * and totalPage are shared by the refresh listener and the response callback, and they decide
 * whether load-more sends another request. A failure on page 1 shows a retry view, while a failure
 * on a later page rolls the counter back.
 */
package com.bellaza.ole.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.adapter.InvoiceListAdapter;
import com.bellaza.ole.invoice.model.InvoiceData;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.supermarket.view.DividerItemDecoration;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvoiceListActivity extends BaseActivity {

    @BindView(R.id.ll_invoicing)
    View ll_invoicing;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refresh_layout;
    @BindView(R.id.rl_invoice_list)
    RecyclerView rl_invoice_list;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * The 1-based page number sent as "page". refresh resets it to 1, and loadMore increments it
     * before each request.
     */
    private int currentPage = 1;
    /**
     * Upper bound checked by loadMore, taken from the last successful response. It starts at 1, so
     * no load-more request can be sent before a first page arrives.
     */
    private int totalPage = 1;
    private InvoiceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView, which configures the bound views.
        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        initView();
        // Requested after initView, because the callback uses the adapter and the refresh listener
        // that initView sets up.
        loadData();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("page", currentPage);
        // The page size is fixed at 10 items per request.
        params.put("size", 10);
        ServiceManger.getInstance().getInvoices(params, new BaseRequestCallback() {
            @Override
            public void onSuccess(Object t) {
                // Both finish calls run on every success, so whichever gesture started the request
                // stops its spinner. The layout is then switched to view 0.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                refresh_layout.showView(0);
                try {
                    // The body must be a JSON string with a "data" member. A missing member or bad
                    // JSON throws and lands in the catch below.
                    JSONObject jsonObject = new JSONObject((String) t);
                    Gson gson = new Gson();
                    InvoiceData data = gson.fromJson(jsonObject.getString("data"), InvoiceData.class);
                    // A null or empty item list shows the empty view on page 1 and returns before
                    // currentPage or totalPage are updated.
                    if (data.getItems() == null||data.getItems().size()==0) {
                        if (currentPage == 1) {
                            showEmpty();
                        }
                        return;
                    }
                    // The page number comes from the server's answer rather than the request, and
                    // it decides below whether the data replaces or appends.
                    currentPage = data.getCurrentPage();
                    if (currentPage == 1) {
                        adapter.setData(data.getItems());
                    } else {
                        adapter.addAllData(data.getItems());
                    }
                    totalPage = data.getTotalPage();
                    showContentView();
                    // An isMore value of 1 enables load-more, and any other value disables it. The
                    // currentPage check in loadMore therefore only matters while the server
                    // reports more pages.
                    if (data.getIsMore() == 1) {
                        refresh_layout.setCanLoadMore(true);
                    } else {
                        refresh_layout.setCanLoadMore(false);
                    }
                } catch (Exception e) {
                    // A parse error on page 1 shows the empty view. On a later page the list keeps
                    // the items it already had.
                    if (currentPage==1){
                        showEmpty();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                // Only a failure on page 1 switches to the retry view, and tapping it requests the
                // current page again. Failures on later pages stop the load-more spinner and step
                // the page back so it is requested again.
                if (currentPage == 1) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                    refresh_layout.showView(3);
                    // View 3 acts as the retry view. Its listener is set again on each page-1
                    // failure.
                    refresh_layout.getView(3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //showLoadingView
                            refresh_layout.showView(1);
                            loadData();
                        }
                    });
                    showContentView();
                } else {
                    refresh_layout.finishLoadMore();
                    // Example: loadMore moves the page from 2 to 3. If page 3 fails, currentPage
                    // returns to 2, so the next loadMore asks for page 3 again.
                    currentPage--;
                }
            }
        });
    }

    private void initView() {
        setBarTitle("发票列表");
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setText("抬头管理");
        title_iv_1.getPaint().setFakeBoldText(true);
        title_name_tv.getPaint().setFakeBoldText(true);
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTitleListPage();
            }
        });
        ll_invoicing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToInvoicingPage();
            }
        });
        refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                currentPage = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                // Example: after page 2 of 3, the check 2 < 3 passes and page 3 is requested. At
                // page 3 of 3, a toast is shown and the spinner stops without any request.
                if (currentPage < totalPage) {
                    currentPage++;
                    loadData();
                } else {
                    ToastUtil.showToast("没有更多了");
                    refresh_layout.finishLoadMore();
                }
            }
        });
        rl_invoice_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list from getLocalData. Items arrive only through
        // setData and addAllData in the response callback.
        adapter = new InvoiceListAdapter(this, getLocalData());
        rl_invoice_list.setAdapter(adapter);
        // Adds a 5dp vertical divider between rows, drawn with the color f6.
        rl_invoice_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ToolUtils.dp2(5), R.color.f6));
        //showLoadingView
        refresh_layout.showView(1);

        adapter.setOnItemClickListener(new InvoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SellerInvoiceMainBean bean) {
                gotoInvoiceDetail(bean);
            }
        });
    }

    private void showContentView() {
        layoutEmpty.setVisibility(View.INVISIBLE);
        rl_invoice_list.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        layoutEmpty.setVisibility(View.VISIBLE);
        rl_invoice_list.setVisibility(View.INVISIBLE);
    }

    private void gotoInvoiceDetail(SellerInvoiceMainBean bean) {
        Intent intent = new Intent(this, InvoiceDetailActivity.class);
        // The whole bean goes in as a Serializable extra under "invoice_bean", the key that
        // InvoiceDetailActivity reads.
        intent.putExtra("invoice_bean", bean);
        startActivity(intent);
    }

    private List<SellerInvoiceMainBean> getLocalData() {
        List<SellerInvoiceMainBean> list = new ArrayList<>();
        return list;
    }

    private void goToTitleListPage() {
        startActivity(new Intent(this, TitleListActivity.class));
    }

    private void goToInvoicingPage() {
        startActivity(new Intent(this, InvoicingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_list;
    }
}
