/*
 * Splits a price string into styled pieces for display: a currency sign, the part before the first
 * dot and, when there is one, the dot with everything after it. Each piece is a map with keys
 * string, size and bold, where bold is always empty; the three methods differ only in the sizes
 * they assign. The input must not be null, and the list holds two maps without a dot and three
 * with one.
 */
package com.bellaza.ole.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:金额转换工具类
 */
public class PriceUtil {
    private PriceUtil() {
    }

    /**
     * Sizes are 12 for the sign, 18 for the whole number and 14 for the fraction; "12.50" yields
     * "¥", "12" and ".50", while "12" yields only "¥" and "12".
     */
    public static List<HashMap<String, Object>> createNum(String price) {
        List<HashMap<String, Object>> lstSource = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> lstItem = new HashMap<String, Object>();
        lstItem.put("string", "¥");
        lstItem.put("size", new Integer(12));
        lstItem.put("bold", "");
        lstSource.add(lstItem);
        // An empty string has no dot and yields "¥" plus an empty piece.
        if (price.indexOf(".") == -1) {
            price = price.substring(0, price.length());
            lstItem = new HashMap<String, Object>();
            lstItem.put("string", price);
            lstItem.put("size", new Integer(18));
            lstItem.put("bold", "");
        } else {
            HashMap<String, Object> lstItem1;
            // Takes everything before the first dot; with "1.2.3" this is "1", and the remainder
            // below is ".2.3", keeping the dot.
            String integerPart = price.substring(0, price.substring(0, price.indexOf(".")).length());
            lstItem1 = new HashMap<String, Object>();
            lstItem1.put("string", integerPart);
            lstItem1.put("size", new Integer(18));
            lstItem1.put("bold", "");
            lstSource.add(lstItem1);
            price = price.substring(price.substring(0, price.indexOf(".")).length());
            lstItem = new HashMap<String, Object>();
            lstItem.put("string", price);
            lstItem.put("size", new Integer(14));
            lstItem.put("bold", "");
        }
        // Adds the last piece, whole number or fraction, whichever branch built lstItem.
        lstSource.add(lstItem);
        return lstSource;
    }

    /**
     * Same split with sizes 13, 13 and 12, so "8.90" gives "¥" and "8" at 13 and ".90" at 12.
     */
    public static List<HashMap<String, Object>> createNumPoint(String price) {
        List<HashMap<String, Object>> lstSource = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> lstItem = new HashMap<String, Object>();
        lstItem.put("string", "¥");
        lstItem.put("size", new Integer(13));
        lstItem.put("bold", "");
        lstSource.add(lstItem);
        if (price.indexOf(".") == -1) {
            price = price.substring(0, price.length());
            lstItem = new HashMap<String, Object>();
            lstItem.put("string", price);
            lstItem.put("size", new Integer(13));
            lstItem.put("bold", "");
        } else {
            HashMap<String, Object> lstItem1;
            String integerPart = price.substring(0, price.substring(0, price.indexOf(".")).length());
            lstItem1 = new HashMap<String, Object>();
            lstItem1.put("string", integerPart);
            lstItem1.put("size", new Integer(13));
            lstItem1.put("bold", "");
            lstSource.add(lstItem1);
            price = price.substring(price.substring(0, price.indexOf(".")).length());
            lstItem = new HashMap<String, Object>();
            lstItem.put("string", price);
            lstItem.put("size", new Integer(12));
            lstItem.put("bold", "");
        }
        lstSource.add(lstItem);
        return lstSource;
    }

    /**
     * Same split with sizes 10, 14 and 12 for sign, whole number and fraction.
     */
    public static List<HashMap<String, Object>> createNumSmall(String price) {
        List<HashMap<String, Object>> lstSource = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> lstItem = new HashMap<String, Object>();
        lstItem.put("string", "¥");
        lstItem.put("size", new Integer(10));
        lstItem.put("bold", "");
        lstSource.add(lstItem);
        if (price.indexOf(".") == -1) {
            price = price.substring(0, price.length());
            lstItem = new HashMap<String, Object>();
            lstItem.put("string", price);
            lstItem.put("size", new Integer(14));
            lstItem.put("bold", "");
        } else {
            HashMap<String, Object> lstItem1;
            String integerPart = price.substring(0, price.substring(0, price.indexOf(".")).length());
            lstItem1 = new HashMap<String, Object>();
            lstItem1.put("string", integerPart);
            lstItem1.put("size", new Integer(14));
            lstItem1.put("bold", "");
            lstSource.add(lstItem1);
            price = price.substring(price.substring(0, price.indexOf(".")).length());
            lstItem = new HashMap<String, Object>();
            lstItem.put("string", price);
            lstItem.put("size", new Integer(12));
            lstItem.put("bold", "");
        }
        lstSource.add(lstItem);
        return lstSource;
    }
}
