/*
 * Binds an HttpServer, builds the four data classes over one endpoint map, and sends every request
 * through handle. A matching endpoint gets the body's fields, multipart or url-encoded, merged
 * with the query fields, which win on the same name, and its result goes back as JSON through
 * Gson. Paths under /files/ are read from data/files only when the normalized path stays inside
 * it. Anything else gets 404, and a RuntimeException from a handler gets 500 with its text.
 * Uploaded file parts are written to a temporary directory, and the handler receives that path.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: a small HTTP server on this machine in place of the app's backend hosts
 * (the app reaches it when the system property portal.backend holds its URL). It answers only
 * what the app's jobs ask for, over the data files beside it in stubs/server/data; what they
 * change lasts while it runs.
 */
public final class Backend {
    private final HttpServer http;
    private final Path data;
    private final Map<String, Function<Map<String, String>, Object>> endpoints = new HashMap<>();
    private final Path uploads = Files.createTempDirectory("backend-uploads");

    private Backend(HttpServer http, Path data) throws IOException {
        this.http = http;
        this.data = data;
        new Materials(data).register(endpoints);
        new Accounts(data).register(endpoints);
        new Announcements(data).register(endpoints);
        new Exams(data).register(endpoints);
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(http, Paths.get("stubs", "server", "data").toAbsolutePath());
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Function<Map<String, String>, Object> endpoint = endpoints.get(path);
            if (endpoint != null) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, String> fields = type != null && type.startsWith("multipart/form-data")
                        ? multipart(body, type.substring(type.indexOf("boundary=") + 9))
                        : form(new String(body, StandardCharsets.UTF_8));
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null) {
                    fields.putAll(form(query));
                }
                System.out.println("[backend] " + path + " " + new TreeMap<>(fields));
                Object answer = endpoint.apply(fields);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                Path file = data.resolve("files").resolve(path.substring("/files/".length())).normalize();
                if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file));
                    return;
                }
            }
            send(exchange, 404, ("no such thing here: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** An answer with a status (0 for done) and a message. */
    static JsonObject answer(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** A JSON data file. */
    static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** The fields of a url-encoded form. */
    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /**
     * The parts of a multipart form: each field's text, and for each file part the path of the
     * copy kept in the uploads folder.
     */
    private Map<String, String> multipart(byte[] body, String boundary) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                Path saved = uploads.resolve(System.nanoTime() + "_" + Paths.get(file.group(1)).getFileName());
                Files.write(saved, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name.group(1), saved.toString());
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
