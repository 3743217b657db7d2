package com.bellaza.ole.trial.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ListView that shows all of its rows inside a scrolling parent; the same view as
 * personalcenter.ui.MyListView, used by the trial, cart and pay screens under this name.
 */
public class MyListView extends com.bellaza.ole.personalcenter.ui.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
