/*
 * Shows a list of HotGoodsResponse.HotGoodsBean products as half-screen-width cards in a
 * RecyclerView and lets the user add an item to the cart. The list comes from the two-argument
 * constructor or setData; getItemCount reports its size, and onBindViewHolder fills a
 * ClassifyProductListViewHolder from the entry at the bound position: image size, prices, delivery
 * badge, promotion labels, stock overlay and pre-sale or promotion-logo labels. The cart icon
 * checks login and card binding before addShoppingCart sends a one-unit request and posts a cart
 * refresh event. A tap on the card body hands the item to the registered OnItemClickListener.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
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

public class HotGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to load images with Glide, to read colours and drawables, and to open
     * the login screen.
     */
    private Context context;
    /**
     * Stays null with the one-argument constructor until setData runs; getItemCount reports 0
     * while it is null, so onBindViewHolder is not reached with a null list.
     */
    private List<HotGoodsResponse.HotGoodsBean> dataList = null;
    /**
     * Optional; while null, taps on a card's content area do nothing.
     */
    private OnItemClickListener<HotGoodsResponse.HotGoodsBean> itemClickListener;
    public HotGoodsListAdapter(Context context) {
        this.context = context;
    }
    public HotGoodsListAdapter(Context context, List<HotGoodsResponse.HotGoodsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row. Later changes
     * to that list only show up after another notify call.
     */
    public void setData(List<HotGoodsResponse.HotGoodsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_common_product_layout, parent, false);
        holder = new ClassifyProductListViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder == null) return;
        if (viewholder instanceof ClassifyProductListViewHolder) {
            ClassifyProductListViewHolder holder = (ClassifyProductListViewHolder) viewholder;
            // The image width is half of the device width minus 30dp, and the height keeps a
            // 351:326 ratio in integer arithmetic. Example: width 1080 with dip2px returning 90
            // gives (1080 - 90) / 2 = 495, then 495 * 351 / 326 = 532.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
            params.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
            params.height = (int) (params.width * 351 / 326);
            holder.ivClassifyProductItem.setLayoutParams(params);

            // tx_tag gets exactly the same size as the product image, so an image loaded into it
            // covers the product picture.
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.tx_tag.getLayoutParams();
            params2.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
            params2.height = (int) (params2.width * 351 / 326);
            holder.tx_tag.setLayoutParams(params2);

            // CenterCrop runs before the rounded-corner transform, so the corners are rounded on
            // the cropped square and not on the source image.
            Glide.with(context).load(dataList.get(position).getImgUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8)))
                    .into(holder.ivClassifyProductItem);
            holder.tvClassifyProductItemName.setText(dataList.get(position).getName());
            // If building the styled price throws, the price falls back to plain text: "¥" plus
            // the formatted member price.
            try {
                holder.tvClassifyProductItemPrice
                        .setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()))));
            } catch (Exception e) {
                holder.tvClassifyProductItemPrice
                        .setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()));
            }


            // Holders are reused, so both labels are reset to hidden before each bind. Only the
            // market-price check below can show the old price again, and nothing in this method
            // shows the hint.
            holder.tv_classify_product_item_price_hint.setVisibility(View.GONE);
            holder.tv_classify_product_item_price_old.setVisibility(View.GONE);
            // The market price is skipped when it is empty or equals the fixed no-price text from
            // the server.
            if (!TextUtils.isEmpty(dataList.get(position).getMarketPrice())
                    && !"暂无价格".equals(dataList.get(position).getMarketPrice())
                    ) {

                String memberPrice = dataList.get(position).getMemberPrice();
                String marketPrice = dataList.get(position).getMarketPrice();

                // The struck-through market price is shown only when both prices parse and the
                // member price is strictly lower. Equal or higher prices leave it hidden.
                if (!TextUtils.isEmpty(memberPrice)
                        && !TextUtils.isEmpty(marketPrice)
                        && ToolUtils.isFloatStr(memberPrice)
                        && ToolUtils.isFloatStr(marketPrice)
                        &&
                        (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice))) {
                    // Example: member "88" and market "99" shows "¥" plus the formatted 99 with a
                    // strikethrough, while "99" and "99" leaves the label hidden.
                    holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils
                            .getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMarketPrice()))
                            .setStrikethrough()
                            .into(holder.tv_classify_product_item_price_old);

                }


            }

            // "velocity" and "cityDistribution" each show the delivery row with their own icon.
            // Any other value, or null, hides the row, and in that case the icon background is
            // left as it was.
            if (dataList.get(position).getDistributionType() != null) {
                if (dataList.get(position).getDistributionType().equals("velocity")) {
                    holder.tcp.setVisibility(View.VISIBLE);
                    holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));

                } else if (dataList.get(position).getDistributionType().equals("cityDistribution")) {
                    holder.tcp.setVisibility(View.VISIBLE);
                    holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    holder.tcp.setVisibility(View.GONE);

                }
            } else {
                holder.tcp.setVisibility(View.GONE);
            }

            // Only the first promotion rule name is shown; an empty or null list hides the label.
            if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0) {
                holder.cx_tag.setVisibility(View.VISIBLE);
                holder.cx_tag.setText((CharSequence) dataList.get(position).getPromotionRuleNameList().get(0));
            } else {
                holder.cx_tag.setVisibility(View.GONE);
            }
            // The label appears only when the rules info object and its name are both non-null.
            if (dataList.get(position).getPromotionRulesInfo() != null && dataList.get(position).getPromotionRulesInfo().getName() != null) {
                holder.jf_article_tag.setVisibility(View.VISIBLE);
                holder.jf_article_tag.setText(dataList.get(position).getPromotionRulesInfo().getName());
            } else {
                holder.jf_article_tag.setVisibility(View.GONE);
            }

            // The cart click goes through three checks in order. Without a login it opens the
            // login screen; without a bound card it only logs; otherwise it adds the item.
            holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("点击加入购物车");
                    if (!MemberUtils.isLogin()) {

                        MemberUtils.pushLoginVc(context);
                        return;
                    }
                    if(!MemberUtils.isBindCard(context)){
                        Log.i("用户没绑卡");
                        return;
                    }
                    // position is captured when the row is bound, so the item added is the one at
                    // that index in dataList at click time.
                    addShoppingCart(dataList.get(position));

                }
            });

            // The tap is forwarded with the item and the position captured at bind time.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.OnItemClick(dataList.get(position), position);
                    }
                }
            });

            holder.product_state.setVisibility(View.GONE);

            // A sellable count of zero or less shows the product_state overlay. For example, 0
            // shows it and 1 hides it.
            if (dataList.get(position).getSellableCount() <= 0) {
                holder.product_state.setVisibility(View.VISIBLE);

            } else {
                holder.product_state.setVisibility(View.GONE);

            }

            // A non-empty pre-sale state takes priority over the promotion logo. tx_article_tag is
            // hidden, and tx_tag gets a transparent background so that only an image set later
            // shows in it.
            if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {
                holder.tx_article_tag.setVisibility(View.GONE);
                holder.tx_tag.setVisibility(View.VISIBLE);
                holder.tx_product_desc.setVisibility(View.VISIBLE);
                holder.tx_tag.setBackgroundResource(R.color.transparent);
                // The state string is matched exactly. "0" shows the upcoming-sale text, "3" and
                // "4" run identical code, and every other non-empty value shows the on-sale text.
                switch (dataList.get(position).getPreSaleInfo().getState()) {
                    case "0":
                        holder.tx_product_desc.setText("预售即将开始");
                        holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);

                        break;
                    // Both labels are hidden first, so the text and colour set here only appear if
                    // the promotion logo below makes tx_product_desc visible again. That logo's
                    // subscript then replaces the text.
                    case "3"://已结束
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));


                        if (dataList.get(position).getPromotionLogo() != null) {
                            // Each of the three views is shown only when its own logo string is
                            // non-empty. The logo image is loaded as a bitmap only in that case.
                            holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            holder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                            holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                        }

                        break;
                    // Same handling as state "3": the labels are hidden unless the promotion logo
                    // supplies a value.
                    case "4":
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                        if (dataList.get(position).getPromotionLogo() != null) {
                            holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            holder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                            holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                        }

                        break;
                    default://预售中
                        holder.tx_product_desc.setText("预售中");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                        break;
                }
            } else if (dataList.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
            } else {
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }

            // This check runs last, so it always decides whether tx_tag is visible, overriding the
            // branches above. A non-null tag, even an empty one, shows the view and replaces any
            // promotion logo image loaded into it.
            if(dataList.get(position).getTag() != null ){
                holder.tx_tag.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataList.get(position).getTag()).into(holder.tx_tag);
            }else {
                holder.tx_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        int count = (dataList == null) ? 0 : dataList.size();
        return count;
    }

    public class HeadViewViewHolder extends RecyclerView.ViewHolder {

        public HeadViewViewHolder(View view) {
            super(view);
        }
    }


    /**
     * The fields are package-private so that
     * HotGoodsListAdapter$ClassifyProductListViewHolder_ViewBinding, in the same package, can
     * assign and clear them directly.
     */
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

        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;


        public ClassifyProductListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView here, so all of them are
            // non-null by the time onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The request body is the Gson JSON of a map with goods_id, number fixed at 1, and product_id.
     * Because a HashMap is used, the key order in the JSON is not fixed.
     */
    public void addShoppingCart(HotGoodsResponse.HotGoodsBean curData) {
        Map map = new HashMap();
        map.put("goods_id", curData.getGoods_id());
        map.put("number", 1);
        map.put("product_id", curData.getProduct_id());

        String jsonData = new Gson().toJson(map);
        ServiceManger.getInstance().newAddGoods(jsonData, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // State code 200 shows the success string. Otherwise the server message is shown
                // if it is non-empty, and a fixed server-error text is shown if it is empty.
                if (200==data.getState_code()) {
                    ToastUtil.showToast(R.string.add_car_success);
                }else if(!TextUtils.isEmpty(data.getMessage())){
                    ToastUtil.showToast(data.getMessage());
                }else{
                    ToastUtil.showToast("服务器异常！");
                }
                // The cart refresh event is posted after every response that reaches onSuccess,
                // including non-200 codes, but not from onFailed.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String errors) {
                // Failure only shows a fixed error toast; no refresh event is posted and nothing
                // is retried.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }
}
