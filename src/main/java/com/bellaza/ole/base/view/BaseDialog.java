/*
 * Dialog base that keeps its FragmentActivity host and only shows while that activity is neither
 * finishing nor destroyed; exceptions from show and dismiss are logged, not thrown.
 */
package com.bellaza.ole.base.view;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.bellaza.ole.utils.Log;

public class BaseDialog extends Dialog {
    /**
     * 上下文
     */
    protected FragmentActivity mContext;
    public BaseDialog(FragmentActivity context,  int theme) {
        super(context,theme);
        this.mContext = context;
    }

    @Override
    public void show() {
        try{
            // Skipped when the host is finishing or destroyed, since showing into a window whose
            // activity is gone can throw; the call then does nothing.
            if (mContext != null && !mContext.isFinishing()  && !mContext.isDestroyed()){
                super.show();
            }
        }catch (Exception e){
            Log.i("异常:"+e.getMessage());
        }

    }
    @Override
    public void dismiss() {
        // Dismissal always goes ahead, even while the activity is finishing; any exception is only logged.
        try{
            if (mContext != null){
                super.dismiss();
            }
        }catch (Exception e){
            Log.i("异常:"+e.getMessage());
        }

    }
}
