/*
 * Renders one settlement card per cart basket in the pre-sale checkout list. Each bind sets the
 * delivery title, rebuilds a row of at most four product thumbnails, and fills in the count and
 * amount. It also wires three clicks: a thumbnail opens that product's detail, the card body opens
 * the basket's full product list, and the settle button hands the basket to the OnCallBack given
 * at construction. Because holders are recycled, the thumbnails, margins, visibility and listeners
 * are set again on every bind.
 */
package com.bellaza.ole.cart.adapter.settlement;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bellaza.ole.R;
import com.bellaza.ole.cart.activity.BasketProductListActivity;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartItemInfo;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class PreSaleSettlementAdapter extends AdapterDelegate<CartBasketBean, PreSaleSettlementAdapter.ViewHolder> {
    private Context mContext;

    public PreSaleSettlementAdapter(Context mContext, OnCallBack mOnCallBack) {
        this.mContext = mContext;
        this.mOnCallBack = mOnCallBack;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_sale_settlement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, CartBasketBean item) {
        if (!TextUtils.isEmpty(item.getActiveType())) {
            // "LOGISTICS" shows the nationwide-delivery label; any other non-empty type shows the
            // self-pickup label.
            holder.tvTitle.setText(item.getActiveType().equals("LOGISTICS") ? "全国配" : "自提");
        }
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
        // The first card sits flush with the list top, and every later card gets 15dp of space
        // above its title.
        if (position == 0) {
            titleParams.topMargin = DisplayUtil.dip2px(mContext, 0);
        } else {
            titleParams.topMargin = DisplayUtil.dip2px(mContext, 15);
        }
        // Clearing first stops thumbnails from a previously bound basket from piling up in a
        // recycled holder.
        holder.llContentContainer.removeAllViews();
        for (int i = 0; i < item.getGoodsmap().size(); i++) {
            // Only the first four goods get thumbnails: with six goods, indexes 0 to 3 are drawn
            // and 4 and 5 are skipped, though the loop still walks the whole list.
            if (i < 4) {
                final CartItemInfo itemInfo = item.getGoodsmap().get(i);
                RelativeLayout relativeLayout = new RelativeLayout(mContext);
                // Each thumbnail is a 60dp square frame with 10dp of space to its right, using
                // bg_order_product_shape as its background.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext,
                        60));
                layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 10);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setBackgroundResource(R.drawable.bg_order_product_shape);
                ImageView iv = new ImageView(mContext);
                RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The 0.5dp padding on every side leaves a thin edge of the frame's background
                // visible around the image.
                iv.setPadding(DisplayUtil.dip2px(mContext, 0.5f), DisplayUtil.dip2px(mContext, 0.5f),
                        DisplayUtil.dip2px(mContext, 0.5f), DisplayUtil.dip2px(mContext, 0.5f));
                iv.setLayoutParams(ivParams);
                // Glide rounds the loaded picture's corners with a 9dp radius.
                Glide.with(mContext).load(itemInfo.getPic()).transform(new BitmapTransformation[]{new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 9))}).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this thumbnail's goods id; itemInfo is final
                        // so each listener keeps its own product.
                        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("goodsId",itemInfo.getGoodsId()));
                    }
                });
                relativeLayout.addView(iv);
                holder.llContentContainer.addView(relativeLayout);
            }
        }
        // The enter marker is hidden only when the basket holds exactly one product; any other
        // size shows it.
        if (item.getGoodsmap().size()==1) {
            holder.tvEnter.setVisibility(View.GONE);
        } else {
            holder.tvEnter.setVisibility(View.VISIBLE);
        }
        // With a selectCount of 3 the label reads "共3件，合计:", and the amount goes in a separate
        // view after the currency symbol.
        holder.tvCount.setText(String.format("共%d件，合计:", item.getSelectCount()));
        holder.tvSymbol.setVisibility(View.VISIBLE);
        holder.tvAmount.setText(""+item.getSelectAmount());
        // The score view is always hidden on this card.
        holder.tvScore.setVisibility(View.GONE);
        holder.tvSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the settle button does nothing.
                if (mOnCallBack != null) {
                    mOnCallBack.goConfirmPage(item);
                }
            }
        });
        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BasketProductListActivity.class);
                // The whole basket goes as the basket_data extra, so the list screen can show
                // every product, not just the four thumbnails.
                intent.putExtra("basket_data",item);
                mContext.startActivity(intent);
            }
        });
    }

    private OnCallBack mOnCallBack;

    /**
     * Implemented by the host to move on to order confirmation for the chosen basket.
     */
    public interface OnCallBack {
        void goConfirmPage(CartBasketBean itemInfo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public LinearLayout llContentContainer;
        public View rlContainer;
        public View tvEnter;
        public TextView tvCount;
        public TextView tvSymbol;
        public TextView tvAmount;
        public TextView tvScore;
        public TextView tvSettlement;

        public ViewHolder(View view) {
            super(view);
            tvEnter = view.findViewById(R.id.tv_enter);
            tvTitle = view.findViewById(R.id.tv_title);
            tvCount = view.findViewById(R.id.tv_count);
            tvSymbol = view.findViewById(R.id.tv_symbol);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvScore = view.findViewById(R.id.tv_score);
            tvSettlement = view.findViewById(R.id.tv_settlement);
            rlContainer = view.findViewById(R.id.rl_container);
            llContentContainer = view.findViewById(R.id.ll_content_container);
        }
    }
}
