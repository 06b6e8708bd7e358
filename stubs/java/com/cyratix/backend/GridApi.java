/*
 * Answers the grid housekeeper's calls from the in-memory Store: register maps each path to a
 * handler, and each handler reads the request, filters the stored collections and returns JSON
 * rows, a page through Query, or Reply.ok. The board and the pending counts first narrow the
 * houses by scope (the building, else the grid, else the org's community); the board then applies
 * the "1"/"0" filters and builds cards that total open work orders and PayApi arrears over their
 * houses. An order counts as open when its status is neither completed nor cancelled. Removing a
 * label sets its enabled flag to false inside store.change instead of dropping the row, and label
 * reads skip rows whose enabled is "false". A missing house or label raises ApiException.
 */
package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the grid housekeeper's board, buildings and houses, house labels, visits, the
 * work orders of a house and the north-star quotas (dashboard/, mdm-center/ grid and house calls,
 * superkeeper/ basic and visit calls, evaluation/ rateData). Collections: grids, buildings, houses,
 * houseMembers, owners, houseLabels, visits, workOrders (the shared orders, by houseId), northQuotas;
 * arrears come from the bills (PayApi).
 */
final class GridApi {

    private final Store store;
    private final Users users;
    private final WorkOrderApi orders;

    GridApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
        this.orders = new WorkOrderApi(server);
    }

    void register(Router r) {
        r.post("mdm-center/api/grid/v1/gridBasicInfo/getGridByPosition", this::userGrids);
        r.post("dashboard/api/dashboard/v1/event/statistics/query/board/view", this::board);
        r.post("dashboard/api/dashboard/v1/event/statistics/pending/matter/num", this::pendingNum);
        r.post("evaluation/api/evaluation/v1/rateData/getRateData", this::northQuotas);
        r.get("superkeeper/api/mdm/v1/basic/getOwnerAndHouseInfo", this::houseDetail);
        r.post("mdm-center/api/mdm/v1/houseOwnerRef/getOwnerRateByHouseId", req -> members(house(req.required("房屋", "houseId"))));
        r.post("mdm-center/api/mdm/v1/houseLabelRef/getLabelByHouseId", this::labels);
        r.post("mdm-center/api/mdm/v1/houseLabelRef/add", this::addLabel);
        r.add("PATCH", "mdm-center/api/mdm/v1/houseLabelRef/update", this::removeLabel);
        r.post("workOrder/workOrder/task/v1/getGridHouseClientOrderList", req -> houseOrders(req, true));
        r.post("workOrder/workOrder/task/v1/getHistoryClientOrderList", req -> houseOrders(req, false));
        r.post("superkeeper/api/superkeeper/v1/visitCustomer/query/visitCustomer", this::visits);
        r.post("superkeeper/api/mdm/v1/basic/getBuildingByUserId", this::buildings);
        r.get("mdm-center/api/mdm/v1/house/getHousesByBuildingId", this::buildingHouses);
    }

    //================================================================================
    // Grids
    //================================================================================

    /** ReqUserGrid {orgId, postCode} -> UserGridInfo: the post's own grids, else every grid of the org's community. */
    private Object userGrids(Request req) {
        String orgId = req.param("orgId");
        JsonObject identity = users.identityAt(req.userId(), orgId, req.param("postCode"));
        JsonArray own = Json.arr(identity, "gridIds");
        JsonArray out = new JsonArray();
        for (JsonObject g : store.list("grids")) {
            boolean mine = own.isEmpty() ? Json.matches(g.get("communityId"), Json.tree(communityOf(orgId))) : Json.matches(g.get("id"), own);
            if (mine) out.add(Json.of("gridId", Json.str(g, "id"), "gridName", Json.str(g, "gridName")));
        }
        return out;
    }

    /**
     * ReqGridList -> {pageList}: the houses of buildingId, else the buildings of gridId, else the
     * grids of orgId, each card with its pending orders and arrears over the houses the filters keep.
     */
    private Object board(Request req) {
        JsonObject body = req.body();
        String buildingId = Json.str(body, "buildingId");
        String gridId = Json.str(body, "gridId");
        List<JsonObject> houses = filtered(scope(Json.str(body, "orgId"), gridId, buildingId), body);
        List<JsonObject> cards = new ArrayList<>();
        if (!blank(buildingId)) {
            for (JsonObject h : houses) cards.add(card(Json.of("houseId", Json.str(h, "houseId"), "houseCode", Json.str(h, "houseCode")), List.of(h)));
        } else if (!blank(gridId)) {
            for (JsonObject b : store.where("buildings", b -> gridId.equals(Json.str(b, "gridId")))) {
                List<JsonObject> in = inBuilding(houses, Json.str(b, "buildingId"));
                if (!in.isEmpty()) cards.add(card(Json.of("buildingId", Json.str(b, "buildingId"), "buildingName", Json.str(b, "buildingName"), "gridId", gridId), in));
            }
        } else {
            String orgId = Json.str(body, "orgId");
            for (JsonObject g : store.where("grids", g -> Json.matches(g.get("communityId"), Json.tree(communityOf(orgId))))) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject h : houses) if (Json.str(g, "id").equals(gridOf(h))) in.add(h);
                cards.add(card(Json.of("orgId", orgId, "orgName", Json.str(g, "gridName"), "gridId", Json.str(g, "id")), in));
            }
        }
        return Json.of("pageList", Query.page(cards, body));
    }

    /** ReqPendNum {orgId, gridId} -> PendingNumInfo: arrears, pending orders, houses not visited this month, owner completeness (%). */
    private Object pendingNum(Request req) {
        List<JsonObject> houses = scope(req.param("orgId"), req.param("gridId"), null);
        int notVisited = 0;
        int owners = 0;
        int complete = 0;
        String month = YearMonth.now().toString();
        for (JsonObject h : houses) {
            String id = Json.str(h, "houseId");
            if (store.first("visits", v -> id.equals(Json.str(v, "houseId")) && String.valueOf(Json.str(v, "visitTime")).startsWith(month)) == null) notVisited++;
            for (JsonObject o : ownersOf(id)) {
                owners++;
                if (!blank(Json.str(o, "cellphone")) && !blank(Json.str(o, "credentialsNo"))) complete++;
            }
        }
        return Json.of("arrears", money(arrears(houses)), "pendingNum", pending(houses), "planMonthNum", notVisited,
                "perfectRatio", owners == 0 ? "" : new BigDecimal(complete * 100.0 / owners).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** ReqQuotaNorth {orgId} -> NorthQuotaInfo of the org; the rate is numerator / denominator in %. */
    private Object northQuotas(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject q : Query.filter(store.list("northQuotas"), req.body(), "orgId")) {
            JsonObject v = Json.without(q, "orgId");
            Integer num = Json.integer(q, "numerator");
            Integer den = Json.integer(q, "denominator");
            if (num != null && den != null && den > 0) {
                v.addProperty("rate", new BigDecimal(num * 100.0 / den).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
            out.add(v);
        }
        return out;
    }

    //================================================================================
    // Houses
    //================================================================================

    /** ?houseId -> GridDetailInfo {house, owners}. */
    private Object houseDetail(Request req) {
        JsonObject h = house(req.required("房屋", "houseId"));
        JsonObject b = store.find("buildings", "buildingId", Json.str(h, "buildingId"));
        JsonObject project = store.find("projects", "communityId", Json.str(b, "communityId"));
        JsonObject house = Json.of("houseId", Json.str(h, "houseId"), "houseCode", Json.str(h, "houseCode"),
                "buildingId", Json.str(b, "buildingId"), "buildingName", Json.str(b, "buildingName"),
                "divideId", Json.str(b, "communityId"), "divideName", Json.str(project, "communityName"));
        return Json.of("house", house, "owners", members(h));
    }

    /** ReqChooseBuilding {orgId, communityId}: the buildings of the caller's grids there, else of the community. */
    private Object buildings(Request req) {
        JsonArray own = Json.arr(users.identityAt(req.userId(), req.param("orgId"), null), "gridIds");
        String community = req.param("communityId");
        JsonArray out = new JsonArray();
        for (JsonObject b : Query.sort(store.list("buildings"), "buildingName", false)) {
            boolean mine = own.isEmpty() ? Json.matches(b.get("communityId"), Json.tree(community)) : Json.matches(b.get("gridId"), own);
            if (mine) out.add(Json.of("buildingId", Json.str(b, "buildingId"), "buildingName", Json.str(b, "buildingName")));
        }
        return out;
    }

    /** ?buildingId -> all its houses as HouseInfo2 {id, houseCode, floor}, by code. */
    private Object buildingHouses(Request req) {
        String buildingId = req.required("楼栋", "buildingId");
        List<JsonObject> houses = Query.sort(store.where("houses", h -> buildingId.equals(Json.str(h, "buildingId"))), "houseCode", false);
        return Query.page(houses, 1, -1, h -> Json.of("id", Json.str(h, "houseId"), "houseCode", Json.str(h, "houseCode"), "floor", Json.integer(h, "floor")));
    }

    /** ReqGridTag {houseId} -> the house's labels in use. */
    private Object labels(Request req) {
        String houseId = Json.str(house(req.required("房屋", "houseId")), "houseId");
        List<JsonObject> rows = store.where("houseLabels", l -> houseId.equals(Json.str(l, "houseId")) && !"false".equals(Json.str(l, "enabled")));
        return Query.page(rows, 1, -1, l -> Json.without(l, "houseId", "enabled"));
    }

    private Object addLabel(Request req) {
        String houseId = Json.str(house(req.required("房屋", "houseId")), "houseId");
        String name = req.required("标签", "labelName");
        if (store.first("houseLabels", l -> houseId.equals(Json.str(l, "houseId")) && name.equals(Json.str(l, "labelName")) && !"false".equals(Json.str(l, "enabled"))) != null) {
            throw new ApiException("标签已存在");
        }
        store.insert("houseLabels", Json.of("houseId", houseId, "labelName", name, "enabled", true), "id");
        return Reply.ok(null, "添加成功");
    }

    /** ReqGridTagUpdate {id}: the label goes out of use. */
    private Object removeLabel(Request req) {
        JsonObject label = store.find("houseLabels", "id", req.required("标签", "id"));
        if (label == null) throw new ApiException("标签不存在");
        store.change(() -> label.addProperty("enabled", false));
        return Reply.ok(null, "删除成功");
    }

    /** ReqGridWO {houseId, pageNum, pageSize}: the house's pending orders, or its others (history), newest first. */
    private Object houseOrders(Request req, boolean pending) {
        String houseId = req.required("房屋", "houseId");
        List<JsonObject> rows = store.where("workOrders", o -> houseId.equals(Json.str(o, "houseId")) && open(o) == pending);
        return Query.page(Query.sort(rows, "createTime", true), req.body(), orders::taskView);
    }

    /** ReqGridWO -> GridVisitInfo: the house's visits by month, newest first. */
    private Object visits(Request req) {
        String houseId = req.required("房屋", "houseId");
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject v : Query.sort(store.where("visits", v -> houseId.equals(Json.str(v, "houseId"))), "visitTime", true)) {
            String time = String.valueOf(Json.str(v, "visitTime"));
            months.computeIfAbsent(time.length() >= 7 ? time.substring(0, 7) : time, k -> new JsonArray()).add(Json.without(v, "houseId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        months.forEach((m, list) -> rows.add(Json.of("yearMonth", m, "visitNum", list.size(), "visitList", list)));
        return Query.page(rows, req.body());
    }

    //================================================================================
    // Helpers
    //================================================================================

    private JsonObject house(String houseId) {
        JsonObject h = store.find("houses", "houseId", houseId);
        if (h == null) throw new ApiException("房屋不存在");
        return h;
    }

    /** HouseUserInfo {id, ownerName, cellphone, relationName} of each resident. */
    JsonArray members(JsonObject house) {
        JsonArray out = new JsonArray();
        for (JsonObject o : ownersOf(Json.str(house, "houseId"))) {
            out.add(Json.of("id", Json.str(o, "id"), "ownerName", Json.str(o, "name"), "cellphone", Json.str(o, "cellphone"),
                    "relationName", OwnerApi.dictName(store, "ProprietorKind", Json.str(o, "kind"))));
        }
        return out;
    }

    private List<JsonObject> ownersOf(String houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.where("houseMembers", m -> houseId.equals(Json.str(m, "houseId")))) {
            JsonObject o = store.find("owners", "id", Json.str(m, "ownerId"));
            if (o != null) out.add(o);
        }
        return out;
    }

    /** The houses of a building, else of a grid, else of the org's community. */
    private List<JsonObject> scope(String orgId, String gridId, String buildingId) {
        String community = communityOf(orgId);
        return store.where("houses", h -> {
            if (!blank(buildingId)) return buildingId.equals(Json.str(h, "buildingId"));
            if (!blank(gridId)) return gridId.equals(gridOf(h));
            JsonObject b = store.find("buildings", "buildingId", Json.str(h, "buildingId"));
            return community != null && community.equals(Json.str(b, "communityId"));
        });
    }

    /** Keeps the houses that pass the board's filters (GridExt GRID_FILTERS values). */
    private List<JsonObject> filtered(List<JsonObject> houses, JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses) {
            String id = Json.str(h, "houseId");
            List<JsonObject> owners = ownersOf(id);
            boolean people = false;
            for (JsonObject o : owners) people |= Json.matches(o.get("kind"), Json.tree(Json.str(f, "peopleType")));
            if (test(f, "coverState", !owners.isEmpty()) && (blank(Json.str(f, "peopleType")) || people)
                    && test(f, "pendingType", pending(List.of(h)) > 0) && test(f, "arrearsType", arrears(List.of(h)).signum() > 0)
                    && test(f, "visitType", store.first("visits", v -> id.equals(Json.str(v, "houseId"))) != null)) {
                out.add(h);
            }
        }
        return out;
    }

    /** A "1"/"0" filter: absent passes, "1" wants the fact, "0" its absence. */
    private static boolean test(JsonObject f, String key, boolean fact) {
        String v = Json.str(f, key);
        return blank(v) || fact == "1".equals(v);
    }

    private JsonObject card(JsonObject card, List<JsonObject> houses) {
        JsonObject first = houses.isEmpty() ? null : store.find("buildings", "buildingId", Json.str(houses.get(0), "buildingId"));
        if (!card.has("buildingName") && card.has("houseId") && first != null) {
            card.addProperty("buildingId", Json.str(first, "buildingId"));
            card.addProperty("buildingName", Json.str(first, "buildingName"));
            card.addProperty("gridId", Json.str(first, "gridId"));
        }
        card.addProperty("pendingNum", String.valueOf(pending(houses)));
        card.addProperty("arrears", money(arrears(houses)));
        return card;
    }

    private int pending(List<JsonObject> houses) {
        int n = 0;
        for (JsonObject h : houses) {
            String id = Json.str(h, "houseId");
            n += store.where("workOrders", o -> id.equals(Json.str(o, "houseId")) && open(o)).size();
        }
        return n;
    }

    /** An order still to be done (neither completed nor cancelled). */
    private static boolean open(JsonObject o) {
        String s = Json.str(o, "status");
        return !"completed".equals(s) && !"cancelled".equals(s);
    }

    /** Arrears of the houses, from their bills (PayApi). */
    private BigDecimal arrears(List<JsonObject> houses) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject h : houses) sum = sum.add(PayApi.arrears(store, Json.str(h, "houseId")));
        return sum;
    }

    private static String money(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    private List<JsonObject> inBuilding(List<JsonObject> houses, String buildingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses) if (buildingId.equals(Json.str(h, "buildingId"))) out.add(h);
        return out;
    }

    private String gridOf(JsonObject house) {
        return Json.str(store.find("buildings", "buildingId", Json.str(house, "buildingId")), "gridId");
    }

    private String communityOf(String orgId) {
        return Json.str(users.projectOfOrg(orgId), "communityId");
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
