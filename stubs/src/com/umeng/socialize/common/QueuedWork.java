// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written from this app's callers.
package com.umeng.socialize.common;

/**
 * Holds the switch the app sets before configuring sharing; this stand-in runs its work on the caller's thread either way.
 */
public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
