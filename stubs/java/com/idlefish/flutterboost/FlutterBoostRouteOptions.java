// Stand-in for com.idlefish.flutterboost.FlutterBoostRouteOptions (Flutter Boost): a route name,
// its arguments and the container id that FlutterBoost.open assigns.
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private String uniqueId;

    private FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments) {
        this.pageName = pageName;
        this.arguments = arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public String uniqueId() {
        return uniqueId;
    }

    void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Only a page name and arguments can be set here, whereas the library's builder also takes a
     * request code and an opaque flag.
     */
    public static class Builder {
        private String pageName;
        private Map<String, Object> arguments;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(pageName, arguments);
        }
    }
}
