package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/**
 * Backend stand-in: filtering, searching, sorting and paging of stored rows by a request's fields.
 */
public final class Query {

    /** Page number keys, first found wins (top level or inside a nested page object). */
    private static final String[] PAGE_KEYS = {"current", "page", "pageNo", "pageNO", "pageNum", "pageIndex"};
    private static final String[] SIZE_KEYS = {"size", "pageSize", "limit"};
    private static final String[] PAGE_HOLDERS = {"pageBean", "pageInfo", "page", "pageParam"};

    private Query() {
    }

    /**
     * Keeps the rows that match every field the request gives a non-empty value for. A field is
     * "name" (same name in request and row) or "reqName:rowName". A request array matches any of
     * its items.
     */
    public static List<JsonObject> filter(List<JsonObject> rows, JsonObject req, String... fields) {
        List<JsonObject> out = rows;
        for (String f : fields) {
            int colon = f.indexOf(':');
            String reqKey = colon < 0 ? f : f.substring(0, colon);
            String rowKey = colon < 0 ? f : f.substring(colon + 1);
            JsonElement wanted = req == null ? null : req.get(reqKey);
            if (Json.isEmpty(wanted)) continue;
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject row : out) {
                if (Json.matches(row.get(rowKey), wanted)) next.add(row);
            }
            out = next;
        }
        return out;
    }

    /** Keeps the rows where any of fields contains keyword (all rows when keyword is blank). */
    public static List<JsonObject> search(List<JsonObject> rows, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return rows;
        String k = keyword.trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String f : fields) {
                String v = Json.str(row, f);
                if (v != null && v.contains(k)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Applies a page request's "querys" (ReqPageQuery {property, value, operation, relation});
     * operation is EQUAL (default), NOT_EQUAL, LIKE or IN (comma list). Every AND item must hold and,
     * when there are OR items (relation "OR", as a search over several fields), one of them. A
     * property such as "vo.audit_type" is matched against the row field after the last dot, in any
     * letter case.
     */
    public static List<JsonObject> querys(List<JsonObject> rows, JsonObject req) {
        List<JsonObject> and = new ArrayList<>(), or = new ArrayList<>();
        for (JsonElement q : Json.arr(req, "querys")) {
            if (!q.isJsonObject() || Json.str(q.getAsJsonObject(), "property") == null
                    || Json.isEmpty(q.getAsJsonObject().get("value"))) continue;
            ("OR".equalsIgnoreCase(Json.str(q.getAsJsonObject(), "relation")) ? or : and).add(q.getAsJsonObject());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (and.stream().allMatch(q -> holds(row, q)) && (or.isEmpty() || or.stream().anyMatch(q -> holds(row, q)))) out.add(row);
        }
        return out;
    }

    private static boolean holds(JsonObject row, JsonObject q) {
        String prop = Json.str(q, "property");
        String field = prop.substring(prop.lastIndexOf('.') + 1);
        String op = Json.str(q, "operation");
        JsonElement stored = row.get(field);
        for (String k : row.keySet()) if (stored == null && k.equalsIgnoreCase(field)) stored = row.get(k);
        return test(stored, q.get("value"), op == null ? "EQUAL" : op.toUpperCase());
    }

    private static boolean test(JsonElement stored, JsonElement value, String op) {
        switch (op) {
            case "LIKE": {
                String s = stored == null || !stored.isJsonPrimitive() ? null : stored.getAsString();
                return s != null && value.isJsonPrimitive() && s.contains(value.getAsString());
            }
            case "IN": {
                JsonArray items = new JsonArray();
                if (value.isJsonArray()) items = value.getAsJsonArray();
                else for (String part : value.getAsString().split(",")) items.add(part.trim());
                return Json.matches(stored, items);
            }
            case "NOT_EQUAL":
                return !Json.matches(stored, value);
            default:
                return Json.matches(stored, value);
        }
    }

    /** Applies a page request's "sorter" (ReqPageSort {property, direction}); the first sort wins. */
    public static List<JsonObject> sorter(List<JsonObject> rows, JsonObject req) {
        JsonArray sorts = Json.arr(req, "sorter");
        if (sorts.isEmpty() || !sorts.get(0).isJsonObject()) return rows;
        JsonObject s = sorts.get(0).getAsJsonObject();
        String prop = Json.str(s, "property");
        if (prop == null) return rows;
        return sort(rows, prop.substring(prop.lastIndexOf('.') + 1), "DESC".equalsIgnoreCase(Json.str(s, "direction")));
    }

    /** Sorts by a text field (ISO dates and zero-padded codes sort right). */
    public static List<JsonObject> sort(List<JsonObject> rows, String field, boolean descending) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = Comparator.comparing(r -> {
            String v = Json.str(r, field);
            return v == null ? "" : v;
        });
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    /** Page number asked for (1 when absent). */
    public static int pageNo(JsonObject req) {
        Integer p = pageField(req, PAGE_KEYS);
        return p == null || p < 1 ? 1 : p;
    }

    /** Page size asked for (10 when absent; -1 = everything). */
    public static int pageSize(JsonObject req) {
        Integer s = pageField(req, SIZE_KEYS);
        if (s != null && s == -1) return -1;
        return s == null || s < 1 ? 10 : s;
    }

    private static Integer pageField(JsonObject req, String[] keys) {
        if (req == null) return null;
        Integer v = Json.integer(req, keys);
        if (v != null) return v;
        for (String holder : PAGE_HOLDERS) {
            JsonObject nested = Json.obj(req, holder);
            if (nested != null) {
                v = Json.integer(nested, keys);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** One page {"records","total","current","size"} of rows as the request asks. */
    public static JsonObject page(List<JsonObject> rows, JsonObject req) {
        return page(rows, pageNo(req), pageSize(req), r -> r);
    }

    public static JsonObject page(List<JsonObject> rows, JsonObject req, Function<JsonObject, JsonElement> view) {
        return page(rows, pageNo(req), pageSize(req), view);
    }

    public static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize, Function<JsonObject, JsonElement> view) {
        if (pageSize == -1) {
            pageNo = 1;
            pageSize = Math.max(rows.size(), 1);
        }
        JsonArray records = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            records.add(view.apply(rows.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("current", pageNo);
        page.addProperty("size", pageSize);
        return page;
    }
}
