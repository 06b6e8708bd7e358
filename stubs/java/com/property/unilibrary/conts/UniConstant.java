// Stand-in for com.property.unilibrary.conts.UniConstant (uni mini-program bridge): the
// mini-program ids and page paths the app opens, and the request code it uses.
package com.property.unilibrary.conts;

public final class UniConstant {
    public static final int REQUEST_CODE = 0x1101;

    private static final String CALL_MODULE_APP_ID = "__UNI__CALLMODULE";
    private static final String ADDED_APP_ID = "__UNI__ADDED";

    private UniConstant() {
    }

    public static String getCallmoduleAppId() {
        return CALL_MODULE_APP_ID;
    }

    public static String getAddedDetailsAppId() {
        return ADDED_APP_ID;
    }

    public static String getOneClickPaymentPath() {
        return "pages/call/oneClickPayment";
    }

    public static String getCallListPath(Object houseId) {
        return "pages/call/list?houseId=" + houseId;
    }

    public static String getCallDetailsPath() {
        return "pages/call/detail";
    }

    public static String getZgdDetailsPath() {
        return "pages/rectify/detail";
    }

    public static String getJcgdDetailsPath() {
        return "pages/inspect/detail";
    }

    public static String getAddedDetailsPath() {
        return "pages/added/detail";
    }
}
