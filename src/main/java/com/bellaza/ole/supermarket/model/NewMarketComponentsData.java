/*
 * Describes one component of a market page: a floor data list, a link, goods groups, a date range,
 * layout values such as style and showStyle, and member lists of classroom activities and clubs.
 * Most fields are exposed only through getters. data, title, activityInfoList and clubList also
 * have setters, so those four can be replaced after the object exists. The nested GoodsBean groups
 * goods by kind, and DatePickerBean carries its start and end as strings.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClubInfo;

import java.io.Serializable;
import java.util.List;

public class NewMarketComponentsData implements Serializable {
    private List<NewMarketFloorData> data;
    private NewMarketLinkData link;
    private GoodsBean goods;
    private DatePickerBean datePicker;
    private String key;
    /**
     * Channels are held as boxed Integers, so any element may be null and must be checked before
     * it is unboxed.
     */
    private List<Integer> channel;
    private String position;
    private String title;
    private String style;
    /**
     * A primitive int that reads 0 when unset, while the String fields style and showType read
     * null.
     */
    private int showStyle;
    private String showType;
    private String backgroundImage;
    private List<MemberClassroomActivityInfo> activityInfoList;
    private List<MemberClubInfo> clubList;

    public List<NewMarketFloorData> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this object.
     */
    public void setData(List<NewMarketFloorData> data) {
        this.data = data;
    }

    public NewMarketLinkData getLink() {
        return link;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public DatePickerBean getDatePicker() {
        return datePicker;
    }

    public String getKey() {
        return key;
    }

    public List<Integer> getChannel() {
        return channel;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public String getShowType() {
        return showType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public List<MemberClassroomActivityInfo> getActivityInfoList() {
        return activityInfoList;
    }

    /**
     * Replaces the whole list; nothing is merged with the earlier value, and passing null clears
     * it.
     */
    public void setActivityInfoList(List<MemberClassroomActivityInfo> activityInfoList) {
        this.activityInfoList = activityInfoList;
    }

    public List<MemberClubInfo> getClubList() {
        return clubList;
    }

    public void setClubList(List<MemberClubInfo> clubList) {
        this.clubList = clubList;
    }

    /**
     * Declares no fields. Link data for a component is held in the link field as NewMarketLinkData
     * instead.
     */
    public static class LinkBean implements Serializable {
    }

    public static class GoodsBean implements Serializable {
        private List<NewMarketComponentsData.GoodsBean.IntegralGoodsBean> integralGoods;
        private List<NewMarketComponentsData.GoodsBean.PresaleGoodsBean> presaleGoods;
        /**
         * GoodsBean holds a list of GoodsBean, so goods groups can nest to any depth. Code walking
         * this list must stop at a null or empty list.
         */
        private List<GoodsBean> goods;
        private String spu_code;

        public List<NewMarketComponentsData.GoodsBean.IntegralGoodsBean> getIntegralGoods() {
            return integralGoods;
        }

        public List<NewMarketComponentsData.GoodsBean.PresaleGoodsBean> getPresaleGoods() {
            return presaleGoods;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getSpu_code() {
            return spu_code;
        }

        /**
         * Holds both spuCode and spu_code. Each getter returns only its own field, with no
         * fallback between the two.
         */
        public static class IntegralGoodsBean implements Serializable {
            private String spuCode;
            private String spu_code;

            public String getSpuCode() {
                return spuCode;
            }

            public String getSpu_code() {
                return spu_code;
            }
        }

        /**
         * Holds three separate identifiers, spuCode, id and goodsId, and returns each one exactly
         * as stored.
         */
        public static class PresaleGoodsBean implements Serializable {
            private String spuCode;
            private String id;
            private String goodsId;

            public String getSpuCode() {
                return spuCode;
            }

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }
        }
    }

    /**
     * start and end are plain strings. Nothing here parses them or checks that start comes before
     * end.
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
}
