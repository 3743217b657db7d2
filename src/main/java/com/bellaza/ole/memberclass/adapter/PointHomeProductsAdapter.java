/*
 * Renders a product floor for view type POINT_HOME_PRODUCTS in a delegating RecyclerView adapter:
 * a banner image over a horizontal product list. Binding reads a TemplateBean from the
 * NewFloorItem. When it has products, binding sets margins on a 750-unit design scale taken from
 * the device width, loads the optional banner through Glide, sizes it to the image's aspect ratio
 * and fills the nested list through PointGoodsAdapter. Otherwise the background and the list are
 * hidden. A click on the banner follows the template's link, if there is one.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

public class PointHomeProductsAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    public static int POINT_HOME_PRODUCTS = 1004;


    public PointHomeProductsAdapter(Context context) {
        mContext = context;

    }


    @Override
    public boolean isForViewType(int viewType) {
        return POINT_HOME_PRODUCTS == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the root of this layout are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_four_layout, null);
        return new MarketFlashSaleFourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketFlashSaleFourViewHolder viewHolder = (MarketFlashSaleFourViewHolder) holder;
        // The item's data must be a TemplateBean, or this cast throws ClassCastException.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        // A null or empty product list takes the else branch, which hides both the background and
        // the list.
        if (templateBean.getData().getProductList() != null && templateBean.getData().getProductList().size() > 0) {
            viewHolder.rl_background.setVisibility(View.VISIBLE);
            viewHolder.recycler.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
            // Margins are design pixels out of 750, scaled to the device width with integer
            // division. On a 1080 px screen the top margin is 1080*130/750 = 187 and each side
            // margin is 1080*17/750 = 24.
            params.topMargin = BaseApplication.getDeviceWidth() * 130 / 750;
            params.leftMargin = BaseApplication.getDeviceWidth() * 17 / 750;
            params.rightMargin = BaseApplication.getDeviceWidth() * 17 / 750;
            viewHolder.recycler.setLayoutParams(params);

            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
            // The banner uses the same scale: its top margin is 1080*20/750 = 28 px on a 1080 px
            // screen.
            imgParams.topMargin = BaseApplication.getDeviceWidth() * 20 / 750;
            imgParams.leftMargin = BaseApplication.getDeviceWidth() * 17 / 750;
            imgParams.rightMargin = BaseApplication.getDeviceWidth() * 17 / 750;
            viewHolder.img_backgroud.setLayoutParams(imgParams);
            viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is read when the click happens, not at bind time. With no link the
                    // click does nothing; otherwise convertToLinkToBean runs on the bean before
                    // LinkToActivity is called.
                    NewOleLinkToBean bean = templateBean.getData().getNewLinkTo();
                    if (bean == null) return;
                    NewOleLinkToBean.convertToLinkToBean(bean);
                    bean.LinkToActivity(mContext, false);
                }
            });
            // The banner is requested only when a banner object exists and its image URL is not
            // empty.
            if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())) {


                // Glide center-crops the image and rounds its corners with a 10 dp radius. The
                // result goes to a SimpleTarget, whose callback sizes the view before it shows the
                // drawable.
                Glide.with(mContext).
                        load(templateBean.getData().getBanner().getImgUrl()).
                        transform(new CenterCrop(mContext),
                                new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).
                        into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                int w = glideDrawable.getIntrinsicWidth();
                                int h = glideDrawable.getIntrinsicHeight();

                                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();

                                // The height keeps the drawable's aspect ratio at full device
                                // width: a 750x300 drawable on a 1080 px screen gets 1080*300/750
                                // = 432 px.
                                imgParams.height = BaseApplication.getDeviceWidth() * h / w;
                                imgParams.width = BaseApplication.getDeviceWidth();
                                viewHolder.img_backgroud.setLayoutParams(imgParams);
                                // The drawable is set as the view's background, not as its image
                                // source.
                                viewHolder.img_backgroud.setBackground(glideDrawable);

                            }
                        });
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.recycler.setLayoutManager(linearLayoutManager);
            for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
                viewHolder.recycler.removeItemDecorationAt(i);
            }
            // Each item gets a left gap of 15/750 of the device width, which is 21 px on a 1080 px
            // screen, and only the last item gets the same gap on its right. With a single
            // product, position 0 is matched first, so that item gets no right gap.
            viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = BaseApplication.getDeviceWidth() * 15 / 750;
                        outRect.right = 0;
                    } else if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = BaseApplication.getDeviceWidth() * 15 / 750;
                        outRect.right = BaseApplication.getDeviceWidth() * 15 / 750;
                    } else {
                        outRect.left = BaseApplication.getDeviceWidth() * 15 / 750;
                        outRect.right = 0;
                    }

                }
            });

            // Each bind creates a new PointGoodsAdapter with the full product list and the
            // template id.
            PointGoodsAdapter adapter = new PointGoodsAdapter(mContext, templateBean.getData().getProductList(), templateBean.getTempId());
            viewHolder.recycler.setAdapter(adapter);


        } else {
            viewHolder.rl_background.setVisibility(View.GONE);
            viewHolder.recycler.setVisibility(View.GONE);
        }

    }

    public class MarketFlashSaleFourViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;

        public MarketFlashSaleFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
