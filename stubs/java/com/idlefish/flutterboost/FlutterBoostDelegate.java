// Stand-in for com.idlefish.flutterboost.FlutterBoostDelegate (Flutter Boost): the app's hooks for
// opening native and Flutter routes.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
