/*
 * Renders home floor items of view type 17 as a market-activity card. A holder is created from an
 * inflated layout, and bind fills three text fields from the item's content bean. Bind also makes
 * the card open the notice title's link when tapped. ButterKnife binds the holder's views in its
 * constructor, so they are set before any bind call.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;

public class HomeActivityAdapter implements IDelegateAdapter <NewFloorItem>{

    private Context mContext;
    public HomeActivityAdapter(Context mContext)
    {
        this.mContext = mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the root's layout_ attributes in the XML are not turned
        // into layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_activity_layout,null);
        return new MarketActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final MarketActivityHolder viewHolder = (MarketActivityHolder)holder;
        // Item data must be a market-activity content bean; any other type throws
        // ClassCastException here.
        final NewHomePageDataResopnse.MarketActivityContentBean contentBean = (NewHomePageDataResopnse.MarketActivityContentBean)item.getData();
        // Each missing text part is shown as empty text, so a recycled row never keeps its
        // previous text.
        viewHolder.tx_left.setText(contentBean.getShop_noticeName() == null ? "" : contentBean.getShop_noticeName().getContent());
        viewHolder.title.setText(contentBean.getShop_noticeTitle() == null ? "" : contentBean.getShop_noticeTitle().getContent());
        viewHolder.subTitle.setText(contentBean.getShop_otherInfo() == null ? "" : contentBean.getShop_otherInfo().getContent());

        viewHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the bean at click time; with no notice title or no link, the
                // tap does nothing.
                if( contentBean.getShop_noticeTitle() == null)
                {
                    return;
                }
                OleLinkToBean linkTo = contentBean.getShop_noticeTitle().getLinkTo();
                if( linkTo == null )
                {
                    return;
                }
                OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                linkToBean.LinkToActivity(mContext,false);
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Matches only view type 17 among the delegates.
        return 17 == viewType;
    }


    public static class MarketActivityHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cardview)
        RelativeLayout cardview;
        @BindView(R.id.tx_left)
        TextView tx_left;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;

        public MarketActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
