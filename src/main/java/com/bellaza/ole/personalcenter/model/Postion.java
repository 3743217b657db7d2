/*
 * Holds one map of string keys to string values; setPosition stores the caller's map reference
 * without copying it.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.HashMap;

public class Postion implements Serializable {
    private HashMap<String,String> position;

    public void setPosition(HashMap<String,String> position) {
        this.position = position;
    }
}
