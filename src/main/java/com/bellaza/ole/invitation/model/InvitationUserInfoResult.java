/*
 * Serializable wrapper whose only field is the list of invited-user records, returned as stored.
 */
package com.bellaza.ole.invitation.model;

import java.io.Serializable;
import java.util.List;

public class InvitationUserInfoResult implements Serializable {
    private List<InvitationUserInfo> recordList;

    public List<InvitationUserInfo> getRecordList() {
        return recordList;
    }
}
