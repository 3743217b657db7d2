// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written from this app's callers.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * One share, built by chained calls. share() keeps what was built (see getLastShared) and tells the
 * listener the outcome: the share starts, then fails because the platform's client is not installed here.
 */
public class ShareAction {
    private static ShareAction lastShared;

    private final Activity activity;
    private UMImage media;
    private String text;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShared = this;
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new Throwable("The " + platform + " client is not installed; the share cannot be made"));
    }

    /** The last share handed over, with the content the app built; null before any. */
    public static ShareAction getLastShared() {
        return lastShared;
    }

    public UMImage getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
