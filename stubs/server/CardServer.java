/*
 * Stand-in for the app's card server (m.cards.example / m.cardapp.example), which can't be had
 * here: serves a data folder on the loopback address. /appfile/api.php?act=NAME answers the
 * folder's NAME.json, any other path the file of that path under the folder, else 404. The app's
 * URLs stay as written; the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=port() point them here.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class CardServer {
    private final HttpServer server;

    public CardServer(File data, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getRawQuery();
        File file = "/appfile/api.php".equals(uri.getPath()) && query != null && query.startsWith("act=")
                ? new File(data, query.substring("act=".length()) + ".json")
                : new File(data, uri.getPath());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
