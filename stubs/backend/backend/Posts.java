// Backend stand-in calls for spotted posts, reactions, comments, notifications, images, hit-on messages and events.
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Posts {
    /** Kinds that comments, pictures and notifications can hang on (PostType names). */
    static final List<String> POST_KINDS = Arrays.asList("SPOTTED", "EVENT", "SECOND_HAND_BOOK", "RENTAL", "PRIVATE_LESSON");
    private final Store store;

    /** The pictures of the Facebook page posts: the data files' names after this address. */
    Posts(Store store, String pictures) throws IOException {
        this.store = store;
        for (String[] row : Store.tsv("events.tsv")) {
            store.add("EVENT", Rec.of("title", row[0], "text", row[1], "category", row[2], "location", row[3],
                    "city", row[4], "beginningDate", row[5], "universityId", Long.valueOf(row[6]),
                    "universityLocationId", Long.valueOf(row[7]), "timestamp", Store.now(), "havePicture", false,
                    "numOfComments", 0, "numOfLikes", 0, "numOfGoing", 0, "abuseReportCount", 0));
        }
        for (String[] row : Store.tsv("facebook_posts.tsv")) {
            store.add("FACEBOOK_POST", Rec.of("graphId", row[0], "universityId", Long.valueOf(row[1]), "title", row[2],
                    "text", row[3], "timestamp", row[4], "linkFbUrl", row[5],
                    "picture", row[6].isEmpty() ? null : pictures + row[6]));
        }
        for (String[] row : Store.tsv("facebook_comments.tsv")) {
            store.add("FACEBOOK_COMMENT", Rec.of("graphId", row[0], "nickname", row[1], "text", row[2], "timestamp", row[3]));
        }
    }

    /** The owner of a post of any kind (books name it ownerId). */
    static Long owner(Rec post) {
        return post.id("userId") != null ? post.id("userId") : post.id("ownerId");
    }

    private Rec parent(Long postId) {
        return store.get(postId, POST_KINDS.toArray(new String[0]));
    }

    // ---- postspottedendpoint/v1 ----

    Object spotted(Backend.Req r) {
        switch (r.route()) {
            case "POST GetAllPostSpotted":
                return feed(store.user(r.q("token")), r);
            case "GET getPostSpotted":
                store.user(r.q("token"));
                return store.get(r.qLong("id"), "SPOTTED");
            case "POST postspotted": {
                long me = store.user(r.seg(1));
                Rec profile = store.profile(me);
                Rec post = Rec.of("universityId", profile.get("universityId"),
                        "universityLocationId", profile.get("universityLocationId"), "havePicture", false);
                r.body.remove("id");
                post.putAll(r.body);
                post.with("userId", me).with("timestamp", Store.now()).with("numberLike", 0).with("numberDislike", 0)
                        .with("numOfComments", 0).with("abuseReportCount", 0);
                return store.add("SPOTTED", post);
            }
            case "DELETE postspotted": {
                long me = store.user(r.seg(1));
                Rec post = store.get(r.segLong(2), "SPOTTED");
                if (!Long.valueOf(me).equals(owner(post))) {
                    throw new Backend.Fail(403, "Not your post");
                }
                store.remove(r.segLong(2));
                return null;
            }
            case "POST reportAbusePostSpotted": {
                store.user(r.q("token"));
                Rec post = store.get(r.qLong("id"), "SPOTTED");
                post.put("abuseReportCount", post.num("abuseReportCount") + 1);
                return null;
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    /**
     * A feed page: posts of a university or a campus, merged newest first with the posts of the
     * universities' Facebook pages, from the offsets in cursorOwl and cursorFacebook.
     */
    private Rec feed(long me, Backend.Req r) {
        Long university = r.qLong("universityId");
        Long location = r.qLong("locationId");
        List<Rec> posts = new ArrayList<>();
        for (Rec post : Store.newestFirst(store.all("SPOTTED"))) {
            if ((university == null || university.equals(post.id("universityId")))
                    && (location == null || location.equals(post.id("universityLocationId")))) {
                posts.add(post);
            }
        }
        // A campus belongs to its university, whose page speaks to it too.
        Long pageOf = university != null ? university
                : location == null ? null : store.get(location, "LOCATION").id("universityId");
        List<Rec> pagePosts = new ArrayList<>();
        for (Rec post : store.all("FACEBOOK_POST")) {
            if (pageOf == null || pageOf.equals(post.id("universityId"))) {
                pagePosts.add(post);
            }
        }
        pagePosts.sort((a, b) -> b.str("timestamp").compareTo(a.str("timestamp")));
        int owl = offset(r.q("cursorOwl"), r.qInt("cursorOwlIndex"));
        int fb = offset(r.q("cursorFacebook"), r.qInt("cursorFacebookIndex"));
        int limit = r.qInt("limit") == null ? 10 : r.qInt("limit");
        List<Rec> dtos = new ArrayList<>();
        while (dtos.size() < limit && (owl < posts.size() || fb < pagePosts.size())) {
            if (fb >= pagePosts.size() || owl < posts.size()
                    && posts.get(owl).str("timestamp").compareTo(pagePosts.get(fb).str("timestamp")) >= 0) {
                dtos.add(dto(me, posts.get(owl++)));
            } else {
                Rec post = pagePosts.get(fb++);
                dtos.add(Rec.of("id", post.str("graphId"), "title", post.get("title"), "text", post.get("text"),
                        "timestamp", post.get("timestamp"), "linkFbUrl", post.get("linkFbUrl"), "fromFacebook", true,
                        "havePicture", post.get("picture") != null, "picture", post.get("picture"),
                        "numOfComments", "0", "numOfLikes", "0", "numOfDisLikes", "0"));
            }
        }
        return Rec.of("postSpottedDTOList", dtos, "cursorOwl", String.valueOf(owl), "postOwlIndex", owl,
                "cursorFb", String.valueOf(fb), "postFbIndex", fb);
    }

    private static int offset(String cursor, Integer index) {
        return cursor != null ? Integer.parseInt(cursor) : index == null ? 0 : index;
    }

    private Rec dto(long me, Rec post) {
        Rec reaction = reaction("LIKE_DISLIKE", me, post.id("id"));
        return Rec.of("id", post.str("id"), "userId", post.get("userId"), "title", post.get("title"),
                "text", post.get("text"), "timestamp", post.get("timestamp"), "postCategory", post.get("postCategory"),
                "universityId", post.get("universityId"), "universityLocationId", post.get("universityLocationId"),
                "havePicture", post.flag("havePicture"), "abuseReportCount", post.num("abuseReportCount"),
                "numOfComments", String.valueOf(post.num("numOfComments")),
                "numOfLikes", String.valueOf(post.num("numberLike")),
                "numOfDisLikes", String.valueOf(post.num("numberDislike")),
                "hasLike", reaction != null && reaction.flag("hasLike"),
                "hasDisLike", reaction != null && reaction.flag("hasDisLike"), "fromFacebook", false);
    }

    // ---- reactions: spottedLikeDislikeendpoint/v1 and initiativeLikeGoingApi/v1 ----

    private Rec reaction(String kind, Long userId, Long postId) {
        for (Rec rec : store.all(kind)) {
            if (postId != null && postId.equals(rec.id("postId")) && userId != null && userId.equals(rec.id("userId"))) {
                return rec;
            }
        }
        return null;
    }

    /** Upserts the user's reaction to a post and moves the post's counters by the flags that changed. */
    private Rec react(String kind, long me, Rec post, Rec body, String... flagAndCounter) {
        Rec reaction = reaction(kind, me, post.id("id"));
        if (reaction == null) {
            reaction = store.add(kind, Rec.of("userId", me, "postId", post.get("id")));
        }
        for (int i = 0; i < flagAndCounter.length; i += 2) {
            String flag = flagAndCounter[i];
            boolean before = reaction.flag(flag);
            boolean after = body.containsKey(flag) ? body.flag(flag) : before;
            reaction.put(flag, after);
            post.put(flagAndCounter[i + 1], post.num(flagAndCounter[i + 1]) + (after == before ? 0 : after ? 1 : -1));
        }
        return reaction.with("timestamp", Store.now());
    }

    Object likeDislike(Backend.Req r) {
        if (!r.route().equals("POST spottedLikeDislike")) {
            throw new Backend.Fail(404, "No call " + r.route());
        }
        long me = store.user(r.q("token"));
        Rec post = store.get(r.body.id("postId"), "SPOTTED");
        return react("LIKE_DISLIKE", me, post, r.body, "hasLike", "numberLike", "hasDisLike", "numberDislike");
    }

    Object likeGoing(Backend.Req r) {
        switch (r.route()) {
            case "GET collectionresponse_initiativelikegoing": {
                long me = store.user(r.seg(1));
                Long userId = r.seg(3) != null && r.seg(3).matches("\\d+") ? r.segLong(3) : me;
                // Exactly one item per id, in order: the user's reaction or an empty object.
                List<Rec> items = new ArrayList<>();
                for (String id : Backend.csv(r.seg(2))) {
                    Rec reaction = reaction("LIKE_GOING", userId, Long.valueOf(id));
                    items.add(reaction == null ? new Rec() : reaction);
                }
                return Rec.of("items", items);
            }
            case "POST initiativeLikeGoing": {
                long me = store.user(r.q("token"));
                Rec event = store.get(r.body.id("postId"), "EVENT");
                return react("LIKE_GOING", me, event, r.body, "hasLike", "numOfLikes", "hasGoing", "numOfGoing");
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- commentendpoint/v1 ----

    Object comment(Backend.Req r) {
        switch (r.route()) {
            case "GET getFbPostComments": {
                // The comments on a Facebook page's post, from the data file.
                List<Rec> comments = new ArrayList<>();
                for (Rec comment : store.all("FACEBOOK_COMMENT")) {
                    if (comment.str("graphId").equals(r.q("postId"))) {
                        comments.add(Rec.of("nickname", comment.get("nickname"), "text", comment.get("text"),
                                "timestamp", comment.get("timestamp")));
                    }
                }
                return Store.page(comments, r.q("cursor"), r.qInt("limit"), 10);
            }
            case "GET collectionresponse_comment": {
                store.user(r.seg(1));
                return Store.page(store.where("COMMENT", "postId", r.segLong(2)), r.q("cursor"), r.qInt("limit"), 10);
            }
            case "POST comment": {
                long me = store.user(r.seg(1));
                Rec post = parent(r.body.id("postId"));
                Rec comment = Rec.of("postId", post.get("id"), "text", r.body.get("text"), "userId", me,
                        "pictureId", me, "nickname", store.profile(me).get("nickname"), "timestamp", Store.now());
                post.put("numOfComments", post.num("numOfComments") + 1);
                return store.add("COMMENT", comment);
            }
            case "POST sendNotification": {
                long me = store.user(r.seg(1));
                Rec post = parent(r.body.id("postId"));
                String type = store.kindOf(post.id("id"));
                if ("HIT_ON".equals(r.body.str("postType"))) {
                    // A hit-on message: kept for the listing of this post and notified to its author.
                    type = "HIT_ON";
                    store.add("HIT", Rec.of("postId", post.get("id"), "userId", me, "nickname",
                            store.profile(me).get("nickname"), "name", post.get("title"), "message", r.body.get("text"),
                            "text", r.body.get("text"), "timestamp", Store.now()));
                }
                Long owner = owner(post);
                if (owner != null && owner != me) {
                    store.add("NOTIFICATION", Rec.of("userId", owner, "postId", post.get("id"), "postType", type,
                            "postTitle", post.get("title") == null ? "" : post.get("title"), "seen", false,
                            "timestamp", Store.now()));
                }
                return null;
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- notificationendpoint/v1 ----

    Object notification(Backend.Req r) {
        switch (r.route()) {
            case "GET collectionresponse_notification": {
                long me = store.user(r.seg(1));
                return Store.page(Store.newestFirst(store.where("NOTIFICATION", "userId", me)), r.q("cursor"),
                        r.qInt("limit"), 20);
            }
            case "PUT notification": {
                long me = store.user(r.seg(1));
                Rec notification = store.get(r.body.id("id"), "NOTIFICATION");
                if (notification.id("userId") != me) {
                    throw new Backend.Fail(403, "Not your notification");
                }
                if (r.body.get("seen") instanceof Boolean) {
                    notification.put("seen", r.body.get("seen"));
                }
                return notification;
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- postimageendpoint/v1 ----

    Object image(Backend.Req r) {
        switch (r.route()) {
            case "GET getImageFromPostId": {
                store.user(r.q("token"));
                Long postId = r.qLong("postId");
                List<Rec> images = store.where("IMAGE", "postId", postId);
                if (images.isEmpty()) {
                    throw new Backend.Fail(404, "No image for " + postId);
                }
                return images.get(0);
            }
            case "POST postimage": {
                store.user(r.seg(1));
                Long postId = r.body.id("postId");
                if (postId == null || r.body.str("image") == null) {
                    throw new Backend.Fail(400, "postId and image needed");
                }
                Rec post = POST_KINDS.contains(store.kindOf(postId)) ? store.any(postId) : null;
                if (post != null) {
                    post.put("havePicture", true);
                }
                return store.add("IMAGE", Rec.of("postId", postId, "image", r.body.get("image")));
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- listingendpoint/v1: the hit-on messages of a post ----

    Object listing(Backend.Req r) {
        if (!r.route().equals("GET listItems")) {
            throw new Backend.Fail(404, "No call " + r.route());
        }
        long me = store.user(r.q("token"));
        Long itemId = r.qLong("itemId");
        Rec post = store.any(itemId);
        // The post's author sees every message sent on it; anyone else only their own.
        boolean author = post != null && Long.valueOf(me).equals(owner(post));
        List<Rec> items = new ArrayList<>();
        for (Rec hit : store.all("HIT")) {
            if (itemId != null && itemId.equals(hit.id("postId")) && (author || hit.id("userId") == me)) {
                items.add(hit);
            }
        }
        return Rec.of("items", items);
    }

    // ---- eventendpoint/v1 ----

    Object event(Backend.Req r) {
        switch (r.route()) {
            case "GET getEvent":
                store.user(r.q("token"));
                return store.get(r.qLong("id"), "EVENT");
            case "GET listEvents": {
                store.user(r.q("token"));
                // Ids are global, so each filter matches a university id or a campus id alike.
                Long spotId = r.qLong("spotId");
                Long filterId = r.qLong("filterId");
                List<Rec> events = new ArrayList<>();
                for (Rec event : Store.newestFirst(store.all("EVENT"))) {
                    if (matches(event, spotId) && matches(event, filterId)) {
                        events.add(event);
                    }
                }
                return Store.page(events, r.q("cursor"), r.qInt("limit"), 10);
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    static boolean matches(Rec post, Long place) {
        return place == null || place.equals(post.id("universityId")) || place.equals(post.id("universityLocationId"));
    }
}
