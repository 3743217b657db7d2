package com.bellaza.ole.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.OldSpecialListAdapter;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 专题: the specials (the article column's information list), page by page with pull to refresh
 * and load more. A row opens the special.
 */
public class SpecialFragment extends OleBaseFragment {

    PullToRefreshLayout fragment_market_special_layout;
    ListView fragment_market_special_list;

    private Unbinder unbinder;
    private OldSpecialListAdapter adapter;
    private final List<ListResult.RETURNDATABean.InformationBean> datas = new ArrayList<>();
    private int pageNum = 1;

    public static SpecialFragment newInstance() {
        return new SpecialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_special, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new OldSpecialListAdapter(mContext, datas);
        fragment_market_special_list.setAdapter(adapter);
        fragment_market_special_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (position < 0 || position >= datas.size()) {
                    return;
                }
                ListResult.RETURNDATABean.InformationBean bean = datas.get(position);
                Intent intent = new Intent(mContext, SpecialDeatail1Activity2.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("headUrl", bean.getCoverImg());
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }
        });
        fragment_market_special_layout.setCanLoadMore(true);
        fragment_market_special_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getSpecialList();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getSpecialList();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isLoad) {
            pageNum = 1;
            getSpecialList();
        }
    }

    private void getSpecialList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("columnId", OleCacheUtils.fetchArticle());
        params.put("pageNum", pageNum);
        ServiceManger.getInstance().getInfoList(params, new BaseRequestCallback<ListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ListResult result) {
                if (result == null || !"S0A00000".equals(result.getRETURN_CODE())) {
                    if (result != null) {
                        ToastUtil.showToast(result.getRETURN_DESC());
                    }
                    return;
                }
                isLoad = true;
                List<ListResult.RETURNDATABean.InformationBean> items =
                        result.getRETURN_DATA() == null ? null : result.getRETURN_DATA().getInformation();
                if (pageNum == 1) {
                    datas.clear();
                }
                if (items != null) {
                    datas.addAll(items);
                }
                // A page with nothing in it was the last one.
                if (pageNum > 1 && (items == null || items.isEmpty())) {
                    pageNum--;
                    fragment_market_special_layout.setCanLoadMore(false);
                } else if (pageNum == 1) {
                    fragment_market_special_layout.setCanLoadMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                if (fragment_market_special_layout != null) {
                    fragment_market_special_layout.finishRefresh();
                    fragment_market_special_layout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
