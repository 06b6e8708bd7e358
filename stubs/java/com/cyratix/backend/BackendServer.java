package com.cyratix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's server (main, pay and sunshine hosts): a loopback HTTP server over an
 * in-memory store seeded from stubs/backend-data.json. Every answer is
 * {"code": 200|401|other, "message": "...", "data": ...}; routes other than login/SMS need the
 * live token of a user in the Authorization header.
 */
public final class BackendServer {

    public static final String DEFAULT_DATA = "stubs/backend-data.json";
    public static final int DEFAULT_PORT = 8123;

    private final int requestedPort;
    private final Store store;
    private final Sessions sessions = new Sessions();
    private final Router router = new Router();
    private final FileApi files;
    private HttpServer server;

    /** A server on port (0 = a free port) seeded from stubs/backend-data.json. */
    public BackendServer(int port) {
        this(port, DEFAULT_DATA);
    }

    /** A server on port seeded from the JSON file at dataPath. */
    public BackendServer(int port, String dataPath) {
        this.requestedPort = port;
        this.store = loadStore(dataPath);
        new UserCenterApi(this).register(router);
        new AppConfApi(this).register(router);
        (files = new FileApi(this)).register(router);
        new ScrmApi(this).register(router);
        new WorkOrderApi(this).register(router);
        new WorkbenchApi(this).register(router);
        new OrgApi(this).register(router);
        new FileManageApi(this).register(router);
        new GridApi(this).register(router);
        new OwnerApi(this).register(router);
        new DispatchApi(this).register(router);
        new SchedulingApi(this).register(router);
        new PayApi(this).register(router);
        new WOListApi(this).register(router);
        new AwardApi(this).register(router);
        new QuotaApi(this).register(router);
        new SignInApi(this).register(router);
        new WorkPreviewApi(this).register(router);
        new EvaluationApi(this).register(router);
        new CallOrderApi(this).register(router);
        new WOHandleApi(this).register(router);
        new ApprovalApi(this).register(router);
        new CustomerOrderApi(this).register(router);
    }

    public synchronized BackendServer start() {
        if (server != null) return this;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind port " + requestedPort, e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /** Base URL, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public Store store() {
        return store;
    }

    public Sessions sessions() {
        return sessions;
    }

    public Router router() {
        return router;
    }

    /** Uploaded files, for groups that keep or serve files. */
    public FileApi files() {
        return files;
    }

    //================================================================================
    // Dispatch
    //================================================================================

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = Router.normalize(pathOf(ex.getRequestURI()));
        if (method.equals("GET") && files.serve(ex, path)) return;
        int status = 200;
        JsonObject answer;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            Router.Match match = router.match(method, path);
            if (match == null) {
                status = router.hasPath(path) ? 405 : 404;
                answer = envelope(status, status == 405 ? "请求方式不支持" : "接口不存在: /" + path, null);
            } else {
                String token = Sessions.tokenOf(ex.getRequestHeaders().getFirst("Authorization"));
                String userId = sessions.userOf(token);
                if (userId != null && store.find("users", "userId", userId) == null) userId = null;
                if (!match.route.open && userId == null) {
                    answer = envelope(401, token == null ? "请先登录" : "登录已失效，请重新登录", null);
                } else {
                    Request req = new Request(method, path, ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders(), body, match.vars, userId, store);
                    answer = call(match.route.handler, req);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = envelope(500, "服务异常", null);
            e.printStackTrace();
        }
        log(method + " /" + path + " -> " + answer.get("code").getAsInt() + " " + answer.get("message").getAsString());
        byte[] out = Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The request path; a target such as "//a/b" parses as authority "a", which is put back. */
    private static String pathOf(URI uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (uri.getScheme() == null && uri.getAuthority() != null) path = "/" + uri.getAuthority() + path;
        return path;
    }

    private static JsonObject call(Router.Handler handler, Request req) {
        try {
            Object result = handler.handle(req);
            if (result instanceof Reply) {
                Reply r = (Reply) result;
                return envelope(r.code, r.message, Json.tree(r.data));
            }
            return envelope(200, "操作成功", Json.tree(result));
        } catch (ApiException e) {
            return envelope(e.code(), e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "服务异常: " + e.getMessage(), null);
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return o;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    //================================================================================
    // Seed
    //================================================================================

    /**
     * The seed: the file at dataPath (relative paths against the working directory), else the
     * class-path resource of the same file name.
     */
    private static Store loadStore(String dataPath) {
        String p = dataPath == null ? DEFAULT_DATA : dataPath;
        try {
            Path file = Paths.get(p);
            if (Files.isRegularFile(file)) return Store.load(file);
            String name = file.getFileName().toString();
            InputStream in = BackendServer.class.getResourceAsStream("/" + name);
            if (in != null) return Store.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed " + p, e);
        }
        throw new IllegalStateException("backend: seed not found: " + Paths.get(p).toAbsolutePath());
    }

    /** Starts the stand-in: args [port (default 8123)] [seed path]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String data = args.length > 1 ? args[1] : System.getProperty("backend.data", DEFAULT_DATA);
        BackendServer s = new BackendServer(port, data).start();
        System.out.println("Backend stand-in listening on " + s.url());
    }
}
