// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): a small working replacement written from this app's callers.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission: its name, whether it is granted, and whether Android would show a
 * rationale (false after "don't ask again").
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
