/*
 * Shows the user's invoice titles from the server in a swipeable list and lets the user add, edit,
 * delete or pick one. onCreate binds the views, reads the isFromInvoice extra, wires the listeners
 * and runs loadData, which replaces the adapter's rows or shows the empty view. A row tap posts
 * the tapped TitleBean on EventBus and finishes when isFromInvoice is true; otherwise it opens
 * TitleEditActivity for a result. A delete goes from the swipe menu through a confirm dialog to a
 * server request, and the row is removed locally only when the reply's code is 0.
 */
package com.bellaza.ole.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.adapter.TitleListAdapter;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.TitleBean;
import com.bellaza.ole.supermarket.view.DividerItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleListActivity extends BaseActivity {
    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.rl_invoice_list)
    SwipeMenuRecyclerView rlInvoiceList;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private TitleListAdapter adapter;
    /**
     * Set once from the launching intent; it decides whether a row tap returns the title or opens
     * it for editing.
     */
    private boolean isFromInvoice=false;
    /**
     * Request code that onActivityResult matches to recognise replies from TitleEditActivity.
     */
    private static final int TITLE_EDIT_REQUEST=1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because the listeners there are attached to the bound view
        // fields, which stay null until binding.
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        initBackButton();
        initView();
    }

    private void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent, so tapping a row then opens the edit
            // screen.
            isFromInvoice = intent.getBooleanExtra("isFromInvoice",false);
        }
    }

    private void initView() {
        setBarTitle(R.string.invoice_title_list);

        tvAddTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null title, unlike a row tap, which passes the tapped bean.
                goToTitleEdit(null);
            }
        });

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadData();
            }

            @Override
            public void loadMore() {
                Log.i("=====loadMore=====");
            }
        });
        rlInvoiceList.setLayoutManager(new LinearLayoutManager(this));
        rlInvoiceList.addItemDecoration(new DividerItemDecoration(this, 1, ToolUtils.dp2(5), R.color.f6));
        // The adapter starts with an empty list rather than null, so getData().get(...) in the
        // click handlers works on the list rather than on null.
        adapter = new TitleListAdapter(this, getLocalData());
        rlInvoiceList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Every row gets the same single right-hand item, as tall as the row and h60 wide.
                SwipeMenuItem closeItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.f_fd7070)
                        .setText("删除")
                        .setTextSize(12)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.h60))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(closeItem);
            }
        });
        rlInvoiceList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                // The position is taken from the bridge and captured by the dialog, then used by
                // deleteTitle to look up the row's id.
                int adapterPosition = menuBridge.getAdapterPosition();
                showDeleteDialog(adapterPosition);
            }
        });
        rlInvoiceList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if(isFromInvoice){
                    // The position indexes adapter data directly, so the list shown and
                    // adapter.getData() must stay the same list.
                    backWithResult(adapter.getData().get(position));
                } else{
                    goToTitleEdit(adapter.getData().get(position));
                }
            }
        });
        rlInvoiceList.setAdapter(adapter);
        refreshLayout.setCanLoadMore(false);
        refreshLayout.showView(1);
        loadData();
    }

    private void backWithResult(TitleBean titleBean) {
        // Any subscriber registered on the default bus for TitleBean receives the chosen title;
        // the screen then closes without a result intent.
        EventBus.getDefault().post(titleBean);
        finish();
    }

    private void showDeleteDialog(final int itemPosition) {
        // The delete runs only from the confirm callback; cancelling leaves the list unchanged.
        showAlertDialog(getString(R.string.str_delete_warn), "确定", "取消", true, new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                deleteTitle(itemPosition);
            }

            @Override
            public void onCanleClick() {
            }
        });

    }

    private void deleteTitle(final int itemPosition) {
        HttpParams httpParams=new HttpParams();
        // The id is read when the request is built, from the position captured when the menu item
        // was tapped.
        httpParams.put("id",adapter.getData().get(itemPosition).getId());
        ServiceManger.getInstance().titleDelete(httpParams,new BaseRequestCallback<String>(){

            @Override
            public void onSuccess(String o) {
                Gson gson=new Gson();
                RequestResult requestResult = gson.fromJson(o, RequestResult.class);
                // Code 0 removes just that row in place without a reload; any other code leaves
                // the list as is and shows the server message in a toast.
                if(requestResult.getCode()==0){
                    adapter.itemRemove(itemPosition);
                }else{
                    ToastUtil.showToast(""+requestResult.getMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }

    private List<TitleBean> getLocalData() {
        List<TitleBean> listData = new ArrayList<>();
        return listData;
    }

    private void loadData() {
        HttpParams httpParams=new HttpParams();
        // Page 1 with size 1000 fetches the whole list in one call, which is why paging is off.
        httpParams.put("page",1);
        httpParams.put("size",1000);
        ServiceManger.getInstance().getTitles(httpParams, new BaseRequestCallback<String>(){
            @Override
            public void onSuccess(String o) {
                // Refresh is stopped before parsing, so the spinner ends whether parsing succeeds
                // or throws.
                refreshLayout.finishRefresh();
                refreshLayout.showView(0);
                try {
                    JSONObject jsonObject=new JSONObject(o);
                    // getString throws JSONException when "data" is missing; the catch below then
                    // shows the empty view.
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    // The TypeToken subclass keeps the generic List<TitleBean> type that erasure
                    // would drop, so Gson builds TitleBean elements.
                    List<TitleBean> list = gson.fromJson(data, new TypeToken<List<TitleBean>>() {
                    }.getType());
                    // On an empty or null list the adapter keeps its previous rows, hidden behind
                    // the empty view.
                    if(list==null||list.size()==0){
                        showEmptyView();
                        return;
                    }
                    showData();
                    adapter.setData(list);
                } catch (JSONException e) {
                    showEmptyView();
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }

    private void goToTitleEdit(TitleBean titleBean) {
        Intent intent=new Intent(TitleListActivity.this,TitleEditActivity.class);
        // putExtra accepts the bean only because TitleBean is Serializable or Parcelable; a null
        // bean is put as is.
        intent.putExtra("title",titleBean);
        startActivityForResult(intent,TITLE_EDIT_REQUEST);
    }

    private void showData() {
        layoutEmpty.setVisibility(View.GONE);
        rlInvoiceList.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        layoutEmpty.setVisibility(View.VISIBLE);
        rlInvoiceList.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to this request code are handled, and the list reloads only when the edit
        // screen sets is_refresh to true; the result code is not checked.
        if(requestCode==TITLE_EDIT_REQUEST){
            if(data!=null){
                boolean isRefresh = data.getBooleanExtra("is_refresh", false);
                if(isRefresh){
                    //刷新列表
                    loadData();
                }
            }
        }
    }

}
