/*
 * Nested serializable response model. The top object carries RETURN_DATA, whose column list holds
 * columns, and each column has an id, image entries and child columns that repeat the
 * id-and-images shape one level down. Callers walk getRETURN_DATA(), then getColumnList(), then
 * each column's getters. No code here assigns any field, so every getter returns null until the
 * object is filled from outside.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class FindResult extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<FindResult.RETURNDATABean.ColumnListBean> columnList;

        /**
         * Returns the stored list itself rather than a copy, so changes made by a caller show up
         * in this bean.
         */
        public List<FindResult.RETURNDATABean.ColumnListBean> getColumnList() {
            return columnList;
        }

        public static class ColumnListBean implements Serializable {
            private String id;
            private List<FindResult.RETURNDATABean.ColumnListBean.ImagesBean> images;
            private List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean> childColumn;

            public String getId() {
                return id;
            }

            public List<FindResult.RETURNDATABean.ColumnListBean.ImagesBean> getImages() {
                return images;
            }

            public List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean> getChildColumn() {
                return childColumn;
            }

            /**
             * Child columns mirror their parent's id and images, but use their own image type and
             * nest no further.
             */
            public static class ChildColumnBean implements Serializable {
                private List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean.ImagesBeanX> images;
                private String id;

                public List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean.ImagesBeanX> getImages() {
                    return images;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Declares no fields, so the entries carry nothing readable through this class.
                 */
                public static class ImagesBeanX implements Serializable {
                }
            }

            public static class ImagesBean implements Serializable {
            }
        }
    }
}
