/*
 * Models regions grouped by initial word. data holds initialWordRegions, each group pairs an
 * initialWord with its regions, and each region has a name, a code and a hotStatus. Reaching a
 * region takes getData, then getInitialWordRegions, then getRegions, and any level left unset
 * returns null.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class NewCityResponse implements Serializable {
    private DataBean data;
    /**
     * Kept as a String, so callers compare it as text and not as a number.
     */
    private String returncode;

    public DataBean getData() {
        return data;
    }

    public String getReturncode() {
        return returncode;
    }

    public static class DataBean implements Serializable {
        private List<NewCityResponse.DataBean.InitialWordRegionsBean> initialWordRegions;

        public List<NewCityResponse.DataBean.InitialWordRegionsBean> getInitialWordRegions() {
            return initialWordRegions;
        }

        public static class InitialWordRegionsBean implements Serializable {
            private List<NewCityResponse.DataBean.InitialWordRegionsBean.RegionsBean> regions;
            private String initialWord;

            public List<NewCityResponse.DataBean.InitialWordRegionsBean.RegionsBean> getRegions() {
                return regions;
            }

            public String getInitialWord() {
                return initialWord;
            }

            public static class RegionsBean implements Serializable {
                private String name;
                private String code;
                /**
                 * A primitive int, so a missing value reads as 0 rather than null, and 0 cannot be
                 * told apart from an explicit 0.
                 */
                private int hotStatus;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public int getHotStatus() {
                    return hotStatus;
                }
            }
        }
    }
}
