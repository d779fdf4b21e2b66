// A stand-in for the app's backend, for tests and local runs: a small HTTP server (JDK
// com.sun.net.httpserver + Gson) answering the app's REST calls under /api/. Its state lives in
// memory (StubState), loaded at start from the seed file stubserver/seed.json on the class path.
//
// Run on its own:  java -cp <classes>:<gson jar> stubserver.StubServer [port]   (default port 50100)
// In tests:        StubServer s = StubServer.start(0); ... s.port() ... s.state() ... s.stop();
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int DEFAULT_PORT = 50100;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;
    private volatile boolean verbose;

    private StubServer(int port, StubState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh state from the seed; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new StubState(loadSeed()));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The in-memory state, to check what the app sent. */
    public StubState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.verbose = true;
        System.out.println("Stand-in backend listening on http://0.0.0.0:" + s.port() + "/api/");
    }

    static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String text;
        boolean json = true;
        try {
            JsonElement answer = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), segments(ex),
                    readBody(ex), ex.getRequestHeaders().getFirst("Authorization"));
            text = GSON.toJson(answer);
        } catch (StubState.ApiError e) {
            status = e.status;
            text = e.getMessage();
            json = false;
        } catch (JsonParseException e) {
            status = 400;
            text = "Bad JSON";
            json = false;
        } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            status = 400;                    // a value of the wrong JSON type
            text = "Bad request: " + e.getMessage();
            json = false;
        } catch (RuntimeException e) {
            status = 500;
            text = "Server error: " + e;
            json = false;
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        if (verbose)
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                    + (json ? "" : " " + text));
    }

    /** The decoded path segments after /api/ (form decoding: '+' is a space). */
    private static List<String> segments(HttpExchange ex) {
        String path = ex.getRequestURI().getRawPath();
        if (!path.toLowerCase(Locale.ROOT).startsWith("/api/")) throw new StubState.ApiError(404, "Not found");
        List<String> segs = new ArrayList<String>();
        for (String raw : path.substring(5).split("/", -1)) {
            String s;
            try {
                s = URLDecoder.decode(raw, "UTF-8");
            } catch (Exception e) {
                s = raw.replace('+', ' ');
            }
            segs.add(s);
        }
        while (segs.size() > 1 && segs.get(segs.size() - 1).isEmpty()) segs.remove(segs.size() - 1);
        return segs;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private JsonElement route(String method, List<String> seg, String body, String auth) {
        String name = seg.get(0).toLowerCase(Locale.ROOT);
        int n = seg.size();
        switch (name) {
            case "checkresult":
            case "check":                                               // E1
                return state.checkResult();
            case "login":                                               // E2
                need(method, "POST");
                return state.login(body.trim().isEmpty() ? new JsonObject() : object(body));
            case "smartdeviceprofile":                                  // E3
                need(method, "GET");
                if (n != 2) break;
                return state.deviceProfiles(seg.get(1));
            case "session":                                             // E4
                need(method, "POST");
                return state.session(object(body));
            case "androiddatasync": {                                   // E5
                String caller = state.authenticate(auth);
                need(method, "GET");
                if (n != 2) break;
                return state.dataSync(seg.get(1).trim(), caller);
            }
            case "tablestate": {                                        // E6, E7
                state.authenticate(auth);
                need(method, "GET");
                if (n != 2) break;
                String arg = seg.get(1);
                int comma = arg.indexOf(',');
                String kind = comma < 0 ? "" : arg.substring(0, comma).trim(), id = arg.substring(comma + 1).trim();
                if (kind.equals("2")) return state.sectionTableStates(id);
                if (kind.equals("1")) return state.tableState(id);
                break;
            }
            case "rstvisit":                                            // E8, E9
                state.authenticate(auth);
                if (method.equals("GET") && n == 2) return state.getVisit(seg.get(1).trim());
                if (method.equals("POST") && n == 1) return state.saveVisit(object(body));
                if (!method.equals("GET") && !method.equals("POST")) need(method, "GET or POST");
                break;
            case "visitevent": {                                        // E10
                String caller = state.authenticate(auth);
                need(method, "POST");
                return state.visitEvent(object(body), caller);
            }
            case "headervisitorder": {                                  // E11
                state.authenticate(auth);
                need(method, "POST");
                JsonElement e = parse(body);
                if (e.isJsonArray()) {
                    JsonArray a = e.getAsJsonArray();
                    if (a.size() == 0 || !a.get(0).isJsonObject()) throw new StubState.ApiError(400, "No filter sent");
                    e = a.get(0);
                }
                if (!e.isJsonObject()) throw new StubState.ApiError(400, "No filter sent");
                return state.headerVisitOrders(e.getAsJsonObject());
            }
            case "acc":                                                 // E12, E13
                state.authenticate(auth);
                need(method, "GET");
                if (n != 3) break;
                return state.accounts(seg.get(1), seg.get(2).trim());
            default:
                throw new StubState.ApiError(404, "Not found: " + seg.get(0));
        }
        throw new StubState.ApiError(400, "Bad request");
    }

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new StubState.ApiError(405, "Use " + wanted);
    }

    private static JsonElement parse(String body) {
        if (body.trim().isEmpty()) throw new StubState.ApiError(400, "Empty request");
        return JsonParser.parseString(body);
    }

    private static JsonObject object(String body) {
        JsonElement e = parse(body);
        if (!e.isJsonObject()) throw new StubState.ApiError(400, "A JSON object was expected");
        return e.getAsJsonObject();
    }
}
