/*
 * Holds only the page_conf object, which is null when unset.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class MemberCenterVisualData implements Serializable {
    private MemberCenterVisualPageConfData page_conf;

    public MemberCenterVisualPageConfData getPage_conf() {
        return page_conf;
    }
}
