/*
 * Lists reservation products in a RecyclerView: onCreateViewHolder inflates one row layout, the
 * holder gets its views through ButterKnife, and onBindViewHolder fills the row from the
 * ProductBean at that position and sets a click that opens a detail screen. Binding picks a points
 * layout for type 3 and a price layout otherwise. Before that it shows an activity price, and
 * whether the struck-through origin price shows depends on whether the buy window parsed by
 * convertTimeToLong has not started, is running or is over. The marketPrice field carries the
 * trimmed origin price from one bind into the comparisons that follow it.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.vondear.rxtools.RxTextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 预约商品
 */

public class PreProductItemAdapter extends RecyclerView.Adapter<PreProductItemAdapter.FlashSaleGoodsViewHolder> {

    private Context mContext;
    /**
     * Backing data, read directly by position on every bind and click; getItemCount treats null as
     * empty.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    private String mFloorId;

    private boolean isNativity = true;

    public PreProductItemAdapter(Context mContext, List<MarketIndexDataResopnse.ProductBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public PreProductItemAdapter(Context mContext, List<MarketIndexDataResopnse.ProductBean> list, boolean isNativity, String id) {
        this.mContext = mContext;
        this.list = list;
        this.isNativity = isNativity;
        this.mFloorId = id;
    }
    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root view's layout_ attributes are not turned into
        // RecyclerView LayoutParams when it is created.
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_market_home_xsms_item_layout, null);

        return new FlashSaleGoodsViewHolder(view);

    }

    /**
     * Trimmed origin price shared across binds; it is only reassigned when a row has an origin
     * price, so a row without one compares against the value left by the previous bind.
     */
    private String marketPrice = "";
    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {

        MarketIndexDataResopnse.ProductBean bean = list.get(position);
            //限时秒杀商品名
            holder.tvXsmsGoodsName.setText(bean.getName());
            // The overlay image shows when the sellable count is zero or below.
            holder.rl_mgl.setVisibility(bean.getSellableCount() <= 0 ? View.VISIBLE : View.GONE);
            //限时秒杀商品图片
            Glide.with(mContext).load(bean.getImgUrl()).transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 8))).into(holder.ivXsmsGoodsImage);
            if(!TextUtils.isEmpty(bean.getOriginPrice())){
                holder.tv_xsms_goods_price_market.setVisibility(View.VISIBLE);

                // Drops an all-zero fraction: "12.00" splits into "12" and "00" and becomes "12",
                // while "12.50" and "12" are kept as they are.
                if(bean.getOriginPrice().contains(".")){
                    String[] ss = bean.getOriginPrice().split("\\.");
                    if ("0".equals(ss[1]) || "00".equals(ss[1])){
                        marketPrice = ss[0];
                    }else {
                        marketPrice = bean.getOriginPrice();
                    }
                }else {
                    marketPrice = bean.getOriginPrice();
                }
                holder.tv_xsms_goods_price_market.setText("¥"+marketPrice);
                // setFlags replaces the paint's flags, leaving only strike-through and
                // anti-aliasing.
                holder.tv_xsms_goods_price_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }else {
                holder.tv_xsms_goods_price_market.setVisibility(View.INVISIBLE);
            }
            // With both times null nothing here changes; if only one is null, convertTimeToLong
            // returns 0 for it and that bound counts as already passed.
            if(bean.getBuyStartTime()==null&&bean.getBuyEndTime()==null){

            }else{
                // A time counts as ahead only when it is more than 500 ms in the future, so a
                // start 300 ms away is treated as started. An unparseable start gives 0, so the
                // check falls through to the end time.
                if(convertTimeToLong(bean.getBuyStartTime())-System.currentTimeMillis()-500>0){
                    //代表未开始
                    if(marketPrice.equals(bean.getActivityPrice())){
                        holder.tv_xsms_goods_price_market.setVisibility(View.INVISIBLE);
                    }else{
                        holder.tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                    }
                    // If the formatted price cannot be built, the plain activity price with a yuan
                    // sign is shown instead.
                    try {
                        holder.tvXsmsGoodsPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(bean.getActivityPrice())));
                    }catch (Exception e){
                        holder.tvXsmsGoodsPrice.setText("¥" + bean.getActivityPrice());
                    }
                }else if(convertTimeToLong(bean.getBuyEndTime())-System.currentTimeMillis()-500>0){
                    //代表进行中
                    if(marketPrice.equals(bean.getPosActivityPrice())){
                        holder.tv_xsms_goods_price_market.setVisibility(View.INVISIBLE);
                    }else{
                        holder.tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                    }
                    try {
                        holder.tvXsmsGoodsPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(bean.getActivityPrice())));
                    }catch (Exception e){
                        holder.tvXsmsGoodsPrice.setText("¥" + bean.getActivityPrice());
                    }
                }else{
                    //已结束
                    if(marketPrice.equals(bean.getActivityPrice())){
                        holder.tv_xsms_goods_price_market.setVisibility(View.INVISIBLE);
                    }else{
                        holder.tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                    }
                    try {
                        holder.tvXsmsGoodsPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(bean.getActivityPrice())));
                    }catch (Exception e){
                        holder.tvXsmsGoodsPrice.setText("¥" + bean.getActivityPrice());
                    }
                }
            }

            // The tag image is loaded and shown only when the product has a tag value.
            if (list.get(position).getTag() != null){
                Glide.with(mContext).load(list.get(position).getTag()).into(holder.tag);
                holder.tag.setVisibility(View.VISIBLE);
            }else {
                holder.tag.setVisibility(View.GONE);
            }

            // Type 3 rows show the points layout and hide the price layout; all other types take
            // the member-price path below.
            if (list.get(position).getType() == 3){
                //积分
                holder.price_layout.setVisibility(View.GONE);
                holder.point_layout.setVisibility(View.VISIBLE);
                // The point amount is formatted by disposFloatStr and suffixed with the points
                // label; an empty value hides it.
                if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_amount())){
                    holder.point_amount.setVisibility(View.VISIBLE);
                    holder.point_amount.setText(ToolUtils.disposFloatStr(list.get(position).getPoint_amount()) + "积分");
                }else {
                    holder.point_amount.setVisibility(View.GONE);
                }
                if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_value())){
                    // Compares the formatted string, so only a result of exactly "0" hides the
                    // pair.
                    if (ToolUtils.disposFloatStr(list.get(position).getPoint_value()).equals("0")){
                        //积分加券, 券为0时隐藏
                        holder.point_value_hint.setVisibility(View.GONE);
                        holder.point_value.setVisibility(View.GONE);
                    }else {
                        try {
                            // Falls back to the yuan sign plus the formatted value if the point
                            // price markup cannot be built.
                            holder.point_value.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(list.get(position).getPoint_value()))));
                        } catch (Exception e) {
                            holder.point_value.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getPoint_value()));
                        }
                        holder.point_value.setVisibility(View.VISIBLE);
                        holder.point_value_hint.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.point_value_hint.setVisibility(View.GONE);
                    holder.point_value.setVisibility(View.GONE);
                }
            }else {
                // For these rows, the price text and origin-price visibility set in the time
                // branches above are replaced by the member price and the check below.
                holder.price_layout.setVisibility(View.VISIBLE);
                holder.point_layout.setVisibility(View.GONE);

                //会员价
                if (list.get(position).getMemberPrice() == null) {
                    // A null member price keeps the row's space but hides the price.
                    holder.tvXsmsGoodsPrice.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvXsmsGoodsPrice.setVisibility(View.VISIBLE);
                    try {
                        holder.tvXsmsGoodsPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getMemberPrice()))));
                    } catch (Exception e) {
                        holder.tvXsmsGoodsPrice.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
                    }
                }
                // Hidden by default; only the numeric check below can make it visible again.
                holder.tv_xsms_goods_price_market.setVisibility(View.GONE);
                // Skips empty market prices and the placeholder text "暂无价格".
                if (!TextUtils.isEmpty(list.get(position).getMarketPrice()) && !"暂无价格".equals(list.get(position).getMarketPrice())) {
                    String memberPrice = list.get(position).getMemberPrice();
                    // This local shadows the marketPrice field, which is not touched on this path.
                    String marketPrice = list.get(position).getMarketPrice();
                    if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice)) {
                        // parseFloat below is reached only for values isFloatStr accepts.
                        if (ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                            // The struck-through market price shows only when both prices are
                            // numeric and the member price is strictly lower. Equal prices leave it hidden.
                            if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                                holder.tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                                RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice()))
                                        .setStrikethrough()
                                        .into(holder.tv_xsms_goods_price_market);
                            }
                        }
                    }
                }
            }

        // A new listener is set on every bind; it reads the list again with the bound position
        // when clicked, so it sees whatever item is at that index at click time.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 0 and 3 open the same detail screen with the same three extras, with type
                // 3 adding goodsType; every other type opens the reservation detail by activity
                // id.
                if (list.get(position).getType() == 0) {
                    mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class)
                            .putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup())
                            .putExtra("productId", list.get(position).getSpuCode())
                            .putExtra("shareUserId", list.get(position).getShopCode())
                    );
                } else if (list.get(position).getType() == 3) {
                    //进入商品 积分
                    mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class)
                            .putExtra("goodsType", true)
                            .putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup())
                            .putExtra("productId", list.get(position).getSpuCode())
                            .putExtra("shareUserId", list.get(position).getShopCode())
                    );
                } else {
                    Intent intent = new Intent(mContext, NewPreProductDetailActivity.class);
                    intent.putExtra("activityId", list.get(position).getActivityId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone to epoch milliseconds; null
     * or malformed input is caught and yields 0, which the callers read as a time already passed.
     */
    public Long convertTimeToLong(String timeStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(timeStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0l;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_xsms_goods_image)
        ImageView ivXsmsGoodsImage;
        @BindView(R.id.tv_xsms_goods_price)
        TextView tvXsmsGoodsPrice;
        @BindView(R.id.tv_xsms_goods_price_market)
        TextView tv_xsms_goods_price_market;
        @BindView(R.id.tv_xsms_goods_name)
        TextView tvXsmsGoodsName;
        @BindView(R.id.tv_xsms_time)
        TextView tv_xsms_time;
        @BindView(R.id.tv_xsms_goods_now)
        TextView tvXsmsGoodsNow;
        @BindView(R.id.tv_xsms_goods_follow)
        TextView tvXsmsGoodsFollow;
        @BindView(R.id.tx_limt)
        TextView tx_limt;

        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        @BindView(R.id.rl_mgl)
        ImageView rl_mgl;

        @BindView(R.id.tag)
        ImageView tag;
        @BindView(R.id.price_layout)
        RelativeLayout price_layout;
        @BindView(R.id.point_layout)
        LinearLayout point_layout;
        @BindView(R.id.point_amount)
        TextView point_amount;
        @BindView(R.id.point_value)
        TextView point_value;
        @BindView(R.id.point_value_hint)
        TextView point_value_hint;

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
