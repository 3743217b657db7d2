/*
 * Province node of the registration region tree: children holds its cities, and the other fields
 * match those of RegisterCityBean.
 */
package com.bellaza.ole.login.model;

import java.util.ArrayList;

/**
 * 注册省份模型
 *
 */

public class RegisterProviceBean {
    public String id;
    public String name;
    public String fullName;
    public String level;
    public String parentId;
    public ArrayList<RegisterCityBean> children;
}
