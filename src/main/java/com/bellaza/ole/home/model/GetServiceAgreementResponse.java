/*
 * Adds one GetServiceAgreementResult payload to BaseResponseData. It is held in the upper-case
 * field RETURN_DATA and reached through getRETURN_DATA and setRETURN_DATA.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class GetServiceAgreementResponse extends BaseResponseData implements Serializable {
    private GetServiceAgreementResult RETURN_DATA;

    public GetServiceAgreementResult getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(GetServiceAgreementResult RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
