// Stand-in for com.idlefish.flutterboost.EventListener (Flutter Boost): receives events that
// Flutter pages send to native.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
