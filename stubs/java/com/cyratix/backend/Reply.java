package com.cyratix.backend;

/**
 * Backend stand-in: a handler result that carries its own message (plain results get "操作成功").
 */
public final class Reply {

    final int code;
    final String message;
    final Object data;

    private Reply(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data, String message) {
        return new Reply(200, message, data);
    }
}
