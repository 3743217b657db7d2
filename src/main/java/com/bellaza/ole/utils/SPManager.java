/*
 * Saves and reads an ad file path in the private "app" preferences under the key "adfilePath".
 */
package com.bellaza.ole.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManager {

    private SPManager() {
    }

    // 存储方法
    public static void setADFilePath(Context context, String adfile_path) {
        SharedPreferences preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);//获取shared_prefs对象
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("adfilePath", adfile_path);//调用对象的putString()方法，将变量参数名与变量参数
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    public static String getADFilePath(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app",
                Context.MODE_PRIVATE);//获取对象preferences
        // Returns null until setADFilePath has stored a value.
        return preferences.getString("adfilePath", null);  //getString读取数据, 第二个参数是默认的值
    }
}
