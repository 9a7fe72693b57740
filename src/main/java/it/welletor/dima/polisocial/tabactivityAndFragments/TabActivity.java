package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.NotificationAdapter;
import it.welletor.dima.polisocial.comment.api.CommentEndpoint;
import it.welletor.dima.polisocial.comment.model.Comment;
import it.welletor.dima.polisocial.loaders.PagedLoader;
import it.welletor.dima.polisocial.notificationendpoint.NotificationEndpoint;
import it.welletor.dima.polisocial.notificationendpoint.model.Notification;
import it.welletor.dima.polisocial.notificationendpoint.model.NotificationCollectionResponse;
import it.welletor.dima.polisocial.userActivityAndFragments.ProfileActivity;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * The main screen: a toolbar, a row of five tabs and the pages they show: 0 the spotted feed,
 * 1 the events, 2 the marketplace, 3 the venues near the user, 4 the notifications. It holds the
 * options menu of all the pages, and it reacts to the push registration's result.
 */
public class TabActivity extends AppCompatActivity implements HitDialogFragment.HitDialogListener {

    /**
     * Switches the venues tab between its list and its map.
     */
    public interface VenuesViewSwitcher {
        void switchVenuesView();
    }

    public UserSession userSession;
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    public TabsPagerAdapter pagerAdapter;
    /**
     * The notifications page, filled by NotificationsHandler.
     */
    NotificationsFragment notificationsList;
    NotificationAdapter notificationAdapter;
    /**
     * True until the user has been asked once to turn on the location for the venues tab.
     */
    boolean askLocation = true;
    private RegistrationReceiver registrationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        userSession = UserSession.getInstance(getApplicationContext());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.first_tab_title));
        setSupportActionBar(toolbar);

        notificationAdapter = new NotificationAdapter(this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        int[] icons = {R.drawable.spotted_icon_normal, R.drawable.events_icon_normal,
                R.drawable.announcements_icon_normal, R.drawable.venues_icon, R.drawable.notifications_icon};
        // The icons are plain shapes, so each tab also shows its title.
        int[] titles = {R.string.first_tab_title, R.string.second_tab_title, R.string.third_tab_title,
                R.string.fourth_tab_title, R.string.fifth_tab_title};
        for (int i = 0; i < icons.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setIcon(icons[i]).setText(titles[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabTitleListener(this, viewPager));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, viewPager));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this, tabLayout));

        registrationReceiver = new RegistrationReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("GCMregistration"));

        // The notifications are fetched at the start too, so that the tab can tell of unseen ones.
        new ApiCallTask(this, new NotificationsHandler(), userSession).execute();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tabs, menu);
        return true;
    }

    /**
     * Only the pages that filter show the filters: the feed by university or campus, the
     * marketplace by city or campus.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int page = viewPager.getCurrentItem();
        MenuItem filter = menu.findItem(R.id.menu_filter);
        filter.setVisible(page == 0 || page == 2);
        filter.getSubMenu().setGroupVisible(R.id.group_filter_spotted, page == 0);
        filter.getSubMenu().setGroupVisible(R.id.group_filter_market, page == 2);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The user area: the signed-in user's profile, or the users search.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_profile || item.getItemId() == R.id.action_search_users) {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("usersSearch", item.getItemId() == R.id.action_search_users);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The device's last known position, from the GPS or else from the network; null when neither
     * has one.
     */
    Location lastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location
                : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    void showLocationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.location_disabled_title)
                .setMessage(R.string.location_disabled_text)
                .setPositiveButton(R.string.location_settings, new LocationSettingsClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, new CancelClickListener(this))
                .show();
    }

    /**
     * Asks the user to confirm the deletion of one of their posts.
     */
    public void showDeleteDialog(PostType type, Long postId) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_post_confirm)
                .setPositiveButton(R.string.delete_post, new DeleteConfirmListener(this, type, postId))
                .setNegativeButton(R.string.dialog_cancel, new DismissClickListener(this))
                .show();
    }

    void deleteSpottedPost(Long postId) {
        new SpottedDeleteTask(this, postId).execute();
    }

    /**
     * Sends the message written in the hit-on dialog to the author of the post.
     */
    @Override
    public void onHitSubmitted(String message, Bundle args) {
        Comment hit = new Comment().setPostId(args.getLong("postId")).setText(message);
        hit.set("postType", PostType.HIT_ON.toString());
        new HitTask(hit).execute();
    }

    /**
     * Opens the post a notification is about, and marks the notification seen.
     */
    void openNotification(Notification notification) {
        Intent intent = new Intent(this, ShowRelatedCommentsActivity.class);
        intent.putExtra("postId", notification.getPostId().longValue());
        intent.putExtra("type", notification.getPostType());
        intent.putExtra("notificationCategory", NotificationCategory.FROM_NOTIFICATION.toString());
        startActivity(intent);

        if (!Boolean.TRUE.equals(notification.getSeen())) {
            notification.setSeen(true);
            notificationAdapter.notifyDataSetChanged();
            new SeenTask(notification).execute();
        }
    }

    /**
     * The pages of the tabs. Each page's fragment is made once and kept in its field.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter implements VenuesViewSwitcher {
        public SpottedFragment firstTabFragment;
        public Fragment secondTabFragment;
        /**
         * The marketplace page.
         */
        public Fragment thirdTabFragment;
        /**
         * The venues page.
         */
        public Fragment fourthTabFragment;
        /**
         * The venues view not shown: the map while the list shows, or the list.
         */
        private Fragment otherVenuesFragment;

        TabsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (firstTabFragment == null) {
                        firstTabFragment = new SpottedFragment();
                    }
                    return firstTabFragment;
                case 1:
                    if (secondTabFragment == null) {
                        secondTabFragment = new EventsFragment();
                    }
                    return secondTabFragment;
                case 2:
                    if (thirdTabFragment == null) {
                        thirdTabFragment = new SecondHandBookFragment();
                    }
                    return thirdTabFragment;
                case 3:
                    if (fourthTabFragment == null) {
                        fourthTabFragment = VenuesListFragment.newInstance(this, lastLocation());
                    }
                    return fourthTabFragment;
                default:
                    if (notificationsList == null) {
                        notificationsList = new NotificationsFragment();
                        notificationsList.setListAdapter(notificationAdapter);
                    }
                    return notificationsList;
            }
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public void switchVenuesView() {
            Fragment shown = fourthTabFragment;
            fourthTabFragment = otherVenuesFragment != null ? otherVenuesFragment
                    : VenuesMapFragment.newInstance(this);
            otherVenuesFragment = shown;
            notifyDataSetChanged();
        }

        /**
         * The venues map is a page item of its own, so that the pager shows it in place of the list;
         * the marketplace page is a new page each time its section changes.
         */
        @Override
        public long getItemId(int position) {
            if (position == 2) {
                return 5 + System.identityHashCode(getItem(2));
            }
            return position == 3 && fourthTabFragment instanceof VenuesMapFragment ? getCount() : position;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof SecondHandBookFragment || object instanceof PrivateLessonFragment
                    || object instanceof RentalMapFragment) {
                return object == thirdTabFragment ? POSITION_UNCHANGED : POSITION_NONE;
            }
            return object == otherVenuesFragment ? POSITION_NONE : POSITION_UNCHANGED;
        }
    }

    /**
     * The notifications page: a tap on one opens it.
     */
    public static class NotificationsFragment extends ListFragment {
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            setEmptyText(getString(R.string.no_notifications));
        }

        @Override
        public void onListItemClick(ListView list, View view, int position, long id) {
            ((TabActivity) getActivity()).openNotification((Notification) list.getItemAtPosition(position));
        }
    }

    /**
     * Loads the user's notifications into the notifications page; while the page is not shown, its
     * tab turns red when some are unseen.
     */
    class NotificationsHandler extends AsyncTask<Object, Void, NotificationCollectionResponse> {
        @Override
        protected NotificationCollectionResponse doInBackground(Object... params) {
            return new PagedLoader(TabActivity.this, null, userSession.getUserId()).loadData();
        }

        @Override
        protected void onPostExecute(NotificationCollectionResponse notifications) {
            notificationAdapter.setItems(notifications.getItems());
            boolean unseen = false;
            for (int i = 0; i < notificationAdapter.getCount(); i++) {
                unseen |= !Boolean.TRUE.equals(notificationAdapter.getItem(i).getSeen());
            }
            TabLayout.Tab tab = tabLayout.getTabAt(4);
            if (unseen && !tab.isSelected()) {
                tab.setIcon(R.drawable.notifications_icon_red);
                tab.setTag("red");
            }
        }
    }

    /**
     * Sends a hit-on message through the comments service, which tells the post's author.
     */
    private class HitTask extends AsyncTask<Void, Void, Boolean> {
        private final Comment hit;

        HitTask(Comment hit) {
            this.hit = hit;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            CommentEndpoint endpoint = ApiClientFactory.configure(new CommentEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                endpoint.sendNotification(userSession.getAccessToken(), hit).execute();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            Toast.makeText(TabActivity.this, sent ? R.string.hit_sent : R.string.action_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores that a notification has been seen.
     */
    private class SeenTask extends AsyncTask<Void, Void, Void> {
        private final Notification notification;

        SeenTask(Notification notification) {
            this.notification = notification;
        }

        @Override
        protected Void doInBackground(Void... params) {
            NotificationEndpoint endpoint = ApiClientFactory.configure(new NotificationEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                endpoint.updateNotification(userSession.getAccessToken(), notification).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
