package com.cyratix.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: method + path -> handler. Paths are compared without leading, trailing or
 * doubled slashes, so "uc/appAuth" and "/uc/appAuth" are one route; a "{name}" segment matches any
 * one segment and is handed to the handler as a path variable.
 */
public final class Router {

    /** Computes a call's data from the store and the request; throws ApiException to fail. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.segments = normalize(path).split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> vars;

        Match(Route route, Map<String, String> vars) {
            this.route = route;
            this.vars = vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a live token. */
    public Router get(String path, Handler h) {
        return add("GET", path, false, h);
    }

    public Router post(String path, Handler h) {
        return add("POST", path, false, h);
    }

    public Router add(String method, String path, Handler h) {
        return add(method, path, false, h);
    }

    /** A route that answers without a token (login and SMS). */
    public Router open(String method, String path, Handler h) {
        return add(method, path, true, h);
    }

    private Router add(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method.toUpperCase(), path, open, h));
        return this;
    }

    /** The route for method + path; null when no route has that path and method. */
    Match match(String method, String path) {
        String[] parts = normalize(path).split("/");
        Match loose = null;
        for (Route r : routes) {
            Map<String, String> vars = bind(r.segments, parts);
            if (vars == null) continue;
            if (r.method.equals(method)) {
                // An exact path beats a templated one.
                if (vars.isEmpty()) return new Match(r, vars);
                if (loose == null) loose = new Match(r, vars);
            }
        }
        return loose;
    }

    /** Whether some route has this path under another method. */
    boolean hasPath(String path) {
        String[] parts = normalize(path).split("/");
        for (Route r : routes) {
            if (bind(r.segments, parts) != null) return true;
        }
        return false;
    }

    private static Map<String, String> bind(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), parts[i]);
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return vars;
    }

    public static String normalize(String path) {
        String p = path == null ? "" : path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
