package it.welletor.dima.polisocial.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import it.welletor.dima.polisocial.AppHost;
import it.welletor.dima.polisocial.tabactivityAndFragments.TabActivity;

/** What the session keeps and how ApiCallTask renews its token, through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSessionOutlivesTheProcess() throws Exception {
        AppHost.signIn(backend);
        AppHost.restartProcess();

        // The system brings the main screen back in a new process: its events still load with the
        // stored token and campus.
        Activity tabs = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TabActivity.class));
        AppHost.selectTab(tabs, 1);
        assertTrue(AppHost.shownTexts(tabs.getWindow().getDecorView()).contains("Hackathon 24h"));
    }

    @Test
    public void aCallThroughApiCallTaskRenewsTheAccessTokenFirst() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        String signInToken = session.getAccessToken();

        AppHost.selectTab(tabs, 4);
        assertNotEquals(signInToken, session.getAccessToken());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
