package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the work preview (工作预览, resource/api/resource/v2/eulerWorkPreview) of a
 * project's coming work. Collection "workPlans": {id, kind (plan: 计划工单 | patrol: 巡查工单),
 * projectId, workPlanName, lineCode, workContent, planExecutionDate ("+3d 09:00": days from today)}.
 * Work lines (工作类型) are the dicts of type "work_line". A page holds months (yearMonth) with the
 * plans from today on, soonest first.
 */
final class WorkPreviewApi {

    private final Store store;

    WorkPreviewApi(BackendServer server) {
        this.store = server.store();
        store.change(() -> store.list("workPlans").forEach(p -> WorkOrderApi.resolve(p, "planExecutionDate")));
    }

    void register(Router r) {
        r.post("resource/api/resource/v2/eulerWorkPreview/queryWorkPlanPreviewForApp", q -> preview(q, "plan"));
        r.post("resource/api/resource/v2/eulerWorkPreview/queryInspectionPlanPreviewForApp", q -> preview(q, "patrol"));
        r.get("resource/api/resource/v2/eulerWorkPreview/queryLineList", q -> lines());
    }

    /** ReqWOPreview {projectId, page {pageIndex, pageSize}, lineId}. */
    private Object preview(Request req, String kind) {
        JsonObject body = req.body();
        String project = req.required("项目", "projectId");
        String line = Json.str(body, "lineId");
        String today = LocalDate.now().toString();
        List<JsonObject> plans = store.where("workPlans", p -> kind.equals(Json.str(p, "kind"))
                && project.equals(Json.str(p, "projectId")) && (line == null || line.isBlank() || line.equals(Json.str(p, "lineCode")))
                && Json.str(p, "planExecutionDate").compareTo(today) >= 0);
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject p : Query.sort(plans, "planExecutionDate", false)) {
            JsonObject line0 = store.first("dicts", d -> "work_line".equals(Json.str(d, "type")) && Json.str(d, "key").equals(Json.str(p, "lineCode")));
            months.computeIfAbsent(Json.str(p, "planExecutionDate").substring(0, 7), k -> new JsonArray())
                    .add(Json.of("workPlanName", Json.str(p, "workPlanName"), "lineName", Json.str(line0, "name"),
                            "workContent", Json.str(p, "workContent"), "planExecutionDate", Json.str(p, "planExecutionDate")));
        }
        List<JsonObject> rows = new ArrayList<>();
        months.forEach((m, list) -> rows.add(Json.of("yearMonth", m.replace("-", "年") + "月", "eulerWorkPreviewDetailVOList", list)));
        return Query.page(rows, body);
    }

    private Object lines() {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.where("dicts", d -> "work_line".equals(Json.str(d, "type")))) {
            out.add(Json.of("lineCode", Json.str(d, "key"), "lineName", Json.str(d, "name")));
        }
        return out;
    }
}
