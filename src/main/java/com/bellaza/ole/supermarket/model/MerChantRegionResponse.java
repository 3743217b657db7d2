/*
 * Holds a two-level region tree that arrives with the base response data. RETURN_DATA lists
 * Provience entries, and each entry has its own id, its own name and a list of City children, each
 * with an id and a name.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class MerChantRegionResponse extends BaseResponseData implements Serializable {
    /**
     * Null until set. The getter returns this list reference itself, not a copy, so callers must
     * check it for null before iterating.
     */
    private List<Provience> RETURN_DATA;

    public List<Provience> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class City implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Provience implements Serializable {
        /**
         * Second and last level of the tree, because City declares no children of its own.
         */
        private List<City> children;
        private String id;
        private String name;

        public List<City> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
