package com.cyratix.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Backend stand-in: file uploads (multipart field "file" of the workOrder/ and portal/ uploadFile
 * calls), kept in memory by id and served back at media/files/{id}.{ext}. The answer's data is the
 * file's JSON text {id, name, path, url, size}; the app stores "media/" + path and shows
 * host + that. Collection: files (the metadata; the bytes stay in memory).
 */
public final class FileApi {

    private static final String PREFIX = "media/files/";

    private final Store store;
    private final Map<String, byte[]> bytes = new ConcurrentHashMap<>();

    FileApi(BackendServer server) {
        this.store = server.store();
    }

    void register(Router r) {
        r.post("workOrder/api/app/v1/uploadFile", this::upload);
        r.post("portal/api/app/v1/uploadFile", this::upload);
    }

    /** Multipart part "file" -> its JSON text. */
    private Object upload(Request req) {
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new ApiException("请选择文件");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps bytes to chars one to one, so indexes carry over to the bytes.
        String body = new String(req.rawBody(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String name = between(part.substring(0, head), "filename=\"", "\"");
            // The part's header is UTF-8 (a Chinese file name).
            if (name != null) name = new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = part.substring(head + 4, part.lastIndexOf("\r\n"));
            JsonObject file = save(name == null ? "file" : name, data.getBytes(StandardCharsets.ISO_8859_1), req.userId());
            file.addProperty("url", "http://" + req.header("Host") + "/media/" + Json.str(file, "path"));
            return Json.GSON.toJson(file);
        }
        throw new ApiException("请选择文件");
    }

    /** Stores the bytes under a new id and returns the file's row. */
    public JsonObject save(String name, byte[] data, String userId) {
        int dot = name.lastIndexOf('.');
        String id = store.nextId("f");
        String stored = id + (dot < 0 ? "" : name.substring(dot).toLowerCase());
        bytes.put(stored, data);
        return store.insert("files", Json.of("id", id, "name", name, "path", "files/" + stored,
                "size", data.length, "userId", userId), null).deepCopy();
    }

    /** Serves GET media/files/{name} with the stored bytes; false for any other path. */
    boolean serve(HttpExchange ex, String path) throws IOException {
        byte[] data = path.startsWith(PREFIX) ? bytes.get(path.substring(PREFIX.length())) : null;
        if (data == null) return false;
        String p = path.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
        BackendServer.log("GET /" + path + " -> 200 " + data.length + " bytes");
        return true;
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) return null;
        int j = s.indexOf(to, i + from.length());
        return j < 0 ? null : s.substring(i + from.length(), j);
    }
}
