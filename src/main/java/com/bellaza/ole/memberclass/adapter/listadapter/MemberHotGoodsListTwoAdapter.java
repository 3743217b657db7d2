/*
 * Shows a two-column grid of goods cards in a RecyclerView and lets the user open a product or add
 * it to the cart. Items arrive through a constructor or setData, possibly without product detail.
 * Binding a card whose detail is missing requests it from the product-detail service, stores the
 * reply on that item and redraws the whole list. A card can therefore first render in a reduced
 * form and be filled in by a later bind. Card and cart clicks read the item's detail and show a
 * waiting toast while it is absent. Adding to the cart requires login and a bound card before the
 * request is sent.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.NewMarketPresaleGoodsDatas;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberHotGoodsListTwoAdapter extends RecyclerView.Adapter<MemberHotGoodsListTwoAdapter.ViewHolder> {
    /**
     * Null until set. getItemCount treats null as empty, so onBindViewHolder is only reached once
     * a list is present.
     */
    private List<NewMarketPresaleGoodsDatas> dataList = null;
    private Context context;
    private OnItemClickListener<NewMarketPresaleGoodsDatas> itemClickListener;

    public MemberHotGoodsListTwoAdapter(Context context) {
        this.context = context;
    }

    public MemberHotGoodsListTwoAdapter(Context context, List<NewMarketPresaleGoodsDatas> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row. Passing null
     * empties the grid.
     */
    public void setData(List<NewMarketPresaleGoodsDatas> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent but not attached to it, so the parent's layout
        // params apply and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_vertical_layout_two, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position indexes dataList directly, so the list must not change size without a notify
        // call.
        NewMarketPresaleGoodsDatas itemData = dataList.get(position);
        ViewGroup.LayoutParams lp = viewHolder.content.getLayoutParams();
        // The card height is half of the device width less 30 dp, plus a fixed 104 dp. If
        // getDeviceWidth returns 1080 and dip2px gives 90 for 30 and 312 for 104, the height is
        // (1080 - 90) / 2 + 312 = 807.
        lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2 + DisplayUtil.dip2px(context, 104);
        viewHolder.content.setLayoutParams(lp);
        if (itemData.getProductInfo() == null) {
            // A missing detail starts the asynchronous fetch. This bind still continues with the
            // reduced card, and the later notifyDataSetChanged rebinds it with the detail.
            processGetProductDetail(itemData);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivClassifyProductItem.getLayoutParams();
        // The image is a square one column wide: 495 in the example above.
        params.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
        params.height = params.width;
        viewHolder.ivClassifyProductItem.setLayoutParams(params);
        if (itemData.getImages() != null && itemData.getImages().size() > 0) {
            // Only the first image is loaded. With a null or empty image list, nothing is loaded
            // on this bind.
            LoadImageUtil.getInstance().loadImage(viewHolder.ivClassifyProductItem, itemData.getImages().get(0));
        }
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        viewHolder.tvClassifyProductItemName.setText("" + itemData.getName());
        // The detail block below runs only once product info is present; the click handlers are
        // set on every bind.
        if (itemData.getProductInfo() != null) {
            NewProductInfoProductData product = itemData.getProductInfo().getProduct();
            NewProductInfoGoodsData goods = itemData.getProductInfo().getGoods();
            if (product.getTagImage() != null) {
                viewHolder.tx_tag.setVisibility(View.VISIBLE);
                Glide.with(context).load(product.getTagImage()).into(viewHolder.tx_tag);
            } else {
                viewHolder.tx_tag.setVisibility(View.GONE);
            }

            // The stock marker shows exactly when getStockState() is false. The same flag picks
            // the cart icon below.
            viewHolder.productState.setVisibility(goods.getStockState() ? View.GONE : View.VISIBLE);
            // Only the two known appoint tags show the tcps badge, each with its own icon. Any
            // other tag, or none, hides it.
            if (goods.getAppointTag() != null) {
                if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                    viewHolder.tcps.setVisibility(View.VISIBLE);
                    viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                    viewHolder.tcps.setVisibility(View.VISIBLE);
                    viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    viewHolder.tcps.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tcps.setVisibility(View.GONE);
            }


            if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 0) {
                // The first promotion tag shows whenever the list has at least one entry.
                viewHolder.cx_tag.setText(goods.getPromotionTags().get(0));
                viewHolder.cx_tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cx_tag.setVisibility(View.GONE);
            }

            // The second and third promotion tags show only while the tcps badge is hidden. This
            // check reads the visibility set just above, so the badge block must stay first. With
            // tags ["A","B","C"] and no appoint tag, all three show; with FAST_DELIVERY only "A"
            // shows.
            if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 1 && viewHolder.tcps.getVisibility() != View.VISIBLE) {
                viewHolder.tx_article_tag.setText(goods.getPromotionTags().get(1));
                viewHolder.tx_article_tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tx_article_tag.setVisibility(View.GONE);
            }

            if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 2 && viewHolder.tcps.getVisibility() != View.VISIBLE) {
                viewHolder.jf_article_tag.setText(goods.getPromotionTags().get(2));
                viewHolder.jf_article_tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.jf_article_tag.setVisibility(View.GONE);
            }


            viewHolder.ivClassifyProductItemCart.setVisibility(View.VISIBLE);
            viewHolder.ivClassifyProductItemCart.setBackgroundResource(goods.getStockState() ? R.mipmap.bth_jrgwc : R.mipmap.bth_bnjrgwc_w);
            viewHolder.tx_product_desc.setVisibility(View.GONE);
            viewHolder.tvClassifyProductItemPrice.getPaint().setFakeBoldText(true);
            viewHolder.tvPointAmount.getPaint().setFakeBoldText(true);
            viewHolder.tvAdd.getPaint().setFakeBoldText(true);
            // goodsType 3 is priced in points. The old price is always hidden, and a nonzero point
            // amount is shown with a points suffix.
            if (itemData.getGoodsType() == 3) {
                viewHolder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
                if (goods.getPointAmount() != 0) {
                    viewHolder.tvPointAmount.setVisibility(View.VISIBLE);
                    viewHolder.tvPointAmount.setText(goods.getPointAmount() + "积分");

                    // The cash part shows only when the point value is non-empty and parses above
                    // zero. "9.9" shows ¥9.9 with tvAdd visible; "0" or an empty value hides
                    // llPrice and tvAdd.
                    if (!TextUtils.isEmpty(goods.getPointValue()) && Float.parseFloat(goods.getPointValue()) > 0) {
                        viewHolder.llPrice.setVisibility(View.VISIBLE);
                        viewHolder.tvAdd.setVisibility(View.VISIBLE);
                        viewHolder.tvClassifyProductItemPrice.setText("¥" + goods.getPointValue());
                    } else {
                        viewHolder.llPrice.setVisibility(View.GONE);
                        viewHolder.tvAdd.setVisibility(View.GONE);
                    }
                } else {
                    // With a zero point amount, the point text shows a fixed no-price message and
                    // no cash row.
                    viewHolder.tvPointAmount.setVisibility(View.VISIBLE);
                    viewHolder.llPrice.setVisibility(View.GONE);
                    viewHolder.tvAdd.setVisibility(View.GONE);
                    viewHolder.tvPointAmount.setText("暂无价格");
                }
            } else {
                // Every other goods type shows the cash sale price and hides the point views.
                viewHolder.llPrice.setVisibility(View.VISIBLE);
                viewHolder.tvAdd.setVisibility(View.GONE);
                viewHolder.tvPointAmount.setVisibility(View.GONE);
                // The strike-through flag is OR'd into the old price's existing paint flags, so
                // other flags are kept and repeated binds change nothing.
                viewHolder.tvClassifyProductItemPrice.setText("¥" + goods.getSalePrice());
                //加删除线
                viewHolder.tvClassifyProductItemPriceOld.setPaintFlags(viewHolder.tvClassifyProductItemPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-through original price shows only when it is not equal to the sale
                // price.
                if (!goods.getSalePrice().equals(goods.getPrice())) {
                    viewHolder.tvClassifyProductItemPriceOld.setVisibility(View.VISIBLE);
                    viewHolder.tvClassifyProductItemPriceOld.setText("¥" + goods.getPrice());
                } else {
                    viewHolder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
                }
            }
        } else {
            // Without detail, every tag, price and cart view is hidden, because a recycled holder
            // may still show the previous item's values. Only the image and name are set.
            viewHolder.tx_tag.setVisibility(View.GONE);
            viewHolder.productState.setVisibility(View.GONE);
            viewHolder.tcps.setVisibility(View.GONE);
            viewHolder.cx_tag.setVisibility(View.GONE);
            viewHolder.tx_article_tag.setVisibility(View.GONE);
            viewHolder.jf_article_tag.setVisibility(View.GONE);
            viewHolder.tx_product_desc.setVisibility(View.GONE);
            viewHolder.llPrice.setVisibility(View.GONE);
            viewHolder.tvAdd.setVisibility(View.GONE);
            viewHolder.tvPointAmount.setVisibility(View.GONE);
            viewHolder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
            viewHolder.ivClassifyProductItemCart.setVisibility(View.GONE);
        }

            // Both listeners check the detail at click time, not bind time. A card bound before
            // its fetch finished still works once the detail has been stored on the same item
            // object.
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemData.getProductInfo() != null) {
                        // The appoint tag maps to the extra: CITY_DELIVERY gives
                        // "cityDistribution", FAST_DELIVERY gives "velocity", and anything else
                        // leaves it empty.
                        String appointType = "";
                        if ("CITY_DELIVERY".equals(itemData.getProductInfo().getGoods().getAppointTag())) {
                            appointType = "cityDistribution";
                        } else if ("FAST_DELIVERY".equals(itemData.getProductInfo().getGoods().getAppointTag())) {
                            appointType = "velocity";
                        }
                        String shareUserId;
                        // The product shop's code is passed as the shareUserId extra.
                        String shopCode = itemData.getProductInfo().getProductShop().getShopCode();
                        shareUserId = shopCode;
                        String spuCode = itemData.getProductInfo().getProduct().getSpuCode();
                        int goodsType = itemData.getGoodsType();
                        // Types 0 and 3 open the same detail screen, and type 3 adds a true
                        // goodsType extra. Any other type does nothing on click.
                        if (goodsType == 0) {
                            context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                                    .putExtra("appoint_type", appointType)
                                    .putExtra("productId", spuCode)
                                    .putExtra("shareUserId", shareUserId));
                        } else if (goodsType == 3) {
                            context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                                    .putExtra("goodsType", true)
                                    .putExtra("appoint_type", appointType)
                                    .putExtra("productId", spuCode)
                                    .putExtra("shareUserId", shareUserId));

                        }
                    } else {
                        ToastUtil.showToast("正在获取商品信息");
                    }
                }
            });

            viewHolder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemData.getProductInfo() != null) {
                        addShoppingCart(itemData);
                    } else {
                        ToastUtil.showToast("正在获取商品信息");
                    }

                }
            });

    }

    /**
     * @Description 添加购物车
     */
    private void addShoppingCart(NewMarketPresaleGoodsDatas datas) {
        // A user who is not logged in is sent to the login screen and no request is made. A failed
        // bound-card check also returns without a request.
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        // The body goes out as JSON. The quantity is fixed at 1, and point_tag is present only for
        // goodsType 3.
        Map<String, Object> map = new HashMap<>();
        if (datas.getGoodsType() == 3) {
            map.put("point_tag", true);
        }
        map.put("goods_id", datas.getProductInfo().getGoods().getGoodsId());
        map.put("number", 1);
        map.put("product_id", datas.getProductInfo().getProduct().getProductId());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(map),
                new BaseRequestCallback<NewProductInfoResponseData>() {
                    @Override
                    public void onSuccess(NewProductInfoResponseData data) {
                        // The reply's state code decides the outcome even after a successful call.
                        // A code of 200 posts the refresh event string on the default EventBus and
                        // shows the success toast. Any other code shows the server's message, or a
                        // fixed fallback when that message is empty.
                        if (200 == data.getState_code()) {
                            EventBus.getDefault().post("event_refresh_cart_by_recommend");
                            ToastUtil.showToast(com.bellaza.ole.R.string.add_car_success);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                ToastUtil.showToast(data.getMessage());
                            } else {
                                ToastUtil.showToast("服务器异常！");
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Failures reported through onFailed show a fixed toast.
                        ToastUtil.showToast("加入购物车失败！");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                });
    }

    private void processGetProductDetail(NewMarketPresaleGoodsDatas goodsData) {
        // Shop and location values come from BaseApplication's fetchEnterShop getters. The same
        // appoint type value is sent as both appointType and appointTag, and pointTag is always
        // true.
        String shopId = BaseApplication.getInstance().fetchEnterShopId();
        String spu_code = goodsData.getSpu_code();
        CrvHttpParams params = new CrvHttpParams();
        params.put("shopCode", BaseApplication.getInstance().fetchEnterShopId());
        params.put("cityId", BaseApplication.getInstance().fetchEnterShopCityId());
        params.put("appointType", BaseApplication.getInstance().fetchEnterShopAppointType());
        params.put("longitude", BaseApplication.getInstance().fetchEnterShopLongitude());
        params.put("latitude", BaseApplication.getInstance().fetchEnterShopLatitude());
        params.put("appointTag", BaseApplication.getInstance().fetchEnterShopAppointType());
        params.put("pointTag", true);
        ServiceManger.getInstance().getProductDetail(params, shopId, spu_code, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Only a 200 reply with non-null data stores the detail on the item. The whole
                // list is redrawn because the item's position is not tracked here. Any other reply
                // leaves the detail null, so the next bind of that card requests it again.
                if (data != null && data.getState_code() == 200) {
                    if (data.getData() != null) {
                        goodsData.setProductInfo(data.getData());
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * A non-static inner class. Its fields are package-visible so the binding class in this
     * package can assign them, and ButterKnife.bind in the constructor fills them all.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.product_state)
        ImageView productState;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.cx_tag)
        TextView cx_tag;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tvClassifyProductItemPriceOld;
        @BindView(R.id.content)
        View content;

        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_point_amount)
        TextView tvPointAmount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
