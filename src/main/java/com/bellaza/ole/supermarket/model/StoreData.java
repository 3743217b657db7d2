/*
 * Holds a store list that arrives with the base response data. RETURN_DATA holds a merchants list
 * of StoreItemData entries, each with a name, address, id, logo and tel, plus a separate total.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class StoreData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class StoreItemData implements Serializable {
        private String name;
        private String address;
        private String id;
        private String logo;
        private String tel;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTel() {
            return tel;
        }
    }

    public static class RETURNDATABean implements Serializable {
        private List<StoreItemData> merchants;
        /**
         * total is its own int and is not derived from merchants, so it can differ from
         * merchants.size(). It reads 0 when unset.
         */
        private int total;

        public List<StoreItemData> getMerchants() {
            return merchants;
        }

        public int getTotal() {
            return total;
        }
    }
}
