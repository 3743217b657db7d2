/*
 * Groups a list of NewRegionsBean entries under one initialWord, so a caller can walk the regions
 * word by word; both fields start null, and the setter stores the given list itself rather than a
 * copy.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class InitialWordRegions {
    private String initialWord;
    private List<NewRegionsBean> regions;

    public void setRegions(List<NewRegionsBean> regions) {
        this.regions = regions;
    }

    public List<NewRegionsBean> getRegions() {
        return regions;
    }

    public void setInitialWord(String initialWord) {
        this.initialWord = initialWord;
    }

    public String getInitialWord() {
        return initialWord;
    }


}
