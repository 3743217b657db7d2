/*
 * Carries the user's trial applications as RETURN_DATA.list of TrialItemData, in addition to the
 * fields of BaseResponseData; either level can be null when it is not filled.
 */
package com.bellaza.ole.trial.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class TrialItemResponse extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<TrialItemData> list;

        public List<TrialItemData> getList() {
            return list;
        }
    }
}
