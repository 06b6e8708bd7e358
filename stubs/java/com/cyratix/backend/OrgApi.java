package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Backend stand-in: the org trees of the pickers (uc/api/org). Nodes are PgUserOrgListBean
 * {id, name, parentId, grade, children}, built from the collections orgs, projects and the
 * user's identities.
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
