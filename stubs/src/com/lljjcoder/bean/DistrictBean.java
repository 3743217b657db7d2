// Stand-in for the city picker library (com.lljjcoder): a small working replacement written from this app's callers.
package com.lljjcoder.bean;

import java.io.Serializable;


/**
 * A district of a city.
 */
public class DistrictBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return name;
    }
}
