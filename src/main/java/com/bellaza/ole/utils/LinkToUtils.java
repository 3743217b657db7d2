/*
 * Builds a NewOleLinkToBean from configured link data and passes it through
 * NewOleLinkToBean.convertToLinkToBean.
 */
package com.bellaza.ole.utils;

import com.bellaza.ole.supermarket.model.NewMarketLinkData;

/**
 * 运营配置的链接转成跳转用的 NewOleLinkToBean
 */
public class LinkToUtils {

    public static NewOleLinkToBean getNewOleLinkToBean(NewMarketLinkData link) {
        NewOleLinkToBean bean = new NewOleLinkToBean();
        // A null link still returns a converted, empty bean.
        if (link != null) {
            bean.setPageType(link.getType());
            // Value and title are set only when the link data has an id; otherwise only the page
            // type is carried over.
            if (link.getData() != null && link.getData().getId() != null) {
                bean.setValue(link.getData().getId());
                bean.setTitle(link.getData().getPageName());
            }
        }
        return NewOleLinkToBean.convertToLinkToBean(bean);
    }
}
