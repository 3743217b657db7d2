// Stand-in for the Baidu location SDK (com.baidu.location): a small working replacement written from this app's callers.
package com.baidu.location;

/**
 * A point of interest near a reported location.
 */
public class Poi {
    private final String name;
    private final String addr;

    public Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
