/*
 * Shows coupons as RecyclerView cards, each with a bar code, a masked code number, a validity
 * range, joined caption lines, a price or discount, and a detail panel that can be folded. Rows
 * are loaded with setAllItem or addAllItem, and updateDetail and updateCpIdDynamic later patch one
 * row. Each card's fold state, detail info and dynamic code are stored on its ConpusDataBean, so
 * every rebind restores them. When type is 0, tapping rlDetail reports the change through
 * OnCouponCallback, flips the bean's close state and rebinds the whole list. Any other type shows
 * dimmed cards that cannot be toggled.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.ClipboardManager;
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
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.ConpusDataBean;
import com.bellaza.ole.personalcenter.model.CouponDetailInfo;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CanUseCouponListAdapter extends RecyclerView.Adapter<CanUseCouponListAdapter.DiscountViewHolder>{

    private Context mContext;
    /**
     * Starts as an empty list so the two-argument constructor can append to it; the three-argument
     * constructor replaces it with the caller's list object itself.
     */
    private List<ConpusDataBean> dataList = new ArrayList<>();
    /**
     * Timers are only ever cancelled, in release.
     */
    private Map<Object, CountDownTimer> timeMap = new HashMap<>();
    /**
     * Built with no Looper, so it runs on the looper of the thread that creates the adapter.
     * Message 17 carries the target ImageView in obj and a file path under "param0", and loads
     * that image file into the view.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 17) {
                ImageView imv = (ImageView) msg.obj;
                String path = msg.getData().getString("param0");
                LoadImageUtil.getInstance().loadImageFromLocal(new File(path),imv);
            }
        }
    };
    private OnCouponCallback mOnCouponCallback;
    private OnItemClickListener cancleClick;
    /**
     * 0 marks usable cards that can be toggled and use the gold price colour; any other value dims
     * the card.
     */
    private int type;

    public CanUseCouponListAdapter(Context mContext,int type){
        this.mContext = mContext;
        this.type = type;
    }

    public void setCancleClick(OnItemClickListener cancleClick) {
        this.cancleClick = cancleClick;
    }

    /**
     * type keeps its default of 0 here, so cards built this way behave as usable cards.
     */
    public CanUseCouponListAdapter(Context context, List<ConpusDataBean> list, String payType) {
        mContext = context;
        if (list == null) {
            list = new ArrayList<>();
        }
        dataList = list;
    }

    /**
     * If lt is the same list object as dataList, clearing first leaves nothing to copy back.
     */
    public void setAllItem(List lt) {
        dataList.clear();
        dataList.addAll(lt);
        notifyDataSetChanged();
    }
    
    public void addAllItem(List lt) {
        dataList.addAll(lt);
        notifyDataSetChanged();
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_can_use_coupon,parent,false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscountViewHolder viewHolder, final int position) {
        // The fields used below must be non-null, since getBeginTime, getEndTime and getCpId are
        // dereferenced without checks.
        final ConpusDataBean conpusDataBean = dataList.get(position);

        //最上面的价格标题内容
        viewHolder.tvTitle.setText(conpusDataBean.getCouponTopic());
        viewHolder.tvName.setText(conpusDataBean.getCouponTypeName());
        //过期时间日期
        viewHolder.tvData.setText("有效期：" + conpusDataBean.getBeginTime().replaceAll("-", ".") + "-" +
                conpusDataBean.getEndTime().replaceAll("-", "."));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ivBarCode.getLayoutParams();

        // The bar code takes four fifths of the screen width less 20dp, at a 5:1 ratio; for
        // example 1080px at density 3 gives (1080 - 60) * 4 / 5 = 816 wide and 816 / 5 = 163 high,
        // using integer division.
        layoutParams.width = (BaseApplication.getDeviceWidth() - (int)(BaseApplication.getInstance().getResources().getDisplayMetrics().density * 20)) * 4/5;
        layoutParams.height = layoutParams.width/5;

        viewHolder.ivBarCode.setLayoutParams(layoutParams);

        final String codeNo = conpusDataBean.getCpId();

        // A dynamic code, once updateCpIdDynamic has set one, replaces cpId in the bar code; the
        // image is only replaced when encoding returns a bitmap.
        Bitmap centerBitmap = QRCodeEncoder.syncEncodeBarcode(TextUtils.isEmpty(conpusDataBean.getDynamicCode()) ? codeNo : conpusDataBean.getDynamicCode(), layoutParams.width, layoutParams.height, 0);

        if (centerBitmap != null) {
            viewHolder.ivBarCode.setImageBitmap(centerBitmap);
        }

        String showNo = "";
        // Codes longer than 8 characters get six middle characters masked. For 12 characters
        // firstIndex is 6, giving chars 0-2 + "******" + chars 9-11; for 9 characters it gives
        // char 0 + "******" + chars 7-8. Shorter codes are shown whole.
        if(codeNo.length()>8){
            int firstIndex = codeNo.length()/2;
            showNo = codeNo.substring(0,firstIndex-3) + "******" +  codeNo.substring(firstIndex + 3,codeNo.length());
        }
        Log.d(codeNo+"---"+showNo);
        viewHolder.tvBarCode.setText(TextUtils.isEmpty(showNo) ? conpusDataBean.getCpId() : showNo);

        viewHolder.tvDesc.setText(dataList.get(position).getTargetArea());


        viewHolder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the bean before its close state flips, and it is told which
                // way the panel is moving from the panel's current visibility.
                if(type == 0&&mOnCouponCallback != null) {
                    if(viewHolder.llPreview.getVisibility() == View.VISIBLE) {
                        mOnCouponCallback.onDetailClose(conpusDataBean, position);
                        conpusDataBean.setCloseState(true);
                    }else {
                        mOnCouponCallback.onDetailUnfold(conpusDataBean, position);
                        conpusDataBean.setCloseState(false);
                    }
                    // A full rebind is needed so that the setVisibility call below applies the
                    // flipped close state.
                    notifyDataSetChanged();
                }
            }
        });

        // Runs on every bind, so a recycled holder always follows the bean and not the previous
        // row.
        viewHolder.llPreview.setVisibility(conpusDataBean.isCloseState()?View.GONE:View.VISIBLE);
        viewHolder.tx_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the static cpId, not the dynamic code, even when the bar code shows the
                // dynamic one.
                copy(codeNo);
            }
        });

        // Joins the non-empty captions with newlines. Only the last caption adds no newline, so
        // "A" in caption and "B" in caption2 give "A\nB\n".
        StringBuilder captionSb = new StringBuilder();
        if(!TextUtils.isEmpty(dataList.get(position).getCaption())){
            captionSb.append(dataList.get(position).getCaption()+"\n");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getCaption1())){
            captionSb.append(dataList.get(position).getCaption1()+"\n");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getCaption2())){
            captionSb.append(dataList.get(position).getCaption2()+"\n");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getCaption3())){
            captionSb.append(dataList.get(position).getCaption3()+"\n");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getCaption4())){
            captionSb.append(dataList.get(position).getCaption4()+"\n");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getCaption5())){
            captionSb.append(dataList.get(position).getCaption5());
        }

        String caption = captionSb.toString();

        // With no captions at all the description row is hidden.
        if(StringUtils.isEmpty(caption)){
            viewHolder.tvDesc.setVisibility(View.GONE);
        } else {
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            viewHolder.tvDesc.setText(caption);
        }

        // The detail panel texts are filled only after updateDetail has attached a
        // CouponDetailInfo to this bean.
        if(conpusDataBean.getCouponDetailInfo()!=null) {
            CouponDetailInfo couponDetailInfo = conpusDataBean.getCouponDetailInfo();

            StringBuilder captionSbAll = new StringBuilder();
            if(!TextUtils.isEmpty(couponDetailInfo.getCaption())){
                captionSbAll.append(couponDetailInfo.getCaption()+"\n");
            }
            if(!TextUtils.isEmpty(couponDetailInfo.getCaption1())){
                captionSbAll.append(couponDetailInfo.getCaption1()+"\n");
            }
            if(!TextUtils.isEmpty(couponDetailInfo.getCaption2())){
                captionSbAll.append(couponDetailInfo.getCaption2()+"\n");
            }
            if(!TextUtils.isEmpty(couponDetailInfo.getCaption3())){
                captionSbAll.append(couponDetailInfo.getCaption3()+"\n");
            }
            if(!TextUtils.isEmpty(couponDetailInfo.getCaption4())){
                captionSbAll.append(couponDetailInfo.getCaption4()+"\n");
            }
            if(!TextUtils.isEmpty(couponDetailInfo.getCaption5())){
                captionSbAll.append(couponDetailInfo.getCaption5());
            }
            viewHolder.tx_coupon_name.setText(couponDetailInfo.getCouponTopic());
            viewHolder.tx_coupon_type.setText(couponDetailInfo.getCouponTypeName());
            viewHolder.tx_coupon_time.setText("使用日期"+couponDetailInfo.getBeginTime().replaceAll("-", ".") + "-" +
                    couponDetailInfo.getEndTime().replaceAll("-", "."));
        }

        // Any type other than 0 fades the whole card to half opacity and greys the price.
        if (type!=0){
            viewHolder.parent.setAlpha(0.5f);
            viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_222222));
        } else {
            viewHolder.parent.setAlpha(1);
            viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_83561C));
        }

        // The bar code block is shown only for coupons tagged as usable both online and offline;
        // any other tag, or null, hides it.
        if("线上线下通用".equals(conpusDataBean.getIssueCouponTag())){
            viewHolder.ll_barcode.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_barcode.setVisibility(View.GONE);
        }

        // dflag 0 shows cpValue as an amount with its unit. Otherwise it shows a discount of (100
        // - cpValue) / 10.0, so cpValue 20 shows 8.0 with the discount label.
        if(conpusDataBean.getDflag() == 0){
            viewHolder.tvPrice.setText(conpusDataBean.getCpValue()+"");
            viewHolder.tx_priceUnit.setVisibility(View.VISIBLE);
            viewHolder.tv_zk.setVisibility(View.GONE);
        }else{
            viewHolder.tvPrice.setText((100-conpusDataBean.getCpValue())/10.0+"");
            viewHolder.tx_priceUnit.setVisibility(View.GONE);
            viewHolder.tv_zk.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Rounds to the nearest pixel; 10dp at density 3 gives (int)(30.5) = 30.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs off the main thread: it draws a one-dimensional code for cardNumber, sizing it as the
     * view's width and height put through dip2px, then saves it to imgFile. It then posts message
     * 17 so the handler loads the saved file into imageView.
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
            Bitmap oneDCode = ImageUtils.createOneDCode(cardNumber, dip2px(mContext, imageView.getWidth()),dip2px(mContext,imageView.getHeight()));
            ImageUtils.saveBitmap(oneDCode,imgFile.getAbsolutePath());
            Message msg = handler.obtainMessage(17);
            msg.obj = imageView;
            Bundle bundle = new Bundle();
            bundle.putString("param0",imgFile.getAbsolutePath());
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Looks up every view once per inflated item_can_use_coupon layout so binding does not search
     * the tree again.
     */
    class DiscountViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlDetail;
        //预览布局
        private LinearLayout llPreview;

        private TextView tvPrice;
        private TextView tvTitle;
        private TextView tvData;
        private TextView tvName;
        private ImageView ivBarCode;
        private TextView tvBarCode;
        private TextView tvDesc;

        private TextView tx_gived_time;//赠送日期

        private ImageView im_check;//选择框

        private ImageView im_give_state;//再赠送状态

        private RelativeLayout rl_cancle;

        private TextView tx_getted_info;

        private ImageView im_has_gived_state;
        private TextView names;
        private TextView tx_copy;
        private LinearLayout parent;
        private TextView tx_coupon_name;
        private TextView tx_coupon_type;
        private TextView tx_coupon_time;
        private LinearLayout ll_barcode;
        private TextView tx_priceUnit;
        private TextView tv_zk;

        public DiscountViewHolder(View itemView) {
            super(itemView);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rlDetail);
            llPreview = (LinearLayout) itemView.findViewById(R.id.llPreview);

            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);

            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);

            tvData = (TextView) itemView.findViewById(R.id.tvDate);

            tvName = (TextView) itemView.findViewById(R.id.tvName);

            ivBarCode = (ImageView) itemView.findViewById(R.id.ivBarCode);

            tvBarCode = (TextView) itemView.findViewById(R.id.tvBarCode);

            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);

            tx_gived_time = (TextView) itemView.findViewById(R.id.tx_gived_time);

            im_check = (ImageView) itemView.findViewById(R.id.im_check);

            im_give_state = (ImageView) itemView.findViewById(R.id.im_give_state);

            rl_cancle = (RelativeLayout) itemView.findViewById(R.id.rl_cancle);

            tx_getted_info = (TextView) itemView.findViewById(R.id.tx_getted_info);

            im_has_gived_state = (ImageView) itemView.findViewById(R.id.im_has_gived_state);
            names = (TextView) itemView.findViewById(R.id.names);
            tx_copy = (TextView) itemView.findViewById(R.id.tx_copy);

            parent = (LinearLayout) itemView.findViewById(R.id.parent);
            
            tx_coupon_name = (TextView) itemView.findViewById(R.id.tx_coupon_name);
            tx_coupon_type = (TextView) itemView.findViewById(R.id.tx_coupon_type);
            tx_coupon_time = (TextView) itemView.findViewById(R.id.tx_coupon_time);
            ll_barcode = (LinearLayout) itemView.findViewById(R.id.ll_barcode);
            tx_priceUnit = (TextView) itemView.findViewById(R.id.tx_priceUnit);
            tv_zk = (TextView) itemView.findViewById(R.id.tv_zk);
        }
    }
    /**
     * Cancels every stored timer and then drops the map, so this must be the last call made on it.
     */
    public void release() {
        for (Map.Entry<Object, CountDownTimer> entry : timeMap.entrySet()) {
            CountDownTimer value = entry.getValue();
            value.cancel();
        }
        timeMap = null;
    }

    public void setOnCouponCallback(OnCouponCallback onCouponCallback) {
        mOnCouponCallback = onCouponCallback;}

    /**
     * Both methods are invoked only for type 0 cards. The position passed is the one captured when
     * the row was bound.
     */
    public interface OnCouponCallback{

        void onDetailUnfold(ConpusDataBean bean, int postion);

        void onDetailClose(ConpusDataBean bean, int postion);

    }

    private void copy(String content) {
        CopyToClipboard(mContext,content);
        Toast.makeText(mContext,"已复制到粘贴板",Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the plain-text setText of android.content.ClipboardManager, replacing whatever the
     * clipboard held.
     */
    public static void CopyToClipboard(Context context, String str) {
        ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        c.setText(str);
    }

    /**
     * postion must index an existing row; only that row is rebound, which fills its detail panel.
     */
    public void updateDetail(int postion,CouponDetailInfo couponDetailInfo){
        dataList.get(postion).setCouponDetailInfo(couponDetailInfo);
        notifyItemChanged(postion);
    }

    /**
     * Only the bar code image changes, because the masked number text still comes from cpId.
     */
    public void updateCpIdDynamic(int postion,String dynamicCode){
        Log.d("dynamicCode:" + dynamicCode);
        dataList.get(postion).setDynamicCode(dynamicCode);
        notifyItemChanged(postion);
    }
}
