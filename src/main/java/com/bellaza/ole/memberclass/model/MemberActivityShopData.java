/*
 * Carries only the list of shops for an activity; the setter keeps the list reference it is
 * passed, and the getter returns that reference, which is null until set.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberActivityShopData implements Serializable {

    private List<MemberActivityApplyShopInfo> apply_shops;

    public List<MemberActivityApplyShopInfo> getApply_shops() {
        return apply_shops;
    }

    public void setApply_shops(List<MemberActivityApplyShopInfo> apply_shops) {
        this.apply_shops = apply_shops;
    }
}
