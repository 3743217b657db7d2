/*
 * Shows a list of product beans as cards in a RecyclerView. Each card gets a size scaled to device
 * width, a rounded product image, a name, a price with an optional struck-through market price,
 * the first promotion tag, a delivery badge, a sold-out marker and presale or promotion-logo
 * badges. onCreateViewHolder inflates the item layout, and the nested holder binds its views
 * through ButterKnife. onBindViewHolder then reads the bean at the position and sets the
 * visibility of each optional view, so a recycled holder does not keep an earlier item's state. A
 * tap follows the bean's link; if it has none and isNativity holds, it opens the product detail
 * screen.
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

public class BannerProductThreeAdapter extends RecyclerView.Adapter<BannerProductThreeAdapter.FlashSaleGoodsViewHolder> {

    private Context context;
    /**
     * Backing data, held by reference as passed in. getItemCount treats null as an empty list.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * Sent as the "pageFrom" extra when a tap opens the product detail screen.
     */
    private String tempId;
    /**
     * Defaults to true, which the three-argument constructor keeps.
     */
    private boolean isNativity = true;

    /**
     * Leaves isNativity true, so tapping an item that has no link opens product detail with the
     * item's id.
     */
    public BannerProductThreeAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list,String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public BannerProductThreeAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, boolean isNativity,String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item view comes from flash_sale_good_item_layout. The holder's constructor then
        // binds its fields, so every id it binds must exist in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlashSaleGoodsViewHolder holder, final int position) {

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams(); // 取控件当前的布局参数
        // Sizes scale device width against a 750-unit design width. On a 1080-pixel-wide device
        // the area is 1080*200/750 = 288 px wide and 1080*210/750 = 302 px tall, because integer
        // division drops the .4.
        int width = BaseApplication.getDeviceWidth() * 200 / 750;
        int height = BaseApplication.getDeviceWidth() * 210/ 750;

        linearParams.width = width;
        linearParams.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(linearParams);
        // The image is center-cropped first and then given to GlideRoundTransformation with 4dp
        // converted to pixels for this context.
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4)))
                .into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());

        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams(); // 取控件当前的布局参数
        // The same 750-unit scaling applies: 1080*193/750 = 277 px, slightly narrower than the 288
        // px area above.
        int width1 = BaseApplication.getDeviceWidth() * 193 / 750;
        linearParams1.width = width1;
        holder.tv_sgjx_goods_name.setLayoutParams(linearParams1);
        // The listener captures position and reads the list only when tapped, so it uses whatever
        // bean sits at that index at click time.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null link takes precedence. Only when the bean has no link does isNativity
                // choose between opening product detail and the else branch.
                OleLinkToBean oleLinkToBean = list.get(position).getLinkTo();
                if (null != oleLinkToBean){
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    oleLinkToBean.LinkToActivity(context, false);
                }else if (isNativity){
                    context.startActivity(new Intent(context, ProductDetailActivity.class)
                            .putExtra("productId", list.get(position).getId())
                            .putExtra("pageFrom", tempId));
                }else {
                    OleLinkToBean.convertToLinkToBean(list.get(position).getLinkTo()).LinkToActivity(context,false);
                }
            }
        });

        // tcp shows only for the two values "velocity" and "cityDistribution", each with its own
        // icon on tcps. Any other value, or null, hides tcp.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else{
                holder.tcp.setVisibility(View.GONE);
            }
        } else {
            holder.tcp.setVisibility(View.GONE);
        }

        // The price is made visible first because a recycled holder may have hidden it. A
        // non-empty integral string wins. Otherwise the member price string is used: the literal
        // "暂无价格" is shown unchanged, and any other value goes through ToolUtils.disposFloatStr. If
        // both are missing, the price is hidden.
        holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        if (list.get(position).getIntegralStr() != null && !"".equals(list.get(position).getIntegralStr())) {
            holder.tv_sgjx_price.setText(list.get(position).getIntegralStr());
        }else if(list.get(position).getMemberPriceString() != null){
            holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        }else {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        }
        // The old price is hidden by default. It shows struck through only when the market price
        // string is non-empty and not "暂无价格", there is no integral string, both raw prices pass
        // ToolUtils.isFloatStr, and member is below market. For example, member "89" and market
        // "129" show it, while equal prices do not.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString()) && TextUtils.isEmpty(list.get(position).getIntegralStr())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString())).setStrikethrough().into(holder.tv_sgjx_price_old);
                }
            }
        }
        // Only the first promotion rule name is shown; a null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The sold-out marker appears when the sellable count is zero or negative, and is hidden
        // for any positive count.
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);
        // The presale branch runs when presale info has a non-empty state. The ys image goes on
        // tx_tag and the description is shown before the state refines it. INVISIBLE keeps the
        // article tag's space in the layout, unlike GONE.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            String state = list.get(position).getPreSaleInfo().getState();
            // State "0" shows a fixed upcoming text on the 9b957f shape. States "3" and "4" hide
            // the tag and description, then, if a promotion logo exists, let its fields decide
            // visibility and content. Any other state shows a fixed presale text on the c_e0be48
            // colour.
            switch (state) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                case "3":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    // Each of the three views is shown only when its promotion-logo string is
                    // non-empty. The logo URL is loaded into tx_tag as a bitmap, and the subscript
                    // and activity tag texts are set.
                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                        holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }

                    break;
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                        holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }

                    break;
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }

        } else {
            // Outside presale, the promotion logo drives the same three views by the same
            // non-empty rule. With no logo, all three are hidden so a recycled holder does not
            // show stale badges.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                            .asBitmap().into(holder.tx_tag);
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
        // A null list counts as zero items instead of throwing.
        return list == null ? 0 : list.size();
    }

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
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
