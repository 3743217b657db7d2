/*
 * Shows product cards in a two- or three-column grid. spanCount picks the card layout and sets
 * image size as a fraction of the device width. Each bind fills in the image, title, out-of-stock
 * badge, price pair and first promotion text. The bound bean is stored as the card's tag, so the
 * click handlers set up once per holder hand it to the OnItemTouchListener together with the
 * card's layout position. clearAllItem, addAllItem and setAllItem change the backing list in place
 * and then redraw.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class MerchantHomeProductListAdapter extends RecyclerView.Adapter<MerchantHomeProductListAdapter.ProductViewHolder> {

    /**
     * Shared with the caller: the clear and add methods change the list passed in. Only the
     * single-argument and context constructors replace null with an empty list.
     */
    private List<MerchantProductInfo.ResultBean> mList;
    private OnItemTouchListener mListener;
    private Context mContext;

    /**
     * 3 selects the three-column card. Any other value uses the two-column card.
     */
    private int spanCount = 2;

    public MerchantHomeProductListAdapter(List list) {
        mList = (list == null) ? new ArrayList<MerchantProductInfo.ResultBean>() : list;
    }

    /**
     * Keeps the list as given, even null. getItemCount then reports zero, but the clear and add
     * methods need a real list.
     */
    public MerchantHomeProductListAdapter(List<MerchantProductInfo.ResultBean> list, int spanCount) {
        mList = list;
        this.spanCount = spanCount;
    }

    public MerchantHomeProductListAdapter(List list, Context context) {
        mList = (list == null) ? new ArrayList<MerchantProductInfo.ResultBean>() : list;
        mContext = context;
    }

    public void setListener(OnItemTouchListener listener) {
        mListener = listener;
    }

    public void clearAllItem() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAllItem(List list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears, then adds. The single notify comes from addAllItem.
     */
    public void setAllItem(List data) {
        mList.clear();
        addAllItem(data);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Replaces any context given to the constructor with the parent's. This context is later
        // used to convert the 10dp corner radius into pixels.
        mContext = viewGroup.getContext();
        View value = null;
        if(spanCount == 3){
            value = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_merchant_home_3_product, viewGroup, false);
        }else {
            value = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_merchant_home_2_product, viewGroup, false);
        }
        value.setBackgroundResource(R.drawable.bt_bg_f5_r10_shape);
        return new ProductViewHolder(value);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, final int i) {
        final MerchantProductInfo.ResultBean p = mList.get(i);

        if(spanCount == 3){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productViewHolder.product_logo.getLayoutParams();
            // The product is multiplied before the integer division, so on a 1080-pixel-wide
            // screen this gives 241920/750 = 322 pixels. Height is set equal to width to keep the
            // image square.
            layoutParams.width = BaseApplication.getDeviceWidth() * 224/750;
            layoutParams.height = layoutParams.width;
            productViewHolder.product_logo.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) productViewHolder.tx_tag.getLayoutParams();
            layoutParams1.width = BaseApplication.getDeviceWidth() * 224/750;
            layoutParams1.height = layoutParams1.width;
            productViewHolder.tx_tag.setLayoutParams(layoutParams1);
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productViewHolder.product_logo.getLayoutParams();
            // On a 1080-pixel-wide screen the two-column size is 372600/750 = 496 pixels, also
            // square.
            layoutParams.width = BaseApplication.getDeviceWidth() * 345/750;
            layoutParams.height = layoutParams.width;
            productViewHolder.product_logo.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) productViewHolder.tx_tag.getLayoutParams();
            layoutParams1.width = BaseApplication.getDeviceWidth() * 345/750;
            layoutParams1.height = layoutParams1.width;
            productViewHolder.tx_tag.setLayoutParams(layoutParams1);
        }

        LoadImageUtil.getInstance().loadRoundImage(productViewHolder.product_logo, p.getPicUrl(), DisplayUtil.dip2px(mContext,10));

        int stock = p.getStock();
        // The out-of-stock badge shows when stock is zero or below.
        productViewHolder.product_state.setVisibility(stock > 0 ? View.GONE : View.VISIBLE);
        productViewHolder.product_title.setText(p.getProductName());
        // Strike-through is set on every bind because the view shows the crossed-out original
        // price.
        productViewHolder.textView01.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (p.getPosPrice() != null) {
            // The original price shows only when it is positive and above the parsed POS price.
            // Otherwise it is INVISIBLE and keeps its space. For example, cost 99.0 and POS
            // "79.00" give "¥99.0" struck through beside 79.00.
            productViewHolder.textView01.setVisibility(p.getCostPrice() > 0 && p.getCostPrice() > Double.valueOf(p.getPosPrice().getPrice()) ? View.VISIBLE : View.INVISIBLE);
            productViewHolder.textView01.setText("¥" + p.getCostPrice());
            productViewHolder.textView02.setText(p.getPosPrice() != null ? p.getPosPrice().getPrice() : p.getCostPrice() + "");
        } else {
            // With no POS price, the struck-out field is removed from layout (GONE) and the main
            // price shows the cost price.
            productViewHolder.textView01.setVisibility(View.GONE);
            productViewHolder.textView02.setText(p.getCostPrice() + "");
        }

        // Only the first promotion's description is shown. When there is none, the tag stays
        // INVISIBLE so the card keeps its height.
        if (mList.get(i).getPosPrice() != null && mList.get(i).getPosPrice().getPopDetails() != null && mList.get(i).getPosPrice().getPopDetails().size() > 0) {
            productViewHolder.cx_tag.setVisibility(View.VISIBLE);
            productViewHolder.cx_tag.setText(mList.get(i).getPosPrice().getPopDetails().get(0).getPopDescribe());
        } else {

            productViewHolder.cx_tag.setVisibility(View.INVISIBLE);
        }

        //隐藏以下标签
        productViewHolder.jf_article_tag.setVisibility(View.GONE);
        productViewHolder.tx_tag.setVisibility(View.GONE);
        productViewHolder.tx_article_tag.setVisibility(View.GONE);
        productViewHolder.tx_product_desc.setVisibility(View.GONE);

        // Click handlers read this tag, so they always get the bean bound last rather than looking
        // it up by position.
        productViewHolder.itemView.setTag(p);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The views and both click listeners are set up once per holder. The listeners read mListener
     * at click time, so setListener works even after the holders exist.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView product_logo;
        private ImageView product_state, btn_gwc;
        private TextView product_title;
        private ImageView ic_level, tx_tag;
        private TextView textView01, textView02, tx_article_tag, tx_product_desc;
        private LinearLayout tcp;
        private ImageView tcps;
        private TextView cx_tag, tvTag, jf_article_tag;

        public ProductViewHolder(final View itemView) {
            super(itemView);
            product_logo = (ImageView) itemView.findViewById(R.id.product_logo);
            product_state = (ImageView) itemView.findViewById(R.id.product_state);
            product_title = (TextView) itemView.findViewById(R.id.product_title);
            textView01 = (TextView) itemView.findViewById(R.id.textView01);
            ic_level = (ImageView) itemView.findViewById(R.id.ic_v1);
            textView02 = (TextView) itemView.findViewById(R.id.textView02);
            btn_gwc = (ImageView) itemView.findViewById(R.id.btn_gwc);
            tx_tag = (ImageView) itemView.findViewById(R.id.tx_tag);
            tx_article_tag = (TextView) itemView.findViewById(R.id.tx_article_tag);
            tx_product_desc = (TextView) itemView.findViewById(R.id.tx_product_desc);
            tcp = (LinearLayout) itemView.findViewById(R.id.tcp);
            tcps = (ImageView) itemView.findViewById(R.id.tcps);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            cx_tag = (TextView) itemView.findViewById(R.id.cx_tag);
            jf_article_tag = (TextView) itemView.findViewById(R.id.jf_article_tag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // onItemClick is not declared here, so it comes from
                        // BaseItemTouchListener. The position passed is the layout position, which
                        // may differ from the adapter position while an update is pending.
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


    /**
     * Adds a cart action to the base item listener. The adapter stores it as a raw type, so the
     * Object tag can be passed as the result.
     */
    public interface OnItemTouchListener<T> extends BaseItemTouchListener<T> {
        void onAddShoppingCart(T result, int position);
    }

}
