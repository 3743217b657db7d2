/*
 * Delegate adapter for view type 1002: a floor with a bold, clickable title bar, an optional
 * subtitle and a two-column product grid. Each bind reads the floor's TemplateBean, stretches the
 * title bar to the device width, links the title click and shows or hides the subtitle. It then
 * rebuilds the nested RecyclerView with a new GridLayoutManager, one spacing decoration and a new
 * ProductTwoAdapter. The decoration reads the product list size on every layout pass, so the
 * spacing depends on the same list the child adapter shows.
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

public class FloorProductTwoAdapter  implements IDelegateAdapter<NewFloorItem> {
    private Context mContext ;

    public FloorProductTwoAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.floor_product_two_layout,null);
        return new HomeProductTwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {

        HomeProductTwoViewHolder homeCategoryViewHolder = (HomeProductTwoViewHolder) holder;

        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) homeCategoryViewHolder.rl_tite.getLayoutParams();
        paramsBottom.width =  BaseApplication.getDeviceWidth() ;
        homeCategoryViewHolder.rl_tite.setLayoutParams(paramsBottom);

        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean)item.getData();
        homeCategoryViewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        homeCategoryViewHolder.tx_title.getPaint().setFakeBoldText(true);
        homeCategoryViewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();

                if(linkToBean == null){
                    return;
                }

                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext,false);
            }
        });


        // With no subtitle or no subtitle content, the view is set to GONE so it takes no room.
        if(templateBean.getSubTitle() != null && templateBean.getSubTitle().getContent() != null){
            homeCategoryViewHolder.tx_subTitle.setVisibility(View.VISIBLE);
            homeCategoryViewHolder.tx_subTitle.setText(templateBean.getSubTitle().getContent());
        }else{
            homeCategoryViewHolder.tx_subTitle.setVisibility(View.GONE);
        }


        // 添加分割线
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        homeCategoryViewHolder.recycler.setLayoutManager(gridLayoutManager);
        // Only one decoration is added per bind after this loop, so the previous bind's decoration
        // is removed here and the offsets do not pile up.
        for(int i= 0 ; i<homeCategoryViewHolder.recycler.getItemDecorationCount();i++){
            homeCategoryViewHolder.recycler.removeItemDecorationAt(i);
        }
        homeCategoryViewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // pos is the adapter index. For a view with no adapter position it is -1, which
                // matches neither column branch below, because Java's % keeps the sign.
                int pos = parent.getChildAdapterPosition(view);
                int size = templateBean.getData().getProductList().size();

                // 每个view的底部间隙
                outRect.bottom = BaseApplication.getDeviceWidth() *20/750;

                // 底部设置
                if(pos == size -2 && pos%2 ==0){
                    // With an even count, the second-to-last item starts the last row, so it loses
                    // its bottom gap. For size 4, pos 2 qualifies; for size 5, pos 3 sits in the
                    // right column of a full row and keeps its gap.
                    outRect.bottom = 0;
                }

                // The last item always ends the last row, so its bottom gap is dropped too;
                // together these two checks leave no gap under the final row.
                if(pos == size-1){
                    outRect.bottom = 0;
                }


                // All gaps scale with the device width against a 750 px base in integer math. At
                // width 1080, the bottom gap is 28 px, offset1 is 57 px and offset2 is 14 px.
                int offset1 = BaseApplication.getDeviceWidth() * 40/750 ;
                int offset2 = BaseApplication.getDeviceWidth() * 10/750 ;

                // 左右间距
                if(pos%2 == 0){
                    // 靠左
                    outRect.left = offset1;
                    // Left-column cells get the wide outer margin on the left and the narrow gap
                    // on the right.
                    outRect.right = offset2;
                }else if(pos%2 == 1){
                    // 靠右
                    outRect.left = offset2;
                    // Right-column cells mirror that, so the space between the two columns is
                    // twice offset2.
                    outRect.right = offset1;
                }

            }
        });

        // The child adapter is rebuilt on each bind with the current template's products and
        // template id.
        ProductTwoAdapter productTwoAdapter = new ProductTwoAdapter(mContext,templateBean.getData().getProductList(),false,templateBean.getTempId());
        homeCategoryViewHolder.recycler.setAdapter(productTwoAdapter);

    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only view type 1002 is handled here.
        return 1002 == viewType;
    }

    public class HomeProductTwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public HomeProductTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
