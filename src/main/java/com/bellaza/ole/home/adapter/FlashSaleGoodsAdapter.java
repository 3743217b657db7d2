/*
 * Feeds the flash-sale floor of the home page into a RecyclerView, one card per
 * FlashSaleFloorItemBean in the list given at construction. onCreateViewHolder inflates the item
 * layout, and the holder's constructor binds its view fields. onBindViewHolder then sizes the name
 * area from the device width, loads the product image, fills in the name and prices, and sets the
 * promotion, stock and presale labels from the bean. Each label's visibility is set on every bind,
 * which matters because recycled holders would otherwise keep the state of an earlier item.
 * Tapping a card opens ProductDetailActivity with the item's product id.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewHomePageResponse;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

public class FlashSaleGoodsAdapter extends RecyclerView.Adapter<FlashSaleGoodsAdapter.FlashSaleGoodsViewHolder> {
    private Context context;
    /**
     * The backing list is read by position on every bind and every click. It may be null, in which
     * case the adapter shows no items.
     */
    private List<NewHomePageResponse.FlashSaleFloorItemBean> list;

    /**
     * Keeps the caller's list reference as is, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public FlashSaleGoodsAdapter(Context context, List<NewHomePageResponse.FlashSaleFloorItemBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout,null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {

        // The cast requires rl_sgjx_good_name to sit inside a RelativeLayout in the item layout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // Sizes are scaled from a 750-unit-wide design. On a 1080-pixel-wide device the box
        // becomes 1080*200/750 = 288 px wide and 1080*210/750 = 302 px tall, because integer
        // division drops the .4. The values named as margins are applied as width and height.
        int leftMargin1 = BaseApplication.getDeviceWidth() * 200 / 750;
        int rightMargin = BaseApplication.getDeviceWidth() *210/750;
        int rightMargin1 = rightMargin;
        layoutParams.width=leftMargin1;
        layoutParams.height=rightMargin1;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);
        // Center-crops the image, then rounds its corners with a 4 dp radius converted to pixels
        // for this screen.
        Glide.with(context).load(list.get(position).getImgurl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4)))
                .into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getGoodname());
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // Uses the same scaling for the name text, so it is 1080*193/750 = 277 px wide on a
        // 1080-pixel screen.
        layoutParams2.width=BaseApplication.getDeviceWidth() * 193 / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(layoutParams2);
        // A current price equal to the literal 暂无价格 is shown as is, and any other value gets a ¥
        // prefix. A null price is hidden by the check below instead of being shown.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getCurPrice())?"暂无价格":"¥"+list.get(position).getCurPrice());
        if(list.get(position).getCurPrice()==null)
            holder.tv_sgjx_price.setVisibility(View.GONE);
        else
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        holder.tv_sgjx_price_old.setText("¥"+list.get(position).getMarketPrice());
        // Replaces the plain text set just above with a struck-through version of the same string.
        RxTextUtils.getBuilder("¥"+list.get(position).getMarketPrice())
                .setStrikethrough()
                .into(holder.tv_sgjx_price_old);
        if("暂无价格".equals(list.get(position).getMarketPrice()))
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        // The listener captures the position passed to this bind and looks the item up in list
        // only when clicked, so it reads whatever sits at that index at click time.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ProductDetailActivity.class)
                        .putExtra("productId",list.get(position).getProductid()));
            }
        });
        // Only the first promotion rule name is shown. A null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null &&
                list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));

        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The stock marker appears when the sellable count is zero or negative and is hidden while
        // any stock remains.
        holder.product_state.setVisibility(list.get(position).getSellAbleCount() > 0 ? View.GONE : View.VISIBLE);
        // Presale items take this branch only when their state is non-empty. That check also keeps
        // a null state out of the string switch below, where it would throw NullPointerException.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            // The article tag stays INVISIBLE and keeps its space, unless a case below that has a
            // promotion logo sets it again.
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            // Presale badge image. Cases 3 and 4 may replace it with the promotion logo.
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0"://预售即将开始
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States 3 and 4 run the same steps. They first hide the presale labels, then, if
                // a promotion logo exists, let its fields decide visibility and content as in the
                // non-presale branch.
                case "3":// 已结束
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));


                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }


                    break;
                case "4": //预售已结束
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));


                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }


                    break;
                default://预售中
                    // Any state other than 0, 3 or 4, for example 1 or 2, is shown as in progress.
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }

        } else {
            // Without a promotion logo the three labels are hidden.
            if (list.get(position).getPromotionLogo() != null) {
                // Each label is shown only when its logo field is non-empty. The logo image is
                // requested from Glide only in that case, so an empty URL is never loaded.
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list==null?0:list.size();
    }

    /**
     * A non-static inner class. Its fields are package-private so the binding class in this
     * package can assign them.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tv_sgjx_goods_name)
        TextView tv_sgjx_goods_name;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.tv_sgjx_price_old)
        TextView tv_sgjx_price_old;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView and throws if the layout lacks any bound
            // id.
            ButterKnife.bind(this,itemView);
        }
    }
}
