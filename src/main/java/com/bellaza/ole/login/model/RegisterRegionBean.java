/*
 * Holds the top level of the region tree, with one entry per province.
 */
package com.bellaza.ole.login.model;

import java.util.ArrayList;

/**
 * 注册省份
 * 
 */

public class RegisterRegionBean {
    public ArrayList<RegisterProviceBean> regionList;
}
