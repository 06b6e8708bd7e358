package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: sign-in (签到) at the projects' landmarks (building/api/signInRecord).
 * Collection "landmarks": {id, ucOrgId (the project's org), demName, address, longitude, latitude
 * (GCJ-02, as the AMap client reports), radius (metres)}. Collection "signInRecords": {id, userId,
 * ucOrgId, orgId, projectName, demName, type (1 location, 2 photo), address, path, remark,
 * creationTime (the seed may write "-1d 08:55")}. A user signs at the landmarks of the projects of
 * the user's identities; at a location the nearest landmark within its radius is signable unless
 * already signed there today.
 */
final class SignInApi {

    private final Store store;
    private final Users users;

    SignInApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
        store.change(() -> store.list("signInRecords").forEach(r -> WorkOrderApi.resolve(r, "creationTime")));
    }

    void register(Router r) {
        r.get("building/api/signInRecord/v1/signInRecord/getByLandmark/{longitude}/{latitude}", this::byLandmark);
        r.get("building/api/signInRecord/v1/signInRecord/selectLandmark", this::landmarks);
        r.post("building/api/signInRecord/v1/signInRecord/add", this::sign);
        r.post("building/api/signInRecord/v1/signInRecord/getByUserId", this::records);
    }

    /** SignResult {signedInList: today's signs, signableList: the nearest landmark in reach}. */
    private Object byLandmark(Request req) {
        double lng, lat;
        try {
            lng = Double.parseDouble(req.pathVar("longitude"));
            lat = Double.parseDouble(req.pathVar("latitude"));
        } catch (RuntimeException e) {
            throw new ApiException("定位信息有误");
        }
        Map<String, JsonObject> signed = signedToday(req.userId());
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject l : mine(req.userId())) {
            double d = distance(lng, lat, num(l, "longitude"), num(l, "latitude"));
            if (d <= num(l, "radius") && d < best) {
                best = d;
                nearest = l;
            }
        }
        JsonArray signable = new JsonArray();
        if (nearest != null && !signed.containsKey(Json.str(nearest, "ucOrgId"))) signable.add(view(nearest));
        JsonArray done = new JsonArray();
        signed.values().forEach(r -> done.add(Json.without(r, "userId")));
        return Json.of("signedInList", done, "signableList", signable);
    }

    /** The landmarks the caller may sign at (photo clock-in picks one). */
    private Object landmarks(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject l : mine(req.userId())) out.add(view(l));
        return out;
    }

    /** ReqSign {rescue (1 location, 2 photo), projectList [{ucOrgId, projectId, orgId, ucProjectId}], address, path, remark}. */
    private Object sign(Request req) {
        JsonObject body = req.body();
        String type = "2".equals(Json.str(body, "rescue")) ? "2" : "1";
        String path = Json.str(body, "path");
        if ("2".equals(type) && (path == null || path.isBlank() || path.equals("[]"))) throw new ApiException("请上传签到图片");
        Set<String> allowed = new HashSet<>();
        for (JsonObject l : mine(req.userId())) allowed.add(Json.str(l, "ucOrgId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Json.arr(body, "projectList")) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String org = Json.str(p, "ucOrgId");
            if (!allowed.contains(org)) throw new ApiException("无权在该项目签到");
            rows.add(Json.of("userId", req.userId(), "ucOrgId", org, "orgId", Json.str(p, "orgId"),
                    "projectName", Json.str(p, "projectId"), "demName", Json.str(p, "ucProjectId"), "type", type,
                    "address", Json.str(body, "address"), "path", path, "remark", Json.str(body, "remark"),
                    "creationTime", LocalDateTime.now().format(WorkOrderApi.TIME)));
        }
        if (rows.isEmpty()) throw new ApiException("请选择签到项目");
        store.change(() -> rows.forEach(r -> store.insert("signInRecords", r, "id")));
        return Reply.ok(null, "签到成功");
    }

    /** ReqSignRecord {page, pageSize}: the caller's signs, newest first. */
    private Object records(Request req) {
        List<JsonObject> rows = store.where("signInRecords", r -> req.userId().equals(Json.str(r, "userId")));
        return Query.page(Query.sort(rows, "creationTime", true), req.body(), r -> Json.without(r, "userId"));
    }

    //================================================================================
    // Lookups
    //================================================================================

    private List<JsonObject> mine(String userId) {
        Set<String> orgs = new HashSet<>();
        for (JsonObject i : users.identities(userId)) orgs.add(Json.str(i, "orgId"));
        return store.where("landmarks", l -> orgs.contains(Json.str(l, "ucOrgId")));
    }

    /** Today's signs of the user, one per project. */
    private Map<String, JsonObject> signedToday(String userId) {
        String today = LocalDate.now().toString();
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject r : store.where("signInRecords", r -> userId.equals(Json.str(r, "userId"))
                && String.valueOf(Json.str(r, "creationTime")).startsWith(today))) {
            out.putIfAbsent(Json.str(r, "ucOrgId"), r);
        }
        return out;
    }

    /** SignList of a landmark: its project's org, parent org and name. */
    private JsonObject view(JsonObject l) {
        JsonObject org = users.org(Json.str(l, "ucOrgId"));
        return Json.of("id", Json.str(l, "id"), "ucOrgId", Json.str(l, "ucOrgId"), "orgId", Json.str(org, "parentId"),
                "projectName", Json.str(org, "orgName"), "demName", Json.str(l, "demName"), "address", Json.str(l, "address"));
    }

    private static double num(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null ? Double.NaN : Double.parseDouble(v);
    }

    /** Great-circle distance in metres. */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
