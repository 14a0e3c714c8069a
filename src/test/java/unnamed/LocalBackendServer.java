package unnamed;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A local backend for the tests: a JDK HttpServer on 127.0.0.1 (port 0) that records each request
 * ("METHOD /path") and gives one fixed answer. The app is pointed at it by its own host setting, which carries the
 * trailing slash because the route paths the code appends to the host are hidden (empty) strings.
 */
final class LocalBackendServer {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private volatile byte[] body = "{}".getBytes(StandardCharsets.UTF_8);

    private LocalBackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().transferTo(new ByteArrayOutputStream());
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts the server and writes it as the app's backend host into the app's user prefs. */
    static LocalBackendServer startFor(Context context) throws IOException {
        LocalBackendServer local = new LocalBackendServer();
        SpHelper.openUserPrefs(context).putString("host", local.url("/")).commit();
        return local;
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void answer(int status, String body) {
        this.status = status;
        this.body = body.getBytes(StandardCharsets.UTF_8);
    }

    List<String> requests() {
        return requests;
    }

    void stop() {
        server.stop(0);
    }

    /** Runs the main looper (where Volley and the app deliver their answers) until the condition holds, at most 10 s. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
