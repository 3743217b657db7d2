/*
 * Holds the addresses list of NewAddressData, null until set; getAddresses returns the stored
 * reference, not a copy.
 */
package com.bellaza.ole.home.model;

import java.util.List;

public class NewAddressResponseData {

    private List<NewAddressData> addresses;

    public void setAddresses(List<NewAddressData> addresses) {
        this.addresses = addresses;
    }

    public List<NewAddressData> getAddresses() {
        return addresses;
    }
}
