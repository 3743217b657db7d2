/*
 * Read-only provienceName plus a CitysBean list. getCitys returns the stored list itself, or null
 * if none was set.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class Proviences implements Serializable {
    private String provienceName;
    private List<CitysBean> citys;

    public String getProvienceName() {
        return provienceName;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }
}
