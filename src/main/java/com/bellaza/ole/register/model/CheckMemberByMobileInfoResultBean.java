/*
 * Types the response of checking a member by mobile number: RETURN_DATA holds a nested bean whose
 * one field is a flag string, both read through getters only.
 */
package com.bellaza.ole.register.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class CheckMemberByMobileInfoResultBean extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
