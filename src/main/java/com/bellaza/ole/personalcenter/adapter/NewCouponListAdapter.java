/*
 * Binds voucher items into coupon card rows of a RecyclerView: amount, title, expiry, an optional
 * header image scaled to its aspect ratio, a barcode generated from the code number, and status
 * badges chosen by the adapter-wide type string. Rows are replaced with setAllItem or appended
 * with addAllItem. Each bind records its item in holder.boundItem, so late Glide callbacks and
 * countdown ticks can tell that the row was reused for another item and do nothing. Countdown
 * timers are kept in timeMap by card number, and release cancels them all. Detail expand and
 * collapse requests go to OnCouponCallback, and cancel clicks go to cancleClick.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewCouponListAdapter extends RecyclerView.Adapter<NewCouponListAdapter.DiscountViewHolder> {

    /**
     * Starts empty; the three-argument constructor stores the caller's list reference, so later
     * setAllItem and addAllItem calls change that same list.
     */
    private List<CouponResponseData.VoucherList> dataList = new ArrayList<>();
    private Context                              mContext;
    private ExecutorService                      cachedThreadPool   = Executors.newCachedThreadPool();
    private String                               type;
    /**
     * Running countdown timers keyed by card number, so a rebind of the same card cancels its
     * earlier timer before starting a new one. release sets this to null, and onBindViewHolder
     * creates it again when needed.
     */
    private Map<Object, CountDownTimer>          timeMap            = new HashMap<>();
    private final int                            LOAD_IMAGE_SUCCESS = 17;
    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter. A
     * LOAD_IMAGE_SUCCESS message carries the target ImageView in obj and a file path under
     * "param0", and the handler loads that file into the view.
     */
    private Handler handler            = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_IMAGE_SUCCESS) {
                ImageView imageView = (ImageView) msg.obj;
                String    s         = msg.getData().getString("param0");
                LoadImageUtil.getInstance().loadImageFromLocal(new File(s), imageView);
            }
        }
    };
    private OnItemClickListener cancleClick;
    private OnCouponCallback mOnCouponCallback;

    public void setCancleClick(OnItemClickListener onItemClickListener) {
        this.cancleClick = onItemClickListener;
    }

    public NewCouponListAdapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    public NewCouponListAdapter(Context context, List<CouponResponseData.VoucherList> list, String type) {
        this.mContext = context;
        dataList = (list == null ? new ArrayList<CouponResponseData.VoucherList>() : list);
        this.type = type;
    }

    /**
     * Copies the incoming list before clearing dataList, so passing dataList itself does not empty
     * it before the add. A null list makes the ArrayList constructor throw.
     */
    public void setAllItem(List list) {
        List items = new ArrayList(list);
        dataList.clear();
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without copying and refreshes every row, not only the new range.
     */
    public void addAllItem(List list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscountViewHolder holder, final int position) {
        final CouponResponseData.VoucherList voucherList = dataList.get(position);
        // Set before any async work starts, so the Glide target and the countdown ticks can
        // compare against it after the holder is reused.
        holder.boundItem = voucherList;
        holder.tvPrice.setText(voucherList.getAmount());        //金额
        holder.tvTitle.setText(voucherList.getOuterName());     //类型/品牌商家
        holder.tvData.setText("有效期：" + voucherList.getEffectedEnd());    //有效期至
        if (TextUtils.isEmpty(voucherList.getImgUrl())) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // The first Glide load only measures the bitmap, so the view height can be set from
            // the image's aspect ratio before the second load at the end of the callback fills the
            // view.
            Glide.with(mContext).load(voucherList.getImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The holder was rebound to another voucher while this image loaded, so this
                    // bitmap must not resize the row.
                    if (holder.boundItem != voucherList) {
                        return;
                    }
                    int        h      = resource.getHeight();
                    int        w      = resource.getWidth();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    // Integer math: on a 1080 px wide screen at density 3, 58 dp is 174 px, so the
                    // width is 906. A 600×200 image then gets 906*200/600 = 302 px height.
                    params.height = (BaseApplication.getDeviceWidth() - dip2px(mContext, 58)) * h / w;
                    params.setMargins(DisplayUtil.dip2px(mContext, 9), DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext,
                            9),
                            DisplayUtil.dip2px(mContext, 10));
                    holder.imageView.setLayoutParams(params);
                    Glide.with(mContext).load(voucherList.getImgUrl()).asBitmap().into(holder.imageView);
                }
            });

        }
        //条形码宽度为去掉边距后屏宽的4/5
        LinearLayout.LayoutParams layoutParams       = (LinearLayout.LayoutParams) holder.ivBarCode.getLayoutParams();
        // At width 1080 px and density 3 this is 1080-60 = 1020, giving a barcode of 816×163 px,
        // because the height is one fifth of the width.
        int                       deviceWidth        = BaseApplication.getDeviceWidth() - (int) (BaseApplication.getInstance()
                .getResources()
                .getDisplayMetrics().density * 20);
        layoutParams.width = deviceWidth * 4 / 5;
        layoutParams.height = layoutParams.width / 5;
        holder.ivBarCode.setLayoutParams(layoutParams);
        // Encoded on the binding thread at every bind; a null result clears the image view.
        Bitmap bitmap = QRCodeEncoder.syncEncodeBarcode(voucherList.getCodeNo(),
                layoutParams.width, layoutParams.height, 0);
        if (bitmap != null) {
            holder.ivBarCode.setImageBitmap(bitmap);
        } else {
            holder.ivBarCode.setImageBitmap(null);
        }
        holder.tvBarCode.setText(voucherList.getHiddenCardNumber());                        //编码
        //无描述时显示使用规则说明
        holder.tvDesc.setText(TextUtils.isEmpty(dataList.get(position).getDesc()) ? dataList.get(position).getRuleRemarkDes() : dataList
                .get(position).getDesc());

        //点击显示详情
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row never toggles itself. Only adapter type "0" with a callback set reacts,
                // and the panel's current visibility decides whether close or unfold is requested.
                if ("0".equals(type) && mOnCouponCallback != null) {
                    if (holder.llPreview.getVisibility() == View.VISIBLE) {
                        mOnCouponCallback.onDetailClose(voucherList);
                    } else {
                        mOnCouponCallback.onDetailUnfold(voucherList);
                    }
                }
            }
        });

        // The panel follows only the model flag, so it changes after the item's isDetailUnfold
        // changes and the row is bound again.
        holder.llPreview.setVisibility(voucherList.isDetailUnfold() ? View.VISIBLE : View.GONE);

        // isLYFirst is checked first, so an item with both flags gets the first label.
        if (dataList.get(position).isLYFirst()) {
            holder.names.setVisibility(View.VISIBLE);
            holder.names.setText("品牌商家");
        } else if (dataList.get(position).isZYFirst()) {
            holder.names.setVisibility(View.VISIBLE);
            holder.names.setText("Olé自营");
        } else {
            holder.names.setVisibility(View.GONE);
        }

        // Every branch sets each badge view's visibility explicitly, because a reused holder keeps
        // whatever the previous item showed.
        if ("0".equals(type)) {
            if ("1".equals(dataList.get(position).getPresentStatus())) {
                holder.im_give_state.setVisibility(View.VISIBLE);
                holder.tx_gived_time.setVisibility(View.VISIBLE);
                holder.rl_cancle.setVisibility(View.VISIBLE);
                holder.tx_getted_info.setVisibility(View.GONE);
                holder.im_has_gived_state.setVisibility(View.GONE);

                // CountDownTimer takes milliseconds, so getTime() is treated as the remaining wait
                // in ms. Zero or negative starts no timer, and the text keeps its old value.
                if (dataList.get(position).getTime() > 0) {
                    // Needed after release, which leaves the map null.
                    if (timeMap == null)
                        timeMap = new HashMap<>();
                    if (timeMap.get(dataList.get(position).getCardNumber()) != null) {
                        timeMap.get(dataList.get(position).getCardNumber()).cancel();
                    }
                    CountDownTimer timer = new CountDownTimer(dataList.get(position).getTime(), 1000) {
                        @Override
                        public void onTick(long l) {
                            // A timer started for another card on this holder is not in the map
                            // under this card's number, so it stops itself on its next tick.
                            if (holder.boundItem != voucherList) {
                                cancel();
                                return;
                            }
                            holder.tx_gived_time.setText("等待领取:" + DateTimeUtil.formatMines4(l));
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                    timeMap.put(dataList.get(position).getCardNumber(), timer);
                }
            } else {
                holder.im_give_state.setVisibility(View.GONE);
                holder.tx_gived_time.setVisibility(View.GONE);
                holder.rl_cancle.setVisibility(View.GONE);
                holder.tx_getted_info.setVisibility(View.GONE);
                holder.im_has_gived_state.setVisibility(View.GONE);
                // A presentStatus other than "0", or a canPresent other than Y/N, leaves the badge
                // hidden by the reset just above.
                if ("0".equals(dataList.get(position).getPresentStatus()) && "Y".equals(dataList.get(position).getCanPresent())) {
                    holder.im_has_gived_state.setVisibility(View.VISIBLE);//可转赠三角
                    holder.im_has_gived_state.setBackgroundResource(R.mipmap.ic_kzz);
                } else if ("0".equals(dataList.get(position).getPresentStatus()) && "N".equals(dataList.get(position).getCanPresent())) {
                    holder.im_has_gived_state.setVisibility(View.VISIBLE);//不可转赠三角
                    holder.im_has_gived_state.setBackgroundResource(R.mipmap.ic_bkzz);
                }
            }
        } else if ("1".equals(type)) {
            holder.im_give_state.setVisibility(View.GONE);
            holder.tx_gived_time.setVisibility(View.GONE);
            holder.rl_cancle.setVisibility(View.GONE);
            holder.tx_getted_info.setVisibility(View.GONE);
            holder.im_has_gived_state.setVisibility(View.VISIBLE);//已转赠三角
            holder.im_has_gived_state.setBackground(mContext.getResources().getDrawable(R.mipmap.yzz));
        } else if ("2".equals(type)) {
            holder.im_give_state.setVisibility(View.GONE);
            holder.tx_gived_time.setVisibility(View.GONE);
            holder.rl_cancle.setVisibility(View.GONE);
            holder.tx_getted_info.setVisibility(View.VISIBLE);
            holder.im_has_gived_state.setVisibility(View.VISIBLE);//已领取
            holder.im_has_gived_state.setBackground(mContext.getResources().getDrawable(R.mipmap.sddj));
            // Both values go through string concatenation, so a null field shows as "null".
            holder.tx_getted_info.setText("送券:" + dataList.get(position).getPresentUserName() + "        " + dataList.get(position).getPresentTime());
        } else {
            holder.im_give_state.setVisibility(View.GONE);
            holder.tx_gived_time.setVisibility(View.GONE);
            holder.rl_cancle.setVisibility(View.GONE);
            holder.tx_getted_info.setVisibility(View.GONE);
            holder.im_has_gived_state.setVisibility(View.GONE);
        }

        // The listener captures the position from this bind and passes the item currently at that
        // index in dataList.
        holder.rl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancleClick != null) {
                    cancleClick.OnItemClick(dataList.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers a null dataList. The constructors never set one.
        return dataList == null ? 0 : dataList.size();
    }

    class DiscountViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlDetail;
        private LinearLayout   llPreview;
        private TextView       tvPrice;
        private TextView       tvTitle;
        private TextView       tvData;
        private ImageView      imageView;
        private ImageView      ivBarCode;
        private TextView       tvBarCode;
        private TextView       tvDesc;
        private TextView       tx_gived_time;
        private ImageView      im_check;
        private ImageView      im_give_state;
        private RelativeLayout rl_cancle;
        private TextView       tx_getted_info;
        private ImageView      im_has_gived_state;
        private TextView       names;
        /**
         * The item from the latest bind. Async work started by an earlier bind compares against it
         * to detect reuse.
         */
        private CouponResponseData.VoucherList boundItem;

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
            tx_getted_info = itemView.findViewById(R.id.tx_getted_info);
            im_has_gived_state = itemView.findViewById(R.id.im_has_gived_state);
            names = itemView.findViewById(R.id.names);
        }
    }

    /**
     * Builds a one-dimensional code bitmap for cardNumber and saves it to imgFile. It then posts
     * LOAD_IMAGE_SUCCESS with the view and file path, so the handler shows the file on its own
     * thread and no view is touched from the worker thread.
     */
    class LoadPicRunnable implements Runnable {
        private String     cardNumber;
        private ImageView  imageView;
        private File imgFile;

        public LoadPicRunnable(String cardNumber, ImageView imageView, File file) {
            this.cardNumber = cardNumber;
            this.imageView = imageView;
            this.imgFile = file;
        }

        @Override
        public void run() {
            ImageUtils.saveBitmap(ImageUtils.createOneDCode(cardNumber, dip2px(mContext, imageView.getWidth()), dip2px(mContext, imageView
                    .getHeight())), imgFile.getAbsolutePath());
            Message message = handler.obtainMessage(LOAD_IMAGE_SUCCESS);
            message.obj = imageView;
            Bundle data = new Bundle();
            data.putString("param0", imgFile.getAbsolutePath());
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    /**
     * Rounds half up: 58 dp at density 2.75 is 159.5 + 0.5 = 160 px.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Cancels every running countdown and drops the map. A later bind with a countdown creates a
     * new map.
     */
    public void release() {
        for (Map.Entry<Object, CountDownTimer> entry : timeMap.entrySet()) {
            entry.getValue().cancel();
        }
        timeMap = null;
    }
    /**
     * The adapter only reads isDetailUnfold, so the detail panel changes when the receiver updates
     * that flag and the row is bound again.
     */
    public interface OnCouponCallback {
        void onDetailUnfold(CouponResponseData.VoucherList datas);

        void onDetailClose(CouponResponseData.VoucherList datas);
    }

    public void setOnCouponCallback(OnCouponCallback onCouponCallback) {
        this.mOnCouponCallback = onCouponCallback;
    }

}
