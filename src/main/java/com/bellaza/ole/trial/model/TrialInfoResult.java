/*
 * Carries a TrialInfoData under RETURN_DATA, in addition to the fields of BaseResponseData.
 */
package com.bellaza.ole.trial.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class TrialInfoResult extends BaseResponseData implements Serializable {
    private TrialInfoData RETURN_DATA;

    public TrialInfoData getRETURN_DATA() {
        return RETURN_DATA;
    }
}
