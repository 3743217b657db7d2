/*
 * Static holder for two ID strings and two FindResult lists, shared across the process; each is
 * null until assigned.
 */
package com.bellaza.ole.information.model;

import java.util.List;

public class ContentID {
    public static String ZZID;
    public static String SPID;
    public static List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean> ChildColumnBeans;
    public static List<FindResult.RETURNDATABean.ColumnListBean.ImagesBean> SP_TYPE_IMAGES;
}
