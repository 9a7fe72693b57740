// Stand-in for Google Play services' InstanceID (a push service, not rebuilt), under the name the
// app calls it by: c(Context) gives the instance, a(sender, scope, extras) a registration token,
// kept per installation.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class a_2 {
    private final SharedPreferences preferences;

    private a_2(Context context) {
        preferences = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static a_2 c(Context context) {
        return new a_2(context.getApplicationContext());
    }

    public String a(String sender, String scope, Bundle extras) throws IOException {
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
