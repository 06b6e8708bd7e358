// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions): asks through the activity's own
// permission request, using a headless framework fragment so that any Activity can ask.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 0x5858;
    private static final String TAG = "XXPermissions.request";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Every name is checked through checkSelfPermission here, special permissions such as the
     * overlay one included, whereas the library checks those through their own system settings
     * APIs.
     */
    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's system settings page, where permissions can be switched on. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions list is ignored: this always opens the app details page, while the
        // library picks the settings page that matches the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public void request(OnPermissionCallback callback) {
        String[] names = permissions.toArray(new String[0]);
        if (isGranted(activity, names)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = names;
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that makes one request and removes itself on the answer. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        String[] names;
        OnPermissionCallback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (names == null) {
                // Recreated by the system without its request: nothing to ask.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : names) {
                if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(name);
                } else {
                    denied.add(name);
                }
            }
            boolean never = false;
            for (String name : denied) {
                never |= !activity.shouldShowRequestPermissionRationale(name);
            }
            OnPermissionCallback result = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                result.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.onDenied(denied, never);
            }
        }
    }
}
