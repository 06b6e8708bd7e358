package com.cyratix.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in: login tokens. One live token per user; a new login makes the old one stale.
 */
public final class Sessions {

    private final Map<String, String> userByToken = new HashMap<>();
    private final Map<String, String> tokenByUser = new HashMap<>();

    public synchronized String issue(String userId) {
        String old = tokenByUser.remove(userId);
        if (old != null) userByToken.remove(old);
        String token = UUID.randomUUID().toString().replace("-", "");
        userByToken.put(token, userId);
        tokenByUser.put(userId, token);
        return token;
    }

    /** The user a token belongs to, or null when it is unknown or stale. */
    public synchronized String userOf(String token) {
        return token == null ? null : userByToken.get(token);
    }

    public synchronized void revoke(String userId) {
        String old = tokenByUser.remove(userId);
        if (old != null) userByToken.remove(old);
    }

    /** Token from an Authorization header value ("Bearer xxx" or a bare token). */
    public static String tokenOf(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.regionMatches(true, 0, "Bearer", 0, 6)) h = h.substring(6).trim();
        return h.isEmpty() ? null : h;
    }
}
