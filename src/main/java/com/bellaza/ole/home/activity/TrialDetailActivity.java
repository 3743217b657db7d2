package com.bellaza.ole.home.activity;

import com.bellaza.ole.trial.activity.EvaluationDetailActivity;

/**
 * 试用报告详情, opened from the evaluation lists with the report's "id" (and "fromclass", the
 * opening screen's name). It is the trial evaluation report screen, EvaluationDetailActivity.
 */
public class TrialDetailActivity extends EvaluationDetailActivity {
}
