/*
 * Renders home floor items whose view type equals HOME_ARRICLE_ID as a titled horizontal carousel
 * of articles. On bind it hides the floor when the article list is empty. Otherwise it sizes the
 * carousel and title row from the screen width, passes the list to the banner view with a creator
 * for page holders, and sets the floor title. Each page holder inflates its item layout once. On
 * every bind it sizes its images, loads a rounded picture and shows a view count, and a tap opens
 * the article detail screen while counting taps locally.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.fragment.ArticleDetailActivity;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class HomeArticleAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;
    /**
     * Not read by the carousel pages. Each page holder keeps its own count, which restarts on
     * every bind.
     */
    private int clickNum = 0; //点击数量

    public HomeArticleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return HOME_ARRICLE_ID == viewType;
    }

    /**
     * isForViewType reads this static field on each call, so its current value decides which view
     * type this adapter matches.
     */
    public static int HOME_ARRICLE_ID = 177;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_one_layout, null);
        return new GoodCommendOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        GoodCommendOneViewHolder viewHolder = (GoodCommendOneViewHolder) holder;
        // Item data must be the supermarket template bean; any other type throws
        // ClassCastException.
        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        List<MarketIndexDataResopnse.ImagesBean> imagesBeans = templateBean.getFloor().getDatas();
        // An empty list hides the carousel and title row and stops here; a null list would throw
        // on size().
        if (imagesBeans.size() == 0) {
            viewHolder.hw_layout.setVisibility(View.GONE);
            viewHolder.rl_tite.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset because a recycled holder may still be hidden from an earlier empty
        // floor.
        viewHolder.hw_layout.setVisibility(View.VISIBLE);
        viewHolder.rl_tite.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.hw_layout.getLayoutParams();
        // Height is 300/750 of the screen width plus 66dp: on a 1080-pixel screen with density 3
        // this gives 432 + 198 = 630 pixels.
        lp.height = BaseApplication.getDeviceWidth() * 300 / 750 + (int) (66 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);

        lp.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        lp.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        viewHolder.hw_layout.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        lp1.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        lp1.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        viewHolder.rl_tite.setLayoutParams(lp1);
        // The third margin passed to the banner is twice a 100/750 share of the width, for example
        // 2*144 = 288 on a 1080-pixel screen, next to a fixed 30 as the first.
        int margin= (BaseApplication.getDeviceWidth() * 100 / 750);
        viewHolder.hw_layout.setViewMargin(30, 0, margin*2, 0);
        viewHolder.hw_layout.setIndicatorVisible(false);
        // The banner's page listener is empty; taps are handled by each page holder's image
        // listener instead.
        viewHolder.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        viewHolder.hw_layout.setIndicatorVisible(false);

        // Each call of the creator builds a new anonymous page holder with its own view references
        // and tap count.
        viewHolder.hw_layout.setPages(imagesBeans, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MarketIndexDataResopnse.ImagesBean>() {

                    ImageView iv_market_home_hw_image_bg;
                    ImageView ivMarketHomeHwImage;
                    TextView tvMarketHomeHwTitle;
                    TextView tvMarketHomeHwLlcs;
                    TextView tvMarketHomeHwScs;
                    ImageView im_logo;
                    int clickNum = 0; //点击数量

                    @Override
                    public View createView(Context context) {
                        View view = LayoutInflater.from(context).inflate(R.layout.home_adapter_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = (ImageView) view.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = (ImageView) view.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = (TextView) view.findViewById(R.id.tv_market_home_hw_title);
                        tvMarketHomeHwTitle.getPaint().setFakeBoldText(true); //粗体
                        tvMarketHomeHwLlcs = (TextView) view.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = (TextView) view.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = (ImageView) view.findViewById(R.id.im_logo);
                        return view;
                    }

                    // Runs for each page shown; the tap count is reset first, so a rebound page
                    // starts from the server's view count.
                    @Override
                    public void onBind(Context context, int position, final MarketIndexDataResopnse.ImagesBean data) {
                        // 数据绑定
                        clickNum = 0;
                        // The background is 500x278 and the picture 490x252 in 750-wide design
                        // units, so on a 1080-pixel screen they become 720x400 and 705x362.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                        layoutParams.height = BaseApplication.getDeviceWidth() * 278 / 750;
                        layoutParams.width = BaseApplication.getDeviceWidth() * 500 / 750;
                        iv_market_home_hw_image_bg.setLayoutParams(layoutParams);

                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                        layoutParams1.height = BaseApplication.getDeviceWidth() * 252 / 750;
                        layoutParams1.width = BaseApplication.getDeviceWidth() * 490 / 750;
                        // The picture is pushed down 15dp, truncated to int: 45 pixels at density
                        // 3.
                        layoutParams1.topMargin = (int) (15 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivMarketHomeHwImage.setLayoutParams(layoutParams1);


                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvMarketHomeHwTitle.getLayoutParams();
                        layoutParams2.width = BaseApplication.getDeviceWidth() * 490 / 750;
                        tvMarketHomeHwTitle.setLayoutParams(layoutParams2);
                        // A placeholder background is set before Glide loads the picture into the
                        // view with 8dp rounded corners.
                        ivMarketHomeHwImage.setBackgroundResource(R.mipmap.bg);
                        Glide.with(mContext).load(data.getImgUrl()).transform(new BitmapTransformation[]{new GlideRoundTransformation(mContext,
                                DisplayUtil.dip2px(mContext, 8))}).into(ivMarketHomeHwImage);
                        tvMarketHomeHwTitle.setText(data.getName());
                        im_logo.setVisibility(View.GONE);
                        tvMarketHomeHwLlcs.setVisibility(View.VISIBLE);
                        // Counts above 9999 are divided by 10000.0 with scale 2 through Arith.div
                        // and suffixed with W; 9999 and below are shown as the plain number.
                        if (data.getPage_view() > 9999) {
                            tvMarketHomeHwLlcs.setText(Arith.div(data.getPage_view(), 10000.0, 2) + "W");
                        } else {
                            tvMarketHomeHwLlcs.setText(data.getPage_view() + "");
                        }

                        tvMarketHomeHwScs.setVisibility(View.GONE);

                        //点击事件
                        ivMarketHomeHwImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The shown count adds this page's taps to the server value with
                                // the same threshold, so 9999 plus one tap switches to the W form.
                                clickNum++;
                                if (data.getPage_view() + clickNum > 9999) {
                                    tvMarketHomeHwLlcs.setText(Arith.div((double) data.getPage_view() + clickNum, 10000.0, 2) + "W");
                                } else {
                                    tvMarketHomeHwLlcs.setText((data.getPage_view() + clickNum) + "");
                                }

                                // The count is updated before the detail screen starts, and the
                                // screen receives 0 as param0 and the item's store id as param1.
                                Intent intent = new Intent();
                                intent.setClass(mContext, ArticleDetailActivity.class);
                                intent.putExtra("param0", 0);
                                intent.putExtra("param1", data.getStoreId());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                };
            }
        });

        // A null floor title shows empty text, so a recycled row never keeps its previous title.
        viewHolder.tv_hwtj_title.setText(templateBean.getFloor().getTitle() == null ? "" : templateBean.getFloor().getTitle());
        viewHolder.tv_hwtj_title.getPaint().setFakeBoldText(true); //粗体
        //隐藏标题旁边的icon
        viewHolder.rl_tite_img.setVisibility(View.GONE);
    }

    /**
     * ButterKnife fills this holder's fields in its constructor through the generated binding
     * class.
     */
    public static class GoodCommendOneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;

        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;


        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        @BindView(R.id.tv_hwtj_title_img)
        ImageView rl_tite_img;


        public GoodCommendOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
