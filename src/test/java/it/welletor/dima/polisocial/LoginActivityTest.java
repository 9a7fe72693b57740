/*
 * Launches the app's launcher screen through AppHost under Robolectric and checks that it is the
 * LoginActivity with its sign-in form on display.
 */
package it.welletor.dima.polisocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherShowsTheSignInForm() throws Exception {
        Activity activity = AppHost.launch();

        assertTrue(activity instanceof LoginActivity);
        // The form is checked by its own visibility; its fields and buttons use isShown, which
        // also needs every ancestor visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_form).getVisibility());
        assertTrue(activity.findViewById(R.id.email).isShown());
        assertTrue(activity.findViewById(R.id.password).isShown());
        assertTrue(activity.findViewById(R.id.email_sign_in_button).isShown());
        assertTrue(activity.findViewById(R.id.login_button).isShown());
    }
}
