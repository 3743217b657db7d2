// Stand-in for the MZBanner library (com.zhouwei.mzbanner): a small working replacement written from this app's callers.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner whose pager can be narrower than the banner, so the neighbouring pages show at its
 * sides ({@link #setViewMargin}); pages may overlap or keep a gap ({@link #setPagerSpaceMargin}).
 * Pages are made by the holders of a {@link MZHolderCreator}; a tap reports the page's index.
 *
 * @param <T> the type of one page's data
 */
public class MZBannerView3<T> extends RelativeLayout {

    /** Told which page was tapped. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorBox;
    private final List<ImageView> dots = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private BannerPageClickListener pageClickListener;
    private Drawable selectedDot;
    private Drawable unselectedDot;
    private int selectedRes;
    private int unselectedRes;

    public MZBannerView3(Context context) {
        this(context, null);
    }

    public MZBannerView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(2);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorBox = new LinearLayout(context);
        indicatorBox.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.addRule(ALIGN_PARENT_BOTTOM);
        boxParams.addRule(CENTER_HORIZONTAL);
        boxParams.bottomMargin = dp(10);
        addView(indicatorBox, boxParams);

        selectedDot = dot(Color.WHITE);
        unselectedDot = dot(Color.argb(0x88, 0xff, 0xff, 0xff));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(dp(6), dp(6));
        return drawable;
    }

    /** Shows one page per item of {@code datas}, each made by a holder from {@code creator}. */
    public void setPages(List<T> datas, MZHolderCreator creator) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.holderCreator = creator;
        buildDots();
        viewPager.setAdapter(new BannerAdapter());
        if (!this.datas.isEmpty()) {
            viewPager.setCurrentItem(0, false);
        }
        updateDots(0);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Indicator images: the first for the current page, the second for the others. */
    public void setIndicatorRes(int selectRes, int unSelectRes) {
        selectedRes = selectRes;
        unselectedRes = unSelectRes;
        updateDots(viewPager.getCurrentItem());
    }

    /** Space between neighbouring pages in pixels; negative values make them overlap. */
    public void setPagerSpaceMargin(int margin) {
        viewPager.setPageMargin(margin);
    }

    /** Insets the pager in the banner, so that neighbouring pages show in the inset. */
    public void setViewMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        viewPager.setLayoutParams(params);
    }

    private void buildDots() {
        indicatorBox.removeAllViews();
        dots.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(3), 0, dp(3), 0);
            indicatorBox.addView(dot, params);
            dots.add(dot);
        }
    }

    private void updateDots(int current) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            boolean selected = i == current;
            int res = selected ? selectedRes : unselectedRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                dot.setImageDrawable(selected ? selectedDot : unselectedDot);
            }
        }
    }

    private final class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View page = holder.createView(getContext());
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            holder.onBind(getContext(), position, datas.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                }
            });
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
