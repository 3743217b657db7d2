// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written from this app's callers.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen the Weibo client returns to after a share. No Weibo client runs here, so no share is
 * pending: the screen closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
