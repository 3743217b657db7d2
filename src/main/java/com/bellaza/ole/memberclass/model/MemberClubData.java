/*
 * Carries a list of MemberClubInfo entries, which is null until setClubs runs.
 */
package com.bellaza.ole.memberclass.model;

import java.util.List;

public class MemberClubData {
    private List<MemberClubInfo> clubs;

    public List<MemberClubInfo> getClubs() {
        return clubs;
    }

    public void setClubs(List<MemberClubInfo> clubs) {
        this.clubs = clubs;
    }
}
