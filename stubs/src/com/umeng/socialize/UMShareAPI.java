// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written from this app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share entry point: keeps the configuration. No platform client is installed here and no sign-in
 * service is rebuilt, so a sign-in fails at once and nothing is ever left waiting for an activity result.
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
     * A platform sign-in with the user's profile: it starts, then fails, as sign-in is not available here.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new Throwable("The " + platform + " sign-in is not available in this build"));
    }

    /**
     * Results meant for a platform client: none is ever pending here, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
