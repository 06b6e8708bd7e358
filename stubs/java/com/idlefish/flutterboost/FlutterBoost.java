// Stand-in for com.idlefish.flutterboost.FlutterBoost (Flutter Boost). No Flutter engine runs
// here: open() hands the route to the app's delegate, which starts the app's container activity;
// events from Flutter pages are an in-memory bus (sendEventToNative plays the Flutter side).
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private Activity currentActivity;
    private Application trackedApp;
    private final Map<String, List<EventListener>> listeners = new java.util.concurrent.ConcurrentHashMap<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Called once the (stand-in) engine is ready. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (engine == null) {
            engine = new FlutterEngine();
        }
        // once per application (a test run makes a new one for each test)
        if (trackedApp != application) {
            trackedApp = application;
            currentActivity = null;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    /** The cached engine shared by every container. */
    public FlutterEngine getEngine() {
        if (engine == null) {
            engine = new FlutterEngine();
        }
        return engine;
    }

    /** The activity most recently created or resumed, or null when none is alive. */
    public Activity currentActivity() {
        return currentActivity;
    }

    /** Opens a Flutter route: the delegate builds and starts the container. */
    public void open(FlutterBoostRouteOptions options) {
        if (delegate == null) {
            throw new IllegalStateException("FlutterBoost.setup has not run");
        }
        if (options.uniqueId() == null) {
            options.setUniqueId(UUID.randomUUID().toString());
        }
        delegate.pushFlutterRoute(options);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        final List<EventListener> owner = list;
        return () -> owner.remove(listener);
    }

    /** Delivers an event as a Flutter page would, to every listener of key. */
    public void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            return;
        }
        for (EventListener listener : new ArrayList<>(list)) {
            listener.onEvent(key, args);
        }
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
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
