/*
 * Reply that extends BaseResponseData and carries a single token String inside RETURN_DATA.
 * RETURN_DATA stays null when the payload is absent.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class BindTelephoneData extends BaseResponseData implements Serializable {
    private BindData RETURN_DATA;

    public BindData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class BindData implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
