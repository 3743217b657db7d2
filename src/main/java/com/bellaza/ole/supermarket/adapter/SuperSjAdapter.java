/*
 * Renders one floor of a delegate-driven list as a wide background image plus a horizontal row of
 * image tiles. The host asks isForViewType whether to use this delegate, then calls
 * onCreateViewHolder and onBindViewHolder with a NewFloorItem whose data must be a
 * MarketIndexDataResopnse.TemplateBean. Binding sets margins scaled from a 750-wide design and
 * loads the floor image twice, first to learn its size and then to draw it. It also gives the
 * nested RecyclerView a horizontal layout, a spacing decoration and a SuSjThreeAdapter over the
 * floor's entries.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

public class SuperSjAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Public, static and not final, so other code can change the value that isForViewType matches.
     */
    public static int MARKET_TOP_ID = 61;

    private Context mContext;

    public SuperSjAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public boolean isForViewType(int position) {
        // Returns true only when the argument equals MARKET_TOP_ID; with the default value, an
        // argument of 61 selects this delegate.
        return MARKET_TOP_ID == position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperSjAdapterrViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_top_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem model) {
        final SuperSjAdapterrViewHolder viewHolder = (SuperSjAdapterrViewHolder) holder;
        // The cast throws ClassCastException if the item's data is not a TemplateBean.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) model.getData();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Margins are 140, 15 and 15 parts of 750 of the device width, rounded down. On a
        // 1080-pixel device that gives a 201-pixel top margin and 21-pixel side margins.
        int i = BaseApplication.getDeviceWidth() * 140 / 750;
        int j = BaseApplication.getDeviceWidth() * 15 / 750;
        int k = BaseApplication.getDeviceWidth() * 15 / 750;
        layoutParams.topMargin = i;
        layoutParams.leftMargin = j;
        layoutParams.rightMargin = k;

        viewHolder.recycler.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();

        // On a 1080-pixel device the background gets 21-pixel side margins and a 1080*20/750 = 28
        // pixel top margin.
        int j2 = BaseApplication.getDeviceWidth() * 15 / 750;
        int k2 = BaseApplication.getDeviceWidth() * 15 / 750;
        int t2 = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams1.leftMargin = j2;
        layoutParams1.rightMargin = k2;
        layoutParams1.topMargin = t2;
        viewHolder.img_backgroud.setLayoutParams(layoutParams1);
        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Without a floor only the margins are applied: no image loads, and a recycled holder
        // keeps its previous layout manager, decorations and adapter.
        if (templateBean.getFloor()!=null){
            // The image is requested only when the floor has a non-empty URL.
            if (templateBean.getFloor()!=null && templateBean.getFloor().getImgUrl()!=null && !TextUtils.isEmpty(templateBean.getFloor().getImgUrl())){
                // This first request only fetches the drawable to read its natural size; the
                // second request inside the callback draws it.
                Glide.with(mContext)
                        .load(templateBean.getFloor().getImgUrl())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                int i = resource.getIntrinsicWidth();
                                int j = resource.getIntrinsicHeight();

                                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
                                // The height keeps the image's aspect ratio at full device width.
                                // A 750 by 300 image on a 1080-pixel device becomes 1080*300/750 =
                                // 432 pixels tall.
                                int h = BaseApplication.getDeviceWidth()*j/i;
                                layoutParams2.height = h;
                                int w = BaseApplication.getDeviceWidth();
                                layoutParams2.width = w;
                                viewHolder.img_backgroud.setLayoutParams(layoutParams2);
                                // The second request center-crops the image, rounds its corners by
                                // 8 dp in pixels, and fills the view that was just resized.
                                Glide.with(mContext)
                                        .load(templateBean.getFloor().getImgUrl())
                                        .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 8)))
                                        .into(viewHolder.img_backgroud);
                            }
                        });

            }


            // A new horizontal LinearLayoutManager is created on each bind, so the tiles scroll
            // sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.recycler.setLayoutManager(layoutManager);
            for (int i2 = 0; i2 < viewHolder.recycler.getItemDecorationCount(); i2++) {
                //清除装饰器
                viewHolder.recycler.removeItemDecorationAt(i2);

            }
            viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


                    // Spacing repeats every three tiles by adapter position. On a 1080-pixel
                    // device, positions 0 and 3 get a 28-pixel left gap, positions 1 and 4 a
                    // 14-pixel left gap, and positions 2 and 5 a 14-pixel left gap with a 28-pixel
                    // right gap. A view with no adapter position yields -1, matches no branch, and
                    // keeps the offsets it was given.
                    int p = parent.getChildAdapterPosition(view) % 3;
                    if (p == 0) {
                        outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                        outRect.right = 0;
                    } else if (p == 1) {
                        outRect.left = BaseApplication.getDeviceWidth() * 10 / 750;
                        outRect.right = 0;
                    } else if (p == 2) {
                        outRect.left = BaseApplication.getDeviceWidth() * 10 / 750;
                        outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;
                    }

                }
            });

            // The new adapter uses the floor's data list directly; a null list shows no tiles.
            SuSjThreeAdapter suSjThreeAdapter = new SuSjThreeAdapter(mContext,templateBean.getFloor().getDatas());
            viewHolder.recycler.setAdapter(suSjThreeAdapter);

        }

    }

    public class SuperSjAdapterrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titles)
        TextView titles;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;

        public SuperSjAdapterrViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
