/*
 * Response body extending BaseResponseData; its RETURN_DATA field carries one InvitationDialogInfo
 * payload.
 */
package com.bellaza.ole.invitation.model;

import com.bellaza.ole.net.BaseResponseData;

public class InvitationDialogResponse extends BaseResponseData {
   private InvitationDialogInfo  RETURN_DATA;

    public InvitationDialogInfo getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(InvitationDialogInfo RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
