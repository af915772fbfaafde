// Stand-in for the APM collector (apmplus.volces.com) and the feedback upload service
// (cloudapi.bytedance.net): one local HTTPS server that keeps every post it receives and
// answers 200 with the names of the files it stored.
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalCollector implements HttpHandler {
    /** One map a request: "path", "query", then "body", or one entry a multipart field. */
    public final List<Map<String, Object>> received = new CopyOnWriteArrayList<>();
    /** Each request is also written here: n-body.json, or n-<field> / n-<file name> for parts. */
    public final File dir;
    private HttpsServer server;

    public LocalCollector(File dir) {
        this.dir = dir;
    }

    /** Listens on 127.0.0.1:port with the key of the given PKCS12 key store. */
    public LocalCollector start(int port, File keyStore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        dir.mkdirs();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        int n = received.size() + 1;
        List<String> stored = new ArrayList<>();
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("path", exchange.getRequestURI().getPath());
        entry.put("query", exchange.getRequestURI().getQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            entry.put("body", new String(body, StandardCharsets.UTF_8));
            stored.add(n + "-body.json");
            Files.write(new File(dir, n + "-body.json").toPath(), body);
        } else {
            // ISO-8859-1 keeps every byte as one char, so the zip bytes survive the split.
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + type.substring(at + 9))) {
                int end = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (end < 0 || name < 0 || name > end) {
                    continue;
                }
                String fieldName = part.substring(name + 6, part.indexOf('"', name + 6));
                int file = part.indexOf("filename=\"");
                String fileName = n + "-" + (file < 0 || file > end ? fieldName : part.substring(file + 10, part.indexOf('"', file + 10)));
                byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                entry.put(fieldName, file < 0 || file > end ? new String(content, StandardCharsets.UTF_8) : content);
                stored.add(fileName);
                Files.write(new File(dir, fileName).toPath(), content);
            }
        }
        received.add(entry);
        byte[] answer = ("{\"message\":\"success\",\"stored\":\"" + String.join(",", stored) + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
