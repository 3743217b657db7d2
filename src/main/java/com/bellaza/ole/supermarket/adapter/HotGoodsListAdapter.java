/*
 * Shows hot-goods product cards in a RecyclerView, with an optional header view above them, and
 * lets the user add a product to the shopping cart from each card. Whenever a header is set it
 * takes position 0, so getItemCount, getItemViewType and onBindViewHolder all shift list indexes
 * by one, and the grid lookup gives the header a full row. onBindViewHolder fills each reused card
 * from one HotGoodsBean: image size, prices, delivery icon, promotion and presale labels, stock
 * badge and click handlers. addShoppingCart sends a one-unit add request and reports the outcome
 * through toasts and EventBus string events.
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
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HotGoodsListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type ids. HEAD_VIEW_TYPE is used only for position 0 while headView is non-null.
     */
    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;

    /**
     * Optional header. When it is non-null it occupies position 0, and every product index equals
     * the adapter position minus one.
     */
    private View headView;
    private Context context;
    /**
     * Backing list. It stays null after the one-argument constructor until setData is called, and
     * getItemCount treats null as zero items.
     */
    private List<HotGoodsResponse.HotGoodsBean> dataList = null;

    /**
     * Receives the tapped bean and its list index (not its adapter position) from the card's
     * content view. It may stay null.
     */
    private OnItemClickListener<HotGoodsResponse.HotGoodsBean> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public HotGoodsListAdapter(Context context) {
        this.context = context;
    }

    public HotGoodsListAdapter(Context context, List<HotGoodsResponse.HotGoodsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference without copying it, then redraws every row. Passing null empties
     * the list, or leaves only the header if one is set.
     */
    public void setData(List<HotGoodsResponse.HotGoodsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the same headView instance every time. No layout is inflated for
        // it.
        if(viewType == HEAD_VIEW_TYPE)
            return new HeadViewViewHolder(headView);

        // Inflated with parent but not attached, so RecyclerView can add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_common_product_layout,parent,false);
        return new ClassifyProductListViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read only at attach time, so the full-width header rule takes
        // effect only if a GridLayoutManager is already set when this adapter is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if(manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // With a span count of 2, the header returns 2 and fills a whole row, and each
                    // product returns 1, which gives two cards per row.
                    return getItemViewType(position) == HEAD_VIEW_TYPE?gridManager.getSpanCount():1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header holders have nothing to bind, so they return here.
        if(holder==null||!(holder instanceof ClassifyProductListViewHolder)){
            return;
        }
        int positionModel = position;
        // Example: with a header, adapter position 1 binds dataList index 0. Without a header, the
        // position is used as the index.
        if(headView!=null){
            positionModel--;  //集合下标往往和RecycleView的position差一个headview。
        }
        ClassifyProductListViewHolder viewHolder = (ClassifyProductListViewHolder)holder;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivClassifyProductItem.getLayoutParams();
        // Both image and tag sizes come from the screen width minus 30dp, split into two columns,
        // with a 351:326 height-to-width ratio. For example, a 1080px screen where dip2px returns
        // 90 gives a width of 990/2 = 495 and a height of 495*351/326 = 532 after integer
        // division.
        int worth = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30));
        layoutParams.width = worth/2  ;
        layoutParams.height = layoutParams.width *351/326;
        viewHolder.ivClassifyProductItem.setLayoutParams(layoutParams);

        // The tag image gets the same size as the product image so it can lie over it.
        RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) viewHolder.tx_tag.getLayoutParams();
        tagLayoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
        tagLayoutParams.height = tagLayoutParams.width * 351 / 326;
        viewHolder.tx_tag.setLayoutParams(tagLayoutParams);

        // The image is center-cropped first, then rounded with an 8dp corner radius.
        Glide.with(context).load(dataList.get(positionModel).getImgUrl()).transform(new CenterCrop(context),new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8))).into(viewHolder.ivClassifyProductItem);
        viewHolder.tvClassifyProductItemName.setText(dataList.get(positionModel).getName());
        // The price hint is always hidden in this adapter.
        viewHolder.tv_classify_product_item_price_hint.setVisibility(View.GONE);

        //根据会员价渲染价钱
        try {
            viewHolder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(dataList.get(positionModel).getMemberPrice()))));
        } catch (Exception e) {
            // If building the styled price throws for any reason, the card falls back to plain
            // text: "¥" followed by the formatted member price.
            viewHolder.tvClassifyProductItemPrice.setText("¥"+ToolUtils.disposFloatStr(dataList.get(positionModel).getMemberPrice()));
        }
        // Hidden first because holders are reused. Only the branch below shows it again, so a
        // recycled card never keeps an old strikethrough price.
        viewHolder.tv_classify_product_item_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataList.get(positionModel).getMarketPrice()) && !"暂无价格".equals(dataList.get(positionModel).getMarketPrice())) {
            // Example: member "89.9" with market "99" shows "¥" plus 99 struck through. Member
            // "99" with market "99" leaves it hidden.
            String memberPrice = dataList.get(positionModel).getMemberPrice();
            String marketPrice = dataList.get(positionModel).getMarketPrice();
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice)){
                // The struck-through market price appears only when both prices parse as
                // numbers and the member price is strictly lower. A market price of "暂无价格"
                // never gets here.
                if (ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)){
                    //原价大于会员价
                    viewHolder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(positionModel).getMarketPrice()))
                            .setStrikethrough()
                            .into(viewHolder. tv_classify_product_item_price_old);
                }
            }
        }

        // "velocity" and "cityDistribution" each show the delivery container with their own icon.
        // Any other value, or null, hides the container.
        if (dataList.get(positionModel).getDistributionType() != null) {
            if (dataList.get(positionModel).getDistributionType().equals("velocity")) {
                viewHolder.tcp.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (dataList.get(positionModel).getDistributionType().equals("cityDistribution")) {
                viewHolder.tcp.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                viewHolder.tcp.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tcp.setVisibility(View.GONE);
        }
        if (dataList.get(positionModel).getPromotionRuleNameList() != null && dataList.get(positionModel).getPromotionRuleNameList().size() > 0) {
            viewHolder.cx_tag.setVisibility(View.VISIBLE);
            // Only the first promotion rule name is shown, and an empty list hides the label.
            viewHolder.cx_tag.setText(dataList.get(positionModel).getPromotionRuleNameList().get(0));
        } else {
            viewHolder.cx_tag.setVisibility(View.GONE);
        }

        // The label needs both the rules info and its name to be non-null. An empty name still
        // shows the label, with no text.
        if (dataList.get(positionModel).getPromotionRulesInfo() != null && dataList.get(positionModel).getPromotionRulesInfo().getName() != null) {
            viewHolder.jf_article_tag.setVisibility(View.VISIBLE);
            viewHolder.jf_article_tag.setText(dataList.get(positionModel).getPromotionRulesInfo().getName());
        } else {
            viewHolder.jf_article_tag.setVisibility(View.GONE);
        }

        // The lambda-style listeners below need an effectively final copy of the index. Each
        // listener reads dataList when it is clicked, using the index captured at bind time.
        int finalPositionModel = positionModel;
        viewHolder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("点击加入购物车");
                // A guest is sent to LoginActivity, and nothing is added to the cart.
                if (!MemberUtils.isLogin()){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    //判断是否绑定过会员卡
                    if (!MemberUtils.isBindCard(context)){
                        // A logged-in user without a bound member card gets no cart request. Any
                        // prompt comes from MemberUtils.isBindCard, not from here.
                        return;
                    }
                    addShoppingCart(dataList.get(finalPositionModel));

                }
            }
        });
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap does nothing.
                if(itemClickListener!=null)
                    itemClickListener.OnItemClick(dataList.get(finalPositionModel), finalPositionModel);
            }
        });
        // The sold-out badge shows when the sellable count is zero or negative.
        viewHolder. product_state.setVisibility(dataList.get(positionModel).getSellableCount()<=0?View.VISIBLE:View.GONE);

        // A presale state that is non-empty takes this branch. A null presale info or an empty
        // state uses the promotion-logo rules in the else branch instead.
        if (dataList.get(positionModel).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(positionModel).getPreSaleInfo().getState())) {
            // These defaults apply to states "0" and the default case. States "3" and "4" override
            // them below.
            viewHolder. tx_article_tag.setVisibility(View.GONE);
            viewHolder.tx_tag.setVisibility(View.VISIBLE);
            viewHolder. tx_product_desc.setVisibility(View.VISIBLE);
            switch (dataList.get(positionModel).getPreSaleInfo().getState()) {
                // State "3" first hides the description and tag and sets the ended text and
                // colour. If a promotion logo exists, its fields then decide visibility and
                // replace the description text, so the ended text shows only when there is no logo
                // object.
                case "3":
                    //预售结束
                    viewHolder.  tx_product_desc.setVisibility(View.GONE);
                    viewHolder.   tx_tag.setVisibility(View.GONE);
                    viewHolder.  tx_product_desc.setText("已结束");
                    viewHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (dataList.get(positionModel).getPromotionLogo() != null) {
                        viewHolder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        viewHolder.  tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        viewHolder. tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(dataList.get(positionModel).getPromotionLogo().getLogo()).asBitmap().into(viewHolder.tx_tag);
                        }
                        viewHolder. tx_product_desc.setText(dataList.get(positionModel).getPromotionLogo().getSubscript());
                        viewHolder.  tx_article_tag.setText(dataList.get(positionModel).getPromotionLogo().getActivityTag());

                    }
                    break;
                // State "4" follows exactly the same steps as state "3".
                case "4":
                    //预售结束
                    viewHolder.  tx_product_desc.setVisibility(View.GONE);
                    viewHolder.   tx_tag.setVisibility(View.GONE);
                    viewHolder.  tx_product_desc.setText("已结束");
                    viewHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (dataList.get(positionModel).getPromotionLogo() != null) {
                        viewHolder.  tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        viewHolder. tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        viewHolder.   tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(dataList.get(positionModel).getPromotionLogo().getLogo()).asBitmap().into(viewHolder.tx_tag);
                        }
                        viewHolder. tx_product_desc.setText(dataList.get(positionModel).getPromotionLogo().getSubscript());
                        viewHolder.   tx_article_tag.setText(dataList.get(positionModel).getPromotionLogo().getActivityTag());

                    }
                    break;
                // State "0" keeps the description visible with a drawable background instead of a
                // colour.
                case "0":
                    viewHolder.  tx_product_desc.setText("预售即将开始");
                    viewHolder.  tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // Any other non-empty state is shown as presale in progress, with the colour also
                // used for the ended states.
                default:
                    viewHolder.tx_product_desc.setText("预售中");
                    viewHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        } else {
            // Without presale, each promotion-logo view shows only when its own field is
            // non-empty. If there is no promotion logo, the description and article tag are
            // hidden.
            if (dataList.get(positionModel).getPromotionLogo() != null) {
                viewHolder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                viewHolder. tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                viewHolder. tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(positionModel).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(dataList.get(positionModel).getPromotionLogo().getLogo()).asBitmap().into(viewHolder.tx_tag);
                }
                viewHolder. tx_product_desc.setText(dataList.get(positionModel).getPromotionLogo().getSubscript());
                viewHolder.  tx_article_tag.setText(dataList.get(positionModel).getPromotionLogo().getActivityTag());

            } else {
                // The tag image is not hidden here, because the tag check below always decides its
                // visibility.
                viewHolder. tx_product_desc.setVisibility(View.GONE);
                viewHolder. tx_article_tag.setVisibility(View.GONE);
            }
        }
        // This check runs last, so tx_tag's final visibility depends only on getTag being
        // non-null, whatever the branches above set. Loading the tag into tx_tag replaces any
        // promotion logo loaded into it earlier in this bind.
        if (dataList.get(positionModel).getTag() != null) {
            viewHolder.  tx_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataList.get(positionModel).getTag()).into(viewHolder.tx_tag);
        } else {
            viewHolder.  tx_tag.setVisibility(View.GONE);
        }

    }

    /**
     * Only stores the view and calls no notify method, so the count and index shift apply from the
     * next layout or notify call.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        int count = (dataList == null ? 0 : dataList.size());
        // Example: ten products plus a header give 11 items. A null list with a header gives 1.
        return headView==null?count:(count+=1);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a product, including position 0.
        if(position == 0 && headView != null){
            return HEAD_VIEW_TYPE;
        }else
            return NOMAL_VIEW_TYPE;
    }

    /**
     * Each field is filled by the binding class through ButterKnife.bind in the constructor, so
     * each field name and id must match that class and the item layout.
     */
    public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        @BindView(R.id.content)
        RelativeLayout content;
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
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;

        public ClassifyProductListViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder. Later rebinds by onBindViewHolder reuse the same
            // views.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the shared header view as is, and onBindViewHolder binds nothing into it.
     */
    public class HeadViewViewHolder extends RecyclerView.ViewHolder{

        public HeadViewViewHolder(View headView) {
            super(headView);
        }
    }

    //加入购物车
    public void addShoppingCart(HotGoodsResponse.HotGoodsBean goodsBean) {
        // The request body always adds one unit of the bean's goods and product ids, serialised to
        // a JSON string by Gson.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id",goodsBean.getGoods_id());
        params.put("number",1);
        params.put("product_id",goodsBean.getProduct_id());
        Gson gson = new Gson();
        String info = gson.toJson(params);
        ServiceManger.getInstance().newAddGoods(info, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Only state code 200 counts as success, which posts "refreshGwc" and shows the
                // success toast. Any other code shows the server message, or the fixed fallback
                // text when the message is empty.
                if (200 == data.getState_code()){
                    EventBus.getDefault().post("refreshGwc");
                    ToastUtil.showToast(R.string.add_car_success);

                }else{
                    if (!TextUtils.isEmpty(data.getMessage())){
                        ToastUtil.showToast(data.getMessage());
                    }else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
                // Posted after every successful response, whatever its state code, but not when
                // the request fails.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                // On failure the msg argument is not shown to the user, only a fixed toast, and no
                // refresh events are posted.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


}
