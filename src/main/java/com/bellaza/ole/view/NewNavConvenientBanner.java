/*
 * Makes the ConvenientBanner paging banner return this subclass from setPages and from the
 * indicator-alignment setter, so calls can be chained on it. Its own PageIndicatorAlign enum is
 * turned into the library's enum by constant name, so the two enums must keep identical constant
 * names.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * 导航图标的分页横幅：即 ConvenientBanner，设置方法返回本类以便链式调用本类的指示点对齐方式
 */
public class NewNavConvenientBanner<T> extends ConvenientBanner<T> {

    /**
     * These constant names must match the library enum's constants exactly, because
     * setPageIndicatorAlign converts between them by name.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public NewNavConvenientBanner(Context context) {
        super(context);
    }

    public NewNavConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewNavConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public NewNavConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        super.setPages(holderCreator, datas);
        return this;
    }

    public NewNavConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // valueOf(align.name()) looks the library constant up by name. A constant here that the
        // library lacks makes valueOf throw IllegalArgumentException, and a null align throws
        // NullPointerException.
        super.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.valueOf(align.name()));
        return this;
    }
}
