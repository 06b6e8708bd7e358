package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Backend stand-in: the work-order lists of each flow (派工单, 客户投诉/问询/报修, 不合格处理/整改,
 * 供方不合格, 定期工作, 品质检查, 秩序巡更, 设备点检, 服务建议) and their filter dictionaries.
 *
 * Rows are the shared "workOrders" records of the list's flows (procDefKey). The tab (?type=) 1
 * keeps the caller's orders in hand (handlerId, status in_progress), 2 the orders the caller
 * started (creatorId). The list's state is the order's "state", else follows from its status; its
 * "line" is the 专业/类型 key the filters pick. Page queries (querys) name the fields of the app's
 * row beans; views carry the filtered fields too. Collections patrolPoints and resources hold the
 * patrol points and resources (PatrolPointInfo / OrderResourceInfo fields, projectId, chargeUserId)
 * whose scanned route shows their info and orders.
 */
final class WOListApi {

    private static final String P = "workOrder/api/app/v1/";
    /** status -> list state, for the flows counted 1..4 (OrderStatus), customer and unqualified orders. */
    static final Map<String, String> NUMERIC = Map.of("to_be_accepted", "1", "in_progress", "2", "completed", "3", "cancelled", "4");
    private static final Map<String, String> NUMERIC_NAMES = Map.of("1", "待处理", "2", "处理中", "3", "已完成", "4", "已关闭");
    private static final Map<String, String> CUSTOMER = Map.of("to_be_accepted", "for_confirm", "in_progress", "dealing", "completed", "closed", "cancelled", "closed");
    private static final Map<String, String> UNQUALIFIED = Map.of("to_be_accepted", "wait_handle", "in_progress", "handling", "completed", "finished", "cancelled", "closed");

    private final Store store;
    private final Users users;

    WOListApi(BackendServer server) {
        this.store = server.store();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.post(P + "pgList", req -> pageList(req, this::pgView, "zypgdlc"));
        r.post(P + "customerComplainList", req -> pageList(req, o -> customerView(o, "F_ts_", "F_state", "complain_status", null),
                "customer_complain_flow", "customer_company_complain_flow"));
        r.post(P + "customerInquiryList", req -> pageList(req, o -> customerView(o, "wx_", "state", "inquiry_status", "wx_type_id"), "customer_enquiry_flow"));
        r.post(P + "customerRepairList", req -> pageList(req, o -> customerView(o, "bx_", "state", "repair_status", "bx_area_id"), "customer_repair_flow"));
        r.post(P + "propertyHandleList", req -> pageList(req, o -> unqualifiedView(o, "unqualified_handle_status", "handle_describe"), "unqualified_handle_flow"));
        r.post(P + "propertyRectifyList", req -> pageList(req, o -> unqualifiedView(o, "rectify_status", "unqualified_describe"), "unqualified_rectification_flow"));
        r.post(P + "propertySupplierList", req -> pageList(req, o -> unqualifiedView(o, "unqualified_handle_status", "unqualified_describe"), "supplier_disqualification_flow"));
        r.post(P + "propertyRegularList", this::regularList);
        r.post(P + "propertyQCList", req -> pageList(req, this::regularView, "pzjcgd"));
        r.post(P + "propertyOPList", this::opList);
        r.post(P + "propertyECList", this::ecList);
        r.post(P + "getProposalList", this::proposalList);
        r.get(P + "getProposalDetail", req -> proposalDetail(proposal(req.required("建议", "id"))));
        r.post(P + "replyProposal", this::replyProposal);
        r.get(P + "loadSpecialCategory", req -> dict(req.required("字典类型", "type"), true));
        r.get(P + "pgResourceType", req -> dict("resource_type", false));
        r.get(P + "patrolPointInfo", req -> withProject(one("patrolPoints", req.required("巡更点", "id"), "巡更点不存在")));
        r.get(P + "orderResource", req -> withProject(one("resources", req.required("资源", "id"), "资源不存在")));
    }

    //================================================================================
    // Lists
    //================================================================================

    /** ?type= and ReqPage {pageBean, querys}: the tab's orders of the flows, as views, by the querys. */
    private Object pageList(Request req, Function<JsonObject, JsonObject> view, String... flows) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : Query.sort(tab(req, flows), "createTime", true)) views.add(view.apply(o));
        return Query.page(Query.querys(views, req.body()), req.body());
    }

    /** ReqRegularList {pageNum, pageSize, txCode, status, keyword, resourceId}. */
    private Object regularList(Request req) {
        List<JsonObject> rows = withState(tab(req, "zyjhgd"), NUMERIC);
        rows = Query.filter(rows, req.body(), "txCode:line", "status:state", "resourceId");
        rows = Query.search(rows, Json.str(req.body(), "keyword"), "code", "summary");
        return Query.page(Query.sort(rows, "createTime", true), req.body(), this::regularView);
    }

    /** WOPropertyRegularListInfo, the row of 定期工作 and 品质检查. */
    private JsonObject regularView(JsonObject o) {
        return Json.of("F_ID", id(o), "F_PROC_INST_ID", procInstId(o), "F_TASK_ID", taskId(o), "F_WP_NAME", Json.str(o, "summary"),
                "F_ORDER_NO", Json.str(o, "code"), "F_CREATE_TIME", millis(o), "F_STATUS", state(o, NUMERIC));
    }

    /** ReqOPList {pageNum, pageSize, keyword, patrolPointId}. */
    private Object opList(Request req) {
        List<JsonObject> rows = Query.filter(withState(tab(req, "zyxcgd"), NUMERIC), req.body(), "patrolPointId");
        rows = Query.search(rows, Json.str(req.body(), "keyword"), "code", "summary");
        return Query.page(Query.sort(rows, "createTime", true), req.body(), o -> Json.of(
                "f_id", id(o), "f_proc_inst_id", procInstId(o), "f_task_id", taskId(o),
                "f_inspection_work_plan_name", Json.str(o, "summary"), "f_plan_work_order_code", Json.str(o, "code"),
                "f_creation_date", millis(o), "f_plan_work_order_state", Integer.parseInt(Json.str(o, "state")),
                "f_plan_work_order_state_name", NUMERIC_NAMES.get(Json.str(o, "state"))));
    }

    /** ReqPage with querys (massifId = the project's org): the check records there, any tab. */
    private Object ecList(Request req) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : Query.sort(flows("wo_property_sbdj"), "createTime", true)) {
            views.add(Json.of("id", id(o), "checkRecordCode", Json.str(o, "code"), "checkName", Json.str(o, "summary"),
                    "massifId", Json.str(o, "projectId"), "massifName", Json.str(users.org(Json.str(o, "projectId")), "orgName"),
                    "resourceName", Json.str(o, "spaceName"), "createName", name(Json.str(o, "creatorId")),
                    "createTime", Json.str(o, "createTime"), "isUnusual", or(Json.str(o, "state"), "0")));
        }
        return Query.page(Query.querys(views, req.body()), req.body());
    }

    /** ProposalList {communityId, pageNum, pageSize}: the community's proposals; status 1 once replied. */
    private Object proposalList(Request req) {
        JsonObject project = store.find("projects", "communityId", req.param("communityId"));
        String org = Json.str(project, "orgId");
        List<JsonObject> rows = store.where("workOrders", o -> "wo_customer_jy".equals(Json.str(o, "procDefKey"))
                && org != null && org.equals(Json.str(o, "projectId")));
        return Query.page(Query.sort(rows, "createTime", true), req.body(), o -> Json.of(
                "id", id(o), "typeName", Json.str(o, "typeName"), "proposalContent", Json.str(o, "summary"),
                "submitTime", Json.str(o, "createTime"), "status", "completed".equals(Json.str(o, "status")) ? 1 : 0));
    }

    private JsonObject proposal(String id) {
        JsonObject o = store.first("workOrders", w -> "wo_customer_jy".equals(Json.str(w, "procDefKey")) && id.equals(id(w)));
        if (o == null) throw new ApiException("建议不存在");
        return o;
    }

    /** WoProposalDetailInfo: the proposal (by its creator), and the reply kept on it once given (status 1). */
    private JsonObject proposalDetail(JsonObject o) {
        JsonObject reply = Json.obj(o, "reply");
        return Json.of("typeName", Json.str(o, "typeName"), "status", reply != null || "completed".equals(Json.str(o, "status")) ? 1 : 0,
                "proposalContent", Json.str(o, "summary"), "proposalImages", or(Json.str(o, "images"), "[]"),
                "phone", Json.str(users.user(Json.str(o, "creatorId")), "mobile"), "submitTime", Json.str(o, "createTime"),
                "replyContent", Json.str(reply, "content"), "replyImages", Json.str(reply, "images"),
                "replyUser", name(Json.str(reply, "userId")), "replyTime", Json.str(reply, "time"));
    }

    /** ReqProposalReply {woNum, replyContent, replyImages}: the reply is kept on the proposal, which is then completed. */
    private Object replyProposal(Request req) {
        JsonObject o = proposal(req.required("建议", "woNum"));
        String content = req.required("回复内容", "replyContent");
        store.change(() -> {
            o.add("reply", Json.of("content", content, "images", or(req.param("replyImages"), "[]"), "userId", req.userId(), "time", WOHandleApi.now()));
            o.addProperty("status", "completed");
        });
        return null;
    }

    /** The orders of the flows on the tab ?type= (2: started by the caller, else in the caller's hands). */
    private List<JsonObject> tab(Request req, String... flows) {
        String me = req.userId();
        boolean mine = "2".equals(req.query("type"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : flows(flows)) {
            if (mine ? me.equals(Json.str(o, "creatorId"))
                    : me.equals(Json.str(o, "handlerId")) && "in_progress".equals(Json.str(o, "status"))) out.add(o);
        }
        return out;
    }

    private List<JsonObject> flows(String... flows) {
        JsonArray keys = new JsonArray();
        for (String f : flows) keys.add(f);
        return store.where("workOrders", o -> Json.matches(o.get("procDefKey"), keys));
    }

    /** Copies with "state" set (the stored one, else from status). */
    private static List<JsonObject> withState(List<JsonObject> rows, Map<String, String> states) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject c = o.deepCopy();
            c.addProperty("state", state(o, states));
            out.add(c);
        }
        return out;
    }

    //================================================================================
    // Views (field names as in the app's row beans)
    //================================================================================

    /** WOPgListInfo; f_TX_CODE is the 专业 filter. */
    private JsonObject pgView(JsonObject o) {
        String procKey = Json.str(o, "procDefKey");
        return Json.of("f_ID", id(o), "f_PROC_INST_ID", procInstId(o), "f_TASK_ID", taskId(o), "f_ORDER_NO", Json.str(o, "code"),
                "f_PROC_NAME", or(dictName("proc_def_key", procKey), procKey), "f_DESC", Json.str(o, "summary"),
                "f_CREATE_TIME", Json.str(o, "createTime"), "f_STATUS", state(o, NUMERIC), "f_TX_CODE", Json.str(o, "line"));
    }

    /** CustomerComplain: code, person, time and content under the flow's prefix; the line under lineKey. */
    private JsonObject customerView(JsonObject o, String prefix, String stateKey, String statusDict, String lineKey) {
        JsonObject owner = Json.obj(o, "owner");
        String state = state(o, CUSTOMER);
        JsonObject v = Json.of("taskId", taskId(o), "proInsId", procInstId(o), "taskName", dictName("proc_def_key", Json.str(o, "procDefKey")),
                prefix + "code", Json.str(o, "code"), prefix + "user", Json.str(owner, "name"), prefix + "mobile", Json.str(owner, "phone"),
                prefix + "time", Json.str(o, "createTime"), prefix + "content", Json.str(o, "summary"),
                "building_name", Json.str(owner, "building"), "house_code", Json.str(owner, "house"),
                "customer_type", Json.str(owner, "company") == null && !"customer_company_complain_flow".equals(Json.str(o, "procDefKey")) ? "1" : "0",
                "b_customer", Json.str(owner, "company"),
                "anonymous", Json.bool(o, "anonymous") ? 1 : 0,
                stateKey, state, stateKey + "_name", dictName(statusDict, state));
        if (lineKey != null) v.addProperty(lineKey, Json.str(o, "line"));
        return v;
    }

    /** WOPropertyHandleListInfo: 检查人 the one who raised it, 被检查人 the handler; line is the 专业 filter. */
    private JsonObject unqualifiedView(JsonObject o, String statusDict, String describeKey) {
        String state = state(o, UNQUALIFIED);
        return Json.of("id", id(o), "proc_inst_id", procInstId(o), "task_id", taskId(o), "code", Json.str(o, "code"),
                "check_user_name", name(Json.str(o, "creatorId")), "checked_user_name", name(Json.str(o, "handlerId")),
                "create_time", Json.str(o, "createTime"), "handle_status", state, "handle_status_name", dictName(statusDict, state),
                "line", Json.str(o, "line"), describeKey, Json.str(o, "summary"));
    }

    //================================================================================
    // Scanned patrol points and resources (their orders: patrolPointId / resourceId)
    //================================================================================

    private JsonObject one(String collection, String id, String missing) {
        JsonObject row = store.find(collection, "id", id);
        if (row == null) throw new ApiException(missing);
        return row;
    }

    /** PatrolPointInfo / OrderResourceInfo: the row with its project's and person's names. */
    private JsonObject withProject(JsonObject row) {
        JsonObject v = row.deepCopy();
        v.addProperty("projectName", Json.str(users.org(Json.str(row, "projectId")), "orgName"));
        if (row.has("chargeUserId")) v.addProperty("chargeUserName", name(Json.str(row, "chargeUserId")));
        return v;
    }

    //================================================================================
    // Dictionaries
    //================================================================================

    /** The entries [{key, name}] (with id when asked) of a "dicts" type. */
    private Object dict(String type, boolean withId) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.where("dicts", d -> type.equals(Json.str(d, "type")))) {
            JsonObject e = Json.of("key", Json.str(d, "key"), "name", Json.str(d, "name"));
            if (withId) e.addProperty("id", type + ":" + Json.str(d, "key"));
            out.add(e);
        }
        return out;
    }

    private String dictName(String type, String key) {
        JsonObject d = store.first("dicts", x -> type.equals(Json.str(x, "type")) && key != null && key.equals(Json.str(x, "key")));
        return Json.str(d, "name");
    }

    //================================================================================
    // Fields
    //================================================================================

    private static String state(JsonObject o, Map<String, String> states) {
        String s = Json.str(o, "state");
        return s != null ? s : states.get(Json.str(o, "status"));
    }

    private String name(String userId) {
        return Json.str(users.user(userId), "fullname");
    }

    private static String id(JsonObject o) {
        return Json.str(o, "id");
    }

    private static String taskId(JsonObject o) {
        return or(Json.str(o, "taskId"), id(o));
    }

    private static String procInstId(JsonObject o) {
        return or(Json.str(o, "procInstId"), id(o));
    }

    /** createTime in epoch milliseconds (the plan and patrol beans). */
    private static Long millis(JsonObject o) {
        String t = Json.str(o, "createTime");
        return t == null ? null : LocalDateTime.parse(t, WorkOrderApi.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String or(String a, String b) {
        return a == null ? b : a;
    }
}
