// Stand-in for com.idlefish.flutterboost.ListenerRemover (Flutter Boost): undoes one
// addEventListener.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
