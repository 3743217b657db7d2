/*
 * Supplies a RecyclerView with product cards, optionally preceded by one caller-supplied header
 * view at position 0. getItemCount and getItemViewType count the header when it is set.
 * onAttachedToRecyclerView makes the header span a full grid row, and onBindViewHolder shifts the
 * position back by one before reading dataList. Each bind sizes the image from the screen width,
 * fills in name, prices, tags, delivery badge, sold-out mark and presale or promotion overlays,
 * and wires the cart icon to addShoppingCart and the card body to the product's link. Only setData
 * calls notifyDataSetChanged.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: 1 for product cards and 0 for the header row. getItemViewType returns 0 only
     * at position 0 while headView is set.
     */
    private static int NOMAL_VIEW_TYPE = 0x01;
    private static int HEAD_VIEW_TYPE = 0x00;
    /**
     * The product list as passed in, with no copy made. It stays null until a constructor or
     * setData supplies it, and getItemCount treats null as no products.
     */
    private List<NewHomePageDataResopnse.ProductBean> dataList = null;
    private Context mContext;
    private OnItemClickListener<NewHomePageDataResopnse.ProductBean> itemClickListener;

    public HomeProductListAdapter(Context context) {
        this.mContext = context;
    }

    public HomeProductListAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list and redraws every row. A header, if set, stays at position 0 ahead of the
     * new items.
     */
    public void setData(List<NewHomePageDataResopnse.ProductBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the view given to setHeadView; no header layout is inflated
        // here.
        if(viewType == HEAD_VIEW_TYPE){
            return new HeadViewViewHolder(headView);
        }else {
            // Passing false inflates the card with the parent's layout params but leaves attaching
            // it to RecyclerView.
            View classifyProductView = LayoutInflater.from(mContext).inflate(R.layout.item_market_common_product_layout, parent, false);
            return new ClassifyProductListViewHolder(classifyProductView);
        }
    }

    /**
     * Optional header. When it is non-null it takes adapter position 0, and each product's list
     * index is its adapter position minus one.
     */
    private View headView;
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; in other layout managers each row already has the
        // full width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans every column and each product takes one. For example, with
                    // a span count of 2 the header fills a row and products sit two per row.
                    return getItemViewType(position) == HEAD_VIEW_TYPE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rHolder, int p) {
        // Header rows carry no product data, so binding stops here for them.
        if (rHolder == null || !(rHolder instanceof ClassifyProductListViewHolder)) {
            return;
        }
        // Converts the adapter position to a list index. With a header, adapter position 3 reads
        // dataList item 2.
        if(headView != null){
            p --;
        }
        final int position = p;
        ClassifyProductListViewHolder holder = (ClassifyProductListViewHolder) rHolder;
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        // The image is half of (screen width minus 30dp) wide, in a 326:351 ratio. Example: a
        // 1080px screen where 30dp is 90px gives 990, so the image is 495 wide and 495 * 351 / 326
        // = 532 high after integer division.
        int width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 30);
        parms.width = width/2;
        parms.height = parms.width * 351 / 326;
        holder.ivClassifyProductItem.setLayoutParams(parms);

        // The logo overlay gets the same width and height as the product image.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tx_tag.getLayoutParams();
        int width1 = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 30);
        params.width = width1/2;
        params.height = params.width * 351 / 326;
        holder.tx_tag.setLayoutParams(params);


        // Center-crops the image, then rounds its corners with an 8dp radius.
        Glide.with(mContext).load(dataList.get(position).getImgUrl())
                .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,8)))
                .into(holder.ivClassifyProductItem);
        holder.tvClassifyProductItemName.setText(dataList.get(position).getName());
        // The member price is shown on every product card, formatted by ToolUtils.disposFloatStr
        // after the ¥ sign.
        holder.tvClassifyProductItemPrice.setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()));

        // Hidden first because holders are recycled; only the checks below can make the old price
        // visible again.
        holder.tv_classify_product_item_price_old.setVisibility(View.GONE);

        // The old price is shown only when both prices are present, the market price is not the
        // placeholder text, both prices are numeric, and the member price is below the market
        // price.
        if (!TextUtils.isEmpty(dataList.get(position).getMarketPrice()) &&
                !"暂无价格".equals(dataList.get(position).getMarketPrice())) {
            String memberPrice = dataList.get(position).getMemberPrice();
            String marketPrice = dataList.get(position).getMarketPrice();
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                float memPrice = Float.parseFloat(memberPrice);
                float marPrice = Float.parseFloat(marketPrice);
                // Example: a member price of 79 and a market price of 99 show the market price
                // struck through, while equal prices leave it hidden.
                if (memPrice < marPrice) {
                    holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMarketPrice()))
                            .setStrikethrough()
                            .into(holder.tv_classify_product_item_price_old);
                }
            }
        }
        // tvTag here and cx_tag below both show the first promotion rule name, and each is hidden
        // when the list is null or empty.
        if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
        }else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // Delivery badge: each of the two recognised mode strings picks its own icon for tcps, and
        // any other value or null hides the whole tcp container.
        if (dataList.get(position).getDisProperCheckBoxGroup() != null){
            if (dataList.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
            }else if (dataList.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
            }else {
                holder.tcp.setVisibility(View.GONE);
            }
        }else {
            holder.tcp.setVisibility(View.GONE);
        }
        if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0){
            holder.cx_tag.setVisibility(View.VISIBLE);
            holder.cx_tag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
        }else {
            holder.cx_tag.setVisibility(View.GONE);
        }
        final int index = position;
        // Listeners are set again on every bind, so a recycled holder acts on the product it
        // currently shows, captured here as index.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Log.v("点击加入购物车");
                addShoppingCart(dataList.get(index));
            }
        });

        holder.content.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // A product without a link ignores taps. Otherwise the link is converted with
                // OleLinkToBean.convertToLinkToBean and then opens its target from mContext.
                OleLinkToBean linkto=dataList.get(index).getLinkTo();
                if (linkto==null)
                {
                    return;
                }
                linkto=OleLinkToBean.convertToLinkToBean(linkto);
                linkto.LinkToActivity(mContext,false);
            };
        });


        //售罄
        if (dataList.get(position).getSellableCount() <= 0) {
            // A sellable count of zero or below shows the sold-out mark, and any positive count
            // hides it.
            holder.product_state.setVisibility(View.VISIBLE);
        } else {
            holder.product_state.setVisibility(View.GONE);
        }


        // A presale with a non-empty state takes this branch. It hides the activity tag, shows the
        // logo overlay with a transparent background, and uses tx_product_desc as the presale
        // label, whose text and background depend on the state.
        if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.color.transparent);
            // State "0" and any state not listed keep the label visible with their own text and
            // background. States "3" and "4" hide both label and logo, then show each
            // promotion-logo part only when its value is non-empty, with the label taking the
            // subscript text.
            switch (dataList.get(position).getPreSaleInfo().getState()) {
                case "0":
                    //第一阶段
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);

                    break;
                case "3":
                   // 活动结束 预售结束
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                    if (dataList.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()))
                            Glide.with(mContext).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);

                        holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;

                case "4":
                    //已结束
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                    if (dataList.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()))
                            Glide.with(mContext).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);

                        holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;

                default:
                    //第二阶段
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                    break;

            }

        } else {
            // Without a presale, each promotion-logo part is shown only when its value is
            // non-empty. With no promotion logo at all, the logo and the label are hidden.
            if (dataList.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()))
                    Glide.with(mContext).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);

                holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
            } else {
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
            }
        }

        // Runs after the branches above and decides tx_article_tag by itself. A non-null activity
        // tag shows it, even when that tag is empty; anything else hides it.
        if (dataList.get(position).getPromotionLogo() != null &&dataList.get(position).getPromotionLogo().getActivityTag()!=null) {
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
        } else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }
        //积分商品
        if (dataList.get(position).getPromotionRulesInfo() != null &&dataList.get(position).getPromotionRulesInfo().getName()!=null) {
            // Shown whenever the promotion rules info has a non-null name, and hidden otherwise.
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(dataList.get(position).getPromotionRulesInfo().getName());
        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

    }


    /**
     * Stores the header without notifying the list. getItemCount and getItemViewType use it the
     * next time they are called.
     */
    public void setHeadView(View headView){
        this.headView = headView;
    }

    public class HeadViewViewHolder extends RecyclerView.ViewHolder{

        public HeadViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header as one row. For example, a header plus 10 products gives 11, a header
        // with no list gives 1, and no header gives the list size, or 0 for a null list.
        int listSize = 0;
        if(headView != null && dataList != null){
            listSize = 1 + dataList.size();
        }else if(headView != null){
            listSize = 1;
        }else{
            listSize = dataList == null ? 0 : dataList.size();
        }
        return listSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while headView is set.
        if(position == 0 && headView != null){
            return HEAD_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }

    public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;

        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;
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
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.cx_tag)
        TextView cx_tag;
        public ClassifyProductListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every listed id must exist in
            // item_market_common_product_layout with the matching widget type.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends an add-to-cart request with the product's id, the string "1", empty strings and false.
     * The callback reacts to the response's return code: one code counts as success, another opens
     * the address prompt, and anything else shows a message.
     */
    private void addShoppingCart(final NewHomePageDataResopnse.ProductBean o) {
        ServiceManger.getInstance().addToCartBatch("", o.getId(), "","1", false, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                // On the success code, the String "event_refresh_cart_by_recommend" is posted on
                // the default EventBus, so subscribers must listen for String events carrying this
                // exact text.
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    //更新购物车数量
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    if ("S0A00000".equals(data.getRETURN_CODE())) {
                        ToastUtil.showToast(R.string.add_car_success);
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                } else if (data != null && "E1M01016".equals(data.getRETURN_CODE())) {
                    //没有默认地址
                    new WhiteCustomDiaglog(mContext, "请先填写地址信息,再将商品加入购物车", "取消", "确认").setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            Intent intent = new Intent(mContext, GoodsAddressActivity.class);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    }).show();
                } else {

                    // A null response shows a fixed failure text; any other code shows the
                    // server's description.
                    if (data != null) {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    } else {
                        ToastUtil.showToast("加入购物车失败");
                    }
                }

            }
        });


    }
}
