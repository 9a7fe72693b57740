// Shared in-memory state, data-file reading and JSON helpers of the backend stand-in.
package backend;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class Store {
    static final String DATA_DIR = "stubs/backend/data/";
    private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();

    /** A user's sign-in data; the profile is stored as a USER record under the same id. */
    static final class Account {
        final long id;
        final String email;
        String password;
        String fbUserId;

        Account(long id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    private long nextId = 1;
    /** Every stored entity by its global id (one counter for all kinds), in creation order. */
    private final Map<Long, Rec> records = new LinkedHashMap<>();
    private final Map<Long, String> kinds = new HashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    /** Geocoding table: address (or place name) and its coordinates. */
    final List<Object[]> places = new ArrayList<>();

    Store() throws IOException {
        for (String[] row : tsv("places.tsv")) {
            places.add(new Object[] {row[0], Double.valueOf(row[1]), Double.valueOf(row[2])});
        }
    }

    // ---- records ----

    long newId() {
        return nextId++;
    }

    /** Stores a record of a kind under id (the kind doubles as the notification's postType). */
    Rec put(String kind, long id, Rec rec) {
        records.put(id, rec);
        kinds.put(id, kind);
        nextId = Math.max(nextId, id + 1);
        return rec;
    }

    /** Stores a new record with a fresh id in its "id" field. */
    Rec add(String kind, Rec rec) {
        long id = newId();
        rec.with("id", id);
        return put(kind, id, rec);
    }

    String kindOf(Long id) {
        return id == null ? null : kinds.get(id);
    }

    Rec find(String kind, Long id) {
        return id != null && kind.equals(kinds.get(id)) ? records.get(id) : null;
    }

    /** The record of one of the given kinds, or a 404. */
    Rec get(Long id, String... anyKind) {
        for (String kind : anyKind) {
            Rec rec = find(kind, id);
            if (rec != null) {
                return rec;
            }
        }
        throw new Backend.Fail(404, "No " + String.join("/", anyKind) + " with id " + id);
    }

    Rec any(Long id) {
        return id == null ? null : records.get(id);
    }

    List<Rec> all(String kind) {
        List<Rec> list = new ArrayList<>();
        for (Map.Entry<Long, Rec> e : records.entrySet()) {
            if (kind.equals(kinds.get(e.getKey()))) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    /** The records of a kind whose key holds the given id. */
    List<Rec> where(String kind, String key, Long id) {
        List<Rec> list = new ArrayList<>();
        for (Rec rec : all(kind)) {
            if (id != null && id.equals(rec.id(key))) {
                list.add(rec);
            }
        }
        return list;
    }

    void remove(Long id) {
        records.remove(id);
        kinds.remove(id);
    }

    /** Newest first: by id, which grows with every insert. */
    static List<Rec> newestFirst(List<Rec> list) {
        list.sort(Comparator.comparing((Rec r) -> r.id("id"), Comparator.nullsLast(Comparator.reverseOrder())));
        return list;
    }

    // ---- users and tokens ----

    Account newAccount(String email, Rec profile) {
        Account account = new Account(newId(), email);
        accounts.put(account.id, account);
        profile.with("userId", account.id);
        if (profile.get("timestamp") == null) {
            profile.with("timestamp", now());
        }
        put("USER", account.id, profile);
        return account;
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    Rec profile(long userId) {
        return get(userId, "USER");
    }

    /** New access and refresh tokens for a user, as {accessToken, refreshToken}. */
    Rec issueTokens(long userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        return Rec.of("accessToken", access, "refreshToken", refresh);
    }

    /** A new access token for a refresh token or a still known access token; old ones stay valid. */
    String refresh(String token) {
        Long userId = token == null ? null : refreshTokens.getOrDefault(token, accessTokens.get(token));
        if (userId == null) {
            throw new Backend.Fail(401, "Unknown token");
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        return access;
    }

    /** The user id an access token stands for, or a 401. */
    long user(String token) {
        Long userId = token == null ? null : accessTokens.get(token);
        if (userId == null) {
            throw new Backend.Fail(401, "Unknown or missing token");
        }
        return userId;
    }

    // ---- places ----

    /** Coordinates of an address: the longest known place or campus address it contains. */
    double[] geocode(String address) {
        if (address == null) {
            return null;
        }
        String query = norm(address);
        double[] best = null;
        int bestLength = 0;
        List<Object[]> known = new ArrayList<>(places);
        for (Rec campus : all("LOCATION")) {
            known.add(new Object[] {campus.str("address"), campus.dbl("latitude"), campus.dbl("longitude")});
        }
        for (Object[] place : known) {
            String name = norm((String) place[0]);
            if (!name.isEmpty() && name.length() > bestLength && (query.contains(name) || name.equals(query))) {
                best = new double[] {(Double) place[1], (Double) place[2]};
                bestLength = name.length();
            }
        }
        return best;
    }

    static String norm(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- paging, time, data files, JSON ----

    /** One page {items, nextPageToken}: the cursor is an offset, the token is left out at the end. */
    static Rec page(List<?> all, String cursor, Integer limit, int defaultLimit) {
        int from = 0;
        try {
            from = cursor == null || cursor.isEmpty() ? 0 : Math.max(0, Integer.parseInt(cursor));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, "Bad cursor " + cursor);
        }
        int size = limit == null || limit <= 0 ? defaultLimit : limit;
        int to = Math.min(all.size(), from + size);
        Rec page = Rec.of("items", new ArrayList<>(all.subList(Math.min(from, to), to)));
        return to < all.size() ? page.with("nextPageToken", String.valueOf(to)) : page;
    }

    /** Now as RFC 3339 in UTC with milliseconds, e.g. 2016-05-01T10:00:00.000Z. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** Rows of a tab-separated data file, without its header line and blank or # lines. */
    static List<String[]> tsv(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(Paths.get(DATA_DIR + file), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    static Rec parse(byte[] body) throws IOException {
        if (body.length == 0) {
            return new Rec();
        }
        return JSON.createJsonParser(new ByteArrayInputStream(body), StandardCharsets.UTF_8).parseAndClose(Rec.class);
    }

    static String write(Object value) throws IOException {
        return JSON.toString(value);
    }
}
