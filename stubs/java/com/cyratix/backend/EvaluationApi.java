package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: staff care (员工关怀, evaluation/api/evaluation/v1/intelligent): the periodic
 * evaluations that owners give a project, and the finished customer orders still waiting for the
 * owner's rating. Collection "evaluations": {id, orgId, evalName, startDate, endDate ("-20d":
 * days from today), pubAmount (questionnaires sent), items [{id, itemCodeName}]}. Collection
 * "evaluationReplies": {planId, building, house, stars {itemId: 1..5}, advice, createDate}. Means,
 * counts and star spreads are computed from the replies. Waiting orders are the completed
 * "workOrders" of the org that have a customer (owner or houseId) and no rating (evalStart).
 */
final class EvaluationApi {

    /** Mini-program page where the owner rates an order (shared from the app). */
    private static final String RATE_PAGE = "pages%2Fevaluate%2ForderEvaluate";

    private final Store store;

    EvaluationApi(BackendServer server) {
        this.store = server.store();
        store.change(() -> store.list("evaluations").forEach(p -> {
            for (String f : new String[]{"startDate", "endDate"}) {
                WorkOrderApi.resolve(p, f);
                p.addProperty(f, Json.str(p, f).substring(0, 10));
            }
        }));
        store.change(() -> store.list("evaluationReplies").forEach(r -> WorkOrderApi.resolve(r, "createDate")));
    }

    void register(Router r) {
        r.post("evaluation/api/evaluation/v1/intelligent/olPeriodList", this::plans);
        r.post("evaluation/api/evaluation/v1/intelligent/olPeriodListDetail", this::detail);
        r.post("evaluation/api/evaluation/v1/intelligent/olPeriodListIdea", this::replies);
        r.post("evaluation/api/evaluation/v1/intelligent/eventWaitingList", this::waiting);
    }

    /** ReqEvaluate {orgId, page}: the org's evaluations, latest first. */
    private Object plans(Request req) {
        String org = req.required("组织", "orgId");
        List<JsonObject> rows = Query.sort(store.where("evaluations", p -> org.equals(Json.str(p, "orgId"))), "startDate", true);
        return Query.page(rows, req.body(), p -> {
            List<Integer> stars = new ArrayList<>();
            List<JsonObject> replies = replies(Json.str(p, "id"));
            replies.forEach(r -> Json.obj(r, "stars").entrySet().forEach(e -> stars.add(e.getValue().getAsInt())));
            return Json.of("id", Json.str(p, "id"), "evalName", Json.str(p, "evalName"), "mean", mean(stars),
                    "submitAmount", replies.size(), "pubAmount", Json.integer(p, "pubAmount"),
                    "startDate", Json.str(p, "startDate"), "endDate", Json.str(p, "endDate"), "state", state(p));
        });
    }

    /** ReqEvaluateDetail {orgId, evaluatePlanId}: one entry per item of the evaluation. */
    private Object detail(Request req) {
        JsonObject plan = plan(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(plan, "items")) {
            String item = Json.str(e.getAsJsonObject(), "id");
            List<Integer> stars = new ArrayList<>();
            for (JsonObject r : replies(Json.str(plan, "id"))) {
                Integer s = Json.integer(Json.obj(r, "stars"), item);
                if (s != null) stars.add(s);
            }
            JsonArray spread = new JsonArray();
            for (int s = 1; s <= 5; s++) {
                int star = s;
                spread.add(Json.of("evalStar", s, "num", stars.stream().filter(v -> v == star).count()));
            }
            out.add(Json.of("id", item, "planId", Json.str(plan, "id"), "versionId", Json.str(plan, "id"),
                    "itemCodeName", Json.str(e.getAsJsonObject(), "itemCodeName"), "state", state(plan), "mean", mean(stars),
                    "submitAmount", stars.size(), "pubAmount", Json.integer(plan, "pubAmount"), "evalStarDetailList", spread));
        }
        return out;
    }

    /** ReqEvaluateItem {orgId, evaluatePlanId, page}: the owners' replies, newest first. */
    private Object replies(Request req) {
        JsonObject plan = plan(req);
        return Query.page(Query.sort(replies(Json.str(plan, "id")), "createDate", true), req.body(), r -> {
            List<Integer> stars = new ArrayList<>();
            Json.obj(r, "stars").entrySet().forEach(e -> stars.add(e.getValue().getAsInt()));
            return Json.of("buildingName", Json.str(r, "building"), "houseNo", Json.str(r, "house"),
                    "evalStar", Math.round(mean(stars)), "createDate", Json.str(r, "createDate"), "evaluateAdvice", Json.str(r, "advice"));
        });
    }

    /** ReqEvaluateWaiting {orgId, page, keyword}: finished customer orders not rated yet. */
    private Object waiting(Request req) {
        String org = req.required("组织", "orgId");
        List<JsonObject> rows = store.where("workOrders", o -> org.equals(Json.str(o, "projectId"))
                && "completed".equals(Json.str(o, "status")) && Json.str(o, "evalStart") == null
                && (Json.obj(o, "owner") != null || Json.str(o, "houseId") != null));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : Query.sort(rows, "completeTime", true)) {
            JsonObject owner = Json.obj(o, "owner");
            JsonObject house = store.find("houses", "houseId", Json.str(o, "houseId"));
            JsonObject member = store.first("houseMembers", m -> Json.str(m, "houseId").equals(Json.str(o, "houseId")));
            views.add(Json.of("eventId", Json.str(o, "id"), "eventType", Json.str(o, "typeName"),
                    "eventCreateDate", Json.str(o, "createTime"), "eventContent", Json.str(o, "summary"),
                    "ownerName", owner != null ? Json.str(owner, "name") : Json.str(store.find("owners", "id", Json.str(member, "ownerId")), "name"),
                    "buildingName", owner != null ? Json.str(owner, "building")
                            : Json.str(store.find("buildings", "buildingId", Json.str(house, "buildingId")), "buildingName"),
                    "houseNo", owner != null ? Json.str(owner, "house") : Json.str(house, "houseCode"), "url", RATE_PAGE));
        }
        views = Query.search(views, Json.str(req.body(), "keyword"), "eventContent", "ownerName", "houseNo");
        return Query.page(views, req.body());
    }

    //================================================================================
    // Lookups
    //================================================================================

    private JsonObject plan(Request req) {
        String id = req.required("评价", "evaluatePlanId");
        JsonObject plan = store.find("evaluations", "id", id);
        if (plan == null) throw new ApiException("评价不存在");
        return plan;
    }

    private List<JsonObject> replies(String planId) {
        return store.where("evaluationReplies", r -> planId.equals(Json.str(r, "planId")));
    }

    /** 2 in progress, 3 ended, 1 not started. */
    private static int state(JsonObject plan) {
        String today = LocalDate.now().toString();
        if (today.compareTo(Json.str(plan, "endDate")) > 0) return 3;
        return today.compareTo(Json.str(plan, "startDate")) >= 0 ? 2 : 1;
    }

    private static double mean(List<Integer> stars) {
        return stars.isEmpty() ? 0 : Math.round(stars.stream().mapToInt(i -> i).average().orElse(0) * 10) / 10.0;
    }
}
