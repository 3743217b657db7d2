package com.bellaza.ole.trial.view;

import android.content.Context;

/**
 * The same gaps as StaggereItemDecoration for a staggered grid without head view: every position
 * is a card.
 */
public class StaggereItemDecorationNoHead extends StaggereItemDecoration {

    public StaggereItemDecorationNoHead(Context context, float spaceDp) {
        super(context, spaceDp);
    }

    @Override
    protected boolean isHead(int position) {
        return false;
    }
}
