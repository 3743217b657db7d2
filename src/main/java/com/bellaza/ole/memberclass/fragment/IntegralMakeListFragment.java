/*
 * Shows a vertical list with a footer view and switches between an empty-state view and the
 * content view. onAttach stores the context. onCreateView inflates the layout, binds the annotated
 * fields, builds the adapter and footer, then fills the list and shows content or empty.
 * onDestroyView releases the bindings.
 */
package com.bellaza.ole.memberclass.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.memberclass.adapter.listadapter.IntegralMakeListAdapter;
import com.bellaza.ole.view.GloriousRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * ************************************
 * <p>
 * 文件描述：积分赚取列表界面
 * ************************************
 */
public class IntegralMakeListFragment extends OleBaseFragment {
    /**
     * Set in onAttach, which runs before onCreateView, so initViews and getFooterView can use it.
     */
    private Context mContext;
    private Unbinder unbinder;

    @BindView(R.id.common_empty)
    View commonEmpty;
    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.tx_empty_title)
    TextView txEmptyTitle;

    @BindView(R.id.recyclerView)
    GloriousRecyclerView recyclerView;
    private IntegralMakeListAdapter adapter;

    private List dataList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        getArguments();
    }

    public static IntegralMakeListFragment getInstance(Bundle bundle) {
        IntegralMakeListFragment detailListFragment = new IntegralMakeListFragment();
        detailListFragment.setArguments(bundle);
        return detailListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field is assigned here rather than declared in this class.
        view = inflater.inflate(R.layout.fragment_integral_detail_list, container, false);
        // Binding must happen before initViews, which dereferences the bound recyclerView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    private void initViews() {
        // dataList is still null here because initData runs after initViews. The entries reach the
        // adapter later through setData.
        adapter = new IntegralMakeListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The footer is added once per created view, after the adapter is set.
        recyclerView.addFooterView(getFooterView());
    }

    private View getFooterView() {
        // The recyclerView is passed as parent with attachToRoot false, so the footer gets layout
        // params from it but is not attached here. addFooterView then places it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_integral_detail_footer, recyclerView, false);

        return view;
    }

    private void initData() {
        // Five plain Object entries are added, so size is 5 and the branch below takes the content
        // path.
        dataList = new ArrayList();
        dataList.add(new Object());
        dataList.add(new Object());
        dataList.add(new Object());
        dataList.add(new Object());
        dataList.add(new Object());

        if (dataList != null && dataList.size() > 0) {
            adapter.setData(dataList);
            showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * Exactly one of commonEmpty and rlContent is visible after either helper runs.
     */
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
        // The null check and reset make a repeated onDestroyView skip unbind, which would
        // otherwise throw "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
