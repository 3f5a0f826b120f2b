/*
 * Stand-in for the app's back-end servers, which can't be had here: a small HTTP server on the
 * loopback address (JDK HttpServer, an ephemeral port), its state in memory, its data in the JSON
 * files of stubs/stubserver/data. Each endpoint that the app calls is a route below that answers
 * from the request and that data. The sign-in side (users, sessions, tokens) is a plain stand-in
 * that checks what the app sends against the user store. The start and the tests run it; the app
 * is pointed at it by the one setting that AppConfig.configure reads (AppConfig.SERVER_SETTING).
 */
package stubserver;

import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {


    /** What a route answers. */
    public static final class Reply {
        final int status;
        final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** A file's bytes (an image, a document) and their content type, instead of JSON. */
        byte[] bytes;
        String type = "application/json; charset=utf-8";

        public Reply(byte[] bytes, String type) {
            this(200, "");
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One request as a route sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final Map<String, List<String>> headers;

        Call(String method, String path, String query, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public JsonObject json() {
            JsonElement element = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    /** A route: answers a call. */
    public interface Route {
        Reply answer(Call call) throws Exception;
    }

    private static StubServer current;

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final File dataDir;
    private final Gson gson = new Gson();
    private final KeyPair keyPair;
    private final JsonObject settings;
    private JsonObject maintenance;

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.settings = JsonParser.parseString(read("settings.json")).getAsJsonObject();
        this.maintenance = JsonParser.parseString(read("maintenance.json")).getAsJsonObject();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            this.keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        try {
            SignIn signIn = new SignIn(this);
            signIn.register();
            new Journeys(this, signIn).register();
            new Lookups(this, signIn).register();
            new Push(this, signIn).register();
            new Logging(this).register();
            new Profile(this, signIn).register();
            new Home(this, signIn).register();
            new Inbox(this, signIn).register();
            new Reports(this, signIn).register();
            new Happiness(this).register();
            new More(this, signIn).register();
            new Lists(this, signIn).register();
            new Media(this, signIn).register();
            new Places(this, signIn).register();
            new Logos(this, signIn).register();
            new JourneyDocuments(this, signIn).register();
            new Terms(this, signIn).register();
            new AppVersion(this, signIn).register();
            route("misc/1.0.0/esmagetmainttime", call -> {
                com.google.gson.JsonArray info = new com.google.gson.JsonArray();
                info.add(maintenance);
                JsonObject response = new JsonObject();
                response.add("EsmaGetMaintTimeInfo", info);
                JsonObject reply = new JsonObject();
                reply.add("EsmaGetMaintTimeResponse", response);
                return new Reply(200, reply.toString());
            });
        } catch (Exception e) {
            throw new IOException("stub server data", e);
        }
    }

    /** Starts a server on the data files of stubs/stubserver/data and makes it the current one. */
    public static synchronized StubServer start() throws IOException {
        return start(new File("stubs/stubserver/data"));
    }

    public static synchronized StubServer start(File dataDir) throws IOException {
        if (current != null) {
            current.stop();
        }
        StubServer stub = new StubServer(dataDir);
        stub.server.start();
        current = stub;
        System.setProperty(AppConfig.SERVER_SETTING, stub.url());
        return stub;
    }

    /** The running server, or null. */
    public static synchronized StubServer current() {
        return current;
    }

    public synchronized void stop() {
        server.stop(0);
        if (current == this) {
            current = null;
            System.clearProperty(AppConfig.SERVER_SETTING);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a route for every path that ends with the given suffix (e.g. "userlogin/1.0.0/esmaloginencrypt"). */
    public StubServer route(String pathSuffix, Route route) {
        routes.put(pathSuffix, route);
        return this;
    }

    /** The paths called so far, "METHOD path", in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    /** A value of settings.json, or null. */
    public String setting(String key) {
        JsonElement value = settings.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Sets the maintenance window (Asia/Dubai wall-clock times, "dd/MM/yyyy HH:mm") that the app reads. */
    public synchronized void setMaintenance(String start, String end) {
        JsonObject window = new JsonObject();
        window.addProperty("START_DATE", start);
        window.addProperty("END_DATE", end);
        maintenance = window;
    }

    File dataDir() {
        return dataDir;
    }

    public KeyPair keyPair() {
        return keyPair;
    }

    public Gson gson() {
        return gson;
    }

    /** A data file's text. */
    public String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        synchronized (this) {
            log.add(exchange.getRequestMethod() + " " + path);
        }
        Reply reply;
        Route route = null;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (path.endsWith(e.getKey())) {
                route = e.getValue();
            }
        }
        if (route == null) {
            reply = new Reply(404, "{\"error\":\"no route for " + path + "\"}");
        } else {
            try {
                reply = route.answer(new Call(exchange.getRequestMethod(), path,
                        exchange.getRequestURI().getQuery(), body, exchange.getRequestHeaders()));
            } catch (Exception e) {
                reply = new Reply(500, "{\"error\":\"" + e + "\"}");
            }
        }

        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
