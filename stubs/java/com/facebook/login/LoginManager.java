// Stand-in for the Facebook SDK (a sign-in service, not rebuilt). A login completes only for the
// account that the caller (the start command or a test) gave with setAccount; otherwise it reports
// cancel. The result goes, on the main thread, to the callback registered last, or to the login
// button's own callback for a login that the button started.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private JSONObject account;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The Facebook account (its Graph fields, "id" included) that logins complete for; null for none. */
    public void setAccount(JSONObject account) {
        this.account = account;
    }

    public JSONObject getAccount() {
        return account;
    }

    @SuppressWarnings("unchecked")
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithPublishPermissions(Object activityOrFragment, Collection<String> permissions) {
        logIn(permissions, callback);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Logs in for the login button, whose own callback gets the result. */
    public void logIn(final Collection<String> permissions, final FacebookCallback<LoginResult> target) {
        final JSONObject user = account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (user == null) {
                    target.onCancel();
                    return;
                }
                AccessToken current = AccessToken.getCurrentAccessToken();
                Set<String> granted = new HashSet<>(permissions);
                if (current != null) {
                    granted.addAll(current.getPermissions());
                }
                AccessToken token = new AccessToken(granted);
                AccessToken.setCurrentAccessToken(token);
                target.onSuccess(new LoginResult(token));
            }
        });
    }
}
