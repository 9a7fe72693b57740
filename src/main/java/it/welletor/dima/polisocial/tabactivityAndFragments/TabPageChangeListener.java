/*
 * Keeps the tab strip in step with the pager and rebuilds the options menu on each page change.
 * When page 3 is selected while the activity's askLocation flag is set, it shows the location
 * dialog if location is off.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.support.design.widget.TabLayout;

class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
    final TabActivity activity;

    TabPageChangeListener(TabActivity activity, TabLayout tabLayout) {
        super(tabLayout);

        this.activity = activity;
    }

    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.invalidateOptionsMenu();
        this.activity.supportInvalidateOptionsMenu();

        if (position == 3 && this.activity.askLocation) {
            if (!this.activity.isLocationEnabled()) {
                this.activity.showLocationDialog();
            }

            // The flag is cleared whether or not the dialog appeared, so the prompt comes at most
            // once until askLocation is set again.
            this.activity.askLocation = false;
        }
    }
}
