/*
 * Carries one EvaluationDetailBean under RETURN_DATA, in addition to the fields of
 * BaseResponseData.
 */
package com.bellaza.ole.trial.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class EvaluationDetailResponse extends BaseResponseData implements Serializable {
    private EvaluationDetailBean RETURN_DATA;

    public EvaluationDetailBean getRETURN_DATA() {
        return RETURN_DATA;
    }
}
