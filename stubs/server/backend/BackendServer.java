// Stand-in for the app's backend server, which isn't available here (shared/GUIDE.md "Backend
// stand-in", contract in shared/reference/api.md). The app reaches it when the system property
// server.url points OkHttpUtil at it. Run by hand: java backend.BackendServer [port [seed.json]].
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP server on 127.0.0.1 that routes by path only (the app writes many different hosts, http and
 * https; the query string only adds parameters) and always answers HTTP 200 with JSON, errors as
 * status fail. GET /img/&lt;id&gt; serves the stored images.
 *
 * Each area of the API is one class that registers its routes with {@link #route} in its
 * constructor and keeps its own data; it is listed in this class's constructor.
 */
public class BackendServer {

    /** Computes the reply of one route (a Reply map, or anything Gson can write) from the request. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(State state) {
        this.state = state;
        // One class per area of the API.
        add(new ImageApi(this));
        add(new AccountApi(this));
        // Stores shared by several areas.
        add(new Orders(this));
        add(new Wallet(this));
        add(new Messages(this));
        add(new HomeApi(this));
        add(new ComplaintApi(this));
        add(new MessagesApi(this));
        add(new CertificationApi(this));
        add(new TeamApi(this));
        add(new OrdersApi(this));
        add(new RefundsApi(this));
        add(new FeedbackApi(this));
        add(new ReviewsApi(this));
        add(new WalletApi(this));
        add(new DepositApi(this));
        add(new RedPacketApi(this));
        add(new QuotesApi(this));
        add(new InviteApi(this));
    }

    /** Starts the stand-in as a program: port args[0] (default 8090), seed file args[1]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        State state = args.length > 1 ? State.load(args[1]) : State.load();
        BackendServer server = new BackendServer(state).start(port);
        System.out.println("[backend] stand-in listening on " + server.url());
    }

    public State state() {
        return state;
    }

    /** The area object of that class, e.g. for a test to call a step the backend does by itself. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Registers the handler of a path such as "/api/artisan/login/version/1.0". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Listens on 127.0.0.1 at this port (0 = a free port). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        synchronized (state) {
            state.baseUrl = url();
        }
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void add(Object area) {
        areas.put(area.getClass(), area);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                serveImage(exchange, path.substring("/img/".length()));
                return;
            }
            byte[] body;
            String type = "application/json; charset=utf-8";
            try {
                Req req = new Req(state, exchange);
                Handler handler = routes.get(path);
                if (handler == null) {
                    System.out.println("[backend] no route for " + exchange.getRequestMethod() + " " + path);
                    handler = r -> Reply.fail("接口不存在: " + path);
                }
                // Handlers run one at a time; the reply is written to JSON before the state changes again.
                synchronized (state) {
                    Object reply;
                    try {
                        reply = handler.handle(req);
                    } catch (Reply.Fail fail) {
                        reply = Reply.fail(fail.getMessage());
                    }
                    if (reply instanceof Reply.Page) {
                        type = "text/html; charset=utf-8";
                        body = ((Reply.Page) reply).html.getBytes(StandardCharsets.UTF_8);
                    } else {
                        body = Reply.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) {
                // A fault of the stand-in: still HTTP 200 and status fail, as the app expects.
                e.printStackTrace();
                body = Reply.GSON.toJson(Reply.fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
            }
            send(exchange, 200, type, body);
        } finally {
            exchange.close();
        }
    }

    private void serveImage(HttpExchange exchange, String id) throws IOException {
        State.Image image = state.image(id);
        if (image == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = image.bytes;
        boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        send(exchange, 200, jpeg ? "image/jpeg" : "image/png", bytes);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
