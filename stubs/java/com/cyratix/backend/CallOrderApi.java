package com.cyratix.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: payment-collection orders (催缴工单, ccpayment callingPaymentOrder) of the
 * caller. They are "workOrders" with orderType eminder_work_order, handlerId (who collects), houseId,
 * billCode, currentFees and oldFees (arrears of this year and of earlier years), and a status of the
 * payment centre: executing | part_closed | completed | closed. House, building and owner come from
 * the grid collections (houses, buildings, houseMembers, owners).
 */
final class CallOrderApi {

    /** Mini-program page where the owner pays the order (shared from the app, opened with its details). */
    private static final String PAY_PAGE = "pages%2Fpayment%2FcallOrderPay";

    private final Store store;

    CallOrderApi(BackendServer server) {
        this.store = server.store();
    }

    void register(Router r) {
        r.post("ccpayment/api/ccpayment/v1/callingPaymentOrder/getCcpaymentAppList", this::list);
    }

    /** ReqCallWo {pageNum, pageSize, keyword}: the caller's orders, newest first. */
    private Object list(Request req) {
        String me = req.userId();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : Query.sort(store.where("workOrders", o -> "eminder_work_order".equals(Json.str(o, "orderType"))
                && me.equals(Json.str(o, "handlerId"))), "createTime", true)) {
            views.add(view(o));
        }
        views = Query.search(views, Json.str(req.body(), "keyword"), "houseCode", "buildingName", "ownerName", "billCode");
        return Query.page(views, req.body());
    }

    private JsonObject view(JsonObject o) {
        JsonObject house = store.find("houses", "houseId", Json.str(o, "houseId"));
        JsonObject building = store.find("buildings", "buildingId", Json.str(house, "buildingId"));
        JsonObject owner = null;
        for (JsonObject m : store.where("houseMembers", m -> Json.str(m, "houseId").equals(Json.str(o, "houseId")))) {
            JsonObject p = store.find("owners", "id", Json.str(m, "ownerId"));
            if (owner == null || "owner".equals(Json.str(p, "kind"))) owner = p;
        }
        BigDecimal current = new BigDecimal(Json.str(o, "currentFees"));
        BigDecimal old = new BigDecimal(Json.str(o, "oldFees"));
        return Json.of("id", Json.str(o, "id"), "state", Json.str(o, "status"), "createTime", Json.str(o, "createTime"),
                "divideId", Json.str(building, "communityId"), "billCode", Json.str(o, "billCode"),
                "buildingName", Json.str(building, "buildingName"), "houseCode", Json.str(house, "houseCode"),
                "ownerName", Json.str(owner, "name"), "ownerPhone", Json.str(owner, "cellphone"),
                "arrearsAllCost", current.add(old).toPlainString(), "allCurrentFees", current.toPlainString(),
                "allOldFees", old.toPlainString(), "url", PAY_PAGE);
    }
}
