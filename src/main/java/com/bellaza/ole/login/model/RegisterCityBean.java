/*
 * City entry listed in a province's children, carrying its own id, names, level and parentId.
 */
package com.bellaza.ole.login.model;

/**
 * 注册城市模型
 *
 */

public class RegisterCityBean {
    public String id;
    public String name;
    public String fullName;
    public String level;
    public String parentId;
}
