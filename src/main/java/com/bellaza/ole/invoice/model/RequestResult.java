/*
 * Response that adds a success flag, an int code and raw Gson JSON data to the shared response
 * base.
 */
package com.bellaza.ole.invoice.model;

import com.bellaza.ole.net.CrvBaseResponseData;
import com.google.gson.JsonElement;

import java.io.Serializable;

public class RequestResult extends CrvBaseResponseData implements Serializable {
    private boolean success;
    private JsonElement data;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    /**
     * A JSON primitive is unwrapped to its string form, so a number 5 comes back as "5". Objects,
     * arrays and JSON null come back as the element itself, and a missing field gives null.
     */
    public Object getData() {
        return data != null && data.isJsonPrimitive() ? data.getAsString() : data;
    }

    public int getCode() {
        return code;
    }
}
