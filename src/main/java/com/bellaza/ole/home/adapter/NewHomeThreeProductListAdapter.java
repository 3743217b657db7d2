/*
 * Shows a product list in a RecyclerView, optionally preceded by a single header view that takes
 * adapter position 0 and, in a grid, a full row. getItemCount and getItemViewType count the
 * header, and onBindViewHolder shifts the position back by one so that it indexes dataList.
 * Binding fills each cell from a ProductBean: image, name, a points price or a member/market price
 * depending on product type, delivery and promotion tags, pre-sale labels and a sold-out marker.
 * Click listeners open a detail screen chosen by type, or add the product to the cart through one
 * of two service calls, and each call posts a cart-refresh event on success.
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
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewHomeThreeProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate cells, load images, read resources and start the detail screens.
     */
    private Context mContext;
    /**
     * Products shown below the header. It is null until the two-argument constructor or setData
     * supplies a list, and getItemCount treats null as no products.
     */
    private List<MarketIndexDataResopnse.ProductBean> dataList = null;
    private OnItemClickListener<MarketIndexDataResopnse.ProductBean> itemClickListener;
    /**
     * Optional header; when non-null it occupies adapter position 0, and every product's adapter
     * position is its list index plus one.
     */
    private View headView;
    /**
     * View-type ids returned by getItemViewType: 0 for the header and 1 for every product cell.
     */
    private static int NOMAL_VIEW_TYPE = 1;
    private static int HEAD_VIEW_TYPE = 0;

    /**
     * Leaves dataList null, so the list shows nothing until setData is called.
     */
    public NewHomeThreeProductListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear only after a notify
     * call.
     */
    public NewHomeThreeProductListAdapter(Context mContext, List<MarketIndexDataResopnse.ProductBean> productBeans) {
        this.mContext = mContext;
        dataList = productBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void setData(List<MarketIndexDataResopnse.ProductBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type wraps the stored headView instead of inflating a layout; any other type
        // inflates a product cell.
        if (viewType == HEAD_VIEW_TYPE) {
            return new HeadViewViewHolder(headView);
        }
        // The parent is passed for layout params, but the view is not attached to it, because
        // RecyclerView attaches cells itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_common_product_layout, parent, false);
        return new ClassifyProductListViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {// 改变头部Item占一行
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only when a GridLayoutManager is present at attach time.
        // With a span count of 3, for example, the header spans 3 columns and each product spans
        // 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == HEAD_VIEW_TYPE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Header holders need no binding, so only product holders go on.
        if (viewHolder == null || !(viewHolder instanceof ClassifyProductListViewHolder)) {
            return;
        }
        // Converts the adapter position into a list index: with a header, adapter position 3 reads
        // dataList index 2.
        if (headView != null) {
            position = position - 1;
        }
        // The image is made square from the screen width. For example, if the device is 1080 px
        // wide and dip2px(30) returns 90, width and height both become (1080 - 90) / 3 + 10 = 340.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ClassifyProductListViewHolder) viewHolder).ivClassifyProductItem.getLayoutParams();
        layoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 30)) / 3 + 10;
        layoutParams.height = layoutParams.width;
        ((ClassifyProductListViewHolder) viewHolder).ivClassifyProductItem.setLayoutParams(layoutParams);
        // The image is center-cropped first, then its corners are rounded by 8 dp converted to
        // pixels.
        Glide.with(mContext)
                .load(dataList.get(position).getImgUrl())
                .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 8)))
                .into(((ClassifyProductListViewHolder) viewHolder).ivClassifyProductItem);

        ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemName.setText(dataList.get(position).getName());
        // Type 3 cells show a points amount and a points price in place of the member price; every
        // other type shows the member and market prices. Each branch sets visibility for both sets
        // of views because holders are reused and would otherwise keep another product's state.
        if (dataList.get(position).getType() == 3) {
            ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_old.setVisibility(View.GONE);
            // The points amount is set only when present; otherwise that view is hidden.
            if (!StringUtils.isNullOrEmpty(dataList.get(position).getPoint_amount())) {
                ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_point.setVisibility(View.VISIBLE);
                ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(dataList.get(position).getPoint_amount()) + "积分");
            } else {
                ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            }
            // A null or empty points value hides the price and its hint, and so does a value whose
            // formatted text is exactly "0".
            if (!StringUtils.isNullOrEmpty(dataList.get(position).getPoint_value())) {
                if (ToolUtils.disposFloatStr(dataList.get(position).getPoint_value()).equals("0")) {
                    ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_hint.setVisibility(View.GONE);
                    ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrices.setVisibility(View.GONE);
                } else {
                    // If building the styled price text throws, the cell falls back to plain text:
                    // a ¥ sign followed by the formatted value.
                    try {
                        ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrices.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(dataList.get(position).getPoint_value()))));
                    } catch (Exception e) {
                        ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrices.setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getPoint_value()));
                    }
                    ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                    ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrices.setVisibility(View.VISIBLE);
                }
            } else {
                ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_hint.setVisibility(View.GONE);
                ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrices.setVisibility(View.GONE);
            }
        } else {
            ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_hint.setVisibility(View.GONE);
            ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrices.setVisibility(View.GONE);
            ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
            // A null member price makes the price view INVISIBLE, so it keeps its space in the
            // layout instead of collapsing.
            if (dataList.get(position).getMemberPrice() == null) {
                ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            } else {

                ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
                // As with the points price, any exception while styling falls back to plain "¥"
                // plus the formatted member price.
                try {
                    ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()))));
                } catch (Exception ea) {
                    ((ClassifyProductListViewHolder) viewHolder).tvClassifyProductItemPrice.setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()));
                }
            }
            ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_old.setVisibility(View.GONE);
            // The old price was hidden just above so that a reused cell drops an earlier
            // strike-through. It reappears only when the market price is non-empty and is not the
            // fixed no-price text.
            if (!TextUtils.isEmpty(dataList.get(position).getMarketPrice()) && !"暂无价格".equals(dataList.get(position).getMarketPrice())) {
                String memberPrice = dataList.get(position).getMemberPrice();
                String marketPrice = dataList.get(position).getMarketPrice();
                // Both prices are checked as floats before parsing. The struck-through
                // market price shows only when the member price is strictly lower, e.g. member 8.5
                // and market 10.
                if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    ((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    // RxTextUtils builds the struck-through "¥" text and writes it straight into
                    // the old-price view.
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMarketPrice())).setStrikethrough().into(((ClassifyProductListViewHolder) viewHolder).tv_classify_product_item_price_old);
                }
            }
        }

        // tvTag is left GONE in both branches; the first promotion rule name is displayed through
        // cx_tag further down.
        if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0) {
            ((ClassifyProductListViewHolder) viewHolder).tvTag.setVisibility(View.GONE);
            ((ClassifyProductListViewHolder) viewHolder).tvTag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
        } else {
            ((ClassifyProductListViewHolder) viewHolder).tvTag.setVisibility(View.GONE);
        }
        // Null is checked first because equals is called on the value. "velocity" and
        // "cityDistribution" each show the delivery container with their own drawable, and any
        // other value hides it.
        if (dataList.get(position).getDisProperCheckBoxGroup() != null) {
            if (dataList.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                ((ClassifyProductListViewHolder) viewHolder).tcp.setVisibility(View.VISIBLE);
                ((ClassifyProductListViewHolder) viewHolder).tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (dataList.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                ((ClassifyProductListViewHolder) viewHolder).tcp.setVisibility(View.VISIBLE);
                ((ClassifyProductListViewHolder) viewHolder).tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                ((ClassifyProductListViewHolder) viewHolder).tcp.setVisibility(View.GONE);
            }
        } else {
            ((ClassifyProductListViewHolder) viewHolder).tcp.setVisibility(View.GONE);
        }
        // Shows the first promotion rule name; a null or empty list hides the view.
        if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0) {
            ((ClassifyProductListViewHolder) viewHolder).cx_tag.setVisibility(View.VISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).cx_tag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
        } else {
            ((ClassifyProductListViewHolder) viewHolder).cx_tag.setVisibility(View.GONE);
        }
        // Copied into an effectively final local so the click listeners can use it. The listeners
        // run later and read whatever item sits at this index in dataList at click time.
        int finalPosition = position;

        ((ClassifyProductListViewHolder) viewHolder).ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("点击加入购物车");
                // A user who is not logged in is sent to the login screen. A logged-in user
                // without a bound card stops after a log line. Otherwise the add call is chosen by
                // product type.
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(mContext);
                } else {
                    if (!MemberUtils.isBindCard(mContext)) {
                        com.bellaza.ole.utils.Log.i("用户没绑卡");
                        return;
                    }
                    // Types 0 and 3 go through addShoppingCart, which flags type 3 as a points
                    // item; every other type goes through addCar, keyed by the product's id.
                    if (dataList.get(finalPosition).getType() == 0 || dataList.get(finalPosition).getType() == 3) {
                        addShoppingCart(dataList.get(finalPosition));
                    } else {
                        addCar(dataList.get(finalPosition));
                    }

                }

            }
        });
        ((ClassifyProductListViewHolder) viewHolder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 0 and 3 both open NewOtherProductDetailActivity with the delivery group,
                // spu code and shop code, and type 3 also passes goodsType true. Every other type
                // opens NewPreProductDetailActivity, keyed only by activity id.
                if (dataList.get(finalPosition).getType() == 0)
                    mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class).putExtra("appoint_type", dataList.get(finalPosition).getDisProperCheckBoxGroup()).putExtra("productId", dataList.get(finalPosition).getSpuCode()).putExtra("shareUserId", dataList.get(finalPosition).getShopCode()));
                else if (dataList.get(finalPosition).getType() == 3) {
                    mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class).putExtra("goodsType", true).putExtra("appoint_type", dataList.get(finalPosition).getDisProperCheckBoxGroup()).putExtra("productId", dataList.get(finalPosition).getSpuCode()).putExtra("shareUserId", dataList.get(finalPosition).getShopCode()));
                } else {
                    mContext.startActivity(new Intent(mContext, NewPreProductDetailActivity.class).putExtra("activityId", dataList.get(finalPosition).getActivityId()));
                }
            }
        });
        ((ClassifyProductListViewHolder) viewHolder).product_state.setVisibility(dataList.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);

        // A non-empty pre-sale state selects the pre-sale labels; otherwise the promotion logo
        // fields drive tx_tag, tx_product_desc and tx_article_tag. Just above, a sellable count of
        // 0 or less shows the product_state marker.
        if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {
            ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setVisibility(View.GONE);
            ((ClassifyProductListViewHolder) viewHolder).tx_tag.setVisibility(View.VISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setVisibility(View.VISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).tx_tag.setBackgroundResource(R.color.transparent);
            // getState was checked as non-empty above, so this string switch never receives null.
            switch (dataList.get(position).getPreSaleInfo().getState()) {
                case "0"://活动未开始
                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setText("预售即将开始");
                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States 3 and 4 first hide both labels. A present promotion logo then shows each
                // part that has text, and without a logo both stay hidden.
                case "3":
                case "4":
                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setVisibility(View.GONE);
                    ((ClassifyProductListViewHolder) viewHolder).tx_tag.setVisibility(View.GONE);
                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setText("已结束");
                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                    if (dataList.get(position).getPromotionLogo() != null) {
                        ((ClassifyProductListViewHolder) viewHolder).tx_tag.setVisibility(!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ?
                                View.VISIBLE : View.GONE);
                        ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ?
                                View.GONE : View.VISIBLE);
                        ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ?
                                View.GONE : View.VISIBLE);
                        // The logo is loaded as a bitmap into tx_tag only when its URL is
                        // non-empty.
                        if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(mContext)
                                    .load(dataList.get(position).getPromotionLogo().getLogo())
                                    .asBitmap()
                                    .into(((ClassifyProductListViewHolder) viewHolder).tx_tag);
                        }
                        ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                        ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Any other state gets the in-progress label and colour.
                default:
                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setText("预售中");

                    ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        } else {
            // Without pre-sale info, each promotion logo field controls its own view; when there
            // is no logo at all, only tx_product_desc is hidden here.
            if (dataList.get(position).getPromotionLogo() != null) {
                ((ClassifyProductListViewHolder) viewHolder).tx_tag.setVisibility(!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ?
                        View.VISIBLE : View.GONE);
                ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ?
                        View.GONE : View.VISIBLE);
                ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ?
                        View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(mContext)
                            .load(dataList.get(position).getPromotionLogo().getLogo())
                            .asBitmap()
                            .into(((ClassifyProductListViewHolder) viewHolder).tx_tag);
                }
                ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
            } else {
                ((ClassifyProductListViewHolder) viewHolder).tx_product_desc.setVisibility(View.GONE);
            }
        }
        // This runs after the branches above, so the final visibility of tx_article_tag depends
        // only on whether activityTag is non-null. An empty string still shows the view.
        if (dataList.get(position).getPromotionLogo() != null && dataList.get(position).getPromotionLogo().getActivityTag() != null) {
            ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setVisibility(View.VISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
        } else {
            ((ClassifyProductListViewHolder) viewHolder).tx_article_tag.setVisibility(View.GONE);
        }
        // A non-null promotion rules name is shown in jf_article_tag; otherwise the view is
        // hidden.
        if (dataList.get(position).getPromotionRulesInfo() != null && dataList.get(position).getPromotionRulesInfo().getName() != null) {
            ((ClassifyProductListViewHolder) viewHolder).jf_article_tag.setVisibility(View.VISIBLE);
            ((ClassifyProductListViewHolder) viewHolder).jf_article_tag.setText(dataList.get(position).getPromotionRulesInfo().getName());
        } else {
            ((ClassifyProductListViewHolder) viewHolder).jf_article_tag.setVisibility(View.GONE);
        }
        // This also runs last for tx_tag: a non-null tag loads that image and shows the view, and
        // a null tag hides it, whatever the pre-sale or logo branches set.
        if (dataList.get(position).getTag() != null) {
            ((ClassifyProductListViewHolder) viewHolder).tx_tag.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(dataList.get(position).getTag())
                    .into(((ClassifyProductListViewHolder) viewHolder).tx_tag);
        } else {
            ((ClassifyProductListViewHolder) viewHolder).tx_tag.setVisibility(View.GONE);
        }
    }

    /**
     * getItemCount and getItemViewType read this field on every call, so setting a header shifts
     * every product position by one.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        // Examples: a header with 5 products gives 6, a header with a null list gives 1, and no
        // header with a null list gives 0.
        int size;
        if (headView != null) {
            size = 1;
            if (dataList != null) {
                size += dataList.size();
            }
        } else {
            size = dataList == null ? 0 : dataList.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while headView is set.
        if (position == 0 && headView != null) {
            return HEAD_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;

    }


    /**
     * Wraps the header view as is; onBindViewHolder returns early for it.
     */
    public class HeadViewViewHolder extends RecyclerView.ViewHolder {

        public HeadViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields below are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class, before any bind call reads them.
     */
    public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_prices)
        TextView tvClassifyProductItemPrices;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;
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
            // Runs once per holder at creation, so recycled cells reuse their looked-up views.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds one unit of a type 0 or type 3 product. The request body is a JSON object with
     * goods_id, point_tag (true only for type 3), number 1 and product_id.
     */
    private void addShoppingCart(MarketIndexDataResopnse.ProductBean productBean) {
        Map map = new HashMap();
        map.put("goods_id", productBean.getGoodsId());
        if (productBean.getType() == 3)
            map.put("point_tag", true);
        else
            map.put("point_tag", false);
        map.put("number", 1);
        map.put("product_id", productBean.getProductId());
        // A state_code of 200 counts as success: a refresh event is posted on EventBus and a
        // success toast is shown. Otherwise the server message is toasted, or a generic error when
        // that message is empty.
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData houseCommodityProductInfoResponseData) {
                if (200 == houseCommodityProductInfoResponseData.getState_code()) {
                    // The event is a plain string, so receivers match it by value.
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (!TextUtils.isEmpty(houseCommodityProductInfoResponseData.getMessage())) {
                        ToastUtil.showToast(houseCommodityProductInfoResponseData.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // A failed request shows only this toast; no event is posted.
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });

    }

    /**
     * Adds one unit of any other product type. The body is a JSON array holding one object with
     * goodsId, number 1, the product's id as activityId, and settlement 0.
     */
    public void addCar(MarketIndexDataResopnse.ProductBean productInfo) {
        List<Map<String, Object>> addCarList = new ArrayList<>();
        Map map = new HashMap();
        map.put("goodsId", productInfo.getGoodsId());
        map.put("number", 1);
        map.put("activityId", productInfo.getId());
        map.put("settlement", 0);
        addCarList.add(map);
        ServiceManger.getInstance().preAddGoods(new Gson().toJson(addCarList), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // Unlike addShoppingCart, success here is a stateCode of 0, and a null response
                // counts as failure. Error text prefers msg, then err_msg, then a generic message.
                if (data != null && data.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
                // event_refresh_cart is posted after every response that reaches onSuccess,
                // successful or not, but never from onFailed.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });

    }

}
