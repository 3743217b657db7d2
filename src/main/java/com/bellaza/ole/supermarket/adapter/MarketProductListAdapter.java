/*
 * Feeds a RecyclerView with product cards, optionally preceded by one header view that spans the
 * whole row in a grid. When headView is set, getItemCount and getItemViewType treat position 0 as
 * the header, and onBindViewHolder subtracts one so data index 0 lines up with the first card.
 * Binding sizes the image and fills name and prices, then shows or hides the promotion, delivery,
 * stock and presale markers from each ProductBean. The cart button sends an add-to-cart request
 * whose callback shows a toast or an address dialog, and tapping a card follows the product's
 * link.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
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

/**
 * 商品列表界面适配器
 */
public class MarketProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of product cards. HEAD_VIEW_TYPE is never assigned, so it keeps the int default 0,
     * which keeps the two types distinct.
     */
    private static int NOMAL_VIEW_TYPE=1;
    /**
     * Null until a list is supplied, in which case getItemCount reports only the header (1) or
     * nothing (0). The list is held by reference, so later changes to it show only after a notify.
     */
    private List<MarketIndexDataResopnse.ProductBean> dataList=null;
    private static int HEAD_VIEW_TYPE;  //添加头部
    private Context mContext;
    /**
     * Optional header shown at position 0. setHeadView triggers no refresh, so a change appears
     * only after a later notify, such as the one in setData.
     */
    private View headView;
    private OnItemClickListener<MarketIndexDataResopnse.ProductBean> itemClickListener;

    /**
     * Leaves dataList null; the adapter shows nothing, or only the header, until setData is
     * called.
     */
    public MarketProductListAdapter(Context context) {
        this.mContext=context;
    }

    public MarketProductListAdapter(Context context,List<MarketIndexDataResopnse.ProductBean> list) {
        this.mContext=context;
        dataList=list;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener=clickListener;
    }

    /**
     * Replaces the list and rebinds every visible item, which also refreshes the positions
     * captured by the click listeners.
     */
    public void setData(List<MarketIndexDataResopnse.ProductBean> list){
        dataList=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Wraps the caller's headView itself, so there is one header View instance and
        // onBindViewHolder never touches it.
        if(viewType==HEAD_VIEW_TYPE){
            return new HeadViewViewHolder(headView);
        }
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_market_common_product_layout,viewGroup,false);
        ClassifyProductListViewHolder classifyProductListViewHolder=new ClassifyProductListViewHolder(view);
        return classifyProductListViewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
        // Only grid layouts get this lookup. The header takes all columns and each product takes
        // one; for example, with 2 columns position 0 fills the first row and cards pair up from
        // position 1.
        if(manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager=(GridLayoutManager)manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position)==HEAD_VIEW_TYPE?gridManager.getSpanCount():1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Header holders fall through untouched; only product cards are bound.
        if(viewHolder!=null&&viewHolder instanceof  ClassifyProductListViewHolder){
            // Shifts the adapter position back by one when a header occupies position 0; for
            // example, position 3 binds dataList.get(2).
            if(headView!=null){
                i=i-1;
            }
            ClassifyProductListViewHolder holder=(ClassifyProductListViewHolder)viewHolder;
           //修改布局的宽高
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
            // Each card image gets half of the screen width left after subtracting 30dp, and a
            // height of 351/326 of that width in integer math. On a 1080px screen where 30dp
            // converts to 90px, this gives (1080 - 90) / 2 = 495 wide and 495 * 351 / 326 = 532
            // high.
            layoutParams.width=((BaseApplication.getDeviceWidth()- DisplayUtil.dip2px(mContext,30))/2);
            layoutParams.height=layoutParams.width*351/326;
            Log.e("BaseApplication.getDeviceWidth尺寸:"+ BaseApplication.getDeviceWidth());
            Log.e("width尺寸:"+layoutParams.width);
            Log.e("height尺寸:"+layoutParams.height);
            holder.ivClassifyProductItem.setLayoutParams(layoutParams);

            // The tx_tag overlay gets exactly the same size as the product image.
            RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) holder.tx_tag.getLayoutParams();
            layoutParams1.width=((BaseApplication.getDeviceWidth()- DisplayUtil.dip2px(mContext,30))/2);
            layoutParams1.height=layoutParams1.width*351/326;
            holder.tx_tag.setLayoutParams(layoutParams1);

            //商品主图片
            Glide.with(mContext).load(dataList.get(i).getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext,DisplayUtil.dip2px(mContext,8.f)))
                    .into(holder.ivClassifyProductItem);

            //商品名称及金额
            holder.tvClassifyProductItemName.setText(dataList.get(i).getName());
            holder.tvClassifyProductItemPrice.setText("¥"+ ToolUtils.disposFloatStr(dataList.get(i).getMemberPrice()));
            // Hidden on every bind because holders are recycled; it is shown again only under the
            // condition below.
            holder.tv_classify_product_item_price_old.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(dataList.get(i).getMarketPrice())&&!"暂无价格".equals(dataList.get(i).getMarketPrice())){
                String memberPrice = dataList.get(i).getMemberPrice();
                String marketPrice = dataList.get(i).getMarketPrice();
                // The old price appears only when both prices are present, the market price is not
                // the placeholder text, both prices parse as numbers, and the member price is strictly
                // lower.
                if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice))) {
                    holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    // The market price is drawn with a strikethrough as the former price, next to
                    // the member price.
                    RxTextUtils.getBuilder("¥"+ToolUtils.disposFloatStr(dataList.get(i).getMarketPrice())).
                            setStrikethrough().into(holder.tv_classify_product_item_price_old);
                }
            }

            //显示多个标志
            if (dataList.get(i).getPromotionRuleNameList()!=null&&dataList.get(i).getPromotionRuleNameList().size()>0){
                // Only the first promotion rule name is shown, even when the list holds several.
                holder.cx_tag.setVisibility(View.VISIBLE);
                holder.cx_tag.setText(dataList.get(i).getPromotionRuleNameList().get(0));
            }else {
                holder.cx_tag.setVisibility(View.GONE);
            }


            // Needs both the rules info object and its name; an empty but non-null name still
            // makes the tag visible, with empty text.
            if(dataList.get(i).getPromotionRulesInfo() != null && dataList.get(i).getPromotionRulesInfo().getName()!=null) {
                holder.jf_article_tag.setVisibility(View.VISIBLE);
                holder.jf_article_tag.setText(dataList.get(i).getPromotionRulesInfo().getName());
            } else {
                holder.jf_article_tag.setVisibility(View.GONE);
            }

                // The value velocity and the value cityDistribution each show the tcp row with
                // their own icon. Any other value, or null, hides the row.
                if(dataList.get(i).getDisProperCheckBoxGroup()!=null){
                    if(dataList.get(i).getDisProperCheckBoxGroup().equals("velocity")){
                        holder.tcp.setVisibility(View.VISIBLE);
                        holder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
                    }else if(dataList.get(i).getDisProperCheckBoxGroup().equals("cityDistribution")){
                        holder.tcp.setVisibility(View.VISIBLE);
                        holder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
                    }else {
                        holder.tcp.setVisibility(View.GONE);
                    }
                }else {
                    holder.tcp.setVisibility(View.GONE);
                }

            // Captures the shifted position so the listeners read the item bound now. A rebind
            // after setData installs new listeners with fresh indexes.
            final int index=i;
            holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.v("点击加入购物车");
                    addShoppingCart(dataList.get(index));
                }
            });
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items without a link ignore taps; otherwise the link is converted and opened
                    // from mContext.
                    OleLinkToBean linkTo=dataList.get(index).getLinkTo();
                    if(linkTo==null){
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkTo).LinkToActivity(mContext,false);
                }
            });
            // The product_state image appears when the sellable count is zero or negative, and is
            // hidden otherwise.
            holder.product_state.setVisibility(dataList.get(i).getSellableCount()>0?View.GONE:View.VISIBLE);

            //修改tx_tag的图标，和文案  【通用预售】
            /**
             * 预售状态
             * 0：预售即将开始
             * 3：预售 已结束
             * 4：预售 已结束
             * 其他：预售中
             */
            if (dataList.get(i).getPreSaleInfo()!=null&&!TextUtils.isEmpty(dataList.get(i).getPreSaleInfo().getState())){
                // Every presale item starts with tx_article_tag hidden, tx_tag and tx_product_desc
                // shown, and a transparent tx_tag background. The state then decides the text.
                holder.tx_article_tag.setVisibility(View.GONE);
                holder.tx_tag.setVisibility(View.VISIBLE);
                holder.tx_product_desc.setVisibility(View.VISIBLE);
                holder.tx_tag.setBackgroundResource(R.color.transparent);
                // Matches the state string by value; the cases for 3 and 4 run identical code.
                switch (dataList.get(i).getPreSaleInfo().getState()){
                    case "0"://预售即将开始
                        holder.tx_product_desc.setText("预售即将开始");
                        holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;
                    case "3"://预售 已结束
                        // For an ended presale both markers start hidden and reappear only from
                        // the promotion logo fields. When promotionLogo is present, its subscript
                        // replaces the ended text set just below.
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                        if(dataList.get(i).getPromotionLogo()!=null){
                            holder.tx_tag.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getLogo())?View.VISIBLE:View.GONE);
                            holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getSubscript())?View.VISIBLE:View.GONE);
                            holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getActivityTag())?View.VISIBLE:View.GONE);
                            if(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getLogo())){
                                Glide.with(mContext).load(dataList.get(i).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(dataList.get(i).getPromotionLogo().getSubscript());
                            holder.tx_article_tag.setText(dataList.get(i).getPromotionLogo().getActivityTag());
                        }
                        break;
                    case "4"://预售 已结束
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                        if(dataList.get(i).getPromotionLogo()!=null){
                            holder.tx_tag.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getLogo())?View.VISIBLE:View.GONE);
                            holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getSubscript())?View.VISIBLE:View.GONE);
                            holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getActivityTag())?View.VISIBLE:View.GONE);
                            if(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getLogo())){
                                Glide.with(mContext).load(dataList.get(i).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(dataList.get(i).getPromotionLogo().getSubscript());
                            holder.tx_article_tag.setText(dataList.get(i).getPromotionLogo().getActivityTag());
                        }
                        break;
                    // Any other non-empty state, including codes not listed, is shown as an
                    // ongoing presale.
                    default://预售中
                        holder.tx_product_desc.setText("预售中");
                        holder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                        break;
                }
            }else { //普通商品
                // For ordinary products, these views are hidden when promotionLogo is missing. Each
                // part is visible only if its string is non-empty.
                if(dataList.get(i).getPromotionLogo()!=null){
                    holder.tx_tag.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getLogo())?View.VISIBLE:View.GONE);
                    holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getSubscript())?View.VISIBLE:View.GONE);
                    holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getActivityTag())?View.VISIBLE:View.GONE);
                    if(!TextUtils.isEmpty(dataList.get(i).getPromotionLogo().getLogo())){
                        // Loads the logo as a bitmap into tx_tag only when a URL is present. With
                        // an empty logo, tx_tag is already hidden by the line above.
                        Glide.with(mContext).load(dataList.get(i).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                    }
                    holder.tx_product_desc.setText(dataList.get(i).getPromotionLogo().getSubscript());
                    holder.tx_article_tag.setText(dataList.get(i).getPromotionLogo().getActivityTag());
                }else {
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_article_tag.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setHeadView(View headView){
        this.headView=headView;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header; for example, 10 products with a header give 11 items.
        if(headView!=null){
            return dataList==null?1:1+dataList.size();
        }else {
            return dataList==null?0:dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while headView is set; every other position
        // is a product card.
        if(position==0&&headView!=null){
            return HEAD_VIEW_TYPE;
        }else {
            return NOMAL_VIEW_TYPE;
        }
    }

    public class HeadViewViewHolder extends RecyclerView.ViewHolder {

        public HeadViewViewHolder(View view) {
            super(view);
        }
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
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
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
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.cx_tag)
        TextView cx_tag;


        public ClassifyProductListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 加入购物车
     * */
    private void addShoppingCart(MarketIndexDataResopnse.ProductBean processBean) {
        // Sends only this product's id to addToCartBatch; the other arguments are the same for
        // every call, and the result is handled in the callback.
        ServiceManger.getInstance().addToCartBatch(
                "",
                processBean.getId(),
                "",
                "1",
                false, new BaseRequestCallback<AddCartResponseData>() {


                    @Override
                    public void onSuccess(AddCartResponseData addCartResponseData) {
                        // A null response, or any code other than S0A00000, counts as failure. The
                        // code E1M01016 gets an address dialog instead of a toast.
                        if(addCartResponseData==null|| !"S0A00000".equals(addCartResponseData.getRETURN_CODE())){
                            if(addCartResponseData!=null&&"E1M01016".equals(addCartResponseData.getRETURN_CODE())){
                                WhiteCustomDiaglog  diaglog = new WhiteCustomDiaglog(mContext,
                                        "请先填写地址信息,再将商品加入购物车",
                                        "取消", "确认");
                                // Confirming opens GoodsAddressActivity from mContext; cancelling
                                // only closes the dialog.
                                diaglog.setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                    @Override
                                    public void OnConfimClick() {
                                        //去完善地址
                                        Intent intent=new Intent(mContext, GoodsAddressActivity.class);
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void onCanleClick() {

                                    }
                                });
                                diaglog.show();
                            }else {
                                // Other failures show the server's description, or a fixed message
                                // when the response is null.
                                ToastUtil.showToast(addCartResponseData!=null?addCartResponseData.getRETURN_DESC():"加入购物车失败");
                                return;
                            }
                        }else {
                            // Posts a fixed event string on the default EventBus so subscribers
                            // can react to the cart change, then shows the success toast.
                            EventBus.getDefault().post("event_refresh_cart_by_recommend");
                            if ("S0A00000".equals(addCartResponseData.getRETURN_CODE())) {
                                ToastUtil.showToast(R.string.add_car_success);
                            }else{
                                ToastUtil.showToast(addCartResponseData.getRETURN_DESC());
                            }
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
