package com.bellaza.ole.trial.callback;

import com.bellaza.ole.shopping.model.TrialReportInfoData;

/**
 * Click on the like (zan) button of one trial report row.
 */
public interface OnReportItemClickListener {
    void OnReportZanItemClick(TrialReportInfoData.RETURNDATABean.ListBean bean, int pos);
}
