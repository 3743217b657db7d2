/*
 * Shows a grid of product cards, optionally preceded by one full-width header view, and sends a
 * card's cart addition to one of two services. Whenever headView is set, item positions and the
 * item count shift by one, so getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on the same offset. onBindViewHolder reads dataList for every field
 * and builds the card's size, price, delivery, tag and presale state. The click listeners it
 * installs read dataList again at click time. Cart requests are JSON built with Gson from maps,
 * and a successful response posts an EventBus string event.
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

public class NewHomeProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until it is set through the second constructor or setData. getItemCount treats null as
     * empty, but onBindViewHolder indexes into it for every product row.
     */
    private List<MarketIndexDataResopnse.ProductBean> dataList = null;
    private Context mContext;
    //header视图
    private View headView;
    /**
     * View-type ids compared in getItemViewType and onCreateViewHolder. They are static and not
     * final, so all adapter instances share them.
     */
    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;
    private OnItemClickListener<MarketIndexDataResopnse.ProductBean> itemClickListener;

    public NewHomeProductListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference, so the caller and the adapter work on the same list.
     */
    public NewHomeProductListAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the reference without copying and redraws every row. Later edits the caller makes
     * to that same list show only after another notify.
     */
    public void setData(List<MarketIndexDataResopnse.ProductBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reached only when headView is set, because getItemViewType returns HEAD_VIEW_TYPE only
        // in that case.
        if (viewType == HEAD_VIEW_TYPE) {
            return new HeadViewViewHolder(headView);
        }
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_market_common_product_layout, parent, false);
        return new ClassifyProductListViewHolder(convertView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        // Only a grid layout manager gets the span lookup. With any other manager the header is
        // laid out like a normal row.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans the full row, for example both cells of a two-column grid,
                    // while every product takes one cell.
                    return (getItemViewType(position) == HEAD_VIEW_TYPE) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int p) {
        // Header holders need no binding, so only product holders go on.
        if (holder == null || !(holder instanceof ClassifyProductListViewHolder)) {
            return;
        }
        int position = p;
        // With a header, adapter position 1 maps to dataList index 0.
        if (headView != null) {
            //减去头布局占用的一个位置
            position -= 1;
        }
        // Captured for the click listeners. They look up dataList when clicked, so the index
        // points into whatever list is current at that moment.
        final int finalPosition = position;
        ClassifyProductListViewHolder classifyProductListViewHolder = (ClassifyProductListViewHolder) holder;
        //两列布局，图片宽度为（屏幕宽度-30dp）的一半，高宽比351:326
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) classifyProductListViewHolder.ivClassifyProductItem.getLayoutParams();
        // Two cards plus 30dp of spacing fill the screen width. For example, on a 1080px screen
        // where 30dp is 90px, the width is (1080-90)/2 = 495px and the height is 495*351/326 =
        // 532px after integer division.
        layoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 30)) / 2;
        layoutParams.height = layoutParams.width * 351 / 326;
        classifyProductListViewHolder.ivClassifyProductItem.setLayoutParams(layoutParams);

        // tx_tag gets exactly the same size as the product image, from the same formula.
        RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) classifyProductListViewHolder.tx_tag.getLayoutParams();
        tagLayoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 30)) / 2;
        tagLayoutParams.height = tagLayoutParams.width * 351 / 326;
        classifyProductListViewHolder.tx_tag.setLayoutParams(tagLayoutParams);

        // The image is center-cropped first and then given 8dp rounded corners. A new into() on a
        // recycled ImageView replaces Glide's earlier request for it.
        Glide.with(mContext).load(dataList.get(position).getImgUrl())
                .transform(
                        new CenterCrop(mContext),
                        new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 8)))
                .into(classifyProductListViewHolder.ivClassifyProductItem);
        classifyProductListViewHolder.tvClassifyProductItemName.setText(dataList.get(position).getName());
        //积分版
        if (dataList.get(position).getType() == 3) {
            // Type 3 cards hide the cash price but keep its space (INVISIBLE), while the
            // struck-through old price gives up its space (GONE).
            classifyProductListViewHolder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            classifyProductListViewHolder.tv_classify_product_item_price_old.setVisibility(View.GONE);
            // The points line shows the formatted amount plus the points suffix. A null or empty
            // amount hides it without collapsing the row.
            if (!StringUtils.isNullOrEmpty(dataList.get(position).getPoint_amount())) {
                classifyProductListViewHolder.tv_classify_product_item_point.setVisibility(View.VISIBLE);
                classifyProductListViewHolder.tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(dataList.get(position).getPoint_amount()) + "积分");
            } else {
                classifyProductListViewHolder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            }

            if (!StringUtils.isNullOrEmpty(dataList.get(position).getPoint_value())) {
                // A formatted value of exactly "0" hides both the extra cash amount and its hint,
                // so a points-only item shows no zero price.
                if (ToolUtils.disposFloatStr(dataList.get(position).getPoint_value()).equals("0")) {
                    classifyProductListViewHolder.tv_classify_product_item_price_hint.setVisibility(View.GONE);
                    classifyProductListViewHolder.tvClassifyProductItemPrices.setVisibility(View.GONE);
                } else {
                    // If PriceUtil or RichTextUtil throws on this value, the text falls back to a
                    // plain ¥ prefix followed by the formatted number.
                    try {
                        classifyProductListViewHolder.tvClassifyProductItemPrices.setText(RichTextUtil.getSpannableStringFromList(
                                PriceUtil.createNumPoint(ToolUtils.disposFloatStr(dataList.get(position).getPoint_value()))));
                    } catch (Exception e) {
                        classifyProductListViewHolder.tvClassifyProductItemPrices.setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getPoint_value()));
                    }
                    classifyProductListViewHolder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                    classifyProductListViewHolder.tvClassifyProductItemPrices.setVisibility(View.VISIBLE);
                }
            } else {
                classifyProductListViewHolder.tv_classify_product_item_price_hint.setVisibility(View.GONE);
                classifyProductListViewHolder.tvClassifyProductItemPrices.setVisibility(View.GONE);
            }
        } else {
            // Non-points cards reset every points view first, because a recycled holder may still
            // carry the state of a type 3 card.
            classifyProductListViewHolder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            classifyProductListViewHolder.tv_classify_product_item_price_hint.setVisibility(View.GONE);
            classifyProductListViewHolder.tvClassifyProductItemPrices.setVisibility(View.GONE);
            classifyProductListViewHolder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
            // A null member price hides the price but keeps its space. An empty string still goes
            // through formatting below.
            if (dataList.get(position).getMemberPrice() == null) {
                classifyProductListViewHolder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            } else {
                classifyProductListViewHolder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
                try {
                    classifyProductListViewHolder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(
                            PriceUtil.createNum(ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()))));
                } catch (Exception e) {
                    // Same fallback as for the points price: a formatting exception leaves plain ¥
                    // text.
                    classifyProductListViewHolder.tvClassifyProductItemPrice.setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()));
                }

            }
            // The old price is hidden first and shown again only when the market price is a higher
            // real number.
            classifyProductListViewHolder.tv_classify_product_item_price_old.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dataList.get(position).getMarketPrice()) && !"暂无价格".equals(dataList.get(position).getMarketPrice())) {
                String memberPrice = dataList.get(position).getMemberPrice();
                String marketPrice = dataList.get(position).getMarketPrice();
                // Both strings must parse as floats before they are compared. For example, member
                // 88 and market 100 shows the struck-through market price, while equal prices or a
                // non-numeric value leave it hidden.
                if (
                        !TextUtils.isEmpty(memberPrice) &&
                                !TextUtils.isEmpty(marketPrice) &&
                                ToolUtils.isFloatStr(memberPrice) &&
                                ToolUtils.isFloatStr(marketPrice) &&
                                Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    classifyProductListViewHolder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMarketPrice())).setStrikethrough().into(classifyProductListViewHolder.tv_classify_product_item_price_old);
                }
            }
        }

        // tvTag ends up hidden in both branches; only its text changes, to the first promotion
        // rule name. The visible rule label is cx_tag further down.
        if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0) {
            classifyProductListViewHolder.tvTag.setVisibility(View.GONE);
            classifyProductListViewHolder.tvTag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
        } else {
            classifyProductListViewHolder.tvTag.setVisibility(View.GONE);
        }
        // Only the two delivery values checked here pick an icon for tcps. Any other value, or
        // null, hides the whole tcp row.
        if (dataList.get(position).getDisProperCheckBoxGroup() != null) {
            if (dataList.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                classifyProductListViewHolder.tcp.setVisibility(View.VISIBLE);
                classifyProductListViewHolder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (dataList.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                classifyProductListViewHolder.tcp.setVisibility(View.VISIBLE);
                classifyProductListViewHolder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                classifyProductListViewHolder.tcp.setVisibility(View.GONE);
            }
        } else {
            classifyProductListViewHolder.tcp.setVisibility(View.GONE);
        }
        //促销规则标签
        if (dataList.get(position).getPromotionRuleNameList() != null && dataList.get(position).getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is displayed; any further names in the list are
            // ignored.
            classifyProductListViewHolder.cx_tag.setVisibility(View.VISIBLE);
            classifyProductListViewHolder.cx_tag.setText(dataList.get(position).getPromotionRuleNameList().get(0));

        } else {
            classifyProductListViewHolder.cx_tag.setVisibility(View.GONE);

        }
        // A new listener is attached on every bind, replacing the one left over from the holder's
        // previous item.
        classifyProductListViewHolder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("点击加入购物车");
                // Guests are sent to login. Members without a bound card are only logged, and
                // nothing is shown to them.
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(mContext);
                    return;
                }
                if (!MemberUtils.isBindCard(mContext)) {
                    Log.i("用户没绑卡");
                    return;
                }
                // Types 0 and 3 use the regular cart request; every other type uses the activity
                // cart request in addCar.
                if (dataList.get(finalPosition).getType() == 0 || dataList.get(finalPosition).getType() == 3) {
                    addShoppingCart(dataList.get(finalPosition));
                } else {
                    addCar(dataList.get(finalPosition));
                }
            }
        });
        classifyProductListViewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 0 and 3 both open NewOtherProductDetailActivity with the same extras, and
                // type 3 also adds goodsType=true. Any other type opens the presale detail screen
                // keyed only by activityId.
                if (dataList.get(finalPosition).getType() == 0) {
                    mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class)
                            .putExtra("appoint_type", dataList.get(finalPosition).getDisProperCheckBoxGroup())
                            .putExtra("productId", dataList.get(finalPosition).getSpuCode())
                            .putExtra("shareUserId", dataList.get(finalPosition).getShopCode()));
                } else if (dataList.get(finalPosition).getType() == 3) {
                    //积分版跳转
                    mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class)
                            .putExtra("goodsType", true)
                            .putExtra("appoint_type", dataList.get(finalPosition).getDisProperCheckBoxGroup())
                            .putExtra("productId", dataList.get(finalPosition).getSpuCode())
                            .putExtra("shareUserId", dataList.get(finalPosition).getShopCode()));
                } else {
                    mContext.startActivity(new Intent(mContext, NewPreProductDetailActivity.class)
                            .putExtra("activityId", dataList.get(finalPosition).getActivityId()));
                }


            }
        });
        //判断售罄
        classifyProductListViewHolder.product_state.setVisibility(dataList.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);

        // Presale items go through the state switch; all others fall to the promotion logo branch.
        // In both cases the activity tag block and the tx_tag block after this decide those two
        // views last.
        if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {//判断预售
            classifyProductListViewHolder.tx_article_tag.setVisibility(View.GONE);
            classifyProductListViewHolder.tx_tag.setVisibility(View.VISIBLE);
            classifyProductListViewHolder.tx_product_desc.setVisibility(View.VISIBLE);
            // Clears the tag image's background for presale cards.
            classifyProductListViewHolder.tx_tag.setBackgroundResource(R.color.transparent);
            switch (dataList.get(position).getPreSaleInfo().getState()) {
                case "0":
                    //0——即将开始
                    classifyProductListViewHolder.tx_product_desc.setText("预售即将开始");
                    classifyProductListViewHolder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States 3 and 4 run identical code. They hide the description and tag, then, when
                // promotionLogo is non-null, show each of logo, subscript and activity tag only if
                // its text is non-empty.
                case "3":
                    //3——已结束
                    classifyProductListViewHolder.tx_product_desc.setVisibility(View.GONE);
                    classifyProductListViewHolder.tx_tag.setVisibility(View.GONE);
                    // When a promotionLogo exists, this text is overwritten by its subscript, but
                    // the background colour stays. A visible subscript therefore appears on this
                    // colour.
                    classifyProductListViewHolder.tx_product_desc.setText("已结束");
                    classifyProductListViewHolder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));

                    if (dataList.get(position).getPromotionLogo() != null) {
                        classifyProductListViewHolder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        classifyProductListViewHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        classifyProductListViewHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(mContext).load(dataList.get(position)
                                    .getPromotionLogo().getLogo()).asBitmap()
                                    .into(classifyProductListViewHolder.tx_tag);
                        }
                        classifyProductListViewHolder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                        classifyProductListViewHolder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                case "4":
                    classifyProductListViewHolder.tx_product_desc.setVisibility(View.GONE);
                    classifyProductListViewHolder.tx_tag.setVisibility(View.GONE);
                    classifyProductListViewHolder.tx_product_desc.setText("已结束");
                    classifyProductListViewHolder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));

                    if (dataList.get(position).getPromotionLogo() != null) {
                        classifyProductListViewHolder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        classifyProductListViewHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        classifyProductListViewHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(mContext).load(dataList.get(position)
                                    .getPromotionLogo().getLogo()).asBitmap()
                                    .into(classifyProductListViewHolder.tx_tag);
                        }
                        classifyProductListViewHolder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                        classifyProductListViewHolder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Any state other than "0", "3" or "4", including unknown strings, shows the
                // in-presale label.
                default:
                    //默认状态
                    classifyProductListViewHolder.tx_product_desc.setText("预售中");
                    classifyProductListViewHolder.tx_product_desc.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                    break;
            }

        } else {
            // Without a promotionLogo this branch hides the description. tx_article_tag and tx_tag
            // are set again by the blocks below.
            if (dataList.get(position).getPromotionLogo() != null) {
                // Each view is shown only for a non-empty value, unlike the activity tag block
                // below, which tests only for null.
                classifyProductListViewHolder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                classifyProductListViewHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                classifyProductListViewHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(mContext).load(dataList.get(position)
                            .getPromotionLogo().getLogo()).asBitmap()
                            .into(classifyProductListViewHolder.tx_tag);
                }
                classifyProductListViewHolder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                classifyProductListViewHolder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
            } else {
                classifyProductListViewHolder.tx_product_desc.setVisibility(View.GONE);
            }
        }
        //活动标签
        if (dataList.get(position).getPromotionLogo() != null && dataList.get(position).getPromotionLogo().getActivityTag() != null) {
            classifyProductListViewHolder.tx_article_tag.setVisibility(View.VISIBLE);
            classifyProductListViewHolder.tx_article_tag.setText(dataList.get(position).getPromotionLogo().getActivityTag());
        } else {
            classifyProductListViewHolder.tx_article_tag.setVisibility(View.GONE);
        }

        //积分规则标签
        if (dataList.get(position).getPromotionRulesInfo() != null && dataList.get(position).getPromotionRulesInfo().getName() != null) {
            classifyProductListViewHolder.jf_article_tag.setVisibility(View.VISIBLE);
            classifyProductListViewHolder.jf_article_tag.setText(dataList.get(position).getPromotionRulesInfo().getName());
        } else {
            classifyProductListViewHolder.jf_article_tag.setVisibility(View.GONE);
        }

        // Runs last, so it alone decides tx_tag's final visibility. A null tag hides it even if a
        // promotion logo was loaded above, and a non-null tag starts a new Glide load that
        // replaces the logo load on the same view.
        if(dataList.get(position).getTag()!=null)
        {
            classifyProductListViewHolder.tx_tag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataList.get(position).getTag()).into(classifyProductListViewHolder.tx_tag);
        }else
        {
            classifyProductListViewHolder.tx_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the view and notifies nothing. Counts and view types change on the next layout
     * pass or notify call.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        // For example, a header and 6 products give 7 rows, and a header with a null list still
        // gives 1.
        if (headView != null) {
            return dataList == null ? 1 : 1 + dataList.size();
        } else {
            return dataList == null ? 0 : dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header. Without headView, every position is a product.
        if (position == 0 && headView != null) {
            return HEAD_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills them all in the constructor and throws if any id is missing from the
     * item layout.
     */
    public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify_product_item_prices)
        TextView tvClassifyProductItemPrices;
        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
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
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 头部视图
     */
    public class HeadViewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps headView as it is; onBindViewHolder binds nothing to it.
         */
        public HeadViewViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 加入购物车
     */
    private void addShoppingCart(MarketIndexDataResopnse.ProductBean product) {
        // Keys are snake_case, unlike addCar's camelCase keys. The quantity is always 1, and
        // point_tag is true only for type 3 products.
        Map addShoppingCartRequest = new HashMap();
        addShoppingCartRequest.put("goods_id", product.getGoodsId());
        if (product.getType() == 3) {
            addShoppingCartRequest.put("point_tag", true);//积分还是现金
        } else {
            addShoppingCartRequest.put("point_tag", false);//积分还是现金
        }
        addShoppingCartRequest.put("number", 1);//数量
        addShoppingCartRequest.put("product_id", product.getProductId());
        // The map is sent as a JSON object string, with the boolean and the number written as JSON
        // literals by Gson.
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(addShoppingCartRequest), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData commonUpdateJson) {
                // Only state code 200 counts as success, and the refresh event is posted before
                // the toast. Other codes show the server's message if there is one, otherwise a
                // generic server-error toast.
                if (200 == commonUpdateJson.getState_code()) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(commonUpdateJson.getMessage())) {
                    ToastUtil.showToast(commonUpdateJson.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                // The msg passed to this callback is not shown; the user sees only a fixed failure
                // toast.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * 加入购物车
     */
    public void addCar(MarketIndexDataResopnse.ProductBean product) {
        // This endpoint takes a JSON array, so the single item map is wrapped in a list. It is
        // sent as an array with one object holding goodsId, number, activityId and settlement.
        List photoRequest = new ArrayList();

        Map addShoppingCartRequest = new HashMap();
        addShoppingCartRequest.put("goodsId", product.getGoodsId());
        addShoppingCartRequest.put("number", 1);
        // activityId takes the product's getId() value.
        addShoppingCartRequest.put("activityId", product.getId());
        addShoppingCartRequest.put("settlement", 0);
        photoRequest.add(addShoppingCartRequest);
        ServiceManger.getInstance().preAddGoods(new Gson().toJson(photoRequest), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData commonUpdateJson) {
                // Success here is state code 0, not 200 as in addShoppingCart. Otherwise msg is
                // shown, then err_msg, then a generic text.
                if (commonUpdateJson != null && commonUpdateJson.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(commonUpdateJson.getMsg())) {
                    ToastUtil.showToast(commonUpdateJson.getMsg());
                } else if (!TextUtils.isEmpty(commonUpdateJson.getErr_msg())) {
                    ToastUtil.showToast(commonUpdateJson.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // Posted after every response that reaches onSuccess, whatever its state code, but
                // not from onFailed.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });

    }
}
