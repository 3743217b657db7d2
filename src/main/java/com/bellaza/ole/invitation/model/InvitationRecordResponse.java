/*
 * Response body read by InvitationListActivity, which treats a null RETURN_DATA or a null record
 * list as a page with no records.
 */
package com.bellaza.ole.invitation.model;

import com.bellaza.ole.net.BaseResponseData;

public class InvitationRecordResponse  extends BaseResponseData{

   private InvitationUserInfoResult RETURN_DATA;

    public InvitationUserInfoResult getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(InvitationUserInfoResult RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
