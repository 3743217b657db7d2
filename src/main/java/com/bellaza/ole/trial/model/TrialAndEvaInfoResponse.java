/*
 * Carries a TrialAndEvaInfoResult under RETURN_DATA, in addition to the fields of
 * BaseResponseData.
 */
package com.bellaza.ole.trial.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class TrialAndEvaInfoResponse extends BaseResponseData implements Serializable {
    private TrialAndEvaInfoResult RETURN_DATA;

    public TrialAndEvaInfoResult getRETURN_DATA() {
        return RETURN_DATA;
    }
}
