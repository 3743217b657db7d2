/*
 * Builds lists of default-constructed Status objects.
 */
package com.bellaza.ole.home.model;

import java.util.ArrayList;
import java.util.List;

public class DataServer {

    /**
     * A count of 3 gives three distinct Status objects; zero or less gives an empty list.
     */
    public static List<Status> getSampleData(int count) {
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Status());
        }
        return list;
    }
}
