/*
 * Supplies one row type to a delegating RecyclerView adapter. isForViewType claims view type
 * MARKET_ADVER_ID, onCreateViewHolder inflates the point_home_image layout into an
 * AdverViewHolder, and onBindViewHolder attaches a click listener to that holder's image. The
 * outer adapter has to call isForViewType first and pass in only holders this class created,
 * because binding casts without checking.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.ArrayList;
import java.util.List;

public class PointHomeImageAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * Public and not final, so code elsewhere can reassign it; isForViewType reads the current
     * value on every call.
     */
    public static int MARKET_ADVER_ID = 1;

    public PointHomeImageAdapter(Context context) {
        mContext=context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_ADVER_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so layout_* attributes on its root view are
        // not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_image, null);
        return new AdverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
       final AdverViewHolder viewHolder= (AdverViewHolder) holder;
       List<MarketIndexDataResopnse.PanicBugImageBean> list=new ArrayList<>();
       list.add(new MarketIndexDataResopnse.PanicBugImageBean());
        // A click only reports the event through UmengEventUtils.capsuleAdvertising; it opens no
        // screen.
        viewHolder.im_adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengEventUtils.capsuleAdvertising();
            }
        });
    }


    public static class AdverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_adver)
        ImageView im_adver;

        public AdverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
