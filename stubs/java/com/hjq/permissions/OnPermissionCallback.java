// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when some permission is denied for good ("don't ask again") */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
