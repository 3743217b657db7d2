/*
 * Shows a list of GoodProductData items as cards in a RecyclerView. Data arrives through the
 * constructor or through setData, which refreshes the whole list. Each bind sizes the images from
 * the device width, loads the rounded main image, fills in the title, counts and a subtitle chosen
 * by data type, and loads a category logo whose size is applied only once its bitmap arrives. Taps
 * on the main image are forwarded, with the holder's current position, to the listener set through
 * setClickListener.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.GoodProductData;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 好物推荐推荐商品adapter
 */
public class GoodProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until set; getItemCount then reports zero, so no bind happens.
     */
    private List<GoodProductData.GoodProductItemData> dataList = null;
    private Context context = null;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener clickListener;

    public GoodProductListAdapter(Context context) {
        this.context = context;
    }

    public GoodProductListAdapter(Context context, List<GoodProductData.GoodProductItemData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and redraws every row, without any item-level change
     * notifications.
     */
    public void setData(List<GoodProductData.GoodProductItemData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.market_home_hwtj_list_layout, parent, false);
        return new GoodProductListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Skips holders of any other type; onCreateViewHolder only ever creates
        // GoodProductListViewHolder.
        if (holder == null || !(holder instanceof GoodProductListViewHolder)) {
            return;
        }
        GoodProductListViewHolder productListViewHolder = (GoodProductListViewHolder) holder;
        RelativeLayout.LayoutParams paramsBack= (RelativeLayout.LayoutParams) productListViewHolder.iv_market_home_hw_image_bg.getLayoutParams();
        // Only the background height is changed here, to 410/750 of the device width, for example
        // 590 px at a width of 1080.
        paramsBack.height = BaseApplication.getDeviceWidth() * 410 / 750;
        productListViewHolder.iv_market_home_hw_image_bg.setLayoutParams(paramsBack);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) productListViewHolder.ivMarketHomeHwImage.getLayoutParams();
        // The main image width is the device width less 40 dp, for example 1080 - 120 = 960 px at
        // density 3.0. Its height is still a fixed fraction, 382/750, of the device width.
        params.width = BaseApplication.getDeviceWidth()- DisplayUtil.dip2px(context, 40);
        params.height = BaseApplication.getDeviceWidth() * 382 / 750;
        productListViewHolder.ivMarketHomeHwImage.setLayoutParams(params);

        // CenterCrop runs before the rounding, so the 4 dp corners are cut on the already cropped
        // image.
        Glide.with(context).load(dataList.get(position).getImgUrl())
                .transform(new CenterCrop(context),new GlideRoundTransformation(context,DisplayUtil.dip2px(context,4)))
                .into(productListViewHolder.ivMarketHomeHwImage);

        productListViewHolder.tvMarketHomeHwTitle.setText(dataList.get(position).getTitle());
        // goodThingPage items show their discount on this line; every other type shows its
        // description.
        if ("goodThingPage".equals(dataList.get(position).getDatatype())) {
            productListViewHolder.tvMarketHomeHwQzsj.setText(dataList.get(position).getDiscount());
        } else {
            productListViewHolder.tvMarketHomeHwQzsj.setText(dataList.get(position).getDescription());
        }
        productListViewHolder.tvMarketHomeHwScs.setText(dataList.get(position).getLikecount() + "");
        productListViewHolder.tvMarketHomeHwLlcs.setText(dataList.get(position).getViewcount() + "");
        // The logo URL also serves as the tag that marks which item this holder currently shows.
        final String logoUrl = dataList.get(position).getCategoryImgUrl();
        // The later check uses != on references, so a rebind with an equal but distinct URL string
        // also counts as stale.
        productListViewHolder.im_logo.setTag(R.id.im_logo, logoUrl);
        // The bitmap is fetched into a target that is not attached to the view, so later loads
        // into im_logo do not replace this request. The tag check inside the callback handles
        // stale results.
        Glide.with(context).load(logoUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The holder may have been bound to another item meanwhile.
                if (((GoodProductListViewHolder) holder).im_logo.getTag(R.id.im_logo) != logoUrl) {
                    return;
                }
                // The logo size and a 10 dp right margin are set only after a successful load, so
                // a failed logo keeps the layout's own size. After sizing, the URL is loaded again
                // directly into the view.
                int heightImage = BaseApplication.getDeviceWidth() * 136 / 750;
                int widthImage = BaseApplication.getDeviceWidth() * 126 / 750;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((GoodProductListViewHolder) holder).im_logo.getLayoutParams();
                lp.rightMargin = DisplayUtil.dip2px(context, 10);
                lp.height = heightImage;
                lp.width = widthImage;
                ((GoodProductListViewHolder) holder).im_logo.setLayoutParams(lp);
                Glide.with(context).load(logoUrl).asBitmap().into(((GoodProductListViewHolder) holder).im_logo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested.
        return dataList == null ? 0 : dataList.size();
    }

    public class GoodProductListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_market_home_hw_image_bg)
        ImageView iv_market_home_hw_image_bg;
        @BindView(R.id.iv_market_home_hw_image)
        ImageView ivMarketHomeHwImage;
        @BindView(R.id.tv_market_home_hw_title)
        TextView tvMarketHomeHwTitle;
        @BindView(R.id.tv_market_home_hw_qzsj)
        TextView tvMarketHomeHwQzsj;
        @BindView(R.id.tv_market_home_hw_llcs)
        TextView tvMarketHomeHwLlcs;
        @BindView(R.id.tv_market_home_hw_scs)
        TextView tvMarketHomeHwScs;
        @BindView(R.id.im_logo)
        ImageView im_logo;

        public GoodProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the main image reacts to taps, although the listener receives the whole row
            // view.
            ivMarketHomeHwImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(clickListener != null){
                // getAdapterPosition gives the holder's current position, which can differ from
                // the one used at bind time. It can also be RecyclerView.NO_POSITION while the
                // item is being removed.
                clickListener.onClick(itemView,getAdapterPosition());
            }
        }
    }
    /**
     * Callback for image taps; it receives the row view and its adapter position.
     */
    public interface OnItemClickListener{
        void onClick(View view,int pos);
    }
    public void setClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }
}
