/*
 * Stand-in for the app's server (stubs/). It serves every path of the app's Retrofit interfaces
 * (app.net.callback.*) from in-memory state: login codes (an SMS gateway's message is printed to
 * the log), tokens, profiles, content, comments, favourites, service ads, festivals, the shop's
 * basket and orders, and the wallet; uploads are recorded and served back under uploads/, and
 * the content items' files and pictures are served under files/ and img/, the background music's
 * tracks (WAV tones it makes) under music/. The
 * payment gateway is a billing stand-in: everything it bills stays unpaid until a test calls
 * test/pay. Only tests call the test/ paths: sms (the code sent), pay, approve_comments,
 * approve_ads (a moderator accepts the pending ads), deliver, rank (a festival winner) and uploads.
 *
 * Start: java -cp gson-2.10.1.jar:<classes> stubserver.StubServer <port>   (0 = any free port)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StubServer {

    /** A reply: an HTTP status and a JSON body. */
    static final class Reply {
        final int status;
        final JsonObject body;
        /** An uploaded file served back as it was received, instead of a JSON body. */
        byte[] file;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Backend backend = new Backend();
    private final Gson gson = new Gson();

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // A client that stops reading a file half-way (a media player) must not hold up the others.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's api_base_url setting should hold to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last one-time code sent to this mobile number, as the SMS would carry it. */
    public String lastCode(String mobile) {
        return backend.lastCode(mobile);
    }

    private void handle(HttpExchange http) throws IOException {
        Reply reply;
        try {
            Exchange ex = new Exchange(http);
            backend.baseUrl = baseUrl();
            synchronized (backend) {
                reply = backend.handle(ex);
            }
            System.out.println(ex.method + " /" + ex.path + " -> " + reply.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Backend.fail(500, "server error: " + e);
        }
        byte[] bytes = reply.file != null ? reply.file : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", reply.file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        http.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("stub server listening on port " + server.port());
    }
}
