package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Backend stand-in: the grid housekeeper's incentives (superkeeper/ gameDailyBonus). Collections:
 * awardBonuses {id, gridId, type cvrg|reu|cfee|csr, orderType (dict award_order_type_<type>), name,
 * bonus, orderCode, time (earned; the seed may write "-3d 09:30"), state toGet|received,
 * receiveTime}; awardGoals {type, base, tgt, clg}: the % of the copper, silver and gold stages.
 * Boards read the grid's stored figures (grids[].figures, see QuotaApi) and its bonus pool
 * (figures.pool); receiving a type's bonuses marks its toGet ones received. Dicts: award_bonus_type.
 */
final class AwardApi {

    private static final String P = "superkeeper/api/superkeeper/v1/gameDailyBonus/";
    private static final String[] STAGES = {"copper_goal_type", "silver_goal_type", "gold_goal_type"};
    private static final String[] REUSE = {"pub_reg", "private_reg", "person_reg"};

    private final Store store;
    private final Users users;
    private final WorkOrderApi orders;

    AwardApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
        this.orders = new WorkOrderApi(server);
        store.change(() -> {
            for (JsonObject b : store.list("awardBonuses")) {
                WorkOrderApi.resolve(b, "time");
                WorkOrderApi.resolve(b, "receiveTime");
            }
        });
    }

    void register(Router r) {
        r.get(P + "queryGridList", this::grids);
        r.get(P + "queryGameBoardByGridId", this::summary);
        r.get(P + "queryCoverGameBoardDetail", req -> board(req, "cvrg", "cvrg"));
        r.get(P + "queryFeeGameBoardDetail", req -> board(req, "cfee", "cfee"));
        r.get(P + "queryReuseGameBoardDetail", req -> board(req, "reu", req.param("type")));
        r.get(P + "queryEvalGameBoardDetail", this::satisfaction);
        r.get(P + "eval/result", this::evaluations);
        r.get(P + "queryWaitSettleByType", this::toGet);
        r.get(P + "settlementBonusByType", this::receive);
        r.get(P + "queryTaskListByType", this::tasks);
        r.get(P + "calculateYearReuCumulativeBonus", req -> money(total(req, b -> "reu".equals(Json.str(b, "type")) && thisYear(b, "time"))));
        r.post(P + "queryGameDetail", this::ledger);
        r.post(P + "queryGameDetailBoard", this::ledgerCard);
        r.get(P + "queryBonusTypeList", req -> dict("award_bonus_type"));
        r.get(P + "queryOrderTypeListByBonusTypeCode", req -> dict("award_order_type_" + req.required("激励类型", "bonusTypeCode")));
        r.get(P + "getBonusDetailById", this::bill);
        r.post(P + "pay/arrears", this::arrears);
    }

    //================================================================================
    // Grids and summary
    //================================================================================

    /** GridSimpleInfo of the caller's grids (divideId: the community). */
    private Object grids(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : Json.arr(users.currentIdentity(req.user()), "gridIds")) {
            JsonObject g = store.find("grids", "id", id.getAsString());
            if (g != null) out.add(Json.of("gridId", Json.str(g, "id"), "gridName", Json.str(g, "gridName"), "divideId", Json.str(g, "communityId")));
        }
        return out;
    }

    /** AwardSummaryInfo: received this month / year, the pool less this year's bonuses. */
    private Object summary(Request req) {
        JsonObject grid = grid(req);
        String month = LocalDate.now().toString().substring(0, 7);
        double pool = figure(grid, "pool");
        return Json.of(
                "currentMonthGetBonus", total(req, b -> received(b) && Json.str(b, "receiveTime").startsWith(month)),
                "currentYearGetBonus", total(req, b -> received(b) && thisYear(b, "receiveTime")),
                "currentGridResidueBonus", pool - total(req, b -> thisYear(b, "time")));
    }

    //================================================================================
    // Boards of a quota type
    //================================================================================

    /** AwardCoverReuseInfo of a type (reu: of one channel): count / total, rate, stage, received bonus. */
    private Object board(Request req, String type, String sub) {
        JsonObject grid = grid(req);
        double total = figure(grid, "cfee".equals(type) ? "receivable" : "checkIn");
        double done = "cvrg".equals(type) ? figure(grid, "covered") : "cfee".equals(type) ? figure(grid, "received") : reuse(grid, sub);
        double rate = total == 0 ? 0 : done / total;
        JsonObject v = Json.of("cumulativeBonus", total(req, b -> type.equals(Json.str(b, "type")) && received(b)
                && ("reu".equals(type) ? String.valueOf(sub).equals(Json.str(b, "orderType")) : true)),
                "gridCheckInNumber", (int) figure(grid, "checkIn"), "progressRatio", rate);
        switch (type) {
            case "cvrg" -> { v.addProperty("coverNumber", (int) done); v.addProperty("coverPercent", rate); }
            case "cfee" -> { v.addProperty("receiveMoney", done); v.addProperty("gridReceivableMoney", total); v.addProperty("feePercent", rate); }
            default -> { v.addProperty("reuseNumber", (int) done); v.addProperty("reusePercent", rate); }
        }
        JsonObject goal = store.find("awardGoals", "type", type);
        if (goal == null) return v;
        String[] keys = {"baseMaxRatio", "tgtMaxRatio", "clgMaxRatio"};
        String[] fields = {"base", "tgt", "clg"};
        int reached = 0;
        for (int i = 0; i < 3; i++) {
            double at = goal.get(fields[i]).getAsDouble();
            v.addProperty(keys[i], at);
            if (rate * 100 >= at) reached = i + 1;
        }
        v.addProperty("currentStageCode", reached == 0 ? null : STAGES[reached - 1]);
        if (reached < 3) {
            v.addProperty("nextStageCode", STAGES[reached]);
            v.addProperty("nextNeedCount", Math.ceil(goal.get(fields[reached]).getAsDouble() * total / 100 - done));
        }
        return v;
    }

    /** AwardSatisfactionInfo: last quarter's satisfaction, its change, the received csr bonus. */
    private Object satisfaction(Request req) {
        JsonObject grid = grid(req);
        int quarter = (LocalDate.now().minusMonths(3).getMonthValue() - 1) / 3 + 1;
        return Json.of("cumulativeBonus", total(req, b -> "csr".equals(Json.str(b, "type")) && received(b)),
                "quarterNumber", quarter, "quarterLastMonth", String.valueOf(quarter * 3),
                "satisfyPercent", figure(grid, "csr"),
                "quarterIncreasePercent", Math.round((figure(grid, "csr") - figure(grid, "csrLast")) * 10) / 10.0);
    }

    /** AwardSatisEvalInfo per stored quarter (figures.evals {quarter: -n quarters back, items}). */
    private Object evaluations(Request req) {
        JsonArray out = new JsonArray();
        JsonObject f = Json.obj(grid(req), "figures");
        for (JsonElement e : f == null ? new JsonArray() : Json.arr(f, "evals")) {
            JsonObject q = e.getAsJsonObject();
            LocalDate at = LocalDate.now().plusMonths(3L * q.get("quarter").getAsInt());
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> i : q.getAsJsonObject("items").entrySet()) {
                items.add(Json.of("itemName", i.getKey(), "currentVal", i.getValue().getAsString()));
            }
            out.add(Json.of("year", at.getYear(), "quarter", (at.getMonthValue() - 1) / 3 + 1, "evalResults", items));
        }
        return out;
    }

    //================================================================================
    // Bonuses to get and tasks
    //================================================================================

    /** Amounts of the type's bonuses still to get. */
    private Object toGet(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject b : bonuses(req, b -> !received(b) && req.required("类型", "type").equals(Json.str(b, "type")))) {
            out.add(b.get("bonus"));
        }
        return out;
    }

    /** Receives the type's bonuses still to get: they count from now on. */
    private Object receive(Request req) {
        String type = req.required("类型", "type");
        String now = LocalDateTime.now().format(WorkOrderApi.TIME);
        List<JsonObject> due = bonuses(req, b -> !received(b) && type.equals(Json.str(b, "type")));
        if (due.isEmpty()) throw new ApiException("暂无可领取的奖励");
        store.change(() -> due.forEach(b -> {
            b.addProperty("state", "received");
            b.addProperty("receiveTime", now);
        }));
        return money(due.stream().mapToDouble(b -> b.get("bonus").getAsDouble()).sum());
    }

    /** The open work orders of the grid's houses (AwardWOTaskInfo), one page. */
    private Object tasks(Request req) {
        String gridId = grid(req).get("id").getAsString();
        List<JsonObject> rows = store.where("workOrders", o -> {
            JsonObject h = store.find("houses", "houseId", Json.str(o, "houseId"));
            JsonObject b = h == null ? null : store.find("buildings", "buildingId", Json.str(h, "buildingId"));
            String s = Json.str(o, "status");
            return b != null && gridId.equals(Json.str(b, "gridId")) && !"completed".equals(s) && !"cancelled".equals(s);
        });
        return Query.page(Query.sort(rows, "createTime", true), req.body(), orders::taskView);
    }

    /** ReqAwardBonusTask {gridId}: the grid's houses that owe, with their unpaid bills (AwardBonusTaskInfo). */
    private Object arrears(Request req) {
        String gridId = grid(req).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.where("buildings", b -> gridId.equals(Json.str(b, "gridId")))) {
            for (JsonObject h : store.where("houses", h -> Json.str(b, "buildingId").equals(Json.str(h, "buildingId")))) {
                String id = Json.str(h, "houseId");
                BigDecimal owed = PayApi.arrears(store, id);
                if (owed.signum() == 0) continue;
                int unpaid = store.where("bills", x -> id.equals(Json.str(x, "houseId"))).size() - PayApi.paidBills(store, id).size();
                String name = Json.str(b, "buildingName");
                rows.add(Json.of("houseID", id, "houseMdmID", id, "houseNo", Json.str(h, "houseCode").substring(name.length()),
                        "buildingMdmID", Json.str(b, "buildingId"), "buildingName", name.replace("幢", ""),
                        "arrearsMoney", owed, "num", unpaid));
            }
        }
        return Query.page(rows, req.body());
    }

    //================================================================================
    // Ledger
    //================================================================================

    /** ReqAwardDetailList: the bonuses earned in the days asked (of the bonus / order type), by day, one page of days. */
    private Object ledger(Request req) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<JsonObject> hits = Query.sort(bonuses(req, inRange(req.body())), "time", true);
        for (JsonObject b : hits) {
            days.computeIfAbsent(Json.str(b, "time").substring(0, 10), k -> new JsonArray()).add(Json.of(
                    "id", Json.str(b, "id"), "name", Json.str(b, "name"), "bonus", b.get("bonus"),
                    "receiveTime", Json.str(b, received(b) ? "receiveTime" : "time"),
                    "bonusStatusName", received(b) ? "已领取" : "待领取"));
        }
        List<JsonObject> rows = new ArrayList<>();
        days.forEach((day, list) -> rows.add(Json.of("dayString", day, "gameDailyDetailList", list)));
        return Json.of("totalBonusCount", hits.size(), "gameDetailPageList", Query.page(rows, req.body()));
    }

    /** ReqAwardCard: received income in the days asked, and the grid's remaining pool. */
    private Object ledgerCard(Request req) {
        JsonObject body = req.body();
        double income = total(req, b -> received(b) && inRange(body).test(b));
        double pool = figure(grid(req), "pool") - total(req, b -> thisYear(b, "time"));
        return Json.of("incomeMoney", income, "currentGridResidueBonus", pool,
                "startDate", Json.str(body, "startDate"), "endDate", Json.str(body, "endDate"));
    }

    /** AwardItemBillInfo of one bonus. */
    private Object bill(Request req) {
        JsonObject b = store.find("awardBonuses", "id", req.required("单据", "id"));
        if (b == null) throw new ApiException("单据不存在");
        return Json.of("name", Json.str(b, "name"), "bonus", b.get("bonus"), "orderCode", Json.str(b, "orderCode"),
                "receiveTime", Json.str(b, "receiveTime"));
    }

    private static Predicate<JsonObject> inRange(JsonObject body) {
        String start = Json.str(body, "startDate");
        String end = Json.str(body, "endDate");
        String type = Json.str(body, "bonusTypeCode");
        String order = Json.str(body, "orderTypeCode");
        return b -> {
            String day = Json.str(b, "time").substring(0, 10);
            return (blank(start) || day.compareTo(start) >= 0) && (blank(end) || day.compareTo(end) <= 0)
                    && (blank(type) || type.equals(Json.str(b, "type"))) && (blank(order) || order.equals(Json.str(b, "orderType")));
        };
    }

    //================================================================================
    // Helpers
    //================================================================================

    private Object dict(String type) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.where("dicts", d -> type.equals(Json.str(d, "type")))) {
            out.add(Json.of("code", Json.str(d, "key"), "name", Json.str(d, "name")));
        }
        return out;
    }

    /** The grid asked for (gridId), which must be one of the caller's. */
    private JsonObject grid(Request req) {
        String id = req.required("网格", "gridId");
        if (!Json.matches(Json.arr(users.currentIdentity(req.user()), "gridIds"), Json.tree(id))) throw new ApiException("无权查看该网格");
        return store.find("grids", "id", id);
    }

    private List<JsonObject> bonuses(Request req, Predicate<JsonObject> test) {
        String gridId = grid(req).get("id").getAsString();
        return store.where("awardBonuses", b -> gridId.equals(Json.str(b, "gridId")) && test.test(b));
    }

    private double total(Request req, Predicate<JsonObject> test) {
        double s = 0;
        for (JsonObject b : bonuses(req, test)) s += b.get("bonus").getAsDouble();
        return Math.round(s * 100) / 100.0;
    }

    private static boolean received(JsonObject b) {
        return "received".equals(Json.str(b, "state"));
    }

    private static boolean thisYear(JsonObject b, String field) {
        String t = Json.str(b, field);
        return t != null && t.startsWith(String.valueOf(LocalDate.now().getYear()));
    }

    private static double figure(JsonObject grid, String key) {
        JsonObject f = Json.obj(grid, "figures");
        return f == null || !f.has(key) || !f.get(key).isJsonPrimitive() ? 0 : f.get(key).getAsDouble();
    }

    private static double reuse(JsonObject grid, String sub) {
        JsonArray r = Json.arr(Json.obj(grid, "figures"), "reuse");
        int i = List.of(REUSE).indexOf(sub);
        return i < 0 || i >= r.size() ? 0 : r.get(i).getAsDouble();
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
