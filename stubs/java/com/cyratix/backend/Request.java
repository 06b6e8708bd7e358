package com.cyratix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: one call as a handler sees it: path, query, headers, JSON body and the caller
 * (the user of a live token; null on open routes called without one).
 */
public final class Request {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final byte[] rawBody;
    private final Map<String, String> vars;
    private final String userId;
    private final Store store;
    private JsonElement body;

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers,
            byte[] rawBody, Map<String, String> vars, String userId, Store store) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers == null ? Collections.emptyMap() : headers;
        this.rawBody = rawBody == null ? new byte[0] : rawBody;
        this.vars = vars == null ? Collections.emptyMap() : vars;
        this.userId = userId;
        this.store = store;
    }

    public String method() {
        return method;
    }

    /** The normalized path, without leading slash. */
    public String path() {
        return path;
    }

    public byte[] rawBody() {
        return rawBody;
    }

    /** The body as JSON (JSON null when empty). */
    public JsonElement bodyElement() {
        if (body == null) {
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                body = JsonNull.INSTANCE;
            } else {
                try {
                    body = JsonParser.parseString(text);
                } catch (JsonSyntaxException e) {
                    throw new ApiException("请求格式错误");
                }
            }
        }
        return body;
    }

    /** The body as an object (empty when the body is no object). */
    public JsonObject body() {
        JsonElement e = bodyElement();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public String query(String key) {
        return query.get(key);
    }

    public String pathVar(String key) {
        return vars.get(key);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The first of keys found in the body, then in the query, then among the path variables. */
    public String param(String... keys) {
        String v = Json.str(body(), keys);
        if (v != null) return v;
        for (String k : keys) {
            if (query.containsKey(k)) return query.get(k);
            if (vars.containsKey(k)) return vars.get(k);
        }
        return null;
    }

    /** Like param, but fails with "缺少参数" when absent or blank. */
    public String required(String label, String... keys) {
        String v = param(keys);
        if (v == null || v.isBlank()) throw new ApiException(label + "不能为空");
        return v.trim();
    }

    /** The caller's user id (null on an open route called without a live token). */
    public String userId() {
        return userId;
    }

    /** The caller's user row. */
    public JsonObject user() {
        JsonObject u = store.find("users", "userId", userId);
        if (u == null) throw new ApiException(401, "登录已失效，请重新登录");
        return u;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
