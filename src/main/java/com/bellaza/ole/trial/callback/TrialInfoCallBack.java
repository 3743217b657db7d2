package com.bellaza.ole.trial.callback;

import android.content.Intent;

import com.bellaza.ole.trial.model.TrialInfoData;

/**
 * What the pages of the trial detail screen (products, reports) report to their host.
 */
public interface TrialInfoCallBack {

    interface TrialInfoProductCallBack {
        void startActivity(Intent intent);

        /** The trial detail was loaded: the host shows its header. */
        void refreshProductView(TrialInfoData data);

        void finishLoding(boolean isRefresh);
    }

    interface TrialInfoReportCallBack {
        void startActivity(Intent intent);

        void finishLoding(boolean isRefresh);

        void showLine(boolean isShow);
    }
}
