package com.cyratix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

/**
 * Backend stand-in: small helpers over Gson's tree model.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** The first of keys that holds a non-null primitive, as text; null when none does. */
    public static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    /** The first of keys that holds a number (or numeric text); null when none does. */
    public static Integer integer(JsonObject o, String... keys) {
        String s = str(o, keys);
        if (s == null || s.isBlank()) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    /** The object under key, or null. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under key, or an empty array. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An object from key/value pairs; values go through Gson. */
    public static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** A copy of o without the given keys. */
    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    /** Copies every entry of src into dst (replacing same-named ones). */
    public static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) {
            for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue().deepCopy());
        }
        return dst;
    }

    /** True when e is null, JSON null, an empty string or an empty array. */
    public static boolean isEmpty(JsonElement e) {
        if (e == null || e.isJsonNull()) return true;
        if (e.isJsonPrimitive()) return e.getAsString().isEmpty();
        if (e.isJsonArray()) return e.getAsJsonArray().size() == 0;
        return false;
    }

    /**
     * Whether a stored value matches a wanted one: equal as text; a wanted array matches any of its
     * items; a stored array matches when it holds the wanted value.
     */
    public static boolean matches(JsonElement stored, JsonElement wanted) {
        if (wanted.isJsonArray()) {
            for (JsonElement w : wanted.getAsJsonArray()) {
                if (!w.isJsonNull() && matches(stored, w)) return true;
            }
            return false;
        }
        if (stored == null || stored.isJsonNull()) return false;
        if (stored.isJsonArray()) {
            for (JsonElement s : stored.getAsJsonArray()) {
                if (matches(s, wanted)) return true;
            }
            return false;
        }
        if (stored.isJsonPrimitive() && wanted.isJsonPrimitive()) {
            return text(stored).equals(text(wanted));
        }
        return stored.equals(wanted);
    }

    /** Text of a primitive; whole numbers lose their ".0". */
    static String text(JsonElement e) {
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return p.getAsString();
    }
}
