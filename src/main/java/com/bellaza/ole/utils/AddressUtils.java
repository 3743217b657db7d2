/*
 * Returns the text of an asset file, such as the bundled city-address JSON.
 */
package com.bellaza.ole.utils;

import android.content.Context;

/**
 * 读取内置的城市地址 JSON
 */
public class AddressUtils {

    public String getJson(Context context, String fileName) {
        return FileUtil.readFileFromassets(context, fileName);
    }
}
