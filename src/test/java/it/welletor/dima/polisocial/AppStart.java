package it.welletor.dima.polisocial;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (see README): starts the backend stand-in, points the app at it, launches the
 * LAUNCHER activity under Robolectric, prints what its screen shows and writes a picture of it to
 * target/start.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        Activity activity = AppHost.launch();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Title: " + activity.getTitle());
        for (String text : AppHost.shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        AppHost.writePng(activity, "target/start.png");
        System.out.println("Picture: target/start.png");
    }
}
