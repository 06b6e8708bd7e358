package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in: users, their identities (org + post + role), orgs and menus as the app's
 * result beans show them. Collections: users, identities, orgs, projects, grids, roles, menus.
 */
public final class Users {

    private final Store store;

    public Users(Store store) {
        this.store = store;
    }

    //================================================================================
    // Lookups
    //================================================================================

    public JsonObject user(String userId) {
        return store.find("users", "userId", userId);
    }

    /** The user whose account or mobile is the given login name. */
    public JsonObject byLogin(String login) {
        if (login == null) return null;
        return store.first("users", u -> login.equals(Json.str(u, "account")) || login.equals(Json.str(u, "mobile")));
    }

    public JsonObject byMobile(String mobile) {
        return store.find("users", "mobile", mobile);
    }

    public List<JsonObject> identities(String userId) {
        return store.where("identities", i -> userId != null && userId.equals(Json.str(i, "userId")));
    }

    /** The identity the user works as now: the chosen one, else the first project one, else the first. */
    public JsonObject currentIdentity(JsonObject user) {
        String userId = Json.str(user, "userId");
        List<JsonObject> list = identities(userId);
        String chosen = Json.str(user, "currentIdentityCode");
        for (JsonObject i : list) {
            if (chosen != null && chosen.equals(Json.str(i, "identityCode"))) return i;
        }
        for (JsonObject i : list) {
            if ("NO".equals(Json.str(i, "isAdministration"))) return i;
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /** The user's identity at orgId with post postCode (either may be blank). */
    public JsonObject identityAt(String userId, String orgId, String postCode) {
        for (JsonObject i : identities(userId)) {
            boolean orgOk = orgId == null || orgId.isBlank() || orgId.equals(Json.str(i, "orgId"));
            boolean postOk = postCode == null || postCode.isBlank() || postCode.equals(Json.str(i, "posCode"));
            if (orgOk && postOk) return i;
        }
        return null;
    }

    public JsonObject org(String orgId) {
        return store.find("orgs", "orgId", orgId);
    }

    /** The project (community) an org runs, or null. */
    public JsonObject projectOfOrg(String orgId) {
        return store.find("projects", "orgId", orgId);
    }

    /** Org names from the root down, joined with "/". */
    public String orgPath(String orgId) {
        LinkedList<String> names = new LinkedList<>();
        Set<String> seen = new HashSet<>();
        JsonObject o = org(orgId);
        while (o != null && seen.add(Json.str(o, "orgId"))) {
            names.addFirst(Json.str(o, "orgName"));
            o = org(Json.str(o, "parentId"));
        }
        return String.join("/", names);
    }

    //================================================================================
    // Views (field names as in the app's result beans)
    //================================================================================

    /** UserIdentityListItem. */
    public JsonObject identityView(JsonObject identity, boolean chosen) {
        JsonObject v = Json.without(identity, "gridIds");
        String orgId = Json.str(identity, "orgId");
        JsonObject org = org(orgId);
        if (org != null) {
            v.addProperty("orgName", Json.str(org, "orgName"));
            v.addProperty("pathName", orgPath(orgId));
            if (!v.has("orgSpecifType") && org.has("orgSpecifType")) v.add("orgSpecifType", org.get("orgSpecifType"));
        }
        v.addProperty("isHouseKeeper", "grid_housekeeper".equals(Json.str(identity, "jobCode")));
        JsonObject project = projectOfOrg(orgId);
        v.add("userCommunity", project == null ? null : Json.of(
                "communityId", Json.str(project, "communityId"),
                "communityName", Json.str(project, "communityName"),
                "projectId", Json.str(project, "projectId"),
                "projectName", Json.str(project, "projectName")));
        JsonArray grids = new JsonArray();
        for (JsonElement id : Json.arr(identity, "gridIds")) {
            JsonObject g = store.find("grids", "id", id.getAsString());
            if (g == null) continue;
            JsonObject gv = g.deepCopy();
            gv.addProperty("chooseFlag", grids.isEmpty());
            grids.add(gv);
        }
        v.add("gridBasicInfos", grids);
        v.addProperty("chooseFlag", chosen);
        return v;
    }

    /** UserInfo: all identities (the current one with chooseFlag) and the administrative ones. */
    public JsonObject userInfoView(JsonObject user) {
        JsonObject current = currentIdentity(user);
        JsonArray all = new JsonArray();
        JsonArray admin = new JsonArray();
        JsonObject selected = null;
        for (JsonObject i : identities(Json.str(user, "userId"))) {
            boolean chosen = i == current;
            JsonObject view = identityView(i, chosen);
            all.add(view);
            if ("YES".equals(Json.str(i, "isAdministration"))) admin.add(view);
            if (chosen) selected = view;
        }
        JsonObject v = new JsonObject();
        v.addProperty("userId", Json.str(user, "userId"));
        v.addProperty("mobile", Json.str(user, "mobile"));
        v.addProperty("fullname", Json.str(user, "fullname"));
        v.addProperty("userPhoto", orEmpty(Json.str(user, "photo")));
        v.addProperty("orgId", current == null ? null : Json.str(current, "orgId"));
        v.add("userIdentityList", all);
        v.add("userIdentityXZZZList", admin);
        v.add("selectedUserIdentity", selected);
        return v;
    }

    /** UserBaseInfo; identity is the one asked for (or the current one). */
    public JsonObject baseInfoView(JsonObject user, JsonObject identity) {
        JsonObject v = Json.without(user, "password", "currentIdentityCode");
        v.addProperty("photo", orEmpty(Json.str(user, "photo")));
        v.addProperty("popularIdentityCode", identity == null ? null : Json.str(identity, "identityCode"));
        v.addProperty("orgId", identity == null ? null : Json.str(identity, "orgId"));
        v.addProperty("orgName", identity == null ? null : Json.str(org(Json.str(identity, "orgId")), "orgName"));
        v.addProperty("postCode", identity == null ? null : Json.str(identity, "posCode"));
        v.addProperty("postName", identity == null ? null : Json.str(identity, "posName"));
        JsonArray list = new JsonArray();
        for (JsonObject i : identities(Json.str(user, "userId"))) list.add(identityView(i, i == identity));
        v.add("userIdentityList", list);
        return v;
    }

    //================================================================================
    // Menus
    //================================================================================

    /** Codes the identity's role grants (empty for no identity or role). */
    public Set<String> grantedCodes(JsonObject identity) {
        Set<String> codes = new HashSet<>();
        JsonObject role = identity == null ? null : store.find("roles", "roleCode", Json.str(identity, "roleCode"));
        for (JsonElement c : Json.arr(role, "menuCodes")) codes.add(c.getAsString());
        return codes;
    }

    /**
     * The menu tree (AppAuthMenuDetailVO) of an app that the granted codes open: a menu shows when
     * it, one of its parents or one of its children is granted.
     */
    public JsonArray menuTree(Set<String> granted, String appCode) {
        List<JsonObject> menus = store.where("menus",
                m -> appCode == null || appCode.equals(Json.str(m, "appCode")) || Json.str(m, "appCode") == null);
        Set<String> visible = new HashSet<>();
        for (JsonObject m : menus) {
            String code = Json.str(m, "moduleCode");
            if (granted.contains(code) || ancestorGranted(m, menus, granted)) {
                visible.add(code);
                // Parents of a granted menu show too, so the menu can be reached.
                JsonObject p = parentOf(m, menus);
                while (p != null && visible.add(Json.str(p, "moduleCode"))) p = parentOf(p, menus);
            }
        }
        return children(null, menus, visible);
    }

    private JsonArray children(String parentCode, List<JsonObject> menus, Set<String> visible) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject m : menus) {
            String p = Json.str(m, "parentCode");
            boolean isChild = parentCode == null ? (p == null || p.isEmpty()) : parentCode.equals(p);
            if (isChild && visible.contains(Json.str(m, "moduleCode"))) kids.add(m);
        }
        kids.sort(Comparator.comparingInt(m -> {
            Integer s = Json.integer(m, "sort");
            return s == null ? 0 : s;
        }));
        JsonArray out = new JsonArray();
        for (JsonObject m : kids) {
            JsonObject v = Json.without(m, "appCode", "sort");
            v.add("children", children(Json.str(m, "moduleCode"), menus, visible));
            out.add(v);
        }
        return out;
    }

    private static JsonObject parentOf(JsonObject m, List<JsonObject> menus) {
        String p = Json.str(m, "parentCode");
        if (p == null || p.isEmpty()) return null;
        for (JsonObject o : menus) {
            if (p.equals(Json.str(o, "moduleCode"))) return o;
        }
        return null;
    }

    private static boolean ancestorGranted(JsonObject m, List<JsonObject> menus, Set<String> granted) {
        Set<String> seen = new HashSet<>();
        JsonObject p = parentOf(m, menus);
        while (p != null && seen.add(Json.str(p, "moduleCode"))) {
            if (granted.contains(Json.str(p, "moduleCode"))) return true;
            p = parentOf(p, menus);
        }
        return false;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
