package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: the org trees of the pickers (uc/api/org and the user centre) and the staff
 * lists (by org, by job, by name). Nodes are PgUserOrgListBean {id, name, parentId, grade,
 * children}, built from the collections orgs, projects and the user's identities; staff are the
 * users with an identity, jobs the identities' jobCode / jobName.
 */
final class OrgApi {

    private final Store store;
    private final Users users;

    OrgApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.get("uc/api/org/v1/org/getUserAllAuthOrgPropertyTree", this::projectTree);
        r.post("user-center/api/usercenter/v1/ucOrgUser/userOrgTreeForApp", this::identityTree);
        r.post("workOrder/api/app/v1/userOrgTree", this::orgTree);
        r.post("workOrder/api/app/v1/jobList", this::jobs);
        r.post("workOrder/api/app/v1/woStaffPage", this::staffPage);
        r.post("workOrder/api/app/v1/queryByUserLyOrg", this::personnel);
    }

    /** ?userId=: the orgs that run the user's projects, under their parent orgs (roots listed). */
    private Object projectTree(Request req) {
        String userId = req.param("userId");
        if (userId == null || userId.isBlank()) userId = req.userId();
        Set<String> shown = new LinkedHashSet<>();
        for (JsonObject identity : users.identities(userId)) {
            String orgId = Json.str(identity, "orgId");
            if (users.projectOfOrg(orgId) == null) continue;
            for (JsonObject o = users.org(orgId); o != null && shown.add(Json.str(o, "orgId")); ) {
                o = users.org(Json.str(o, "parentId"));
            }
        }
        return children(null, shown, 0);
    }

    /** ReqLyOrgUserParam {userId}: one root, the orgs of the user's identities under their parents. */
    private Object identityTree(Request req) {
        String userId = req.param("userId");
        Set<String> shown = new LinkedHashSet<>();
        for (JsonObject identity : users.identities(userId == null || userId.isBlank() ? req.userId() : userId)) {
            for (JsonObject o = users.org(Json.str(identity, "orgId")); o != null && shown.add(Json.str(o, "orgId")); ) {
                o = users.org(Json.str(o, "parentId"));
            }
        }
        JsonArray roots = children(null, shown, 0);
        return roots.isEmpty() ? null : roots.get(0);
    }

    /**
     * ReqUserOrgTree {parentId, orgName}: one root (parentId's org, else the top org) with every org
     * below it; with orgName only the orgs whose name holds it, under their parents.
     */
    private Object orgTree(Request req) {
        String parentId = req.param("parentId");
        String name = req.param("orgName");
        JsonObject root = parentId == null || parentId.isBlank()
                ? store.first("orgs", o -> users.org(Json.str(o, "parentId")) == null) : users.org(parentId);
        if (root == null) throw new ApiException("组织不存在");
        Set<String> shown = new LinkedHashSet<>();
        for (JsonObject o : store.list("orgs")) {
            String id = Json.str(o, "orgId");
            if (!under(id, Json.str(root, "orgId")) || name != null && !name.isBlank() && !Json.str(o, "orgName").contains(name)) continue;
            for (JsonObject p = o; p != null && shown.add(Json.str(p, "orgId")); p = users.org(Json.str(p, "parentId"))) {
            }
        }
        JsonArray roots = children(null, shown, 0);
        return roots.isEmpty() ? Json.of("id", Json.str(root, "orgId"), "name", Json.str(root, "orgName"), "parentId", "")
                : roots.get(0);
    }

    /** ReqJobList: the jobs the identities hold (WOJobInfo {id, code, name}), one page. */
    private Object jobs(Request req) {
        Map<String, JsonObject> jobs = new LinkedHashMap<>();
        for (JsonObject i : store.list("identities")) {
            String code = Json.str(i, "jobCode");
            if (code != null && !code.isBlank()) jobs.putIfAbsent(code, Json.of("id", code, "code", code, "name", Json.str(i, "jobName")));
        }
        return Query.page(new ArrayList<>(jobs.values()), req.body());
    }

    /** ReqPage with querys org_id / divide_id (that org and below), job_id, content (name or mobile): StaffSearch rows. */
    private Object staffPage(Request req) {
        String org = null, divide = null, job = null, content = null;
        for (JsonElement q : Json.arr(req.body(), "querys")) {
            if (!q.isJsonObject()) continue;
            String prop = Json.str(q.getAsJsonObject(), "property"), value = Json.str(q.getAsJsonObject(), "value");
            if ("org_id".equals(prop)) org = value;
            else if ("divide_id".equals(prop)) divide = value;
            else if ("job_id".equals(prop)) job = value;
            else if ("content".equals(prop)) content = value;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.list("users")) {
            List<JsonObject> held = new ArrayList<>();
            for (JsonObject i : users.identities(Json.str(u, "userId"))) {
                String orgId = Json.str(i, "orgId");
                if ((org == null || under(orgId, org)) && (divide == null || under(orgId, divide))
                        && (job == null || job.equals(Json.str(i, "jobCode")))) held.add(i);
            }
            if (held.isEmpty() || content != null && !(Json.str(u, "fullname") + Json.str(u, "mobile")).contains(content)) continue;
            JsonArray infos = new JsonArray();
            for (JsonObject i : held) {
                String jobName = Json.str(i, "jobName");
                infos.add(Json.of("jobName", jobName == null || jobName.isEmpty() ? Json.str(i, "posName") : jobName,
                        "orgName", Json.str(users.org(Json.str(i, "orgId")), "orgName")));
            }
            rows.add(Json.of("userId", Json.str(u, "userId"), "username", Json.str(u, "fullname"),
                    "photo", Json.str(u, "photo"), "orgJobInfos", infos));
        }
        return Query.page(rows, req.body());
    }

    /**
     * PersonnelSelectReq {orgId, userName, page, pageSize}: the staff of that org and below, with
     * the orders and planned hours they have in hand and have completed.
     */
    private Object personnel(Request req) {
        String org = req.param("orgId");
        String name = req.param("userName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.list("users")) {
            String userId = Json.str(u, "userId");
            JsonArray orgs = new JsonArray();
            for (JsonObject i : users.identities(userId)) {
                if (org != null && under(Json.str(i, "orgId"), org)) {
                    orgs.add(Json.of("orgName", Json.str(users.org(Json.str(i, "orgId")), "orgName")));
                }
            }
            if (orgs.isEmpty() || name != null && !Json.str(u, "fullname").contains(name.trim())) continue;
            int orders = 0;
            double open = 0, done = 0;
            for (JsonObject o : store.where("workOrders", o -> userId.equals(Json.str(o, "handlerId")))) {
                String status = Json.str(o, "status");
                double hours = o.has("workHours") ? o.get("workHours").getAsDouble() : 0;
                if ("in_progress".equals(status)) {
                    orders++;
                    open += hours;
                } else if ("completed".equals(status)) done += hours;
            }
            rows.add(Json.of("userId", userId, "username", Json.str(u, "fullname"), "userPhone", Json.str(u, "mobile"),
                    "incompleteWorkOrder", "未完成工单 " + orders, "incompleteWorkHour", "未完成工时 " + open,
                    "completeWorkHour", "已完成工时 " + done, "userLyOrgAndJobs", orgs));
        }
        return Query.page(rows, req.body());
    }

    /** Whether org orgId is ancestor or the org itself. */
    private boolean under(String orgId, String ancestor) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject o = users.org(orgId); o != null && seen.add(Json.str(o, "orgId")); o = users.org(Json.str(o, "parentId"))) {
            if (Json.str(o, "orgId").equals(ancestor)) return true;
        }
        return false;
    }

    private JsonArray children(String parentId, Set<String> shown, int grade) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list("orgs")) {
            String id = Json.str(o, "orgId");
            String parent = Json.str(o, "parentId");
            boolean under = parentId == null ? !shown.contains(parent) : parentId.equals(parent);
            if (!shown.contains(id) || !under) continue;
            JsonArray kids = children(id, shown, grade + 1);
            out.add(Json.of("id", id, "name", Json.str(o, "orgName"), "parentId", parent == null ? "" : parent,
                    "grade", String.valueOf(grade), "children", kids.isEmpty() ? null : (JsonElement) kids));
        }
        return out;
    }
}
