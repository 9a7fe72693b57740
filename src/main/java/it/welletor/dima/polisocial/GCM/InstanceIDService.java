package it.welletor.dima.polisocial.GCM;

import android.content.Intent;

/**
 * Instance ID listener service that starts {@link RegistrationIntentService}.
 */
public class InstanceIDService extends com.google.android.gms.iid.b_2 {
   /**
    * Starts the registration service.
    */
   @Override
   public void b() {
      // Delegates to RegistrationIntentService, which does nothing while the token-sent flag is
      // set.
      Intent intent = new Intent(this, RegistrationIntentService.class);
      startService(intent);
   }
}
