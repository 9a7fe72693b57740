package it.welletor.dima.polisocial.utilInAppBilling;

import android.app.Activity;

import com.android.vending.billing.Billing;

/**
 * The remove-ads purchase: init asks the store whether the user has bought it, and adFree keeps
 * the answer for the screens that show ads.
 */
public class InAppActivity {
    /**
     * The store's product id of the removal of ads.
     */
    public static final String REMOVE_ADS = "remove_ads";
    public static boolean adFree;

    private InAppActivity() {
    }

    public static void init(Activity activity) {
        adFree = Billing.isPurchased(REMOVE_ADS);
    }
}
