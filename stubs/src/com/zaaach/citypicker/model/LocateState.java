// Stand-in for the CityPicker library (com.zaaach.citypicker): a small working replacement written from this app's callers.
package com.zaaach.citypicker.model;

/**
 * States of the picker's location row, as passed to CityPicker.locateComplete.
 */
public class LocateState {

    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private LocateState() {
    }
}
