// Stand-in for the Play Store's in-app billing (a billing service, not rebuilt): it knows of no
// purchase, so every product answers unpaid; only a test's own call to setPurchased records one.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public final class Billing {
    private static final Set<String> PURCHASED = new HashSet<>();

    private Billing() {
    }

    public static boolean isPurchased(String productId) {
        return PURCHASED.contains(productId);
    }

    public static void setPurchased(String productId, boolean purchased) {
        if (purchased) {
            PURCHASED.add(productId);
        } else {
            PURCHASED.remove(productId);
        }
    }
}
