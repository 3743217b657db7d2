/*
 * Renders one goods-recommendation component as a titled row containing a nested goods list. Each
 * bind picks a layout from the component's style string, which sets the column count, spacing and
 * margins. It then rebuilds the nested list's layout manager, decoration and adapter from goods
 * that pass a date-window check and have product data. Tapping the title requires login and a
 * bound card before it follows the component's link.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberHotGoodsListAdapter;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberHotGoodsListFourAdapter;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberHotGoodsListTwoAdapter;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.NewMarketPresaleGoodsDatas;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.supermarket.view.HorizontalItemDecorationTwo;
import com.bellaza.ole.utils.LinkToUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Delegate for components whose nested goods are shown in a horizontal strip or a grid, chosen per
 * item on every bind.
 */
public class MemberRecommendListAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, MemberRecommendListAdapterDelegate.ViewHolder> {

    private Context mContext;
    private MemberRecommendListAdapterDelegate.OrderConfirmCallBack mCallBack;


    public MemberRecommendListAdapterDelegate(Context context, OrderConfirmCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }


    @NotNull
    @Override
    public MemberRecommendListAdapterDelegate.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_list, parent, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new MemberRecommendListAdapterDelegate.ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NotNull MemberRecommendListAdapterDelegate.ViewHolder viewHolder, int position, NewMarketComponentsData item) {
        // These defaults of 3 columns and spacing 10 are used only when the style matches no case
        // below, and even then the spacing is overwritten.
        int spanCount = 3;
        int spacing=10;
        // Concatenation turns any title value, including null, into a String before it is shown.
        viewHolder.tvTitle.setText(""+item.getTitle());
        // The enter arrow appears only when the link and its data are both present, which matches
        // the click handler's need for a link target.
        if(item.getLink() != null && item.getLink().getData() != null){
            viewHolder.ivEnter.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivEnter.setVisibility(View.GONE);
        }

        // The cast requires the nested list's parent to be a LinearLayout in
        // `layout_recommend_list`.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.recommendGoodsRv.getLayoutParams();
        // For example, "four" gives 4 columns with 2.5dp spacing and 10dp side and top margins,
        // "two" gives 2 columns with 10dp spacing and no margins, and any other style keeps 3
        // columns with 5dp spacing and 5dp margins.
        if("four".equals(item.getStyle())){
            spanCount=4;
            spacing= DisplayUtil.dip2px(mContext,2.5f);
            layoutParams.leftMargin= DisplayUtil.dip2px(mContext,10);
            layoutParams.rightMargin= DisplayUtil.dip2px(mContext,10);
            layoutParams.topMargin= DisplayUtil.dip2px(mContext,10);
        }else if("two".equals(item.getStyle())){
            spanCount=2;
            spacing= DisplayUtil.dip2px(mContext,10.0f);
            layoutParams.leftMargin= DisplayUtil.dip2px(mContext,0);
            layoutParams.rightMargin= DisplayUtil.dip2px(mContext,0);
            layoutParams.topMargin= DisplayUtil.dip2px(mContext,0);
        }else{
            spacing= DisplayUtil.dip2px(mContext,5.0f);
            layoutParams.leftMargin= DisplayUtil.dip2px(mContext,5);
            layoutParams.rightMargin= DisplayUtil.dip2px(mContext,5);
            layoutParams.topMargin= DisplayUtil.dip2px(mContext,5);
        }
        viewHolder.recommendGoodsRv.setLayoutParams(layoutParams);

        // The four-item style scrolls horizontally as a single row instead of a grid, so it gets a
        // LinearLayoutManager.
        if(spanCount == 4){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.recommendGoodsRv.setLayoutManager(linearLayoutManager);
        }else{
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            viewHolder.recommendGoodsRv.setLayoutManager(gridLayoutManager);
        }
        viewHolder.recommendGoodsRv.setHasFixedSize(true);



        // Decorations from an earlier bind of this recycled holder are removed before a new one is
        // added, so spacing does not build up across binds.
        for (int i = 0; i < viewHolder.recommendGoodsRv.getItemDecorationCount(); i++) {
            viewHolder.recommendGoodsRv.removeItemDecorationAt(i);
        }
        if(spanCount == 4){
            viewHolder.recommendGoodsRv.addItemDecoration(new HorizontalItemDecorationTwo(mContext,spacing));
        }else {
            viewHolder.recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true, false));
        }

        viewHolder.recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());

        // Goods are collected only from floors whose date window passes `isTimeValid`. Every good
        // on those floors is marked with type 3, but only goods with both product info and a
        // product are added to the list.
        List<NewMarketPresaleGoodsDatas> list = new ArrayList<>();
        if(item.getData() !=null && item.getData().size() >0){
            for (NewMarketFloorData floorData:item.getData()
                 ) {
                if(isTimeValid(floorData)) {
                    // `getGoods()` and `getIntegralGoods()` are dereferenced without null checks,
                    // so each valid floor must carry them.
                    for (NewMarketPresaleGoodsDatas linksBean : floorData.getGoods().getIntegralGoods()) {
                        linksBean.setGoodsType(3);
                        if (linksBean.getProductInfo() != null && linksBean.getProductInfo().getProduct() != null) {
                            list.add(linksBean);
                        }
                    }
                }
            }
        }
        // The adapter class follows the column count: 2 columns, 4 columns and the 3-column
        // default each use a separate adapter.
        if(spanCount == 2){
            viewHolder.recommendGoodsRv.setAdapter(new MemberHotGoodsListTwoAdapter(mContext,list));
        }else if(spanCount == 4){
            viewHolder.recommendGoodsRv.setAdapter(new MemberHotGoodsListFourAdapter(mContext,list));
        }else {
            viewHolder.recommendGoodsRv.setAdapter(new MemberHotGoodsListAdapter(mContext,list));
        }
        // A user who is not logged in is sent to login. If the card check fails, the handler stops
        // without any further action here. Only a logged-in user with a bound card follows the
        // component link.
        viewHolder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!MemberUtils.isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                    return;
                }
                if(!MemberUtils.isBindCard(mContext)) {
                    return;
                }
                LinkToUtils.getNewOleLinkToBean(item.getLink()).LinkToActivity(mContext,false);
            }
        });
    }

    /**
     * Returns true when the date picker or either of its bounds is missing or empty, so floors
     * without a window are always shown. Otherwise it returns false if `Morethanpredate` is true
     * for the start or false for the end, and true in every other case.
     */
    public boolean isTimeValid(NewMarketFloorData componentsListBean) {
        if (componentsListBean.getDatePicker() == null || StringUtils.isNullOrEmpty(componentsListBean.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(componentsListBean.getDatePicker().getEnd())) {
            return true;
        } else if (DateTimeUtil.Morethanpredate(componentsListBean.getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(componentsListBean.getDatePicker().getEnd())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Holds the title row, enter arrow and nested goods list. The fields are filled when
     * `ButterKnife.bind` runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommendGoodsRv)
        RecyclerView recommendGoodsRv;

        @BindView(R.id.tv_title)
         TextView tvTitle;
        @BindView(R.id.iv_enter)
         ImageView ivEnter;
        @BindView(R.id.ll_title)
         LinearLayout llTitle;


        public ViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OrderConfirmCallBack {
    }

}
