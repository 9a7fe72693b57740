package it.welletor.dima.polisocial.GCM;

import android.content.Intent;

import it.welletor.dima.polisocial.utils.UserSession;

/**
 * Instance ID listener service that starts {@link RegistrationIntentService}.
 */
public class InstanceIDService extends com.google.android.gms.iid.InstanceIDListenerService {
   /**
    * Starts the registration service.
    */
   @Override
   public void onTokenRefresh() {
      // Delegates to RegistrationIntentService, which does nothing while the token-sent flag is
      // set: the flag is cleared so that the new token is uploaded.
      UserSession.getInstance(this).setTokenSent(false);
      Intent intent = new Intent(this, RegistrationIntentService.class);
      startService(intent);
   }
}
