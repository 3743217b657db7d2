/*
 * Snap helper that reports zero fling distance while a static flag is set, and otherwise logs and
 * returns the distance LinearSnapHelper computes.
 */
package com.bellaza.ole.supermarket.view;

import android.support.v7.widget.LinearSnapHelper;
import android.util.Log;

public class CustomLinearSnapHelper extends LinearSnapHelper {
    /**
     * Static, so setting it affects every instance of this helper at once.
     */
    public static boolean mStateIdle = false;

    @Override
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        if(mStateIdle){
            // 不滚动
            return new int[2];
        }
        int[] ints= super.calculateScrollDistance(velocityX,velocityY);
        int len=ints.length;
        for(int i=0;i<len;i++){
            Log.e("tests","==i=="+ints[i]);
        }
        return super.calculateScrollDistance(velocityX,velocityY);
    }
}
