/*
 * Renders one list row per checkout group, showing its name, item count, a strip of goods
 * thumbnails, a cash and/or points total, and a settle button. The button's label, its background
 * and what a click does depend on three things: whether the group's delivery mode is
 * "FAST_DELIVERY", whether the app-wide self-pick state is "Y", and whether the group is flagged
 * overweight. Button clicks go to the listener registered through setListener, which is called on
 * either JSListener or JSZTListener. Tapping the count text opens NewGoodsListActivity with the
 * group's goods list. Rows are recycled through a ViewHolder stored as the view's tag, so each
 * bind has to reset every property that varies between rows.
 */
package com.bellaza.ole.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.CheckOutBean;
import com.bellaza.ole.pay.activity.NewGoodsListActivity;
import com.bellaza.ole.shopping.model.Buyitems;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class NewPayTypeAdapter extends BaseAdapter {

    /**
     * Stays null until setListener is called; each click handler checks it, so clicks do nothing
     * while no listener is set.
     */
    private onListener listener;
    private List<CheckOutBean.CheckOutDataList> mData;
    private Buyitems beans;
    private List<Buyitems> lists;
    private Context instance;
    /**
     * Written on each bind of a FAST_DELIVERY or other row, so it holds the value from the most
     * recently bound row rather than one value per row.
     */
    private boolean isCz =false;
    /**
     * Keeps the caller's list by reference, so later changes to that list appear once the adapter
     * is refreshed.
     */
    public NewPayTypeAdapter(Context instance,List<CheckOutBean.CheckOutDataList> datas){
        this.instance=instance;
        this.mData = datas;
    }

    /**
     * Leaves mData null, so getCount reports zero rows until data is supplied.
     */
    public NewPayTypeAdapter(Context instance){
        this.instance=instance;
    }
    @Override
    public int getCount() {
        // A null list yields an empty list view rather than an exception here.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its ID, so IDs are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only for new rows; recycled rows reuse the
        // cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(instance).inflate(R.layout.activity_new_pay_type_adapter, null);
            holder = new ViewHolder();

            holder.point_value = (TextView) convertView.findViewById(R.id.point_value);
            holder.total_title = (TextView) convertView.findViewById(R.id.total_title);
            holder.point_units_add = (TextView) convertView.findViewById(R.id.point_units_add);


            holder.name_tv = (TextView) convertView.findViewById(R.id.name);
            holder.num = (TextView) convertView.findViewById(R.id.num);
            holder.js= (Button) convertView.findViewById(R.id.js);
            holder.total= (TextView) convertView.findViewById(R.id.total);
            holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_order_goods_layouts);
            holder.lines=(ImageView) convertView.findViewById(R.id.lines);
            holder.nums= (TextView) convertView.findViewById(R.id.nums);
            holder.goods_list= (RelativeLayout) convertView.findViewById(R.id.goods_list);
            holder.fast_goods_over_weight=(TextView)convertView.findViewById(R.id.fast_goods_over_weight);
            holder.self_pick_state=(ImageView)convertView.findViewById(R.id.self_pick_state);
            holder.fast_goods_over_weight_remark=(ImageView)convertView.findViewById(R.id.fast_goods_over_weight_remark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the button to its default settle state first, because a recycled row may still
        // show the grey overweight state. The self-pick "Y" branch and the non-fast branch do not
        // set the label again.
        holder.js.setText("去结算");
        holder.js.setBackgroundResource(R.drawable.bg_910_shape);
        // Example: FAST_DELIVERY with self-pick state "N" and an overweight group gives a grey
        // "超重" button and the self_pick_state_n icon. The same group with state "Y" keeps the
        // default settle button.
        if(mData.get(position).getDelivery_mode_id().equals("FAST_DELIVERY") ){
            holder.self_pick_state.setVisibility(View.VISIBLE);
            // The self-pick state comes from the application singleton, so it is the same for
            // every row in one pass.
            if(BaseApplication.getInstance().fetchSelfPickState().equals("Y")){
                holder.self_pick_state.setBackgroundResource(R.drawable.self_pick_state);
                isCz = false;
            }else{
                if(mData.get(position).isFast_goods_over_weight()){

                    isCz = true;
                    holder.js.setText("超重");
                    holder.js.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
                }else {
                    isCz = false;
                    holder.js.setText("去结算");
                    holder.js.setBackgroundResource(R.drawable.bg_910_shape);
                }
                holder.self_pick_state.setBackgroundResource(R.drawable.self_pick_state_n);
            }
        }else{
            holder.self_pick_state.setVisibility(View.GONE);
            isCz = false;
        }
        // The overweight remark is shown for any delivery mode. Only its icon depends on the
        // self-pick state.
        if(mData.get(position).isFast_goods_over_weight()){
            holder.fast_goods_over_weight_remark.setVisibility(View.VISIBLE);
            holder.fast_goods_over_weight.setVisibility(View.VISIBLE);
            holder.fast_goods_over_weight.setText(mData.get(position).getFast_goods_over_weight_remark());
            if(BaseApplication.getInstance().fetchSelfPickState().equals("Y")){
                holder.fast_goods_over_weight_remark.setBackgroundResource(R.drawable.self_pick_state_remark);
            }else {
                holder.fast_goods_over_weight_remark.setBackgroundResource(R.drawable.self_pick_state_n_remark);
            }
        }else {
            holder.fast_goods_over_weight.setVisibility(View.GONE);
            holder.fast_goods_over_weight_remark.setVisibility(View.GONE);
        }

        // A new handler is attached on each bind so that it captures the current final position;
        // otherwise a recycled view would dispatch the row it was first bound to.
        holder.js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing mirrors the display logic. For FAST_DELIVERY with self-pick "Y" and an
                // overweight group, JSZTListener is called. For FAST_DELIVERY with another state
                // and an overweight group, nothing is called. Every other combination goes to
                // JSListener.
                if(mData.get(position).getDelivery_mode_id().equals("FAST_DELIVERY")){

                    if(BaseApplication.getInstance().fetchSelfPickState().equals("Y")){
                        if(mData.get(position).isFast_goods_over_weight()){
                            if (listener != null) {
                                listener.JSZTListener(mData.get(position));
                            }
                        }else {
                            if (listener != null) {
                                listener.JSListener(mData.get(position));
                            }
                        }
                    }else {
                        if(mData.get(position).isFast_goods_over_weight()){
                            // overweight goods without self pickup cannot be settled
                        }else {
                            if (listener != null) {
                                listener.JSListener(mData.get(position));
                            }
                        }
                    }
                }else {
                    if (listener != null) {
                        listener.JSListener(mData.get(position));
                    }
                }

            }
        });

        // The separator is hidden on the first row, so it appears only between rows.
        if(position==0){
            holder.lines.setVisibility(View.GONE);
        }else{
            holder.lines.setVisibility(View.VISIBLE);
        }

        // An empty or null name is set to "" explicitly, so a recycled row does not keep the
        // previous row's name.
        if (!StringUtils.isEmpty(mData.get(position).getCheck_name())) {
            holder.name_tv.setText(mData.get(position).getCheck_name());
        } else {
            holder.name_tv.setText("");
        }

        holder.nums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(instance,NewGoodsListActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires the goods list's runtime type to be Serializable; the activity
                // receives it under the key "goods".
                bundle.putSerializable("goods",(Serializable) mData.get(position).getGoods_list());
                intent.putExtras(bundle);
                instance.startActivity(intent);
            }
        });
        // Old thumbnails are cleared before adding new ones; without this a recycled row would
        // pile up images from earlier rows. One item view is inflated per goods entry, and only
        // its picture is set.
        holder.goodsLayout.removeAllViews();
        for (CheckOutBean.GoodsList list : mData.get(position).getGoods_list()){
            View goodsView = LayoutInflater.from(instance).inflate(
                    R.layout.new_order_confirm_goods_item_layout, null);
            LoadImageUtil.getInstance().loadImage((ImageView)goodsView.findViewById(R.id.order_confirm_goods_img), list.getPicture());
            holder.goodsLayout.addView(goodsView);
        }

        // For example, goods_num 3 produces "共3件，合计", with the amount shown in separate views.
        holder.num.setText("共" + mData.get(position).getGoods_num() +"件" + "，合计" );

        // Point groups always show the points value. The cash total and point_units_add are hidden
        // only when the amount string is exactly "0.00", so an amount of "0" would still be shown.
        if (mData.get(position).isPoint_tag()) {

            //商品中含有积分商品

            holder.point_value.setVisibility(View.VISIBLE);
            holder.total_title.setVisibility(View.VISIBLE);
            holder.point_value.setText(mData.get(position).getGoods_point_amount()+"");

            if (mData.get(position).getGoods_amount().equals("0.00")) {
                holder.total.setVisibility(View.GONE);
                holder.point_units_add.setVisibility(View.GONE);
            } else {
                //有付款金额
                holder.point_units_add.setVisibility(View.VISIBLE);

                holder.total.setVisibility(View.VISIBLE);
                // If PriceUtil or RichTextUtil throws, the raw amount string is shown instead of
                // the styled price.
                try {
                    holder.total.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(mData.get(position).getGoods_amount())));
                } catch (Exception e) {
                    holder.total.setText(mData.get(position).getGoods_amount());
                }
            }
        } else {
            //非积分商品

            holder.point_value.setVisibility(View.GONE);
            // Non-point groups hide all point views and always show the cash total.
            holder.total_title.setVisibility(View.GONE);
            holder.point_units_add.setVisibility(View.GONE);
            holder.total.setVisibility(View.VISIBLE);
            try {
                holder.total.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(mData.get(position).getGoods_amount())));
            } catch (Exception e) {
                holder.total.setText(mData.get(position).getGoods_amount());
            }
        }
        return convertView;
    }
    /**
     * Handlers read the field at click time, so replacing the listener affects existing rows too.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }
    /**
     * JSListener handles the normal settle path; JSZTListener is used only for overweight
     * FAST_DELIVERY groups when the self-pick state is "Y".
     */
    public interface onListener{
        void JSListener(CheckOutBean.CheckOutDataList bean);
        void JSZTListener(CheckOutBean.CheckOutDataList bean);
    }
    class ViewHolder {
        TextView name_tv, num, total, point_value, total_title,point_units_add,nums,fast_goods_over_weight;
        Button js;
        LinearLayout goodsLayout;
        ImageView lines,self_pick_state,fast_goods_over_weight_remark;
        RelativeLayout goods_list;
    }


}
