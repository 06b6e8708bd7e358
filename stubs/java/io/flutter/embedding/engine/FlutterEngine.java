// Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter embedding). No Dart VM runs
// here: the engine only carries the messenger that method channels register on.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
