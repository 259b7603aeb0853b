package counter;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the download counter's server that MainActivity reports a first launch to: a small
 * HTTP server on this machine that takes a POST of the form field packagename to
 * /updatedownloadcount.php, counts the downloads of each package and answers the new count.
 * Start it with: java stubs/counter/DownloadCounterServer.java
 */
public class DownloadCounterServer {
    /** The port of the address that FlyAppsLLC_Const.URLs holds. */
    public static final int PORT = 8642;

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public DownloadCounterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/updatedownloadcount.php", exchange -> {
            String packageName = null;
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && pair[0].equals("packagename")) {
                    packageName = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
            byte[] answer;
            if (exchange.getRequestMethod().equals("POST") && packageName != null && !packageName.isEmpty()) {
                answer = String.valueOf(counts.merge(packageName, 1, Integer::sum)).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
            } else {
                answer = "POST the form field packagename".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(400, answer.length);
            }
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
    }

    /** How many downloads of the package were counted. */
    public int count(String packageName) {
        return counts.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new DownloadCounterServer(PORT);
        System.out.println("Counting downloads at http://localhost:" + PORT + "/updatedownloadcount.php");
    }
}
