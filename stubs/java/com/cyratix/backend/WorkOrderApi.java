package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in: the home page's work orders (to-do, cooperation, approvals, pending tasks,
 * statistics) and the dictionaries (getComplaintInfo: one or more comma-joined types, or a house's
 * residents).
 *
 * Collection "workOrders" (ONE record per work order, shared by every area: home, pool,
 * scheduling, lists, handling):
 *   id, code            order id and number (orderNo / workOrderCode / code)
 *   orderType           flow type of the to-do filter (dict "work_order_type"): inspection_flow ...
 *   procDefKey          flow key of the handling screen (WOHandleTarget) and of its list: zyjhgd, zypgdlc, ...
 *   workOrderType       category of pool and statistics: 0 巡检, 1 维保, 2 应急, 3 维修, 6 IoT
 *   typeName            shown type name (default: the dict name of orderType)
 *   summary, spaceName  description and place (orderDesc / taskSummary, prop3 / spaceName)
 *   projectId           org id of the project (orgs.orgId; sign-in records and pickers use it)
 *   status              to_be_accepted (in the pool) | in_progress | completed | cancelled
 *   handlerId           user handling it (null in the pool); synergyIds: users cooperating on it
 *   pendingType         pending-task kind: property_task | customer_service_task
 *   createTime, deadline, acceptTime, completeTime  "yyyy-MM-dd HH:mm:ss"; the seed may write
 *                       "-3d 09:30" (3 days before today), resolved when the server starts
 *   workHours, onePass  planned hours; completed without rework (一次通过率)
 *   rejectTag, prop1, prop2   card label; expected result and guidance of planned work
 *   houseId, evalStart  customer orders: the house (grid pages) and the customer's rating
 *   route               route of its handling action (HomeRouterHandler), e.g. /planOrderDeal
 *   taskId, procInstId  flow task and instance (default: id)
 *   exceptionLabel      desk label (dict "exception_label"); executePeriod: dict "execute_period";
 *                       expectedStartTime; letter: the notice letter that voided it (SchedulingApi)
 *   owner               customer orders: {name, phone, building, house, company}; anonymous: hidden
 *   creatorId           user who started it (the lists' 我发起的 tab, 检查人 of unqualified orders)
 *   state, line         the flow's own list state when finer than status (e.g. return_visit; 设备点检
 *                       "1" = abnormal) and its 专业/类型 key (dicts of the lists' filters): WOListApi
 *   audits              approvals asked on it: [{code, type, subType, subTypeName, reason,
 *                       applyUserId, approverId, status: pending|approved|rejected, applyDate,
 *                       form: what is asked (extensionDays, applyFiles, handleUserId), auditDate,
 *                       opinion, newHandleUserId}] (ApprovalApi); the list shows the approval's
 *                       code as its procInstId, the order's as proInsId
 *   eminder_work_order  payment-collection orders (催缴工单, CallOrderApi): handlerId collects, houseId,
 *                       billCode, currentFees, oldFees; status executing | part_closed | completed | closed
 *   form, history, checkItems, djItems, originalId, sourceId   handling (WOHandleApi)
 * Collection "dicts": {type, key, name} entries of the dictionaries (work_order_type, audit_type,
 * proc_def_key: the flow names).
 */
final class WorkOrderApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)d(?: (\\d{2}):(\\d{2}))?");
    private static final String[] TYPE_NAMES = {"巡检", "维保", "应急", "维修"};

    private final Store store;
    private final Users users;

    WorkOrderApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
        resolveDates();
    }

    void register(Router r) {
        r.post("workOrder/api/app/v1/todoList", this::todoList);
        r.post("workOrder/api/app/v1/synergyList", this::synergyList);
        r.post("workOrder/api/app/v1/getAuditPageForApp", this::auditPage);
        r.get("workOrder/api/app/v1/getComplaintInfo", this::dictionary);
        r.post("workOrder/api/workorder/v2/eulerTaskPending/queryAppList2", this::pendingTasks);
        r.get("workOrder/workOrder/app/v1/todoList", this::pendingTypes);
        r.post("workOrder/api/workorder/v1/lyWorkOrderStatistics/queryAppStatisticsNew", this::statistics);
    }

    //================================================================================
    // Lists
    //================================================================================

    /** ReqProjectOrder {projectId, orderType, search, page, pageSize}: the caller's orders in hand. */
    private Object todoList(Request req) {
        String me = req.userId();
        return orderPage(req.body(), o -> me.equals(Json.str(o, "handlerId")));
    }

    /** ReqCooperate (same fields): orders in hand that the caller cooperates on. */
    private Object synergyList(Request req) {
        JsonElement me = Json.tree(req.userId());
        return orderPage(req.body(), o -> Json.matches(o.get("synergyIds"), me));
    }

    private JsonObject orderPage(JsonObject body, java.util.function.Predicate<JsonObject> mine) {
        List<JsonObject> rows = store.where("workOrders", o -> "in_progress".equals(Json.str(o, "status")) && mine.test(o));
        rows = Query.filter(rows, body, "projectId", "orderType");
        rows = Query.search(rows, Json.str(body, "search"), "code", "summary", "spaceName", "typeName");
        return Query.page(Query.sort(rows, "createTime", true), body, this::taskView);
    }

    /** ReqTaskPending {eulerPendingType, page {pageIndex, pageSize}, key, procDefKey, workOvertimeState}. */
    private Object pendingTasks(Request req) {
        JsonObject body = req.body();
        String me = req.userId();
        String type = req.required("待办类型", "eulerPendingType");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : store.where("workOrders", o -> me.equals(Json.str(o, "handlerId"))
                && "in_progress".equals(Json.str(o, "status")) && type.equals(Json.str(o, "pendingType")))) {
            views.add(taskView(o).getAsJsonObject());
        }
        views = Query.filter(views, body, "procDefKey", "workOvertimeState");
        views = Query.search(views, Json.str(body, "key"), "workOrderCode", "pendingContent", "procDefName");
        return Query.page(Query.sort(views, "workCreationDate", true), body);
    }

    /** ?eulerPendingType=: the flow types among the caller's pending tasks of that kind. */
    private Object pendingTypes(Request req) {
        String me = req.userId();
        String type = req.required("待办类型", "eulerPendingType");
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonObject o : store.where("workOrders", o -> me.equals(Json.str(o, "handlerId"))
                && type.equals(Json.str(o, "pendingType")))) {
            types.putIfAbsent(Json.str(o, "procDefKey"), flowName(o));
        }
        JsonArray out = new JsonArray();
        types.forEach((code, name) -> out.add(Json.of("code", code, "name", name)));
        return out;
    }

    /** ReqPage {pageBean, querys: processed, vo.audit_type}: approvals the caller is asked for. */
    private Object auditPage(Request req) {
        String me = req.userId();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : store.list("workOrders")) {
            for (JsonElement a : Json.arr(o, "audits")) {
                if (a.isJsonObject() && me.equals(Json.str(a.getAsJsonObject(), "approverId"))) {
                    views.add(auditView(o, a.getAsJsonObject()));
                }
            }
        }
        views = Query.querys(views, req.body());
        return Query.page(Query.sort(views, "applyDate", true), req.body());
    }

    /** ?type=: [{keyName, keyList: [{key, name}]}]; empty for an unknown dictionary. */
    private Object dictionary(Request req) {
        String type = req.required("字典类型", "type");
        JsonArray out = new JsonArray();
        // a house id (the complaint and repair forms): its residents as {name, cellphone}
        for (JsonObject m : store.where("houseMembers", m -> type.equals(Json.str(m, "houseId")))) {
            JsonObject owner = store.find("owners", "id", Json.str(m, "ownerId"));
            if (owner != null) out.add(Json.of("name", Json.str(owner, "name"), "cellphone", Json.str(owner, "cellphone")));
        }
        for (String t : type.split(",")) {
            JsonArray keys = new JsonArray();
            for (JsonObject d : store.where("dicts", d -> t.equals(Json.str(d, "type")))) {
                keys.add(Json.of("key", Json.str(d, "key"), "name", Json.str(d, "name")));
            }
            if (!keys.isEmpty()) out.add(Json.of("keyName", t, "keyList", keys));
        }
        return out;
    }

    //================================================================================
    // Statistics
    //================================================================================

    /**
     * QueryAppStatisticsReq {cycleType: day|week|month, workOrderTypeList}: the orders of the
     * caller's project created in the period; 应急/维修 counted as orders, 巡检/维保 as hours.
     */
    private Object statistics(Request req) {
        JsonObject body = req.body();
        String cycle = req.required("统计周期", "cycleType");
        LocalDate today = LocalDate.now();
        LocalDate from = "day".equals(cycle) ? today
                : "week".equals(cycle) ? today.with(DayOfWeek.MONDAY)
                : "month".equals(cycle) ? today.withDayOfMonth(1) : null;
        if (from == null) throw new ApiException("统计周期错误");
        String start = from.atStartOfDay().format(TIME);
        JsonObject identity = users.currentIdentity(req.user());
        String project = identity == null ? null : Json.str(identity, "orgId");
        List<JsonObject> rows = store.where("workOrders", o -> project != null && project.equals(Json.str(o, "projectId"))
                && !"cancelled".equals(Json.str(o, "status")) && Json.str(o, "createTime") != null
                && Json.str(o, "createTime").compareTo(start) >= 0);
        JsonArray types = Json.arr(body, "workOrderTypeList");
        if (!types.isEmpty()) rows = Query.filter(rows, Json.of("t", types), "t:workOrderType");

        int[] n = new int[6];           // orders, accepted, not accepted, completed, in hand, one pass
        double[] h = new double[5];     // hours: all, accepted, not accepted, completed, in hand
        int done = 0, onePass = 0;
        for (JsonObject o : rows) {
            String status = Json.str(o, "status");
            boolean inPool = "to_be_accepted".equals(status), completed = "completed".equals(status);
            if (completed) {
                done++;
                if (Json.bool(o, "onePass")) onePass++;
            }
            if (isPlanned(o)) {
                double hours = o.has("workHours") ? o.get("workHours").getAsDouble() : 0;
                h[0] += hours;
                h[inPool ? 2 : 1] += hours;
                if (!inPool) h[completed ? 3 : 4] += hours;
            } else {
                n[0]++;
                n[inPool ? 2 : 1]++;
                if (!inPool) n[completed ? 3 : 4]++;
                if (completed && Json.bool(o, "onePass")) n[5]++;
            }
        }
        JsonObject noPlan = Json.of("typeName", groupName(types, false, "工单"), "workOrders", n[0],
                "acceptworkOrder", n[1], "noAcceptworkOrder", n[2], "completeWorkOrder", n[3],
                "incompleteWorkOrder", n[4], "onePassWorkOrder", n[5]);
        JsonObject plan = Json.of("typeName", groupName(types, true, "工时"), "workHours", round(h[0]),
                "acceptworkHour", round(h[1]), "noAcceptworkHour", round(h[2]),
                "completeWorkHour", round(h[3]), "incompleteWorkHour", round(h[4]));
        String rate = String.format(Locale.ROOT, "%.1f%%", done == 0 ? 0.0 : onePass * 100.0 / done);
        return Json.of("cycleType", cycle, "onePassRate", rate, "noPlanOrder", noPlan, "planOrder", plan,
                "updateTime", LocalDateTime.now().format(TIME));
    }

    /** 巡检/维保 are planned work (counted in hours); 应急/维修/IoT are orders. */
    private static boolean isPlanned(JsonObject o) {
        String t = Json.str(o, "workOrderType");
        return "0".equals(t) || "1".equals(t);
    }

    /** "应急/维修工单", or only the filtered types of the group. */
    private static String groupName(JsonArray filter, boolean planned, String suffix) {
        List<String> names = new ArrayList<>();
        for (int i = planned ? 0 : 2; i < (planned ? 2 : 4); i++) {
            if (filter.isEmpty() || Json.matches(new com.google.gson.JsonPrimitive(String.valueOf(i)), filter)) {
                names.add(TYPE_NAMES[i]);
            }
        }
        return names.isEmpty() ? suffix : String.join("/", names) + suffix;
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    //================================================================================
    // Views (field names as in the app's result beans)
    //================================================================================

    /** AwardWOTaskInfo of an order (to-do, cooperation and pending-task lists). */
    JsonElement taskView(JsonObject o) {
        String id = Json.str(o, "id");
        String code = Json.str(o, "code");
        String name = typeName(o);
        String deadline = Json.str(o, "deadline");
        boolean late = deadline != null && deadline.compareTo(LocalDateTime.now().format(TIME)) < 0;
        JsonObject project = users.org(Json.str(o, "projectId"));
        JsonObject owner = Json.obj(o, "owner");
        JsonObject handler = users.user(Json.str(o, "handlerId"));
        JsonObject router = router(o);
        JsonObject v = Json.of(
                "oid", id, "taskId", or(Json.str(o, "taskId"), id), "procInstId", or(Json.str(o, "procInstId"), id),
                "orderNo", code, "workOrderCode", code,
                "orderType", Json.str(o, "orderType"), "orderTypeName", name,
                "procDefKey", Json.str(o, "procDefKey"), "procDefName", flowName(o),
                "orderDesc", Json.str(o, "summary"), "pendingContent", Json.str(o, "summary"),
                "projectId", Json.str(o, "projectId"), "projectName", Json.str(project, "orgName"),
                "prop1", Json.str(o, "prop1"), "prop2", Json.str(o, "prop2"), "prop3", Json.str(o, "spaceName"),
                "overtime", deadline == null ? null : deadline.substring(5, 16) + " 截止",
                "workOvertimeState", late ? "1" : "0", "rejectTag", Json.str(o, "rejectTag"),
                "workCreationDate", Json.str(o, "createTime"), "evalStart", o.get("evalStart"),
                "pendingType", Json.str(o, "pendingType"), "eulerPendingType", Json.str(o, "pendingType"),
                "assigneeId", Json.str(o, "handlerId"), "assigneeName", Json.str(handler, "fullname"),
                "ownerName", Json.str(owner, "name"), "ownerPhone", Json.str(owner, "phone"),
                "buildingName", Json.str(owner, "building"), "houseName", Json.str(owner, "house"),
                "businessMessage", owner == null ? null : Json.GSON.toJson(Json.of(
                        "customer_type", Json.str(owner, "company") == null ? "1" : "0",
                        "b_customer", Json.str(owner, "company"))),
                "appRouter", router,
                "actions", Json.array(List.of(Json.of("actionType", "handle", "actionName", "去处理", "appRouter", router))));
        return v;
    }

    /** The order's handling action: its route with the order's flow params. */
    static JsonObject router(JsonObject o) {
        String id = Json.str(o, "id");
        return Json.of("moduleType", "original_type", "innerLinkPath", Json.str(o, "route"), "params", Json.of(
                "oid", id, "id", id, "orderNum", Json.str(o, "code"),
                "taskId", or(Json.str(o, "taskId"), id), "procInstId", or(Json.str(o, "procInstId"), id)));
    }

    /** ApproveListInfo of one approval asked on an order. */
    private JsonObject auditView(JsonObject o, JsonObject a) {
        String type = Json.str(a, "type");
        String status = Json.str(a, "status");
        boolean processed = !"pending".equals(status);
        String procInstId = or(Json.str(o, "procInstId"), Json.str(o, "id"));
        JsonObject applicant = users.user(Json.str(a, "applyUserId"));
        JsonObject router = Json.of("moduleType", "original_type", "innerLinkPath", "LYSmart://workOrder/approveDetail",
                "params", Json.of("id", Json.str(a, "code"), "procInstId", Json.str(a, "code"),
                        "complete", processed ? "1" : "0", "isEdit", processed ? "0" : "1"));
        return Json.of(
                "id", Json.str(a, "code"), "auditCode", Json.str(a, "code"),
                "audit_type", type, "auditType", type, "auditTypeName", dictName("audit_type", type),
                "audit_sub_type", Json.str(a, "subType"), "auditSubType", Json.str(a, "subType"),
                "auditSubTypeName", Json.str(a, "subTypeName"), "applyReason", Json.str(a, "reason"),
                "apply_user_id", Json.str(a, "applyUserId"), "applyUser", Json.str(applicant, "fullname"),
                "applyDate", Json.str(a, "applyDate"), "orgName", Json.str(users.org(Json.str(o, "projectId")), "orgName"),
                "spaceName", Json.str(o, "spaceName"), "proInsId", procInstId, "procInstId", Json.str(a, "code"),
                "taskId", or(Json.str(o, "taskId"), Json.str(o, "id")), "status", ApprovalApi.APP_STATUS.get(status),
                "statusName", processed ? ("approved".equals(status) ? "已通过" : "已驳回") : "待审批",
                "auditStatusName", ApprovalApi.statusName(status),
                "processed", processed, "actions", Json.array(List.of(Json.of("actionName", "审批", "appRouter", router))));
    }

    String typeName(JsonObject o) {
        return or(Json.str(o, "typeName"), dictName("work_order_type", Json.str(o, "orderType")));
    }

    /** The flow's name (dict "proc_def_key"), else the type name. */
    private String flowName(JsonObject o) {
        return or(dictName("proc_def_key", Json.str(o, "procDefKey")), typeName(o));
    }

    private String dictName(String type, String key) {
        JsonObject d = store.first("dicts", x -> type.equals(Json.str(x, "type")) && key != null && key.equals(Json.str(x, "key")));
        return Json.str(d, "name");
    }

    private static String or(String a, String b) {
        return a == null ? b : a;
    }

    //================================================================================
    // Seed dates
    //================================================================================

    /** Turns the seed's relative times ("-3d 09:30", "+1d 18:00") into times around today. */
    private void resolveDates() {
        store.change(() -> {
            for (JsonObject o : store.list("workOrders")) {
                for (String f : new String[]{"createTime", "deadline", "acceptTime", "completeTime", "expectedStartTime"}) resolve(o, f);
                for (JsonElement a : Json.arr(o, "audits")) if (a.isJsonObject()) resolve(a.getAsJsonObject(), "applyDate");
            }
        });
    }

    static void resolve(JsonObject o, String field) {
        String v = Json.str(o, field);
        Matcher m = v == null ? null : RELATIVE.matcher(v);
        if (m == null || !m.matches()) return;
        LocalDateTime t = LocalDate.now().plusDays(Integer.parseInt(m.group(1))).atStartOfDay();
        if (m.group(2) != null) t = t.withHour(Integer.parseInt(m.group(2))).withMinute(Integer.parseInt(m.group(3)));
        o.addProperty(field, t.format(TIME));
    }
}
