package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Backend stand-in: the customer complaint and repair forms (客户投诉 / 客户报修). A submitted form is a
 * new record of "workOrders" (customer_complain_flow / customer_repair_flow) at its first step
 * (for_confirm), in the hands of the one who filed it; its photos are FileApi uploads. The forms'
 * pickers: a project's buildings, the complaint categories (dicts "complain_type", a key's
 * children under "complain_type.<key>") and the company customers of a company complaint
 * (collection "customerAccounts", NeoAccountUserDtO fields).
 */
final class CustomerOrderApi {

    private static final String P = "workOrder/api/app/v1/";

    private final Store store;

    CustomerOrderApi(BackendServer server) {
        this.store = server.store();
    }

    void register(Router r) {
        r.get(P + "getProjectFloorById", this::floors);
        r.get(P + "complainTypeTree", req -> types("complain_type"));
        r.post(P + "submitComplain", this::complain);
        r.post(P + "repairSubmit", this::repair);
        r.post(P + "orgTree", this::regions);
        r.get(P + "queryAccountUser", req -> Query.search(store.list("customerAccounts"), req.param("keyword"), "accountName", "ownerName"));
    }

    /** ?projectId= (the project's org): its community's buildings as SelectItem {name, value}. */
    private Object floors(Request req) {
        JsonObject project = store.find("projects", "orgId", req.required("物业项目", "projectId"));
        String community = Json.str(project, "communityId");
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("buildings", b -> community != null && community.equals(Json.str(b, "communityId")))) {
            out.add(Json.of("name", Json.str(b, "buildingName"), "value", Json.str(b, "buildingId")));
        }
        return out;
    }

    /**
     * ReqOrgTree {child, parentId}: the top org with its regions (orgType area); with child, the top org with
     * only region parentId, which carries its children (the project picker's groups and rows).
     */
    private Object regions(Request req) {
        boolean child = Boolean.parseBoolean(req.param("child"));
        String parentId = req.param("parentId");
        JsonObject root = store.first("orgs", o -> Json.str(o, "parentId") == null);
        String rootId = Json.str(root, "orgId");
        JsonArray children = new JsonArray();
        for (JsonObject o : store.where("orgs", o -> rootId.equals(Json.str(o, "parentId")) && "area".equals(Json.str(o, "orgType"))
                && (!child || Json.str(o, "orgId").equals(parentId)))) {
            children.add(child ? node(o) : Json.of("id", Json.str(o, "orgId"), "name", Json.str(o, "orgName"), "parentId", rootId));
        }
        if (child && children.isEmpty()) throw new ApiException("组织不存在");
        return Json.of("id", rootId, "name", Json.str(root, "orgName"), "parentId", "", "children", children);
    }

    /** PgUserOrgListBean of an org with all the levels below it. */
    private JsonObject node(JsonObject org) {
        String id = Json.str(org, "orgId");
        JsonArray children = new JsonArray();
        for (JsonObject o : store.where("orgs", o -> id.equals(Json.str(o, "parentId")))) children.add(node(o));
        return Json.of("id", id, "name", Json.str(org, "orgName"), "parentId", Json.str(org, "parentId"), "children", children);
    }

    /** RepairType tree {dataKey, dataName, children} of a dictionary. */
    private JsonArray types(String type) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.where("dicts", d -> type.equals(Json.str(d, "type")))) {
            JsonArray children = types(type + "." + Json.str(d, "key"));
            out.add(Json.of("dataKey", Json.str(d, "key"), "dataName", Json.str(d, "name"), "children", children.isEmpty() ? null : children));
        }
        return out;
    }

    /** ComplainSubmitDetail: type "0" (service) with its category, "1" (staff) with the employee. */
    private Object complain(Request req) {
        JsonObject b = req.body();
        String type = req.required("投诉类型", "F_ts_type");
        if ("0".equals(type)) req.required("投诉类别", "F_ts_cate_id");
        if ("1".equals(type)) req.required("投诉员工", "complain_employee_id");
        return create(req, "customer_complain_flow", "/complaintOrderDeal", req.required("投诉内容", "F_ts_content"),
                req.required("物业项目", "project_id"), req.required("房产", "house_id"),
                Json.of("name", req.required("投诉人", "F_ts_user"), "phone", req.required("联系方式", "F_ts_mobile"),
                        "building", Json.str(b, "building_name"), "house", Json.str(b, "house_code")),
                Json.str(b, "F_ts_cate_id"), Json.without(b, "F_ts_content", "F_ts_user", "F_ts_mobile", "project_id", "house_id"));
    }

    /** ComplainSubmit {values: RepairOrder}: project (orgValue), building (projectValue), house (repairAddress). */
    private Object repair(Request req) {
        JsonObject v = Json.obj(req.body(), "values");
        if (v == null) throw new ApiException("报修内容不能为空");
        String content = Json.str(v, "repairItem"), org = Json.str(v, "orgValue"), house = Json.str(v, "repairAddressValue");
        String name = Json.str(v, "linkName"), phone = Json.str(v, "linkTel");
        if (content == null || org == null || house == null || name == null || phone == null) throw new ApiException("报修信息不完整");
        return create(req, "customer_repair_flow", "/repairOrderDeal", content, org, house,
                Json.of("name", name, "phone", phone, "building", Json.str(v, "projectName"), "house", Json.str(v, "repairAddressName")),
                Json.str(v, "placeValue"), Json.without(v, "repairItem", "linkName", "linkTel", "orgValue", "repairAddressValue"));
    }

    private String create(Request req, String flow, String route, String summary, String projectId, String houseId,
                          JsonObject owner, String line, JsonObject form) {
        if (store.find("houses", "houseId", houseId) == null) throw new ApiException("房产不存在");
        String code = store.nextId("WO");
        String me = req.userId();
        JsonObject o = Json.of("id", code, "code", code, "procDefKey", flow, "summary", summary, "projectId", projectId,
                "houseId", houseId, "spaceName", Json.str(owner, "house"), "status", "in_progress", "state", "for_confirm",
                "handlerId", me, "creatorId", me, "createTime", WOHandleApi.now(), "pendingType", "customer_service_task",
                "route", route, "line", line, "owner", owner, "form", form);
        WOHandleApi.history(o, me, "登记", null);
        store.insert("workOrders", o, null);
        return code;
    }
}
