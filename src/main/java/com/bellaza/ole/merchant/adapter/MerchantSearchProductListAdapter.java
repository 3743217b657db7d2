/*
 * Shows merchant product search results as RecyclerView cards and reports taps on a card or on its
 * cart button to one listener. A caller fills the list with setAllItem, addAllItem or
 * clearAllItem, each of which redraws the whole list. onCreateViewHolder inflates a card and
 * records the context; onBindViewHolder sizes the image, loads it, fills stock, name, prices and
 * promotion text from a ResultBean, and stores that bean as the card's tag. The click handlers are
 * set up once per holder and read that tag back, so each callback receives the bean the card was
 * last bound to.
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

public class MerchantSearchProductListAdapter extends RecyclerView.Adapter<MerchantSearchProductListAdapter.ProductViewHolder>{
    /**
     * The list passed to a constructor is kept by reference, so clearAllItem, addAllItem and
     * setAllItem also change the caller's list; a null argument is replaced by an empty ArrayList,
     * so mList is not null after either constructor.
     */
    private List<MerchantProductInfo.ResultBean> mList;
    private OnItemTouchListener mListener;
    /**
     * Set by the two-argument constructor and overwritten in onCreateViewHolder; with the
     * one-argument constructor it stays null until the first holder is created, which happens
     * before any bind, so the dip2px calls in onBindViewHolder get a context.
     */
    private Context mContext;

    public MerchantSearchProductListAdapter(List list) {
        mList = list == null ? new ArrayList<>() : list;
    }

    public MerchantSearchProductListAdapter(List list,Context context) {
        mList = list == null ? new ArrayList<>() : list;
        this.mContext=context;
    }

    /**
     * Adds a cart callback to the item click from BaseItemTouchListener; data is the ResultBean
     * stored as the card's tag and position is the holder's layout position at the moment of the
     * tap.
     */
    public interface OnItemTouchListener<T> extends BaseItemTouchListener<T> {
        void onAddShoppingCart(T data, int position);
    }

    public void setListener(OnItemTouchListener listener) {
        mListener = listener;
    }

    public void clearAllItem() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items and calls notifyDataSetChanged, so every visible card is
     * rebound rather than only the new ones.
     */
    public void addAllItem(List list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then delegates to addAllItem, so one notifyDataSetChanged covers both steps;
     * if the caller passes the very list the adapter holds, the clear empties it before the add
     * and the adapter ends up empty.
     */
    public void setAllItem(List list) {
        mList.clear();
        addAllItem(list);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the parent's context so onBindViewHolder can convert dp to pixels even when the
        // one-argument constructor was used.
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_search_product, parent, false);
        // The background is set in code on every inflated card, over whatever the layout declares.
        view.setBackgroundResource(R.drawable.bt_bg_f5_r10_shape);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {
        MerchantProductInfo.ResultBean bean = mList.get(position);
        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.product_logo.getLayoutParams();
        // Width is half of the screen width left after 30dp, with integer division; for example a
        // 1080px screen where dip2px gives 90px yields (1080 - 90) / 2 = 495px.
        lp.width=(BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,30))/2;
        // Height keeps a 345:352 width-to-height ratio, multiplying before dividing: 495 * 352 /
        // 345 = 174240 / 345 = 505px after truncation.
        lp.height=lp.width*(352)/345;
        holder.product_logo.setLayoutParams(lp);

        // tx_tag gets the same computed size as the image, even though it is set to GONE further
        // down in this bind.
        RelativeLayout.LayoutParams lpp= (RelativeLayout.LayoutParams) holder.tx_tag.getLayoutParams();
        lpp.width=(BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,30))/2;
        lpp.height=lpp.width*(352)/345;
        holder.tx_tag.setLayoutParams(lpp);
        // Corners are rounded with a 10dp radius converted to pixels for this device.
        LoadImageUtil.getInstance().loadRoundImage(holder.product_logo, bean.getPicUrl(), DisplayUtil.dip2px(mContext,10));
        int stock=bean.getStock();
        // The out-of-stock marker shows for a stock of zero or less and is hidden for any positive
        // stock.
        holder.product_state.setVisibility(stock>0 ? View.GONE : View.VISIBLE);
        holder.product_title.setText(bean.getProductName());
        // setFlags replaces the paint's flags instead of adding to them, so the crossed-out price
        // has exactly strike-through and anti-aliasing set.
        holder.textView01.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if(bean.getPosPrice()!=null){
            // && short-circuits, so the promotion price is only compared when the cost price is
            // positive. INVISIBLE keeps the row height.
            holder.textView01.setVisibility(bean.getCostPrice()>0 && bean.getCostPrice()!=Double.valueOf(bean.getPosPrice().getPrice()) ? View.VISIBLE : View.INVISIBLE);
            holder.textView01.setText("¥" + bean.getCostPrice());
            // textView02 shows the promotion price text as getPrice returns it, while the cost
            // price goes to the crossed-out line.
            holder.textView02.setText("¥"+(bean.getPosPrice()!=null ? bean.getPosPrice().getPrice() : bean.getCostPrice()+""));
        }else{
            // Without a promotion price the crossed-out line is taken out of the layout with GONE,
            // and textView02 shows the cost price instead.
            holder.textView01.setVisibility(View.GONE);
            holder.textView02.setText("¥" + bean.getCostPrice());
        }

        // Only the first entry of popDetails is shown; INVISIBLE in the else branch keeps the
        // tag's space, so cards with and without promotions line up.
        if(mList.get(position).getPosPrice()!=null && mList.get(position).getPosPrice().getPopDetails()!=null && mList.get(position).getPosPrice().getPopDetails().size()>0){
            holder.cx_tag.setVisibility(View.VISIBLE);
            holder.cx_tag.setText(mList.get(position).getPosPrice().getPopDetails().get(0).getPopDescribe());
        }else{
            holder.cx_tag.setVisibility(View.INVISIBLE);
        }


        // These four views are set GONE on every bind; nothing in this adapter makes them visible.
        holder.jf_article_tag.setVisibility(View.GONE);
        holder.tx_tag.setVisibility(View.GONE);
        holder.tx_article_tag.setVisibility(View.GONE);
        holder.tx_product_desc.setVisibility(View.GONE);

        // The tag is the hand-off to the click handlers; without it they would pass null as the
        // data.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView product_logo,product_state;
        private TextView product_title,tx_article_tag,tvTag,cx_tag,tx_product_desc,jf_article_tag;
        private TextView textView01,textView02;
        private ImageView ic_level,btn_gwc,tx_tag,tcps;
        private LinearLayout tcp;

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
            tcp  = itemView.findViewById(R.id.tcp);

            tcps  = itemView.findViewById(R.id.tcps);
            tvTag= itemView.findViewById(R.id.tv_tag);
            cx_tag  = itemView.findViewById(R.id.cx_tag);
            jf_article_tag=itemView.findViewById(R.id.jf_article_tag);
            // Attached once per holder rather than per bind; reading the tag and getLayoutPosition
            // at tap time keeps the callback correct after the holder is rebound to another row.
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
