// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): Graph requests answered from the
// account that LoginManager.setAccount gave, delivered on the main thread like the SDK does.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GraphRequest {

    /** Comments published through the stand-in, as "postId: message". */
    public static final List<String> PUBLISHED_COMMENTS = new ArrayList<>();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final HttpMethod method;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.method = method;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, which runs the request off the calling thread, this stub builds the whole
     * reply on the calling thread before posting only the callback to the main thread.
     */
    public void executeAsync() {
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse execute() {
        JSONObject account = LoginManager.getInstance().getAccount();
        // Unlike the SDK, which sends whatever token the request was built with, this stub refuses
        // any token but the current one.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken() || account == null) {
            return new GraphResponse(null, new FacebookRequestError("An active access token must be used"));
        }
        try {
            if (method == HttpMethod.GET && graphPath.equals("me")) {
                // Only the asked fields that the account has, as the Graph API answers.
                JSONObject me = new JSONObject();
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    if (account.has(field.trim())) {
                        me.put(field.trim(), account.get(field.trim()));
                    }
                }
                return new GraphResponse(me, null);
            }
            if (method == HttpMethod.POST && graphPath.endsWith("/comments")) {
                if (!accessToken.getPermissions().contains("publish_actions")) {
                    return new GraphResponse(null, new FacebookRequestError("Requires extended permission: publish_actions"));
                }
                String postId = graphPath.substring(1, graphPath.length() - "/comments".length());
                PUBLISHED_COMMENTS.add(postId + ": " + parameters.getString("message"));
                return new GraphResponse(new JSONObject().put("id", postId + "_" + PUBLISHED_COMMENTS.size()), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
        // Unlike the SDK, any other path or method gets an error reply here rather than a real
        // Graph call.
        return new GraphResponse(null, new FacebookRequestError("Unsupported request: " + graphPath));
    }
}
