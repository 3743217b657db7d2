/*
 * Shows a vertical list of floors, each a titled row holding a three-column grid of products, with
 * an optional header view in the first slot. The outer adapter maps list positions to floor
 * entries, shifting by one when a header is set. For each floor it reuses a product adapter and a
 * spacing decoration kept under the floor's sequence number. The inner ProductAdapter fills each
 * product cell with image, name, prices, stock state and presale or promotion tags, and reports
 * taps through the one item click listener shared by all floors.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.QuickBuyData;
import com.bellaza.ole.supermarket.view.QuickGridSpacingItemDecoration;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超市快捷购Activity adapter
 */
public class QuickBuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts, load images through Glide and read colours, in both the outer and
     * inner adapters.
     */
    private Context context;
    /**
     * Floors to show. Null counts as empty in getItemCount. The list is held by reference, so
     * outside changes appear only after setData or a notify call.
     */
    private List<QuickBuyData.QuickBuyItemData> dataList = null;
    /**
     * Product adapters cached by floor sequence number, so a row bound again to the same floor
     * gets its earlier adapter back. Floors that share a sequence number also share one adapter.
     */
    private Map<Integer, ProductAdapter> adapters = new HashMap<>();
    /**
     * Grid spacing decorations cached the same way, one per floor sequence number, so the
     * remove-then-add step in onBindViewHolder finds the same instance it added before.
     */
    private Map<Integer, QuickGridSpacingItemDecoration> decorationHashMap = new HashMap<>();
    /**
     * Shared by every product cell of every floor; while it is null, taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    public QuickBuyListAdapter(Context context){
        this.context = context;
    }

    public QuickBuyListAdapter(Context context,List<QuickBuyData.QuickBuyItemData> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * TYPE_HEAD is returned only for position 0 while a header view is set; every other position
     * is TYPE_NORMAL.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_NORMAL = 1;
    private View headView = null;
    /**
     * Does not notify the list, so setting or clearing the header after data is shown leaves the
     * counts and position offsets stale until a refresh such as setData.
     */
    public void setHeadView(View headView){
        this.headView = headView;
    }
    public View getHeadView(){
        return headView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the floor list and redraws every row. The cached adapters and decorations stay,
     * still keyed by floor sequence number.
     */
    public void setData(List<QuickBuyData.QuickBuyItemData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single view passed to setHeadView. Any other type inflates a
        // fresh floor row, which the RecyclerView attaches later because attachToRoot is false.
        if(viewType==TYPE_HEAD && headView!=null){
            return new HeadViewHolder(headView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_sgjx_list_all_layout,parent,false);
        return new QuickBuyListViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0 && headView!=null){
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder!=null && holder instanceof QuickBuyListViewHolder){
            // With a header, list position 1 is the first floor: position 1 gives p = 0. Without a
            // header, p equals position.
            int p = (headView!=null)?position-1:position;
            QuickBuyListViewHolder quickBuyHolder = (QuickBuyListViewHolder) holder;
            quickBuyHolder.tvSgjxTitle.setText(dataList.get(p).getFloorTitle());
            // A new three-column grid manager is set on every bind, replacing the one left from
            // the row's previous floor.
            GridLayoutManager grid = new GridLayoutManager(context, 3);
            grid.setAutoMeasureEnabled(true);
            quickBuyHolder.recycler_goods.setLayoutManager(grid);
            QuickGridSpacingItemDecoration decoration = null;
            // Fetches the cached decoration for this floor's sequence number, or creates and
            // stores one on the first bind of that floor.
            if(decorationHashMap.get(dataList.get(p).getFloorSeq()) == null){
                decoration = new QuickGridSpacingItemDecoration(context, 3);
                decorationHashMap.put(dataList.get(p).getFloorSeq(), decoration);
            }else{
                decoration = decorationHashMap.get(dataList.get(p).getFloorSeq());
            }
            // Removing before adding keeps this decoration on the nested list at most once when
            // the same row is rebound to the same floor. Without the removal, each rebind would
            // add its spacing offsets again.
            quickBuyHolder.recycler_goods.removeItemDecoration(decoration);
            quickBuyHolder.recycler_goods.addItemDecoration(decoration);
            ProductAdapter productAdapter = null;
            // Same fetch-or-create step as the decoration, so each floor sequence number keeps one
            // product adapter across rebinds.
            if(adapters.get(dataList.get(p).getFloorSeq()) == null){
                productAdapter = new ProductAdapter();
                adapters.put(dataList.get(p).getFloorSeq(), productAdapter);
            }else{
                productAdapter = adapters.get(dataList.get(p).getFloorSeq());
            }
            // The cached adapter is refreshed before it is attached, so the grid shows this
            // floor's current products.
            productAdapter.setData(dataList.get(p).getProducts());
            quickBuyHolder.recycler_goods.setAdapter(productAdapter);
            quickBuyHolder.tv_sub_title.setText(dataList.get(p).getFloorSubTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the floors plus one slot for the header. Five floors with a header give 6; a null
        // list with a header gives 1; a null list without a header gives 0.
        return dataList==null?((headView!=null)?1:0):((headView!=null)?dataList.size()+1:dataList.size());
    }

    /**
     * 商品展示
     */
    public class ProductAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

        /**
         * Products of one floor; while null, the grid is empty.
         */
        private List<QuickBuyData.ProductData> productDatas;

        /**
         * Redraws the whole grid; the outer adapter calls this every time the floor row is bound.
         */
        public void setData(List<QuickBuyData.ProductData> productDatas){
            this.productDatas = productDatas;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated without a parent, so the layout parameters on the cell's root element in
            // the XML are not applied.
            View view  = LayoutInflater.from(context).inflate(R.layout.item_quick_product_layout,null);
            ProductViewHolder productViewHolder = new ProductViewHolder(view);
            return productViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof ProductViewHolder){
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) productHolder.ivSgjxGoodsImage.getLayoutParams();
                // Image height scales with screen width at 216 per 750. Multiplying before
                // dividing keeps integer precision: a width of 1080 gives 1080*216/750 = 311
                // pixels.
                lp.height = BaseApplication.getDeviceWidth()*216/750;
                productHolder.ivSgjxGoodsImage.setLayoutParams(lp);
                // A new listener is set on each bind, replacing the one left from the cell's
                // previous product. It passes this bind's product and position to the shared
                // listener.
                productHolder.rlSgjxGoodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(itemClickListener!=null){
                            itemClickListener.OnItemClick(productDatas.get(position),position);
                        }
                    }
                });

                // Only the first promotion rule name is shown; a null or empty list hides the tag.
                if(productDatas.get(position).getPromotionRuleNameList()!=null && productDatas.get(position).getPromotionRuleNameList().size()>0){
                    productHolder.tvTag.setVisibility(View.VISIBLE);
                    productHolder.tvTag.setText(productDatas.get(position).getPromotionRuleNameList().get(0));
                }else {
                    productHolder.tvTag.setVisibility(View.GONE);
                }
                // The image is centre-cropped first, then its corners are rounded with a 4 dp
                // radius converted to pixels.
                Glide.with(context).load(productDatas.get(position).getImgUrl()).transform(new CenterCrop(context),
                        new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4.0F))).into(productHolder.ivSgjxGoodsImage);
                productHolder.tvSgjxGoodsName.setText(productDatas.get(position).getGoodName());
                // The no-price text is shown as is; any other current price gets the currency sign
                // in front.
                productHolder.tvSgjxPrice.setText("暂无价格".equals(productDatas.get(position).getCurPrice()) ? "暂无价格" : "¥" + productDatas.get(position).getCurPrice());
                if (!TextUtils.isEmpty("" + productDatas.get(position).getMarketPrice())) {
                    productHolder.tvSgjxPriceOld.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + productDatas.get(position).getMarketPrice())
                            .setStrikethrough()
                            .into(productHolder.tvSgjxPriceOld);

                    if ("暂无价格".equals(productDatas.get(position).getMarketPrice())) {
                        productHolder.tvSgjxPriceOld.setVisibility(View.GONE);
                    }
                    productHolder.tvSgjxPriceOld.setVisibility(View.GONE);
                } else {
                    productHolder.tvSgjxPriceOld.setVisibility(View.INVISIBLE);
                }

                productHolder.tvSgjxPriceOld.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
                // The sold-out marker shows when the sellable count is zero or less and is hidden
                // otherwise.
                productHolder.product_state.setVisibility(Integer.valueOf(productDatas.get(position).getSellAbleCount()) > 0 ? View.GONE : View.VISIBLE);
                //标签的判断
                if(productDatas.get(position).getPreSaleInfo()!=null && !TextUtils.isEmpty(productDatas.get(position).getPreSaleInfo().getState())){
                    productHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                    productHolder.tx_tag.setVisibility(View.VISIBLE);
                    productHolder.tx_product_desc.setVisibility(View.VISIBLE);
                    productHolder.tx_tag.setBackgroundResource(R.mipmap.ys);
                    // State "0" and any unlisted state keep the presale tag with a description.
                    // States "3" and "4" hide it and fall back to the promotion logo handling used
                    // for normal products.
                    switch (productDatas.get(position).getPreSaleInfo().getState()) {
                        case "0":
                            // 预售即将开始 时间未到
                            productHolder.tx_product_desc.setText("预售即将开始");
                            productHolder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                            break;
                        case "3":
                            // 被隐藏
                            productHolder.tx_tag.setVisibility(View.GONE);
                            productHolder.tx_product_desc.setVisibility(View.GONE);
                            productHolder.tx_product_desc.setText("已结束");
                            productHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                            //正常标签
                            com.bellaza.ole.supermarket.model.PromotionLogo promotionLogo2 = productDatas.get(position).getPromotionLogo();
                            // With no promotion logo, the tag and the description stay hidden and
                            // the activity tag stays invisible.
                            if(promotionLogo2!=null){
                                // Each view shows only when its own logo field is non-empty, so a
                                // product with a logo but no subscript shows just the tag image.
                                productHolder.tx_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                                productHolder.tx_product_desc.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                                productHolder.tx_article_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                                productHolder.tx_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                                if (!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo())) {
                                    Glide.with(context).load(productDatas.get(position).getPromotionLogo().getLogo()).asBitmap().into(productHolder.tx_tag);
                                }
                                productHolder.tx_product_desc.setText(productDatas.get(position).getPromotionLogo().getSubscript());
                                productHolder.tx_article_tag.setText(productDatas.get(position).getPromotionLogo().getActivityTag());
                            }
                            break;
                        // Handled the same way as state "3".
                        case "4":
                            productHolder.tx_tag.setVisibility(View.GONE);
                            productHolder.tx_product_desc.setVisibility(View.GONE);
                            productHolder.tx_product_desc.setText("已结束");
                            productHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                            //正常标签
                            com.bellaza.ole.supermarket.model.PromotionLogo promotionLogo = productDatas.get(position).getPromotionLogo();
                            if(promotionLogo!=null){
                                productHolder.tx_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                                productHolder.tx_product_desc.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                                productHolder.tx_article_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                                productHolder.tx_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                                if (!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo())) {
                                    Glide.with(context).load(productDatas.get(position).getPromotionLogo().getLogo()).asBitmap().into(productHolder.tx_tag);
                                }
                                productHolder.tx_product_desc.setText(productDatas.get(position).getPromotionLogo().getSubscript());
                                productHolder.tx_article_tag.setText(productDatas.get(position).getPromotionLogo().getActivityTag());
                            }
                            break;
                        // Any other state, including an unexpected value, is treated as an ongoing
                        // presale.
                        default:
                            // 预售中
                            productHolder.tx_product_desc.setText("预售中");
                            productHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                            break;
                    }
                }else{
                    //正常标签
                    com.bellaza.ole.supermarket.model.PromotionLogo promotionLogo = productDatas.get(position).getPromotionLogo();
                    if(promotionLogo!=null){
                        productHolder.tx_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        productHolder.tx_product_desc.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                        productHolder.tx_article_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                        productHolder.tx_tag.setVisibility(!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        if (!TextUtils.isEmpty(productDatas.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(productDatas.get(position).getPromotionLogo().getLogo()).asBitmap().into(productHolder.tx_tag);
                        }
                        productHolder.tx_product_desc.setText(productDatas.get(position).getPromotionLogo().getSubscript());
                        productHolder.tx_article_tag.setText(productDatas.get(position).getPromotionLogo().getActivityTag());
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Zero until setData supplies a list.
            return productDatas==null?0:productDatas.size();
        }
    }

    /**
     * 商品
     */
    public class ProductViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rlSgjxGoodsLayout;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView ivSgjxGoodsImage;
        @BindView(R.id.tv_sgjx_goods_name)
        TextView tvSgjxGoodsName;
        @BindView(R.id.tv_sgjx_price)
        TextView tvSgjxPrice;
        @BindView(R.id.tv_sgjx_price_old)
        TextView tvSgjxPriceOld;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 头
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder{

        public HeadViewHolder(View view) {
            super(view);
        }
    }


    /**
     * 主类别
     */
    public class QuickBuyListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sgjx_image)
        ImageView ivSgjxImage;
        @BindView(R.id.tv_sgjx_title)
        TextView tvSgjxTitle;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;
        @BindView(R.id.tv_sub_title)
        TextView tv_sub_title;

        public QuickBuyListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
