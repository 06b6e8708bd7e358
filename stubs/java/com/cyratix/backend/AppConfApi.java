package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Backend stand-in: app and uni mini-program version checks (appcenter/api/appConf,
 * appcenter/api/appcenter/v1/appVersionManage) and feedback. Collections: appVersions, uniPrograms,
 * feedbacks.
 */
final class AppConfApi {

    private final Store store;

    AppConfApi(BackendServer server) {
        this.store = server.store();
    }

    void register(Router r) {
        r.post("appcenter/api/appConf/v1/appbbConf/isUp", this::versionCheck);
        r.get("appcenter/api/appcenter/v1/appVersionManage/getUniProgramList", this::uniPrograms);
        r.post("appcenter/api/appcenter/v1/feedback/addForApp", this::feedback);
    }

    /** ReqVersion {version, osVersion, type, appCode} -> VersionInfo of the newest release. */
    private Object versionCheck(Request req) {
        JsonObject body = req.body();
        Integer current = Json.integer(body, "version");
        if (current == null) throw new ApiException("版本号不能为空");
        JsonObject newest = null;
        for (JsonObject v : Query.filter(store.list("appVersions"), body, "appCode", "type")) {
            Integer code = Json.integer(v, "versionCode");
            if (code != null && (newest == null || code > Json.integer(newest, "versionCode"))) newest = v;
        }
        JsonObject info = newest == null ? new JsonObject() : newest.deepCopy();
        boolean hasNew = newest != null && Json.integer(newest, "versionCode") > current;
        info.addProperty("hasNewVersion", hasNew);
        return info;
    }

    /** ?appCode= -> the mini-programs published for that app. */
    private Object uniPrograms(Request req) {
        String appCode = req.param("appCode");
        JsonArray out = new JsonArray();
        for (JsonObject p : store.list("uniPrograms")) {
            if (appCode == null || appCode.equals(Json.str(p, "appCode"))) out.add(p.deepCopy());
        }
        return out;
    }

    /** ReqFeedback {content, images (the uploaded files' JSON text)}: kept with the caller and the time. */
    private Object feedback(Request req) {
        String content = req.required("问题描述", "content");
        store.insert("feedbacks", Json.of("userId", req.userId(), "content", content,
                "images", req.param("images"), "createTime", System.currentTimeMillis()), "id");
        return Reply.ok(null, "提交成功");
    }
}
