/*
 * Holds a list of NearAddressPoiData under pois, null until set; the getter returns the stored
 * list itself.
 */
package com.bellaza.ole.home.model;

import java.util.List;

public class NearAddressData {

    private List<NearAddressPoiData> pois;

    public void setPois(List<NearAddressPoiData> pois) {
        this.pois = pois;
    }

    public List<NearAddressPoiData> getPois() {
        return pois;
    }
}
