package com.cyratix.backend;

/**
 * Backend stand-in: a failed call. The server turns it into {"code": code, "message": message, "data": null}.
 */
public class ApiException extends RuntimeException {

    /** Business failure code (any code other than 200 and 401 is shown to the user as is). */
    public static final int FAIL = 400;

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(FAIL, message);
    }

    public int code() {
        return code;
    }
}
