package com.cyratix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in: owners (customers) of houses: record, add, edit, the SMS check of their phone,
 * ID-document reading, and the dictionaries of the owner form (mdm-center/api/mdm/v1/owner/*,
 * workOrder/api/app/v1/queryDictList). Collections: owners, houseMembers, dicts, ownerSmsCodes,
 * ocrRecords.
 */
final class OwnerApi {

    private static final long SMS_VALID_MS = 5 * 60 * 1000L;
    /** The owner fields a form sends (ReqCustomerEdit). */
    private static final String[] FIELDS = {"name", "gender", "cellphone", "birthdate", "kind", "maritalState", "education",
            "isRecceptBill", "telephone", "cellphone2", "cellphone3", "wechat", "qq", "email", "country", "homeTown",
            "nationality", "householdLocation", "credentialsType", "credentialsNo", "commAddress"};
    /** The fields a document photo can give (CustomerOcr). */
    private static final Pattern OCR_LINE = Pattern.compile(
            "(?m)^(name|gender|credentialsNo|nationality|birthdate|householdLocation|homeTown|country)=(.+?)\\r?$");

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    OwnerApi(BackendServer server) {
        this.store = server.store();
    }

    void register(Router r) {
        r.get("mdm-center/api/mdm/v1/owner/get/{id}", req -> owner(req.pathVar("id")).deepCopy());
        r.post("mdm-center/api/mdm/v1/owner/sendVerifyCodeSMS", this::sendSms);
        r.post("mdm-center/api/mdm/v1/owner/addOwnerClientForHouseId", req -> save(req, true));
        r.post("mdm-center/api/mdm/v1/owner/update", req -> save(req, false));
        r.post("mdm-center/api/mdm/v1/owner/ocr", this::ocr);
        r.get("workOrder/api/app/v1/queryDictList", this::dicts);
    }

    /** {cellphone}: stores a 6-digit code for the phone and logs it. */
    private Object sendSms(Request req) {
        String phone = phone(req.required("手机号", "cellphone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.change(() -> {
            store.remove("ownerSmsCodes", s -> phone.equals(Json.str(s, "phone")));
            store.insert("ownerSmsCodes", Json.of("phone", phone, "code", code, "sentAt", System.currentTimeMillis()), null);
        });
        BackendServer.log("owner SMS code for " + phone + ": " + code);
        return Reply.ok(null, "发送成功");
    }

    /**
     * ReqCustomerEdit: adds an owner to houseId, or edits owner id. A captcha must be the code last
     * sent to the phone (then the phone counts as checked); an ocrId read from a document with the
     * same number marks the identity checked.
     */
    private Object save(Request req, boolean add) {
        JsonObject body = req.body();
        req.required("姓名", "name");
        String phone = phone(req.required("手机号", "cellphone"));
        JsonObject house = add ? store.find("houses", "houseId", req.required("房屋", "houseId")) : null;
        if (add && house == null) throw new ApiException("房屋不存在");
        JsonObject owner = add ? new JsonObject() : owner(req.required("客户", "id"));
        String captcha = Json.str(body, "captcha");
        JsonObject sent = store.find("ownerSmsCodes", "phone", phone);
        if (captcha != null && !captcha.isBlank() && (sent == null || !captcha.equals(Json.str(sent, "code"))
                || System.currentTimeMillis() - sent.get("sentAt").getAsLong() > SMS_VALID_MS)) {
            throw new ApiException("验证码错误或已过期");
        }
        JsonObject ocr = store.find("ocrRecords", "ocrId", Json.str(body, "ocrId"));
        store.change(() -> {
            for (String f : FIELDS) if (body.has(f)) owner.add(f, body.get(f).deepCopy());
            if (captcha != null && !captcha.isBlank()) {
                owner.addProperty("phoneCheckState", "1");
                store.remove("ownerSmsCodes", s -> s == sent);
            }
            if (ocr != null && Json.matches(ocr.get("credentialsNo"), body.get("credentialsNo"))) owner.addProperty("idCheckState", "1");
            if (add) {
                store.insert("owners", owner, "id");
                store.insert("houseMembers", Json.of("houseId", Json.str(house, "houseId"), "ownerId", Json.str(owner, "id")), null);
            }
        });
        return Reply.ok(null, "保存成功");
    }

    /**
     * ?type + a multipart document photo -> CustomerOcr: the "field=value" lines the upload carries;
     * an 18-digit resident ID number also gives the birth date and gender.
     */
    private Object ocr(Request req) {
        JsonObject out = Json.of("credentialsType", req.query("type"));
        Matcher m = OCR_LINE.matcher(new String(req.rawBody(), StandardCharsets.UTF_8));
        while (m.find()) out.addProperty(m.group(1), m.group(2).trim());
        String no = Json.str(out, "credentialsNo");
        if (no == null) throw new ApiException("未识别到证件信息");
        if (no.matches("\\d{17}[\\dXx]")) {
            if (!out.has("birthdate")) out.addProperty("birthdate", no.substring(6, 10) + "-" + no.substring(10, 12) + "-" + no.substring(12, 14));
            if (!out.has("gender")) out.addProperty("gender", (no.charAt(16) - '0') % 2 == 1 ? "Male" : "Female");
        }
        out.addProperty("ocrId", Json.str(store.insert("ocrRecords", Json.of("credentialsNo", no), "ocrId"), "ocrId"));
        return out;
    }

    /** ?types=a,b -> ComplaintInfo {keyName, keyList} of each dictionary asked for (the "dicts" entries {type, key, name}). */
    private Object dicts(Request req) {
        JsonArray out = new JsonArray();
        for (String type : String.valueOf(req.param("types")).split(",")) {
            JsonArray keys = new JsonArray();
            for (JsonObject d : store.where("dicts", d -> type.equals(Json.str(d, "type")))) {
                keys.add(Json.of("key", Json.str(d, "key"), "name", Json.str(d, "name")));
            }
            if (!keys.isEmpty()) out.add(Json.of("keyName", type, "keyList", keys));
        }
        return out;
    }

    /** The name of key in dictionary type (the key itself when unknown). */
    static String dictName(Store store, String type, String key) {
        JsonObject d = store.first("dicts", x -> type.equals(Json.str(x, "type")) && key != null && key.equals(Json.str(x, "key")));
        return d == null ? key : Json.str(d, "name");
    }

    private JsonObject owner(String id) {
        JsonObject o = store.find("owners", "id", id);
        if (o == null) throw new ApiException("客户不存在");
        return o;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiException("手机号格式错误");
        return phone;
    }
}
