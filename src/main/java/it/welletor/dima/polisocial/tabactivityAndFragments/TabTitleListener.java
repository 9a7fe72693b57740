/*
 * Handles tab taps: it moves the pager to the tapped page, sets the toolbar title for that
 * position and runs a one-time tutorial for tab 1. For position 2 the title depends on which
 * fragment currently fills the third tab. Position 4 also starts an ApiCallTask with the
 * activity's NotificationsHandler. When tab 4 is left while tagged "red", it gets the plain
 * notifications icon back and its tag is emptied.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.utils.ApiCallTask;

class TabTitleListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final TabActivity activity;


    TabTitleListener(TabActivity activity, ViewPager viewPager) {
        super(viewPager);

        this.activity = activity;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        // For a position outside 0–4 this empty title is kept, so the toolbar shows no title.
        String title = "";
        // The superclass onTabSelected, which would move the pager, is not called, so the pager is
        // moved here.
        this.activity.viewPager.setCurrentItem(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                title = this.activity.getString(R.string.first_tab_title);
                break;
            case 1:
                title = this.activity.getString(R.string.second_tab_title);
                break;
            case 2:
                // The instanceof checks run in order. A null or unknown fragment falls through to
                // the generic third tab title.
                if (this.activity.pagerAdapter.thirdTabFragment instanceof SecondHandBookFragment) {
                    title = this.activity.getString(R.string.book_fragment_title);
                } else if (this.activity.pagerAdapter.thirdTabFragment instanceof RentalMapFragment) {
                    title = this.activity.getString(R.string.rental_fragment_title);
                } else if (this.activity.pagerAdapter.thirdTabFragment instanceof PrivateLessonFragment) {
                    title = this.activity.getString(R.string.lesson_fragment_title);
                } else {
                    title = this.activity.getString(R.string.third_tab_title);
                }
                break;
            case 3:
                title = this.activity.getString(R.string.fourth_tab_title);
                break;
            case 4:
                title = this.activity.getString(R.string.fifth_tab_title);
                (new ApiCallTask(this.activity, this.activity.new NotificationsHandler(), this.activity.userSession)).execute(new Void[0]);
        }

        this.activity.toolbar.setTitle(title);
        // Tutorial flags are kept per tab position. Only position 1 has a tutorial here.
        if (!this.activity.userSession.isTutorialShown(tab.getPosition())) {
            switch (tab.getPosition()) {
                case 1:
                    // The flag is set only when the fragment exists, so a missing fragment gets
                    // the tutorial on a later selection.
                    if (this.activity.pagerAdapter.secondTabFragment != null) {
                        ((EventsFragment) this.activity.pagerAdapter.secondTabFragment).setupTutorial();
                        this.activity.userSession.setTutorialShown(true, tab.getPosition());
                    }
                default:
                    break;
            }
        }

    }

    public void onTabUnselected(TabLayout.Tab tab) {
        super.onTabUnselected(tab);
        // The null check has to come first, because equals is then called on the tag.
        if (tab.getPosition() == 4 && tab.getTag() != null && tab.getTag().equals("red")) {
            tab.setIcon(R.drawable.notifications_icon);
            tab.setTag("");
        }

    }
}
