/*
 * Shows pre-sale products in a RecyclerView list, with an optional footer view after the last
 * item. onBindViewHolder compares the current time with the item's buy start and end times and
 * picks one of three looks: not started, on sale or ended. For the first two it starts a per-row
 * CountDownTimer through startPreTime or startEndTime, and when the pre-start timer finishes it
 * chains into startEndTime. Two maps keyed by spu code are shared by these methods. time holds the
 * remaining milliseconds, refreshed on each tick, so a rebind resumes from the last reported
 * value. countDownTimerMap holds the latest timer so it can be cancelled. setList/clearDownTime
 * cancel and forget every timer, and onViewRecycled cancels the timer tagged on a row.
 */
package com.bellaza.ole.preSale.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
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
import com.bellaza.ole.R;
import com.bellaza.ole.preSale.model.CrvPreSaleProductItem;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.sdk.utils.DateTimeUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrvPreSaleProductAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows, Glide loads, colour lookups and starting the detail screen.
     */
    private Context context;
    /**
     * Null until setList is called; addList appends to this same list, so setList must come first
     * and must pass a list that accepts addAll.
     */
    private List<CrvPreSaleProductItem> list;
    /**
     * When non-null, adds one extra slot after the items, as counted in getItemCount.
     */
    private View footView;

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTVIEW = 2;

    /**
     * Spu code to milliseconds left on that product's current countdown. It is written when a
     * timer starts and on every tick, and removed when a countdown finishes or the row is
     * recycled.
     */
    private Map<String, Long> time = new HashMap<>();
    /**
     * Spu code to the most recently started timer for that product, so that starting a new one can
     * cancel the old.
     */
    private Map<String, CountDownTimer> countDownTimerMap = new HashMap<>();

    public CrvPreSaleProductAdapter(Context context) {
        this.context = context;
    }

    public void setFootView(View footView) {
        this.footView = footView;
        // Item count and the footer slot change, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setList(List<CrvPreSaleProductItem> list) {
        this.list = list;
        // Timers from the previous list still point at their holders, so they are cancelled before
        // the new data is shown.
        clearDownTime();
        notifyDataSetChanged();
    }

    public void addList(List<CrvPreSaleProductItem> list) {
        // Only appends; running timers and stored remaining times are kept.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 清除倒计时
     */
    public void clearDownTime(){
        for (CountDownTimer timer:countDownTimerMap.values()){
            timer.cancel();
        }
        time.clear();
        countDownTimerMap.clear();
    }



    @Override
    public int getItemViewType(int position) {
        // The footer sits at position list.size(), one past the last item, and only when a footer
        // is set; with no list it is the only slot.
        if (footView != null && (list == null ? 0 : list.size()) == position) {
            return TYPE_FOOTVIEW;
        } else {
            return TYPE_NORMAL;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {
            // Inflating with a null parent means the layout's root layout_ attributes are not
            // applied from the RecyclerView.
            holder = new PreSaleProductViewHolder(LayoutInflater.from(context).inflate(R.layout.list_crv_pre_sale_item_layout, null));
        } else {
            // Every footer holder wraps the same footView instance passed to setFootView.
            holder = new EndViewHolder(footView);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows have nothing to bind.
        if (!(holder instanceof CrvPreSaleProductAdapter.PreSaleProductViewHolder))
            return;
        final PreSaleProductViewHolder viewHolder = (PreSaleProductViewHolder) holder;
        Log.d("position:" + position);
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (list == null || list.get(position) == null) return;
        //设置删除线
        viewHolder.tx_product_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        final CrvPreSaleProductItem productBean = list.get(position);
        Glide.with(context).load(productBean.getGoodsPic()).into(viewHolder.img_product);
        viewHolder.tx_product_name.setText(productBean.getGoodsName());

        double posPrice = productBean.getPosActivityPrice();
        double activityPrice = productBean.getActivityPrice();
        double originPrice = productBean.getOriginPrice();
        // Two fixed decimals, e.g. 12.5 becomes "12.50". The market price first shows the pos
        // price; the not-started branch below overwrites it with the activity price.
        DecimalFormat df = new DecimalFormat("0.00");
        String posPriceStr = df.format(posPrice);
        String activityPriceStr = df.format(activityPrice);
        String originPriceStr = df.format(originPrice);
        viewHolder.tx_product_market_price.setText("¥" + posPriceStr);//现价
        viewHolder.tx_product_old_price.setText("¥" + originPriceStr);//原价

        //当前时间与活动起止时间
        long timeNew = new Date().getTime();
        // Both times are parsed from "yyyy-MM-dd HH:mm:ss" strings into epoch milliseconds, to be
        // compared with timeNew.
        long buyStartTime = DateTimeUtil.stringToLong(productBean.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss");
        long buyEndTime = DateTimeUtil.stringToLong(productBean.getBuyEndTime(), "yyyy-MM-dd HH:mm:ss");

        // Before the start the row shows the activity price and counts down to the start. From the
        // start until before the end it shows the pos price and counts down to the end. Otherwise
        // it is shown as ended.
        if (timeNew < buyStartTime) {//敬请期待
            // Visibility is set again here and in the on-sale branch because the ended branch
            // hides this icon and holders are reused.
            viewHolder.img_pre_state.setVisibility(View.VISIBLE);
            viewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_jjks);
            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_grey_shape);
            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tx_state.setText("敬请期待");
            viewHolder.tx_state.setClickable(false);
            viewHolder.tx_product_market_price.setText("¥" + activityPriceStr);//活动价
            startPreTime(productBean, viewHolder);
        } else if (timeNew >= buyStartTime && timeNew < buyEndTime) {//已开售
            viewHolder.img_pre_state.setVisibility(View.VISIBLE);
            viewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_ysz);
            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tx_state.setText("立即购买");
            startEndTime(productBean, viewHolder);
            viewHolder.tx_product_market_price.setText("¥" + posPriceStr);//市场价
        } else {//已结束
            viewHolder.img_pre_state.setVisibility(View.GONE);
            // No timer is started here, so the countdown text stays hidden.
            viewHolder.tx_product_time.setVisibility(View.GONE);
            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape);
            viewHolder.tx_state.setText("已结束");
            viewHolder.tx_product_market_price.setText("¥" + posPriceStr);//市场价
            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
        }

        //最多限购
        if (productBean.getMemberPreOrderLimitQuantity()!= 0) {
            viewHolder.tx_product_sock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_product_sock.setVisibility(View.GONE);
        }
        viewHolder.tx_product_sock.setText("每人限购" + productBean.getMemberPreOrderLimitQuantity() + "件");

        // A new listener replaces the one from any earlier bind, so the click always opens the
        // detail screen for this row's activityId.
        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewPreProductDetailActivity.class).putExtra("activityId", productBean.getActivityId()));
            }
        });

        // This must run after the state branches because they decide the market text. Example: pos
        // 99 and origin 99 both render "¥99.00", so the struck-through price is hidden.
        if (viewHolder.tx_product_market_price.getText().toString().equals(viewHolder.tx_product_old_price.getText().toString())) {
            viewHolder.tx_product_old_price.setVisibility(View.GONE);
        } else {
            viewHolder.tx_product_old_price.setVisibility(View.VISIBLE);
        }
        // onViewRecycled reads this spu code to drop the product's stored remaining time.
        viewHolder.ll_content.setTag(productBean.getSpuCode());
    }

    /**
     * Remaining time is the stored value for the spu code if there is one, otherwise start minus
     * now. If positive, a one-second ticking timer replaces any earlier timer for that code, and
     * the holder is kept in the "敬请期待" look until the timer ends. The two branches build identical
     * timers and differ only in cancelling the previous one.
     */
    private void startPreTime(final CrvPreSaleProductItem data, final PreSaleProductViewHolder viewHolder) {

        long buyStartTime = DateTimeUtil.stringToLong(data.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss");
        long longParseLong = 0;
        // A stored value wins over the clock, so a row rebound mid-countdown resumes from the last
        // tick the previous timer reported.
        if (time.get(data.getSpuCode()) != null) {
            longParseLong = time.get(data.getSpuCode());
        } else {
            longParseLong = buyStartTime - System.currentTimeMillis();
        }
        CountDownTimer timer = null;
        // At zero or below no timer is created and the tag below becomes null.
        if (longParseLong > 0) {
            if (countDownTimerMap.get(data.getSpuCode()) != null) {//已经循环了
                // Stops the older timer for this product so two timers do not update the same
                // views.
                countDownTimerMap.get(data.getSpuCode()).cancel();
                timer = new CountDownTimer(longParseLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        time.put(data.getSpuCode(), millisUntilFinished);
                        viewHolder.tx_product_time.setVisibility(View.VISIBLE);
                        viewHolder.tx_product_time.setText("距开始:" + DateTimeUtil.formatMines(millisUntilFinished));

                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_grey_shape);
                        viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tx_state.setText("敬请期待");
                    }

                    @Override
                    public void onFinish() {
                        viewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_ysz);
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
                        viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tx_state.setText("立即购买");
                        // The same time entry is shared by the start and end countdowns. It is
                        // removed first so startEndTime computes end minus now instead of reusing
                        // the leftover pre-start value.
                        time.remove(data.getSpuCode());
                        startEndTime(data, viewHolder);
                    }
                };
                // Records the starting value and the timer before start(), so a bind that happens
                // before the first tick still finds them.
                time.put(data.getSpuCode(), longParseLong);
                countDownTimerMap.put(data.getSpuCode(), timer);
                timer.start();
            } else {//没有循环过
                timer = new CountDownTimer(longParseLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        time.put(data.getSpuCode(), millisUntilFinished);
                        viewHolder.tx_product_time.setVisibility(View.VISIBLE);
                        viewHolder.tx_product_time.setText("距开始:" + DateTimeUtil.formatMines(millisUntilFinished));
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_grey_shape);
                        viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tx_state.setText("敬请期待");
                    }

                    @Override
                    public void onFinish() {
                        viewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_ysz);
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
                        viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tx_state.setText("立即购买");
                        time.remove(data.getSpuCode());
                        startEndTime(data, viewHolder);
                    }
                };
                time.put(data.getSpuCode(), longParseLong);
                countDownTimerMap.put(data.getSpuCode(), timer);
                timer.start();
            }
        }
        // The timer, or null when none started, is kept on the view so onViewRecycled can cancel
        // it.
        viewHolder.tx_product_time.setTag(timer);
    }

    /**
     * Uses the same pattern as startPreTime, but counts down to the buy end time. Each tick shows
     * "距结束" and picks the sold-out or buy look from the item's stock. When it finishes, the row
     * switches to the ended look and the countdown is hidden.
     */
    private void startEndTime(final CrvPreSaleProductItem data, final PreSaleProductViewHolder viewHolder) {
        long buyEndTime = DateTimeUtil.stringToLong(data.getBuyEndTime(), "yyyy-MM-dd HH:mm:ss");
        long longParseLong = 0;
        if (time.get(data.getSpuCode()) != null) {
            longParseLong = time.get(data.getSpuCode());
        } else {
            longParseLong = buyEndTime - System.currentTimeMillis();
        }
        CountDownTimer timer = null;
        if (longParseLong > 0) {
            if (countDownTimerMap.get(data.getSpuCode()) != null) {//已经循环了
                countDownTimerMap.get(data.getSpuCode()).cancel();
                timer = new CountDownTimer(longParseLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        time.put(data.getSpuCode(), millisUntilFinished);
                        viewHolder.tx_product_time.setVisibility(View.VISIBLE);
                        viewHolder.tx_product_time.setText("距结束:" + DateTimeUtil.formatMines(millisUntilFinished));

                        // Stock is read from the item on every tick, so a stock of zero or less
                        // shows "已抢光" while time still remains.
                        if (data.getStock() <= 0){
                            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape);
                            viewHolder.tx_state.setText("已抢光");
                            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
                        } else  {
                            viewHolder.tx_state.setText("立即购买");
                            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // With the stored entry gone, a later bind recomputes from the clock; that
                        // bind falls into the ended branch because now is past the end time.
                        time.remove(data.getSpuCode());
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape);
                        viewHolder.tx_state.setText("已结束");
                        viewHolder.tx_product_time.setVisibility(View.GONE);
                        viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
                    }
                };
                time.put(data.getSpuCode(), longParseLong);
                countDownTimerMap.put(data.getSpuCode(), timer);
                timer.start();
            } else {//没有循环过
                timer = new CountDownTimer(longParseLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        time.put(data.getSpuCode(), millisUntilFinished);
                        viewHolder.tx_product_time.setVisibility(View.VISIBLE);
                        viewHolder.tx_product_time.setText("距结束:" + DateTimeUtil.formatMines(millisUntilFinished));

                        if (data.getStock() <= 0) {
                            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape);
                            viewHolder.tx_state.setText("已抢光");
                            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
                        } else {
                            viewHolder.tx_state.setText("立即购买");
                            viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
                        }
                    }

                    @Override
                    public void onFinish() {
                        time.remove(data.getSpuCode());
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape);
                        viewHolder.tx_state.setText("已结束");
                        viewHolder.tx_product_time.setVisibility(View.GONE);
                        viewHolder.tx_state.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
                    }
                };
                time.put(data.getSpuCode(), longParseLong);
                countDownTimerMap.put(data.getSpuCode(), timer);
                timer.start();
            }
        }
        // The timer, or null when none started, is kept on the view for cancelling on recycle.
        viewHolder.tx_product_time.setTag(timer);
    }


    @Override
    public int getItemCount() {
        // The footer adds one slot: 5 items plus a footer gives 6, and a footer with no list gives
        // 1.
        if (footView == null) {
            return list == null ? 0 : list.size();
        } else {
            return list == null ? 1 : list.size() + 1;
        }
    }


    /**
     * Holds only the footer view; ButterKnife.bind finds no annotated fields here.
     */
    public static class EndViewHolder extends RecyclerView.ViewHolder {

        public EndViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * An inner (non-static) holder whose annotated fields are filled by ButterKnife.bind through
     * the matching _ViewBinding class.
     */
    public class PreSaleProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_pre_state)
        ImageView img_pre_state;
        @BindView(R.id.tx_product_name)
        TextView tx_product_name;
        @BindView(R.id.tx_product_time)
        TextView tx_product_time;
        @BindView(R.id.tx_product_market_price)
        TextView tx_product_market_price;
        @BindView(R.id.tx_product_old_price)
        TextView tx_product_old_price;
        @BindView(R.id.tx_product_sock)
        TextView tx_product_sock;
        @BindView(R.id.rl_bt_state)
        RelativeLayout rl_bt_state;
        @BindView(R.id.tx_state)
        TextView tx_state;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        public PreSaleProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PreSaleProductViewHolder) {
            PreSaleProductViewHolder viewHolder = (PreSaleProductViewHolder) holder;
            CountDownTimer timer = (CountDownTimer)  viewHolder.tx_product_time.getTag();
            // The id is null if the row never bound an item; HashMap.remove(null) then removes
            // nothing.
            String id=(String)viewHolder.ll_content.getTag();
            if (timer != null) {
                timer.cancel();
            }
            if (time != null){
                time.remove(id);
            }
        }
    }


}
