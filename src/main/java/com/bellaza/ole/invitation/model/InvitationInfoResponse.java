/*
 * Response body extending BaseResponseData; its RETURN_DATA field carries one InvitationInfo.
 */
package com.bellaza.ole.invitation.model;

import com.bellaza.ole.net.BaseResponseData;

public class InvitationInfoResponse extends BaseResponseData {
   private InvitationInfo  RETURN_DATA;

    public InvitationInfo getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(InvitationInfo RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
