// Stand-in for the Baidu location SDK (com.baidu.location): a small working replacement written from this app's callers.
package com.baidu.location;

/**
 * The named area a reported location lies in, with a description of where in it.
 */
public class PoiRegion {
    private final String name;
    private final String derectionDesc;

    public PoiRegion(String name, String derectionDesc) {
        this.name = name;
        this.derectionDesc = derectionDesc;
    }

    public String getName() {
        return name;
    }

    public String getDerectionDesc() {
        return derectionDesc;
    }
}
