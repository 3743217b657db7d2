/*
 * Fills a list of recommended product rows, one per NewRecommedProductData entry. Each entry pairs
 * a product part (image, name, tag image, spu code) with a goods part (prices, stock state,
 * delivery tag, promotion tags). getView reuses a row's ViewHolder through the view tag and sets
 * every view's state again on each bind, so a recycled row keeps nothing from its previous item.
 * Tapping a row opens the product detail screen for its spu code. Tapping the cart icon is passed,
 * with the row position, to the CallBack the caller has set, if any.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewRecommedProductData;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 推荐商品列表适配器
 */
public class OleSearchRecommendProductsAdapter extends BaseAdapter {

    /**
     * Context used to inflate rows, load images through Glide, read drawables and start the detail
     * activity.
     */
    private Context                     context;
    /**
     * Backing list; it may be null, in which case getCount reports zero rows.
     */
    private List<NewRecommedProductData> dataList;
    /**
     * Receiver for add-to-cart taps; it stays null until setCallBack is called, and taps are
     * ignored until then.
     */
    private CallBack                     callBack;

    public OleSearchRecommendProductsAdapter(Context context, List<NewRecommedProductData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the whole list and asks the attached list view to redraw every row.
     */
    public void setDataList(List<NewRecommedProductData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<NewRecommedProductData> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever rows before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated only when the list has no recycled view to offer; the holder is stored
        // as the view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ole_search_recommend_product, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final int finalPosition = position;
        NewRecommedProductData newRecommedProductData = dataList.get(finalPosition);
        // Both the product and the goods parts are dereferenced below without checks, so each
        // entry must carry both.
        final NewProductInfoProductData searchProductBean = newRecommedProductData.getProduct();
        final NewProductInfoGoodsData goodsBean = newRecommedProductData.getGoods();

        // Only the first image is shown, center-cropped and then rounded with a 4dp corner radius
        // converted to pixels.
        if (null != searchProductBean.getImages() && !searchProductBean.getImages().isEmpty()) {
            Glide.with(context)
                    .load(searchProductBean.getImages().get(0))
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))})
                    .into(viewHolder.im_product);
        } else {
            // Clearing the pending Glide request before blanking the image stops a late load for
            // the row's previous item from landing in this recycled view.
            Glide.clear(viewHolder.im_product);
            viewHolder.im_product.setImageDrawable(null);
        }

        viewHolder.tx_product_title.setText(searchProductBean.getName());

        //农享家显示
        if (null != searchProductBean.getTagImage()) {
            viewHolder.im_nsj.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(searchProductBean.getTagImage())
                    .into(viewHolder.im_nsj);
        } else {
            viewHolder.im_nsj.setVisibility(View.GONE);
        }

        //second tag
        if (null != goodsBean.getAppointTag()) {
            // Only the two known appoint tags pick a delivery badge; any other value, like a null
            // one, hides it.
            if (goodsBean.getAppointTag().equals("FAST_DELIVERY")) {
                viewHolder.tcps.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (goodsBean.getAppointTag().equals("CITY_DELIVERY")) {
                viewHolder.tcps.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                viewHolder.tcps.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tcps.setVisibility(View.GONE);
        }


        //传入商品的promotion
        //现在只取第一个
        if (null != goodsBean.getPromotionTags() && goodsBean.getPromotionTags().size() > 0) {
            // The first promotion tag goes in tv_tag, the second in tx_article_tag and the third
            // in jf_article_tag; for example, a list of two tags shows the first two views and
            // hides the third.
            viewHolder.tv_tag.setText(goodsBean.getPromotionTags().get(0));
            viewHolder.tv_tag.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }

        if (null != goodsBean.getPromotionTags() && goodsBean.getPromotionTags().size() > 1) {
            viewHolder.tx_article_tag.setText(goodsBean.getPromotionTags().get(1));
            viewHolder.tx_article_tag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_article_tag.setVisibility(View.GONE);
        }

        // In-stock goods hide the state overlay and use the normal cart icon; otherwise the
        // overlay shows and the icon switches to the other image, while the cart tap still reaches
        // the callback either way.
        if (goodsBean.getStockState()) {
            viewHolder.product_state.setVisibility(View.GONE);
            viewHolder.im_add_cart.setBackgroundResource(R.mipmap.bth_jrgwc);
        } else {
            viewHolder.product_state.setVisibility(View.VISIBLE);
            viewHolder.im_add_cart.setBackgroundResource(R.mipmap.bth_bnjrgwc_w); // 进入购物车(不能进入购物车)
        }

        //这里看一下是否显示京豆
        if (null != goodsBean.getPromotionTags() && goodsBean.getPromotionTags().size() > 2 && viewHolder.tcps.getVisibility() != View.VISIBLE) {
            viewHolder.jf_article_tag.setText(goodsBean.getPromotionTags().get(2));
            viewHolder.jf_article_tag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.jf_article_tag.setVisibility(View.GONE);
        }

        //预售列表，这里都是普通商品显示（强制显示）
        viewHolder.rl_pre_sale.setVisibility(View.GONE);

        //促销价和原价赋值
        try {
            // The sale price string is normalized, split and turned into styled text; if any step
            // throws, the ¥ sign followed by the raw sale price is shown instead.
            viewHolder.tx_market_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(goodsBean.getSalePrice()))));
        } catch (Exception e) {
            viewHolder.tx_market_price.setText("\u00a5" + goodsBean.getSalePrice());
        }
        //原价添加删除线
        viewHolder.tx_price.setPaintFlags(viewHolder.tx_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //当原价和活动价格一致的时候,原价不显示
        if (!goodsBean.getSalePrice().equals(goodsBean.getPrice())) {
            viewHolder.tx_price.setVisibility(View.VISIBLE);
            viewHolder.tx_price.setText(goodsBean.getPrice() + "");
        } else {
            viewHolder.tx_price.setVisibility(View.GONE);
        }

        //点击商品详情
        viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the product's spu code under the "productId" extra.
                context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("productId",
                        searchProductBean.getSpuCode()));
            }
        });

        //加入购物车
        viewHolder.im_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spu code comes from the product bound in this call; finalPosition lets the
                // caller locate the row in getDataList.
                String spuCode = searchProductBean.getSpuCode();
                if (callBack != null) {
                    callBack.onAddCartClick(spuCode, finalPosition);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    private static class ViewHolder {

        TextView tx_article_tag;//首个Tag
        TextView jf_article_tag;//京豆Tag
        TextView tv_tag;//限购
        TextView tx_product_title;
        TextView tx_market_price;
        TextView tx_price; // 删除线
        TextView tx_pre_sale;
        ImageView im_product;
        ImageView im_add_cart;
        ImageView tcps;//同城配送
        ImageView im_nsj;//农享家
        ImageView product_state;
        RelativeLayout rl_content;
        RelativeLayout rl_pre_sale;
        LinearLayout ll_tag;

        public ViewHolder(View convertView) {

            product_state = (ImageView) convertView.findViewById(R.id.product_state);
            tx_article_tag = (TextView) convertView.findViewById(R.id.tx_article_tag);
            jf_article_tag = (TextView) convertView.findViewById(R.id.jf_article_tag);
            tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            tx_product_title = (TextView) convertView.findViewById(R.id.tx_product_title);
            tx_market_price = (TextView) convertView.findViewById(R.id.tx_market_price);
            tx_price = (TextView) convertView.findViewById(R.id.tx_price);
            im_product = (ImageView) convertView.findViewById(R.id.im_product);
            im_add_cart = (ImageView) convertView.findViewById(R.id.im_add_cart);
            tcps = (ImageView) convertView.findViewById(R.id.tcps);
            im_nsj = (ImageView) convertView.findViewById(R.id.im_nsj);
            ll_tag = (LinearLayout) convertView.findViewById(R.id.ll_tag);
            rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            rl_pre_sale = (RelativeLayout) convertView.findViewById(R.id.rl_pre_sale);
            tx_pre_sale = (TextView) convertView.findViewById(R.id.tx_pre_sale);
        }
    }

    /**
     * Lets the owner handle add-to-cart taps; it receives the tapped product's spu code and row
     * position.
     */
    public interface CallBack {

        void onAddCartClick(String spuCode, int position);

    }
}
