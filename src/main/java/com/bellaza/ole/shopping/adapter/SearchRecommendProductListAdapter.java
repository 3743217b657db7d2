/*
 * Supplies a RecyclerView with rows of recommended products, with an optional header view placed
 * above them. With a header set, adapter position 0 is the header and every later position is one
 * past its list index. Binding a row fills image, title, promotion badges, stock state, delivery
 * icon, prices and a presale or subscript label from one HotGoodsBean. Row clicks open the product
 * detail screen, and add-cart clicks are forwarded to an optional callback. The list, the header
 * and the callback can each be replaced at any time; changing the list or the header redraws every
 * row.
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
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class SearchRecommendProductListAdapter extends RecyclerView.Adapter {

    /**
     * Product data shown below the header. It may be null, in which case no product rows are
     * counted.
     */
    private List<HotGoodsResponse.HotGoodsBean> list;
    private Context context;
    private SearchRecommendCallBack callBack;
    /**
     * When non-null, it is shown as position 0 and shifts every product row down by one.
     */
    private View headView;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Leaves list null until setList is called, so the adapter shows only the header, if one is
     * set.
     */
    public SearchRecommendProductListAdapter(Context context) {
        this.context = context;
    }

    public SearchRecommendProductListAdapter(List<HotGoodsResponse.HotGoodsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<HotGoodsResponse.HotGoodsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Passing null removes the header row. Either way every row is redrawn, because all positions
     * shift.
     */
    public void setHeadView(View view) {
        this.headView = view;
        notifyDataSetChanged();
    }

    public void setCallBack(SearchRecommendCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEAD:
                holder = new HeadViewHolder(headView);
                break;
            default:
                // Each non-header row inflates a new product layout. Its views are bound by the
                // holder's constructor.
                View view = LayoutInflater.from(context).inflate(R.layout.item_search_recommend_product_layout, null);
                holder = new SearchRecommendProductListViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Only product rows are filled here; the header view is shown exactly as given.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position1) {
        if (holder instanceof SearchRecommendProductListViewHolder) {
            int position = position1;
            // Converts the adapter position to a list index. With a header, adapter position 3
            // reads list index 2.
            if (headView != null) {
                position--;
            }
            SearchRecommendProductListViewHolder viewHolder = (SearchRecommendProductListViewHolder) holder;
            final HotGoodsResponse.HotGoodsBean searchProductBean = list.get(position);

            //设置商品图片
            Glide.with(context)
                    .load(searchProductBean.getImgUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                    .into(viewHolder.im_product);
            viewHolder.tx_product_title.setText(searchProductBean.getName());

            // A promotion counts only if the logo object and its activity tag are both non-null.
            // The corner icon then shows the logo image, and the tag text is shown beside it.
            boolean hasPromotionIcon = searchProductBean.getPromotionLogo() != null && searchProductBean.getPromotionLogo().getActivityTag() != null;
            if (hasPromotionIcon) {//左上角的icon
                viewHolder.im_nsj.setVisibility(View.VISIBLE);
                Glide.with(context).load(searchProductBean.getPromotionLogo().getLogo()).into(viewHolder.im_nsj);
                viewHolder.tx_article_tag.setVisibility(View.VISIBLE);
                viewHolder.tx_article_tag.setText(searchProductBean.getPromotionLogo().getActivityTag());
            } else {
                viewHolder.tx_article_tag.setVisibility(View.GONE);
                viewHolder.im_nsj.setVisibility(View.GONE);
            }

            // With no promotion, the same corner icon is reused to show the product's tag image.
            // This overrides the GONE set just above.
            if(searchProductBean.getTag() != null && !hasPromotionIcon){
                viewHolder.im_nsj.setVisibility(View.VISIBLE);
                Glide.with(context).load(searchProductBean.getTag()).into(viewHolder.im_nsj);
            }

            // A sellable count above zero hides the state overlay. Zero or a negative count shows
            // it.
            if (searchProductBean.getSellableCount() > 0) {
                viewHolder.product_state.setVisibility(View.GONE);
            } else {
                viewHolder.product_state.setVisibility(View.VISIBLE);
            }

            // The add-cart button's background follows the same stock test: one image when
            // sellable, another when not.
            if(searchProductBean.getSellableCount() > 0){
                viewHolder.im_add_cart.setBackgroundResource(R.mipmap.bth_jrgwc);
            }else {
                viewHolder.im_add_cart.setBackgroundResource(R.mipmap.bth_bnjrgwc_w);
            }

            // Only the first promotion rule name is shown; an empty or null list hides the label.
            if (searchProductBean.getPromotionRuleNameList() != null && searchProductBean.getPromotionRuleNameList().size() > 0) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText(searchProductBean.getPromotionRuleNameList().get(0));
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }

            if (searchProductBean.getPromotionRulesInfo() != null && searchProductBean.getPromotionRulesInfo().getName() != null) {
                viewHolder.jf_article_tag.setVisibility(View.VISIBLE);
                viewHolder.jf_article_tag.setText(searchProductBean.getPromotionRulesInfo().getName());
            } else {
                viewHolder.jf_article_tag.setVisibility(View.GONE);
            }
            // The delivery icon depends on the exact string: "velocity" shows ic_jsd and
            // "cityDistribution" shows ic_tcps. Any other value, or null, hides it.
            if (searchProductBean.getDisProperCheckBoxGroup() != null) {
                if (searchProductBean.getDisProperCheckBoxGroup().equals("velocity")) {
                    viewHolder.tcps.setVisibility(View.VISIBLE);
                    viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (searchProductBean.getDisProperCheckBoxGroup().equals("cityDistribution")) {
                    viewHolder.tcps.setVisibility(View.VISIBLE);
                    viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    viewHolder.tcps.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tcps.setVisibility(View.GONE);
            }

            viewHolder.tx_price.setVisibility(View.VISIBLE);

            // tx_market_price shows the member price. The placeholder string 暂无价格 is shown as is,
            // both when the price is empty and when it is that same text.
            if (!TextUtils.isEmpty(searchProductBean.getMemberPrice())) {
                try {
                    // Formats the number into a spannable price. If any step in the chain throws,
                    // the catch falls back to plain text.
                    viewHolder.tx_market_price.setText("暂无价格".equals(searchProductBean.getMemberPrice()) ? "暂无价格"
                            : RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(searchProductBean.getMemberPrice()))));
                } catch (Exception e) {
                    // The fallback puts "¥" in front of the disposFloatStr result instead of using
                    // the rich-text form.
                    viewHolder.tx_market_price.setText("暂无价格".equals(searchProductBean.getMemberPrice()) ? "暂无价格" : "¥" + ToolUtils.disposFloatStr(searchProductBean.getMemberPrice()));
                }
            } else {
                viewHolder.tx_market_price.setText("暂无价格");
            }
            // tx_price shows the market price, with a strike-through. It is hidden when the market
            // price is empty.
            if (!TextUtils.isEmpty(searchProductBean.getMarketPrice())) {
                // The two prices are compared as strings, so the struck price is hidden only when
                // both match character for character.
                if (TextUtils.equals(searchProductBean.getMarketPrice(), searchProductBean.getMemberPrice())) {
                    viewHolder.tx_price.setVisibility(View.GONE);
                } else {
                    viewHolder.tx_price.setVisibility(View.VISIBLE);
                    try {
                        viewHolder.tx_price.setText("暂无价格".equals(searchProductBean.getMarketPrice()) ? "暂无价格" : ToolUtils.disposFloatStr(searchProductBean.getMarketPrice()));
                    } catch (Exception e) {
                        viewHolder.tx_price.setText("暂无价格".equals(searchProductBean.getMarketPrice()) ? "暂无价格" : "¥" + ToolUtils.disposFloatStr(searchProductBean.getMarketPrice()));
                    }
                }
            } else {
                viewHolder.tx_price.setVisibility(View.GONE);
            }

            // A presale state takes priority over the promotion subscript. Both are shown in the
            // same rl_pre_sale block, and the block is hidden when neither applies.
            if (searchProductBean.getPreSaleInfo() != null && !TextUtils.isEmpty(searchProductBean.getPreSaleInfo().getState())) {
                viewHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                viewHolder.tx_pre_sale.setText("预售中");
            } else if (searchProductBean.getPromotionLogo() != null) {
                if (TextUtils.isEmpty(searchProductBean.getPromotionLogo().getSubscript())) {
                    viewHolder.rl_pre_sale.setVisibility(View.GONE);
                } else {
                    viewHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                    viewHolder.tx_pre_sale.setText(searchProductBean.getPromotionLogo().getSubscript());
                }
            } else {
                viewHolder.rl_pre_sale.setVisibility(View.GONE);
            }

            // Strike-through is added to tx_price's existing paint flags.
            viewHolder.tx_price.setPaintFlags(viewHolder.tx_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Opens the detail screen, passing the bean's id as the "productId" extra.
            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("productId", searchProductBean.getId()));
                }
            });

            // Captures the list index, not the adapter position, at bind time for the callback.
            final int finalPosition = position;
            // Without a callback set, tapping add-cart does nothing.
            viewHolder.im_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String producId = searchProductBean.getId();
                    if (callBack != null) {
                        callBack.onAddCartClick(producId, finalPosition);
                    }
                }
            });

        }
    }

    /**
     * Adds one row for the header when one is set. With a header and a null list, the count is 1.
     */
    @Override
    public int getItemCount() {
        if (headView == null) {
            return list == null ? 0 : list.size();
        } else {
            return list == null ? 1 : 1 + list.size();
        }
    }

    /**
     * Only position 0 with a header present is TYPE_HEAD. Every other position is a product row.
     */
    @Override
    public int getItemViewType(int position) {
        if (headView != null) {
            if (position == 0) {
                return TYPE_HEAD;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching generated
     * binding class.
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
        @BindView(R.id.product_state)
        ImageView product_state;

        public SearchRecommendProductListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the single shared headView unchanged, with no fields of its own.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
