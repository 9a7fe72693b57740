// Stand-in for Google Play services' InstanceIDListenerService (a push service, not rebuilt),
// under the name the app uses: starting it reports a token refresh through b().
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class b_2 extends Service {

    public void b() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        b();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
