/*
 * Feeds a RecyclerView with recommended products, optionally preceded by a single header view at
 * position 0. setList and setHeadView store their argument and refresh every row. getItemViewType
 * and getItemCount account for the header. onBindViewHolder shifts the position back by one when a
 * header exists and fills each product row from its HotGoodsBean. A row click opens the product
 * detail screen, and an add-cart click reports the product id and its list index to the registered
 * callback.
 */
package com.bellaza.ole.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class SearchResultRecommendProductListAdapter extends
        RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images through Glide, resolve drawables and start the detail
     * activity.
     */
    private Context context;

    private static final int TYPE_NORMAL_VIEW = 1;
    /**
     * Returned only for position 0 while a header is set; every other position uses
     * TYPE_NORMAL_VIEW.
     */
    private static final int TYPE_HEAD_VIEW = 0;

    /**
     * Products shown as rows; may be null, in which case getItemCount counts at most the header.
     */
    private List<HotGoodsResponse.HotGoodsBean> list;

    /**
     * Optional listener for add-cart clicks; while it is null those clicks do nothing.
     */
    private SearchRecommendCallBack callBack;

    /**
     * When set, it occupies position 0, and each product row sits one position after its list
     * index.
     */
    private View headView;


    public SearchResultRecommendProductListAdapter(Context context) {
        this.context = context;
    }

    public SearchResultRecommendProductListAdapter(Context context, View view) {
        this.context = context;
        this.headView = view;
    }

    public SearchResultRecommendProductListAdapter(List<HotGoodsResponse.HotGoodsBean> list, Context ctx) {
        this.list = list;
        this.context = ctx;
    }

    /**
     * Keeps the given list itself, so later changes to it show up on the next refresh.
     */
    public void setList(List<HotGoodsResponse.HotGoodsBean> items) {
        this.list = items;
        notifyDataSetChanged();
    }

    /**
     * Adding or removing the header shifts every product position, hence the full refresh.
     */
    public void setHeadView(View view) {
        this.headView = view;
        notifyDataSetChanged();
    }

    /**
     * Needs no refresh, because the click handlers read callBack only when a click happens.
     */
    public void setCallBack(SearchRecommendCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, position 0 gives the header type and position 1 gives the first
        // product.
        if (headView != null && position == 0) {
            //headView != null且为第一条目的view type
            return TYPE_HEAD_VIEW;
        }
        return TYPE_NORMAL_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //headView 与普通的itemView需要返回不同viewHolder
        if (viewType == TYPE_HEAD_VIEW) {
            return new HeadViewHolder(headView);
        }
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_recommend_product_layout, null);

        return new SearchRecommendProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header holders need no binding.
        if (holder instanceof SearchRecommendProductListViewHolder) {
            // Turns the adapter position into a list index. Example: with a header, position 3
            // reads list.get(2).
            if (headView != null) position--;
            SearchRecommendProductListViewHolder searchHolder = (SearchRecommendProductListViewHolder) holder;
            // getItemCount reports product rows only for a non-null list, so the index here is
            // within range.
            HotGoodsResponse.HotGoodsBean searchProductBean = list.get(position);

            //设置商品图片
            Glide.with(context).load(searchProductBean.getImgUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransformation(context,
                            DisplayUtil.dip2px(context, 4)))
                    .into(searchHolder.im_product);

            //设置商品标题
            searchHolder.tx_product_title.setText(searchProductBean.getName());

            //角标和文字标签可以同时显示
            //如果两者都没有则不占位
            if ( searchProductBean.getPromotionLogo() != null && searchProductBean.getPromotionLogo().getActivityTag()!= null) {
                Glide.with(context).load(searchProductBean.getPromotionLogo().getLogo()).into(searchHolder.im_nsj);
                searchHolder.tx_article_tag.setVisibility(View.VISIBLE);
                searchHolder.tx_article_tag.setText(searchProductBean.getPromotionLogo().getActivityTag());

                searchHolder.im_nsj.setVisibility(View.VISIBLE);
            } else {
                // Each attribute is set on both branches because holders are reused, and a
                // recycled row would otherwise keep the previous product's badges.
                searchHolder.im_nsj.setVisibility(View.GONE);
                searchHolder.tx_article_tag.setVisibility(View.GONE);
            }
            if (searchProductBean.getPromotionRuleNameList() != null && searchProductBean.getPromotionRuleNameList().size() > 0) {
                searchHolder.tvTag.setVisibility(View.VISIBLE);
                // Only the first rule name is shown.
                searchHolder.tvTag.setText(searchProductBean.getPromotionRuleNameList().get(0));
            } else {
                searchHolder.tvTag.setVisibility(View.GONE);
            }
            if (searchProductBean.getPromotionRulesInfo() != null
                    && searchProductBean.getPromotionRulesInfo().getName() != null
            ) {
                searchHolder.jf_article_tag.setVisibility(View.VISIBLE);
                searchHolder.jf_article_tag.setText(searchProductBean.getPromotionRulesInfo().getName());
            } else {
                searchHolder.jf_article_tag.setVisibility(View.GONE);
            }

            // The delivery mode selects the badge: "velocity" shows ic_jsd, "cityDistribution"
            // shows ic_tcps, and any other value or null hides it.
            if (searchProductBean.getDisProperCheckBoxGroup() != null) {
                if (searchProductBean.getDisProperCheckBoxGroup().equals("velocity")) {
                    searchHolder.tcps.setVisibility(View.VISIBLE);
                    searchHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (searchProductBean.getDisProperCheckBoxGroup().equals("cityDistribution")) {
                    searchHolder.tcps.setVisibility(View.VISIBLE);
                    searchHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    searchHolder.tcps.setVisibility(View.GONE);
                }
            } else {
                searchHolder.tcps.setVisibility(View.GONE);
            }

            //设置商品价格
            if (TextUtils.isEmpty(searchProductBean.getMarketPrice())) {
                searchHolder.tx_price.setVisibility(View.GONE);
                searchHolder.tx_market_price.setText("暂无价格".equals(searchProductBean.getMemberPrice())? "暂无价格" :

                        "¥" + ToolUtils.disposFloatStr(searchProductBean.getMemberPrice()));
            } else if (TextUtils.isEmpty(searchProductBean.getMemberPrice())) {
                searchHolder.tx_price.setVisibility(View.GONE);
                searchHolder.tx_market_price.setText("暂无价格".equals(searchProductBean.getMarketPrice()) ? "暂无价格" :
                        "¥" + ToolUtils.disposFloatStr(searchProductBean.getMarketPrice()));
            } else {
                searchHolder.tx_price.setVisibility(View.VISIBLE);
                searchHolder.tx_market_price.setText("暂无价格".equals(searchProductBean.getMemberPrice()) ? "暂无价格" :
                        "¥" + ToolUtils.disposFloatStr(searchProductBean.getMemberPrice()));
                // A placeholder market price is not shown struck through next to the member price.
                if ("暂无价格".equals(searchProductBean.getMarketPrice())) {
                    searchHolder.tx_price.setVisibility(View.GONE);
                } else {
                    searchHolder.tx_price.setVisibility(View.VISIBLE);
                }
                searchHolder.tx_price.setText(searchProductBean.getMarketPrice());
            }
            // A non-empty pre-sale state takes priority over the promotion subscript for the same
            // banner.
            if (searchProductBean.getPreSaleInfo() != null && !TextUtils.isEmpty(searchProductBean.getPreSaleInfo().getState())) {
                searchHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                searchHolder.tx_pre_sale.setText("预售中");
            } else if (searchProductBean.getPromotionLogo() != null && !TextUtils.isEmpty(searchProductBean.getPromotionLogo().getSubscript())) {
                searchHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                searchHolder.tx_pre_sale.setText(searchProductBean.getPromotionLogo().getSubscript());
            } else {
                searchHolder.rl_pre_sale.setVisibility(View.GONE);
            }

            //添加删除线
            searchHolder.tx_price.setPaintFlags(searchHolder.tx_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The listener is replaced on each bind, so a recycled row opens the product it now
            // shows.
            searchHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The detail screen receives the product id under the "productId" extra.
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("productId", searchProductBean.getId()));
                }
            });

            // The callback gets the list index, with the header excluded, not the adapter
            // position.
            final int finalPosition = position;
            searchHolder.im_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String id = searchProductBean.getId();
                    if (callBack != null) callBack.onAddCartClick(id, finalPosition);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //headView != null 且 list不为空的 item count
        if (headView != null) {
            // Example: a header with 5 products gives 6 rows, and a header with a null list gives
            // 1.
            return list != null ? list.size() + 1 : 1;
        }
        // Without a header, a null list shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are read by
     * onBindViewHolder.
     */
    public static class SearchRecommendProductListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;

        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;

        @BindView(R.id.tv_tag)
        TextView tvTag;

        @BindView(R.id.im_product)
        ImageView im_product;

        @BindView(R.id.tx_product_title)
        TextView tx_product_title;

        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;

        @BindView(R.id.tx_market_price)
        TextView tx_market_price;

        @BindView(R.id.tx_price)
        TextView tx_price;

        @BindView(R.id.im_add_cart)
        ImageView im_add_cart;

        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        @BindView(R.id.rl_pre_sale)
        RelativeLayout rl_pre_sale;

        @BindView(R.id.tcps)
        ImageView tcps;

        @BindView(R.id.im_nsj)
        ImageView im_nsj;

        @BindView(R.id.tx_pre_sale)
        TextView tx_pre_sale;

        public SearchRecommendProductListViewHolder(View view) {
            super(view);
            // Must run before any field is used. It throws if the inflated layout lacks one of the
            // bound ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the header view unchanged, and onBindViewHolder never binds anything into it.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        HeadViewHolder(View view) {
            super(view);
        }
    }
}
