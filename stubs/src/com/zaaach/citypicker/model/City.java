// Stand-in for the CityPicker library (com.zaaach.citypicker): a small working replacement written from this app's callers.
package com.zaaach.citypicker.model;

import java.io.Serializable;

/**
 * One city of the picker: its name, province, pinyin (the sort key whose first letter groups the
 * list) and code.
 */
public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String province;
    private String pinyin;
    public String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The list section of this city: the upper-case first letter of its pinyin, or "#" when the
     * pinyin does not start with a Latin letter.
     */
    public String getSection() {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char first = Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
