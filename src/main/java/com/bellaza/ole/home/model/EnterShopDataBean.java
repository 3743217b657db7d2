/*
 * Describes a shop entry: shop code and format, delivery type and tags, city and location,
 * self-pick state, address flag, shop coordinates, a child code and a default address. All fields
 * are read-only, and the coordinates arrive as strings, so any distance work must parse them
 * first.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.List;

public class EnterShopDataBean implements Serializable {
    private String shop_code;
    /**
     * Null when no default address was filled in; the nested bean carries only the user's
     * longitude.
     */
    private DefaultaddressBean default_address;
    private String delivery_type;
    private String city_code;
    private String city_name;
    private String location_name;
    private String selfPickState;
    private String shop_format_id;
    private String address_flag;
    private List<String> child_delivery_tags;
    private String shop_latitude;
    private String shop_longitude;
    /**
     * An int, so an absent value reads as 0, the same as a real zero code.
     */
    private int child_code;

    public String getShop_code() {
        return shop_code;
    }

    public DefaultaddressBean getDefault_address() {
        return default_address;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getSelfPickState() {
        return selfPickState;
    }

    public String getShop_format_id() {
        return shop_format_id;
    }

    public String getAddress_flag() {
        return address_flag;
    }

    public List<String> getChild_delivery_tags() {
        return child_delivery_tags;
    }

    public String getShop_latitude() {
        return shop_latitude;
    }

    public String getShop_longitude() {
        return shop_longitude;
    }

    public int getChild_code() {
        return child_code;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing EnterShopDataBean.
     */
    public static class DefaultaddressBean implements Serializable {
        private String user_longitude;

        public String getUser_longitude() {
            return user_longitude;
        }
    }
}
