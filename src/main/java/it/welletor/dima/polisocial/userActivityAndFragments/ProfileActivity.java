package it.welletor.dima.polisocial.userActivityAndFragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.announcements.model.AnnouncementResponse;
import it.welletor.dima.polisocial.loaders.ImageLoader;
import it.welletor.dima.polisocial.model.FavoriteText;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A user's profile: picture, nickname and five text fields. With "userToRetrieveId" it shows that
 * user; without it the signed-in user's own profile, whose field titles open the field editor and
 * under which the user's own announcements are listed. With "usersSearch" it hosts the users
 * search instead.
 */
public class ProfileActivity extends AppCompatActivity implements MyAnnouncementsFragment.DeleteRequestListener {

    TextView firstFieldText;
    TextView secondFieldText;
    TextView thirdFieldText;
    TextView fourthFieldText;
    TextView fifthFieldText;
    private TextView nicknameText;
    private UserSession session;
    private Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        session = UserSession.getInstance(getApplicationContext());
        if (getIntent().getBooleanExtra("usersSearch", false)) {
            setTitle(R.string.search_users);
            findViewById(R.id.profile_view).setVisibility(View.GONE);
            showFragment(savedInstanceState, new UsersSearchFragment());
            return;
        }
        nicknameText = (TextView) findViewById(R.id.profile_nickname);
        firstFieldText = (TextView) findViewById(R.id.first_field_text);
        secondFieldText = (TextView) findViewById(R.id.second_field_text);
        thirdFieldText = (TextView) findViewById(R.id.third_field_text);
        fourthFieldText = (TextView) findViewById(R.id.fourth_field_text);
        fifthFieldText = (TextView) findViewById(R.id.fifth_field_text);
        if (getIntent().hasExtra("userToRetrieveId")) {
            userId = getIntent().getLongExtra("userToRetrieveId", 0);
        } else {
            // own profile: its fields can be edited and its announcements are listed below them
            userId = Long.valueOf(session.getUserDetails().get("key"));
            new ProfileFieldsViews(this);
            showFragment(savedInstanceState, MyAnnouncementsFragment.newInstance());
        }
        ImageLoader.getInstance(getApplicationContext()).display(userId.toString(),
                (ImageView) findViewById(R.id.profile_picture));
        new ProfileTask(null, null).execute();
    }

    private void showFragment(Bundle savedInstanceState, Fragment fragment) {
        findViewById(R.id.profile_container).setVisibility(View.VISIBLE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.profile_container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            new ProfileTask(data.getStringExtra("fieldType"), data.getStringExtra("text")).execute();
        }
    }

    @Override
    public void onDeleteRequested(ArrayList<AnnouncementResponse> announcementsToDelete) {
        ((MyAnnouncementsFragment) getSupportFragmentManager().findFragmentById(R.id.profile_container))
                .deleteAnnouncements(announcementsToDelete);
    }

    private void showProfile(UserProfile profile) {
        nicknameText.setText(profile.getNickname());
        firstFieldText.setText(profile.getSelfSummary());
        secondFieldText.setText(profile.getWhatImDoingWithMyLife());
        thirdFieldText.setText(profile.getImReallyGoodAt());
        FavoriteText favorites = profile.getFavoriteBooksMoviesShowsMusic();
        fourthFieldText.setText(favorites == null ? null : favorites.getValue());
        fifthFieldText.setText(profile.getSixThingsWithout());
    }

    /**
     * The title views of the five fields; on the own profile each opens the editor for its field,
     * named as in UserProfile.
     */
    static class ProfileFieldsViews {
        final ProfileActivity activity;

        ProfileFieldsViews(ProfileActivity pActivity) {
            activity = pActivity;
            TextView title = (TextView) activity.findViewById(R.id.first_field_title);
            title.setOnClickListener(new EditProfileFieldClickListener1(this, "selfSummary", title));
            title = (TextView) activity.findViewById(R.id.second_field_title);
            title.setOnClickListener(new EditProfileFieldClickListener2(this, "whatImDoingWithMyLife", title));
            title = (TextView) activity.findViewById(R.id.third_field_title);
            title.setOnClickListener(new EditProfileFieldClickListener3(this, "imReallyGoodAt", title));
            title = (TextView) activity.findViewById(R.id.fourth_field_title);
            title.setOnClickListener(new EditProfileFieldClickListener4(this, "favoriteBooksMoviesShowsMusic", title));
            title = (TextView) activity.findViewById(R.id.fifth_field_title);
            title.setOnClickListener(new EditProfileFieldClickListener5(this, "sixThingsWithout", title));
        }
    }

    /**
     * Reads the profile (getPoliUser), or with a field name writes that field's new text
     * (updatePoliUser), and shows the profile the backend answers with.
     */
    class ProfileTask extends AsyncTask<Void, Void, UserProfile> {
        final String fieldType;
        final String text;

        ProfileTask(String fieldType, String text) {
            this.fieldType = fieldType;
            this.text = text;
        }

        @Override
        protected UserProfile doInBackground(Void... params) {
            PoliUserEndpoint endpoint = ApiClientFactory.configure(new PoliUserEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                if (fieldType == null) {
                    return endpoint.getPoliUser(session.getAccessToken(), userId).execute();
                }
                UserProfile change = new UserProfile();
                if (fieldType.equals("favoriteBooksMoviesShowsMusic")) {
                    change.setFavoriteBooksMoviesShowsMusic(new FavoriteText().setValue(text));
                } else {
                    change.set(fieldType, text);
                }
                return endpoint.updatePoliUser(session.getAccessToken(), change).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(UserProfile profile) {
            if (profile == null) {
                Toast.makeText(ProfileActivity.this, R.string.taskFailed, Toast.LENGTH_LONG).show();
            } else {
                showProfile(profile);
            }
        }
    }
}
