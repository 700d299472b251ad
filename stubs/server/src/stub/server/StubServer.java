/*
 * Stand-in for the shop's backend, which can't be had here: a small HTTP server, written from the
 * app's calls, that keeps its state in memory (seeded from stubs/server/seed.json) and answers in
 * the app's envelope {code, msg, data}. Start it with `java ... stub.server.StubServer [port]`, or
 * in-process with StubServer.start(port) (port 0 picks a free one).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves HTTP: /upload/ paths return files from the store's upload directory (404 when absent),
 * /article.html renders a stored announcement, and other paths are looked up in the route map the
 * API classes fill in the constructor. A route runs holding the store's monitor, and its result or
 * ApiError becomes a {code, msg, data} JSON body sent with HTTP 200; an unknown path gets code 404
 * in that body, other runtime exceptions a plain-text 500. Request reads query parameters, then a
 * urlencoded or multipart body whose same-named fields overwrite them. stop closes the OTC feed,
 * then the server.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handler: answers with the data of a successful envelope, or throws ApiError. */
    interface Route {
        Object handle(Request request) throws IOException;
    }

    /** A refusal the app handles by its code: 401 not logged in, -2 no fund password, -3 not verified, others show msg. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final OtcApi otc;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        new AccountApi(store).register(routes);
        new CatalogueApi(store).register(routes);
        new CartApi(store).register(routes);
        new ProductApi(store, new AccountApi(store)).register(routes);
        new WalletApi(store).register(routes);
        new ProfileApi(store).register(routes);
        new OrderApi(store).register(routes);
        new MerchantApi(store).register(routes);
        new GroupApi(store).register(routes);
        otc = new OtcApi(store, http);
        otc.register(routes);
        http.start();
        System.out.println("[stub] listening on http://localhost:" + port() + "/");
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Store.load(new File("stubs/server/seed.json")));
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The price feed's port: the API's plus one, or a free one when that is taken. */
    public int feedPort() {
        return otc.feed.port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        otc.feed.stop();
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                File file = new File(store.uploadDir(), path.substring("/upload/".length()));
                send(exchange, file.isFile() ? 200 : 404, "application/octet-stream",
                        file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
            }
            if (path.equals("/article.html")) {
                send(exchange, 200, "text/html;charset=utf-8", article(exchange.getRequestURI().getQuery()));
                return;
            }
            Route route = routes.get(path);
            JsonObject envelope = new JsonObject();
            if (route == null) {
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "接口不存在：" + path);
                envelope.add("data", null);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = route.handle(new Request(exchange));
                    }
                    envelope.addProperty("code", 200);
                    envelope.addProperty("msg", "success");
                    envelope.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                    envelope.add("data", null);
                }
            }
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The page of an announcement (article.html?id=N). */
    private byte[] article(String query) {
        String id = query == null ? "" : query.replaceAll(".*id=([^&]*).*", "$1");
        for (JsonObject announce : store.announces) {
            if (announce.get("id").getAsString().equals(id)) {
                return ("<html><head><title>" + announce.get("title").getAsString() + "</title></head><body><h3>"
                        + announce.get("title").getAsString() + "</h3><p>" + announce.get("content").getAsString()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return "<html><body>文章不存在</body></html>".getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its query and form parameters, its session header, its uploaded files. */
    static class Request {
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final String token;
        final String regToken;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            token = header(exchange, "a_csrfToken");
            regToken = header(exchange, "a_token");
            parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** A required parameter; an empty one is refused with the message. */
        String require(String name, String message) {
            String value = get(name);
            if (value.isEmpty()) {
                throw new ApiError(400, message);
            }
            return value;
        }

        private static String header(HttpExchange exchange, String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    String key = name + "#" + files.size();
                    files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(key, fileName);
                } else if (name != null) {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = head.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 3;
            return head.substring(start, head.indexOf('"', start));
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
