/*
 * Routes each request by its last path segment, and only under /prank_adservice/. Both list names
 * reread the data file on every call and answer success 1 with the array as data, or success 0
 * without data when the array is empty; a malformed file gives 500. Count posts are split on & and
 * =, URL-decoded and kept in arrival order for posts(), and pairs with no key are dropped.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the cross-promotion ad server, on this machine. It answers the endpoints under
 * /prank_adservice/ that Start_Activity posts to: the app list from a data file (ads.json beside
 * this file), the count updates, which it records, and the icons the list names. It listens on
 * the loopback's port 80; the app reaches it when the host name resolves there (the tests' hosts
 * file, src/test/resources/hosts).
 */
public class AdServer {
    private final HttpServer server;
    private final File folder;
    private final File dataFile;
    private final List<Map<String, String>> posts = Collections.synchronizedList(new ArrayList<>());

    public AdServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        this.folder = new File("stubs/adserver");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The form fields of each updatedownloadcount post, in order. */
    public List<Map<String, String>> posts() {
        return posts;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            if (!path.startsWith("/prank_adservice/")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (name.equals("get12adsnew.php") || name.equals("getalladsnew.php")) {
                JSONArray ads = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
                JSONObject answer = new JSONObject().put("success", ads.length() > 0 ? 1 : 0);
                if (ads.length() > 0) {
                    answer.put("data", ads);
                }
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (name.equals("updatedownloadcount.php")) {
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                posts.add(fields);
                System.out.println("ad server: updatedownloadcount " + fields);
                send(exchange, 200, "application/json", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".png") && new File(folder, name).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, name).toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
