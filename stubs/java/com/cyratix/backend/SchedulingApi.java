package com.cyratix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in: the scheduling desk (调度台) over the shared "workOrders" collection (fields:
 * see WorkOrderApi), for the projects (orgs) of the caller's identities. 待分派 lists the orders
 * nobody holds yet (to_be_accepted, no handlerId); 进行中 the ones handed to someone and not done
 * (to_be_accepted with a handler = 待接单, in_progress = 处理中). Voiding (batchCancelWorkOrder, or
 * a notice letter with informLetterAdd, kept on the order as "letter") sets status cancelled.
 */
final class SchedulingApi {

    private static final String[] TYPE_NAMES = {"巡检工单", "维保工单", "应急工单", "维修工单", "品质工单", "不合格整改单", "IoT工单"};

    private final Store store;
    private final Users users;

    SchedulingApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.post("workOrder/dispatch/v1/selectAssignWorkOrderList", q -> list(q, true));
        r.post("workOrder/dispatch/v1/selectTrackWorkOrderList", q -> list(q, false));
        r.post("workOrder/dispatch/v1/batchCancelWorkOrder", this::cancel);
        r.post("workOrder/api/app/v1/informLetterAdd", this::letter);
    }

    /**
     * SchedulingListReq {page, pageSize, orgId, projectId, orderType[], startTime, endTime,
     * exceptionLabel[], executePeriodType, workStatus[]}: times bound the expected start.
     */
    private Object list(Request req, boolean unassigned) {
        JsonObject body = req.body();
        Set<String> projects = projectsOf(req.userId());
        String org = Json.str(body, "orgId");
        String from = Json.str(body, "startTime");
        String to = Json.str(body, "endTime");
        // the desk dispatches work orders (those with a workOrderType), not customer or list-only records
        List<JsonObject> rows = store.where("workOrders", o -> projects.contains(Json.str(o, "projectId"))
                && Json.str(o, "workOrderType") != null
                && (Json.str(o, "handlerId") == null) == unassigned && open(o)
                && (org == null || org.isBlank() || under(Json.str(o, "projectId"), org))
                && within(Json.str(o, "expectedStartTime"), from, to));
        rows = Query.filter(rows, body, "projectId", "orderType:workOrderType", "exceptionLabel",
                "executePeriodType:executePeriod", "workStatus:status");
        return Query.page(Query.sort(rows, "createTime", true), body, this::view);
    }

    /** BtchCancelWorkOrderListReq {dispatchCancelWorkOrderDtoList: [{projectId, type, ywId, processId}], cause}: all or none. */
    private Object cancel(Request req) {
        Set<String> projects = projectsOf(req.userId());
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Json.arr(req.body(), "dispatchCancelWorkOrderDtoList")) {
            orders.add(voidable(e.isJsonObject() ? order(Json.str(e.getAsJsonObject(), "ywId")) : null, projects));
        }
        if (orders.isEmpty()) throw new ApiException("请选择要作废的工单");
        store.change(() -> orders.forEach(o -> o.addProperty("status", "cancelled")));
        return Reply.ok(null, "作废成功，共" + orders.size() + "个工单");
    }

    /**
     * InformLetter {titleName, sendingId, sendingDepname, addresser, collectionOrgId,
     * collectionOrgName, addressee, remark, sendingTime, docId, orderId, checkType}: the order
     * (orderId: its flow instance) is voided with the letter.
     */
    private Object letter(Request req) {
        JsonObject o = voidable(order(req.required("工单", "orderId")), projectsOf(req.userId()));
        req.required("主题", "titleName");
        req.required("发函单位", "sendingId");
        req.required("收函单位", "collectionOrgId");
        req.required("收件人", "addressee");
        req.required("发送时间", "sendingTime");
        req.required("事项内容", "remark");
        JsonObject letter = Json.without(req.body(), "orderId");
        letter.addProperty("userId", req.userId());
        letter.addProperty("createTime", LocalDateTime.now().format(WorkOrderApi.TIME));
        store.change(() -> {
            o.add("letter", letter);
            o.addProperty("status", "cancelled");
        });
        return Reply.ok(null, "提交成功");
    }

    //================================================================================
    // Lookups and views
    //================================================================================

    private JsonObject order(String key) {
        if (key == null || key.isBlank()) return null;
        return store.first("workOrders", o -> key.equals(Json.str(o, "id")) || key.equals(Json.str(o, "procInstId")));
    }

    /** An open order of one of the caller's projects, else an error. */
    private static JsonObject voidable(JsonObject o, Set<String> projects) {
        if (o == null) throw new ApiException("工单不存在");
        if (!projects.contains(Json.str(o, "projectId"))) throw new ApiException("无权作废工单" + Json.str(o, "code"));
        if (!open(o)) throw new ApiException("工单" + Json.str(o, "code") + "已结束，不能作废");
        return o;
    }

    private static boolean open(JsonObject o) {
        String s = Json.str(o, "status");
        return "to_be_accepted".equals(s) || "in_progress".equals(s);
    }

    private Set<String> projectsOf(String userId) {
        Set<String> orgs = new HashSet<>();
        for (JsonObject i : users.identities(userId)) orgs.add(Json.str(i, "orgId"));
        return orgs;
    }

    /** Whether org orgId is ancestor or lies below it. */
    private boolean under(String orgId, String ancestor) {
        Set<String> seen = new HashSet<>();
        for (JsonObject o = users.org(orgId); o != null && seen.add(Json.str(o, "orgId")); o = users.org(Json.str(o, "parentId"))) {
            if (ancestor.equals(Json.str(o, "orgId"))) return true;
        }
        return false;
    }

    /** Whether time lies in [from, to]; each bound compares as many characters as it has (a date takes its whole day). */
    private static boolean within(String time, String from, String to) {
        boolean noFrom = from == null || from.isBlank(), noTo = to == null || to.isBlank();
        if (noFrom && noTo) return true;
        if (time == null) return false;
        return (noFrom || time.compareTo(from) >= 0)
                && (noTo || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0);
    }

    /** ScheduingOrdersInfo of an order; its action opens the order's handling route. */
    private JsonElement view(JsonObject o) {
        String id = Json.str(o, "id");
        String type = Json.str(o, "workOrderType");
        String status = Json.str(o, "status");
        JsonObject project = users.org(Json.str(o, "projectId"));
        JsonObject handler = users.user(Json.str(o, "handlerId"));
        int t = type == null ? -1 : Integer.parseInt(type);
        return Json.of(
                "id", id, "code", Json.str(o, "code"), "taskId", or(Json.str(o, "taskId"), id),
                "procInstId", or(Json.str(o, "procInstId"), id),
                "workOrderType", type, "workOrderTypeName", t >= 0 && t < TYPE_NAMES.length ? TYPE_NAMES[t] : null,
                "taskSummary", Json.str(o, "summary"), "spaceName", Json.str(o, "spaceName"),
                "projectId", Json.str(o, "projectId"), "projectName", Json.str(project, "orgName"),
                "orgId", Json.str(o, "projectId"), "orgName", Json.str(project, "orgName"),
                "companyName", Json.str(users.org(Json.str(project, "parentId")), "orgName"),
                "exceptionLabel", dictName("exception_label", Json.str(o, "exceptionLabel")),
                "rejectTag", Json.str(o, "rejectTag"),
                "workStatusName", handler == null ? "待分派" : "to_be_accepted".equals(status) ? "待接单" : "处理中",
                "expectedStartTime", Json.str(o, "expectedStartTime"),
                "workHours", Json.str(o, "workHours"), "workHoursForApp", Json.str(o, "workHours"),
                "handleUserName", Json.str(handler, "fullname"),
                "actions", Json.array(List.of(Json.of("actionType", "appRouter", "actionName", "详情",
                        "appRouter", WorkOrderApi.router(o)))));
    }

    private String dictName(String type, String key) {
        JsonObject d = store.first("dicts", x -> type.equals(Json.str(x, "type")) && key != null && key.equals(Json.str(x, "key")));
        return Json.str(d, "name");
    }

    private static String or(String a, String b) {
        return a == null ? b : a;
    }
}
