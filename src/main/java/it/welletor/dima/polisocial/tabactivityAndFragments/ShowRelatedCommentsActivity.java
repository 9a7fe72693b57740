/*
 * Shows an item's details above its comments, both taken from one load with loader id 0. The
 * loader returns a list of parts: each CommentList or ItemList fills the comment adapter, and any
 * other part is taken as the item, which showDetails renders according to its class. New comments
 * go to the backend through InsertCommentCall for the app's own items, or through a dialog posting
 * to Facebook for a page post. Facebook login results reach the SDK through the callback manager
 * that onActivityResult feeds.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.api.client.extensions.android.http.AndroidHttp;

import java.io.IOException;
import java.util.List;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.comment.api.CommentEndpoint;
import it.welletor.dima.polisocial.comment.model.Comment;
import it.welletor.dima.polisocial.comment.model.CommentList;
import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.e.secondhand.model.Book;
import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.listing.ItemList;
import it.welletor.dima.polisocial.loaders.EventDetailsLoader;
import it.welletor.dima.polisocial.loaders.ImageLoader;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;

/**
 * The details of one item of any kind with its comments, or for a hit-on post the messages sent
 * on it. Opened with the extras "postId", "type" (a PostType name) and "notificationCategory" (a
 * NotificationCategory name). A Facebook post (SPOTTED_FB) carries its Graph id as "postId", its
 * "title" and "text", and is commented on through Facebook.
 */
public class ShowRelatedCommentsActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Object> {

    /**
     * These fields are package-visible so that the click listeners of this package, which receive
     * this activity, can reach the loader, session, ids and progress views.
     */
    ImageLoader imageLoader;
    UserSession session;
    boolean isFacebookPost;
    String postId;
    View progressView;
    View contentView;
    private String type;
    private String origin;
    private TextView commentField;
    private ArrayAdapter<Comment> commentsAdapter;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_related_comments);
        imageLoader = ImageLoader.getInstance(getApplicationContext());
        session = UserSession.getInstance(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        // A long for the app's own items, the Graph id text for a Facebook post.
        postId = String.valueOf(extras.get("postId"));
        type = extras.getString("type");
        origin = extras.getString("notificationCategory");
        // Decides how postId is parsed for the loader and whether the title and text may come from
        // the intent.
        isFacebookPost = PostType.SPOTTED_FB.toString().equals(type);
        setTitle(PostType.nameIdOf(type));

        progressView = findViewById(R.id.progress_bar);
        contentView = findViewById(R.id.content);
        commentField = (TextView) findViewById(R.id.comment_field);
        TextView sendButton = (TextView) findViewById(R.id.send_button);
        sendButton.setOnClickListener(new CommentSendClickListener(this, type, sendButton, commentField));
        findViewById(R.id.refresh_button).setOnClickListener(new RefreshClickListener(this));
        commentsAdapter = new CommentsAdapter(this);
        ((ListView) findViewById(R.id.comments_list)).setAdapter(commentsAdapter);

        // The callback manager learns of the login result only when onActivityResult passes it on.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        // The content stays hidden until onLoadFinished, whichever way the load ends.
        LoadingIndicator.showProgress(true, progressView, contentView, this);
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used by InsertCommentCall after a comment is stored; restartLoader drops the cached result,
     * where initLoader would return it again.
     */
    void refresh() {
        LoadingIndicator.showProgress(true, progressView, contentView, this);
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    /**
     * For the app's own items postId is the text of a long, e.g. "42" parsed to 42; text that is
     * not a number would make Long.parseLong throw NumberFormatException.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // A Facebook post's comments are looked up by its Graph id.
        return isFacebookPost ? new EventDetailsLoader(this, null, origin, type, postId)
                : new EventDetailsLoader(this, null, origin, type, Long.parseLong(postId));
    }

    /**
     * Sorts the parts by class: for parts [Event, CommentList] the comments fill the list and the
     * Event becomes the details, and if several other parts come, the last one wins. The fallback
     * title is the offline text for an empty list, the not-found text when only comments came for
     * an app item, and empty otherwise.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        List<?> parts = (List<?>) data;
        Object details = null;
        // Cleared first so that a reload replaces the comments instead of adding them a second
        // time.
        commentsAdapter.clear();
        for (Object part : parts) {
            if (part instanceof CommentList || part instanceof ItemList) {
                List<Comment> comments = part instanceof CommentList ? ((CommentList) part).getItems()
                        : ((ItemList) part).getItems();
                if (comments != null) {
                    commentsAdapter.addAll(comments);
                }
            } else {
                details = part;
            }
        }
        // The loader gives nothing at all when offline.
        showDetails(details, parts.isEmpty() ? getString(R.string.not_online)
                : details == null && !isFacebookPost ? getString(R.string.item_not_found) : "");
        LoadingIndicator.showProgress(false, progressView, contentView, this);
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
        commentsAdapter.clear();
    }

    /**
     * title is only a fallback, and each known item class puts its own title and text in its
     * place. For a Facebook post the intent's title and text are used only when the fallback is
     * empty, so an offline load keeps the offline text.
     */
    private void showDetails(Object details, String title) {
        String text = "";
        ImageView pictureView = (ImageView) findViewById(R.id.details_picture);
        ProgressBar pictureBar = (ProgressBar) findViewById(R.id.details_picture_bar);
        ImageView userPictureView = (ImageView) findViewById(R.id.details_user_picture);
        // Both pictures are hidden first, so a reload whose item has no picture does not keep one
        // from before.
        pictureView.setVisibility(View.GONE);
        userPictureView.setVisibility(View.GONE);
        if (details instanceof Post) {
            Post post = (Post) details;
            title = post.getTitle();
            text = post.getText();
            // A null havePicture counts as no picture.
            if (Boolean.TRUE.equals(post.getHavePicture())) {
                pictureView.setVisibility(View.VISIBLE);
                imageLoader.displayWithBar(post.getPictureId(), pictureView, pictureBar, PostType.SPOTTED);
                pictureView.setOnClickListener(new CommentPicClickListener(this, null, post));
            }
        } else if (details instanceof Event) {
            Event event = (Event) details;
            title = event.getTitle();
            text = event.getText();
            if (Boolean.TRUE.equals(event.getHavePicture())) {
                pictureView.setVisibility(View.VISIBLE);
                imageLoader.displayWithBar(event.getPictureId(), pictureView, pictureBar, PostType.EVENT);
                pictureView.setOnClickListener(new PostPicClickListener(this, null, event));
            }
        } else if (details instanceof PrivateLesson) {
            PrivateLesson lesson = (PrivateLesson) details;
            title = lesson.getTitle();
            text = lesson.getText();
            // For a private lesson the picture id goes to the user-picture view with no progress
            // bar, and a tap on it opens a profile through ProfileClickListener.
            userPictureView.setVisibility(View.VISIBLE);
            imageLoader.display(lesson.getPictureId(), userPictureView);
            userPictureView.setOnClickListener(new ProfileClickListener(this, lesson));
        } else if (details instanceof Rental) {
            // A rental shows its address and a book its condition where the other items show their
            // text.
            title = ((Rental) details).getTitle();
            text = ((Rental) details).getAddress();
        } else if (details instanceof Book) {
            title = ((Book) details).getTitle();
            text = ((Book) details).getCondition();
        } else if (isFacebookPost && title.isEmpty()) {
            // A page post's title and text come from the feed row that opened it.
            title = getIntent().getStringExtra("title");
            text = getIntent().getStringExtra("text");
        }
        ((TextView) findViewById(R.id.details_title)).setText(title);
        ((TextView) findViewById(R.id.details_text)).setText(text);
    }

    /**
     * Asks to send the comment to the Facebook post, in a dialog that then shows how it went.
     */
    void commentOnFacebookPost(String postId, String message) {
        // The dialog repeats the message so the user sees what will be posted, and its progress
        // bar and status view are handed to the send listener.
        View view = getLayoutInflater().inflate(R.layout.dialog_facebook_comment, null);
        ((TextView) view.findViewById(R.id.facebook_comment_text)).setText(message);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.facebook_comment_title)
                .setView(view)
                .setPositiveButton(R.string.comment_send, new EmptyDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(this))
                .create();
        dialog.show();
        // Set after show, so that sending keeps the dialog open to show the outcome.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PostCommentClickListener(this,
                (ProgressBar) view.findViewById(R.id.facebook_comment_progress), message, postId,
                (TextView) view.findViewById(R.id.facebook_comment_status), dialog));
    }

    /**
     * Stores the comment, notifies the post's author, then reloads the comments.
     */
    class InsertCommentCall extends AsyncTask<Object, Void, Comment> {
        /**
         * The task keeps the activity it reports to; postId must be the text of a long, so only
         * the app's own items are commented on this way.
         */
        private final ShowRelatedCommentsActivity activity;
        private final String postId;
        private final String text;

        InsertCommentCall(ShowRelatedCommentsActivity activity, String postId, String text) {
            this.activity = activity;
            this.postId = postId;
            this.text = text;
        }

        @Override
        protected Comment doInBackground(Object... params) {
            CommentEndpoint commentApi = ApiClientFactory.configure(new CommentEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            // The id goes back from text to a long, e.g. "42" to 42; Long.valueOf throws
            // NumberFormatException on other text, and that exception is not caught by the
            // IOException handler.
            Comment comment = new Comment().setPostId(Long.valueOf(postId)).setText(text);
            try {
                // The notification is sent only after the insert returns, using the comment object
                // built above, and an IOException from either call gives null.
                Comment stored = commentApi.insertComment(activity.session.getAccessToken(), comment).execute();
                commentApi.sendNotification(activity.session.getAccessToken(), comment).execute();
                return stored;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Comment stored) {
            // On failure the progress view is hidden and the typed text stays, so the user can try
            // again; on success the field is cleared and refresh shows the progress view again
            // while reloading.
            if (stored == null) {
                LoadingIndicator.showProgress(false, activity.progressView, activity.contentView, activity);
                Toast.makeText(activity, R.string.comment_failed, Toast.LENGTH_LONG).show();
            } else {
                activity.commentField.setText("");
                activity.refresh();
            }
        }
    }

    /**
     * A comment row: the commenter's picture and name, the text and how long ago it was written.
     */
    private class CommentsAdapter extends ArrayAdapter<Comment> {

        CommentsAdapter(Context context) {
            super(context, R.layout.comment_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and every field is set again below, so no value from its
            // last comment can remain.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.comment_item, parent, false);
            // A null timestamp shows as blank; otherwise the time is shown relative to now, such
            // as "5 minutes ago".
            Comment comment = getItem(position);
            ((TextView) row.findViewById(R.id.comment_name)).setText(comment.getNickname());
            ((TextView) row.findViewById(R.id.comment_text)).setText(comment.getText());
            ((TextView) row.findViewById(R.id.comment_time)).setText(comment.getTimestamp() == null ? ""
                    : DateUtils.getRelativeTimeSpanString(comment.getTimestamp().getValue()));
            ImageView picture = (ImageView) row.findViewById(R.id.comment_picture);
            // A comment read from Facebook has no user of the app, so no picture to fetch.
            if (comment.getUserId() == null) {
                picture.setImageResource(R.drawable.no_picture_pic);
            } else {
                // The user id, turned to text, is the key under which the commenter's picture is
                // loaded.
                imageLoader.display(String.valueOf(comment.getUserId()), picture);
            }
            return row;
        }
    }
}
