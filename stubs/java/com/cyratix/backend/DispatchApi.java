package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in: the order pool (接单池), accepting, dispatching (派单) and transferring (转派)
 * orders of the shared "workOrders" collection (fields: see WorkOrderApi). An order in the pool
 * has status to_be_accepted and no handlerId; a user may accept the pool orders of the projects
 * (orgs) one of the user's identities belongs to. Accepting, dispatching and transferring set
 * status in_progress and the new handlerId (and synergyIds, deadline when given).
 */
final class DispatchApi {

    private static final String[] TYPE_NAMES = {"巡检工单", "维保工单", "应急工单", "维修工单", "", "", "IoT工单"};

    private final Store store;
    private final Users users;

    DispatchApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.post("workOrder/dispatch/v1/myAcceptWorkOrderList", this::pool);
        r.post("workOrder/dispatch/v1/batchAcceptWorkOrder", this::accept);
        r.post("workOrder/dispatch/v1/batchAssignWorkOrder", this::assign);
        // Transfers by flow: the path tells which flows (orderType) it takes.
        r.post("workOrder/api/v1/planWorkOrder/trans/inspection_flow", q -> transferPlan(q, "inspection_flow"));
        r.post("workOrder/api/v1/planWorkOrder/trans/maintenance_flow", q -> transferPlan(q, "maintenance_flow"));
        r.post("workOrder/api/v1/checkWorkOrder/transferHandleCheckWorkOrder", q -> transferCheck(q, "ly_check_work_order_flow"));
        r.post("workOrder/api/rectification/v1/unqualifiedRectificationOrder/transferHandleCheckWorkOrder",
                q -> transferCheck(q, "unqualified_rectification_flow"));
        r.post("workOrder/api/emergency/v1/lyEmergencyFlow/transferHandleEmergencyFlowOrder", q -> transferFlow(q, "emergency_flow"));
        r.post("workOrder/api/maintain/v1/lyMaintainFlow/transferMaintainFlowOrder", q -> transferFlow(q, "repair_flow"));
    }

    //================================================================================
    // Pool
    //================================================================================

    /** MyAcceptWorkOrderReq {projectId, workOrderTypeList, pageNO, pageSize}: the pool orders the caller may accept. */
    private Object pool(Request req) {
        Set<String> orgs = orgsOf(req.userId());
        List<JsonObject> rows = store.where("workOrders", o -> inPool(o) && orgs.contains(Json.str(o, "projectId")));
        rows = Query.filter(rows, req.body(), "projectId", "workOrderTypeList:workOrderType");
        return Query.page(Query.sort(rows, "createTime", true), req.body(), this::poolView);
    }

    /** DispatchAcceptWorkOrderDtoList {workOrderInstList: [{taskInstId, procInstId, ...}]}: all or none are accepted. */
    private Object accept(Request req) {
        String me = req.userId();
        Set<String> orgs = orgsOf(me);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Json.arr(req.body(), "workOrderInstList")) {
            JsonObject o = e.isJsonObject() ? order(Json.str(e.getAsJsonObject(), "taskInstId")) : null;
            if (o == null) throw new ApiException("工单不存在");
            if (!inPool(o)) throw new ApiException("工单" + Json.str(o, "code") + "已被接单");
            if (!orgs.contains(Json.str(o, "projectId"))) throw new ApiException("无权接收工单" + Json.str(o, "code"));
            orders.add(o);
        }
        if (orders.isEmpty()) throw new ApiException("请选择要接收的工单");
        String now = LocalDateTime.now().format(WorkOrderApi.TIME);
        store.change(() -> orders.forEach(o -> {
            o.addProperty("status", "in_progress");
            o.addProperty("handlerId", me);
            o.addProperty("acceptTime", now);
        }));
        return Reply.ok(null, "接单成功，共" + orders.size() + "个工单");
    }

    //================================================================================
    // Dispatch and transfer
    //================================================================================

    /**
     * BatchAssignWorkOrderReq {workOrderReqFormList: [{ywId, ...}], handleUser {userId, userName},
     * taskUserListReq: [{userId}], completeDeadline}: every order goes to the handler.
     */
    private Object assign(Request req) {
        JsonObject body = req.body();
        String handler = staff(Json.str(Json.obj(body, "handleUser"), "userId"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Json.arr(body, "workOrderReqFormList")) {
            JsonObject o = e.isJsonObject() ? order(Json.str(e.getAsJsonObject(), "ywId")) : null;
            if (o == null) throw new ApiException("工单不存在");
            if (!open(o)) throw new ApiException("工单" + Json.str(o, "code") + "已结束，不能派单");
            orders.add(o);
        }
        if (orders.isEmpty()) throw new ApiException("请选择要派单的工单");
        JsonArray synergy = userIds(Json.arr(body, "taskUserListReq"));
        String deadline = Json.str(body, "completeDeadline");
        store.change(() -> orders.forEach(o -> handOver(o, handler, synergy, deadline)));
        return Reply.ok(null, "派单成功");
    }

    /** TransferOrder2Req {doNextParam {taskId}, bizData {handle_user_id, synergy_handle_user, newDeadline}}: 巡检 / 维保. */
    private Object transferPlan(Request req, String flow) {
        JsonObject biz = Json.obj(req.body(), "bizData");
        String taskId = Json.str(Json.obj(req.body(), "doNextParam"), "taskId");
        JsonObject o = flowOrder(taskId == null ? Json.str(biz, "taskId") : taskId, flow);
        String handler = staff(Json.str(biz, "handle_user_id"));
        JsonArray synergy = userIds(parse(Json.str(biz, "synergy_handle_user")));
        store.change(() -> handOver(o, handler, synergy, Json.str(biz, "newDeadline")));
        return Reply.ok(null, "转派成功");
    }

    /** TransferOrder3Req {processInstanceId, userId, completionDeadline, applyReason}: 品质检查 / 不合格整改. */
    private Object transferCheck(Request req, String flow) {
        JsonObject body = req.body();
        JsonObject o = flowOrder(Json.str(body, "processInstanceId"), flow);
        String handler = staff(Json.str(body, "userId"));
        store.change(() -> handOver(o, handler, null, Json.str(body, "completionDeadline")));
        return Reply.ok(null, "转派成功");
    }

    /** TransferOrderReq {processInstanceId, taskId, sendHandleUserId, sendCollabUsers, dueTime}: 应急 / 维修. */
    private Object transferFlow(Request req, String flow) {
        JsonObject body = req.body();
        JsonObject o = flowOrder(Json.str(body, "processInstanceId"), flow);
        String handler = staff(Json.str(body, "sendHandleUserId"));
        JsonArray synergy = userIds(parse(Json.str(body, "sendCollabUsers")));
        store.change(() -> handOver(o, handler, synergy, Json.str(body, "dueTime")));
        return Reply.ok(null, "转派成功");
    }

    /** The order handed to handler: in hand, with its collaborators and deadline when given. */
    private static void handOver(JsonObject o, String handler, JsonArray synergy, String deadline) {
        o.addProperty("status", "in_progress");
        o.addProperty("handlerId", handler);
        if (synergy != null) o.add("synergyIds", synergy);
        if (deadline != null && !deadline.isBlank()) o.addProperty("deadline", deadline);
    }

    /** The open order of the flow whose id, task or flow instance is key. */
    private JsonObject flowOrder(String key, String flow) {
        JsonObject o = order(key);
        if (o == null) throw new ApiException("工单不存在");
        if (!flow.equals(Json.str(o, "orderType"))) throw new ApiException("工单" + Json.str(o, "code") + "不是该流程的工单");
        if (!open(o)) throw new ApiException("工单" + Json.str(o, "code") + "已结束，不能转派");
        return o;
    }

    //================================================================================
    // Lookups and views
    //================================================================================

    private JsonObject order(String key) {
        if (key == null || key.isBlank()) return null;
        return store.first("workOrders", o -> key.equals(Json.str(o, "id")) || key.equals(Json.str(o, "taskId"))
                || key.equals(Json.str(o, "procInstId")));
    }

    private static boolean inPool(JsonObject o) {
        return "to_be_accepted".equals(Json.str(o, "status")) && Json.str(o, "handlerId") == null;
    }

    private static boolean open(JsonObject o) {
        String s = Json.str(o, "status");
        return "to_be_accepted".equals(s) || "in_progress".equals(s);
    }

    private Set<String> orgsOf(String userId) {
        Set<String> orgs = new HashSet<>();
        for (JsonObject i : users.identities(userId)) orgs.add(Json.str(i, "orgId"));
        return orgs;
    }

    /** The id of a user who has an identity (staff), else an error. */
    private String staff(String userId) {
        if (userId == null || userId.isBlank()) throw new ApiException("请选择处理人");
        if (users.identities(userId).isEmpty()) throw new ApiException("处理人不存在");
        return userId;
    }

    /** The userIds of [{userId, userName}]. */
    private JsonArray userIds(JsonArray list) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : list) {
            if (e.isJsonObject()) ids.add(staff(Json.str(e.getAsJsonObject(), "userId")));
        }
        return ids;
    }

    private static JsonArray parse(String json) {
        if (json == null || json.isBlank()) return new JsonArray();
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** MyAcceptWorkOrderInfo (and the fields the dispatch and transfer screens read). */
    private JsonElement poolView(JsonObject o) {
        String id = Json.str(o, "id");
        String type = Json.str(o, "workOrderType");
        JsonObject project = users.org(Json.str(o, "projectId"));
        JsonObject company = users.org(Json.str(project, "parentId"));
        String hours = Json.str(o, "workHours");
        JsonObject router = Json.of("moduleType", "original_type", "innerLinkPath", Json.str(o, "route"),
                "params", Json.of("id", id, "orderNum", Json.str(o, "code")));
        int t = type == null ? -1 : Integer.parseInt(type);
        return Json.of("id", id, "code", Json.str(o, "code"), "workOrderType", type,
                "workOrderTypeName", t >= 0 && t < TYPE_NAMES.length ? TYPE_NAMES[t] : Json.str(o, "typeName"),
                "taskSummary", Json.str(o, "summary"), "spaceName", Json.str(o, "spaceName"),
                "projectId", Json.str(o, "projectId"), "orgId", Json.str(o, "projectId"),
                "projectName", Json.str(project, "orgName"), "orgName", Json.str(project, "orgName"),
                "companyName", Json.str(company, "orgName"), "workStatusName", "待接单",
                "expectedStartTime", Json.str(o, "createTime"), "workHours", hours,
                "workHoursForApp", hours == null ? null : hours + "小时",
                "procInstId", or(Json.str(o, "procInstId"), id), "taskId", or(Json.str(o, "taskId"), id),
                "router", router, "actions", Json.array(List.of(Json.of("actionType", "appRouter",
                        "actionName", "查看详情", "appRouter", router))));
    }

    private static String or(String a, String b) {
        return a == null ? b : a;
    }
}
