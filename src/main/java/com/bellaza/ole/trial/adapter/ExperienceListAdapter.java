/*
 * Lists articles as experience cards in a RecyclerView, optionally framed by a header and a footer
 * view supplied by the caller. getItemCount adds one slot for each of these views, and
 * getItemViewType puts the header at position 0 and the footer at the last position. When a header
 * exists, onBindViewHolder shifts the position back by one to reach the list entry. Tapping a card
 * image raises that entry's local view count and opens ArticleDetailActivity. The header and
 * footer must be set before setData, because their setters do not refresh the list.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.fragment.ArticleDetailActivity;
import com.bellaza.ole.home.model.ArticleItemBean;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.CornerTransform;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class ExperienceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<ArticleItemBean> list;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;
    private static int FOOT_VIEW_TYPE = 2;
    /**
     * Caller-supplied views that HeadViewHolder and FootViewHolder wrap as they are. Null means
     * the slot does not exist.
     */
    private View headView;
    private View footView;

    public ExperienceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders only wrap the caller's views. onBindViewHolder binds only
        // ExperienceListHolder rows, so header and footer content stays as the caller set it.
        if (viewType == HEAD_VIEW_TYPE) {

            return new HeadViewHolder(headView);
        } else if (viewType == FOOT_VIEW_TYPE) {
            return new FootViewHolder(footView);

        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_experience_list, null);
            ExperienceListHolder experienceHistoryListHolder = new ExperienceListHolder(layout);
            return experienceHistoryListHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExperienceListHolder) {
            // With a header, list entries start at position 1. For example, a header, three
            // entries and a footer occupy positions 0, 1 to 3 and 4, and position 2 reads
            // list.get(1).
            int index = headView == null ? position : position - 1;
            ExperienceListHolder experienceListHolder = (ExperienceListHolder) holder;
            experienceListHolder.im_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is raised only in the local entry and redrawn before the detail
                    // screen opens. No new-task flag is set, so context must be able to start an
                    // activity directly.
                    list.get(index).setPage_view(list.get(index).getPage_view() + 1);
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setClass(context, ArticleDetailActivity.class);
                    // param0 carries a fixed 2 and param1 carries the article id to the detail
                    // screen.
                    intent.putExtra("param0", 2);
                    intent.putExtra("param1", list.get(index).getId());
                    context.startActivity(intent);
                }
            });

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) experienceListHolder.im_experience.getLayoutParams();
            // The image spans the full screen width at a 750:378 shape. A 1080px-wide screen gives
            // 1080 * 378 / 750 = 544px high after integer division.
            layoutParams.height = (BaseApplication.getDeviceWidth() * 378) / 750;
            layoutParams.width = BaseApplication.getDeviceWidth();
            ((ExperienceListHolder) holder).im_experience.setLayoutParams(layoutParams);
            CornerTransform transform = new CornerTransform(context, DisplayUtil.dip2px(context, 7));
            //只是绘制左上角和右上角圆角
            transform.setExceptCorner(false, false, true, true);
            Glide.with(context).load(list.get(index).getMain_image()).asBitmap().transform(transform).into(((ExperienceListHolder) holder).im_experience);
            ((ExperienceListHolder) holder).tx_experience_title.setText(list.get(index).getName());
            ((ExperienceListHolder) holder).tx_experience_title.getPaint().setFakeBoldText(true);
            ((ExperienceListHolder) holder).tx_experience_time.setText(list.get(index).getSecondary_name());
            ((ExperienceListHolder) holder).tx_like_count.setText(list.get(index).getPage_view() + "");
            // Counts above 9999 are shown in units of ten thousand with a W suffix, using
            // Arith.div with 2 as its last argument, so 25000 divides to 2.5. The like count field
            // above shows the same page_view value.
            if (list.get(index).getPage_view() > 9999) {
                ((ExperienceListHolder) holder).tx_view_count.setText(Arith.div(list.get(index).getPage_view(), 10000.0D, 2) + "W");
            } else {
                ((ExperienceListHolder) holder).tx_view_count.setText(list.get(index).getPage_view() + "");
            }
            // Calling equals on the constant keeps a null tag on the else branch. INVISIBLE keeps
            // the icon's space, so the row layout does not shift.
            if ("RECRUIT_CXO".equals(list.get(index).getTag())) {
                ((ExperienceListHolder) holder).im_icon.setVisibility(View.VISIBLE);
                ((ExperienceListHolder) holder).im_icon.setImageResource(R.mipmap.icon_recruit_cxo);
            } else if ("I_AM_CXO".equals(list.get(index).getTag())) {
                ((ExperienceListHolder) holder).im_icon.setVisibility(View.VISIBLE);
                ((ExperienceListHolder) holder).im_icon.setImageResource(R.mipmap.icon_tag_cxo);
            } else {
                ((ExperienceListHolder) holder).im_icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class ExperienceListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_experience_bg)
        ImageView im_experience_bg;
        @BindView(R.id.im_experience)
        ImageView im_experience;
        @BindView(R.id.tx_experience_title)
        TextView tx_experience_title;
        @BindView(R.id.tx_experience_time)
        TextView tx_experience_time;
        @BindView(R.id.tx_like_count)
        TextView tx_like_count;
        @BindView(R.id.tx_view_count)
        TextView tx_view_count;
        @BindView(R.id.im_icon)
        ImageView im_icon;

        public ExperienceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 通过判断item的类型，从而绑定不同的view
     */
    @Override
    public int getItemViewType(int position) {
        // With only a footer and no entries the count is 1, so position 0 is the footer. With both
        // views and an empty list, positions 0 and 1 are the header and the footer.
        if (position == 0 && headView != null) {
            //第一个item应该加载Header
            return HEAD_VIEW_TYPE;
        } else if (position == getItemCount() - 1 && footView != null) {
            //最后一个,应该加载Footer
            return FOOT_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Adds one slot each for the header and the footer to the list size. A null list counts as
        // zero entries, so a header alone yields 1.
        int mCount = 0;
        if (headView != null) {
            if (footView != null) {
                mCount = (list != null) ? list.size() + 2 : 2;
            } else {
                mCount = (list != null) ? list.size() + 1 : 1;
            }

        } else {
            if (footView != null) {
                mCount = (list != null) ? list.size() + 1 : 1;
            } else {
                mCount = (list != null) ? list.size() : 0;

            }
        }
        return mCount;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View headView) {
            super(headView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View footView) {
            super(footView);
        }
    }

    public void setData(List<ArticleItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify: the header appears or disappears only at the next data change, such as
     * setData.
     */
    public void setHeaderView(View headView) {
        this.headView = headView;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
