package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The backend stand-in: a small HTTP server on this machine in place of the app's backend hosts
 * (the app reaches it when the system property portal.backend holds its URL). It answers only
 * what the app's jobs ask for, over the data files beside it in stubs/server/data.
 */
public final class Backend {
    private final HttpServer http;
    private final Path data;

    private Backend(HttpServer http, Path data) {
        this.http = http;
        this.data = data;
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
            if (path.startsWith("/files/")) {
                Path file = data.resolve("files").resolve(path.substring("/files/".length())).normalize();
                if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file));
                    return;
                }
            }
            send(exchange, 404, ("no such thing here: " + path).getBytes());
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
