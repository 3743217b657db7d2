package com.bellaza.ole.trial.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class TrialProductDetilResult extends BaseResponseData implements Serializable {
    private String RETURN_DATA;

    public String getRETURN_DATA() {
        return RETURN_DATA;
    }
}
