package com.bellaza.ole.trial.callback;

import com.bellaza.ole.trial.model.TrialProduct;

/**
 * Click on the apply button of one product row of a trial activity.
 */
public interface OnProductItemClickListener {
    void OnButtonItemClick(TrialProduct trialProduct, int pos);
}
