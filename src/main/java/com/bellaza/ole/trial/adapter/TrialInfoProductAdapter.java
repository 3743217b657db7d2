/*
 * Lists the products of one trial activity in a ListView and runs one countdown shared by all
 * rows. The host hands in the product list, then the milliseconds to the activity's start and end
 * through setBeginTime and setEndTime. Each of those calls restarts a CountDownTimer whose ticks
 * lower both values and call notifyDataSetChanged, so getView redraws every row's button text from
 * the current values. Clicks on a row or its button go to the registered
 * OnProductItemClickListener, and releaseTime stops the timer.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.trial.callback.OnProductItemClickListener;
import com.bellaza.ole.trial.model.TrialProduct;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The products of one trial activity (TrialProductFragment). Each row shows the product and a
 * button text that counts down to the start, then to the end of the activity; the button reports
 * to OnProductItemClickListener.
 */
public class TrialInfoProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount treats null as an empty list.
     */
    private List<TrialProduct> productList;
    /**
     * May be null or set late; clicks are dropped while it is null.
     */
    private OnProductItemClickListener onProductItemClickListener;
    /** Milliseconds left until the activity starts and until it ends, counted down each second. */
    private long beginTime;
    private long endTime;
    private CountDownTimer countDownTimer;

    public TrialInfoProductAdapter(Context context, List<TrialProduct> productList) {
        this.context = context;
        this.productList = productList;
    }

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    /**
     * Each setter restarts the timer, so the second of the two calls replaces the timer the first
     * one started.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        startTime();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        startTime();
    }

    /** One timer for all rows: each tick takes a second off both times and redraws the rows. */
    private void startTime() {
        releaseTime();
        // The longer span sets the timer length, so it runs until both reach zero. Example: begin
        // 5000 and end 65000 give a 65-second timer; after five ticks beginTime is 0 and rows
        // switch to the time-left text, which then starts from about 60000.
        long left = Math.max(beginTime, endTime);
        // If both times are zero or negative, no timer starts and getView shows the finished
        // state.
        if (left <= 0) {
            return;
        }
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clamped at zero so a late tick cannot push a value below zero and change which
                // branch getView takes.
                beginTime = Math.max(0, beginTime - 1000);
                endTime = Math.max(0, endTime - 1000);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // Zeroing both puts every row into the finished branch of getView, even if the
                // ticks drifted.
                beginTime = 0;
                endTime = 0;
                notifyDataSetChanged();
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancels and drops the shared timer; startTime calls it first so no two timers tick at once.
     */
    public void releaseTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getCount() {
        return productList == null ? 0 : productList.size();
    }

    @Override
    public TrialProduct getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row recycling: the holder made with the view is kept as its tag and read back when the
        // view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trial_activity_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TrialProduct trialProduct = productList.get(position);
        holder.tx_trial_product_name.setText(trialProduct.getName());
        holder.tx_trial_product_count.setText("限量" + trialProduct.getSellNum() + "份");
        Glide.with(context).load(trialProduct.getProductImage()).placeholder(R.drawable.bg_default).into(holder.im_product);
        // Branch order matters: a pending start hides the end countdown, and the finished marker
        // shows only when both values are zero. im_finish is set in every branch because recycled
        // rows keep their last visibility.
        if (beginTime > 0) {
            holder.tx_into_report.setText("距离活动开始:" + DateTimeUtil.formatMines6(beginTime));
            holder.im_finish.setVisibility(View.GONE);
        } else if (endTime > 0) {
            holder.tx_into_report.setText("申请试用  剩余:" + DateTimeUtil.formatMines6(endTime));
            holder.im_finish.setVisibility(View.GONE);
        } else {
            holder.tx_into_report.setText("查看详情");
            holder.im_finish.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind, so a recycled row reports this row's product and position.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProductItemClickListener != null) {
                    onProductItemClickListener.OnButtonItemClick(trialProduct, position);
                }
            }
        };
        holder.tx_into_report.setOnClickListener(clickListener);
        // The whole row and the button share the same action.
        holder.content.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Caches the row's child views so each bind skips findViewById.
     */
    static class ViewHolder {
        View content;
        ImageView im_product;
        ImageView im_finish;
        TextView tx_trial_product_name;
        TextView tx_trial_product_count;
        TextView tx_into_report;

        ViewHolder(View itemView) {
            content = itemView.findViewById(R.id.content);
            im_product = itemView.findViewById(R.id.im_product);
            im_finish = itemView.findViewById(R.id.im_finish);
            tx_trial_product_name = itemView.findViewById(R.id.tx_trial_product_name);
            tx_trial_product_count = itemView.findViewById(R.id.tx_trial_product_count);
            tx_into_report = itemView.findViewById(R.id.tx_into_report);
        }
    }
}
