/*
 * Renders a home-page floor of view type 4008: a full-width bold title, an optional subtitle and a
 * vertical list of activities shown by ImageOneAdapter. onCreateViewHolder inflates the floor
 * layout into a HomeImageOneViewHolder. onBindViewHolder reads the TemplateBean from the item and
 * sets the header. It then gives the inner RecyclerView a layout manager, a spacing decoration and
 * a new adapter built from the activity list. Clicking the title opens its link when the template
 * has one.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;

import java.util.List;

public class FloorImageEightAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public FloorImageEightAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int type) {
        // Only view type 4008 is handled by this delegate.
        return 4008 == type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.floor_image_eight_layout, null);
        return new HomeImageOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {

        // These casts assume this delegate created the holder and that the item's data is a
        // TemplateBean.
        HomeImageOneViewHolder viewHolder = (HomeImageOneViewHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        final List<NewHomePageDataResopnse.ActBean> activities = templateBean.getData().getActivities();

        // TextUtils.isEmpty hides the subtitle for an empty string as well as for null content.
        if (templateBean.getSubTitle()!=null&&!TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            viewHolder.tx_subtitle.setVisibility(View.VISIBLE);
            viewHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
        } else {
            viewHolder.tx_subtitle.setVisibility(View.GONE);
        }

        // The title width is forced to the device width. The cast needs the title's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams)viewHolder.tv_title.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        viewHolder.tv_title.setLayoutParams(layoutParams);

        // A missing title object shows an empty title. The click listener below then returns
        // without navigating.
        viewHolder.tv_title.setText( null != templateBean.getTitle() ? templateBean.getTitle().getContent() : "");
        viewHolder.tv_title.getPaint().setFakeBoldText(true);
        viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle()==null) {
                    return;
                }
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext,false);
            }
        });

        // A new layout manager and a new adapter are set on every bind, so the inner list shows
        // the activities of the item being bound now.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        viewHolder.recycler.setLayoutManager(linearLayoutManager);
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }
        // Offsets use the 750-unit design width. On a 1080 px screen, every item but the first
        // gets 28 px on top, and every item gets 57 px left and right, from 1080 * 40 / 750 = 57.6
        // truncated.
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(parent.getChildAdapterPosition(view) != 0)
                    outRect.top = BaseApplication.getDeviceWidth() * 20 /750;
                outRect.left = BaseApplication.getDeviceWidth() * 40 /750;
                outRect.right = BaseApplication.getDeviceWidth() * 40 /750;
            }
        });

        ImageOneAdapter imageOneAdapter = new ImageOneAdapter(mContext,activities);
        viewHolder.recycler.setAdapter(imageOneAdapter);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills its four fields in the constructor.
     */
    public  class HomeImageOneViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.rl_cycler)
        RelativeLayout rl_cycler;
        public HomeImageOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
