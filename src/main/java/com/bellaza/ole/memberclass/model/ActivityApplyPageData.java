/*
 * Serializable record of one activity registration. It holds the activity, activity-shop and
 * record ids, the shop's code, name, city and address, a time text, the cost, a cancel flag, and
 * the applicant's name and mobile. The fields are private and have no setters, so only means such
 * as deserialization or reflection can fill them.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class ActivityApplyPageData implements Serializable {
    private String activity_id;
    private String activity_shop_id;
    private String address;
    /**
     * Cost is kept as a String, so it is shown as received and not used in any arithmetic.
     */
    private String apply_cost;
    /**
     * A String flag; its allowed values are not defined in this class.
     */
    private String cancel_flag;
    private String city_name;
    private String id;
    private String shop_code;
    private String shop_name;
    private String time_str;
    private String user_mobile;
    private String user_name;

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_shop_id() {
        return activity_shop_id;
    }

    public String getAddress() {
        return address;
    }

    public String getApply_cost() {
        return apply_cost;
    }

    public String getCancel_flag() {
        return cancel_flag;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getId() {
        return id;
    }

    public String getShop_code() {
        return shop_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }
}
