/*
 * Binds a list of product entries to RecyclerView rows that all use one layout, showing image,
 * name, price, struck-through market price, promotion tag, delivery badge, sold-out marker and
 * pre-sale or promotion logo labels. onCreateViewHolder inflates the row, and the holder's
 * constructor binds its views through Butter Knife. onBindViewHolder then fills the row from
 * list.get(position), reading the shared list and context fields. Because rows are recycled, the
 * bind code sets visibility for the cart icon, badge, price, old price, tag, sold-out and label
 * views on every call. The type flag is fixed at construction and only controls the cart icon.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

public class BannerProductOneAdapter extends RecyclerView.Adapter<BannerProductOneAdapter.FlashSaleGoodsViewHolder> {


    /**
     * This context is used for inflation, Glide loads, resource lookups and starting activities.
     */
    private Context context;
    /**
     * This is the backing data and may be null, in which case getItemCount reports 0. Every bind
     * reads it by position.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * A value of 1 hides the cart icon on each row. Any other value shows it, including the
     * default 0 from the two-argument constructor.
     */
    private int type = 0;

    public BannerProductOneAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list) {
        this.context = context;
        this.list = list;
    }

    public BannerProductOneAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        FlashSaleGoodsViewHolder viewHolder = new FlashSaleGoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // The image container becomes a square 180/750 of the device width. For example, a
        // 1080-pixel-wide device gives 1080 * 180 / 750 = 259 pixels after integer division.
        // Multiplying first matters, because 180 / 750 alone is 0 in integer math.
        int width = BaseApplication.getDeviceWidth() * 180 / 750;
        int height = BaseApplication.getDeviceWidth() * 180 / 750;
        layoutParams.width = width;
        layoutParams.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);

        // The cart icon is set on both branches so a recycled row never keeps the previous row's
        // state.
        if (type == 1) {
            holder.iv_classify_product_item_cart.setVisibility(View.GONE);
        } else {
            holder.iv_classify_product_item_cart.setVisibility(View.VISIBLE);
        }


        // 进行图片加载
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                .into(holder.iv_sgjx_goods_image);

        // 商品名称
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());

        // The name view gets the same width as the image square above it.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        layoutParams1.width = BaseApplication.getDeviceWidth() * 180 / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(layoutParams1);

        // 商品点击事件
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. A link target, when
                // present, takes priority over opening the product detail screen.
                OleLinkToBean oleLinkToBean = list.get(position).getLinkTo();
                if (oleLinkToBean != null) {
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    oleLinkToBean.LinkToActivity(context, false);
                } else {
                    // Without a link target, ProductDetailActivity opens with the item's id under
                    // the "productId" extra.
                    context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productId", list.get(position).getId()));
                }
            }
        });

        // The delivery badge container tcp is shown only for "velocity" and "cityDistribution",
        // each with its own icon on tcps. A null or any other value makes it INVISIBLE, which
        // keeps its layout space instead of collapsing it the way GONE would.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));

            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tcp.setVisibility(View.INVISIBLE);
        }

        // 商品价格
        holder.tv_sgjx_price.setVisibility(View.VISIBLE);

        // A nonempty integral string wins and is shown as is. Otherwise a non-null member price
        // string is shown, run through ToolUtils.disposFloatStr unless it equals the 暂无价格
        // placeholder, which is shown unchanged. With neither, the price view is hidden. The
        // VISIBLE call above restores a view that a previous row may have hidden.
        if (!TextUtils.isEmpty(list.get(position).getIntegralStr())) {
            holder.tv_sgjx_price.setText(list.get(position).getIntegralStr());
        } else if (list.get(position).getMemberPriceString() != null) {
            holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        } else {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        }
        // The old price starts hidden on every bind and only the check below can make it visible.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);

        // The struck-through market price needs all of these: a nonempty market price string that
        // is not the placeholder, no integral string, and both raw prices parseable as floats with
        // the member price strictly lower. For example, member "89" and market "120" shows it,
        // while equal values leave it hidden.
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString())
                && !"暂无价格".equals(list.get(position).getMarketPriceString())
                && TextUtils.isEmpty(list.get(position).getIntegralStr())) {
            //显示 会员价 与 市场价
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            // The emptiness and isFloatStr checks run before parseFloat, which throws
            // NumberFormatException on text that is not a number.
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    // The shown text comes from the market price string, while the comparison
                    // above used the raw getMarketPrice value.
                    RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString()))
                            .setStrikethrough()  // 删除线
                            .into(holder.tv_sgjx_price_old);
                }
            }
        }

        // Only the first promotion rule name is shown. A null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }


        // The sold-out marker appears when the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);


        // A nonempty pre-sale state takes over the three label views: tx_article_tag becomes
        // INVISIBLE, tx_tag gets the ys background, and the description depends on the state code.
        // Without a pre-sale state, the promotion logo branch below drives the same views.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            // A string switch compares with equals. "0", "3" and "4" get their own handling, and
            // every other state falls to default.
            switch (list.get(position).getPreSaleInfo().getState()) {
                // 未开始
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // 已结束
                case "3":
                    // This state hides the pre-sale tag and description. If a promotion logo
                    // exists, the views then show its logo, subscript and activity tag, in the
                    // same way as the non-pre-sale branch.
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        // The logo URL is loaded as a bitmap into tx_tag only when it is nonempty.
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // 已结束
                case "4":
                    // State "4" is handled exactly like state "3".
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // 预售中
                default:
                    // Any other state code, including unexpected values, shows the in-progress
                    // pre-sale text on the c_e0be48 colour.
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        } else {
            // Each label view is shown only when its own field is nonempty: logo for tx_tag,
            // subscript for tx_product_desc and activity tag for tx_article_tag.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);

                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // With neither a pre-sale state nor a promotion logo, all three label views are
                // hidden.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so RecyclerView asks for no binds.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one row's views. The annotated fields are filled in the constructor, so they are ready
     * by the time onBindViewHolder runs.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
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
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView iv_classify_product_item_cart;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // Binding once per inflated row lets every later bind reuse the views found here
            // instead of searching the layout again. It also throws if any annotated ID is missing
            // from the row.
            ButterKnife.bind(this, itemView);
        }
    }
}
