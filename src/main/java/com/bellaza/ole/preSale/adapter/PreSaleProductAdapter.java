/*
 * Lists pre-sale products in a RecyclerView and runs a per-product countdown on each row, keyed by
 * product id. Binding compares the device clock with the item's deposit begin and end times:
 * before the start a row counts down to the begin, once started it counts down to the end, and
 * otherwise it shows the sold-out look. Running timers sit in countDownTimerMap and their last
 * remaining milliseconds in time, so a row bound again resumes from the stored remainder instead
 * of the clock. Because holders are recycled, timer callbacks check the holder's tag against their
 * product id before touching its views.
 */
package com.bellaza.ole.preSale.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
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
import com.bellaza.ole.R;
import com.bellaza.ole.preSale.model.PreSaleProductRuleItem;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.sdk.utils.DateTimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreSaleProductAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Null until setList; it is the caller's list object itself, not a copy.
     */
    private List<PreSaleProductRuleItem> list;
    /**
     * Remaining milliseconds per product id, written on each tick and removed when a countdown
     * finishes; an entry here is used in place of the clock by startPreTime and startEndTime.
     */
    private Map<String, Long> time = new HashMap<>();
    /**
     * At most one timer per product id: starting a new countdown cancels the stored one and
     * replaces it.
     */
    private Map<String, CountDownTimer> countDownTimerMap = new HashMap<>();

    public PreSaleProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and stops the old list's countdowns. addList needs setList to
     * have run first, because list starts as null.
     */
    public void setList(List<PreSaleProductRuleItem> list) {
        this.list = list;
        // Timers of the old list are stopped so they no longer write remainders or views for
        // products that may not be listed any more.
        cancelAllTimers();
        notifyDataSetChanged();
    }

    /**
     * Stops every countdown and forgets the remainders, so a row bound later counts from the clock.
     */
    public void cancelAllTimers() {
        for (CountDownTimer timer : countDownTimerMap.values()) {
            timer.cancel();
        }
        countDownTimerMap.clear();
        time.clear();
    }

    public void addList(List<PreSaleProductRuleItem> list) {
        // Appending keeps running timers and stored remainders, unlike setList.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's XML layout params are
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.list_pre_sale_item_layout, parent, false);
        return new PreSaleProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreSaleProductViewHolder) {
            PreSaleProductViewHolder preSaleProductViewHolder = (PreSaleProductViewHolder) holder;
            // Set on every bind because the holder is recycled; setFlags replaces all earlier
            // paint flags with these two.
            preSaleProductViewHolder.tx_product_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            if (list.get(position) != null) {
                PreSaleProductRuleItem preSaleProductRuleItem = list.get(position);
                // Only the first entry of the item's items is shown; an empty items list throws
                // here.
                PreSaleProductRuleItem.ItemsBean itemsBean = preSaleProductRuleItem.getItems().get(0);
                Glide.with(context).load(itemsBean.getImgUrl()).into(preSaleProductViewHolder.img_product);
                preSaleProductViewHolder.tx_product_name.setText(itemsBean.getName());
                preSaleProductViewHolder.tx_product_market_price.setText("¥" + preSaleProductRuleItem.getTotalPrice());
                preSaleProductViewHolder.tx_product_old_price.setText("¥" + itemsBean.getMemberPrice());   //原门店价格
                // The begin and end values are compared directly with this epoch-millisecond
                // clock, so they must be on the same scale.
                Long id = new Date().getTime();   //设备时间
                Long begintime = Long.valueOf(preSaleProductRuleItem.getDepositBeginLongTime());  //开始时间
                Long endtime = Long.valueOf(preSaleProductRuleItem.getDepositEndLongTime());    //结束时间

                // Not started: e.g. clock 1,000 and begin 61,000 gives a 60,000 ms countdown
                // labelled 距开始.
                if (id < begintime) {
                    preSaleProductViewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_jjks);
                    preSaleProductViewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape); //更改按钮背景
                    preSaleProductViewHolder.tx_state.setText("立即购买");
                    preSaleProductViewHolder.tx_state.setClickable(false);
                    preSaleProductViewHolder.img_pre_state.setVisibility(View.VISIBLE);
                    preSaleProductViewHolder.tx_product_time.setVisibility(View.VISIBLE);
                    startPreTime(preSaleProductRuleItem, preSaleProductViewHolder);
                } else if (id > begintime && begintime < endtime) {
                    preSaleProductViewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_ysz);
                    preSaleProductViewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape); //更改按钮背景
                    preSaleProductViewHolder.tx_state.setText("立即购买");
                    preSaleProductViewHolder.img_pre_state.setVisibility(View.VISIBLE);
                    preSaleProductViewHolder.tx_product_time.setVisibility(View.VISIBLE);
                    startEndTime(preSaleProductRuleItem, preSaleProductViewHolder);
                } else {
                    preSaleProductViewHolder.img_pre_state.setVisibility(View.GONE);
                    preSaleProductViewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape); //更改按钮背景
                    preSaleProductViewHolder.tx_state.setText("已抢光");
                    preSaleProductViewHolder.rl_bt_state.setClickable(false);

                }

                // Hides the per-person limit when it is empty or 0; a non-empty value must parse
                // as an integer, or Integer.valueOf throws NumberFormatException.
                if (TextUtils.isEmpty(preSaleProductRuleItem.getMaxNumber()) || Integer.valueOf(preSaleProductRuleItem.getMaxNumber()) == 0) {
                    preSaleProductViewHolder.tx_product_sock.setVisibility(View.GONE);
                } else {
                    preSaleProductViewHolder.tx_product_sock.setVisibility(View.VISIBLE);
                }

                preSaleProductViewHolder.tx_product_sock.setText("每人限购" + preSaleProductRuleItem.getMaxNumber() + "件");
                preSaleProductViewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemsBean is the first item captured at bind time, so the detail page
                        // opens with that item's id.
                        context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productId", itemsBean.getId()));
                    }
                });
                // This tag ties the holder to the product for isShowing; once the holder is bound
                // to another product, timers of the old product stop writing to it.
                preSaleProductViewHolder.tx_product_time.setTag(preSaleProductRuleItem.getProductId());
            }
        }
    }

    /**
     * Counts down to the deposit begin for one product, then switches the row to the running look
     * and chains into startEndTime. The duration is the stored remainder when there is one,
     * otherwise begin minus now, e.g. begin 90,000 at clock 30,000 gives 60,000 ms with ticks
     * every second.
     */
    private void startPreTime(final PreSaleProductRuleItem data, final PreSaleProductViewHolder viewHolder) {
        long milles = 0L;
        if (time.get(data.getProductId()) != null) {
            milles = time.get(data.getProductId());
        } else {
            milles = Long.valueOf(data.getDepositBeginLongTime()) - System.currentTimeMillis();
        }
        final long ldata = milles;
        final long endTime = Long.valueOf(data.getDepositBeginLongTime());
        // A begin value of 0 or less starts no timer at all.
        if (endTime > 0) {
            // An existing timer for this product, possibly still tied to another holder, is
            // cancelled before its replacement so only one timer per product writes remainders.
            if (countDownTimerMap.get(data.getProductId()) != null) {
                countDownTimerMap.get(data.getProductId()).cancel();
                CountDownTimer countDownTimer = new CountDownTimer(ldata, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Each tick saves the remainder even when the holder shows something else,
                        // so the product resumes at the right value when shown again.
                        time.put(data.getProductId(), l);
                        if (isShowing(data, viewHolder)) {
                            viewHolder.tx_product_time.setText("距开始:" + DateTimeUtil.formatMines(l));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // If the holder now shows another product, only the remainder is dropped;
                        // the next bind then takes the started branch and begins the end countdown
                        // there.
                        if (!isShowing(data, viewHolder)) {
                            time.remove(data.getProductId());
                            return;
                        }
                        viewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_ysz);
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
                        viewHolder.tx_state.setText("立即购买");

                        // The begin remainder is removed before chaining; otherwise startEndTime
                        // would read it as the time left until the end.
                        time.remove(data.getProductId());
                        startEndTime(data, viewHolder);
                    }
                };
                countDownTimerMap.put(data.getProductId(), countDownTimer);
                countDownTimer.start();
            } else {
                // First timer for this product: its duration is stored before starting, so a
                // remainder exists even before the first tick.
                time.put(data.getProductId(), ldata);
                CountDownTimer countDownTimer = new CountDownTimer(time.get(data.getProductId()), 1000) {
                    @Override
                    public void onTick(long l) {
                        time.put(data.getProductId(), l);
                        if (isShowing(data, viewHolder)) {
                            viewHolder.tx_product_time.setText("距开始:" + DateTimeUtil.formatMines(l));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isShowing(data, viewHolder)) {
                            time.remove(data.getProductId());
                            return;
                        }
                        viewHolder.img_pre_state.setBackgroundResource(R.mipmap.icon_pre_sale_ysz);
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_one_shape);
                        viewHolder.tx_state.setText("立即购买");

                        time.remove(data.getProductId());
                        startEndTime(data, viewHolder);
                    }
                };
                countDownTimerMap.put(data.getProductId(), countDownTimer);
                countDownTimer.start();
            }

        }
    }

    /**
     * Counts down to the deposit end the same way startPreTime counts to the begin: stored
     * remainder first, otherwise end minus now, with one timer per product id and nothing started
     * when the end value is 0 or less.
     */
    private void startEndTime(final PreSaleProductRuleItem data, final PreSaleProductViewHolder viewHolder) {
        long milles = 0L;
        if (time.get(data.getProductId()) != null) {
            milles = time.get(data.getProductId());
        } else {
            milles = Long.valueOf(data.getDepositEndLongTime()) - System.currentTimeMillis();
        }
        final long ldata = milles;
        final long endTime = Long.valueOf(data.getDepositEndLongTime());
        if (endTime > 0) {
            if (countDownTimerMap.get(data.getProductId()) != null) {
                countDownTimerMap.get(data.getProductId()).cancel();
                CountDownTimer countDownTimer = new CountDownTimer(ldata, 1000) {
                    @Override
                    public void onTick(long l) {
                        // While getLessAmount is above 0 the remainder is saved and shown as 距结束;
                        // at 0 or less nothing is saved and each tick reapplies the sold-out look
                        // while the timer keeps running to its end.
                        if (data.getLessAmount() > 0) {
                            time.put(data.getProductId(), l);
                            if (isShowing(data, viewHolder)) {
                                viewHolder.tx_product_time.setText("距结束:" + DateTimeUtil.formatMines(l));
                            }
                        } else if (isShowing(data, viewHolder)) {
                            viewHolder.img_pre_state.setVisibility(View.GONE);
                            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape); //更改按钮背景
                            viewHolder.tx_state.setText("已抢光");
                            viewHolder.rl_bt_state.setClickable(false);
                            viewHolder.tx_product_time.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFinish() {
                        // The remainder is removed whether or not the holder still shows this
                        // product, so a later bind computes from the clock again.
                        time.remove(data.getProductId());
                        if (!isShowing(data, viewHolder)) {
                            return;
                        }
                        viewHolder.img_pre_state.setVisibility(View.GONE);
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape); //更改按钮背景
                        viewHolder.tx_state.setText("已抢光");
                        viewHolder.rl_bt_state.setClickable(false);
                        viewHolder.tx_product_time.setVisibility(View.GONE);
                    }
                };
                countDownTimerMap.put(data.getProductId(), countDownTimer);
                countDownTimer.start();
            } else {
                // As in startPreTime, the first timer records its duration before it starts.
                time.put(data.getProductId(), ldata);
                CountDownTimer countDownTimer = new CountDownTimer(time.get(data.getProductId()), 1000) {
                    @Override
                    public void onTick(long l) {
                        if (data.getLessAmount() > 0) {
                            time.put(data.getProductId(), l);
                            if (isShowing(data, viewHolder)) {
                                viewHolder.tx_product_time.setText("距结束:" + DateTimeUtil.formatMines(l));
                            }
                        } else if (isShowing(data, viewHolder)) {
                            viewHolder.img_pre_state.setVisibility(View.GONE);
                            viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape); //更改按钮背景
                            viewHolder.tx_state.setText("已抢光");
                            viewHolder.rl_bt_state.setClickable(false);
                            viewHolder.tx_product_time.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        time.remove(data.getProductId());
                        if (!isShowing(data, viewHolder)) {
                            return;
                        }
                        viewHolder.img_pre_state.setVisibility(View.GONE);
                        viewHolder.rl_bt_state.setBackgroundResource(R.drawable.pre_sale_state_twp_shape); //更改按钮背景
                        viewHolder.tx_state.setText("已抢光");
                        viewHolder.rl_bt_state.setClickable(false);
                        viewHolder.tx_product_time.setVisibility(View.GONE);
                    }
                };
                countDownTimerMap.put(data.getProductId(), countDownTimer);
                countDownTimer.start();
            }

        }
    }

    /**
     * A holder belongs to a product only while its time view's tag equals that product id, as set
     * in onBindViewHolder; an untagged holder matches no product.
     */
    private boolean isShowing(PreSaleProductRuleItem data, PreSaleProductViewHolder viewHolder) {
        Object tag = viewHolder.tx_product_time.getTag();
        return tag != null && tag.equals(data.getProductId());
    }

    @Override
    public int getItemCount() {
        // A null list, before setList has run, counts as empty.
        return list == null ? 0 : list.size();
    }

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

        public PreSaleProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
