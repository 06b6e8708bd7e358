package com.cyratix.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Backend stand-in: the shared knowledge files (building/api/fileManage). Collection: knowledgeFiles
 * {id, projectId, name, remark, fileName, content, creationDate}; at start each seeded file's
 * content is kept by FileApi and the row's attachment becomes that file's JSON text, as uploads are.
 */
final class FileManageApi {

    private final Store store;

    FileManageApi(BackendServer server) {
        this.store = server.store();
        for (JsonObject row : store.list("knowledgeFiles")) {
            String content = Json.str(row, "content");
            if (content == null || row.has("attachment")) continue;
            JsonObject file = server.files().save(Json.str(row, "fileName"), content.getBytes(StandardCharsets.UTF_8), Json.str(row, "createdBy"));
            file.addProperty("filePath", "media/" + Json.str(file, "path"));
            row.addProperty("attachment", Json.GSON.toJson(file));
        }
    }

    void register(Router r) {
        r.post("building/api/fileManage/v1/fileManage/list", this::list);
    }

    /** {projectId, page, pageSize} -> a page of the files, newest first. */
    private Object list(Request req) {
        List<JsonObject> rows = Query.filter(store.list("knowledgeFiles"), req.body(), "projectId");
        return Query.page(Query.sort(rows, "creationDate", true), req.body(), r -> Json.without(r, "content"));
    }
}
