// Stand-in for com.property.unilibrary.OulaUniModuleEngine, the bridge to the uni mini-program
// engine (a host program that cannot run here). Init succeeds; starting a mini-program records the
// request and reports that mini-programs can't run here; a downloaded wgt package is unzipped into
// files/apps/{appId}/www, and versions are kept in memory.
package com.property.unilibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class OulaUniModuleEngine {
    private static final String TAG = "OulaUniModuleEngine";
    private static final OulaUniModuleEngine INSTANCE = new OulaUniModuleEngine();

    /** One startUniApp request. */
    public static final class StartRequest {
        public final String path;
        public final Object params;

        StartRequest(String path, Object params) {
            this.path = path;
            this.params = params;
        }
    }

    /** Receives events that a running mini-program sends to the app. */
    public interface OnUniMPEventCallBack {
        void onUniMPEventReceive(String appId, String event, Object data);
    }

    private Context appContext;
    private Activity currentActivity;
    private String environment;
    private OnUniMPEventCallBack eventCallBack;
    private final List<StartRequest> startRequests = new ArrayList<>();
    private final Map<String, String> installedVersions = new HashMap<>();
    private final Map<String, String> pendingVersions = new HashMap<>();

    public static OulaUniModuleEngine getInstance() {
        return INSTANCE;
    }

    public void ininOulaUni(Context context, String environment) {
        this.environment = environment;
        if (appContext != context.getApplicationContext() && context.getApplicationContext() instanceof Application) {
            currentActivity = null;
            ((Application) context.getApplicationContext())
                    .registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        appContext = context.getApplicationContext();
        Log.d(TAG, "init, env=" + environment);
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /** The foreground activity, or the application context when none is known. */
    public Context getContext() {
        return currentActivity != null ? currentActivity : appContext;
    }

    public void setOnUniMPEventCallBack(OnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    /** No mini-program runs here, so there is nobody to receive the event. */
    public boolean sendUniMPEvent(String event, Object data) {
        Log.d(TAG, "no running mini-program for event " + event);
        return false;
    }

    public void startUniApp(Context context, String path, Object params) {
        synchronized (startRequests) {
            startRequests.add(new StartRequest(path, params));
        }
        Log.d(TAG, "start " + path + " env=" + environment);
        Toast.makeText(context, "小程序无法在此环境运行", Toast.LENGTH_SHORT).show();
    }

    /** The startUniApp requests made so far, oldest first. */
    public List<StartRequest> getStartRequests() {
        synchronized (startRequests) {
            return new ArrayList<>(startRequests);
        }
    }

    /** True when versionNo of appId is not the installed one, so the package must be downloaded. */
    public synchronized Boolean checkUniVersion(String versionNo, String appId, Context context) {
        if (versionNo != null && versionNo.equals(installedVersions.get(appId))) {
            return false;
        }
        pendingVersions.put(appId, versionNo);
        return true;
    }

    /**
     * Installs a downloaded package: unzips the wgt (a zip of the mini-program's files) into
     * files/apps/{appId}/www and records the version that checkUniVersion asked for.
     */
    public synchronized boolean decompressWgt(Context context, String appId, String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return false;
        }
        File www = new File(context.getFilesDir(), "apps/" + appId + "/www");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(filePath))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(www, entry.getName());
                if (!out.getCanonicalPath().startsWith(www.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "bad wgt " + filePath, e);
            return false;
        }
        installedVersions.put(appId, pendingVersions.remove(appId));
        return true;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
