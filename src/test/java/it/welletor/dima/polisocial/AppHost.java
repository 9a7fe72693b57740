package it.welletor.dima.polisocial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.api.client.extensions.android.http.AndroidHttp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.android.vending.billing.Billing;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import it.welletor.dima.polisocial.loaders.ImageLoader;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.utilInAppBilling.InAppActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.PasswordHasher;
import it.welletor.dima.polisocial.utils.UserSession;

/** Test helper: starts the app the way the launcher does, drives it and reads what its screen shows. */
public final class AppHost {

    /** The password of the accounts that signIn registers. */
    public static final String PASSWORD = "secret5";

    private static final AtomicInteger accounts = new AtomicInteger();

    /** The email of the account that signIn registered last. */
    public static String email;

    private AppHost() {
    }

    /**
     * A fresh backend stand-in on a free port, with every API client of the app pointed at it. The
     * app starts as a fresh install too: Robolectric gives each test new preferences, so the
     * session and image loader singletons of an earlier test are dropped, and so are the results of that test's last
     * background tasks, which would otherwise reach its screens (and their retries) in this test.
     */
    public static Backend startBackend() throws IOException, ReflectiveOperationException, InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ThreadPoolExecutor loaders = loaderPool();
        long end = System.currentTimeMillis() + 20000;
        while ((pool.getActiveCount() > 0 || loaders.getActiveCount() > 0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        restartProcess();
        Backend backend = Backend.start(0);
        System.setProperty("polisocial.api.root", backend.rootUrl());
        return backend;
    }

    /**
     * Drops what the app and the stand-ins keep in memory (the session and image loader singletons,
     * the Facebook account, token and posted comments, a purchase), as a new process would.
     */
    public static void restartProcess() throws ReflectiveOperationException {
        LoginManager.getInstance().setAccount(null);
        AccessToken.setCurrentAccessToken(null);
        GraphRequest.PUBLISHED_COMMENTS.clear();
        Billing.setPurchased(InAppActivity.REMOVE_ADS, false);
        Field session = UserSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        Field images = ImageLoader.class.getDeclaredField("instance");
        images.setAccessible(true);
        images.set(null, null);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and brings it to the resumed state. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates and resumes the activity an intent names, as the system does when it is started. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the activity that this one started last (null when it started none). */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * Registers a new account on the backend (university 1, campus 11, course 101 of its data) and
     * signs in with it through the launcher's form; returns the screen that opens.
     */
    public static Activity signIn(Backend backend) throws Exception {
        return signIn(backend, 1L, 11L, 101L);
    }

    /** As signIn(backend), for an account of the given university, campus and course. */
    public static Activity signIn(Backend backend, Long universityId, Long campusId, Long courseId) throws Exception {
        email = "student" + accounts.incrementAndGet() + "@campus.example";
        UserProfile profile = new UserProfile().setNickname("STUDENT " + accounts.get())
                .setUniversityId(universityId).setCourseId(courseId).setUniversityLocationId(campusId);
        ApiClientFactory.configure(new PoliUserEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("test").build()
                .loginPoliUser(email, PasswordHasher.hash(PASSWORD), profile).execute();
        Activity login = launch();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.email_sign_in_button).performClick();
        settle();
        return next(login);
    }

    /**
     * Runs background AsyncTasks, the support loaders' tasks and the main looper until all are quiet
     * (20 s at most).
     */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ThreadPoolExecutor loaders = loaderPool();
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Quiet for 100 ms: a task just handed to a new pool thread shows as neither queued nor
        // active until that thread runs.
        while (quiet < 10 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || loaders.getActiveCount() > 0 || !loaders.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(10);
        }
    }

    /** The pool of the support library's AsyncTaskLoaders (a package-private class's field). */
    private static ThreadPoolExecutor loaderPool() {
        try {
            Field field = Class.forName("android.support.v4.content.ModernAsyncTask")
                    .getDeclaredField("THREAD_POOL_EXECUTOR");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drags a SwipeRefreshLayout down from its top, as a pull to refresh. Robolectric runs the
     * spinner's animation but does not call the view's onAnimationEnd, where the refresh is
     * reported, so that call is made here.
     */
    public static void pullToRefresh(View swipe) throws Exception {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 50, 600, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < ((ViewGroup) swipe).getChildCount(); i++) {
            if (((ViewGroup) swipe).getChildAt(i) instanceof ImageView) {
                animationEnd.invoke(((ViewGroup) swipe).getChildAt(i));
            }
        }
        settle();
    }

    /** Taps a tab of the main screen and lets its page load. */
    public static void selectTab(Activity tabs, int position) throws InterruptedException {
        ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(position).select();
        settle();
    }

    /** The titles of the shown entries of the main screen's Filter sub-menu. */
    public static List<String> filters(Activity tabs) {
        SubMenu menu = ((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_filter).getSubMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                titles.add(menu.getItem(i).getTitle().toString());
            }
        }
        return titles;
    }

    /**
     * Settles until the condition holds, for work on the app's own threads (pictures, filters) and
     * delayed frames (10 s at most); fails when it never does.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen never showed what was expected");
        }
    }

    /** The texts and hints of the shown views, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window, action bar included, into a PNG file. */
    public static void writePng(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
