/*
 * Holds an activity sign-up check result as two strings, an apply flag and a member id, in a
 * Serializable bean.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class ActivityApplyCheckData implements Serializable {

    private String is_apply;
    private String member_id;

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
