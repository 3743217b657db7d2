/*
 * Renders a second, taller banner floor, matched by view type 4009, as a ConvenientBanner carousel
 * of the floor item's images. A tap on a page follows that image's link. Unlike the view-type-0
 * banner it has no page-change callback and no analytics event. It loads images through
 * LoadImageUtil and uses a 4000 ms interval both when bound and when resumed. The last created
 * holder is kept for onPause and onResume.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleLinkToBean;

import java.util.List;

public class HomeBannerTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;
    /**
     * Only the most recently created holder is tracked for pausing and resuming.
     */
    private BannerViewHolder holder;


    public HomeBannerTwoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_banner_layout, null);
        holder = new BannerViewHolder(view);
        return holder;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_layout)
        ConvenientBanner banner_layout;


        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops auto-scrolling; a no-op until a holder exists.
     */
    public void onPause()
    {
        if (null!=holder&&null!=holder.banner_layout)
        {
            holder.banner_layout.stopTurning();
        }
    }

    /**
     * Resumes auto-scrolling at 4000 ms only if it is not already running.
     */
    public void onResume()
    {
        if (null!=holder&&null!=holder.banner_layout)
        {
            if (!holder.banner_layout.isTurning()) {
                holder.banner_layout.startTurning(4000);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final BannerViewHolder viewHolder = (BannerViewHolder) holder;
        ViewGroup.LayoutParams layoutParams= viewHolder.banner_layout.getLayoutParams();
        // Height uses the 424:750 ratio of device width, e.g. 1080 px wide gives 1080*424/750 =
        // 610 px.
        layoutParams.height=BaseApplication.getDeviceWidth() * 424 / 750;
        viewHolder.banner_layout.setLayoutParams(layoutParams);

        // Item data must hold ImagesBean entries; the cast is unchecked.
        final List<NewHomePageDataResopnse.ImagesBean> list = (List<NewHomePageDataResopnse.ImagesBean>) item.getData();
        viewHolder.banner_layout.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list).setPageIndicator(new int[]{R.mipmap.icn_h, R.mipmap.icn_b}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        viewHolder.banner_layout.setManualPageable(true);

        // A single image disables looping so it does not wrap onto itself.
        if (list.size() == 1) {
            viewHolder.banner_layout.setCanLoop(false);
        }else {
            viewHolder.banner_layout.setCanLoop(true);
        }
        viewHolder.banner_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Images without a link are ignored; others are converted and launched.
                OleLinkToBean bean = list.get(position).getLinkTo();
                if (null == bean) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(bean);
                bean.LinkToActivity(mContext, false);
            }
        });

        // Starts only when idle, so rebinding does not reset the timer.
        if (!viewHolder.banner_layout.isTurning()) {
            viewHolder.banner_layout.startTurning(4000);
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Claims only view type 4009.
        return 4009 == viewType;
    }

    /**
     * ConvenientBanner creates one per page; each page's image is loaded into its own view through
     * LoadImageUtil.
     */
    public class LocalImageHolderView implements Holder<NewHomePageDataResopnse.ImagesBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, NewHomePageDataResopnse.ImagesBean data) {
            LoadImageUtil.getInstance().loadImage(imageView, data.getImgUrl());

        }
    }
}
