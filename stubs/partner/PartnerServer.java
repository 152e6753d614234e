// Stand-in for the ad-partner servers that XTAD's URLs name. It runs on 127.0.0.1 and the app
// reaches it through Java's http.proxyHost/http.proxyPort. From stubs/partner it answers a.php
// with the list <cid>.json, kv.php with kv.txt and any other path with the file of that name.
package partner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class PartnerServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                String path = uri.getPath();
                String name = path.endsWith("/a.php") ? uri.getQuery().replaceAll(".*cid=(\\w+).*", "$1") + ".json"
                        : path.endsWith("/kv.php") ? "kv.txt" : path.substring(path.lastIndexOf('/') + 1);
                File file = new File("stubs/partner", name);
                if (file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
