package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Backend stand-in: performance rankings and quota figures (evaluation/ rankCharts and
 * targetChartV2, superkeeper-bigdata/ payment). Every figure is summed from the stored per-grid
 * figures, grids[].figures: checkIn (occupied houses), covered (visited houses), reuse [public,
 * private, personal] (houses reached on each channel), receivable / received (money), evaluated
 * (houses that rated), csr (satisfaction %), lastScore (score of the last ranking).
 * Units of a level: grid; project (projects, their grids by communityId; named as their org);
 * city and area (region): the projects of the same projects[].city / region name. The score
 * (zhRatio) is the mean of the cover, reuse, collection and satisfaction rates; a ranking is the
 * units of a level sorted by it (or by one rate), compareRank the places gained since the ranking
 * by lastScore.
 */
final class QuotaApi {

    /** Rank type (ReqRankInfo.type) -> level. */
    private static final Map<String, String> LEVELS = Map.of("2", "area", "3", "city", "4", "project", "5", "grid");
    private static final List<String> ORDER = List.of("area", "city", "project", "grid");
    /** Insight tab (ReqQuotaInsightRank.type) -> the rate it ranks by. */
    private static final String[] TAB_RATES = {"zhRatio", "serveRate", "reuseServeRate", "csr", "paymentRatio"};
    private static final String P = "evaluation/api/evaluation/v1/targetChartV2/";

    private final Store store;
    private final Users users;

    QuotaApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.post("evaluation/api/evaluation/v1/rankCharts/getRankCharts", this::rankCharts);
        r.post(P + "getTargetInsight", req -> insight(unitOf(req.required("组织", "orgId"))));
        r.post(P + "getTargetInsightOrgList", this::insightRank);
        r.post(P + "getSameGradeOrgList", this::sameGrade);
        r.post(P + "getTargetChartDetails", req -> detail(unitOf(req.required("组织", "orgId"))));
        r.post(P + "getCsr", this::csrRank);
        r.post("superkeeper-bigdata/api/v1/impala/payment/queryOrgPaymentRank", req -> payment(unitOf(req.required("组织", "orgId"))));
        r.post("superkeeper-bigdata/api/v1/impala/payment/queryPaymentRank", this::paymentRank);
    }

    //================================================================================
    // Rankings
    //================================================================================

    /** ReqRankInfo {type, orgId, gridId} -> RankChartInfo: the caller's unit of that level and the level ranked. */
    private Object rankCharts(Request req) {
        String level = LEVELS.get(req.required("排名类型", "type"));
        if (level == null) throw new ApiException("不支持的排名类型");
        String own;
        if ("grid".equals(level)) {
            own = req.param("gridId");
            JsonArray mine = Json.arr(users.currentIdentity(req.user()), "gridIds");
            if ((own == null || own.isBlank()) && !mine.isEmpty()) own = mine.get(0).getAsString();
        } else {
            own = own(req.param("orgId"), level);
        }
        List<Unit> ranked = ranking(level, u -> u.score());
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (Unit u : ranked) {
            JsonObject v = rankView(u, ranked);
            list.add(v);
            if (u.id.equals(own)) mine = v;
        }
        return Json.of("rankChart", mine, "rankChartsOrgList", list);
    }

    private JsonObject rankView(Unit u, List<Unit> ranked) {
        int n = ranked.size();
        int rank = u.rank;
        List<Unit> before = new ArrayList<>(ranked);
        before.sort(Comparator.comparingDouble((Unit x) -> -x.lastScore()).thenComparing(x -> x.name));
        JsonObject v = Json.of("_rank", rank, "rank", rank, "orgName", u.name, "zhRatio", u.score(),
                "compareRank", before.indexOf(u) + 1 - rank,
                "surpassRate", n < 2 ? "0%" : Math.round((n - rank) * 100.0 / (n - 1)) + "%");
        if ("grid".equals(u.level)) {
            JsonObject keeper = null;
            for (JsonObject i : store.list("identities")) {
                if (Json.matches(i.get("gridIds"), Json.tree(u.id))) keeper = users.user(Json.str(i, "userId"));
            }
            v.add("gridHouseKeeperVO", Json.of("gridName", u.name, "photo", Json.str(keeper, "photo"),
                    "gridHouseKeeperName", keeper == null ? Json.str(u.grids.get(0), "keeper") : Json.str(keeper, "fullname")));
        }
        return v;
    }

    //================================================================================
    // Insight and details
    //================================================================================

    /** QuotaInsightInfo of a unit: its rates, its place by score and the units of its level (orgList). */
    private Object insight(Unit u) {
        JsonObject v = rates(u);
        v.addProperty("orgId", u.id);
        v.addProperty("rank", u.rank);
        v.add("orgList", sameGrade(u));
        return v;
    }

    /** ReqQuotaInsightRank {orgId, type, page} -> a page of the org's level ranked by the tab's rate. */
    private Object insightRank(Request req) {
        Unit own = unitOf(req.required("组织", "orgId"));
        Integer type = Json.integer(req.body(), "type");
        String rate = TAB_RATES[type == null || type < 0 || type >= TAB_RATES.length ? 0 : type];
        List<JsonObject> rows = new ArrayList<>();
        for (Unit u : ranking(own.level, x -> rates(x).get(rate).getAsDouble())) {
            JsonObject v = rates(u);
            v.addProperty("rank", u.rank);
            v.addProperty("orgId", u.id);
            v.addProperty("orgName", u.name);
            v.addProperty("name", u.parent);
            rows.add(v);
        }
        return Query.page(rows, req.body());
    }

    /** ReqSimpleOrg {orgId} -> SimpleOrgInfo of every unit of the org's level. */
    private Object sameGrade(Request req) {
        return sameGrade(unitOf(req.required("组织", "orgId")));
    }

    private JsonArray sameGrade(Unit own) {
        JsonArray out = new JsonArray();
        for (Unit u : units(own.level)) out.add(Json.of("orgId", u.id, "orgName", u.name));
        return out;
    }

    /** QuotaDetailInfo (satisfaction) of a unit, with the best rates of its level and of its children. */
    private Object detail(Unit u) {
        JsonObject r = rates(u);
        return Json.of("checkNumber", u.sum("evaluated"), "houseCount", u.sum("checkIn"), "rate", r.get("csr").getAsDouble() + "%",
                "paidRate", r.get("paymentRatio").getAsDouble() + "%",
                "unpaidRate", round(100 - r.get("paymentRatio").getAsDouble()) + "%",
                "maxRate1", best("同级最高", units(u.level), x -> x.csr(), "serveRate"),
                "maxRate2", best("下级最高", children(u), x -> x.csr(), "serveRate"));
    }

    /** ReqQuotaSatisfy {orgId} -> the org's children ranked by satisfaction. */
    private Object csrRank(Request req) {
        JsonArray out = new JsonArray();
        List<Unit> kids = children(unitOf(req.required("组织", "orgId")));
        kids.sort(Comparator.comparingDouble((Unit x) -> -x.csr()).thenComparing(x -> x.name));
        for (int i = 0; i < kids.size(); i++) {
            out.add(Json.of("rank", i + 1, "orgName", kids.get(i).name, "evalCSR", kids.get(i).csr()));
        }
        return out;
    }

    /** QuotaSeizeInfo of a unit: received over receivable, and the best collection rates of its level and children. */
    private Object payment(Unit u) {
        return Json.of("payRatioVo", Json.of("numerator", num(u.sum("received")), "denominator", num(u.sum("receivable")),
                        "paymentRatio", u.fee() + "%"),
                "indexPayRatioVos", Json.array(Arrays.asList(
                        best("同级最高", units(u.level), Unit::fee, "paymentRatio"), best("下级最高", children(u), Unit::fee, "paymentRatio"))));
    }

    /** ReqQuotaSeizeRank {orgId} -> {orgLevel, pageList}: the org's children ranked by collection rate. */
    private Object paymentRank(Request req) {
        Unit own = unitOf(req.required("组织", "orgId"));
        List<Unit> kids = children(own);
        kids.sort(Comparator.comparingDouble((Unit x) -> -x.fee()).thenComparing(x -> x.name));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < kids.size(); i++) {
            Unit k = kids.get(i);
            rows.add(Json.of("rank", i + 1, "childName", k.name, "numerator", num(k.sum("received")),
                    "denominator", num(k.sum("receivable")), "paymentratio", String.valueOf(k.fee())));
        }
        return Json.of("orgLevel", ORDER.indexOf(own.level) + 2, "pageList", Query.page(rows, req.body()));
    }

    /** The unit of the highest rate, its rate under [key] (QuotaRate's serveRate, QuotaIndexPayRatio's paymentRatio). */
    private JsonObject best(String title, List<Unit> units, Function<Unit, Double> rate, String key) {
        Unit top = null;
        for (Unit u : units) if (top == null || rate.apply(u) > rate.apply(top)) top = u;
        return top == null ? null : Json.of("title", title, "orgName", top.name, key, rate.apply(top) + "%");
    }

    private static JsonObject rates(Unit u) {
        return Json.of("zhRatio", u.score(), "serveRate", u.cover(), "reuseServeRate", u.reuse(), "csr", u.csr(),
                "paymentRatio", u.fee());
    }

    //================================================================================
    // Units
    //================================================================================

    /** The units of a level sorted by key (highest first), each with its place. */
    private List<Unit> ranking(String level, Function<Unit, Double> key) {
        List<Unit> list = units(level);
        list.sort(Comparator.comparingDouble((Unit u) -> -key.apply(u)).thenComparing(u -> u.name));
        for (int i = 0; i < list.size(); i++) list.get(i).rank = i + 1;
        return list;
    }

    /** The units of a level that hold grids, by score. */
    private List<Unit> units(String level) {
        Map<String, Unit> out = new LinkedHashMap<>();
        for (JsonObject g : store.list("grids")) {
            JsonObject p = store.find("projects", "communityId", Json.str(g, "communityId"));
            if (p == null) continue;
            JsonObject org = users.org(Json.str(p, "orgId"));
            String project = org == null ? Json.str(p, "projectName") : Json.str(org, "orgName");
            String[] idNameParent = switch (level) {
                case "grid" -> new String[]{Json.str(g, "id"), Json.str(g, "gridName"), project};
                case "project" -> new String[]{Json.str(p, "orgId"), project, Json.str(p, "city")};
                case "city" -> new String[]{Json.str(p, "city"), Json.str(p, "city"), Json.str(p, "region")};
                default -> new String[]{Json.str(p, "region"), Json.str(p, "region"), ""};
            };
            if (idNameParent[0] == null) continue;
            out.computeIfAbsent(idNameParent[0], k -> new Unit(k, idNameParent[1], level, idNameParent[2])).grids.add(g);
        }
        List<Unit> list = new ArrayList<>(out.values());
        list.sort(Comparator.comparingDouble((Unit u) -> -u.score()).thenComparing(u -> u.name));
        for (int i = 0; i < list.size(); i++) list.get(i).rank = i + 1;
        return list;
    }

    /** The unit of a grid, a project's org or a region's org (its rank among its level by score). */
    private Unit unitOf(String id) {
        JsonObject org = users.org(id);
        String level = store.find("grids", "id", id) != null ? "grid" : users.projectOfOrg(id) != null ? "project"
                : "area".equals(Json.str(org, "orgType")) ? "area" : null;
        String key = "area".equals(level) ? Json.str(org, "orgName") : id;
        for (Unit u : level == null ? List.<Unit>of() : units(level)) {
            if (u.id.equals(key)) return u;
        }
        throw new ApiException("暂无该组织的指标");
    }

    /** The units one level below: a project's grids, a city's projects, an area's cities. */
    private List<Unit> children(Unit u) {
        int i = ORDER.indexOf(u.level);
        if (i < 0 || i + 1 >= ORDER.size()) return new ArrayList<>();
        List<Unit> out = new ArrayList<>();
        for (Unit k : units(ORDER.get(i + 1))) {
            if (u.grids.containsAll(k.grids)) out.add(k);
        }
        return out;
    }

    /** The unit id of a level that org orgId belongs to: its project, the project's city or region. */
    private String own(String orgId, String level) {
        JsonObject p = users.projectOfOrg(orgId);
        if (p == null) return Json.str(users.org(orgId), "orgName");
        return "project".equals(level) ? orgId : Json.str(p, "city".equals(level) ? "city" : "region");
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Grids summed as one ranked unit. */
    private static final class Unit {
        final String id;
        final String name;
        final String level;
        final String parent;
        final List<JsonObject> grids = new ArrayList<>();
        int rank;

        Unit(String id, String name, String level, String parent) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.parent = parent;
        }

        double sum(String key) {
            double s = 0;
            for (JsonObject g : grids) {
                JsonObject f = Json.obj(g, "figures");
                if (f == null || !f.has(key)) continue;
                if (f.get(key).isJsonArray()) {
                    for (var e : f.getAsJsonArray(key)) s += e.getAsDouble();
                } else {
                    s += f.get(key).getAsDouble();
                }
            }
            return s;
        }

        /** Sum of value * weight over the grids, over the sum of the weights. */
        private double weighted(String value, String weight) {
            double s = 0;
            double w = 0;
            for (JsonObject g : grids) {
                JsonObject f = Json.obj(g, "figures");
                if (f == null || !f.has(value) || !f.has(weight)) continue;
                s += f.get(value).getAsDouble() * f.get(weight).getAsDouble();
                w += f.get(weight).getAsDouble();
            }
            return w == 0 ? 0 : s / w;
        }

        private static double pct(double part, double whole) {
            return whole == 0 ? 0 : round(part * 100 / whole);
        }

        double cover() {
            return pct(sum("covered"), sum("checkIn"));
        }

        double reuse() {
            return pct(sum("reuse"), 3 * sum("checkIn"));
        }

        double fee() {
            return pct(sum("received"), sum("receivable"));
        }

        double csr() {
            return round(weighted("csr", "evaluated"));
        }

        double score() {
            return round((cover() + reuse() + fee() + csr()) / 4);
        }

        double lastScore() {
            return weighted("lastScore", "checkIn");
        }
    }
}
