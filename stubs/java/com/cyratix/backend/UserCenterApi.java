package com.cyratix.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Backend stand-in: login (password or SMS code), user info, identities and menus
 * (the uc/, user-center/ and appcenter/appMenu calls of ApiService).
 */
final class UserCenterApi {

    /** How long an SMS code stays valid. */
    private static final long SMS_VALID_MS = 5 * 60 * 1000L;

    private final Store store;
    private final Sessions sessions;
    private final Users users;
    private final SecureRandom random = new SecureRandom();

    UserCenterApi(BackendServer server) {
        this.store = server.store();
        this.sessions = server.sessions();
        this.users = new Users(store);
    }

    void register(Router r) {
        r.open("POST", "uc/appAuth", this::login);
        r.open("POST", "uc/sendSms", this::sendSms);
        r.open("POST", "uc/verificationCode", this::smsLogin);
        r.open("POST", "uc/resetPassword", this::resetPassword);
        r.post("user-center/api/usercenter/v1/ucUser/update/employee/Info", this::modify);
        r.get("user-center/api/usercenter/v1/ucUser/getUserInfoByUserId", this::userInfo);
        r.get("user-center/api/usercenter/v1/ucUser/getUserInfo", this::userInfo);
        r.post("user-center/api/usercenter/v1/ucUser/switchUserIdentity", this::switchIdentity);
        r.post("user-center/api/usercenter/v1/ucUser/get/employeeInfo", this::employeeInfo);
        r.post("appcenter/api/appMenu/v1/getLyAppAuth", this::appAuth);
        r.post("uc/api/org/v1/setCurrentOrg", this::setCurrentOrg);
    }

    //================================================================================
    // Login
    //================================================================================

    /** {"username", "password"} -> LoginInfo. */
    private Object login(Request req) {
        String account = req.required("账号", "username");
        String password = req.param("password");
        JsonObject user = users.byLogin(account);
        if (user == null || password == null || !password.equals(Json.str(user, "password"))) {
            throw new ApiException("账号或密码错误");
        }
        return Reply.ok(loginInfo(user), "登录成功");
    }

    /** {"phoneNumber"} or {"cellphone"}: stores a 6-digit code for the phone and logs it. */
    private Object sendSms(Request req) {
        String phone = req.required("手机号", "phoneNumber", "cellphone");
        if (!phone.matches("\\d{11}")) throw new ApiException("手机号格式错误");
        if (users.byMobile(phone) == null) throw new ApiException("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.change(() -> {
            store.remove("smsCodes", s -> phone.equals(Json.str(s, "phone")));
            store.insert("smsCodes", Json.of("phone", phone, "code", code, "sentAt", System.currentTimeMillis()), null);
        });
        BackendServer.log("SMS code for " + phone + ": " + code);
        return Reply.ok(null, "发送成功");
    }

    /** ReqSmsAction {mobile, code, type} (the code sendSms stored) -> LoginInfo; the code is used up. */
    private Object smsLogin(Request req) {
        String phone = req.required("手机号", "mobile");
        JsonObject user = useSmsCode(phone, req.required("验证码", "code"));
        return Reply.ok(loginInfo(user), "登录成功");
    }

    /** {phoneNumber, code, password}: with the code sendSms stored, the user's password becomes the new one. */
    private Object resetPassword(Request req) {
        String phone = req.required("手机号", "phoneNumber");
        String code = req.required("验证码", "code");
        String password = req.required("新密码", "password");
        if (password.length() < 6) throw new ApiException("新密码至少6位");
        JsonObject user = useSmsCode(phone, code);
        store.change(() -> user.addProperty("password", password));
        return Reply.ok(null, "密码设置成功");
    }

    /** The user of phone when code is the live one sendSms stored for it; the code is used up. */
    private JsonObject useSmsCode(String phone, String code) {
        JsonObject sent = store.find("smsCodes", "phone", phone);
        Long sentAt = sent == null ? null : sent.get("sentAt").getAsLong();
        if (sent == null || !code.equals(Json.str(sent, "code")) || System.currentTimeMillis() - sentAt > SMS_VALID_MS) {
            throw new ApiException("验证码错误或已过期");
        }
        store.remove("smsCodes", s -> s == sent);
        JsonObject user = users.byMobile(phone);
        if (user == null) throw new ApiException("该手机号未注册");
        return user;
    }

    /** LoginInfo {userId, token} with a new token (the user's earlier token goes stale). */
    private JsonObject loginInfo(JsonObject user) {
        String userId = Json.str(user, "userId");
        return Json.of("userId", userId, "token", sessions.issue(userId));
    }

    //================================================================================
    // User
    //================================================================================

    /** ?userId= -> UserInfo (getUserInfoByUserId, and getUserInfo after a switch). */
    private Object userInfo(Request req) {
        String userId = req.param("userId");
        if (userId == null || userId.isBlank()) userId = req.userId();
        JsonObject user = users.user(userId);
        if (user == null) throw new ApiException("用户不存在");
        return users.userInfoView(user);
    }

    /** ReqUserBase {userId, orgId?, postCode?} -> UserBaseInfo for that identity (or the current one). */
    private Object employeeInfo(Request req) {
        String userId = req.param("userId");
        if (userId == null || userId.isBlank()) userId = req.userId();
        JsonObject user = users.user(userId);
        if (user == null) throw new ApiException("用户不存在");
        String orgId = req.param("orgId");
        String postCode = req.param("postCode", "posCode");
        JsonObject identity = (orgId == null || orgId.isBlank()) && (postCode == null || postCode.isBlank())
                ? users.currentIdentity(user)
                : users.identityAt(userId, orgId, postCode);
        if (identity == null) throw new ApiException("未找到该岗位信息");
        return users.baseInfoView(user, identity);
    }

    /** ReqUserModify {photo}: the caller's new photo (a media path). */
    private Object modify(Request req) {
        JsonObject user = req.user();
        String photo = req.required("头像", "photo");
        store.change(() -> user.addProperty("photo", photo));
        return Reply.ok(null, "修改成功");
    }

    /** {userId, orgId, postCode}: the caller works as that identity from now on. */
    private Object switchIdentity(Request req) {
        JsonObject user = req.user();
        String userId = req.param("userId");
        if (userId != null && !userId.isBlank() && !userId.equals(req.userId())) {
            throw new ApiException("无权切换其他用户的身份");
        }
        JsonObject identity = users.identityAt(req.userId(), req.required("组织", "orgId"), req.param("postCode", "posCode"));
        if (identity == null) throw new ApiException("未找到该身份");
        store.change(() -> user.addProperty("currentIdentityCode", Json.str(identity, "identityCode")));
        return Reply.ok(null, "切换成功");
    }

    /** {orgId}: the caller works in that org (its first identity there) from now on. */
    private Object setCurrentOrg(Request req) {
        JsonObject user = req.user();
        JsonObject identity = users.identityAt(req.userId(), req.required("组织", "orgId"), null);
        if (identity == null) throw new ApiException("您不属于该组织");
        store.change(() -> user.addProperty("currentIdentityCode", Json.str(identity, "identityCode")));
        return Reply.ok(null, "切换成功");
    }

    //================================================================================
    // Menus
    //================================================================================

    /** ReqAuthInfoBody {appCode} -> UserAuthInfo {appAuthMenuDetailVO, userId} (+ orgId, divideId, updateFlag as in AuthMenuInfo): the menus of the caller's current role. */
    private Object appAuth(Request req) {
        JsonObject user = req.user();
        String appCode = req.param("appCode");
        if (appCode == null || appCode.isBlank()) appCode = "zhly";
        JsonObject identity = users.currentIdentity(user);
        JsonObject org = identity == null ? null : users.org(Json.str(identity, "orgId"));
        return Json.of(
                "userId", req.userId(),
                "orgId", identity == null ? null : Json.str(identity, "orgId"),
                "divideId", org == null ? null : Json.str(org, "parentId"),
                "updateFlag", "0",
                "appAuthMenuDetailVO", users.menuTree(users.grantedCodes(identity), appCode));
    }
}
