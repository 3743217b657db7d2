// Stand-in for the CityPicker library (com.zaaach.citypicker): a small working replacement written from this app's callers.
package com.zaaach.citypicker.model;

/**
 * A city shown in the "定位城市" part of the picker.
 */
public class LocatedCity extends City {

    private static final long serialVersionUID = 1L;

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
