/*
 * Shows a three-column grid of goods for one floor category passed in at creation. getInstance
 * puts the category into the arguments, onCreate reads it back into classify, and onCreateView
 * binds the views before calling pressData. pressData builds a fresh adapter, layout manager and
 * item spacing, then loads twelve default-constructed goods items. showThisPage runs pressData
 * again, so each showing replaces the adapter and its data.
 */
package com.bellaza.ole.memberclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberHotGoodsListAdapter;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketPresaleGoodsDatas;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PointHomeProductsFragment extends OleBaseFragment {
    private NewFloorListBean.NewFloorList classify;

    @BindView(R.id.recommendGoodsRv)
    RecyclerView recommendGoodsRv;

    private MemberHotGoodsListAdapter mAdapter;

    public PointHomeProductsFragment() {
    }

    public static PointHomeProductsFragment getInstance(NewFloorListBean.NewFloorList classify) {
        PointHomeProductsFragment fragment = new PointHomeProductsFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "title", which onCreate reads back; both sides must keep the same
        // key.
        bundle.putSerializable("title", classify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.point_home_product_item, null);
        // Binding must come before pressData, which dereferences recommendGoodsRv.
        ButterKnife.bind(this, view);
        pressData(classify);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by getInstance. A fragment built with the bare constructor has no
        // arguments, so getArguments() returns null and this line throws.
        classify = (NewFloorListBean.NewFloorList) getArguments().getSerializable("title");
    }

    @Override
    public void showThisPage() {
        super.showThisPage();
        pressData(classify);
    }

    private void pressData(NewFloorListBean.NewFloorList classify) {

        // A new adapter is created on every call, so any earlier adapter and its data are dropped.
        recommendGoodsRv.setAdapter(mAdapter = new MemberHotGoodsListAdapter(mContext));
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean hotGoodsBean, int position) {
            }
        });
        // Three columns per row, matching the column count given to the spacing decoration below.
        recommendGoodsRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        recommendGoodsRv.setHasFixedSize(true);
        // pressData can run more than once on the same view, so the decoration is added only when
        // none exists; adding it again would stack a second set of gaps.
        if (recommendGoodsRv.getItemDecorationCount() == 0) {
            recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
        }
        recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());

        //测试
        List<NewMarketPresaleGoodsDatas> newMarketPresaleGoodsDatas=new ArrayList<>();
        // Twelve items fill four rows of three columns.
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        newMarketPresaleGoodsDatas.add(new NewMarketPresaleGoodsDatas());
        mAdapter.setData(newMarketPresaleGoodsDatas);
    }
}
