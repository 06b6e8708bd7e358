package com.cyratix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Backend stand-in: the in-memory data. Each top-level array of the seed file is a named collection
 * of JSON objects (users, identities, orgs, menus, ...); other top-level values are settings.
 * Keys starting with "_" are comments. Rows are live objects: a handler that changes one changes
 * the store.
 */
public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final JsonObject settings = new JsonObject();
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() % 100000 * 10);

    public static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return load(r);
        }
    }

    public static Store load(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return load(r);
        }
    }

    public static Store load(Reader reader) {
        Store store = new Store();
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("_")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonArray() && (v.getAsJsonArray().isEmpty() || v.getAsJsonArray().get(0).isJsonObject())) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : v.getAsJsonArray()) rows.add(row.getAsJsonObject());
                store.collections.put(key, rows);
            } else {
                store.settings.add(key, v);
            }
        }
        return store;
    }

    /** A snapshot of a collection's rows (the rows themselves are live). */
    public synchronized List<JsonObject> list(String name) {
        return new ArrayList<>(rows(name));
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(name)) {
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    /** The first row whose field equals value as text; null when none does. */
    public synchronized JsonObject find(String name, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : rows(name)) {
            String v = Json.str(row, field);
            if (value.equals(v)) return row;
        }
        return null;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonObject row : rows(name)) {
            if (test.test(row)) return row;
        }
        return null;
    }

    /** Adds a row; when idField is given and the row has no value there, a new id is set. */
    public synchronized JsonObject insert(String name, JsonObject row, String idField) {
        if (idField != null && Json.isEmpty(row.get(idField))) {
            row.addProperty(idField, nextId(name.length() > 2 ? name.substring(0, 2) : name));
        }
        rows(name).add(row);
        return row;
    }

    /** Removes the matching rows and returns how many there were. */
    public synchronized int remove(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = rows(name);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    /** Runs a change under the store's lock, for changes that touch several rows. */
    public synchronized void change(Runnable action) {
        action.run();
    }

    public String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    public synchronized JsonElement setting(String key) {
        return settings.get(key);
    }

    public synchronized void setSetting(String key, JsonElement value) {
        settings.add(key, value);
    }

    private List<JsonObject> rows(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
