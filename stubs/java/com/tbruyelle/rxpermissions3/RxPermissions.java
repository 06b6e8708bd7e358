// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions): asks through the
// activity's own permission request (its ActivityResultRegistry) and emits the answer. Subscribe
// on the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** The fragment's activity is looked up when a request is made. */
    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once when every permission is granted, otherwise false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** Emits one Permission covering all of them: granted only if each one is. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = host();
            String key = "rx_permissions_" + NEXT_KEY.incrementAndGet();
            ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = host.getActivityResultRegistry().register(
                    key, new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        boolean granted = true;
                        boolean rationale = false;
                        for (String permission : permissions) {
                            boolean one = Boolean.TRUE.equals(result.get(permission)) || isGranted(permission);
                            granted &= one;
                            if (!one) {
                                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
                            }
                        }
                        emitter.onNext(new Permission(String.join(", ", permissions), granted, rationale));
                        emitter.onComplete();
                    });
            holder[0] = launcher;
            // Every permission goes into this launch, including ones already granted, unlike
            // RxPermissions, which answers granted ones itself without asking. A second request
            // for a permission still waiting for its answer starts its own dialog here, while
            // RxPermissions shares the pending answer.
            launcher.launch(permissions);
        });
    }
}
