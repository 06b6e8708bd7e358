// Stand-in for io.flutter.embedding.engine.dart.DartExecutor (Flutter embedding).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    /**
     * Real DartExecutor is itself a BinaryMessenger over the engine; here it only holds a fresh
     * in-process messenger.
     */
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
