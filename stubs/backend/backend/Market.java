// Backend stand-in calls for second-hand books (with an ISBN catalogue), private lessons, rentals and "my announcements".
package backend;

import com.google.api.client.util.DateTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Market {
    private static final String BOOK = "SECOND_HAND_BOOK";
    private static final String LESSON = "PRIVATE_LESSON";
    private static final String RENTAL = "RENTAL";
    private final Store store;
    /** ISBN (digits only) to {isbn, title, chips (the authors), year, publisher}. */
    private final Map<String, Rec> catalogue = new HashMap<>();

    Market(Store store) throws IOException {
        this.store = store;
        for (String[] row : Store.tsv("isbn.tsv")) {
            List<Object> authors = Backend.list((Object[]) row[2].split(";"));
            catalogue.put(row[0], Rec.of("isbn", row[0], "title", row[1], "chips", authors,
                    "year", Integer.valueOf(row[3]), "publisher", row[4]));
        }
    }

    /** Stores a new announcement of the token's user, filling owner, time, counters and place from the profile. */
    private Rec create(String kind, long me, Rec body) {
        Rec profile = store.profile(me);
        Rec campus = store.find("LOCATION", profile.id("universityLocationId"));
        Rec rec = Rec.of("universityId", profile.get("universityId"),
                "universityLocationId", profile.get("universityLocationId"),
                "city", campus == null ? null : campus.get("city"), "havePicture", false);
        body.remove("id");
        rec.putAll(body);
        return store.add(kind, rec.with("userId", me).with("timestamp", Store.now()).with("numOfComments", 0)
                .with("abuseReportCount", 0));
    }

    /** The lists and the map send the user's school (a course id) as their location: it stands for the course's campus. */
    private Long place(Long id) {
        Rec course = store.find("COURSE", id);
        return course == null ? id : course.id("universityLocationId");
    }

    /** Newest-first announcements of a kind that pass every given filter (null filters pass). */
    private List<Rec> select(String kind, Long faculty, String facultyKey, Long location, Long university, String city) {
        location = place(location);
        List<Rec> list = new ArrayList<>();
        for (Rec rec : Store.newestFirst(store.all(kind))) {
            if ((faculty == null || faculty.equals(rec.id(facultyKey)))
                    && (location == null || location.equals(rec.id("universityLocationId")))
                    && (university == null || university.equals(rec.id("universityId")))
                    && (city == null || city.isEmpty() || city.equalsIgnoreCase(rec.str("city")))) {
                list.add(rec);
            }
        }
        return list;
    }

    /** A page of a list, which like the real server leaves out an empty item list: the lists read that as "none found". */
    private static Rec page(List<Rec> all, String cursor, Integer limit) {
        Rec page = Store.page(all, cursor, limit, 10);
        if (all.isEmpty()) {
            page.remove("items");
        }
        return page;
    }

    private static boolean contains(Object text, String part) {
        return part == null || part.isEmpty()
                || text != null && text.toString().toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    // ---- secondhandbookendpoint/v1 ----

    Object book(Backend.Req r) {
        switch (r.route()) {
            case "GET getBookInfoFromISBN": {
                store.user(r.q("token"));
                Rec known = catalogue.get(String.valueOf(r.q("isbn")).replaceAll("[^0-9Xx]", ""));
                if (known == null) {
                    throw new Backend.Fail(404, "Unknown ISBN " + r.q("isbn"));
                }
                return known;
            }
            case "GET secondhandbook":
                store.user(r.seg(1));
                return store.get(r.segLong(2), BOOK);
            case "POST secondhandbook": {
                long me = store.user(r.seg(1));
                Rec book = create(BOOK, me, r.body).with("ownerId", me);
                book.putIfAbsent("createdAt", book.get("timestamp"));
                return book;
            }
            case "GET listSecondHandBook":
                store.user(r.q("token"));
                return page(select(BOOK, r.qLong("faculty"), "facultyId", r.qLong("locationId"),
                        r.qLong("universityId"), null), r.q("cursor"), r.qInt("limit"));
            case "POST searchFullTextBook": {
                store.user(r.q("token"));
                List<Rec> found = new ArrayList<>();
                for (Rec book : select(BOOK, r.qLong("faculty"), "facultyId", r.qLong("locationId"), null, r.q("city"))) {
                    if (contains(book.get("title"), r.q("title")) && contains(book.get("chips"), r.q("author"))) {
                        found.add(book);
                    }
                }
                return page(found, r.q("cursor"), r.qInt("limit"));
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- privatelessonendpoint/v1 ----

    Object lesson(Backend.Req r) {
        switch (r.route()) {
            case "GET privatelesson":
                store.user(r.seg(1));
                return store.get(r.segLong(2), LESSON);
            case "POST privatelesson":
                return create(LESSON, store.user(r.seg(1)), r.body);
            case "GET listPrivateLesson":
                store.user(r.q("token"));
                return page(select(LESSON, r.qLong("faculty"), "faculty", r.qLong("locationId"),
                        r.qLong("universityId"), null), r.q("cursor"), r.qInt("limit"));
            case "POST searchPrivateLessonByCourse": {
                store.user(r.q("token"));
                List<Rec> found = new ArrayList<>();
                for (Rec lesson : select(LESSON, null, null, r.qLong("locationId"), r.qLong("universityId"), r.q("city"))) {
                    if (contains(lesson.get("courses"), r.q("course"))) {
                        found.add(lesson);
                    }
                }
                return page(found, r.q("cursor"), r.qInt("limit"));
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- rentalendpoint/v1 ----

    Object rental(Backend.Req r) {
        switch (r.route()) {
            case "POST findLocationAndAddRental": {
                long me = store.user(r.seg(1));
                String address = r.body.str("address");
                double[] point = store.geocode(r.body.get("city") == null ? address : address + ", " + r.body.get("city"));
                if (point == null) {
                    throw new Backend.Fail(400, "Address not found: " + address);
                }
                r.body.put("latitude", point[0]);
                r.body.put("longitude", point[1]);
                return create(RENTAL, me, r.body);
            }
            case "GET getRental":
                store.user(r.q("token"));
                return store.get(r.qLong("id"), RENTAL);
            case "GET rental": {
                store.user(r.seg(1));
                // The map sends its school as universityId (or locationId), the top price as price or maxPrice.
                Long school = place(r.qLong("universityId") != null ? r.qLong("universityId") : r.qLong("locationId"));
                Long price = r.qLong("price") != null ? r.qLong("price") : r.qLong("maxPrice");
                Long date = r.q("date") == null ? null : DateTime.parseRfc3339(r.q("date")).getValue();
                List<Rec> found = new ArrayList<>();
                for (Rec rental : Store.newestFirst(store.all(RENTAL))) {
                    if (Posts.matches(rental, school)
                            && (price == null || rental.dbl("price") == null || rental.dbl("price") <= price)
                            && (date == null || rental.get("availableFrom") == null
                                || DateTime.parseRfc3339(rental.str("availableFrom")).getValue() <= date)) {
                        found.add(rental);
                    }
                }
                // No rentals: an empty object, which the map tells by its size.
                return found.isEmpty() ? new Rec() : Rec.of("items", found);
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- myannouncementsendpoint/v1 ----

    Object announcements(Backend.Req r) {
        switch (r.route()) {
            case "GET collectionresponse_responseobject": {
                long me = store.user(r.seg(1));
                Long userId = r.segLong(2) == null ? me : r.segLong(2);
                List<Rec> mine = new ArrayList<>();
                for (String kind : new String[] {RENTAL, BOOK, LESSON}) {
                    for (Rec rec : store.all(kind)) {
                        if (userId.equals(Posts.owner(rec))) {
                            mine.add(rec);
                        }
                    }
                }
                List<Rec> items = new ArrayList<>();
                for (Rec rec : Store.newestFirst(mine)) {
                    String kind = store.kindOf(rec.id("id"));
                    items.add(Rec.of("exception", kind.equals(RENTAL) ? "Rental" : kind.equals(BOOK) ? "Book" : "Lesson",
                            "object", rec));
                }
                return Store.page(items, r.q("cursor"), r.qInt("limit"), 15);
            }
            case "DELETE announcements": {
                long me = store.user(r.seg(1));
                List<Long> ids = new ArrayList<>();
                for (String id : Backend.csv(r.seg(2))) {
                    Rec rec = store.get(Backend.Req.toLong(id), RENTAL, BOOK, LESSON);
                    if (!Long.valueOf(me).equals(Posts.owner(rec))) {
                        throw new Backend.Fail(403, "Not your announcement: " + id);
                    }
                    ids.add(Long.valueOf(id));
                }
                for (Long id : ids) {
                    store.remove(id);
                }
                return null;
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }
}
