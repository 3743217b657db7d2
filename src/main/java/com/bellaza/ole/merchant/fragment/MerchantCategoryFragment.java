/*
 * Shows a store's categories as a vertical list next to a child content fragment, and keeps the
 * two in step. On view creation the child fragment is embedded with the store id, the list adapter
 * is set up, and the categories are requested with the store id sent as supplierCode. A good
 * response fills the shared list, marks the first entry selected and hands both the list and that
 * entry to the child. Tapping a row tells the child which category to show and moves the selected
 * flag to that row. The pending request and the view bindings are released in onDestroyView.
 */
package com.bellaza.ole.merchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.merchant.adapter.MerchantCategoryListAdapter;
import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.ole.merchant.model.CategoryResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MerchantCategoryFragment extends OleBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private MerchantCategoryListAdapter adapter;

    /**
     * Backing data for both the adapter and the child fragment; selection is kept as a flag on
     * each item rather than as a separate index.
     */
    private List<CategoryItemBean> list = new ArrayList<>();

    private String storeId;

    /**
     * Created in initFragment; the request callback and the item click both call into it, so it
     * must exist before either can run.
     */
    private MerchantCategoryContentFragment fragment;

    private Unbinder unbinder;

    /**
     * Taken from onSubscribe so that onDestroyView can cancel a request still in flight once the
     * view is gone.
     */
    private Disposable requestDisposable;

    public static MerchantCategoryFragment newInstance(Bundle args) {
        MerchantCategoryFragment fragment = new MerchantCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Read here so that storeId is set before onCreateView builds the child fragment and the
        // request; with no arguments it falls back to an empty string.
        storeId = bundle != null ? bundle.getString("storeId") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_category, null);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: the child fragment and the adapter must exist before initData, because
        // its success callback uses both.
        initFragment();
        initRecycleView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Cleared on every path so that a later destroy does not try to dispose an old handle
        // again.
        requestDisposable = null;
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding because a second unbind of the same binding throws.
            unbinder = null;
        }
        super.onDestroyView();
    }

    private void initFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        // The child gets its own bundle that carries only the store id.
        fragment = MerchantCategoryContentFragment.getInstance(bundle);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replace rather than add, so recreating the view swaps the child in fg_content instead of
        // stacking another one.
        transaction.replace(R.id.fg_content, fragment);
        transaction.commit();
    }

    private void initRecycleView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MerchantCategoryListAdapter(mContext);
        adapter.setOnItemClickListener(new OnItemClickListener<CategoryItemBean>() {
            @Override
            public void OnItemClick(CategoryItemBean categoryItemBean, int position) {
                //更新右侧分类
                changeFragmentContent(categoryItemBean);
                changeSelected(position);
            }
        });
        recycler_view.setAdapter(adapter);
    }

    private void changeFragmentContent(CategoryItemBean bean) {
        fragment.setCurrentBean(bean);
    }

    /**
     * Sets the flag on the tapped row, clears it wherever it was set, then redraws; for three
     * items with position 1 the flags end as false, true, false.
     */
    private void changeSelected(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                if (list.get(i).isSelected()) {
                    list.get(i).setSelected(false);
                }
            }
        }
        adapter.setData(list);
    }

    private void initData() {
        CrvHttpParams params = new CrvHttpParams();
        // The store id is sent under the key supplierCode.
        params.put("supplierCode", storeId, true);
        ServiceManger.getInstance().merchantDisplayCategory(params, new BaseRequestCallback<CategoryResponseData>() {
            @Override
            public void onSuccess(CategoryResponseData data) {
                // Only state code 0 with a non-empty list counts as success; otherwise the toast
                // uses msg, then err_msg, then a fixed fallback text.
                if (data.getStateCode() == 0 && data.getData() != null && data.getData().size() > 0) {
                    list.clear();
                    list.addAll(data.getData());
                    adapter.setData(list);
                    // The first category is selected by default and is also the one the child
                    // shows first.
                    list.get(0).setSelected(true);
                    fragment.refreshData(list);
                    fragment.setCurrentBean(list.get(0));
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("该门店目前还未装修");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                requestDisposable = disposable;
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }
}
