package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * Backend stand-in: one approval asked on a work order ("audits" of the workOrders records, see
 * WorkOrderApi): its detail (commonApprovalDetail, by the approval's code or the order's flow
 * instance) and the approver's decision (commonApprovalComplete). Approving a delay moves the
 * order's deadline by the days asked, a close cancels the order, a transfer hands it to the new
 * handler (the one chosen, else the one asked for) with the chosen co-workers, a submit completes
 * it; a rejection leaves the order as it is. Both are kept on the approval and the order's history.
 */
final class ApprovalApi {

    private static final String P = "workOrder/api/app/v1/";
    /** Stored status -> the app's approval status (APPROVE_CONDITION_STATUS). */
    static final Map<String, String> APP_STATUS = Map.of("pending", "in_approval", "approved", "approve", "rejected", "reject");

    private final Store store;
    private final Users users;
    private final WOHandleApi orders;

    ApprovalApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
        this.orders = new WOHandleApi(server);
    }

    void register(Router r) {
        r.get(P + "commonApprovalDetail", this::detail);
        r.post(P + "commonApprovalComplete", this::complete);
    }

    /** ?procInstId= (the approval's code, or an order's instance: its latest approval). */
    private Object detail(Request req) {
        String id = req.required("审批", "procInstId");
        JsonObject[] found = find(id);
        if (found == null) {
            JsonArray audits = Json.arr(orders.order(id), "audits");
            if (audits.isEmpty()) throw new ApiException("审批不存在");
            found = find(Json.str(audits.get(audits.size() - 1).getAsJsonObject(), "code"));
        }
        JsonObject o = found[0], a = found[1], form = Json.obj(a, "form");
        String status = Json.str(a, "status"), procKey = Json.str(o, "procDefKey");
        JsonObject flow = store.first("dicts", d -> "proc_def_key".equals(Json.str(d, "type")) && procKey.equals(Json.str(d, "key")));
        JsonObject type = store.first("dicts", d -> "audit_type".equals(Json.str(d, "type")) && Json.matches(a.get("type"), d.get("key")));
        JsonArray synergy = Json.arr(o, "synergyIds");
        String route = Json.str(o, "route");
        return Json.of("id", Json.str(a, "code"), "auditCode", Json.str(a, "code"),
                "auditType", Json.str(a, "type"), "auditTypeName", Json.str(type, "name"),
                "auditSubType", Json.str(a, "subType"), "auditSubTypeName", Json.str(a, "subTypeName"),
                "orgId", Json.str(o, "projectId"), "orgName", Json.str(users.org(Json.str(o, "projectId")), "orgName"),
                "applyUser", name(Json.str(a, "applyUserId")), "applyDate", Json.str(a, "applyDate"), "applyReason", Json.str(a, "reason"),
                "applyFlowKey", procKey, "applyFlowKeyName", Json.str(flow, "name"), "orderNo", Json.str(o, "code"),
                "handleUserId", Json.str(form, "handleUserId"), "handleUser", name(Json.str(form, "handleUserId")),
                "synergyUserIds", join(synergy, false), "synergyUserNames", join(synergy, true),
                "delayDays", Json.str(form, "extensionDays"), "file", Json.str(form, "applyFiles"),
                "completionDeadline", Json.str(o, "deadline"),
                "status", APP_STATUS.get(status), "auditStatus", APP_STATUS.get(status), "statusName", statusName(status),
                "auditDate", Json.str(a, "auditDate"), "opinion", Json.str(a, "opinion"),
                "newHandleUserId", Json.str(a, "newHandleUserId"), "newHandleUserName", name(Json.str(a, "newHandleUserId")),
                "newSynergyUserIds", Json.str(a, "newSynergyUserIds"),
                "router", route == null ? null : WorkOrderApi.router(o));
    }

    /** ReqApprovalComplete {actionName agree|reject, id (approval code), opinion, newHandleUserId, newSynergyUserIds, completionDeadline}. */
    private Object complete(Request req) {
        JsonObject body = req.body();
        JsonObject[] found = find(req.required("审批", "id"));
        if (found == null) throw new ApiException("审批不存在");
        JsonObject o = found[0], a = found[1];
        String me = req.userId();
        if (!me.equals(Json.str(a, "approverId"))) throw new ApiException("您无权审批该申请");
        String action = req.required("审批结果", "actionName");
        if (!"agree".equals(action) && !"reject".equals(action)) throw new ApiException("审批结果错误");
        String opinion = req.required("审批意见", "opinion");
        boolean agree = "agree".equals(action);
        String newHandler = Json.str(body, "newHandleUserId");
        store.change(() -> {
            if (!"pending".equals(Json.str(a, "status"))) throw new ApiException("该申请已审批");
            if (agree) apply(o, a, body, newHandler);
            a.addProperty("status", agree ? "approved" : "rejected");
            a.addProperty("auditDate", WOHandleApi.now());
            a.addProperty("opinion", opinion);
            if (newHandler != null) a.addProperty("newHandleUserId", newHandler);
            if (body.has("newSynergyUserIds")) a.add("newSynergyUserIds", body.get("newSynergyUserIds"));
            WOHandleApi.history(o, me, (agree ? "通过" : "驳回") + Json.str(a, "subTypeName"), opinion);
        });
        return null;
    }

    /** What an approved application does to its order. */
    private void apply(JsonObject o, JsonObject a, JsonObject body, String newHandler) {
        JsonObject form = Json.obj(a, "form");
        switch (String.valueOf(Json.str(a, "type"))) {
            case "delay_audit": {
                String deadline = Json.str(o, "deadline");
                LocalDateTime from = deadline == null ? LocalDateTime.now() : LocalDateTime.parse(deadline, WorkOrderApi.TIME);
                o.addProperty("deadline", from.plusDays(Json.integer(form, "extensionDays")).format(WorkOrderApi.TIME));
                break;
            }
            case "close_audit":
                o.addProperty("status", "cancelled");
                if (WOHandleApi.state(o) != null) o.addProperty("state", "closed");
                break;
            case "transfer_audit": {
                String handler = newHandler != null ? newHandler : Json.str(form, "handleUserId");
                if (users.user(handler) == null) throw new ApiException("请选择处理人");
                o.addProperty("handlerId", handler);
                String synergy = Json.str(body, "newSynergyUserIds");
                if (synergy != null) {
                    JsonArray ids = new JsonArray();
                    for (String s : synergy.split(",")) if (!s.isBlank()) ids.add(s.trim());
                    o.add("synergyIds", ids);
                }
                break;
            }
            case "submit_audit":
                o.addProperty("status", "completed");
                o.addProperty("completeTime", WOHandleApi.now());
                break;
            default:
        }
    }

    /** {order, approval} of an approval code; null when none has it. */
    private JsonObject[] find(String code) {
        for (JsonObject o : store.list("workOrders")) {
            for (JsonElement e : Json.arr(o, "audits")) {
                if (code.equals(Json.str(e.getAsJsonObject(), "code"))) return new JsonObject[]{o, e.getAsJsonObject()};
            }
        }
        return null;
    }

    static String statusName(String status) {
        return "approved".equals(status) ? "已通过" : "rejected".equals(status) ? "已驳回" : "审批中";
    }

    private String join(JsonArray ids, boolean names) {
        StringBuilder s = new StringBuilder();
        for (JsonElement id : ids) {
            if (s.length() > 0) s.append(',');
            s.append(names ? name(id.getAsString()) : id.getAsString());
        }
        return s.toString();
    }

    private String name(String userId) {
        return Json.str(users.user(userId), "fullname");
    }
}
