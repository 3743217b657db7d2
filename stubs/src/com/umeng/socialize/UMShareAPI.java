// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written from this app's callers.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share entry point: keeps the configuration; no platform client is installed here, so no share or
 * sign-in is ever left waiting for an activity result.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    /**
     * Results meant for a platform client: none is ever pending here, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
