/*
 * OleBaseResponse plus a data holder whose only content is the list of NewAddressData addresses.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class NewAddressResponse extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Shadows the package-level DataBean within this file.
     */
    public static class DataBean implements Serializable {
        private List<NewAddressData> addresses;

        public List<NewAddressData> getAddresses() {
            return addresses;
        }
    }
}
