/*
 * Shows public notices as a paged list with pull-to-refresh and load-more. getData increments
 * pageNum and requests that page, pageCount notices of type "publicnotice" at a time. showData
 * merges the reply into the list and enables load-more while pageNum is below the server's page
 * count; onLoadFailed moves pageNum back. The isRefresh flag tells both methods which spinner to
 * end, and tells showData whether to replace or append the rows. Tapping a row sends a
 * mark-as-read request for its id, and only logs the outcome.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.adapter.PublicNoticeAdapter;
import com.bellaza.ole.personalcenter.model.MessageItemData;
import com.bellaza.ole.personalcenter.model.MessageListData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告页面
 */
public class PublicNoticeActivity extends BaseActivity  {
    @BindView(R.id.logistics_helper_list_layout)
    PullToRefreshLayout logistics_helper_list_layout;
    @BindView(R.id.logistics_helper_list)
    ListView logistics_helper_list;

    private PublicNoticeAdapter adapter;
    private List<MessageItemData> dataList;
    /**
     * The last page requested. It is 0 before any request, so the first getData sends page "1".
     */
    private int pageNum = 0;
    private int pageCount = 10;
    /**
     * Page count from the last successful reply. For example, pageNum 3 with totalPage 3 turns
     * load-more off, and pageNum 2 leaves it on.
     */
    private int totalPage = 0;
    /**
     * True before the first load and after each pull-to-refresh, and cleared once a reply arrives.
     * onLoadFailed does not clear it, so a failed refresh is still treated as a refresh the next
     * time.
     */
    private boolean isRefresh = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.notice_title);
        // dataList is only created by the first non-empty page, and rows exist only after that;
        // the position therefore indexes the same list the adapter shows.
        logistics_helper_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                readMessage(dataList.get(position).getId());
            }
        });
        logistics_helper_list_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Setting pageNum to 0 makes getData request page 1. Load-more stays off until the
                // reply shows whether more pages exist.
                pageNum = 0;
                isRefresh = true;
                logistics_helper_list_layout.setCanLoadMore(false);
                getData(false);
            }

            @Override
            public void loadMore() {
                // pageNum is left unchanged here, so getData's increment requests the next page.
                getData(false);
            }


        });
        // Only this first load shows the progress dialog; later pulls rely on the layout's own
        // spinner.
        getData(true);
    }



    private void showData( List<MessageItemData> list) {
        // An empty page during a refresh shows the empty state and stops further loading. During
        // load-more it only ends the spinner, and pageNum keeps its incremented value.
        if (list==null||list.size()==0){
            if (isRefresh){
                isRefresh = false;
                // 2 is the empty-state view of PullToRefreshLayout
                logistics_helper_list_layout.showView(2);
                TextView textView = (TextView) logistics_helper_list_layout.getView(2).findViewById(R.id.tx_empty_title);
                textView.setText("暂无公告信息");
                logistics_helper_list_layout.finishRefresh();
                logistics_helper_list_layout.setCanLoadMore(false);
            }else {
                logistics_helper_list_layout.finishLoadMore();
            }
            return;
        }
        // On the first non-empty reply the adapter is created over dataList itself, so later clear
        // and addAll calls reach the screen through notifyDataSetChanged.
        if (dataList==null||adapter==null){
            dataList = new ArrayList<>();
            dataList.addAll(list);
            adapter = new PublicNoticeAdapter(this,dataList);
            logistics_helper_list.setAdapter(adapter);
            isRefresh = false;
            logistics_helper_list_layout.finishRefresh();
        }else {
            // A refresh drops the old rows before the new page is added; load-more appends to
            // them.
            if (isRefresh){
                isRefresh = false;
                dataList.clear();
                logistics_helper_list_layout.finishRefresh();
            }else {
                logistics_helper_list_layout.finishLoadMore();
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if (pageNum < totalPage) {
            logistics_helper_list_layout.setCanLoadMore(true);
        } else {
            logistics_helper_list_layout.setCanLoadMore(false);
        }
    }

    /**
     * Ends the spinner and steps pageNum back so the same page is requested again.
     */
    private void onLoadFailed() {
        // For example, a failed request for page 3 returns pageNum to 2, and the next loadMore
        // asks for page 3 again.
        pageNum--;
        if (isRefresh) {
            logistics_helper_list_layout.finishRefresh();
        } else {
            logistics_helper_list_layout.finishLoadMore();
        }
    }

    private void getData(boolean  isShowProgressDialog){
        Map<String,String> map = new HashMap<>();
        map.put("limit",""+pageCount);
        map.put("messageType","publicnotice");
        map.put("page",""+(++pageNum));
        ServiceManger.getInstance().getMessageList(map, new BaseRequestCallback<MessageListData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog opens only on request, but onEnd and onFailed dismiss it in every
                // case.
                if (isShowProgressDialog) mDialog.showProgressDialog("加载中……",null);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                mDialog.dissmissDialog();
                onLoadFailed();
            }

            @Override
            public void onSuccess(MessageListData data) {
                // totalPage is set before showData reads it. Any other return code shows the
                // server description and is then handled as a failed load.
                if (TextUtils.equals(data.getRETURN_CODE(),"S0A00000")){
                    mDialog.dissmissDialog();
                    totalPage = data.getRETURN_DATA().getPageCount();
                    showData(data.getRETURN_DATA().getList());
                }else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                    onLoadFailed();
                }
            }
        });
    }
    /**
     * Leaves the local list and adapter unchanged; success and failure are only written to the
     * log.
     */
    private void readMessage(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        ServiceManger.getInstance().messageNotifyRead(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                if (TextUtils.equals(data.getRETURN_CODE(), "S0A00000")) {
                    Log.i("修改通知为已读状态成功");
                } else {
                    Log.i("修改通知为已读状态失败," + data.getRETURN_DESC());
                }
            }
        });
    }
}
