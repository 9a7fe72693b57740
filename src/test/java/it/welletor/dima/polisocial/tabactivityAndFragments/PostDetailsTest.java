/*
 * Robolectric tests that start a backend for each test, create an author account through the user
 * endpoint, and seed posts, pictures, events and lessons through the API clients. Each test then
 * signs in through the app and drives the details, full-screen picture, new-post and Facebook
 * comment screens by clicking views and waiting on what they show. setUp fills the backend, author
 * token and author id fields that the seeding helpers use, and tearDown stops that backend.
 * publish, upload and png create the seeded content. texts and pictureWidth turn what is on screen
 * into values that assertions can check, and openDetails is the shared way into a details screen.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.widget.TextView;
import org.json.JSONObject;
import com.facebook.login.LoginManager;
import com.facebook.GraphRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.api.client.extensions.android.http.AndroidHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import it.welletor.dima.polisocial.AppHost;
import it.welletor.dima.polisocial.FullScreenPicActivity;
import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.endpoint.event.EventService;
import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.model.ErrorResponse;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.model.image.Image;
import it.welletor.dima.polisocial.notificationendpoint.NotificationEndpoint;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.postimage.PostImageEndpoint;
import it.welletor.dima.polisocial.privatelesson.PrivateLessonEndpoint;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.userActivityAndFragments.ProfileActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.PasswordHasher;

/**
 * The details and comments of a post, an event and a hit-on message, a picture full screen, and a
 * new post: from the feed, the events and the notifications of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {
    /**
     * Set again in setUp before every test, so no test sees another test's backend or account.
     */
    private Backend backend;
    private String author;
    private Long authorId;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        UserProfile profile = new UserProfile().setNickname("AUTHOR").setUniversityId(1L).setCourseId(101L)
                .setUniversityLocationId(11L);
        ErrorResponse account = ApiClientFactory.configure(new PoliUserEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .loginPoliUser("author@campus.example", PasswordHasher.hash(AppHost.PASSWORD), profile).execute();
        // The access token is passed as the first argument to every seeding call below, so
        // everything seeded is owned by this account.
        author = account.getUserTokens().getAccessToken();
        // The response carries the new user's id as a String in its object field, so it is cast
        // and parsed here; a non-numeric value would throw NumberFormatException and fail setUp.
        authorId = Long.valueOf((String) account.getObject());
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start a new backend with fresh data.
        backend.stop();
    }

    /** The author's post, with a PNG picture of the given width when width > 0. */
    private Post publish(String title, int width) throws Exception {
        Post post = ApiClientFactory.configure(new PostSpottedApi.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .postSpotted(author, new Post().setTitle(title).setText("Seen at the library")).execute();
        // A width of 0 or less skips the upload and gives a post without a picture, as
        // emptyCommentGoneItemAndOffline uses with width 0.
        if (width > 0) {
            upload(post.getId(), width);
        }
        return post;
    }

    /**
     * The id is set as the image's post id whatever it belongs to: callers pass a post id, an
     * event id and the author's own user id.
     */
    private void upload(Long postId, int width) throws Exception {
        // The PNG bytes go over the wire as Base64 text; the DEFAULT flag inserts line breaks into
        // the encoded string.
        ApiClientFactory.configure(new PostImageEndpoint.PostImageBuilder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .uploadImage(author, new Image().setPostId(postId)
                        .setImage(Base64.encodeToString(png(width), Base64.DEFAULT))).execute();
    }

    /**
     * Only the width varies, with a fixed height of 10, so a test can tell which picture is shown
     * by its width alone: 20 for the scarf post, 25 for the event, 15 for the teacher, 30 for the
     * new post.
     */
    private static byte[] png(int width) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    private static List<String> texts(Activity activity) {
        return AppHost.shownTexts(activity.getWindow().getDecorView());
    }

    /**
     * Yields 0 while the view holds no drawable or a non-bitmap one, so the waiting loops keep
     * polling until the real bitmap arrives.
     */
    private static int pictureWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    /** Taps the comments control of the feed row titled title; returns the details screen once loaded. */
    private static Activity openDetails(Activity tabs, String title) throws Exception {
        // The row must already be in the feed, so callers settle the main screen before calling
        // this.
        MainScreenTest.row(tabs, title).findViewById(R.id.comments_button).performClick();
        Activity details = AppHost.next(tabs);
        // Visible content is the sign that the details finished loading; texts read before this
        // could be incomplete.
        AppHost.until(() -> details.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void commentOnAPostAndSeeItsPictureFullScreen() throws Exception {
        publish("Red scarf", 20);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        Activity details = openDetails(tabs, "Red scarf");
        assertTrue(texts(details).containsAll(List.of("Red scarf", "Seen at the library")));
        ImageView picture = (ImageView) details.findViewById(R.id.details_picture);
        // The picture loads after the text, so this waits until its width matches the 20 pixels
        // uploaded by publish.
        AppHost.until(() -> pictureWidth(picture) == 20);

        ((EditText) details.findViewById(R.id.comment_field)).setText("Nice one");
        details.findViewById(R.id.send_button).performClick();
        AppHost.until(() -> texts(details).contains("Nice one"));
        // The text just before the comment in view order must begin with STUDENT, which is not the
        // author's nickname AUTHOR, so the comment is shown with the signed-in commenter's name.
        assertTrue(texts(details).get(texts(details).indexOf("Nice one") - 1).startsWith("STUDENT"));
        // The field is cleared once the comment is sent.
        assertEquals("", ((EditText) details.findViewById(R.id.comment_field)).getText().toString());
        // Listing the author's notifications from 0 must give exactly one item after this single
        // comment.
        assertEquals(1, ApiClientFactory.configure(new NotificationEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build().listNotifications(author, 0L).execute().getItems().size());

        picture.performClick();
        Activity full = AppHost.next(details);
        assertTrue(full instanceof FullScreenPicActivity);
        assertEquals(20, pictureWidth((ImageView) full.findViewById(R.id.full_screenImage)));
        View controls = full.findViewById(R.id.fullscreen_content_controls);
        // After a second with no touch the controls have moved away, which shows up as a nonzero
        // vertical translation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(0f, controls.getTranslationY());
        // A tap brings the controls back to a translation of 0, and three seconds later they hide
        // again.
        full.findViewById(R.id.full_screenImage).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, controls.getTranslationY(), 0f);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotEquals(0f, controls.getTranslationY());

        // A pinch zooms the picture and is not also a tap: the controls stay hidden.
        pinch(full.findViewById(R.id.full_screenImage));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A horizontal scale above 1 shows the pinch was taken as a zoom.
        assertTrue(full.findViewById(R.id.full_screenImage).getScaleX() > 1f);
        assertNotEquals(0f, controls.getTranslationY());
    }

    /** Two fingers put down on the view, spread apart and lifted. */
    private static void pinch(View view) {
        // The first finger keeps the default id 0 and the second gets id 1.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        // Shifting the index 1 into the action bits makes the POINTER_DOWN and POINTER_UP steps
        // refer to the second finger, not the first.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // action, fingers down, distance between them
        int[][] steps = {{MotionEvent.ACTION_DOWN, 1, 200}, {MotionEvent.ACTION_POINTER_DOWN | second, 2, 200},
                {MotionEvent.ACTION_MOVE, 2, 250}, {MotionEvent.ACTION_MOVE, 2, 300},
                {MotionEvent.ACTION_POINTER_UP | second, 2, 300}, {MotionEvent.ACTION_UP, 1, 300}};
        long time = SystemClock.uptimeMillis();
        for (int[] step : steps) {
            // Each step supplies coordinates for as many fingers as are down: one for the first
            // and last steps, two for the rest.
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[step[1]];
            for (int i = 0; i < step[1]; i++) {
                at[i] = new MotionEvent.PointerCoords();
                // The fingers sit on either side of x = 160: a distance of 200 puts them at 60 and
                // 260, and 300 puts them at 10 and 310.
                at[i].x = 160 + (i == 0 ? -step[2] : step[2]) / 2f;
                at[i].y = 200;
            }
            // Each event comes 10 ms after the previous one, and its down time equals its event
            // time.
            time += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], step[1], fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void aFacebookPagePostIsCommentedOnThroughFacebook() throws Exception {
        Activity tabs = AppHost.signIn(backend, 2L, 14L, 107L);
        AppHost.settle();
        // The page post's picture comes from its address; a post without one keeps no room for it.
        AppHost.until(() -> pictureWidth((ImageView) MainScreenTest.row(tabs, "Open day").findViewById(R.id.post_picture)) == 40);
        assertEquals(View.GONE, MainScreenTest.row(tabs, "Lost and found").findViewById(R.id.post_picture_frame).getVisibility());
        Activity details = openDetails(tabs, "Open day");
        assertTrue(texts(details).containsAll(List.of("Open day", "The faculty of science opens its labs to visitors on Saturday.",
                "MARTA ROSSI", "Yes, from ten to four.")));
        ((EditText) details.findViewById(R.id.comment_field)).setText("See you there");

        // Without the publish permission the first tap only asks Facebook for it.
        LoginManager.getInstance().setAccount(new JSONObject().put("id", "fb7").put("email", AppHost.email));
        // The text typed above stays in the field, so the second tap sends the same words.
        details.findViewById(R.id.send_button).performClick();
        AppHost.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(details.getString(R.string.comment_on_facebook)));

        // With the permission now granted, the tap opens a confirmation dialog, and its positive
        // button publishes the comment.
        details.findViewById(R.id.send_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // When publishing succeeds, the dialog's status line shows the done text.
        assertEquals(details.getString(R.string.done),
                ((TextView) dialog.findViewById(R.id.facebook_comment_status)).getText().toString());
        // The published comment is recorded with the page post's id, followed by the typed text.
        assertTrue(GraphRequest.PUBLISHED_COMMENTS.contains("217730_6601: See you there"));
        // Two seconds after success the dialog has closed without any further tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newPostWithAPictureFromTheFeed() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        // The floating button opens the new-post form as the next activity.
        tabs.findViewById(R.id.fab).performClick();
        Activity form = AppHost.next(tabs);
        ((EditText) form.findViewById(R.id.post_title)).setText("Blue bike");
        ((EditText) form.findViewById(R.id.post_text)).setText("Parked outside");
        Uri uri = Uri.parse("content://media/picture/1");
        // A supplier is registered, not a single stream, so each read of the uri gets a new
        // 30-pixel-wide PNG stream.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png(30)));
        ImageView picture = (ImageView) form.findViewById(R.id.picture);
        for (int pick = 0; pick < 2; pick++) {
            form.findViewById(R.id.add_picture_button).performClick();
            // The picker must be started with GET_CONTENT, and the result handed back carries the
            // registered uri as if a picture had been chosen.
            Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
            AppHost.settle();
            assertTrue(texts(form).contains(form.getString(R.string.picture_taken)));
            // A long press offers to remove the picture: kept the first time, removed the second.
            picture.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(pick == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The picture view stays visible only after the first pass, where the dialog was
            // declined.
            assertEquals(pick == 0, picture.getVisibility() == View.VISIBLE);
        }
        // The second pass removed the picture, so a third pick attaches the one that gets
        // published.
        form.findViewById(R.id.add_picture_button).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        AppHost.settle();
        form.findViewById(R.id.publish_button).performClick();
        // A successful publish finishes the form with RESULT_OK.
        AppHost.until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The main screen started the form for a result; passing that result back lets the feed
        // show the new post, whose row picture must then reach width 30.
        shadowOf(tabs).receiveResult(shadowOf(tabs).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppHost.settle();
        AppHost.until(() -> pictureWidth((ImageView) MainScreenTest.row(tabs, "Blue bike").findViewById(R.id.post_picture)) == 30);
        Activity details = openDetails(tabs, "Blue bike");
        AppHost.until(() -> pictureWidth((ImageView) details.findViewById(R.id.details_picture)) == 30);
    }

    @Test
    public void emptyCommentGoneItemAndOffline() throws Exception {
        Post post = publish("Green hat", 0);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        Activity details = openDetails(tabs, "Green hat");

        // With the comment field empty, a tap on send keeps the content shown and leaves the
        // comment list empty.
        details.findViewById(R.id.send_button).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, details.findViewById(R.id.content).getVisibility());
        assertEquals(0, ((ListView) details.findViewById(R.id.comments_list)).getCount());

        // The post is deleted through the API without the app's knowledge, so the next comment
        // fails on the server side.
        ApiClientFactory.configure(new PostSpottedApi.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build().deletePost(post.getId(), author).execute();
        ((EditText) details.findViewById(R.id.comment_field)).setText("Still there?");
        details.findViewById(R.id.send_button).performClick();
        // This waits for any toast first, because the failure is reported asynchronously, and only
        // then checks its text.
        AppHost.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(details.getString(R.string.comment_failed), ShadowToast.getTextOfLatestToast());
        // A refresh reloads the deleted post and shows the not-found text in place of its details.
        details.findViewById(R.id.refresh_button).performClick();
        AppHost.until(() -> texts(details).contains(details.getString(R.string.item_not_found)));

        ConnectivityManager connectivity = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the refresh shows the offline text, and the not-found text from
        // before is gone.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        details.findViewById(R.id.refresh_button).performClick();
        AppHost.until(() -> texts(details).contains(details.getString(R.string.not_online)));
        assertFalse(texts(details).contains(details.getString(R.string.item_not_found)));
    }

    @Test
    public void anEventOpensFromItsTab() throws Exception {
        // Only the event titled Welcome Day gets a 25-pixel-wide picture, uploaded under the
        // event's own id.
        for (Event event : ApiClientFactory.configure(new EventService.EventServiceBuilder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build().listEvents(author).execute().getItems()) {
            if (event.getTitle().equals("Welcome Day")) {
                upload(event.getId(), 25);
            }
        }
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        AppHost.selectTab(tabs, 1);
        // The list is reached by going two parents up from an event title, which relies on the
        // title sitting directly inside a row that sits directly inside the list.
        ListView events = (ListView) tabs.findViewById(R.id.event_title).getParent().getParent();
        View welcome = MainScreenTest.row(events, R.id.event_title, "Welcome Day");
        // Clicking at the row's own position opens the details of that event.
        events.performItemClick(welcome, events.getPositionForView(welcome), 0);
        Activity details = AppHost.next(tabs);
        AppHost.until(() -> details.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertTrue(texts(details).contains("Welcome Day"));
        ImageView picture = (ImageView) details.findViewById(R.id.details_picture);
        AppHost.until(() -> pictureWidth(picture) == 25);
        picture.performClick();
        assertEquals(25, pictureWidth((ImageView) AppHost.next(details).findViewById(R.id.full_screenImage)));
    }

    @Test
    public void aLessonOpensFromTheMarketplaceWithItsTeachersProfile() throws Exception {
        ApiClientFactory.configure(new PrivateLessonEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build().insertPrivateLesson(author, new PrivateLesson()
                .setTitle("Calculus help").setText("Limits and series").setFaculty(101L)
                .setCourses(List.of("Analysis 1")).setPrice(15.0)).execute();
        // The picture is uploaded under the author's user id, and the lesson details show it as
        // the teacher's picture with width 15.
        upload(authorId, 15);
        FragmentActivity tabs = (FragmentActivity) AppHost.signIn(backend);
        AppHost.selectTab(tabs, 2);
        ((Spinner) tabs.findViewById(R.id.market_section)).setSelection(1);
        AppHost.settle();
        // The lesson list is taken from whichever attached fragment is a PrivateLessonFragment,
        // and position 2 of that list is clicked.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivateLessonFragment) {
                ListView lessons = ((PrivateLessonFragment) fragment).getListView();
                lessons.performItemClick(lessons, 2, lessons.getItemIdAtPosition(2));
            }
        }
        Activity details = AppHost.next(tabs);
        AppHost.until(() -> details.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertTrue(texts(details).containsAll(List.of("Calculus help", "Limits and series")));
        ImageView teacher = (ImageView) details.findViewById(R.id.details_user_picture);
        AppHost.until(() -> pictureWidth(teacher) == 15);
        teacher.performClick();
        // Tapping the teacher's picture starts the profile screen; the default of 0 makes the last
        // assertion fail if the id extra is missing.
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(authorId.longValue(), profile.getLongExtra("userToRetrieveId", 0));
    }
}
