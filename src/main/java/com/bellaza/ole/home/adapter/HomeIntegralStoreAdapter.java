/*
 * Renders the home-page floor for view type 22, which has a title bar, a rounded banner image and
 * a horizontal row of products. The delegating list adapter chooses this delegate through
 * isForViewType and calls onCreateViewHolder to inflate and bind the item. It then calls
 * onBindViewHolder with a NewFloorItem whose data must be a TemplateBean. Binding sizes the views
 * from the device width on a 750-unit scale, loads the banner with Glide, builds a new product
 * adapter and sets click handlers that navigate through OleLinkToBean.
 */
package com.bellaza.ole.home.adapter;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeIntegralStoreAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeIntegralStoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 22;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the XML layout_ attributes on its root
        // view are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_integralstore_layout, null);
        return new HomeIntegralStoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floors) {
        HomeIntegralStoreViewHolder mHolder = (HomeIntegralStoreViewHolder) holder;
        // The cast requires the floor's data to be a TemplateBean. Any other type throws
        // ClassCastException, and a null bean throws when it is first read below.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) floors.getData();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.im_head_view.getLayoutParams();
        // Sizes are fractions of a 750-unit-wide design, and integer division truncates. At 1080
        // px wide the banner is 1080*300/750 = 432 px high and 1080*710/750 = 1022 px wide.
        layoutParams.height = BaseApplication.getDeviceWidth() * 300 / 750;
        layoutParams.width = BaseApplication.getDeviceWidth() * 710 / 750;
        mHolder.im_head_view.setLayoutParams(layoutParams);
        // No load starts unless the data, the banner and a non-empty URL are all present.
        // Otherwise the image view is left as it is.
        if (templateBean.getData() != null && templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())) {
            // CenterCrop runs before the rounding transform, so the corners are rounded on the
            // cropped bitmap. The radius is 4 dp converted to pixels.
            Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,4))).into(mHolder.im_head_view);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.recycler_goods.getLayoutParams();
        // Both side margins are 20/750 of the device width, which is 28 px on a 1080-px screen.
        params.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        params.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        mHolder.recycler_goods.setLayoutParams(params);
        // An empty list is used only when the template data is absent. The item decoration below
        // reads this same list to find the last position.
        final List list = templateBean.getData() != null ? templateBean.getData().getProductList() : new ArrayList();
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolder.recycler_goods.setLayoutManager(ms);
        mHolder.recycler_goods.getItemDecorationCount();
        // Decorations from earlier binds of this recycled holder are removed before one is added.
        // Each bind therefore leaves exactly one decoration and the offsets do not stack.
        for(int i=0;i<mHolder.recycler_goods.getItemDecorationCount();i++){
            mHolder.recycler_goods.removeItemDecorationAt(i);
        }

        mHolder.recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //设置space;
                int space = BaseApplication.getDeviceWidth() * 10 / 750;
                // Offsets are in pixels. The first item gets a fixed 30 px on the left and later
                // items get 17/750 of the width, which is 24 px at 1080 wide. Every item except
                // the last gets the same 24 px on the right.
                int itemPosition=parent.getChildAdapterPosition(view);
                if(itemPosition == 0){
                    outRect.left = 30;
                }else {
                    outRect.left =BaseApplication.getDeviceWidth() * 17 / 750;
                }
                if(itemPosition == list.size()-1){
                    outRect.right = 0;
                }else {
                    outRect.right =BaseApplication.getDeviceWidth() * 17 / 750;
                }
            }
        });

        IntegralStoreGoodsAdapter adapter=new IntegralStoreGoodsAdapter(mContext,list);
        mHolder.recycler_goods.setAdapter(adapter);

        mHolder.im_head_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner is read again at click time, so a missing data object or banner makes
                // the click do nothing.
                if (templateBean.getData() != null && templateBean.getData().getBanner() != null) {
                    OleLinkToBean dataBean = templateBean.getData().getBanner().getLinkTo();
                    if (dataBean != null) {
                        OleLinkToBean.convertToLinkToBean(dataBean).LinkToActivity(mContext, false);
                    }
                }
            }
        });
        mHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the title or its link is missing, a link with page type pointMall is built
                // instead, so a tap still navigates.
                OleLinkToBean dataBean = templateBean.getTitle() != null ? templateBean.getTitle().getLinkTo() : null;
                if (dataBean != null) {
                    OleLinkToBean.convertToLinkToBean(dataBean).LinkToActivity(mContext, false);
                }else {
                    OleLinkToBean oleLinkToBean = new OleLinkToBean();
                    oleLinkToBean.setPageType("pointMall");
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean).LinkToActivity(mContext, false);
                }
            }
        });
        // Falls back to a fixed default text when the title or its content is missing or empty.
        mHolder.tv_jfsc_title.setText(templateBean.getTitle()!=null&&!TextUtils.isEmpty(templateBean.getTitle().getContent())?templateBean.getTitle().getContent():"积分商城");
        mHolder.tv_jfsc_title.getPaint().setFakeBoldText(true);

    }


    /**
     * Holds the four views that ButterKnife fills from the inflated item layout. The fields are
     * package-visible so the binding class can assign them.
     */
    public static class HomeIntegralStoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jfsc_title)
        TextView tv_jfsc_title;
        @BindView(R.id.im_head_view)
        ImageView im_head_view;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public HomeIntegralStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
