/*
 * Stand-in for the feed servers that the pages ask (api.example, www.recipes.example,
 * www.kaixin-feed.example), which can't be had here: a small server on the JDK's own HTTP server.
 * The app's URLs stay as written; the JVM's http.proxyHost and http.proxyPort point them here.
 *
 *   GET /others/index.php?m=home&a=getpagelist&v=V&page=N
 *       page N of feed V as {"data":{"pages":P,"info":[...]}}, PAGE_SIZE items a page
 *   GET /pic/NAME
 *       the picture pic/NAME beside the data file
 *
 * Items come from a tab-separated data file: v, title, pic, url and, for health, describes.
 * By hand: java stubs/feed/FeedServer.java [port [data file]]
 */
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedServer {
    static final int PAGE_SIZE = 3;
    static final String[] FIELDS = {"title", "pic", "url", "describes"};

    public static HttpServer start(int port, Path data) throws IOException {
        Map<String, List<String[]>> feeds = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                String[] item = line.split("\t");
                feeds.computeIfAbsent(item[0], v -> new ArrayList<>()).add(item);
            }
        }
        Path pics = data.toAbsolutePath().getParent().resolve("pic");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/others/index.php", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            List<String[]> items = feeds.get(query.get("v"));
            if (items == null || !"home".equals(query.get("m")) || !"getpagelist".equals(query.get("a"))) {
                send(exchange, 404, "text/plain", "no such feed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int pages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            StringBuilder json = new StringBuilder("{\"data\":{\"pages\":" + pages + ",\"info\":[");
            for (int n = (page - 1) * PAGE_SIZE; n >= 0 && n < Math.min(page * PAGE_SIZE, items.size()); n++) {
                String[] item = items.get(n);
                json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
                for (int f = 1; f < item.length; f++) {
                    json.append(f > 1 ? "," : "").append('"').append(FIELDS[f - 1]).append("\":\"")
                            .append(item[f].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                }
                json.append('}');
            }
            json.append("]}}");
            send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/pic/", exchange -> {
            Path file = pics.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/feeds.tsv");
        HttpServer server = start(port, data);
        System.out.println("feed stand-in on 127.0.0.1:" + server.getAddress().getPort() + ", items from " + data);
    }
}
