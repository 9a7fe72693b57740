/*
 * Runs the app's API clients against an HTTP server started in the same JVM on a free loopback
 * port, and points them at it through the root URL system property that ApiClientFactory reads.
 * Each test first sets the canned status and body with answer, then calls a client and checks two
 * things: the request line the server recorded (method, raw path, query and body) and what the
 * client made of the reply. The recorded request and the canned reply are static fields shared by
 * every test, so each check sees only the latest exchange.
 */
package it.welletor.dima.polisocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.util.DateTime;
import com.sun.net.httpserver.HttpServer;

import it.welletor.dima.polisocial.announcements.api.AnnouncementEndpoint;
import it.welletor.dima.polisocial.announcements.model.AnnouncementResponse;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.deviceinfo.DeviceInfoEndpoint;
import it.welletor.dima.polisocial.endpoint.event.EventService;
import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.events.model.EventCollection;
import it.welletor.dima.polisocial.utils.ApiClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The generated clients against a small HTTP server on loopback. */
public class ApiClientTest {

    /**
     * Path prefix that every expected request starts with; it is also appended to the root URL the
     * tests set.
     */
    private static final String ROOT = "/_ah/api/";
    private static final String WHEN = "2016-05-01T10:00:00.000Z";

    private static HttpServer server;
    private static final HttpTransport transport = new NetHttpTransport();
    /**
     * Written on the server's thread and read on the test's thread, hence volatile; each exchange
     * overwrites the one before.
     */
    private static volatile String request;
    private static volatile String reply;
    private static volatile int status;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the root URL;
        // the second 0 keeps the default backlog.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            // A gzip-encoded body is unpacked first, so the recorded text is the plain JSON that
            // the assertions search.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(new ByteArrayInputStream(in.readAllBytes()));
            }
            // Records for example "DELETE /_ah/api/x/7?null ": getRawQuery is null when there is
            // no query, so the string carries "?null", which the expected prefixes include.
            request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                    + "?" + exchange.getRequestURI().getRawQuery() + " "
                    + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // A 204 must carry no body, so length -1 tells HttpServer there is none; any other
            // code sends the canned reply with its exact byte length.
            exchange.sendResponseHeaders(status, status == 204 ? -1 : out.length);
            exchange.getResponseBody().write(status == 204 ? new byte[0] : out);
            exchange.close();
        });
        server.start();
        // Set only after start so the chosen port is known; every client built through
        // ApiClientFactory from here on talks to this server.
        System.setProperty("polisocial.api.root",
                "http://127.0.0.1:" + server.getAddress().getPort() + ROOT);
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that clients built after this class fall back to their builders' default
        // root.
        System.clearProperty("polisocial.api.root");
        server.stop(0);
    }

    /**
     * Must run before each request, because the handler reads status and reply at the moment of
     * the exchange.
     */
    private static void answer(int code, String json) {
        status = code;
        reply = json;
    }

    /**
     * Built anew on each call, so it picks up the root URL property as it stands then;
     * rootUrlSettingTakesEffectOnlyWhenSet depends on this.
     */
    private static PostSpottedApi spotted() {
        return ApiClientFactory.configure(new PostSpottedApi.Builder(transport,
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("test").build();
    }

    @Test
    public void pathAndQueryParametersComeFromKeyFields() throws IOException {
        answer(200, "{}");
        AnnouncementEndpoint announcements = ApiClientFactory.configure(new AnnouncementEndpoint
                .Builder(transport, new com.google.api.client.json.jackson2.JacksonFactory(), null)).build();
        // Path segments are percent-encoded where needed: the space in "t o" becomes %20, while
        // the comma in "4,9" stays literal.
        announcements.deleteAnnouncement("t o", "4,9", 7L).execute();
        assertTrue(request, request.startsWith(
                "DELETE " + ROOT + "myannouncementsendpoint/v1/announcements/t%20o/4,9/7?null"));

        // The argument order differs from the path order: id 5 comes first in the call but after
        // the token in the path.
        spotted().deletePost(5L, "tok").execute();
        assertTrue(request, request.startsWith("DELETE " + ROOT + "postspottedendpoint/v1/postspotted/tok/5?null"));

        // a parameter set by name is sent too
        spotted().getAllPostSpotted("tok").setUniversityId(3L).setLimit(10).set("x", "1").execute();
        // Query parameters may come in any order, so each one is checked with contains rather than
        // as one fixed string.
        assertTrue(request, request.startsWith("POST " + ROOT + "postspottedendpoint/v1/GetAllPostSpotted?"));
        for (String p : new String[] {"token=tok", "universityId=3", "limit=10", "x=1"}) {
            assertTrue(request, request.contains(p));
        }

        EventService events = ApiClientFactory.configure(new EventService.EventServiceBuilder(
                transport, new com.google.api.client.json.jackson2.JacksonFactory(), null)).build();
        // The with-methods send their values under other query names: withMaxResults as limit and
        // withFilter as cursor, as the expected pairs below show.
        events.listEvents("tok").withMaxResults(10).withFilter("c1").withSpotId(2L).withFilterId(3L).execute();
        assertTrue(request, request.startsWith("GET " + ROOT + "eventendpoint/v1/listEvents?"));
        for (String p : new String[] {"token=tok", "limit=10", "cursor=c1", "spotId=2", "filterId=3"}) {
            assertTrue(request, request.contains(p));
        }
    }

    @Test
    public void jsonBodiesCarryJsonStringLongsAndDateTimes() throws IOException {
        answer(200, "{\"id\":\"12\",\"text\":\"hi\",\"timestamp\":\"" + WHEN + "\"}");
        Post sent = new Post().setText("hi").setUniversityId(9L).setTimestamp(new DateTime(WHEN));
        Post back = spotted().postSpotted("tok", sent).execute();

        assertTrue(request, request.startsWith("POST " + ROOT + "postspottedendpoint/v1/postspotted/tok?null "));
        assertTrue(request, request.contains("\"text\":\"hi\""));
        // The long universityId 9 is written as the JSON string "9", not as a number; the reply's
        // "12" is read back as a Long in the same way.
        assertTrue(request, request.contains("\"universityId\":\"9\""));
        assertTrue(request, request.contains("\"timestamp\":\"" + WHEN + "\""));
        assertEquals(Long.valueOf(12), back.getId());
        assertEquals(new DateTime(WHEN), back.getTimestamp());

        answer(200, "{\"items\":[{\"id\":\"3\",\"userId\":\"8\",\"beginningDate\":\"" + WHEN + "\"}],"
                + "\"nextPageToken\":\"n\"}");
        EventCollection events = ApiClientFactory.configure(new EventService.EventServiceBuilder(
                transport, new com.google.api.client.json.jackson2.JacksonFactory(), null)).build().listEvents("tok").execute();
        Event event = events.getItems().get(0);
        assertEquals(Long.valueOf(3), event.getId());
        assertEquals(Long.valueOf(8), event.getUserId());
        assertEquals(new DateTime(WHEN), event.getBeginningDate());
        // A field that the reply leaves out stays null rather than taking a default.
        assertNull(event.getTimestamp());

        // the announcement payload parses into the map type its readers cast to
        answer(200, "{\"items\":[{\"exception\":\"Book\",\"object\":{\"id\":\"5\",\"title\":\"T\"}}]}");
        AnnouncementResponse item = ApiClientFactory.configure(new AnnouncementEndpoint.Builder(
                transport, new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .listAnnouncements("tok", 1L).execute().getItems().get(0);
        com.google.api.client.util.ArrayMap<String, Object> payload = (com.google.api.client.util.ArrayMap<String, Object>) item.getPayload();
        // With no field types to go by, the untyped map keeps the id as its JSON string "5" rather
        // than a Long.
        assertEquals("5", payload.getValue(payload.getIndexOfKey("id")));
    }

    @Test
    public void emptyAndErrorRepliesReachTheCaller() throws IOException {
        DeviceInfoEndpoint devices = ApiClientFactory.configure(new DeviceInfoEndpoint.Builder(
                transport, new com.google.api.client.json.jackson2.JacksonFactory(), null)).build();
        // A 204 with no body makes execute return null instead of failing.
        answer(204, "");
        assertNull(devices.getDeviceFromRegId("reg").execute());

        answer(404, "{}");
        // A non-2xx status surfaces as an IOException, and the server still records the request
        // before replying.
        try {
            spotted().deletePost(5L, "tok").execute();
            fail();
        } catch (IOException expected) {
            assertTrue(request.contains("/postspotted/tok/5"));
        }
    }

    @Test
    public void modelSetAndCloneWithoutRecursion() {
        // set by name overwrites the value the typed setter stored, because both write the same
        // title field, so "b" wins.
        Event event = new Event().setTitle("a").set("title", "b");
        // clone gives a distinct object that carries over the overwritten title.
        Event copy = event.clone();
        assertNotSame(event, copy);
        assertEquals("b", copy.getTitle());
    }

    @Test
    public void rootUrlSettingTakesEffectOnlyWhenSet() {
        String root = System.getProperty("polisocial.api.root");
        assertEquals(root, spotted().getRootUrl());
        // With the property cleared, the client keeps its builder's default root; the finally
        // block restores the property so later tests still reach the server.
        System.clearProperty("polisocial.api.root");
        try {
            assertEquals("https://backend.example/_ah/api/", spotted().getRootUrl());
        } finally {
            System.setProperty("polisocial.api.root", root);
        }
    }
}
