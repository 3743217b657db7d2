// Stand-in for CardSlideView (com.crazysunj.cardslideview): a small working replacement written from this app's callers.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The card pager: a ViewPager whose pages are the views a CardHandler makes from a list. The
 * neighbouring cards peek in at the sides and shrink while they are off centre.
 */
public class f extends ViewPager {

    private static final float SIDE_SCALE = 0.9f;

    public f(Context context) {
        this(context, null);
    }

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float offCentre = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - SIDE_SCALE) * offCentre;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    /** Shows one card per item, each made by the handler. */
    public <T> void bind(CardHandler<T> handler, List<T> data) {
        setAdapter(new CardAdapter<>(handler, data));
    }

    /** The gap in pixels left at each side for the neighbouring cards. */
    public void setCardPadding(int padding) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    private static class CardAdapter<T> extends PagerAdapter {

        private final CardHandler<T> handler;
        private final List<T> data;

        CardAdapter(CardHandler<T> handler, List<T> data) {
            this.handler = handler;
            this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = handler.onBind(container.getContext(), data.get(position), position, data.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
