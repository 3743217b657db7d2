/*
 * Renders one shopping-cart product row in a RecyclerView and turns taps on it into changes to the
 * bound CartItemInfo, which are then reported through OnCartGoodsCallBack. onCreateViewHolder
 * inflates the row, and ViewHolder looks up its child views once. onBindViewHolder fills those
 * views from the item and attaches new click listeners, each capturing that bind's item and
 * position. Selection and quantity changes are written into the item before the callback is
 * called, so the callback sees the new values. Validity, stock, the purchase limit and a presale
 * window decide which badges, tips and countdown are shown.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.cart.model.CartItemInfo;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class CartGoodsAdapterDelegate extends AdapterDelegate<CartItemInfo, CartGoodsAdapterDelegate.ViewHolder> {
    /**
     * Used for dp-to-px conversion and string resources in the presale timer and limit-tip
     * sections.
     */
    private Context mContext;
    /**
     * May be null; every use is guarded, so taps still change the item but nothing is notified.
     */
    private OnCartGoodsCallBack mCallBack;

    public CartGoodsAdapterDelegate(Context context, OnCartGoodsCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Each section sets visibility in both branches on every bind, because recycled holders keep
     * whatever state a previous item left on them.
     */
    @Override
    public void onBindViewHolder(@NotNull final ViewHolder viewHolder, final int position, final CartItemInfo data) {
        viewHolder.tvTitle.setText(data.getProductName() + "");
        // If parsing or formatting the market price throws any exception, the raw value is shown
        // as plain text instead of failing the bind.
        try {
            viewHolder.tvPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(data.getMarketPrice())))));
        } catch (Exception p) {
            viewHolder.tvPrice.setText(data.getMarketPrice() + "");
        }

        viewHolder.tvCount.setText(data.getNumber() + "");
        // This view shows the quantity with an X prefix, so a number of 3 gives "X3".
        viewHolder.tvOldPrice.setText("X" + data.getNumber());
        LoadImageUtil.getInstance().loadImage(viewHolder.ivProduceImage, data.getPic());

        // An invalid item always shows the unavailable icon, whatever its selected flag says.
        if (!data.isVaild()) {
            viewHolder.checkBox.setImageResource(R.mipmap.ic_bnxz);
        } else if (data.isSelected()) {
            viewHolder.checkBox.setImageResource(R.drawable.checkbox_check);
        } else {
            viewHolder.checkBox.setImageResource(R.drawable.checkbox_nor);
        }

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.isVaild()) {
                    ToastUtil.showToast("商品已失效");
                    return;
                }
                // The icon is not redrawn here; the flipped flag only appears when this row is
                // bound again.
                data.setSelected(!data.isSelected());
                if (mCallBack != null) {
                    mCallBack.onCartGoodsSelect(position, data);
                }
            }
        });

        //库存不足标识
        if (data.getStock() > 0) {
            viewHolder.imSaleOut.setVisibility(View.GONE);
        } else {
            viewHolder.imSaleOut.setVisibility(View.VISIBLE);
        }

        //商品失效标识
        if (data.isVaild()) {
            viewHolder.rlMask.setVisibility(View.GONE);
            viewHolder.imInvalid.setVisibility(View.GONE);
        } else {
            viewHolder.rlMask.setVisibility(View.VISIBLE);
            viewHolder.imInvalid.setVisibility(View.VISIBLE);
        }

        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.isVaild()) {
                    ToastUtil.showToast("商品已失效");
                    return;
                }

                // The purchase limit is checked before stock, and only when the limit is positive.
                // With a limit of 3 and quantity 3, afterNum 4 is refused with the limit toast.
                // With no limit, stock 5 and quantity 5, afterNum 6 is refused as out of stock.
                int afterNum = data.getNumber() + 1;
                if (data.getMemberPreOrderLimitQuantity() > 0 && afterNum > data.getMemberPreOrderLimitQuantity()) {
                    ToastUtil.showToast("当前商品已达最大购买数");
                    return;
                }
                if (afterNum > data.getStock()) {
                    ToastUtil.showToast("当前商品库存不足");
                    return;
                }
                data.setNumber(afterNum);
                if (mCallBack != null) {
                    mCallBack.onCartGoodsNumberChange(position, data);
                }
            }
        });

        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.isVaild()) {
                    ToastUtil.showToast("商品已失效");
                    return;
                }

                // Quantity never goes below 1 here: at 1 the tap is ignored without a message, and
                // at 2 it becomes 1.
                if (data.getNumber() < 2) {
                    return;
                }
                int afterNum = data.getNumber() - 1;
                data.setNumber(afterNum);
                if (mCallBack != null) {
                    mCallBack.onCartGoodsNumberChange(position, data);
                }
            }
        });

        // A tap anywhere on the row only reports the item through the callback; the row opens
        // nothing itself.
        viewHolder.cartRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onEnterGoodsDetails(position, data);
                }
            }
        });

        viewHolder.preSaleTip.getPaint().setFakeBoldText(true);
        //购物车预售活动提示和倒计时逻辑
        if (data.getActivity() != null && "PRESALE".equals(data.getActivity().getActivityType())) {
            // Both times are parsed with the yyyy-MM-dd HH:mm:ss pattern into longs that are
            // compared with System.currentTimeMillis() below, so they are used as epoch
            // milliseconds.
            final long endTime = DateTimeUtil.stringToLong(data.getPresaleActivity().getBuyEndTime(), "yyyy-MM-dd HH:mm:ss");
            final long startTime = DateTimeUtil.stringToLong(data.getPresaleActivity().getBuyStartTime(), "yyyy-MM-dd HH:mm:ss");
            viewHolder.llPreSaleTip.setVisibility(View.VISIBLE);
            viewHolder.preSaleTip.setVisibility(View.VISIBLE);
            // The timer gets its end time even when the sale has already ended; only rlTimer's
            // visibility decides whether the countdown shows.
            viewHolder.tvSpellTimer.setEndTime(endTime);
            viewHolder.tvSpellTimer.setTicketListener(new TimerTextView.TicketListener() {
                @Override
                public void ticktock(long timesMinis) {
                    // On each tick the hour background is sized to fit the hour digits: 27dp above
                    // 999 hours, 21dp above 99 hours, otherwise 15dp. For example, 150 hours left
                    // gives 21dp.
                    ViewGroup.LayoutParams layoutParams = viewHolder.viewHourBg.getLayoutParams();
                    if (TimeUnit.MILLISECONDS.toHours(timesMinis) > 999) {
                        layoutParams.width = NewProductDetailActivity.dp2px(mContext, 27f);
                    } else if (TimeUnit.MILLISECONDS.toHours(timesMinis) > 99) {
                        layoutParams.width = NewProductDetailActivity.dp2px(mContext, 21f);
                    } else {
                        layoutParams.width = NewProductDetailActivity.dp2px(mContext, 15f);
                    }
                    viewHolder.viewHourBg.setLayoutParams(layoutParams);
                }
            });
            // This end-date description is the default, and the not-yet-started branch below
            // overwrites it, so it must be set before the time checks.
            viewHolder.tvPipsDes.setText(mContext.getString(R.string.str_pre_tip_des, DateTimeUtil.longToDate(endTime, "MM月dd日")));
            // There are three states by the current clock. After the end, the timer is hidden and
            // the sale is marked ended. Before the start, the timer is hidden and the sale is
            // marked upcoming. Otherwise the countdown is shown.
            if (System.currentTimeMillis() > endTime) {
                viewHolder.rlTimer.setVisibility(View.GONE);
                viewHolder.preSaleTip.setText("预售已结束");
            } else {
                if (System.currentTimeMillis() < startTime) {
                    viewHolder.tvPipsDes.setText("即将开始");
                    viewHolder.rlTimer.setVisibility(View.GONE);
                    viewHolder.preSaleTip.setText("预售即将开始");
                } else {
                    viewHolder.rlTimer.setVisibility(View.VISIBLE);
                    viewHolder.preSaleTip.setText("预售中");
                }
            }
        } else {
            viewHolder.llPreSaleTip.setVisibility(View.GONE);
            viewHolder.preSaleTip.setVisibility(View.GONE);
            viewHolder.rlTimer.setVisibility(View.GONE);
        }

        //已省金额标识
        if (data.getReducePrice() > 0) {
            viewHolder.tvYiJiang.setVisibility(View.VISIBLE);
            // The saving shown is the per-unit reduction times the quantity, after the currency
            // sign; a reduction of 2.5 with quantity 3 gives 7.5.
            viewHolder.tvYiJiang.setText("已省" + "\u00A5" + " " + data.getReducePrice() * data.getNumber());
        } else {
            viewHolder.tvYiJiang.setVisibility(View.GONE);
        }

        // These tags are hidden on every bind; INVISIBLE keeps their space in the layout, unlike
        // GONE.
        viewHolder.tvTag.setVisibility(View.INVISIBLE);
        viewHolder.txArticleTag.setVisibility(View.INVISIBLE);
        viewHolder.jfArticleTag.setVisibility(View.INVISIBLE);

        // The limit tip uses the same positive-limit condition that gates the limit check on the
        // add button.
        if (data.getMemberPreOrderLimitQuantity() > 0) {
            viewHolder.tips.setVisibility(View.VISIBLE);
            viewHolder.tips.setText(mContext.getString(R.string.limit_quantity, data.getMemberPreOrderLimitQuantity()));
        } else {
            viewHolder.tips.setVisibility(View.GONE);
        }
        // Hidden on every bind regardless of the item.
        viewHolder.tvKuCun.setVisibility(View.GONE);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart_normal, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up every child view once when the holder is created, so each bind reuses the
     * references. Each cast assumes the layout's view type matches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View cartRoot;         //根布局
        public ImageView imInvalid;         //失效标识
        public TextView jfArticleTag; //积分换购提示
        public ImageView checkBox;    //选择按钮
        public TextView tvTag;        //标签
        public TextView tips;         //限购数量文字提示
        public TextView txArticleTag; //特价商品提示
        public ImageView imSaleOut;   //库存不足
        public TextView tvKuCun;
        public TextView tvTitle;      //标题
        public ImageView ivDel;       //数量减少按钮
        public TextView tvPrice;      //金额
        public ImageView ivProduceImage; //图片
        public TextView tvCount;
        public TextView tvOldPrice;
        public ImageView ivAdd;
        public RelativeLayout rlMask;
        public TextView tvYiJiang;
        public View llPreSaleTip;
        public TextView preSaleTip;
        public TimerTextView tvSpellTimer;
        public View viewHourBg;
        public View rlTimer;
        public TextView tvPipsDes;
        public TextView txInvalidTag;

        public ViewHolder(View itemView) {
            super(itemView);
            cartRoot = itemView.findViewById(R.id.cart_root);
            rlMask = (RelativeLayout) itemView.findViewById(R.id.rl_mask);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            txArticleTag = (TextView) itemView.findViewById(R.id.tx_article_tag);
            jfArticleTag = (TextView) itemView.findViewById(R.id.jf_article_tag);
            txInvalidTag = (TextView) itemView.findViewById(R.id.tx_invalid_tag);
            tips = (TextView) itemView.findViewById(R.id.tips);
            tvYiJiang = (TextView) itemView.findViewById(R.id.tvYiJiang);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            tvKuCun = (TextView) itemView.findViewById(R.id.tvKuCun);
            ivDel =(ImageView)  itemView.findViewById(R.id.ivDel);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            ivProduceImage = (ImageView) itemView.findViewById(R.id.ivProduceImage);
            imSaleOut = (ImageView) itemView.findViewById(R.id.im_sale_out);
            checkBox = (ImageView) itemView.findViewById(R.id.checkBox);
            tvSpellTimer = (TimerTextView) itemView.findViewById(R.id.tv_spell_timer);
            llPreSaleTip = itemView.findViewById(R.id.ll_pre_sale_tip);
            preSaleTip = (TextView) itemView.findViewById(R.id.preSaleTip);
            tvPipsDes = (TextView) itemView.findViewById(R.id.tv_tips_des);
            rlTimer =  itemView.findViewById(R.id.rl_timer);
            imInvalid = (ImageView) itemView.findViewById(R.id.im_invalid);
            viewHourBg = itemView.findViewById(R.id.view_hour_bg);
        }
    }


    /**
     * Each method is called after the item has already been changed, with the position captured
     * when the row was bound.
     */
    public interface OnCartGoodsCallBack {

        void onCartGoodsNumberChange(int position, CartItemInfo data);

        void onCartGoodsSelect(int position, CartItemInfo data);

        void onEnterGoodsDetails(int position, CartItemInfo data);

    }
}
