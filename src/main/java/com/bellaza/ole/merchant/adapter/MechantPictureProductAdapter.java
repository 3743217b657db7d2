/*
 * Shows a RecyclerView list of merchant products, each row with a rounded picture, name, sold-out
 * marker, current price and, when different, a cost price. Row and cart-icon taps are reported
 * through OnCallBack with the item's goods id; the adapter starts no screens itself. The list is
 * supplied once in the constructor and exposed unchanged by getData.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MechantPictureProductAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * The caller's own list; getData returns this same reference, so the caller's changes appear
     * after a notify call.
     */
    private List<MerchantProductInfo.ResultBean>list;
    private OnCallBack mOnCallBack;



    /**
     * Optional; while it is null, taps are ignored.
     */
    public void setOnCallBack(OnCallBack callBack) {
        mOnCallBack = callBack;
    }

    public MechantPictureProductAdapter(Context context,List<MerchantProductInfo.ResultBean> list) {
        this.context=context;
        this.list=list;
    }
    public   List<MerchantProductInfo.ResultBean>getData(){
        return  list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_product_recycler_layout,null);
        return new MerchantPictureProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MerchantPictureProductViewHolder) {
            MerchantPictureProductViewHolder productViewHolder=(MerchantPictureProductViewHolder) holder;
            // Loads the picture with corners rounded at a 10dp radius converted to pixels.
            LoadImageUtil.getInstance().loadRoundImage(productViewHolder.im_product, list.get(position).getPicUrl(), DisplayUtil.dip2px(context, 10));
            productViewHolder.tx_product_name.setText(list.get(position).getProductName());
            // The sold-out marker shows when stock is zero or negative.
            if (list.get(position).getStock()>0){//有货
                productViewHolder.im_sell_out.setVisibility( View.GONE);
            } else {
                productViewHolder.im_sell_out.setVisibility( View.VISIBLE);
            }
            // With a POS price, both prices get a "¥" prefix. The cost price is hidden when its
            // text equals the POS price text, e.g. "39.9" and 39.9, or when it is 0.
            if (list.get(position).getPosPrice()!=null) {
                productViewHolder.pos_price.setText("¥"+list.get(position).getPosPrice().getPrice());
                productViewHolder.cos_price.setText("¥"+list.get(position).getCostPrice());

                if (list.get(position).getPosPrice().getPrice().equals(""+list.get(position).getCostPrice())||list.get(position).getCostPrice()==0){
                    productViewHolder.cos_price.setVisibility(View.GONE);
                }else{
                    productViewHolder.cos_price.setVisibility(View.VISIBLE);
                }

            }else{
                // Without a POS price, the cost price moves into the main price slot and the
                // separate cost label is hidden.
                productViewHolder.cos_price.setVisibility(View.GONE);
                productViewHolder.pos_price.setText("¥"+list.get(position).getCostPrice());
            }

            // position is fixed at bind time, and the goods id is read from the list only when the
            // tap happens.
            productViewHolder.im_add_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goodsId = list.get(position).getGoodsId();
                    if (mOnCallBack != null) {
                        mOnCallBack.onAddGoods(goodsId);
                    }
                }
            });

            // A tap on the row asks the callback to show details for this goods id.
            productViewHolder.ll_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goodsId = list.get(position).getGoodsId();
                    if (mOnCallBack != null) {
                        mOnCallBack.onShowProductDetail(goodsId);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list==null?0:list.size();
    }
    public class MerchantPictureProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_one)
        View ll_one;
            @BindView(R.id.im_product)
            ImageView im_product;
        @BindView(R.id.im_sell_out)
        ImageView im_sell_out;
            @BindView(R.id.pos_price)
            TextView pos_price;
            @BindView(R.id.tx_product_name)
            TextView tx_product_name;
            @BindView(R.id.cos_price)
            TextView cos_price;
            @BindView(R.id.im_add_car)
            ImageView im_add_car;

             public MerchantPictureProductViewHolder(View view) {
                    super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the goods id of the tapped row: onAddGoods for the cart icon, onShowProductDetail
     * for the row itself.
     */
    public interface OnCallBack{
        void onAddGoods(String goodsId);

        void onShowProductDetail(String goodsId);
    }
}
