/*
 * Singleton that moves from a finished payment flow to PayStateActivity; the holder class creates
 * the single instance on the first getInstance call.
 */
package com.bellaza.ole.pay.tools;

import android.app.Activity;
import android.content.Intent;

import com.bellaza.ole.pay.activity.PayStateActivity;
import com.bellaza.ole.utils.OleConstants;

public class PayResultUtils {
    private PayResultUtils() {
    }

    public static final PayResultUtils getInstance() {
        return PayResultUtils.SingletonHolder.INSTANCE;
    }

    public void forword(Activity context, int state) {
        // The isPay flag is cleared first, and the calling activity is finished after the launch
        // so that it leaves the back stack.
        OleConstants.isPay = false;
        Intent intent = new Intent(context, PayStateActivity.class);
        intent.putExtra("state", state);
        context.startActivity(intent);
        context.finish();
    }

    private static class SingletonHolder {
        private static final PayResultUtils INSTANCE = new PayResultUtils();
    }
}
