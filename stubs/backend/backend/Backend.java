/*
 * Stand-in for the app's backend, which cannot be had. A plain HTTP server on loopback that serves
 * the calls of the app's Endpoints clients under http://127.0.0.1:<port>/_ah/api/<servicePath>,
 * computing every reply from what it stores in memory and from its small data files in
 * stubs/backend/data/. The app is pointed at it through the system property "polisocial.api.root".
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class Backend {

    /** An error reply: an HTTP status and its message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One call: its verb, the path segments after the service path, the query, the JSON body and
     * the password of a Basic Authorization header.
     */
    static final class Req {
        final String method;
        final List<String> path;
        final Map<String, String> query;
        final Rec body;
        final String password;

        Req(String method, List<String> path, Map<String, String> query, Rec body, String password) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.password = password;
        }

        /** "VERB firstSegment", e.g. "GET getPostSpotted". */
        String route() {
            return method + " " + seg(0);
        }

        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        Long segLong(int i) {
            return toLong(seg(i));
        }

        String q(String key) {
            return query.get(key);
        }

        Long qLong(String key) {
            return toLong(q(key));
        }

        Integer qInt(String key) {
            Long value = toLong(q(key));
            return value == null ? null : value.intValue();
        }

        static Long toLong(String text) {
            try {
                return text == null || text.isEmpty() ? null : Long.valueOf(text.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Not a number: " + text);
            }
        }
    }

    /** The calls of one service path. */
    interface Service {
        Object handle(Req req) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, Service> services = new HashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Store store = new Store();
        Accounts accounts = new Accounts(store);
        Posts posts = new Posts(store, rootUrl().replace("/_ah/api/", "/pictures/"));
        Market market = new Market(store);
        Venues venues = new Venues(store);
        services.put("authendpoint", accounts::auth);
        services.put("poliuserendpoint", accounts::poliUser);
        services.put("universityendpoint", accounts::university);
        services.put("deviceinfoendpoint", accounts::deviceInfo);
        services.put("postspottedendpoint", posts::spotted);
        services.put("spottedLikeDislikeendpoint", posts::likeDislike);
        services.put("commentendpoint", posts::comment);
        services.put("notificationendpoint", posts::notification);
        services.put("postimageendpoint", posts::image);
        services.put("listingendpoint", posts::listing);
        services.put("eventendpoint", posts::event);
        services.put("initiativeLikeGoingApi", posts::likeGoing);
        services.put("secondhandbookendpoint", market::book);
        services.put("privatelessonendpoint", market::lesson);
        services.put("rentalendpoint", market::rental);
        services.put("myannouncementsendpoint", market::announcements);
        services.put("foursquareendpoint", venues::foursquare);
        server.createContext("/_ah/api/", this::exchange);
        server.createContext("/pictures/", this::picture);
        server.start();
    }

    /** Starts a server on a loopback port (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/_ah/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.rootUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status;
        String reply;
        try {
            // Split the raw path first, then decode each segment: ids, emails and hashes may hold %2F.
            List<String> segments = new ArrayList<>();
            for (String raw : ex.getRequestURI().getRawPath().split("/", -1)) {
                segments.add(URLDecoder.decode(raw, "UTF-8"));
            }
            // "", "_ah", "api", service, version, rest...
            Service service = segments.size() > 5 ? services.get(segments.get(3)) : null;
            if (service == null) {
                throw new Fail(404, "No service at " + ex.getRequestURI().getRawPath());
            }
            Object result = service.handle(new Req(ex.getRequestMethod(), segments.subList(5, segments.size()),
                    query(ex.getRequestURI().getRawQuery()), Store.parse(body(ex)), password(ex)));
            status = result == null ? 204 : 200;
            reply = result == null ? null : Store.write(result);
        } catch (Fail f) {
            status = f.status;
            reply = Store.write(Rec.of("error", Rec.of("code", f.status, "message", f.getMessage())));
        } catch (RuntimeException | IOException e) {
            status = e instanceof IOException ? 400 : 500;
            reply = Store.write(Rec.of("error", Rec.of("code", status, "message", String.valueOf(e))));
        }
        if (reply == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** A picture file of the data folder, as Facebook serves a page post's picture at its own address. */
    private void picture(HttpExchange ex) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(Store.DATA_DIR, Paths.get(ex.getRequestURI().getPath()).getFileName().toString()));
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        if (bytes.length > 0 && "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                bytes = in.readAllBytes();
            }
        }
        return bytes;
    }

    /** The password of a "Basic base64(user:password)" Authorization header, or null. */
    private static String password(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        return pair.substring(pair.indexOf(':') + 1);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    static List<String> csv(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text == null ? new String[0] : text.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
