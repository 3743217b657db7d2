/*
 * Binds vouchers into the item_coupon layout in two modes. In browsing mode, tapping a row
 * collapses or expands its preview, but only when type is "0". In giving mode (isGiving), tapping
 * a row with canPresent "Y" toggles its selection. Each row loads its image through Glide. It also
 * shows a barcode for the card number: the barcode is generated on a pool thread, cached as a PNG
 * in the cache directory, and handed back to the UI through the handler. Rows with presentStatus
 * "1" run a countdown. Per-row state survives view recycling through timeMap (keyed by holder),
 * endTimeMap (keyed by voucher) and collapsedSet (keyed by card number). release cancels the
 * running timers.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.CouponResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DiscountCouponListAdapter extends RecyclerView.Adapter<DiscountCouponListAdapter.DiscountViewHolder> {

    /**
     * The list passed to the constructor is stored as-is. setAllItem and addAllItem therefore
     * change the caller's list too.
     */
    private List<CouponResponseData.VoucherList> dataList;
    private List<CouponResponseData.VoucherList> selectList = new ArrayList<>();
    private Context mContext;
    /**
     * Compared with "0": only then can the preview be toggled and the give-state widgets be shown
     * for presentStatus "1".
     */
    private String type;

    /**
     * Runs LoadPicRunnable barcode jobs off the UI thread.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Switches a tap between selecting a voucher and toggling its preview. It also shows or hides
     * the check icon.
     */
    private boolean isGiving = false;
    private OnItemClickListener cancleClick;

    /**
     * Countdown timers keyed by view holder, so rebinding a holder cancels its earlier timer
     * before starting another.
     */
    private Map<Object, CountDownTimer> timeMap = new HashMap<>();

    // Countdown end times (elapsed realtime) per coupon, set on the first bind.
    private Map<Object, Long> endTimeMap = new HashMap<>();

    // Card numbers of coupons whose preview is collapsed.
    private Set<Object> collapsedSet = new HashSet<>();

    /**
     * A null data list becomes a new empty list, so binding and counting never see null.
     */
    public DiscountCouponListAdapter(Context context, List<CouponResponseData.VoucherList> data, String type) {
        this.mContext = context;
        dataList = data == null ? new ArrayList<CouponResponseData.VoucherList>() : data;
        this.type = type;
    }

    public DiscountCouponListAdapter(Context context, List<CouponResponseData.VoucherList> data, String type, boolean isGiving) {
        this.mContext = context;
        dataList = data == null ? new ArrayList<CouponResponseData.VoucherList>() : data;
        this.type = type;
        this.isGiving = isGiving;

    }

    public void setCancleClick(OnItemClickListener cancleClick) {
        this.cancleClick = cancleClick;
    }

    /**
     * Redraws every row, because the check icon and the tap behaviour both depend on this flag.
     */
    public void setGiveState(boolean isGiving){
        this.isGiving = isGiving;
        notifyDataSetChanged();
    }
    public void resetCheck() {
        selectList.clear();
        for (CouponResponseData.VoucherList data : dataList) {
            data.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void setAllItem(List data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllItem(List data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<CouponResponseData.VoucherList> getSelectList() {
        return selectList;
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscountViewHolder holder, final int position) {

        final CouponResponseData.VoucherList data = dataList.get(position);

        holder.tvPrice.setText(data.getAmount());
        holder.tvTitle.setText(data.getOuterName());
        holder.tvData.setText("有效期：" + data.getEffectedEnd());
        // The bitmap is first fetched only to read its size. The ImageView's height is then set to
        // keep the image's aspect ratio, and only after that is the image loaded into the view.
        Glide.with(mContext)
                .load(data.getImgUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int height = resource.getHeight();
                        int width = resource.getWidth();

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Available width is the device width minus 58dp, scaled by height/width
                        // using integer maths. For example, at 1080px wide with density 3, the
                        // width is 1080-174=906. A 600x300 image then gets 906*300/600=453px.
                        params.height = (BaseApplication.getDeviceWidth() - dip2px(mContext, 58)) * height / width;
                        params.setMargins(DisplayUtil.dip2px(mContext, 9), DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 9), DisplayUtil.dip2px(mContext, 10));
                        holder.imageView.setLayoutParams(params);
                        Glide.with(mContext)
                                .load(data.getImgUrl())
                                .asBitmap()
                                .into(holder.imageView);
                    }
                });

        // The cached barcode is named by card number. A file that already exists is loaded
        // straight away, and no new barcode is generated.
        File file = new File(mContext.getCacheDir(), data.getCardNumber() + ".png");
        if (!file.exists()) {
            final LoadPicRunnable loadPicRunnable = new LoadPicRunnable(data.getCardNumber(), holder.ivBarCode, file);
            // The job reaches the pool only after the view's queued post runs. This lets layout
            // happen first, so the runnable reads a measured width and height for the barcode.
            holder.ivBarCode.post(new Runnable() {
                @Override
                public void run() {
                    cachedThreadPool.execute(loadPicRunnable);
                }
            });
        } else {
            LoadImageUtil.getInstance().loadImageFromLocal(file, holder.ivBarCode);
        }

        holder.tvBarCode.setText(data.getCardNumber());
        holder.tvDesc.setText(dataList.get(position).getRuleRemarkDes());
        // The expanded state is kept per card number and mirrored into the rlDetail tag: "false"
        // collapses, and any other value shows the preview.
        String tag = collapsedSet.contains(data.getCardNumber()) ? "false" : "true";
        holder.rlDetail.setTag(tag);
        holder.llPreview.setVisibility("false".equalsIgnoreCase(tag) ? View.GONE : View.VISIBLE);
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In giving mode, only canPresent "Y" is checked here. The flag read before
                // flipping decides whether the voucher is removed from or added to selectList.
                if (isGiving) {
                    if("Y".equals(dataList.get(position).getCanPresent())){
                        if (dataList.get(position).isSelected()) {
                            selectList.remove(dataList.get(position));

                        } else {
                            selectList.add(dataList.get(position));
                        }

                        dataList.get(position).setSelected(!dataList.get(position).isSelected());
                        notifyDataSetChanged();
                    }

                } else {
                    // The tag read here is rlDetail's own tag, set during binding. For example,
                    // tag "true" hides the preview, sets the tag to "false" and adds the card
                    // number to collapsedSet.
                    if ("0".equals(type)) {
                        String tag = (String) v.getTag();
                        holder.llPreview.setVisibility("false".equalsIgnoreCase(tag) ? View.VISIBLE : View.GONE);
                        holder.rlDetail.setTag("false".equalsIgnoreCase(tag) ? "true" : "false");
                        if ("false".equalsIgnoreCase(tag)) {
                            collapsedSet.remove(data.getCardNumber());
                        } else {
                            collapsedSet.add(data.getCardNumber());
                        }
                    }
                }
            }
        });
        // Stops the countdown this holder was running for its previous row before it is bound
        // again. Otherwise two timers would write into the same tx_gived_time. After release,
        // timeMap is null, so this step is skipped.
        CountDownTimer oldTimer = timeMap == null ? null : timeMap.remove(holder);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // A presentStatus of "1" shows the give-state widgets only when type is "0". Otherwise
        // they stay hidden.
        if("1".equals(dataList.get(position).getPresentStatus())){
            if("0".equals(type)){
            holder.im_give_state.setVisibility(View.VISIBLE);
            holder.tx_gived_time.setVisibility(View.VISIBLE);
            holder.rl_cancle.setVisibility(View.VISIBLE);
            } else {
                holder.im_give_state.setVisibility(View.GONE);
                holder.tx_gived_time.setVisibility(View.GONE);
                holder.rl_cancle.setVisibility(View.GONE);
            }
            // The time is in milliseconds, since it is added to elapsedRealtime and passed to
            // CountDownTimer. A zero or negative time starts no countdown.
            if(dataList.get(position).getTime()>0) {
                if(timeMap==null){
                    timeMap = new HashMap<>();
                }
                // The end time is fixed on the first bind, so scrolling does not restart the
                // countdown. For example, with time 60000 bound at 1,000,000, the end is
                // 1,060,000, and a rebind at 1,020,000 runs a 40,000ms timer.
                Long endTime = endTimeMap.get(data);
                if (endTime == null) {
                    endTime = SystemClock.elapsedRealtime() + dataList.get(position).getTime();
                    endTimeMap.put(data, endTime);
                }
            // Ticks once a second and writes the remaining time into the holder's tx_gived_time.
            // onFinish leaves the last text in place.
            CountDownTimer countDownTimer =new CountDownTimer(endTime - SystemClock.elapsedRealtime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                            holder.tx_gived_time.setText("等待领取:" + DateTimeUtil.formatMines4(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
                timeMap.put(holder, countDownTimer);
            }

        }else {
            holder.im_give_state.setVisibility(View.GONE);
            holder.tx_gived_time.setVisibility(View.GONE);
            holder.rl_cancle.setVisibility(View.GONE);
        }
        // canPresent "N" or presentStatus "1" gives the disabled bkx icon. In giving mode this
        // also hides the give-state widgets that the status branch above may have shown.
        if ("N".equals(dataList.get(position).getCanPresent()) ||
                "1".equals(dataList.get(position).getPresentStatus())) {
            holder.im_check.setBackground(mContext.getResources().getDrawable(R.mipmap.bkx));
            if (isGiving) {
                holder.im_give_state.setVisibility(View.GONE);
                holder.tx_gived_time.setVisibility(View.GONE);
                holder.rl_cancle.setVisibility(View.GONE);
            }
        } else {
            holder.im_check.setBackground(dataList.get(position).isSelected() ?
                    mContext.getResources().getDrawable(R.mipmap.xz) : mContext.getResources().getDrawable(R.drawable.checkbox_nor));
        }
        // The check icon appears only in giving mode, whatever icon it was given.
        holder.im_check.setVisibility(isGiving ? View.VISIBLE : View.GONE);
        // Passes the bound voucher and its position to the listener set by setCancleClick. Nothing
        // happens when no listener is set.
        holder.rl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleClick != null) {
                    cancleClick.OnItemClick(dataList.get(position), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Rounds to the nearest pixel. For example, 58dp at density 2.75 gives 159.5+0.5, which
     * truncates to 160.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }

    class DiscountViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPrice;
        private TextView tvTitle;
        private TextView tvData;

        private ImageView imageView;
        private ImageView ivBarCode;
        private TextView tvBarCode;

        private RelativeLayout rlDetail;
        private LinearLayout llPreview;
        private TextView tvDesc;
        private TextView tx_gived_time;
        private ImageView im_check;
        private ImageView im_give_state;

        private RelativeLayout rl_cancle;

        public DiscountViewHolder(View itemView) {
            super(itemView);
            rlDetail = itemView.findViewById(R.id.rlDetail);
            llPreview = itemView.findViewById(R.id.llPreview);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvData = itemView.findViewById(R.id.tvDate);
            imageView = itemView.findViewById(R.id.imageView);
            ivBarCode = itemView.findViewById(R.id.ivBarCode);
            tvBarCode = itemView.findViewById(R.id.tvBarCode);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tx_gived_time = itemView.findViewById(R.id.tx_gived_time);
            im_check = itemView.findViewById(R.id.im_check);
            im_give_state = itemView.findViewById(R.id.im_give_state);
            rl_cancle = itemView.findViewById(R.id.rl_cancle);
        }
    }

    /**
     * Runs on a pool thread: it draws the one-dimensional barcode at the view's current size and
     * saves it to imgFile. It then sends message 17 carrying the view and the file path, so the
     * image is set on the handler's thread.
     */
    class LoadPicRunnable implements Runnable {

        private String cardNumber;
        private ImageView imageView;
        private File imgFile;

        public LoadPicRunnable(String cardNumber, ImageView imageView, File imgFile) {
            this.cardNumber = cardNumber;
            this.imageView = imageView;
            this.imgFile = imgFile;
        }

        @Override
        public void run() {
            Bitmap bitmap = ImageUtils.createOneDCode(cardNumber, imageView.getWidth(), imageView.getHeight());
            ImageUtils.saveBitmap(bitmap, imgFile.getAbsolutePath());
            // Message 17 is the only code the handler acts on. The view travels in obj, and the
            // path travels under the key "param0".
            Message msg = handler.obtainMessage(17);
            msg.obj = imageView;
            Bundle bundle = new Bundle();
            bundle.putString("param0", imgFile.getAbsolutePath());
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    // Shows the generated barcode file on the UI thread
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that creates the
            // adapter. The view is therefore updated there, not on the pool thread.
            if (msg.what == 17) {
                ImageView imageView = (ImageView) msg.obj;
                Bundle bundle = msg.getData();
                String path = bundle.getString("param0");
                LoadImageUtil.getInstance().loadImageFromLocal(new File(path), imageView);
            }
        }
    };

    /**
     * Cancels every running countdown and drops timeMap. A later bind that needs a timer creates a
     * new map. End times in endTimeMap are kept, so restarted timers continue from the same
     * deadlines.
     */
    public void release(){
        for (Map.Entry<Object, CountDownTimer> entry : timeMap.entrySet()) {
            entry.getValue().cancel();
        }
        timeMap =null;
    }
}
