/*
 * Requests runtime permissions through a headless Fragment attached to the activity, which
 * receives onRequestPermissionsResult and calls the listener itself. requestPermissions first
 * filters out permissions that are already granted. If none remain, it calls onPermissionGranted
 * synchronously and touches no fragments. Otherwise it reuses or adds RequestFragment under a
 * fixed tag and asks only for the missing permissions. The fragment holds one pending request code
 * and listener, and clears the listener before calling it.
 */
package com.bellaza.ole.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：借一个无界面的 Fragment 接收系统回调，页面无需转调结果
 */
public class PermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    private static final String FRAGMENT_TAG = "PermissionUtils.RequestFragment";

    /**
     * 全部已授权时直接回调 onPermissionGranted，否则向系统申请
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        // Looking the fragment up by tag lets repeated requests from the same activity share one
        // fragment instead of stacking new ones.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitAllowingStateLoss avoids an exception if the activity state was already saved.
            // executePendingTransactions attaches the fragment right away, which
            // Fragment.requestPermissions needs.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        // Only the permissions still denied are requested, so onPermissionDenied can report only
        // among these.
        fragment.request(requestCode, denied.toArray(new String[0]), listener);
    }

    /**
     * 是否还有未授予的权限
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... permissions) {
        // Returns true when at least one listed permission is not granted at this moment.
        return !getDeniedPermissions(activity, permissions).isEmpty();
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class RequestFragment extends Fragment {

        /**
         * Starts at -1, so results that arrive before any request are ignored.
         */
        private int requestCode = -1;
        private OnPermissionListener listener;

        /**
         * A second request made before the first result arrives overwrites the code and listener,
         * and the earlier listener is never called.
         */
        void request(int requestCode, String[] permissions, OnPermissionListener listener) {
            this.requestCode = requestCode;
            this.listener = listener;
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            // Results for another request code, or arriving after the listener was used, are
            // dropped.
            if (code != requestCode || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // The listener is cleared before it is called, so a repeated delivery does nothing and
            // the callback can safely start a new request.
            OnPermissionListener callback = listener;
            listener = null;
            // An empty grantResults array, as when a request is interrupted, is reported as a
            // denial with an empty array.
            if (denied.isEmpty() && grantResults.length > 0) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
