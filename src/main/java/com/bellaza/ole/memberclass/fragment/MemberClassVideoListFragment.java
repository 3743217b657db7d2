/*
 * Lists member classroom videos in pages, with pull-to-refresh, load-more, opening a detail screen
 * and toggling a favourite. onAttach reads the sort type from the arguments. onCreateView binds
 * views, wires the adapter and refresh listener, and requests page 1. initData is the single
 * request path for both refresh and load-more. Shared fields page and canLoadMore carry paging
 * state between calls. processCollect sends a favourite or unfavourite request and updates the
 * adapter on success.
 */
package com.bellaza.ole.memberclass.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.activity.MemberClassVideoDetailActivity;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberClassVideoListAdapter;
import com.bellaza.ole.memberclass.callback.CollectCallback;
import com.bellaza.ole.memberclass.model.MemberClassVideoItemData;
import com.bellaza.ole.memberclass.model.MemberClassVideoResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ************************************
 * <p>
 * 文件描述：会员课堂视频列表
 * ************************************
 */
public class MemberClassVideoListFragment extends OleBaseFragment {

    private Context mContext;
    private Unbinder unbinder;
    /**
     * Read from argument "param0". Only the value "1" requests HOT videos; any other value,
     * including null, requests NEW.
     */
    private String sortType;
    /**
     * One-based page number of the last requested page. It is reset to 1 on refresh, incremented
     * on load-more, and rolled back on failure.
     */
    private int page = 1;
    /**
     * Page size sent as per_page.
     */
    private int pageNum = 10;
    /**
     * Becomes false once the server reports the current page as the last one. loadMore then skips
     * the request.
     */
    private boolean canLoadMore = true;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty)
    View commonEmpty;
    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;

    private MemberClassVideoListAdapter adapter;

    public MemberClassVideoListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        Bundle bundle = getArguments();
        // getArguments is read directly, so the fragment expects a bundle, as set by getInstance.
        sortType = bundle.getString("param0");
    }

    public static MemberClassVideoListFragment getInstance(Bundle bundle) {
        MemberClassVideoListFragment listFragment = new MemberClassVideoListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_class_video_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // The first load is a refresh, so it replaces adapter data and may show the empty view.
        page = 1;
        initData(true);
        return view;
    }

    private void initViews() {
        adapter = new MemberClassVideoListAdapter(mContext);
        adapter.setOnItemClickListener(new OnItemClickListener<MemberClassVideoItemData>() {
            @Override
            public void OnItemClick(MemberClassVideoItemData memberClassVideoItemData, int position) {
                Intent intent = new Intent(mContext, MemberClassVideoDetailActivity.class);
                // The id is concatenated into a String for the extra named "id".
                intent.putExtra("id", "" + memberClassVideoItemData.getId());
                startActivity(intent);
            }
        });
        adapter.setCollectCallback(new CollectCallback() {
            @Override
            public void onCollectEvent(String productId, boolean isCancel) {
                // Every favourite toggle from this list uses collect type MEMBER_CLASSROOM.
                processCollect(productId, "MEMBER_CLASSROOM", isCancel);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                initData(true);
            }

            @Override
            public void loadMore() {
                // When paging has ended, the load-more indicator is stopped right away and no
                // request is sent.
                if (!canLoadMore) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // page is advanced before the request. onFailed steps it back if the request
                // fails.
                page++;
                initData(false);
            }
        });
    }

    private void initData(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh re-enables paging because it starts again from page 1.
            canLoadMore = true;
        }

        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", pageNum);
        // For example, sortType "1" sends show_status HOT, while "0" or null sends NEW.
        params.put("show_status", "1".equals(sortType) ? "HOT":"NEW");
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());

        ServiceManger.getInstance().getMemberClassVideos(params, new BaseRequestCallback<MemberClassVideoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the fragment's base class through addDisposable.
                MemberClassVideoListFragment.this.addDisposable(d);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Both indicators are stopped whichever action started the request, and the dialog
                // is dismissed if one exists.
                super.onEnd();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
            }

            @Override
            public void onSuccess(MemberClassVideoResponse response) {
                // Only a non-null response with state_code 200 and non-null data counts as
                // success. Everything else goes to onFailed.
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    List<MemberClassVideoItemData> list = response.getData().getItems();
                    // A refresh replaces the list or shows the empty view. A load-more appends,
                    // and an empty page leaves the current list and view unchanged.
                    if (isRefresh) {
                        if (list != null && list.size() > 0) {
                            adapter.setData(list);
                            showContent();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                            showContent();
                        }
                    }

                    // For example, total_page 3 with page 3 stops paging, while page 2 keeps it
                    // on. A total_page of 0 also stops paging.
                    if (response.getData().getTotal_page() <= response.getData().getPage()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                } else {
                    // Passing through onFailed means a bad response also rolls back page like a
                    // network failure does.
                    onFailed(response != null ? response.getMessage() : null);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                // For example, a failed load of page 3 sets page back to 2, so the next loadMore
                // asks for page 3 again. Refresh failures and page 1 are left alone.
                if (!isRefresh && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * The body is JSON with collect_type and collect_id. isCancel is passed to the service call to
     * choose between favouriting and unfavouriting.
     */
    private void processCollect(final String productId, String type, final boolean isCancel) {
        Map<String, Object> params = new HashMap<>();
        params.put("collect_type", type);
        params.put("collect_id", productId);

        String paramsJson = new Gson().toJson(params);

        ServiceManger.getInstance().collect(paramsJson, isCancel, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                MemberClassVideoListFragment.this.addDisposable(d);
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null && result.getState_code() == 200) {
                    // The adapter is told about productId only after a 200 result. Any other
                    // result changes no state and shows the server message or a generic error
                    // toast.
                    adapter.setCollectState(productId);
                    if (!isCancel) {
                        ToastUtil.showToast("收藏成功");
                    } else {
                        ToastUtil.showToast("取消收藏成功");
                    }
                } else {
                    if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showToast(result.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                // Network or transport failures show the generic server error toast after the base
                // handling.
                ToastUtil.showToast("服务器异常！");
            }
        });
    }

    private void showEmpty() {
        commonEmpty.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
    }

    private void showContent() {
        commonEmpty.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded and reset so a repeated onDestroyView does not unbind twice and throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
