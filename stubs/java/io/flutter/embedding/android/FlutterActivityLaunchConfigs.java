// Stand-in for io.flutter.embedding.android.FlutterActivityLaunchConfigs (Flutter embedding).
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    private FlutterActivityLaunchConfigs() {
    }

    /** Background of a Flutter container; carried in the container's intent. */
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
