/*
 * Delegate adapter for view type 1001 that renders a floor as a bold, clickable title bar above a
 * three-column product grid. Each bind reads the floor's TemplateBean, stretches the title bar to
 * the device width and wires its click to the title's link. It then rebuilds the nested
 * RecyclerView with a fresh GridLayoutManager, a bottom-spacing decoration and a new
 * ProductOneAdapter over the floor's product list.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class FloorProductOneAdapter  implements IDelegateAdapter<NewFloorItem> {
    private Context mContext ;

    public FloorProductOneAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.floor_product_one_layout,null);
        return new HomeProductOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {

        HomeProductOneViewHolder homeCategoryViewHolder = (HomeProductOneViewHolder) holder;

        // rl_tite must sit inside a LinearLayout in the layout, or this cast throws.
        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) homeCategoryViewHolder.rl_tite.getLayoutParams();
        paramsBottom.width =  BaseApplication.getDeviceWidth() ;
        homeCategoryViewHolder.rl_tite.setLayoutParams(paramsBottom);

        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean)item.getData();
        // A missing title shows as empty text, and the click handler below then returns without
        // navigating.
        homeCategoryViewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        homeCategoryViewHolder. tx_title.getPaint().setFakeBoldText(true);
        homeCategoryViewHolder. rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();

                if(linkToBean == null){
                    return;
                }

                // The link bean goes through convertToLinkToBean before LinkToActivity opens it
                // with mContext.
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext,false);
            }
        });


        // 添加分割线
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // A new layout manager is set on every bind, replacing the one from this holder's previous
        // bind.
        homeCategoryViewHolder.recycler.setLayoutManager(gridLayoutManager);

        // Each bind adds one decoration right after this loop. As long as nothing else adds
        // decorations, the list holds at most one here and the loop removes it; without this step
        // the spacing would stack on every rebind.
        for(int i= 0 ; i<homeCategoryViewHolder.recycler.getItemDecorationCount();i++){
            homeCategoryViewHolder.recycler.removeItemDecorationAt(i);
        }
        homeCategoryViewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                parent.getChildAdapterPosition(view);

                // Every cell gets a 10dp bottom gap and no side offsets; at density 3 that is 30
                // px.
                int px = (int) (10 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                outRect.bottom = px;
            }
        });

        // A new child adapter is created on each bind from the current template's product list and
        // template id.
        ProductOneAdapter productOneAdapter = new ProductOneAdapter(mContext,templateBean.getData().getProductList(),false,templateBean.getTempId());
        homeCategoryViewHolder.recycler.setAdapter(productOneAdapter);

    }

    @Override
    public boolean isForViewType(int viewType) {
        return 1001 == viewType;
    }

    public class HomeProductOneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public HomeProductOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
