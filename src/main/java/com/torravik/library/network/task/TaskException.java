package com.torravik.library.network.task;

/**
 * Failure of a WorkTask; the message is meant for the user.
 */
public class TaskException extends Exception {

    private final String code;

    public TaskException(String message) {
        this(null, message);
    }

    public TaskException(String code, String message) {
        super(message);
        this.code = code;
    }

    public TaskException(String message, Throwable cause) {
        super(message, cause);
        this.code = null;
    }

    public String getCode() {
        return code;
    }
}
