/*
 * Models a market page response built on OleBaseResponse. data identifies a page through id, page,
 * store_id, page_name and name, and its page_conf holds the page content. page_conf splits into
 * components, a list of NewMarketComponentsData, and pageProps, which holds page-wide extras: a
 * searchWord, buoy entries and popupWindow entries. Each buoy or popup entry pairs an image with a
 * datePicker range and a link whose data is the outer DataBean type, so a link names its target
 * with the same fields that name the page.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class NewMarketResopnse extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The only DataBean field that holds page content; the other fields identify a page or a
         * link target.
         */
        private NewMarketResopnse.DataBean.PageconfBean page_conf;
        private String id;
        private String spu_code;
        private String page;
        private String store_id;
        private String page_name;
        private String name;

        public NewMarketResopnse.DataBean.PageconfBean getPage_conf() {
            return page_conf;
        }

        public String getId() {
            return id;
        }

        public String getSpu_code() {
            return spu_code;
        }

        public String getPage() {
            return page;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getPage_name() {
            return page_name;
        }

        public String getName() {
            return name;
        }

        public static class PageconfBean implements Serializable {
            /**
             * Each entry reuses NewMarketComponentsData, so it has the same shape as a component
             * anywhere else in this package.
             */
            private List<NewMarketComponentsData> components;
            private NewMarketResopnse.DataBean.PageconfBean.PagePropsBean pageProps;

            public List<NewMarketComponentsData> getComponents() {
                return components;
            }

            public NewMarketResopnse.DataBean.PageconfBean.PagePropsBean getPageProps() {
                return pageProps;
            }

            public static class PagePropsBean implements Serializable {
                /**
                 * buoy and popupWindow are both lists, so a page may carry none, one or several of
                 * each. An unset list reads null rather than empty.
                 */
                private List<NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.BuoyBean> buoy;
                private List<NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.PopupWindowBean> popupWindow;
                private String searchWord;

                public List<NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.BuoyBean> getBuoy() {
                    return buoy;
                }

                public List<NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.PopupWindowBean> getPopupWindow() {
                    return popupWindow;
                }

                public String getSearchWord() {
                    return searchWord;
                }

                /**
                 * A floating entry that combines an image, an active date range and a link. It has
                 * the same fields as PopupWindowBean but is a separate type, so the two cannot be
                 * passed to one method without a conversion.
                 */
                public static class BuoyBean implements Serializable {
                    private NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.BuoyBean.DatePickerBean datePicker;
                    private String img;
                    private NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.BuoyBean.LinkBean link;

                    public NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.BuoyBean.DatePickerBean getDatePicker() {
                        return datePicker;
                    }

                    public String getImg() {
                        return img;
                    }

                    public NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.BuoyBean.LinkBean getLink() {
                        return link;
                    }

                    /**
                     * The range bounds are unparsed strings, so any check of whether the current
                     * time falls inside the range is left to the reader.
                     */
                    public static class DatePickerBean implements Serializable {
                        private String start;
                        private String end;

                        public String getStart() {
                            return start;
                        }

                        public String getEnd() {
                            return end;
                        }
                    }

                    public static class LinkBean implements Serializable {
                        private String type;
                        /**
                         * DataBean here resolves to the enclosing NewMarketResopnse.DataBean, the
                         * nearest type of that name in scope. A link target therefore carries id,
                         * spu_code, page, store_id, page_name and name, and can even carry a
                         * page_conf of its own.
                         */
                        private DataBean data;

                        public String getType() {
                            return type;
                        }

                        public DataBean getData() {
                            return data;
                        }
                    }
                }

                /**
                 * A popup entry that combines an image, an active date range and a link, using the
                 * same field layout as BuoyBean.
                 */
                public static class PopupWindowBean implements Serializable {
                    private NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.PopupWindowBean.DatePickerBean datePicker;
                    private String img;
                    private NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.PopupWindowBean.LinkBean link;

                    public NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.PopupWindowBean.DatePickerBean getDatePicker() {
                        return datePicker;
                    }

                    public String getImg() {
                        return img;
                    }

                    public NewMarketResopnse.DataBean.PageconfBean.PagePropsBean.PopupWindowBean.LinkBean getLink() {
                        return link;
                    }

                    /**
                     * A separate type from BuoyBean.DatePickerBean and from
                     * NewMarketComponentsData.DatePickerBean, although all three hold start and
                     * end strings.
                     */
                    public static class DatePickerBean implements Serializable {
                        private String start;
                        private String end;

                        public String getStart() {
                            return start;
                        }

                        public String getEnd() {
                            return end;
                        }
                    }

                    public static class LinkBean implements Serializable {
                        private String type;
                        /**
                         * Resolves to the same enclosing NewMarketResopnse.DataBean as the link
                         * data in BuoyBean.
                         */
                        private DataBean data;

                        public String getType() {
                            return type;
                        }

                        public DataBean getData() {
                            return data;
                        }
                    }
                }
            }
        }
    }
}
