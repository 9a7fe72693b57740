package it.welletor.dima.polisocial.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's state, kept in the app's SharedPreferences: user id and name, access and
 * refresh tokens, university, campus and school, cached coordinates, poll, tutorial and
 * token-sent flags, and the paging state of the feed and of the search. One instance for the app.
 */
public class UserSession {
    private static final String PREFERENCES_NAME = "UserSession";
    private static final String KEY_USER_ID = "key";
    private static final String KEY_NAME = "name";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    private static final String KEY_UNIVERSITY_ID = "universityId";
    private static final String KEY_LOCATION_ID = "locationId";
    private static final String KEY_SCHOOL_ID = "schoolId";
    private static final String KEY_CITY = "city";
    private static final String KEY_COORDINATES = "coordinates";
    private static final String KEY_TOKEN_SENT = "tokenSent";
    private static final String KEY_POLL_DONE = "pollDone";
    private static final String KEY_TUTORIAL_SHOWN = "tutorialShown";
    private static final String KEY_POSTS_STATE = "postsState";
    private static final String KEY_SEARCH_STATE = "searchState";

    private static UserSession instance;
    private final SharedPreferences preferences;
    /**
     * The user's id under "key" (a decimal string) and name under "name".
     */
    private final Map<String, String> userDetails = new HashMap<>();

    private UserSession(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        loadUserData();
    }

    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    /**
     * Reads the user's id and name from the preferences into the details map.
     */
    public void loadUserData() {
        userDetails.put(KEY_USER_ID, preferences.getString(KEY_USER_ID, null));
        userDetails.put(KEY_NAME, preferences.getString(KEY_NAME, null));
    }

    public Map<String, String> getUserDetails() {
        return userDetails;
    }

    public void setUserId(String userId) {
        preferences.edit().putString(KEY_USER_ID, userId).apply();
        loadUserData();
    }

    /**
     * Null when no user has signed in.
     */
    public Long getUserId() {
        String userId = preferences.getString(KEY_USER_ID, null);
        return userId == null ? null : Long.valueOf(userId);
    }

    public void setLoginData(String userName, String accessToken, String refreshToken) {
        preferences.edit().putString(KEY_NAME, userName).putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken).apply();
        loadUserData();
    }

    public String getUserName() {
        return preferences.getString(KEY_NAME, null);
    }

    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public String getRefreshToken() {
        return preferences.getString(KEY_REFRESH_TOKEN, null);
    }

    /**
     * The school is the course chosen at registration.
     */
    public void setUniversityInfo(Long universityId, Long locationId, Long schoolId) {
        SharedPreferences.Editor editor = preferences.edit();
        putLong(editor, KEY_UNIVERSITY_ID, universityId);
        putLong(editor, KEY_LOCATION_ID, locationId);
        putLong(editor, KEY_SCHOOL_ID, schoolId);
        editor.apply();
    }

    public Long getUniversityId() {
        return getLong(KEY_UNIVERSITY_ID);
    }

    public Long getLocationId() {
        return getLong(KEY_LOCATION_ID);
    }

    public Long getSchoolId() {
        return getLong(KEY_SCHOOL_ID);
    }

    /**
     * The campus city, read back as the location name.
     */
    public void setCity(String city) {
        preferences.edit().putString(KEY_CITY, city).apply();
    }

    public String getLocationName() {
        return preferences.getString(KEY_CITY, null);
    }

    /**
     * "lat,lng" of the campus, or "" until they are set.
     */
    public String getCoordinates() {
        return preferences.getString(KEY_COORDINATES, "");
    }

    public void setCoordinates(String coordinates) {
        preferences.edit().putString(KEY_COORDINATES, coordinates).apply();
    }

    public void setPollDone(boolean done, int index) {
        preferences.edit().putBoolean(KEY_POLL_DONE + index, done).apply();
    }

    public boolean isTutorialShown(int index) {
        return preferences.getBoolean(KEY_TUTORIAL_SHOWN + index, false);
    }

    public void setTutorialShown(boolean shown, int index) {
        preferences.edit().putBoolean(KEY_TUTORIAL_SHOWN + index, shown).apply();
    }

    public boolean isTokenSent() {
        return preferences.getBoolean(KEY_TOKEN_SENT, false);
    }

    public void setTokenSent(boolean sent) {
        preferences.edit().putBoolean(KEY_TOKEN_SENT, sent).apply();
    }

    /**
     * Forgets the paging state of the feed, so that it loads again from its first page.
     */
    public void resetPostsState() {
        preferences.edit().remove(KEY_POSTS_STATE).apply();
    }

    /**
     * Forgets the paging state of the search, so that it loads again from its first page.
     */
    public void resetSearchState() {
        preferences.edit().remove(KEY_SEARCH_STATE).apply();
    }

    private Long getLong(String key) {
        return preferences.contains(key) ? preferences.getLong(key, 0) : null;
    }

    private static void putLong(SharedPreferences.Editor editor, String key, Long value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, value);
        }
    }
}
