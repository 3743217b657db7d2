/*
 * Holds a date range as two strings, end and start, that are never parsed and can only be read
 * through their getters.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class NewMarketDateData implements Serializable {
    private String end;
    private String start;

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }
}
