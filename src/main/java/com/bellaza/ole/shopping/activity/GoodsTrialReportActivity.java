package com.bellaza.ole.shopping.activity;

import com.bellaza.ole.trial.activity.EvaluationListActivity;

/**
 * 试用报告, opened from the web pages' "TrialReport" links with "productObjId". It is the trial
 * report list, EvaluationListActivity, whose rows open each report; the list request takes only
 * paging, so productObjId does not narrow it.
 */
public class GoodsTrialReportActivity extends EvaluationListActivity {
}
