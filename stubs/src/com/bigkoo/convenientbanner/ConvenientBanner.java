// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small working replacement written from this app's callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A banner: pages through the views that the holders of a {@link CBViewHolderCreator} make for a
 * data list, in a support ViewPager. It can loop past the last page, turn pages by itself
 * ({@link #startTurning(long)}), show indicator dots and report the tapped page.
 *
 * @param <T> the type of one page's data
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the indicator dots sit along the bottom edge. */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** With looping on, the pager holds this many rounds of the data, starting in the middle. */
    private static final int LOOP_ROUNDS = 300;

    private final BannerPager viewPager;
    private final LinearLayout indicatorBox;
    private final List<ImageView> dots = new ArrayList<>();
    private final Map<View, Integer> livePages = new IdentityHashMap<>();

    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private boolean pausedByTouch;
    private long turningTime;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = getRealCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter == null || next >= adapter.getCount()) {
                    next = canLoop ? firstLoopItem(0) : 0;
                    viewPager.setCurrentItem(next, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorBox = new LinearLayout(context);
        indicatorBox.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.addRule(ALIGN_PARENT_BOTTOM);
        boxParams.addRule(CENTER_HORIZONTAL);
        boxParams.setMargins(margin, margin, margin, margin);
        addView(indicatorBox, boxParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && getRealCount() > 0) {
                    pageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (getRealCount() == 0) {
                    return;
                }
                int real = toReal(position);
                updateDots(real);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows one page per item of {@code datas}, each made by a holder from {@code holderCreator}. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        if (indicatorIds != null) {
            buildDots();
        }
        rebuildAdapter(0);
        return this;
    }

    /** Whether paging goes on from the last page to the first and back. */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        int real = getCurrentItem();
        this.canLoop = canLoop;
        rebuildAdapter(real);
    }

    /** Whether the user may swipe the pages by hand. */
    public void setManualPageable(boolean manualPageable) {
        viewPager.scrollable = manualPageable;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicatorBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Indicator images: {@code ids[0]} for the other pages, {@code ids[1]} for the current one. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorBox.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                params.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                params.addRule(CENTER_HORIZONTAL);
                break;
        }
        indicatorBox.setLayoutParams(params);
        return this;
    }

    /** Told of page changes, with positions in the data list. */
    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /** Told the data index of a tapped page. */
    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        for (Map.Entry<View, Integer> page : livePages.entrySet()) {
            applyClick(page.getKey(), page.getValue());
        }
        return this;
    }

    /** Turns to the next page every {@code autoTurningTime} milliseconds until {@link #stopTurning()}. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        removeCallbacks(turnTask);
        turningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        pausedByTouch = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /** The data index of the page shown. */
    public int getCurrentItem() {
        if (getRealCount() == 0) {
            return 0;
        }
        return toReal(viewPager.getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the turning; lifting it starts the wait again.
        int actionMasked = ev.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN && turning) {
            pausedByTouch = true;
            turning = false;
            removeCallbacks(turnTask);
        } else if ((actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL)
                && pausedByTouch) {
            startTurning(turningTime);
            pausedByTouch = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- inside

    private int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    private boolean looping() {
        return canLoop && getRealCount() > 1;
    }

    private int toReal(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    /** The pager item, in the middle round, that shows data index {@code real}. */
    private int firstLoopItem(int real) {
        return getRealCount() * (LOOP_ROUNDS / 2) + real;
    }

    private void rebuildAdapter(int real) {
        livePages.clear();
        viewPager.setAdapter(new BannerAdapter());
        if (getRealCount() == 0) {
            return;
        }
        int safeReal = Math.min(Math.max(real, 0), getRealCount() - 1);
        viewPager.setCurrentItem(looping() ? firstLoopItem(safeReal) : safeReal, false);
        updateDots(safeReal);
    }

    private void buildDots() {
        indicatorBox.removeAllViews();
        dots.clear();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, 0, gap, 0);
            indicatorBox.addView(dot, params);
            dots.add(dot);
        }
        updateDots(getCurrentItem());
    }

    private void updateDots(int real) {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private void applyClick(View page, final int real) {
        if (itemClickListener == null) {
            return;
        }
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(real);
                }
            }
        });
    }

    private final class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = getRealCount();
            return looping() ? count * LOOP_ROUNDS : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = toReal(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View page = holder.createView(getContext());
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            holder.UpdateUI(getContext(), real, datas.get(real));
            livePages.put(page, real);
            applyClick(page, real);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View page = (View) object;
            livePages.remove(page);
            container.removeView(page);
        }
    }

    /** A ViewPager whose swiping by hand can be switched off. */
    private static final class BannerPager extends ViewPager {
        boolean scrollable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
