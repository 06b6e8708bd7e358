package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in: the pay host (payment/api/app/v1/*), a billing service over stored bills.
 * Collections: chargeItems {itemId, name, communityId, kind cycle|meter|temp, monthFee},
 * bills {id, houseId, itemId, costYear, costMonth, amount}, payOrders {orderNo, houseId, amount,
 * payer, payerPhone, ownerName, billType, items [{feeMoney, businessType 1 arrears|2 prepay|3 temp,
 * feeId, itemId}], state}, payNotices (reminder SMS, logged). A bill is paid once a paid order holds
 * it; a house's prepaid balance is its paid prepay items. Orders are created "unpaid" and this
 * stand-in never pays them: only the payer's side (a test) sets state "paid".
 */
final class PayApi {

    private static final String P = "payment/api/app/v1/";

    private final Store store;

    PayApi(BackendServer server) {
        this.store = server.store();
    }

    void register(Router r) {
        r.post(P + "arrearsBuildingList", this::buildings);
        r.post(P + "arrearsHouseList2", this::houses);
        r.post(P + "houseFee", this::houseFee);
        r.post(P + "smsNotify", this::smsNotify);
        r.post(P + "payProject", this::bills);
        r.post(P + "payPreProject", this::prepayProjects);
        r.post(P + "payTempProject", this::tempProjects);
        r.post(P + "receiveCode", this::receiveCode);
        // What the payment code opens: the order and whether it is paid.
        r.open("GET", "payment/cashier/{orderNo}", req -> Json.without(order(req.pathVar("orderNo")), "items"));
    }

    //================================================================================
    // Arrears
    //================================================================================

    /** ReqArrearsBuilding {communityId, gridId, status}: the buildings (of the grid, else the community); status 1 keeps those owing. */
    private Object buildings(Request req) {
        String gridId = req.param("gridId");
        String community = req.param("communityId");
        boolean owing = "1".equals(req.param("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : Query.sort(store.where("buildings", b -> blank(gridId)
                ? String.valueOf(community).equals(Json.str(b, "communityId")) : gridId.equals(Json.str(b, "gridId"))), "buildingName", false)) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject h : housesOf(Json.str(b, "buildingId"))) sum = sum.add(arrears(store, Json.str(h, "houseId")));
            if (!owing || sum.signum() > 0) rows.add(Json.of("buildingID", Json.str(b, "buildingId"), "buildingName", Json.str(b, "buildingName"), "buildingArrears", sum));
        }
        return Query.page(rows, 1, -1, x -> x);
    }

    /** ReqArrearsHouse2 {buildingID, status, pageNum, pageSize}: its houses by code; status 1 keeps those owing. */
    private Object houses(Request req) {
        boolean owing = "1".equals(req.param("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : Query.sort(housesOf(req.required("楼栋", "buildingID")), "houseCode", false)) {
            BigDecimal a = arrears(store, Json.str(h, "houseId"));
            if (!owing || a.signum() > 0) rows.add(Json.of("houseID", Json.str(h, "houseId"), "houseName", Json.str(h, "houseCode"), "floor", Json.integer(h, "floor"), "houseArrears", a));
        }
        return Query.page(rows, req.body());
    }

    /** ReqHouseFee {houseId} -> HouseFeeInfo {arrearsMoney, remainValue}. */
    private Object houseFee(Request req) {
        String houseId = houseId(req);
        return Json.of("arrearsMoney", arrears(store, houseId), "remainValue", balance(houseId, null));
    }

    /** ReqSmsNotify {houseIds}: reminds the residents (with a phone) of each owing house of its arrears. */
    private Object smsNotify(Request req) {
        int sent = 0;
        for (JsonElement id : Json.arr(req.body(), "houseIds")) {
            JsonObject h = store.find("houses", "houseId", id.getAsString());
            BigDecimal a = h == null ? BigDecimal.ZERO : arrears(store, id.getAsString());
            if (a.signum() <= 0) continue;
            for (JsonObject m : store.where("houseMembers", m -> id.getAsString().equals(Json.str(m, "houseId")))) {
                String phone = Json.str(store.find("owners", "id", Json.str(m, "ownerId")), "cellphone");
                if (blank(phone)) continue;
                String text = "您的房屋" + Json.str(h, "houseCode") + "尚有待缴费用" + a.toPlainString() + "元，请及时缴纳。";
                store.insert("payNotices", Json.of("houseId", id.getAsString(), "phone", phone, "content", text, "sentAt", System.currentTimeMillis()), null);
                BackendServer.log("pay reminder SMS to " + phone + ": " + text);
                sent++;
            }
        }
        if (sent == 0) throw new ApiException("所选房屋无欠费或无联系电话");
        return Reply.ok(null, "发送成功");
    }

    //================================================================================
    // Fee items
    //================================================================================

    /** ReqPayProject {houseId} -> PayProjectInfo of each of its bills by month; paid ones are marked HaveCollection. */
    private Object bills(Request req) {
        String houseId = houseId(req);
        Set<String> paid = paidBills(store, houseId);
        List<JsonObject> bills = store.where("bills", b -> houseId.equals(Json.str(b, "houseId")));
        bills.sort(Comparator.comparing((JsonObject b) -> Json.integer(b, "costYear")).thenComparing(b -> Json.integer(b, "costMonth")));
        JsonArray out = new JsonArray();
        for (JsonObject b : bills) {
            out.add(Json.of("id", Json.str(b, "id"), "itemId", Json.str(b, "itemId"), "itemName", Json.str(item(Json.str(b, "itemId")), "name"),
                    "amountCost", amount(b, "amount"), "costYear", Json.str(b, "costYear"), "costMonth", Json.str(b, "costMonth"),
                    "CollectionState", paid.contains(Json.str(b, "id")) ? "HaveCollection" : "NotCollection", "tickAll", false));
        }
        return out;
    }

    /** ReqPrepay {houseId} -> PrePayInfo of each periodic item of its community: balance, monthly fee, last bill. */
    private Object prepayProjects(Request req) {
        String houseId = houseId(req);
        JsonArray out = new JsonArray();
        for (JsonObject i : items(communityOf(houseId), false)) {
            String itemId = Json.str(i, "itemId");
            JsonObject last = null;
            for (JsonObject b : store.where("bills", b -> houseId.equals(Json.str(b, "houseId")) && itemId.equals(Json.str(b, "itemId")))) {
                if (last == null || period(b) > period(last)) last = b;
            }
            out.add(Json.of("projectId", itemId, "projectName", Json.str(i, "name"), "remainValue", balance(houseId, itemId),
                    "monthFee", i.get("monthFee"), "lastMonthFee", last == null ? null : amount(last, "amount")));
        }
        return out;
    }

    /** ReqTempProject {communityId} -> PayTempProjectInfo of its temporary charges. */
    private Object tempProjects(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject i : items(req.required("小区", "communityId"), true)) {
            out.add(Json.of("projectId", Json.str(i, "itemId"), "projectName", Json.str(i, "name")));
        }
        return out;
    }

    //================================================================================
    // Orders
    //================================================================================

    /**
     * ReqReceiveCode {houseId, moneySum, payer, payerPhone, ownerName, billType, detailList}: checks
     * every item (arrears: an unpaid bill of the house at its amount; prepay/temp: an item of the
     * house's community; amounts above 0, summing to moneySum) and records the order unpaid.
     * -> ReceiveCodeInfo {orderNo, codeUrl, amount}.
     */
    private Object receiveCode(Request req) {
        JsonObject body = req.body();
        String houseId = houseId(req);
        String payer = req.required("缴费人", "payer");
        String phone = req.required("缴费人电话", "payerPhone");
        BigDecimal total = amount(body, "moneySum");
        JsonArray details = Json.arr(body, "detailList");
        if (total.signum() <= 0 || details.isEmpty()) throw new ApiException("缴费金额须大于0");
        Set<String> paid = paidBills(store, houseId);
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            BigDecimal money = amount(d, "feeMoney");
            if (money.signum() <= 0) throw new ApiException("缴费金额须大于0");
            Integer type = Json.integer(d, "businessType");
            if (Integer.valueOf(1).equals(type)) {
                JsonObject bill = store.find("bills", "id", Json.str(d, "feeId"));
                if (bill == null || !houseId.equals(Json.str(bill, "houseId")) || paid.contains(Json.str(bill, "id"))) throw new ApiException("账单不存在或已缴");
                if (money.compareTo(amount(bill, "amount")) != 0) throw new ApiException("账单金额不符");
            } else {
                JsonObject item = item(Json.str(d, "itemId"));
                if (item == null || !String.valueOf(communityOf(houseId)).equals(Json.str(item, "communityId"))
                        || "temp".equals(Json.str(item, "kind")) != Integer.valueOf(3).equals(type)) throw new ApiException("收费项目不存在");
            }
            sum = sum.add(money);
            items.add(Json.of("feeMoney", money.toPlainString(), "businessType", type, "feeId", Json.str(d, "feeId"), "itemId", Json.str(d, "itemId")));
        }
        if (sum.compareTo(total) != 0) throw new ApiException("合计金额与明细不符");
        String orderNo = store.nextId("PO");
        store.insert("payOrders", Json.of("orderNo", orderNo, "houseId", houseId, "amount", total.toPlainString(), "payer", payer,
                "payerPhone", phone, "ownerName", Json.str(body, "ownerName"), "billType", Json.integer(body, "billType"),
                "items", items, "state", "unpaid", "createdBy", req.userId(), "createTime", System.currentTimeMillis()), null);
        String codeUrl = "http://" + req.header("Host") + "/payment/cashier/" + orderNo;
        return Json.of("orderNo", orderNo, "codeUrl", codeUrl, "amount", total.toPlainString());
    }

    //================================================================================
    // Helpers
    //================================================================================

    /** A house's arrears: its bills that no paid order holds. The one source of every arrears figure. */
    static BigDecimal arrears(Store store, String houseId) {
        Set<String> paid = paidBills(store, houseId);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject b : store.where("bills", b -> String.valueOf(houseId).equals(Json.str(b, "houseId")))) {
            if (!paid.contains(Json.str(b, "id"))) sum = sum.add(amount(b, "amount"));
        }
        return sum;
    }

    static Set<String> paidBills(Store store, String houseId) {
        Set<String> ids = new HashSet<>();
        for (JsonObject item : paidItems(store, houseId)) {
            if (Integer.valueOf(1).equals(Json.integer(item, "businessType"))) ids.add(Json.str(item, "feeId"));
        }
        return ids;
    }

    private static List<JsonObject> paidItems(Store store, String houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where("payOrders", o -> String.valueOf(houseId).equals(Json.str(o, "houseId")) && "paid".equals(Json.str(o, "state")))) {
            for (JsonElement e : Json.arr(o, "items")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The paid prepay amounts of a house (of one item, or all). */
    private BigDecimal balance(String houseId, String itemId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject i : paidItems(store, houseId)) {
            if (Integer.valueOf(2).equals(Json.integer(i, "businessType")) && (itemId == null || itemId.equals(Json.str(i, "itemId")))) {
                sum = sum.add(amount(i, "feeMoney"));
            }
        }
        return sum;
    }

    private List<JsonObject> items(String communityId, boolean temp) {
        return store.where("chargeItems", i -> String.valueOf(communityId).equals(Json.str(i, "communityId")) && "temp".equals(Json.str(i, "kind")) == temp);
    }

    private JsonObject item(String itemId) {
        return store.find("chargeItems", "itemId", itemId);
    }

    private JsonObject order(String orderNo) {
        JsonObject o = store.find("payOrders", "orderNo", orderNo);
        if (o == null) throw new ApiException("订单不存在");
        return o;
    }

    private String houseId(Request req) {
        String id = req.required("房屋", "houseId");
        if (store.find("houses", "houseId", id) == null) throw new ApiException("房屋不存在");
        return id;
    }

    private List<JsonObject> housesOf(String buildingId) {
        return store.where("houses", h -> buildingId.equals(Json.str(h, "buildingId")));
    }

    private String communityOf(String houseId) {
        JsonObject h = store.find("houses", "houseId", houseId);
        return Json.str(store.find("buildings", "buildingId", Json.str(h, "buildingId")), "communityId");
    }

    private static int period(JsonObject bill) {
        return Json.integer(bill, "costYear") * 100 + Json.integer(bill, "costMonth");
    }

    /** A money field as a number (0 when absent or not a number). */
    private static BigDecimal amount(JsonObject o, String key) {
        try {
            String s = Json.str(o, key);
            return s == null || s.isBlank() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
