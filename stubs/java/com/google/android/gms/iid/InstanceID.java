// Stand-in for Google Play services' InstanceID (a push service, not rebuilt): getInstance(Context)
// gives the instance, getToken(sender, scope, extras) a registration token, kept per installation.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String sender, String scope, Bundle extras) throws IOException {
        if (sender == null || sender.isEmpty()) {
            throw new IOException("MISSING_SENDER");
        }
        String key = sender + "|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
