/*
 * Renders the template-2 notice floor of a delegating RecyclerView as a card with a left label, a
 * title and a sub-title, all taken from the floor's content bean. Tapping the card calls
 * UmengEventUtils.bulletinBoard and then follows the title's link, if it has one.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

public class MarketActivityAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Compared with the view type in isForViewType; it is static and not final.
     */
    public static int MARKET_ACTIVITY_ID = 2;//模板2资讯公告

    private Context mContext;

    public MarketActivityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_ACTIVITY_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_activity_layout, null);
        return new MarketActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final NewFloorItem item) {
        MarketActivityHolder marketActivityHolder = (MarketActivityHolder) holder;
        // The floor data must be a MarketActivityContentBean, otherwise this cast throws.
        final MarketIndexDataResopnse.MarketActivityContentBean contentBean = (MarketIndexDataResopnse.MarketActivityContentBean) item.getData();
        // A missing part shows as an empty string, so a reused holder does not keep text from an
        // earlier bind.
        marketActivityHolder.tx_left.setText(contentBean.getShop_noticeName() == null ? "" : contentBean.getShop_noticeName().getContent());
        marketActivityHolder.title.setText(contentBean.getShop_noticeTitle() == null ? "" : contentBean.getShop_noticeTitle().getContent());
        marketActivityHolder.subTitle.setText(contentBean.getShop_otherInfo() == null ? "" : contentBean.getShop_otherInfo().getContent());
        marketActivityHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the link check, so taps on cards without a link still reach it.
                UmengEventUtils.bulletinBoard();

                // Without a title or a title link there is nowhere to go, so the tap ends after
                // that call.
                OleLinkToBean newLinkTo = contentBean.getShop_noticeTitle() == null ? null : contentBean.getShop_noticeTitle().getLinkTo();

                if(newLinkTo == null)
                    return;
                OleLinkToBean linkToObject = OleLinkToBean.convertToLinkToBean(newLinkTo);
                linkToObject.LinkToActivity(mContext, false);
            }
        });
    }


    public static class MarketActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview)
        RelativeLayout cardview;
        /**
         * Four fields filled by ButterKnife.bind in the constructor below.
         */
        @BindView(R.id.tx_left)
        TextView tx_left;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;

        public MarketActivityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
