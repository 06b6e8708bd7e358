package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: payment-collection orders (催缴工单, ccpayment callingPaymentOrder) of the
 * caller. They are "workOrders" with orderType eminder_work_order, handlerId (who collects), houseId,
 * billCode, currentFees and oldFees (arrears of this year and of earlier years), and a status of the
 * payment centre: executing | part_closed | completed | closed. House, building and owner come from
 * the grid collections (houses, buildings, houseMembers, owners). Sharing a reminder regenerates its
 * payment order: a new unpaid "payOrders" record (PayApi) over the reminder's arrears.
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
        r.post("payment/api/app/v1/regenerateOrder", this::regenerate);
    }

    /**
     * ReGenerateOrder {divideId, billCode, payeePhone, ownerPhone, ownerName, amount, payerName}: a new unpaid
     * payment order for the caller's reminder of billCode over its whole arrears -> the order number to share.
     */
    private Object regenerate(Request req) {
        String billCode = req.required("账单", "billCode");
        JsonObject o = store.first("workOrders", w -> "eminder_work_order".equals(Json.str(w, "orderType"))
                && billCode.equals(Json.str(w, "billCode")) && req.userId().equals(Json.str(w, "handlerId")));
        if (o == null) throw new ApiException("催缴工单不存在");
        JsonObject v = view(o);
        if (!Json.str(v, "divideId").equals(req.param("divideId")) || new BigDecimal(Json.str(v, "arrearsAllCost"))
                .compareTo(new BigDecimal(req.required("金额", "amount"))) != 0) throw new ApiException("催缴信息不符");
        String orderNo = store.nextId("PO");
        store.insert("payOrders", Json.of("orderNo", orderNo, "houseId", Json.str(o, "houseId"), "amount", Json.str(v, "arrearsAllCost"),
                "payer", req.param("payerName"), "payerPhone", req.param("ownerPhone"), "ownerName", req.param("ownerName"),
                "payeePhone", req.param("payeePhone"), "billCode", billCode, "items", new JsonArray(), "state", "unpaid",
                "createdBy", req.userId(), "createTime", System.currentTimeMillis()), null);
        return orderNo;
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
