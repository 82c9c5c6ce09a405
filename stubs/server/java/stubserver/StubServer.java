// Stand-in for the app's REST server (test code): a small HTTP server on 127.0.0.1 that serves the
// paths of the app's NetworkCalls under /api/1.02/, answering from an in-memory Store. Routes come
// from the *Routes classes of this package (see RouteTable); unknown paths answer HTTP 404.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    /** Path of the API under the server's origin, as the app's base URL has it. */
    public static final String API_PATH = "/api/1.02/";

    private volatile Store store;
    private final RouteTable routes;
    private HttpServer http;

    /** A server over a fresh store loaded from seed.json. */
    public StubServer() {
        this(Store.fromSeed());
    }

    public StubServer(Store store) {
        this.store = store;
        this.routes = RouteTable.withAllAreas();
    }

    /** Starts on a free port of 127.0.0.1. */
    public StubServer start() {
        return start(0);
    }

    /** Starts on that port of 127.0.0.1 (0 = a free one). */
    public StubServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server", e);
        }
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT/api/1.02/" — what the app's base-URL setting should name. */
    public String baseUrl() {
        InetAddress loopback = http.getAddress().getAddress();
        String host = loopback.getHostAddress();
        return "http://" + (loopback instanceof Inet6Address ? "[" + host + "]" : host) + ":" + port() + API_PATH;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Starts over from seed.json (tests call it before each test). */
    public void reset() {
        store = Store.fromSeed();
    }

    public RouteTable routes() {
        return routes;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String rawPath = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host != null ? host : baseUrl().substring(7, baseUrl().length() - API_PATH.length()));
            if (!rawPath.startsWith(API_PATH)) {
                reply = Reply.notFound("The stand-in server serves only " + API_PATH);
            } else {
                Store store = this.store;
                synchronized (store) {
                    Request req = new Request(ex.getRequestMethod(), rawPath.substring(API_PATH.length()),
                            ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body, store, origin);
                    reply = routes.dispatch(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error("Stand-in server error: " + e);
        }
        byte[] out = reply.payload();
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.httpCode, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Starts the server (port from the first argument, default a free one) and prints its base URL. */
    public static void main(String[] args) {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }
}
