/*
 * Shows merchant product search results as cards with the same sizing, price and promotion rules
 * as MerchantSearchProductListAdapter, but inflates a layout that also holds a supplier name and a
 * shop area. The caller loads data through setAllItem, addAllItem or clearAllItem, each followed
 * by a full redraw. onBindViewHolder fills a card from its ResultBean and stores the bean as the
 * card's tag. Taps on the card, its cart button or its shop area call three methods of one
 * listener, each reading that tag so the callback gets the bean the card currently shows.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseItemTouchListener;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantSearchProductListAdapterTwo extends RecyclerView.Adapter<MerchantSearchProductListAdapterTwo.ProductViewHolder>{
    /**
     * Kept by reference, so the add and clear methods also change the caller's list; a null
     * argument becomes an empty ArrayList.
     */
    private List<MerchantProductInfo.ResultBean> mList;
    private OnItemTouchListener mListener;
    /**
     * Overwritten in onCreateViewHolder, so the dip2px calls during binding have a context even
     * with the one-argument constructor.
     */
    private Context mContext;

    public MerchantSearchProductListAdapterTwo(List list) {
        mList = list == null ? new ArrayList<>() : list;
    }

    public MerchantSearchProductListAdapterTwo(List list, Context context) {
        mList = list == null ? new ArrayList<>() : list;
        this.mContext=context;
    }

    /**
     * Besides the item click from BaseItemTouchListener, adds one callback for the cart button and
     * one for the shop area; both get the tagged bean and the holder's layout position at tap
     * time.
     */
    public interface OnItemTouchListener<T> extends BaseItemTouchListener<T> {
        void onAddShoppingCart(T data, int position);
        void onGotoShop(T data, int position);
    }

    public void setListener(OnItemTouchListener listener) {
        mListener = listener;
    }

    public void clearAllItem() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items; notifyDataSetChanged rebinds every visible card, not only
     * the added ones.
     */
    public void addAllItem(List list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears, then adds, with one redraw for both; passing the adapter's own list object would
     * leave it empty, since the clear runs first.
     */
    public void setAllItem(List list) {
        mList.clear();
        addAllItem(list);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Recorded before the first bind, so onBindViewHolder can convert dp values even when no
        // context was passed in.
        mContext=parent.getContext();
        // This layout must contain tx_article_tags and rl_shop; findViewById returns null for a
        // missing id and the holder's constructor or bind would then throw a NullPointerException.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_search_product_two, parent, false);
        view.setBackgroundResource(R.drawable.bt_bg_f5_r10_shape);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {
        MerchantProductInfo.ResultBean bean = mList.get(position);
        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.product_logo.getLayoutParams();
        // Half of the screen width after 30dp, truncated; a 1080px screen where dip2px gives 90px
        // gives 495px.
        lp.width=(BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,30))/2;
        // Keeps a 345:352 ratio: 495 * 352 / 345 = 505px after integer division.
        lp.height=lp.width*(352)/345;
        holder.product_logo.setLayoutParams(lp);

        // tx_tag is sized like the image although it is hidden further down in this bind.
        RelativeLayout.LayoutParams lpp= (RelativeLayout.LayoutParams) holder.tx_tag.getLayoutParams();
        lpp.width=(BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,30))/2;
        lpp.height=lpp.width*(352)/345;
        holder.tx_tag.setLayoutParams(lpp);
        LoadImageUtil.getInstance().loadRoundImage(holder.product_logo, bean.getPicUrl(), DisplayUtil.dip2px(mContext,10));
        int stock=bean.getStock();
        // The out-of-stock marker shows for zero or negative stock only.
        holder.product_state.setVisibility(stock>0 ? View.GONE : View.VISIBLE);
        holder.product_title.setText(bean.getProductName());
        // setFlags replaces every paint flag, leaving strike-through and anti-aliasing as the only
        // ones set.
        holder.textView01.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if(bean.getPosPrice()!=null){
            // The promotion price is only compared when the cost price is positive, because &&
            // short-circuits. INVISIBLE keeps the row height.
            holder.textView01.setVisibility(bean.getCostPrice()>0 && bean.getCostPrice()!=Double.valueOf(bean.getPosPrice().getPrice()) ? View.VISIBLE : View.INVISIBLE);
            holder.textView01.setText("¥" + bean.getCostPrice());
            // textView02 shows the promotion price string as returned, beside the crossed-out cost
            // price.
            holder.textView02.setText("¥"+(bean.getPosPrice()!=null ? bean.getPosPrice().getPrice() : bean.getCostPrice()+""));
        }else{
            // With no promotion price the crossed-out line is GONE and the cost price is the only
            // price shown.
            holder.textView01.setVisibility(View.GONE);
            holder.textView02.setText("¥" + bean.getCostPrice());
        }

        // Shows the describe text of the first popDetails entry only; the INVISIBLE case keeps the
        // tag's space so card layouts stay aligned.
        if(mList.get(position).getPosPrice()!=null && mList.get(position).getPosPrice().getPopDetails()!=null && mList.get(position).getPosPrice().getPopDetails().size()>0){
            holder.cx_tag.setVisibility(View.VISIBLE);
            holder.cx_tag.setText(mList.get(position).getPosPrice().getPopDetails().get(0).getPopDescribe());
        }else{
            holder.cx_tag.setVisibility(View.INVISIBLE);
        }


        // Set GONE on every bind; no code here shows these views.
        holder.jf_article_tag.setVisibility(View.GONE);
        holder.tx_tag.setVisibility(View.GONE);
        holder.tx_article_tag.setVisibility(View.GONE);
        holder.tx_product_desc.setVisibility(View.GONE);

        // The click handlers read this tag, so the three callbacks always get the bean bound last.
        holder.itemView.setTag(bean);
        // The supplier name is the one field this card adds to the shared layout rules.
        holder.tx_article_tags.setText(mList.get(position).getSupplierName());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView product_logo,product_state;
        private TextView product_title,tx_article_tag,tvTag,cx_tag,tx_product_desc,jf_article_tag,tx_article_tags;
        private TextView textView01,textView02;
        private ImageView ic_level,btn_gwc,tx_tag,tcps;
        private LinearLayout tcp;
        private RelativeLayout rl_shop;

        public ProductViewHolder(View itemView) {
            super(itemView);
            product_logo = itemView.findViewById(R.id.product_logo);
            product_state = itemView.findViewById(R.id.product_state);
            product_title = itemView.findViewById(R.id.product_title);
            textView01 = itemView.findViewById(R.id.textView01);
            ic_level = itemView.findViewById(R.id.ic_v1);
            textView02 = itemView.findViewById(R.id.textView02);
            btn_gwc = itemView.findViewById(R.id.btn_gwc);
            tx_tag = itemView.findViewById(R.id.tx_tag);
            tx_article_tag = itemView.findViewById(R.id.tx_article_tag);
            tx_product_desc  = itemView.findViewById(R.id.tx_product_desc);
            tx_article_tags  = itemView.findViewById(R.id.tx_article_tags);
            tcp  = itemView.findViewById(R.id.tcp);

            tcps  = itemView.findViewById(R.id.tcps);
            tvTag= itemView.findViewById(R.id.tv_tag);
            cx_tag  = itemView.findViewById(R.id.cx_tag);
            jf_article_tag=itemView.findViewById(R.id.jf_article_tag);
            rl_shop=itemView.findViewById(R.id.rl_shop);
            // Tapping the shop area calls onGotoShop; since rl_shop has its own listener, the tap
            // goes to it instead of the card's onItemClick.
            rl_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onGotoShop(itemView.getTag(), getLayoutPosition());
                    }
                }
            });
            // Registered once per holder; tag and layout position are read at tap time, so they
            // follow the holder when it is rebound to another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(itemView.getTag(), getLayoutPosition());
                    }
                }
            });

            btn_gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddShoppingCart(itemView.getTag(), getLayoutPosition());
                    }
                }
            });
        }


    }
}
