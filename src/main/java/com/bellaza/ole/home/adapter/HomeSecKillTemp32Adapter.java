/*
 * Renders the flash-sale floor of the home list: a title row that follows the title's link when
 * tapped, and a non-looping, swipeable banner with one page per SeckillBean. Each page shows name,
 * price, a sold-out overlay when stock is zero or less, and a per-second countdown to the item's
 * end time. onBindViewHolder cancels every countdown the holder's earlier pages started, then lets
 * the banner build fresh pages, which add themselves to the holder's pages list as they are
 * created. The adapter answers only for view type 3004.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSecKillTemp32Adapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    /**
     * Keyed by product id, it holds the milliseconds remaining at each item's latest countdown
     * tick; pages write to it from onTick.
     */
    private Map<String, Long> time = new HashMap<>();

    public HomeSecKillTemp32Adapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.home_holder_seckill_temp32_layout, null);
        return new HomeSeckillViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final HomeSeckillViewHolder viewHolder = (HomeSeckillViewHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        List<NewHomePageDataResopnse.SeckillBean> items = templateBean.getData().getItems();
        // A rebound holder still has the pages and running timers of its previous item; each must
        // be cancelled here, or it keeps ticking and writing into views that now show other goods.
        for (XSMSItemHolderView page : viewHolder.pages) {
            if (page.countDownTimer != null) {
                page.countDownTimer.cancel();
            }
        }
        // Clearing only after the cancel loop matters, since the list holds the only references to
        // the old timers.
        viewHolder.pages.clear();
        // The banner calls createHolder for each page it makes; adding every page to the list is
        // what lets the next bind find and cancel its timer.
        viewHolder.xsms_layout.setPages(new CBViewHolderCreator<XSMSItemHolderView>() {
            @Override
            public XSMSItemHolderView createHolder() {
                XSMSItemHolderView page = new XSMSItemHolderView();
                viewHolder.pages.add(page);
                return page;
            }
        }, items)
                .setPointViewVisible(true)//显示指示器小点
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})//设置指示器小点
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        viewHolder.xsms_layout.setManualPageable(true);
        // With looping off, swiping stops at the first and last items instead of wrapping round.
        viewHolder.xsms_layout.setCanLoop(false);
        viewHolder.xsms_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // The title is set only when its content is non-empty; otherwise the title is cleared.
        if (templateBean.getTitle() != null && !TextUtils.isEmpty(templateBean.getTitle().getContent())) {
            viewHolder.tv_xsms_title.setText(templateBean.getTitle().getContent());
        } else {
            viewHolder.tv_xsms_title.setText("");
        }
        viewHolder.tv_xsms_title.getPaint().setFakeBoldText(true);

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title or link that is missing makes the tap do nothing instead of failing.
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if(linkTo == null){
                    return;
                }
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                oleLinkToBean.LinkToActivity(mContext, false);
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType  == 3004;
    }

    /**
     * Static, so it holds no adapter reference; pages keeps the banner pages made for the current
     * bind.
     */
    static public class HomeSeckillViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.xsms_layout)
        ConvenientBanner xsms_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        final List<XSMSItemHolderView> pages = new ArrayList<>();

        public HomeSeckillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static: its countdown writes to the adapter's time map, and its image load and link tap
     * use the adapter's context.
     */
    public class XSMSItemHolderView implements Holder<NewHomePageDataResopnse.SeckillBean> {
        @BindView(R.id.tx_limt)
        TextView tx_limt;
        @BindView(R.id.iv_xsms_goods_image)
        ImageView ivXsmsGoodsImage;
        @BindView(R.id.tv_xsms_goods_name)
        TextView tvXsmsGoodsName;
        @BindView(R.id.tv_xsms_goods_price)
        TextView tvXsmsGoodsPrice;
        @BindView(R.id.tv_xsms_time)
        TextView tv_xsms_time;
        @BindView(R.id.tv_xsms_goods_price_market)
        TextView tv_xsms_goods_price_market;
        @BindView(R.id.tv_xsms_goods_now)
        TextView tvXsmsGoodsNow;
        @BindView(R.id.tv_xsms_goods_follow)
        TextView tvXsmsGoodsFollow;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.rl_mgl)
        ImageView rl_mgl;
        /**
         * Set only while this page shows an item with a positive end time; kept so the next update
         * or bind can cancel it.
         */
        CountDownTimer countDownTimer;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_home_xsms_item_layout, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.SeckillBean data) {
            tvXsmsGoodsName.setText(data.getProductName());
            // The placeholder text on this line is shown as it comes; any other price is passed
            // through ToolUtils.disposFloatStr first.
            tvXsmsGoodsPrice.setText("暂无价格".equals(data.getSeckillPrice()) ? "暂无价格" : ToolUtils.disposFloatStr(data.getSeckillPrice()));
            // Zero or negative stock shows the rl_mgl overlay; any positive count hides it.
            if (data.getSeckillSock() <= 0) {
                rl_mgl.setVisibility(View.VISIBLE);
            } else {
                rl_mgl.setVisibility(View.GONE);
            }


            // Milliseconds left, less half a second. For example, an end time 60,000 ms from now
            // gives 59,500, so the first tick shows just under a minute. An end time already past
            // but still positive gives a negative length, and the timer finishes at once.
            final long totalTime = data.getEndTime() - System.currentTimeMillis() - 500;
            // The same page may be updated again, so its old countdown is stopped before a new one
            // replaces it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Only a positive end time starts a countdown; the image, the limit label and the
            // click handler are also set only in this case.
            if (data.getEndTime() > 0) {
                countDownTimer = new CountDownTimer(totalTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick stores the remaining time under the product id before the
                        // label is refreshed.
                        time.put(data.getProductId(), millisUntilFinished);
                        tv_xsms_time.setText("" + DateTimeUtil.formatMines4(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tv_xsms_time.setText("秒杀活动结束");
                    }
                };
                countDownTimer.start();
                Glide.with(mContext)
                        .load(data.getImgUrl())
                        .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                        .into(ivXsmsGoodsImage);
                tv_xsms_goods_price_market.setVisibility(View.GONE);
                // A limit of zero or less hides the label with INVISIBLE, so its space in the
                // layout stays reserved.
                if (data.getUserLimitCount() > 0) {
                    tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                    tx_limt.setVisibility(View.VISIBLE);
                } else {
                    tx_limt.setVisibility(View.INVISIBLE);
                }
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(data.getLinkTo() == null){
                            return;
                        }
                        OleLinkToBean linkTo = data.getLinkTo();
                        if(linkTo == null){
                            return;
                        }
                        OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                        oleLinkToBean.LinkToActivity(mContext, false);
                    }
                });
            }
        }
    }
}
