package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Backend stand-in: the home workbench menus (appcenter/api/appMenu/v1 user-defined menus). The
 * workbench entries are the "menus" of app "lygjx" that the caller's role grants; collection
 * "userMenus" {userId, orgId, jobCode, appCode, moduleCodes} keeps each user's chosen entries, in
 * order, per identity (org + job).
 */
final class WorkbenchApi {

    /** Entries shown before the user has chosen any. */
    private static final int DEFAULT_COUNT = 4;

    private final Store store;
    private final Users users;

    WorkbenchApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.post("appcenter/api/appMenu/v1/getLyAppModuleUserDefine", this::userMenu);
        r.post("appcenter/api/appMenu/v1/getLyAppAuthV2", this::allMenu);
        r.post("appcenter/api/appMenu/v1/dealUserLyAppModule", this::saveMenu);
    }

    /** ReqAuthMenu {userId, appCode}: the caller's chosen entries (still granted), in their order. */
    private Object userMenu(Request req) {
        JsonObject identity = users.currentIdentity(req.user());
        JsonArray granted = granted(identity, appCode(req));
        JsonObject saved = saved(req.userId(), identity, appCode(req));
        JsonArray out = new JsonArray();
        if (saved == null) {
            for (int i = 0; i < granted.size() && i < DEFAULT_COUNT; i++) out.add(granted.get(i));
        } else {
            for (JsonElement code : Json.arr(saved, "moduleCodes")) {
                for (JsonElement m : granted) {
                    if (code.getAsString().equals(Json.str(m.getAsJsonObject(), "moduleCode"))) out.add(m);
                }
            }
        }
        return authInfo(req.userId(), identity, out);
    }

    /** ReqAuthMenuAll {appCode}: every entry the caller's role grants. */
    private Object allMenu(Request req) {
        JsonObject identity = users.currentIdentity(req.user());
        return authInfo(req.userId(), identity, granted(identity, appCode(req)));
    }

    /** ReqCustomMenu {orgId, jobCode, menuList [{moduleCode, sort}], appCode}: replaces the choice. */
    private Object saveMenu(Request req) {
        JsonObject body = req.body();
        String appCode = appCode(req);
        JsonObject identity = users.identityAt(req.userId(), req.required("组织", "orgId"), null);
        if (identity == null) throw new ApiException("您不属于该组织");
        Set<String> allowed = new HashSet<>();
        for (JsonElement m : granted(identity, appCode)) allowed.add(Json.str(m.getAsJsonObject(), "moduleCode"));
        JsonArray items = Json.arr(body, "menuList");
        JsonObject[] bySort = new JsonObject[items.size()];
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!allowed.contains(Json.str(item, "moduleCode"))) throw new ApiException("无权使用该功能: " + Json.str(item, "name"));
            Integer sort = Json.integer(item, "sort");
            if (sort == null || sort < 1 || sort > bySort.length || bySort[sort - 1] != null) throw new ApiException("排序错误");
            bySort[sort - 1] = item;
        }
        JsonArray codes = new JsonArray();
        for (JsonObject item : bySort) codes.add(Json.str(item, "moduleCode"));
        String orgId = Json.str(identity, "orgId");
        String jobCode = Json.str(identity, "jobCode");
        JsonObject old = saved(req.userId(), identity, appCode);
        store.change(() -> {
            store.remove("userMenus", m -> m == old);
            store.insert("userMenus", Json.of("userId", req.userId(), "orgId", orgId, "jobCode", jobCode,
                    "appCode", appCode, "moduleCodes", codes), null);
        });
        return Reply.ok(null, "保存成功");
    }

    private JsonObject saved(String userId, JsonObject identity, String appCode) {
        String orgId = Json.str(identity, "orgId");
        String jobCode = Json.str(identity, "jobCode");
        return store.first("userMenus", m -> userId.equals(Json.str(m, "userId")) && appCode.equals(Json.str(m, "appCode"))
                && String.valueOf(orgId).equals(Json.str(m, "orgId")) && String.valueOf(jobCode).equals(Json.str(m, "jobCode")));
    }

    /** The app's granted entries, flat, in menu order. */
    private JsonArray granted(JsonObject identity, String appCode) {
        JsonArray out = new JsonArray();
        flatten(users.menuTree(users.grantedCodes(identity), appCode), out);
        return out;
    }

    private static void flatten(JsonArray tree, JsonArray out) {
        for (JsonElement e : tree) {
            JsonObject m = e.getAsJsonObject();
            JsonArray kids = Json.arr(m, "children");
            if (kids.isEmpty()) out.add(Json.without(m, "children"));
            else flatten(kids, out);
        }
    }

    private static String appCode(Request req) {
        String appCode = req.param("appCode");
        return appCode == null || appCode.isBlank() ? "lygjx" : appCode;
    }

    /** AuthMenuInfo. */
    private static JsonObject authInfo(String userId, JsonObject identity, JsonArray menus) {
        return Json.of("userId", userId, "orgId", Json.str(identity, "orgId"), "updateFlag", "0",
                "appAuthMenuDetailVO", menus);
    }
}
