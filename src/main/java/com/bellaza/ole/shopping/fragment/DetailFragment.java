/*
 * Pages through a product's comments into a list owned by the fragment and shown by an
 * EvaluateListAdapter inside a VerticalListView built in code. onCreateView reads the product id
 * and wires the bottom-pull callback, and onActivityCreated asks for page 1 unless a page has
 * already loaded. Each further page is requested from that callback. currpage, pageCount and
 * loadEnd are shared between the callback and the request handlers: a failed page rolls currpage
 * back, and onEnd reopens paging.
 */
package com.bellaza.ole.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.adapter.EvaluateListAdapter;
import com.bellaza.ole.shopping.model.EvaluateInfoResult;
import com.bellaza.ole.shopping.ui.VerticalListView;
import com.bellaza.ole.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * A product's comments in a VerticalListView, page by page: pulling up at the bottom of the list
 * asks for the next page. The product id comes in the arguments ("productId").
 */
public class DetailFragment extends OleBaseFragment {

    /**
     * Told when the list is pulled up at its bottom.
     */
    public interface BottomListener {
        void loadData();
    }

    private VerticalListView listView;
    private EvaluateListAdapter adapter;
    /**
     * The adapter holds this exact list, so it must be cleared and filled in place and never
     * replaced.
     */
    private final List<EvaluateInfoResult.RETURNDATABean.RecordListBean> dataList = new ArrayList<>();
    private String productId;
    /** Pages start at 1; pageCount is the number of pages the last reply gave. */
    private int currpage = 1;
    /**
     * Zero until the first reply arrives, so a pull before then asks for nothing.
     */
    private int pageCount;
    /** False while a page is being asked for, so one pull asks only once. */
    private boolean loadEnd = true;

    public static DetailFragment newInstance(String productId) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            productId = getArguments().getString("productId");
        }
        listView = new VerticalListView(mContext);
        adapter = new EvaluateListAdapter(mContext, dataList);
        listView.setAdapter(adapter);
        listView.setListener(new BottomListener() {
            @Override
            public void loadData() {
                // For example, with pageCount 3 and currpage 3 no request is sent. With currpage 2
                // and a request still running, loadEnd is false and the pull is ignored.
                if (loadEnd && currpage < pageCount) {
                    // currpage is advanced before the request so that getEvaluList sends the new
                    // page, and the failure paths undo the step.
                    currpage++;
                    getEvaluList();
                }
            }
        });
        view = listView;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isLoad is set only after a reply with records, so a view rebuilt after that reuses the
        // kept list instead of asking again.
        if (!isLoad) {
            currpage = 1;
            getEvaluList();
        }
    }

    private void getEvaluList() {
        // With no product id nothing is sent, and loadEnd keeps its value.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // Blocks further pulls until onEnd sets it back.
        loadEnd = false;
        Map<String, String> map = new HashMap<>();
        map.put("page", currpage + "");
        map.put("productId", productId);
        ServiceManger.getInstance().getEvaluList(map, new BaseRequestCallback<EvaluateInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(EvaluateInfoResult bean) {
                if (bean == null) {
                    return;
                }
                // Any return code other than S0A00000 counts as a failure. If page 3 fails,
                // currpage drops to 2, so the next pull asks for page 3 again.
                if (!"S0A00000".equals(bean.getRETURN_CODE())) {
                    ToastUtil.showToast(bean.getRETURN_DESC());
                    // Page 1 is never rolled below 1.
                    if (currpage > 1) {
                        currpage--;
                    }
                    return;
                }
                // A reply without data or a record list changes nothing and leaves isLoad false.
                if (bean.getRETURN_DATA() != null && bean.getRETURN_DATA().getRecordList() != null) {
                    isLoad = true;
                    pageCount = bean.getRETURN_DATA().getPageCount();
                    // Page 1 replaces the list, and later pages append to it.
                    if (currpage == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getRETURN_DATA().getRecordList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("获取评论失败！");
                if (currpage > 1) {
                    currpage--;
                }
            }

            @Override
            public void onEnd() {
                // Reopens paging once the request has ended.
                loadEnd = true;
            }
        });
    }
}
