package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: handling one work order. Its detail as the handling screens read it
 * (approvalDetail), the steps of its flow (workOrderSubmit, repairSubmitDone), the delay, close
 * and forward requests (each asks its project's manager for approval, see ApprovalApi), the staff
 * who may take it, new company complaints and the follow-up orders created from failed check
 * items.
 *
 * Fields it adds to a "workOrders" record: form (the values of the steps handed in, shown back in
 * the detail), history [{action, userId, time, remark}], checkItems (品质检查 items {id_,
 * F_check_content, F_check_method, F_check_result}), djItems (设备点检 results), originalId (the
 * complaint a re-handling comes from), sourceId (the check a follow-up order comes from).
 * Collection "suppliers": {id, name, lines (专业 keys), contracts: {contract type: {item id: name}}}.
 * Customer orders go for_confirm (dispatch) -> dealing (handle) -> return_visit (back with the
 * one who registered it) -> closed; the others are completed by their handling step.
 */
final class WOHandleApi {

    private static final String P = "workOrder/api/app/v1/";
    static final Set<String> CUSTOMER_FLOWS = Set.of("customer_complain_flow", "customer_company_complain_flow",
            "customer_enquiry_flow", "customer_repair_flow");
    private static final Map<String, String> CUSTOMER_STATE = Map.of("to_be_accepted", "for_confirm", "in_progress", "dealing",
            "completed", "closed", "cancelled", "closed");
    private static final Map<String, String> STATUS_NAMES = Map.of("to_be_accepted", "待处理", "in_progress", "处理中",
            "completed", "已完成", "cancelled", "已关闭");
    /** Follow-up orders: the form's flow key -> the list of the new order. */
    private static final Map<String, String> FOLLOW_UPS = Map.of("zypgdlc", "派工单", "unqualified_handle_flow", "不合格处理单",
            "unqualified_rectification_flow", "不合格整改单", "supplier_disqualification_flow", "供方不合格单");

    private final Store store;
    private final Users users;

    WOHandleApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.get(P + "approvalDetail", req -> detailView(order(req.required("工单", "procInstId"))));
        r.post(P + "workOrderSubmit", req -> submit(req, req.required("流程", "procKey")));
        r.post(P + "repairSubmitDone", req -> submit(req, "customer_repair_flow"));
        r.get(P + "getUserByConditionRoles", this::projectStaff);
        for (String path : new String[]{"inquiryOrderClose", "complaintOrderClose", "repairOrderClose", "pgOrderClose", "inspectOrderClose"}) {
            r.post(P + path, this::close);
        }
        for (String path : new String[]{"complaintOrderDelay", "qiOrderDelay", "inspectOrderDelay", "pgOrderDelay"}) {
            r.post(P + path, this::delay);
        }
        for (String path : new String[]{"pgOrderForward", "complaintOrderForward", "repairOrderForward", "inquiryOrderForward",
                "propertyOPForward", "ifmVaServiceOrderForward"}) {
            r.post(P + path, this::forward);
        }
        r.post(P + "submitCompanyComplain", this::companyComplain);
        r.get(P + "punishUserList", req -> staffOf(req.required("单位", "orgId"), "fullname"));
        r.get(P + "supplierList", this::suppliers);
        r.get(P + "supplierCheckItems", this::supplierItems);
        r.post(P + "createFollowUpOrder", this::followUp);
    }

    //================================================================================
    // Detail
    //================================================================================

    /** ApprovalDetailInfo: the order under the field names of every flow, then its handed-in values. */
    JsonObject detailView(JsonObject o) {
        String id = Json.str(o, "id"), code = Json.str(o, "code"), summary = Json.str(o, "summary");
        String created = Json.str(o, "createTime"), deadline = Json.str(o, "deadline"), projectId = Json.str(o, "projectId");
        String project = Json.str(users.org(projectId), "orgName");
        String creator = name(Json.str(o, "creatorId")), handler = name(Json.str(o, "handlerId"));
        String line = lineName(Json.str(o, "line"));
        JsonObject owner = Json.obj(o, "owner"), form = Json.obj(o, "form");
        boolean anonymous = Json.bool(o, "anonymous");
        String person = anonymous ? null : Json.str(owner, "name"), phone = anonymous ? null : Json.str(owner, "phone");
        String state = state(o);
        JsonObject v = Json.of("id", id, "id_", id, "original_id", or(Json.str(o, "originalId"), ""),
                "code", code, "F_ORDER_NO", code, "bx_code", code, "f_plan_work_order_code", code, "checkRecordCode", code,
                "F_DESC", summary, "f_ts_content", summary, "wx_content", summary, "bx_content", summary, "handle_describe", summary,
                "unqualified_describe", summary, "F_WP_NAME", summary, "f_inspection_work_plan_name", summary, "checkName", summary,
                "F_CREATE_TIME", created, "create_time", created, "createTime", created, "bx_time", created, "f_start_time", created,
                "F_DEADLINE", deadline, "rectify_deadline", deadline, "c_deadline_time", deadline,
                "u_project", project, "F_PROJECT_NAME", project, "massifName", project, "b_projects", project,
                "u_project_id", projectId, "F_DIVIDE_ID", projectId, "u_city_area_id", projectId, "b_projects_id", projectId,
                "F_PROC_NAME", creator, "check_user_name", creator, "createName", creator,
                "checked_user_name", handler, "F_RESPONSIBLE_NAME", handler, "f_executor_name", handler,
                "F_TX_NAME", line, "line_name", line, "F_LINE_NAME", line,
                "resourceName", Json.str(o, "spaceName"), "resourceAddress", Json.str(o, "spaceName"),
                "f_ts_user", person, "wx_user", person, "bx_user", person, "f_ts_mobile", phone, "wx_mobile", phone, "bx_mobile", phone,
                "f_ts_attachment", Json.str(form, "F_ts_attachment"), "f_ts_cate", Json.str(form, "F_ts_cate"), "b_complain_way_name", Json.str(form, "F_ts_way"),
                "building_name", Json.str(owner, "building"), "house_code", Json.str(owner, "house"), "b_customer", Json.str(owner, "company"),
                "anonymous", anonymous ? 1 : 0, "f_state", state, "state", state,
                "state_name", state == null ? null : Json.str(store.first("dicts", d -> "complain_status".equals(Json.str(d, "type"))
                        && state.equals(Json.str(d, "key"))), "name"),
                "f_plan_work_order_state_name", STATUS_NAMES.get(Json.str(o, "status")), "F_STATUS", WOListApi.NUMERIC.get(Json.str(o, "status")),
                "checkItems", o.get("checkItems"), "djItems", o.get("djItems"),
                "approvalClose", approvalView(o, "close_audit"), "approvalDelay", approvalView(o, "delay_audit"));
        return Json.merge(v, form);
    }

    /** ApprovalClose / ApprovalDelay: the latest application of that type, with its form under both spellings. */
    private JsonObject approvalView(JsonObject o, String type) {
        JsonObject a = null;
        for (JsonElement e : Json.arr(o, "audits")) if (type.equals(Json.str(e.getAsJsonObject(), "type"))) a = e.getAsJsonObject();
        if (a == null) return null;
        JsonObject form = Json.obj(a, "form");
        String reason = Json.str(a, "reason"), files = or(Json.str(form, "applyFiles"), "[]");
        return Json.of("status", ApprovalApi.APP_STATUS.get(Json.str(a, "status")), "audit_date", Json.str(a, "auditDate"),
                "apply_user", name(Json.str(a, "applyUserId")), "apply_date", Json.str(a, "applyDate"),
                "form_data", Json.of("extensionDays", Json.str(form, "extensionDays"), "delay_time", Json.str(form, "extensionDays"),
                        "applicationDescription", reason, "apply_reason", reason, "applyFiles", files, "attachment", files));
    }

    //================================================================================
    // Steps
    //================================================================================

    /** ComplainSubmit {values, dateInfo {taskId}}: the caller's step of the order in hand. */
    private Object submit(Request req, String procKey) {
        JsonObject body = req.body();
        String taskId = Json.str(Json.obj(body, "dateInfo"), "taskId");
        JsonObject o = store.first("workOrders", x -> taskId != null && (taskId.equals(Json.str(x, "taskId"))
                || Json.str(x, "taskId") == null && taskId.equals(Json.str(x, "id"))));
        if (o == null || !procKey.equals(Json.str(o, "procDefKey"))) throw new ApiException("工单不存在");
        String me = req.userId();
        if (!me.equals(Json.str(o, "handlerId")) || !"in_progress".equals(Json.str(o, "status"))) {
            throw new ApiException("该工单不在您的待办中");
        }
        JsonObject values = Json.obj(body, "values");
        JsonObject v = values == null ? new JsonObject() : Json.without(values, "state", "f_state", "state_name");
        store.change(() -> {
            String state = state(o);
            if (state == null) {
                complete(o, v, me);
            } else if ("for_confirm".equals(state)) {
                String assignee = Json.str(v, "f_pd_assignee", "assign_grab_user_id");
                if (users.user(assignee) == null) throw new ApiException("请选择派单人员");
                o.addProperty("handlerId", assignee);
                o.addProperty("state", "dealing");
                step(o, v, me, "派单给" + name(assignee));
            } else if ("dealing".equals(state)) {
                JsonArray stuff = Json.arr(v, "sub_repair_materials"), materials = new JsonArray();
                for (JsonElement s : stuff) {
                    JsonObject m = s.getAsJsonObject();
                    materials.add(Json.of("name", Json.str(m, "name"), "quantity", Json.str(m, "count"), "price", Json.str(m, "price"),
                            "total_price", Json.str(m, "total"), "MEINS", Json.str(m, "unit")));
                }
                if (!stuff.isEmpty()) v.add("sub_repair_materials", materials);
                v.addProperty("f_handle_result", Json.str(v, "f_handle_result", "handle_result"));
                v.addProperty("feedback", Json.str(v, "f_handle_feedback", "handle_feedback"));
                o.addProperty("state", "return_visit");
                if (Json.str(o, "creatorId") != null) o.addProperty("handlerId", Json.str(o, "creatorId"));
                o.addProperty("completeTime", now());
                step(o, v, me, "处理完成");
            } else if ("return_visit".equals(state)) {
                String remark = Json.str(v, "f_return_remark", "return_result");
                v.addProperty("rerurn_remark", remark);
                v.addProperty("return_result", remark);
                v.addProperty("f_return_score", Json.str(v, "f_return_score_", "return_score"));
                v.addProperty("f_return_time", now());
                v.addProperty("f_return_user", name(me));
                o.addProperty("state", "closed");
                o.addProperty("status", "completed");
                step(o, v, me, "回访完成");
            } else {
                throw new ApiException("工单已关闭");
            }
        });
        return null;
    }

    /** The handling step of the flows without a customer: the order is done; check results go on their items. */
    private void complete(JsonObject o, JsonObject v, String me) {
        for (JsonElement r : Json.arr(v, "check_results")) {
            String itemId = Json.str(r.getAsJsonObject(), "id_");
            for (JsonElement i : Json.arr(o, "checkItems")) {
                if (itemId != null && itemId.equals(Json.str(i.getAsJsonObject(), "id_"))) {
                    i.getAsJsonObject().add("F_check_result", r.getAsJsonObject().get("F_check_result"));
                }
            }
        }
        v.remove("check_results");
        if ("pzjcgd".equals(Json.str(o, "procDefKey"))) {
            v.addProperty("F_check_result_time", now());
            v.addProperty("F_check_user_name", name(me));
        }
        o.addProperty("status", "completed");
        o.addProperty("completeTime", now());
        step(o, v, me, "处理完成");
    }

    private void step(JsonObject o, JsonObject values, String me, String action) {
        JsonObject form = Json.obj(o, "form");
        if (form == null) o.add("form", form = new JsonObject());
        Json.merge(form, values);
        history(o, me, action, null);
    }

    static void history(JsonObject o, String userId, String action, String remark) {
        if (!o.has("history")) o.add("history", new JsonArray());
        o.getAsJsonArray("history").add(Json.of("action", action, "userId", userId, "time", now(), "remark", remark));
    }

    /** ?projectId=: SpecifyUserInfo of the staff of that project. */
    private Object projectStaff(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : staffOf(req.required("项目", "projectId"), "name")) {
            JsonObject s = e.getAsJsonObject();
            out.add(Json.merge(s, Json.of("code", Json.str(users.user(Json.str(s, "id")), "employeeNo"), "groupType", "user")));
        }
        return out;
    }

    /** [{id, nameKey}] of the users with an identity at the org. */
    private JsonArray staffOf(String orgId, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject i : store.where("identities", i -> orgId.equals(Json.str(i, "orgId")))) {
            out.add(Json.of("id", Json.str(i, "userId"), nameKey, name(Json.str(i, "userId"))));
        }
        return out;
    }

    //================================================================================
    // Delay, close, forward: applications for approval
    //================================================================================

    /** ReqPgDelay / ReqDelay2 / ReqDelay3 {id, procInstId, extensionDays, applicationDescription, applyFiles}. */
    private Object delay(Request req) {
        JsonObject body = req.body();
        Integer days = Json.integer(body, "extensionDays");
        if (days == null || days <= 0) throw new ApiException("请填写延期天数");
        String reason = req.required("延期原因", "applicationDescription");
        apply(req, "delay_audit", "延期", reason, Json.of("extensionDays", String.valueOf(days),
                "applyFiles", Json.str(body, "applyFiles")));
        return null;
    }

    /** ReqOrderClose {id, procInstId, applyTaskId, applicationDescription, applyFiles}. */
    private Object close(Request req) {
        String reason = req.required("关闭原因", "applicationDescription");
        apply(req, "close_audit", "关闭", reason, Json.of("applyFiles", Json.str(req.body(), "applyFiles")));
        return null;
    }

    /** ReqPgForward {procInstId, assigneeId, reason} or TransferOrderReq {processInstanceId, sendHandleUserId, handleContent}. */
    private Object forward(Request req) {
        String assignee = req.required("转派人", "assigneeId", "sendHandleUserId");
        if (users.user(assignee) == null) throw new ApiException("转派人不存在");
        String reason = req.required("转派原因", "reason", "handleContent");
        apply(req, "transfer_audit", "转派", reason, Json.of("handleUserId", assignee));
        return null;
    }

    /** Asks the project's manager (else the order's creator) to approve; one pending application of a kind at a time. */
    private void apply(Request req, String type, String kind, String reason, JsonObject form) {
        String me = req.userId();
        JsonObject o = order(req.required("工单", "procInstId", "processInstanceId", "id"));
        if (!me.equals(Json.str(o, "handlerId")) || !"in_progress".equals(Json.str(o, "status"))) {
            throw new ApiException("该工单不在您的待办中");
        }
        String approver = or(manager(Json.str(o, "projectId")), or(Json.str(o, "creatorId"), me));
        String procKey = Json.str(o, "procDefKey");
        store.change(() -> {
            for (JsonElement a : Json.arr(o, "audits")) {
                JsonObject x = a.getAsJsonObject();
                if (type.equals(Json.str(x, "type")) && "pending".equals(Json.str(x, "status"))) throw new ApiException("审批中，请等待");
            }
            if (!o.has("audits")) o.add("audits", new JsonArray());
            JsonObject flow = store.first("dicts", d -> "proc_def_key".equals(Json.str(d, "type")) && procKey.equals(Json.str(d, "key")));
            o.getAsJsonArray("audits").add(Json.of("code", store.nextId("AU"), "type", type,
                    "subType", procKey + "_" + type.substring(0, type.indexOf('_')),
                    "subTypeName", (flow == null ? "工单" : Json.str(flow, "name")) + kind, "reason", reason,
                    "applyUserId", me, "approverId", approver, "status", "pending", "applyDate", now(), "form", form));
            history(o, me, "申请" + kind, reason);
        });
    }

    //================================================================================
    // New orders
    //================================================================================

    /** CompanyComplainSubmitDetail: a company complaint for the chosen dispatcher; a re-handling names the original. */
    private Object companyComplain(Request req) {
        JsonObject body = req.body();
        String assignee = req.required("派单人", "assign_grab_user_id");
        String content = req.required("投诉内容", "f_ts_content");
        String original = Json.str(body, "original_id");
        JsonObject first = original == null || original.isEmpty() ? null : order(original);
        String code = store.nextId("WO");
        JsonObject o = Json.of("id", code, "code", code, "procDefKey", "customer_company_complain_flow", "summary", content,
                "projectId", or(Json.str(body, "b_projects_id"), Json.str(first, "projectId")), "status", "in_progress",
                "state", "for_confirm", "handlerId", assignee, "creatorId", req.userId(), "createTime", now(),
                "owner", Json.of("name", Json.str(body, "f_ts_user"), "phone", Json.str(body, "f_ts_mobile"),
                        "company", Json.str(body, "b_customer")),
                "originalId", first == null ? null : Json.str(first, "id"),
                "form", Json.without(body, "f_ts_content", "f_ts_user", "f_ts_mobile", "original_id", "b_projects", "b_projects_id"));
        if (first != null) Json.obj(o, "form").add("f_original_code", first.get("code"));
        history(o, req.userId(), "登记投诉", Json.bool(body, "is_resubmit") ? "申请重新处理" : null);
        store.insert("workOrders", o, null);
        return code;
    }

    /** ?professional=: the suppliers of that line (collection "suppliers" {id, name, lines, contracts}). */
    private Object suppliers(Request req) {
        String line = req.required("专业", "professional");
        JsonArray out = new JsonArray();
        for (JsonObject s : store.where("suppliers", s -> Json.matches(s.get("lines"), Json.tree(line)))) {
            out.add(Json.of("supplierCodeId", Json.str(s, "id"), "supplierName", Json.str(s, "name")));
        }
        return out;
    }

    /** ?supplierId=&contractType=: the checkable items of that contract of the supplier. */
    private Object supplierItems(Request req) {
        JsonObject s = store.find("suppliers", "id", req.required("供方", "supplierId"));
        JsonObject contract = Json.obj(Json.obj(s, "contracts"), req.required("合同类型", "contractType"));
        JsonArray out = new JsonArray();
        if (contract != null) for (Map.Entry<String, JsonElement> e : contract.entrySet()) {
            out.add(Json.of("id", e.getKey(), "name", e.getValue().getAsString()));
        }
        return out;
    }

    /**
     * UnqualifiedSupplier {code: flow key, bizData}: a follow-up order of a failed check item
     * (bizData.sourceId), for the handler it names (bizData.handlerId), in the caller's project
     * unless it names one; without a handler it goes to the project's manager.
     */
    private Object followUp(Request req) {
        String procKey = req.required("工单类型", "code");
        if (!FOLLOW_UPS.containsKey(procKey)) throw new ApiException("工单类型错误");
        JsonObject biz = Json.obj(req.body(), "bizData");
        String summary = Json.str(biz, "summary");
        if (summary == null || summary.isBlank()) throw new ApiException("请输入问题描述");
        JsonObject identity = users.currentIdentity(req.user());
        String project = or(Json.str(biz, "projectId"), Json.str(identity, "orgId"));
        String handler = Json.str(biz, "handlerId");
        if (handler == null) handler = manager(project);
        if (users.user(handler) == null) throw new ApiException("请选择处理人");
        String source = Json.str(biz, "sourceId");
        String code = store.nextId("WO");
        JsonObject o = Json.of("id", code, "code", code, "procDefKey", procKey, "summary", summary, "spaceName", Json.str(biz, "spaceName"),
                "projectId", project, "line", Json.str(biz, "line"),
                "status", "in_progress", "handlerId", handler, "creatorId", req.userId(), "createTime", now(),
                "deadline", Json.str(biz, "deadline"), "sourceId", source,
                "form", Json.without(biz, "summary", "handlerId", "sourceId", "line", "deadline", "projectId", "spaceName"));
        history(o, req.userId(), "创建" + FOLLOW_UPS.get(procKey), source == null ? null : "来自检查 " + Json.str(order(source), "code"));
        store.insert("workOrders", o, null);
        return code;
    }

    //================================================================================
    // Fields
    //================================================================================

    /** The order of a flow instance (procInstId, else id). */
    JsonObject order(String procInstId) {
        JsonObject o = store.first("workOrders", x -> procInstId.equals(Json.str(x, "procInstId"))
                || Json.str(x, "procInstId") == null && procInstId.equals(Json.str(x, "id")));
        if (o == null) throw new ApiException("工单不存在");
        return o;
    }

    /** The project manager of an org; null when it has none. */
    private String manager(String orgId) {
        return Json.str(store.first("identities", i -> "manager".equals(Json.str(i, "roleCode"))
                && orgId != null && orgId.equals(Json.str(i, "orgId"))), "userId");
    }

    /** A customer order's state (stored, else from its status); null for the other flows. */
    static String state(JsonObject o) {
        if (!CUSTOMER_FLOWS.contains(Json.str(o, "procDefKey"))) return null;
        return or(Json.str(o, "state"), CUSTOMER_STATE.get(Json.str(o, "status")));
    }

    private String lineName(String key) {
        JsonObject d = key == null ? null : store.first("dicts", x -> key.equals(Json.str(x, "key")));
        return Json.str(d, "name");
    }

    private String name(String userId) {
        return Json.str(users.user(userId), "fullname");
    }

    static String now() {
        return LocalDateTime.now().format(WorkOrderApi.TIME);
    }

    static String or(String a, String b) {
        return a == null ? b : a;
    }
}
