/*
 * Renders self-pickup code cards. For each entry it builds a QR bitmap with a logo from the
 * delivery code, fills the store, pickup code, date, avatar and first product's details, then
 * picks the card state by calling private show methods in several passes. Each show method sets
 * the whole overlay: mask, state containers, refresh and share buttons and description texts. The
 * last call in a bind wins, except where the invalid-code flag skips a call. Share and refresh
 * taps go to an OnOrderClickListener given through setListClickListener.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.SelfDeliveryCodeListData;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

/**
 * Rows are recycled through a ViewHolder stored in each view's tag, so every bind must reset the
 * overlay state; the three passes in getView always make at least one show call to do that.
 */
public class PickupCodeListAdapter extends BaseAdapter {
    private List<SelfDeliveryCodeListData.RETURN_DATA> mList;

    private OnOrderClickListener mListener;
    private Context mContext;

    /**
     * onShareClick gets the first product's logo URL plus the share config's order code and
     * delivery code; onLoadClick carries no data.
     */
    public interface OnOrderClickListener{
        void onShareClick(String productImgUrl, String orderCode,String deliveryCode);
        void onLoadClick();
    }

    /**
     * The list reference is kept rather than copied, so changes to it appear after
     * notifyDataSetChanged.
     */
    public PickupCodeListAdapter(Context context,List<SelfDeliveryCodeListData.RETURN_DATA> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked to bind from it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new card is inflated only when no recycled view is offered, and its views are then
        // cached in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_pick_new_code, null);
            holder = new ViewHolder();
            holder.ivCode = (ImageView) convertView.findViewById(R.id.iv_code);
            holder.ivUserHead = (ImageView) convertView.findViewById(R.id.iv_user_head);
            holder.ivGoodsImage = (ImageView) convertView.findViewById(R.id.iv_goods_image);
            holder.ivMask = (ImageView) convertView.findViewById(R.id.iv_mask);
            holder.ivState = (ImageView) convertView.findViewById(R.id.iv_state);
            holder.tvStoreName = (TextView) convertView.findViewById(R.id.tv_store_name);
            holder.tvPickTime = (TextView) convertView.findViewById(R.id.tv_pick_time);
            holder.tvPickState = (TextView) convertView.findViewById(R.id.tv_pick_state);
            holder.tvRefresh = (TextView) convertView.findViewById(R.id.tv_refresh);
            holder.tvShare = (TextView) convertView.findViewById(R.id.tv_share);
            holder.tvOrderNum = (TextView) convertView.findViewById(R.id.tv_order_num);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amounts);
            holder.tvTotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.tvStateDes = (TextView) convertView.findViewById(R.id.tv_state_des);
            holder.tvProductDesc = (TextView) convertView.findViewById(R.id.tv_product_desc);
            holder.tvTips = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.tvDeliveryDesc = (TextView) convertView.findViewById(R.id.tv_delivery_desc);
            holder.rlSateContainer = (RelativeLayout) convertView.findViewById(R.id.rl_sate_container);
            holder.llStateContainer = (LinearLayout) convertView.findViewById(R.id.ll_state_container);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SelfDeliveryCodeListData.RETURN_DATA bean = mList.get(position);
        //带logo的二维码
        Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.copy_icon);
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(bean.getOrderDeliveryCode(), BGAQRCodeUtil.dp2px(mContext, 200), Color.parseColor("#111111"), logo);



        holder.ivCode.setImageBitmap(bitmap);
        holder.tvStoreName.setText(bean.getDeliveryShopName());
        holder.tvCode.setText(bean.getPickupCode());
        // Fake bold is set on the view's paint and stays on a recycled view; it is reapplied on
        // each bind anyway.
        holder.tvStoreName.getPaint().setFakeBoldText(true);
        // Every product field on the card comes from the first element of getProducts(), so the
        // list must have at least one entry.
        holder.tvTotalPrice.setText(bean.getProducts().get(0).getTotalPrice());
        holder.tvTotalPrice.getPaint().setFakeBoldText(true);
        // The delivery date is passed as the format argument of the pick-up-date string resource;
        // the order number and total price below are formatted the same way.
        holder.tvPickTime.setText(mContext.getString(R.string.str_pick_up_date, bean.getDeliveryDate()));
        // The avatar loads with ic_tx as its placeholder; a later showPicking or showPickComplete
        // call in this bind replaces it with user_none.
        LoadImageUtil.getInstance().loadIconImage(holder.ivUserHead, bean.getIcon(),true, R.drawable.ic_tx);
        holder.tvOrderNum.setText(mContext.getString(R.string.str_pick_order_id, bean.getShareConfig().getOrderCode()));
        LoadImageUtil.getInstance().loadImage(holder.ivGoodsImage, bean.getProducts().get(0).getLogoUrl());
        holder.tvProductDesc.setText(bean.getProducts().get(0).getProductName());
        holder.tvPrice.setText(bean.getProducts().get(0).getUnitPrice());
        holder.tvTotalPrice.setText(mContext.getString(R.string.str_product_total_price, bean.getProducts().get(0).getTotalPrice()));
        holder.tvAmount.setText(bean.getProducts().get(0).getAmount() + "");
        // State is applied in three passes, each overriding the one before: the code state, then
        // the delivery state when present, then each control button in list order. Whichever show
        // method runs last decides the card, except that a lost or acquired code overlay is kept
        // by a neutral delivery state, refresh and share.
        switch (bean.getDeliveryCodeState().getState()){
            case "common": //正常状态
                showDefault(holder);
                break;
            case "lose": //失效
                showCodePastdue(holder);
                break;
            case "acquired": //已取过
                showCodeCatched(holder);
                break;
            case "finished": //已完成
                showPickComplete(holder);
                break;
            // An unknown code state is treated like "common".
            default:
                showDefault(holder);
        }

        String codeState = bean.getDeliveryCodeState().getState();
        // For example, code state "lose" with delivery code "waiting" and a single "refresh"
        // button leaves the past-due overlay from showCodePastdue in place.
        boolean codeInvalid = "lose".equals(codeState) || "acquired".equals(codeState);
        if(bean.getDeliveryState() != null){

            // When a delivery state is present, its getCode must be non-null, because equals is
            // called on it. "acquired" switches the card to picking and "finished" to complete.
            if(bean.getDeliveryState().getCode().equals("acquired")){
                showPicking(holder);
            }else if(bean.getDeliveryState().getCode().equals("finished")){
                showPickComplete(holder);
            }else if (!codeInvalid) {
                showDefault(holder);
            }
        }
        List<SelfDeliveryCodeListData.OrderControlBtns> orderControlBtns=bean.getOrderControlBtns();
        // getOrderControlBtns must be non-null. Each button state triggers one show call, so the
        // last button decides. For example, [refresh, getProduct] ends in picking. An unrecognised
        // button state calls showDefault even when the code is invalid.
        for(SelfDeliveryCodeListData.OrderControlBtns btn:orderControlBtns){
            switch (btn.getState()){
                case "refresh":
                    if (!codeInvalid) {
                        showDefault(holder);
                    }
                    break;
                case "finish":
                    showPickComplete(holder);
                    break;
                case "shareFriends":
                    if (!codeInvalid) {
                        showDefault(holder);
                    }
                    break;
                case "getProduct":
                    showPicking(holder);
                    break;
                 default:
                     showDefault(holder);
            }
        }

        // Both listeners are reassigned on every bind so a recycled card reports the entry it now
        // shows.
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onShareClick(bean.getProducts().get(0).getLogoUrl(),bean.getShareConfig().getOrderCode(),bean.getShareConfig().getOrderDeliveryCode());
                }

            }
        });

        holder.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onLoadClick();
                }
            }
        });

        return convertView;
    }

    /**
     * ivState, tvStateDes and the rlSateContainer mask area belong to the code overlay;
     * tvPickState sits in llStateContainer.
     */
    private class ViewHolder {
        private ImageView ivCode;
        private ImageView ivUserHead;
        private ImageView ivGoodsImage;
        private ImageView ivState;
        private TextView tvStoreName;
        private TextView tvPickTime;
        private TextView tvPickState;
        private TextView tvRefresh;
        private TextView tvShare;
        private TextView tvOrderNum;
        private TextView tvPrice;
        private TextView tvAmount;
        private TextView tvTotalPrice;
        private TextView tvStateDes;
        private TextView tvProductDesc;
        private TextView tvTips;
        private TextView tvDeliveryDesc;
        private RelativeLayout rlSateContainer;
        private TextView tvCode;
        private LinearLayout llStateContainer;
        private ImageView ivMask;
    }

    /**
     * 正常状态
     * @param holder
     */
    private void showDefault(ViewHolder holder) {
        holder.ivMask.setVisibility(View.INVISIBLE);
        holder.rlSateContainer.setVisibility(View.INVISIBLE);
        holder.llStateContainer.setVisibility(View.INVISIBLE);
        holder.tvRefresh.setVisibility(View.VISIBLE);
        holder.tvShare.setVisibility(View.VISIBLE);
        holder.tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * 等待取货中
     * @param holder
     */
    private void showPicking(ViewHolder holder){
        holder.ivMask.setVisibility(View.INVISIBLE);
        holder.rlSateContainer.setVisibility(View.INVISIBLE);
        holder.llStateContainer.setVisibility(View.VISIBLE);
        holder.tvRefresh.setVisibility(View.INVISIBLE);
        holder.tvShare.setVisibility(View.INVISIBLE);
        holder.ivUserHead.setImageResource(R.drawable.user_none);
        holder.tvPickState.setText(R.string.str_pick_uping);
        holder.tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * 完成取货
     * @param holder
     */
    private void showPickComplete(ViewHolder holder){
        holder.ivMask.setVisibility(View.VISIBLE);
        holder.rlSateContainer.setVisibility(View.VISIBLE);
        holder.llStateContainer.setVisibility(View.VISIBLE);
        holder.tvRefresh.setVisibility(View.INVISIBLE);
        holder.tvShare.setVisibility(View.INVISIBLE);
        holder.ivUserHead.setImageResource(R.drawable.user_none);
        holder.tvPickState.setText(R.string.str_pick_up_complete);
        holder.ivState.setImageResource(R.mipmap.ic_thwc);
        holder.tvStateDes.setText(R.string.str_pick_up_complete);
        holder.tvDeliveryDesc.setText(R.string.str_delivery_finish);
    }

    /**
     * 二维码失效
     * @param holder
     */
    private void showCodePastdue(ViewHolder holder) {
        holder.ivMask.setVisibility(View.VISIBLE);
        holder.rlSateContainer.setVisibility(View.VISIBLE);
        holder.llStateContainer.setVisibility(View.INVISIBLE);
        holder.tvRefresh.setVisibility(View.VISIBLE);
        holder.tvShare.setVisibility(View.VISIBLE);
        holder.ivState.setImageResource(R.mipmap.ic_ewmgs);
        holder.tvStateDes.setText(R.string.str_code_lose_efficacy);
        holder.tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }

    /**
     * 已取货
     * @param holder
     */
    private void showCodeCatched(ViewHolder holder) {
        holder.ivMask.setVisibility(View.VISIBLE);
        holder.rlSateContainer.setVisibility(View.VISIBLE);
        holder.llStateContainer.setVisibility(View.INVISIBLE);
        holder.tvRefresh.setVisibility(View.VISIBLE);
        holder.tvShare.setVisibility(View.VISIBLE);
        holder.ivState.setImageResource(R.mipmap.icon_xz);
        holder.tvStateDes.setText(R.string.str_code_catch);
        holder.tvDeliveryDesc.setText(R.string.str_delivery_goods_desc);
    }


    /**
     * The listener is read only at tap time, so it can be set or replaced after cards are bound;
     * with none set, taps do nothing.
     */
    public void setListClickListener(OnOrderClickListener listener){
        mListener = listener;
    }
}
