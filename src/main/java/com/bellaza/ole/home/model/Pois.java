/*
 * Holds one point of interest: a name, a position whose x and y stay as strings, and two boolean
 * flags. It has getters only, so its fields start as null or false until something writes them
 * directly.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class Pois implements Serializable {
    private String name;
    private PointBean point;
    private boolean sameCity;
    private boolean threekm;

    public String getName() {
        return name;
    }

    public PointBean getPoint() {
        return point;
    }

    public boolean isSameCity() {
        return sameCity;
    }

    public boolean isThreekm() {
        return threekm;
    }

    /**
     * Coordinates are kept as unparsed text. Callers that need numbers must convert them and
     * handle null.
     */
    public static class PointBean implements Serializable {
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
