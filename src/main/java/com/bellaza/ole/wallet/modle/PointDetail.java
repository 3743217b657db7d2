/*
 * A Serializable, read-only holder for one points record. Its four values are Strings with getters
 * only and no setters.
 */
package com.bellaza.ole.wallet.modle;

import java.io.Serializable;

public class PointDetail implements Serializable {
    private String direction;
    private String points;
    private String transaction_time;
    private String transaction_type_str;

    public String getDirection() {
        return direction;
    }

    public String getPoints() {
        return points;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public String getTransaction_type_str() {
        return transaction_type_str;
    }
}
