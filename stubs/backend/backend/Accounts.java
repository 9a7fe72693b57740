// Backend stand-in calls for sign-in and tokens, user profiles and search, universities and devices.
package backend;

import com.google.api.client.util.DateTime;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Accounts {
    private final Store store;

    Accounts(Store store) throws IOException {
        this.store = store;
        for (String[] row : Store.tsv("universities.tsv")) {
            long id = Long.parseLong(row[0]);
            store.put("UNIVERSITY", id, Rec.of("universityId", id, "name", row[1], "city", row[2]));
        }
        for (String[] row : Store.tsv("campuses.tsv")) {
            long id = Long.parseLong(row[0]);
            store.put("LOCATION", id, Rec.of("locationId", id, "universityId", Long.valueOf(row[1]), "name", row[2],
                    "address", row[3], "city", row[4], "location", row[3] + ", " + row[4],
                    "latitude", Double.valueOf(row[5]), "longitude", Double.valueOf(row[6])));
        }
        for (String[] row : Store.tsv("courses.tsv")) {
            long id = Long.parseLong(row[0]);
            Rec campus = store.get(Long.valueOf(row[1]), "LOCATION");
            store.put("COURSE", id, Rec.of("courseId", id, "universityLocationId", Long.valueOf(row[1]),
                    "universityId", campus.get("universityId"), "name", row[2]));
        }
    }

    // ---- authendpoint/v1 ----

    Object auth(Backend.Req r) {
        switch (r.route()) {
            case "GET checkDuplicateOrNotAllowedEmail":
                if (r.seg(1) == null || !r.seg(1).contains("@")) {
                    throw new Backend.Fail(400, "Email not allowed");
                }
                if (store.byEmail(r.seg(1)) != null) {
                    throw new Backend.Fail(409, "Email already registered");
                }
                return null;
            case "GET checkLoginCredentials": {
                Store.Account account = store.byEmail(String.valueOf(r.seg(1)));
                if (account == null || account.password == null || !account.password.equals(r.password)) {
                    return Rec.of("exception", "Wrong email or password");
                }
                return session(account);
            }
            case "GET checkFBLogin": {
                Store.Account account = store.byEmail(String.valueOf(r.seg(1)));
                for (Store.Account a : store.accounts.values()) {
                    if (account == null && a.fbUserId != null && a.fbUserId.equals(r.seg(2))) {
                        account = a;
                    }
                }
                if (account == null) {
                    return Rec.of("exception", "User not registered");
                }
                if (account.fbUserId != null && !account.fbUserId.equals(r.seg(2))) {
                    throw new Backend.Fail(401, "Facebook account does not match");
                }
                account.fbUserId = r.seg(2);
                return session(account);
            }
            case "POST refreshUserToken": {
                String token = r.body.str("accessToken") != null ? r.body.str("accessToken") : r.body.str("refreshToken");
                return Rec.of("accessToken", store.refresh(token));
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    private Rec session(Store.Account account) {
        return Rec.of("object", String.valueOf(account.id), "userTokens", store.issueTokens(account.id));
    }

    // ---- poliuserendpoint/v1 ----

    Object poliUser(Backend.Req r) {
        switch (r.route()) {
            case "POST responseobject":
                return register(r.seg(1), r.password, null, r.body);
            case "POST insertFbPoliUser":
                return register(r.q("emailUser"), null, r.q("fbUserId"), r.body);
            case "GET getPoliUser":
                store.user(r.q("token"));
                return store.profile(r.qLong("userId"));
            case "GET getPictureUser": {
                store.user(r.q("token"));
                Long userId = r.qLong("userId");
                String picture = store.profile(userId).str("profilePicture1");
                for (Rec image : store.all("IMAGE")) {
                    if (picture == null && userId.equals(image.id("postId"))) {
                        picture = image.str("image");
                    }
                }
                if (picture == null) {
                    throw new Backend.Fail(404, "No picture for user " + userId);
                }
                return Rec.of("object", picture);
            }
            case "PUT poliuser": {
                Rec profile = store.profile(store.user(r.seg(1)));
                r.body.remove("userId");
                profile.putAll(r.body);
                return profile;
            }
            case "POST searchPoliUser":
                return search(store.user(r.seg(1)), r);
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    /** Registration (with a password hash, or a Facebook id): a new user and its first tokens. */
    private Rec register(String email, String password, String fbUserId, Rec profile) {
        if (email == null || email.isEmpty() || (password == null && fbUserId == null)) {
            throw new Backend.Fail(400, "Email and password or Facebook id needed");
        }
        if (store.byEmail(email) != null) {
            throw new Backend.Fail(409, "Email already registered");
        }
        profile.remove("userId");
        Store.Account account = store.newAccount(email, profile);
        account.password = password;
        account.fbUserId = fbUserId;
        return session(account);
    }

    private Rec search(long me, Backend.Req r) {
        String name = r.q("username");
        String faculty = r.q("faculty");
        Integer age = r.qInt("age");
        Rec mine = store.profile(me);
        List<Rec> found = new ArrayList<>();
        for (Rec user : store.all("USER")) {
            String nickname = user.str("nickname") == null ? "" : user.str("nickname");
            boolean match = name == null || name.isEmpty()
                    ? user.id("universityId") != null && user.id("universityId").equals(mine.id("universityId"))
                    : nickname.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
            if (faculty != null && !faculty.isEmpty()) {
                Rec course = store.find("COURSE", user.id("courseId"));
                match &= faculty.equals(user.str("courseId")) || course != null
                        && course.str("name").toLowerCase(Locale.ROOT).contains(faculty.toLowerCase(Locale.ROOT));
            }
            if (age != null) {
                match &= user.get("datebirth") != null && age == Period.between(Instant.ofEpochMilli(
                        DateTime.parseRfc3339(user.str("datebirth")).getValue()).atZone(ZoneOffset.UTC).toLocalDate(),
                        LocalDate.now(ZoneOffset.UTC)).getYears();
            }
            if (match && user.id("userId") != me) {
                found.add(Rec.of("nickname", user.get("nickname"), "datebirth", user.get("datebirth"),
                        "courseId", user.get("courseId"), "universityId", user.get("universityId"),
                        "userId", user.get("userId"), "universityLocationId", user.get("universityLocationId")));
            }
        }
        return Store.page(found, r.q("cursor"), r.qInt("limit"), 10);
    }

    // ---- universityendpoint/v1 ----

    Object university(Backend.Req r) {
        Long id;
        String key;
        switch (r.route()) {
            case "GET university":
                return Store.page(store.all("UNIVERSITY"), r.q("cursor"), r.qInt("limit"), 100);
            case "GET universitylocation":
                return store.get(r.segLong(1), "LOCATION");
            case "GET listUniversityLocationFromUniversity":
                id = r.qLong("universityId");
                return Store.page(store.where("LOCATION", "universityId", id), r.q("cursor"), r.qInt("limit"), 100);
            case "GET listCourseFromUniversityLocation":
                // Ids are global, so a university id (sent by the new-book screen) is told apart.
                id = r.qLong("universityLocationId");
                key = "UNIVERSITY".equals(store.kindOf(id)) ? "universityId" : "universityLocationId";
                return Store.page(store.where("COURSE", key, id), r.q("cursor"), r.qInt("limit"), 100);
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    // ---- deviceinfoendpoint/v1 ----

    Object deviceInfo(Backend.Req r) {
        switch (r.route()) {
            case "GET getDeviceFromRegId":
                return device(r.q("regId"));
            case "POST deviceinfo": {
                Rec device = device(r.body.str("deviceRegistrationID"));
                if (device == null) {
                    device = store.add("DEVICE", new Rec());
                }
                r.body.remove("id");
                device.putAll(r.body);
                if (device.get("timestamp") == null) {
                    device.with("timestamp", System.currentTimeMillis());
                }
                return device;
            }
            default:
                throw new Backend.Fail(404, "No call " + r.route());
        }
    }

    /** The device stored under a registration id; null (a 204) when unknown. */
    private Rec device(String regId) {
        for (Rec device : store.all("DEVICE")) {
            if (regId != null && regId.equals(device.str("deviceRegistrationID"))) {
                return device;
            }
        }
        return null;
    }
}
