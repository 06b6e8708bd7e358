// Stand-in for com.property.unilibrary.bean.Tip (uni mini-program bridge): the reply the app sends
// back to a mini-program, serialised with fastjson through its getters.
package com.property.unilibrary.bean;

public class Tip {
    private final boolean success;
    private final String code;
    private final String message;

    public Tip(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
