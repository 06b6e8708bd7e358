// Stand-in for com.tbruyelle.rxpermissions3.Permission (RxPermissions): the result of a request.
package com.tbruyelle.rxpermissions3;

public class Permission {
    /** The permission name; for a combined result, the names joined with ", ". */
    public final String name;
    public final boolean granted;
    /** True when the system would still show its dialog (denied without "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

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
