package com.bellaza.ole.information.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The magazine reader's pager: turning a page slides the current page off over the next one,
 * which stays in place underneath, like turning the pages of a book.
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(Context context) {
        this(context, null);
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position > 0 && position <= 1) {
                    // The next page is held still under the page being turned.
                    page.setTranslationX(-page.getWidth() * position);
                } else {
                    page.setTranslationX(0);
                }
            }
        });
    }
}
